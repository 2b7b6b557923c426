/*
 * Horizontal row made of a previous arrow, seven page slots and a next arrow, showing a shortened
 * list of pages. setCurrentPage holds all state changes: it checks the page, stores it with the
 * total, asks createPages for the entries and restyles every slot from them. Each click goes
 * through setCurrentPage and calls onPageChangeListener only if the stored page changed, so
 * out-of-range moves and taps on the current page stay silent.
 */
package com.ixnotor.search.pagination

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.ixnotor.core.R
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.clamp
import com.ixnotor.core.util.setPaddingHorizontal
import kotlin.math.abs

class PaginationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Stays 0 until setCurrentPage accepts a page; after that it is 1-based.
     */
    private var currentPage = 0

    /**
     * Only user clicks that change the page call this; setCurrentPage itself never does.
     */
    var onPageChangeListener: ((Int) -> Unit)? = null

    private var totalPages = 0

    private val btnPrev: ImageView
    private val btnNext: ImageView

    /**
     * Slots are filled by index from createPages, which never returns more than seven entries.
     */
    private val pageViews = mutableListOf<TextView>()

    init {
        // The buttons and slots created below size themselves with Dimension.dpToPx, so the layout
        // preview sets Dimension up first.
        if (isInEditMode) {
            Dimension.init(resources)
        }

        btnPrev = createBtn().apply {
            setImageResource(R.drawable.ud_angle_left)
        }

        btnNext = createBtn().apply {
            setImageResource(R.drawable.ud_angle_right)
        }

        orientation = HORIZONTAL

        addView(btnPrev)
        repeat(7) {
            val tv = createTextView()
            pageViews.add(tv)
            addView(tv)
        }
        addView(btnNext)

        btnPrev.setOnClickListener {
            // The old page is kept so a change can be detected; on page 1 the call asks for 0,
            // returns early, and no callback fires.
            val currentPage = currentPage
            setCurrentPage(currentPage - 1, totalPages)
            if (currentPage != this.currentPage) {
                onPageChangeListener?.invoke(this.currentPage)
            }
        }

        btnNext.setOnClickListener {
            val currentPage = currentPage
            setCurrentPage(currentPage + 1, totalPages)
            if (currentPage != this.currentPage) {
                onPageChangeListener?.invoke(this.currentPage)
            }
        }

        pageViews.forEach { tv ->
            tv.setOnClickListener {
                // Gap slots show "...", which doesn't parse, so tapping them does nothing.
                val page = (it as TextView).text.toString().toIntOrNull() ?: return@setOnClickListener
                val currentPage = currentPage
                setCurrentPage(page, totalPages)
                if (currentPage != this.currentPage) {
                    onPageChangeListener?.invoke(this.currentPage)
                }
            }
        }

        if (isInEditMode) {
            // Preview sample: page 4 of 8 renders as 1 ... 3 4 5 ... 8.
            setCurrentPage(4, 8)
        }
    }

    fun setCurrentPage(page: Int, totalPages: Int) {
        // A page outside 1..totalPages is dropped before any state changes, so a total of 0 leaves
        // the view as it was.
        if (page <= 0) return
        if (page > totalPages) return

        this.totalPages = totalPages
        this.currentPage = page.clamp(0, totalPages)

        val pages = createPages(this.currentPage, this.totalPages)

        btnPrev.isEnabled = page > 1
        btnPrev.alpha = if (btnPrev.isEnabled) 1f else 0.5f

        btnNext.isEnabled = page < totalPages
        btnNext.alpha = if (btnNext.isEnabled) 1f else 0.5f

        pageViews.forEachIndexed { pageIndex, v ->
            val p = pages.getOrNull(pageIndex)

            // Slots past the end of the list are hidden. A null entry becomes a narrow "..." gap
            // with no background, while a number gets a 34dp square, filled for the current page
            // and bordered otherwise.
            v.isVisible = pageIndex in pages.indices
            v.text = p?.toString() ?: "..."
            v.setPaddingHorizontal(if (p == null) Dimension.dpToPx(4) else 0)
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = if (p == null) ViewGroup.LayoutParams.WRAP_CONTENT else Dimension.dpToPx(34)
            }
            v.setBackgroundResource(
                when {
                    p == null -> 0
                    p == page -> com.ixnotor.search.R.drawable.search_rect_r3_f0
                    else -> com.ixnotor.search.R.drawable.search_rect_r3_bordered
                }
            )
        }
    }

    private fun createBtn(): ImageView {
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER
            setBackgroundResource(com.ixnotor.search.R.drawable.search_rect_r3_bordered)
            layoutParams = ViewGroup.MarginLayoutParams(Dimension.dpToPx(34), Dimension.dpToPx(34)).apply {
                setMargins(Dimension.dpToPx(2), 0, Dimension.dpToPx(2), 0)
            }
            imageTintList = ColorStateList.valueOf(UdColors.black)
        }
    }

    private fun createTextView(): TextView {
        return TextView(context).apply {
            setTextColor(UdColors.black)
            setBackgroundResource(com.ixnotor.search.R.drawable.search_rect_r3_bordered)
            gravity = Gravity.CENTER
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

            layoutParams = ViewGroup.MarginLayoutParams(Dimension.dpToPx(34), Dimension.dpToPx(34)).apply {
                setMargins(Dimension.dpToPx(2), 0, Dimension.dpToPx(2), 0)
            }
        }
    }

    // Page numbers to show; null marks a gap shown as "..."
    private fun createPages(page: Int, totalPages: Int): List<Int?> {
        // With seven pages or fewer, every page fits in a slot as it is.
        val pages: MutableList<Int> = mutableListOf()
        var added = 0

        while (added < totalPages) {
            pages.add(++added)
        }

        if (pages.size <= 7) return pages
        val result: MutableList<Int?> = mutableListOf()

        // leftDist counts the pages before the previous page, and rightDist counts those after the
        // next page.
        val prevPage = page - 1
        val nextPage = page + 1

        val leftDist = prevPage - 1
        val rightDist = totalPages - nextPage

        val firstPage = 0

        // Page 3 or lower gives 1 2 3 4 ... N, and page N-2 or higher gives 1 ... N-3 N-2 N-1 N.
        // Otherwise the page sits with its two neighbours between gaps: 5 of 10 gives 1 ... 4 5 6
        // ... 10.
        when {
            // Left
            (firstPage + leftDist) <= 1 -> {
                result.addAll(pages.take(4))

                // A gap is added when the last shown number is more than one below the final page.
                if (abs((result.lastOrNull() ?: 0) - (pages.lastOrNull() ?: 0)) > 1) {
                    result.add(null)
                }

                result.add(pages.lastOrNull())
            }
            // Right
            rightDist <= 1 -> {
                result.add(pages.firstOrNull())

                // Compares page 1 with the final page, and with more than seven pages that
                // difference always adds the gap.
                if (abs((result.lastOrNull() ?: 0) - (pages.lastOrNull() ?: 0)) > 1) {
                    result.add(null)
                }

                result.addAll(pages.takeLast(4))
            }
            else -> {
                result.add(pages.firstOrNull())
                result.add(null)
                // pages holds n at index n - 1.
                result.add(pages.getOrNull(prevPage - 1))
                result.add(pages.getOrNull(page - 1))
                result.add(pages.getOrNull(nextPage - 1))
                result.add(null)
                result.add(pages.lastOrNull())
            }
        }

        return result
    }
}
