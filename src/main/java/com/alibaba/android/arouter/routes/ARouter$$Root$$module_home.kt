package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * Hand-written in the form arouter-compiler gives: the groups of the home module.
 */
class `ARouter$$Root$$module_home` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["home"] = `ARouter$$Group$$home`::class.java
    }
}
