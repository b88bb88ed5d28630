package com.zaltabex.libbasecoreui.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DateTimeUtils {
    /**
     * 将 yyyy/M/d 格式的字符串转换为时间戳（毫秒）
     *
     * @return 时间戳（毫秒）
     */
    fun String.toTimestamp(): Long {
        // A new formatter is made per call because SimpleDateFormat instances are not thread-safe.
        val format = SimpleDateFormat("yyyy/M/d", Locale.getDefault())
        val date = format.parse(this)
        // A null parse result maps to 0.
        return date?.time ?: 0
    }

    /**
     * 将时间戳（毫秒）转换为 yyyy/M/d 格式的字符串
     *
     * @return 格式化后的日期字符串
     */
    fun Long.toDate(): String {
        val format = SimpleDateFormat("yyyy/M/d", Locale.getDefault())
        val date = Date(this)
        return format.format(date)
    }

    fun calculateTimeDifferenceToDate(currentTimestamp: Long, pastTimestamp: Long): String {
        val diffInMills = currentTimestamp - pastTimestamp
        // toDays truncates toward zero, so 47 hours gives 1 day. A month counts as 30 days and a
        // year as 365, so 400 days gives "1年".
        val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMills)
        return if (abs(diffInDays) >= 365) {
            "${abs(diffInDays) / 365}年"
        } else if (abs(diffInDays) >= 30) {
            "${abs(diffInDays) / 30}月"
        } else if (diffInDays == 0L) {
            "今天"
        } else {
            "${abs(diffInDays)}天"
        }
    }

    fun calculateTimeDifference(currentTimestamp: Long, pastTimestamp: Long): Long {
        val diffInMills = currentTimestamp - pastTimestamp
        val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMills)
        return abs(diffInDays)
    }

    /**
     * 获取当前年份
     * @return 当前年份
     */
    fun currentYear(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR)
    }

    /**
     * 获取当前月份
     * @return 当前月份（1-12）
     */
    fun currentMonth(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH 是从 0 开始的，所以需要加 1
    }

    /**
     * 获取当前日期
     * @return 当前日期（1-31）
     */
    fun currentDay(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 获取 Long 类型时间戳的日期
     * @return 日期（1-31）
     */
    fun Long.toDay(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 获取 Long 类型时间戳的月份
     * @return 月份（1-12）
     */
    fun Long.toMonth(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        return calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH 是从 0 开始的，所以需要加 1
    }

    /**
     * 获取 Long 类型时间戳的年份
     * @return 年份
     */
    fun Long.toYear(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        return calendar.get(Calendar.YEAR)
    }


    /**
     * 添加指定天数到时间戳
     * @param days 要添加的天数
     * @return 新的时间戳（毫秒）
     */
    fun Long.addDays(days: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        // Adding DAY_OF_YEAR rolls over year ends and keeps the local wall-clock time, so a day is
        // not always 86,400,000 ms.
        calendar.add(Calendar.DAY_OF_YEAR, days) // 增加天数
        return calendar.timeInMillis
    }

    /**
     * 倒计时函数
     *
     * @param time 倒计时总秒数
     * @param scope CoroutineScope 实例
     * @param onTick 每秒调用一次的回调，参数为剩余时间（秒）
     * @param onFinish 倒计时结束时的回调
     */
    fun countDown(
        time: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit
    ): Job {
        // Emits time + 1 values, counting down to 0 inclusive, with a one-second delay after each.
        // For example, time = 3 ticks 3, 2, 1, 0, and onFinish runs about four seconds after the
        // start. onCompletion also fires when the job is cancelled, so onFinish runs on early
        // cancel too.
        return flow {
            var remainingTime = time
            while (remainingTime >= 0) {
                emit(remainingTime)
                delay(1000)
                remainingTime--
            }
        }.onEach { remainingTime ->
            onTick(remainingTime) // 调用 onTick 回调
        }.onCompletion {
            onFinish() // 倒计时结束时调用 onFinish 回调
        }.launchIn(scope)
    }

    /**
     * 正计时函数
     *
     * @param scope CoroutineScope 实例
     * @param startSeconds 起始秒数
     * @param onTick 每秒调用一次的回调，参数为已计时间（秒）
     * @param onFinish 计时结束时的回调
     */
    fun countUp(
        scope: CoroutineScope,
        startSeconds:Int = 0,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit
    ): Job {
        // The loop never ends by itself, so onFinish runs only when the returned job or its scope
        // is cancelled, or a callback throws.
        return flow {
            var elapsedTime = startSeconds
            while (true) {
                emit(elapsedTime)
                delay(1000)
                elapsedTime++
            }
        }.onEach { elapsedTime ->
            onTick(elapsedTime) // 调用 onTick 回调
        }.onCompletion {
            onFinish() // 计时结束时调用 onFinish 回调
        }.launchIn(scope)
    }

    /**
     * 将 "60:00" 格式的时间转换为总秒数
     *
     * @param time 时间字符串，格式为 "分钟:秒"
     * @return 总秒数
     */
    fun stringToSeconds(time: String): Int {
        // Input must contain a colon and integer parts. For example, "05:30" gives 330, and
        // minutes may exceed 59.
        val parts = time.split(":")
        val minutes = parts[0].toInt()
        val seconds = parts[1].toInt()
        return minutes * 60 + seconds
    }

    /**
     * 将总秒数转换为 "60:00" 格式的时间字符串
     *
     * @param seconds 总秒数
     * @return 时间字符串，格式为 "分钟:秒"
     */
    fun secondsToString(seconds: Int): String {
        // Minutes are not capped, so 3725 gives "62:05".
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }
}
