/*
 * Mutable holder for one calendar cell: the date, the day number (0 for a filler cell), its orders
 * and its lock flags, with line colors derived from the orders on each read.
 */
package com.ixnotor.solos.calendar

import androidx.core.graphics.toColorInt
import com.ixnotor.core.ui.UdColors
import com.ixnotor.data.base.OrderLifeState
import com.ixnotor.data.base.SoloApiModel
import com.ixnotor.data.solo.data_source.model.SoloCalendarLock
import org.joda.time.LocalDate

class CalendarDay {
    var date: LocalDate? = null
    var day: Int = 0
    var orders: List<SoloApiModel>? = null
    val lineColors: List<Int>?
        get() = orders?.map {
            when (it.lifeState) {
                OrderLifeState.ACCEPTED -> "#444444".toColorInt()
                OrderLifeState.DELIVERING -> UdColors.blue
                OrderLifeState.FINISHED ->
                    if (it.deliveryClicks < it.orderClicks) UdColors.red
                    else UdColors.green

                else -> UdColors.gray
            }
        }
    var isLocked: Boolean = false
    var lockType: SoloCalendarLock.LockReason? = null
    var canLock: Boolean = false
    var isToday: Boolean = false

    companion object {
        fun empty() = CalendarDay()
    }
}
