/*
 * Serves recent-search suggestions from QueryDao and records each search. getRecentQueries fetches
 * up to 30 rows containing the typed text and bolds the match inside each one. upsert refreshes
 * the timestamp of an existing row with the same text and type, or inserts a new row when none
 * exists. A repeated search therefore moves its row to the top of the list instead of adding a
 * copy.
 */
package com.ixnotor.data.query

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import timber.log.Timber

class QueryDataSource (private val dao: QueryDao) {

    suspend fun getRecentQueries(q: String, type: String): List<QueryItem> {
        // also hands back the same list after changing each item's query in place, so matched
        // items carry a span instead of plain text.
        return dao.selectRecent("%$q%", type).also {
            it.forEach { item ->
                val query = item.query.toString()
                // Bold only the first case-insensitive occurrence. Matching runs on the original
                // text, so start and end stay within it.
                val start = query.indexOf(q, ignoreCase = true)
                val end = start + q.length
                // indexOf returns -1 when the text is not found, and the item then stays unstyled;
                // for example, q "ab" in "xABy" gives start 1 and end 3.
                if (start >= 0 && start < item.query.length) {
                    val highlightedQuery = SpannableString(item.query)
                    highlightedQuery.setSpan(StyleSpan(Typeface.BOLD), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    item.query = highlightedQuery // Set the highlighted query
                }
            }
        }
    }

    suspend fun upsert(query: String, type: String) {
        // Copying the found row keeps its id, so update rewrites that row with a fresh dta rather
        // than adding another.
        dao.find(query, type).also { item ->
            Timber.e("upsert q=$query type=$type item=$item")
            if (item == null)
                // An id of 0 lets Room generate the key.
                dao.insert(
                    QueryItem(
                        0,
                        query,
                        System.currentTimeMillis(),
                        type
                    )
                )
            else
                dao.update(
                    item.copy(
                        dta = System.currentTimeMillis()
                    )
                )
        }
    }

    suspend fun deleteById(id: Long) {
        dao.deleteById(id)
    }
}
