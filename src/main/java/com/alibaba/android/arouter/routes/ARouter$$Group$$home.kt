/*
 * Puts the home module's three activities into ARouter's route map, each keyed by its full path,
 * when ARouter loads the group "home". The module's root class names this class for that group, so
 * every path here must begin with /home/.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.zaltabex.module_home.ui.CountActivity
import com.zaltabex.module_home.ui.TomatoActivity
import com.zaltabex.module_home.ui.setting.SettingActivity

/**
 * Hand-written in the form arouter-compiler gives: the @Route pages of the group "home".
 */
class `ARouter$$Group$$home` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // Each key equals its path argument; a repeated key would keep only the later entry.
        atlas["/home/route/COUNT_UP_PAGE"] = RouteMeta.build(RouteType.ACTIVITY, CountActivity::class.java, "/home/route/COUNT_UP_PAGE", "home", null, -1, Int.MIN_VALUE)
        atlas["/home/route/TOMATO_PAGE"] = RouteMeta.build(RouteType.ACTIVITY, TomatoActivity::class.java, "/home/route/TOMATO_PAGE", "home", null, -1, Int.MIN_VALUE)
        atlas["/home/route/SETTING_PAGE"] = RouteMeta.build(RouteType.ACTIVITY, SettingActivity::class.java, "/home/route/SETTING_PAGE", "home", null, -1, Int.MIN_VALUE)
    }
}
