/*
 * Card view that shows rating filters in three tinted groups (blue, gray, red), each with a total
 * and its filter rows. onFinishInflate binds the layout, tints each group and collects every row,
 * so it must run before the other methods. setFilters hides and untags all rows, then fills them
 * by sname and sums counts per group. setCurrentFilter highlights the row whose tag matches, and a
 * click on a tagged row passes its sname to onFilterLayoutClickListener.
 */
package com.ixnotor.profile.ratings.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.ixnotor.core.R
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.getTintedDrawable
import com.ixnotor.core.util.round
import com.ixnotor.data.base.PagingList
import com.ixnotor.profile.databinding.ProfileItemRatingFilterBinding
import com.ixnotor.profile.databinding.ProfileLayoutRatingFiltersBinding

class RatingFiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Set only in onFinishInflate; because it is lateinit, reading it earlier, as setFilters or
     * setOnCloseClickListener do, throws.
     */
    private lateinit var binding: ProfileLayoutRatingFiltersBinding
    /**
     * Rows from all three groups, in group order; each row's tag holds its filter sname, or null
     * when the row is unused.
     */
    private val filterLayouts = mutableListOf<View>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProfileLayoutRatingFiltersBinding.bind(this)
        val colorBlue = UdColors.blue
        val colorGray = UdColors.gray
        val colorRed = UdColors.red
        val goodIcon = context.getTintedDrawable(R.drawable.ud_thumbs_up_40, colorBlue)
        val neutralIcon = context.getTintedDrawable(R.drawable.ud_recycle_40, colorGray)
        val badIcon = context.getTintedDrawable(R.drawable.ud_thumbs_down_40, colorRed)
        binding.ratingSum1.tvRatingSummary.setCompoundDrawablesWithIntrinsicBounds(
            null,
            goodIcon,
            null,
            null
        )
        binding.ratingSum1.tvRatingSummary.setTextColor(colorBlue)
        // Each child row is stored once, and its count badge is tinted with the group color.
        binding.ratingSum1.layoutFilters.children.forEach { view ->
            filterLayouts.add(view)
            view.findViewById<TextView>(com.ixnotor.profile.R.id.tvCount)
                .setBackgroundTintList(ColorStateList.valueOf(colorBlue))
        }
        binding.ratingSum2.tvRatingSummary.setCompoundDrawablesWithIntrinsicBounds(
            null,
            neutralIcon,
            null,
            null
        )
        binding.ratingSum2.tvRatingSummary.setTextColor(colorGray)
        binding.ratingSum2.layoutFilters.children.forEach { view ->
            filterLayouts.add(view)
            view.findViewById<TextView>(com.ixnotor.profile.R.id.tvCount)
                .setBackgroundTintList(ColorStateList.valueOf(colorGray))
        }
        binding.ratingSum3.tvRatingSummary.setCompoundDrawablesWithIntrinsicBounds(
            null,
            badIcon,
            null,
            null
        )
        binding.ratingSum3.tvRatingSummary.setTextColor(colorRed)
        binding.ratingSum3.layoutFilters.children.forEach { view ->
            filterLayouts.add(view)
            view.findViewById<TextView>(com.ixnotor.profile.R.id.tvCount)
                .setBackgroundTintList(ColorStateList.valueOf(colorRed))
        }
        // Rows get a tag only in setFilter, so a click on a row without a String tag does nothing.
        filterLayouts.forEach { view ->
            view.setOnClickListener { filterView ->
                (filterView.tag as? String)?.let { filterId ->
                    onFilterLayoutClickListener?.invoke(filterId)
                }
            }
        }
    }

    /**
     * Receives the sname of a clicked row; while it is null, clicks are ignored.
     */
    var onFilterLayoutClickListener: ((String) -> Unit)? = null

    fun setOnCloseClickListener(listener: (View) -> Unit) {
        binding.btnCloseFilters.setOnClickListener(listener)
    }

    private fun setFilter(view: ProfileItemRatingFilterBinding, filter: PagingList.Meta.Filter) {
        // The tag links the row back to its filter for clicks and for setCurrentFilter.
        view.root.tag = filter.sname
        view.root.isVisible = true
        view.tvFilterName.text = filter.name
        view.tvCount.text = "${filter.count}"
        // Whole percentages are shown without a fractional part
        val percent = filter.percent.round().let {
            // After round(), 50.0 shows as "50" and 12.5 as "12.5".
            if (it % 1f == 0f) it.toInt().toString() else it.toString()
        }
        view.tvPercent.text = "${percent}%"
    }

    fun setCurrentFilter(filter: String?) {
        // Compares each row's tag with the given sname; call this after setFilters, which clears
        // every background.
        filterLayouts.forEach {
            val filterId = it.tag as? String
            if (filterId == filter) {
                it.setBackgroundColor(Color.parseColor("#f0f0f0"))
            } else {
                it.background = null
            }
        }
    }

    fun setFilters(filters: List<PagingList.Meta.Filter>?) {
        // Reset first, so rows whose filter is missing from the new list stay hidden.
        filterLayouts.forEach {
            it.isVisible = false
            it.tag = null
            it.background = null
        }
        var good = 0
        var neutral = 0
        var bad = 0
        // A null list leaves every row hidden and all three totals at 0; an sname not listed below
        // is neither shown nor counted.
        filters?.forEach { filter ->
            when (filter.sname) {
                "good-sales", "good" -> {
                    good += filter.count
                    // "good" and "good-sales" share filter1, so if both arrive, the later one is
                    // shown while both counts add to the total.
                    setFilter(binding.ratingSum1.filter1, filter)
                }

                "good-no-sales" -> {
                    good += filter.count
                    // "good-no-sales" fills filter3, and "good-na-sales" fills filter2.
                    setFilter(binding.ratingSum1.filter3, filter)
                }

                "good-na-sales" -> {
                    good += filter.count
                    setFilter(binding.ratingSum1.filter2, filter)
                }

                "refunded" -> {
                    neutral += filter.count
                    setFilter(binding.ratingSum2.filter1, filter)
                }

                "no-given" -> {
                    neutral += filter.count
                    setFilter(binding.ratingSum2.filter2, filter)
                }

                "bad" -> {
                    bad += filter.count
                    setFilter(binding.ratingSum3.filter1, filter)
                }
            }
        }
        // Totals are written after the loop; for example, good counts of 3 and 2 show "5".
        binding.ratingSum1.tvRatingSummary.text = good.toString()
        binding.ratingSum2.tvRatingSummary.text = neutral.toString()
        binding.ratingSum3.tvRatingSummary.text = bad.toString()

    }
}
