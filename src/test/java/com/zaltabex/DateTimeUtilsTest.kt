/*
 * Checks DateTimeUtils under Robolectric: date strings to timestamps and back, adding days, coarse
 * time differences, mm:ss conversion, and two coroutine timers run on the main thread through
 * MainScope.
 */
package com.zaltabex

import com.zaltabex.libbasecoreui.utils.DateTimeUtils
import com.zaltabex.libbasecoreui.utils.DateTimeUtils.addDays
import com.zaltabex.libbasecoreui.utils.DateTimeUtils.toDate
import com.zaltabex.libbasecoreui.utils.DateTimeUtils.toTimestamp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class DateTimeUtilsTest {
    private val day = 24 * 60 * 60 * 1000L

    @Test
    fun datesConvertBothWaysAndAddDaysAcrossTheYearEnd() {
        assertEquals(GregorianCalendar(2024, Calendar.MARCH, 5).timeInMillis, "2024/3/5".toTimestamp())
        assertEquals("2024/3/5", "2024/3/5".toTimestamp().toDate())
        // Adding 3 days near the end of a year must roll over both the month and the year, and the
        // result prints without zero padding.
        assertEquals("2025/1/2", "2024/12/30".toTimestamp().addDays(3).toDate())
    }

    @Test
    fun timeDifferenceCountsDaysMonthsAndYears() {
        val now = "2024/6/1".toTimestamp()
        assertEquals("今天", DateTimeUtils.calculateTimeDifferenceToDate(now, now - day / 2))
        assertEquals("3天", DateTimeUtils.calculateTimeDifferenceToDate(now, now - 3 * day))
        // A date in the future gives the same text as one in the past, so the difference is taken
        // without its sign.
        assertEquals("3天", DateTimeUtils.calculateTimeDifferenceToDate(now, now + 3 * day))
        assertEquals("2月", DateTimeUtils.calculateTimeDifferenceToDate(now, now - 65 * day))
        assertEquals("2年", DateTimeUtils.calculateTimeDifferenceToDate(now, now - 800 * day))
        // 3.5 days give 3, so only whole days are counted and the fraction is dropped.
        assertEquals(3L, DateTimeUtils.calculateTimeDifference(now, now + 3 * day + day / 2))
    }

    @Test
    fun minutesAndSecondsConvertBothWays() {
        assertEquals(330, DateTimeUtils.stringToSeconds("05:30"))
        // 3725 seconds are 62 minutes and 5 seconds, so minutes are not folded into hours.
        assertEquals("62:05", DateTimeUtils.secondsToString(3725))
        assertEquals("00:09", DateTimeUtils.secondsToString(9))
    }

    @Test
    fun countDownTicksToZeroThenFinishes() {
        val ticks = mutableListOf<Int>()
        var finished = 0
        // The ticks start at 3 and go down to 0, and the finish callback fires only after 0 has
        // been reported.
        DateTimeUtils.countDown(3, MainScope(), { ticks += it }) { finished++ }
        idle(2)
        assertEquals(listOf(3, 2, 1), ticks)
        assertEquals(0, finished)
        idle(5)
        assertEquals(listOf(3, 2, 1, 0), ticks)
        assertEquals(1, finished)
    }

    @Test
    fun countUpTicksUntilCancelledThenFinishes() {
        val ticks = mutableListOf<Int>()
        var finished = 0
        val scope = MainScope()
        DateTimeUtils.countUp(scope, 5, { ticks += it }) { finished++ }
        idle(100)
        // The start value 5 is reported first, followed by 100 more ticks.
        assertEquals((5..105).toList(), ticks)
        assertEquals(0, finished)
        // Cancelling the scope is what fires the finish callback.
        scope.cancel()
        idle()
        assertEquals(1, finished)
    }
}
