/*
 * Compound layout that binds its own inflated children once inflation finishes and fills them from
 * a SoloDealStatsModel.
 */
package com.ixnotor.profile.solo_deal_stats

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ixnotor.profile.databinding.ProfileItemSoloDealStatsBinding

class SoloDealStatsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Assigned only in onFinishInflate, so calling setModel before inflation completes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProfileItemSoloDealStatsBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProfileItemSoloDealStatsBinding.bind(this)
    }

    /**
     * Each model property is recomputed when read, so every call reformats all values from the
     * wrapped post.
     */
    fun setModel(model: SoloDealStatsModel) {
        binding.apply {
            orders.text = model.orders.toString()
            viewsPerOrder.text = model.viewsPerOrder.toString()
            clicksAverage.text = model.clicksAverage.toString()
            earned.text = model.earned
            views.text = model.views.toString()
            clicksSold.text = model.clicksSold.toString()
            averageOrder.text = model.avgOrder
        }
    }
}
