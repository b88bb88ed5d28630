// Stand-in for the ad switch that the maker's server serves (not reachable here): ads are off.
package com.zaltabex.libbasecoreui.baseswitch

object SwitchKeyUtils {
    @JvmStatic
    fun getAdSwitch(): Boolean = false
}
