/*
 * Holds the popular query strings and the sort state for one list row, and pushes changes to a
 * single observer. setInitData fills both from SearchInitData, and queries turns the list into
 * text where each query is a link that reports back through Listener. The observer is told only
 * when it is set or when sortByVisible really changes.
 */
package com.ixnotor.search.popular_queries

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.google.gson.Gson
import com.ixnotor.core.ModelObserver
import com.ixnotor.data.search.data_source.remote.model.SearchInitData
import com.ixnotor.search.filter_box.SortBy

internal class PopularQueriesViewModel(
    private val gson: Gson,
    private val listener: Listener
) {

    var observer: ModelObserver<PopularQueriesViewModel>? = null
        set(value) {
            field = value
            notifyChanged()
        }

    private val queryList = mutableListOf<String>()
    var sortBy: SortBy? = null
        private set
    var sortByVisible = false
        set(value) {
            if (field != value) {
                field = value
                notifyChanged()
            }
        }

    /**
     * Example: for ["a", "bc"] the text is "Popular recently: a, bc". The first span runs from 18
     * to 21, so it covers "a, " including the separator, and the second runs from 21 to 23. An
     * empty list gives only the prefix.
     */
    val queries: CharSequence
        get() {
            val sb = SpannableStringBuilder()
            sb.append("Popular recently: ")
            queryList.forEachIndexed { i, query ->
                val clickable = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener.onQueryClick(query)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Links keep the text color set by super but lose the underline.
                        ds.isUnderlineText = false
                    }
                }
                val start = sb.length
                sb.append(query)
                if (i != queryList.lastIndex) sb.append(", ")
                sb.setSpan(
                    clickable,
                    start,
                    sb.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            return sb
        }

    fun setInitData(initData: SearchInitData) {
        queryList.clear()
        // A null data map or a missing "popular" key leaves the list empty. Every element is read
        // with asString, so the array is expected to hold string values.
        initData.data?.get("popular")?.asJsonArray?.let { jsonArray ->
            queryList += jsonArray.map { jsonElement -> jsonElement.asString }
        }
        sortBy = SortBy(initData, gson)
        // This only notifies if the flag was true before; when it was already false, the new data
        // is not pushed to the observer from here.
        sortByVisible = false
    }

    fun setSortOptionAt(index: Int) {
        sortBy?.setOptionAt(index)
        // The listener is called even when sortBy is null.
        listener.onSortOptionChanged(sortBy)
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    interface Listener {
        fun onQueryClick(q: String)
        fun onSortOptionChanged(sortBy: SortBy?)
    }
}
