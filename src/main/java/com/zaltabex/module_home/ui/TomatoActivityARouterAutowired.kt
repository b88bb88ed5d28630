package com.zaltabex.module_home.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TomatoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val target = `object` as TomatoActivity
        // The key names must match the Fragment's withInt keys. Missing extras keep the field's
        // current value, 0 by default.
        target.time=target.intent.getIntExtra("time", target.time)
        target.interval=target.intent.getIntExtra("interval",target.interval)
    }
}
