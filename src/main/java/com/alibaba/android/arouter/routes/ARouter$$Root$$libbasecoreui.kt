package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * Hand-written in the form arouter-compiler gives: the groups of the base library.
 */
class `ARouter$$Root$$libbasecoreui` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["PermissionCenter"] = `ARouter$$Group$$PermissionCenter`::class.java
    }
}
