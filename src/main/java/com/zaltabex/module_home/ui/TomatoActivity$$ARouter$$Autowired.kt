/*
 * Copies the "time" and "interval" int extras from the launching intent into a TomatoActivity's
 * fields, and keeps each field's current value when its extra is absent. Before that, it fetches
 * ARouter's SerializationService.
 */
package com.zaltabex.module_home.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TomatoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as TomatoActivity
        substitute.time=substitute.intent.getIntExtra("time", substitute.time)
        substitute.interval=substitute.intent.getIntExtra("interval",substitute.interval)
    }
}
