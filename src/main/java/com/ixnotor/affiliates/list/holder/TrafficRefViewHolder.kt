/*
 * Binds one referrer row of the affiliates traffic table, including a totals row that uses the
 * same layout. bind fills the counters, dims zero values through setNumTag and then applies one of
 * two style sheets to the whole row. The default sheet restores the number column and the dark
 * colours that the totals sheet changes. Both are needed because one holder can show a totals row
 * and later a normal row.
 */
package com.ixnotor.affiliates.list.holder

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.ixnotor.affiliates.R
import com.ixnotor.affiliates.databinding.AffItemTrafficRefBinding
import com.ixnotor.affiliates.list.AffiliatesListAdapter
import com.ixnotor.affiliates.list.item.TrafficRefItem
import com.ixnotor.core.style_sheet.StyleSheets
import com.ixnotor.core.style_sheet.applyStyle
import com.ixnotor.core.style_sheet.asStyleSheets
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.ui.UdHintPopup
import com.ixnotor.core.util.BrowsableUtil
import com.ixnotor.core.util.inflate
import com.ixnotor.core.util.isNotZero
import com.ixnotor.data.affiliate.model.AffiliateTrafficReferrer

class TrafficRefViewHolder(parent: ViewGroup) : AffiliatesListAdapter.ItemViewHolder(parent.inflate(R.layout.aff_item_traffic_ref)) {

    val binding = AffItemTrafficRefBinding.bind(itemView)

    private val defaultStyle: StyleSheets = """
            num, url, clicks, unique, signups, profit {
                textColor: #333333;
            }
            
            num {
                visible: true;
            }
            
            labelClicks, labelUnique, labelSignups, labelProfit {
                textColor: #333333;
            }
        """.asStyleSheets()

    /**
     * The totals sheet sets no colour for the numeric cells, so those cells keep the colours
     * setNumTag gave them.
     */
    private val totalStyle: StyleSheets = """
            num {
                visibility: invisible;
            }
            
            urlIcon {
                visible: false;
            }
            
            url, labelClicks, labelUnique, labelSignups, labelProfit {
                textColor: #c44512;
            }
        """.asStyleSheets()

    private lateinit var refItem: AffiliateTrafficReferrer

    init {
        binding.urlIcon.setOnClickListener {
            BrowsableUtil.openUrlDirectlyInBrowser(it.context, refItem.url)
        }

        binding.url.setOnClickListener {
            // The name hint appears only for real referrers: a nonzero id that is not the
            // no-referrer entry.
            if (refItem.id != 0 && !refItem.isNoReferrer) {
                UdHintPopup.show(it, text = refItem.name)
            }
        }
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun bind(item: Any, position: Int) {
        refItem = (item as TrafficRefItem).data
        val isTotals = refItem.isTotals

        binding.root.setBackgroundResource(if ((refItem.index % 2) != 0) R.drawable.aff_table_odd else 0)

        // The index is zero-based, so index 0 shows "1.".
        binding.num.text = "${refItem.index + 1}."
        binding.num.alpha = if (refItem.isNoReferrer) 0.6F else 1F

        binding.url.text = refItem.name
        binding.url.alpha = if (refItem.isNoReferrer) 0.6F else 1F

        binding.urlIcon.isVisible = !refItem.isNoReferrer && !isTotals

        // The clicks cell shows hits and the unique cell shows clicks, following the model's field
        // names.
        binding.clicks.text = "${refItem.hits}"
        binding.clicks.setNumTag(refItem.hits, isTotals)

        binding.unique.text = "${refItem.clicks}"
        binding.unique.setNumTag(refItem.clicks, isTotals)

        binding.signups.text = "${refItem.regs}"
        binding.signups.setNumTag(refItem.regs, isTotals)

        binding.profit.text = "$${refItem.affAmount}"
        // The amount is not a count, so it maps to 1 if nonzero and 0 otherwise. For example, a
        // zero amount dims the profit cell to 0.6.
        binding.profit.setNumTag(if (refItem.affAmount?.isNotZero() == true) 1 else 0, isTotals)

        // The sheet is applied after the per-cell settings above, so any property it sets replaces
        // them.
        binding.root.applyStyle(if (isTotals) totalStyle else defaultStyle)
    }

    /**
     * Colour and alpha are reset first because the holder is recycled. A zero value is dimmed even
     * in totals, and only nonzero totals turn red.
     */
    private fun TextView.setNumTag(num: Int, isTotals: Boolean) {
        setTextColor(UdColors.black)
        alpha = 1f

        if (num == 0) {
            alpha = .6f
        } else if (isTotals) {
            setTextColor(UdColors.red)
        }
    }

}
