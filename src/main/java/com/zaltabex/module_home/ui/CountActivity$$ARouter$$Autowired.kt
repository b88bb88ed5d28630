/*
 * Copies the "mode" and "time" route extras into a CountActivity, keeping each field's current
 * value when the extra is absent.
 */
package com.zaltabex.module_home.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CountActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CountActivity
        // The extras bundle can be null, so "mode" is read only when a bundle exists; otherwise
        // the default stays.
        substitute.mode = if (null == substitute.intent.extras) substitute.mode else substitute.intent.extras!!.getString("mode", substitute.mode)
        substitute.time = substitute.intent.getIntExtra("time", substitute.time)
    }
}
