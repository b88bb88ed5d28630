package com.zaltabex.module_home.util

/**
 * 顶层定义枚举类 TimeMode
 */
enum class TimeMode {
    /**
     * Declaration order sets the ordinals: CountDown is 0 and CountUp is 1.
     */
    CountDown,  // 倒计时
    CountUp     // 正计时
}
