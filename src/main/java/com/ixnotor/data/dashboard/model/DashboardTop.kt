/*
 * Summarizes the dashboard header: user, sales percent, repeat order rate and achievements, each
 * nullable, plus a non-null award count.
 */
package com.ixnotor.data.dashboard.model

import com.ixnotor.data.base.Achievements
import com.ixnotor.data.base.RepeatOrdersRate
import com.ixnotor.data.base.SalesPercent
import com.ixnotor.data.user.data_source.model.User

data class DashboardTop(
    val user: User?,
    val salesPercent: SalesPercent?,
    val repeatOrdersRate: RepeatOrdersRate?,
    val achievements: Achievements?,
    val awardsCount: Int
)
