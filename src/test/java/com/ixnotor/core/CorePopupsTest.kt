/*
 * Checks core popups (a context menu, a hint bubble and a search popup), each anchored on a
 * TextView placed in a bare activity. Tests measure and lay out popup content themselves before
 * reading rows. They also run the main looper so that work posted by the search model finishes
 * before asserting. The search test supplies its own delegate, so saved queries and performed
 * searches are plain lists inside the test.
 */
package com.ixnotor.core

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.search_popup.UdSearchPopup
import com.ixnotor.core.search_popup.UdSearchPopupModel
import com.ixnotor.core.ui.PopupContextMenu
import com.ixnotor.core.ui.PopupContextMenu.ContextMenuItem
import com.ixnotor.core.ui.TextField
import com.ixnotor.core.ui.UdHintPopup
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CorePopupsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Wrapped in a FrameLayout set as the content view, so the anchor is attached to the
     * activity's window.
     */
    private val anchor = TextView(activity).also { activity.setContentView(FrameLayout(activity).apply { addView(it) }) }

    /**
     * The raw ints are used as measure specs; with no mode bits set, 480 and 800 mean UNSPECIFIED
     * with those sizes.
     */
    private fun layout(v: View) = v.apply { measure(480, 800); layout(0, 0, 480, 800) }
    /**
     * Runs all pending main-looper work, such as coroutines the model launched on MainScope.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun contextMenuGivesTheTappedItem() {
        val note = ContextMenuItem(ContextMenuItem.Type.NOTE, 0, "Note")
        var picked: ContextMenuItem? = null
        val menu = PopupContextMenu(activity).setItems(listOf(ContextMenuItem(ContextMenuItem.Type.SHARE, 0, "Share"), note))
            .setItemClickListener { picked = it }
        menu.showAsDropDown(anchor)
        val list = layout(menu.contentView) as RecyclerView
        // Items keep their given order, so Note is the second row.
        assertEquals("Note", (list.getChildAt(1) as TextView).text)
        list.getChildAt(1).performClick()
        // The listener receives the same item object that was tapped.
        assertEquals(note, picked)
    }

    @Test
    fun hintBubbleShowsTextAndClosesOnTouch() {
        UdHintPopup.show(anchor, text = "Clicks bought this month", subtitle = "")
        val popup = shadowOf(activity.application).latestPopupWindow!!
        val title = popup.contentView.findViewById<TextView>(R.id.tvTitle)
        assertEquals("Clicks bought this month", title.text.toString())
        // An empty subtitle hides its view.
        assertEquals(View.GONE, popup.contentView.findViewById<View>(R.id.tvSubtitle).visibility)
        popup.contentView.performClick()
        assertFalse(popup.isShowing)
    }

    @Test
    fun searchPopupPreviewsAndSearchesTheTypedQuery() {
        val searched = mutableListOf<String>()
        val model = UdSearchPopupModel(MainScope(), object : UdSearchPopupModel.Delegate {
            val saved = mutableListOf("solo ads", "traffic")
            override fun performSearch(query: String) { searched += query }
            override suspend fun searchPreview(query: String) = emptyList<UdSearchPopupModel.UserItem>()
            override fun showUserProfile(uidProfile: String?) {}
            override suspend fun getRecentQueries(query: String) =
                saved.filter { it.startsWith(query) }.mapIndexed { i, q -> UdSearchPopupModel.QueryItem(i.toLong(), q) }
            override suspend fun saveQuery(query: String) { saved += query }
            override suspend fun deleteQuery(id: Long) {}
        })
        UdSearchPopup(anchor, model).show()
        val popup = shadowOf(activity.application).latestPopupWindow!!
        popup.contentView.findViewById<TextField>(R.id.textField).setText("sol")
        // The preview rows come from posted work, so they appear only after the looper runs.
        idle()
        val rows = layout(popup.contentView.findViewById<RecyclerView>(R.id.recyclerView)) as RecyclerView
        assertEquals(listOf("solo ads"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.query).text.toString() })
        popup.contentView.findViewById<View>(R.id.btnSearch).performClick()
        idle()
        // The search goes out with the typed text rather than the suggested row, and the popup
        // closes.
        assertEquals(listOf("sol"), searched)
        assertTrue(!popup.isShowing)
    }
}
