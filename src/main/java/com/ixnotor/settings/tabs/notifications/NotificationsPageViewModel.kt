/*
 * Loads notification types from the settings repository into a flat list of title, checkbox and
 * spacer rows, and saves each checkbox toggle back. Loading starts at construction and again on
 * refresh. Results reach the UI only through the single observer, which receives the whole model
 * when assigned and after each successful load. Load jobs and save jobs are tracked in separate
 * groups, and dispose clears both.
 */
package com.ixnotor.settings.tabs.notifications

import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.core.ui.UdDrop
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.settings.SettingsNavigator
import com.ixnotor.settings.tabs.list.CheckboxItem
import com.ixnotor.settings.tabs.list.ScrollableItem
import com.ixnotor.settings.tabs.list.SpaceItem
import com.ixnotor.settings.tabs.list.TitleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * scrollToUid names a row to animate and scroll to after a successful load, and it is used once.
 */
internal class NotificationsPageViewModel(
    private val scope: CoroutineScope,
    private var scrollToUid: String?,
    override val browser: UdPageBrowser
) : UdPageViewModel, KoinComponent {

    private val repository: SettingsRepository by inject()
    /**
     * listItems is rebuilt only inside the load coroutine; readers get copies through items.
     */
    private val listItems: MutableList<Any> = mutableListOf()
    private val coroutines = CompositeCoroutines()
    /**
     * Saves have their own group, so refresh clears only load jobs and leaves pending saves
     * tracked.
     */
    private val saveCoroutines = CompositeCoroutines()

    var observer: Observer? = null
        set(value) {
            field = value
            // Notifies the new observer at once, so it shows current rows even if the load
            // finished before it attached.
            value?.onModelChanged(this)
        }

    init {
        fetchInitData()
    }

    /**
     * Returns a copy, so a later reload that clears and refills listItems does not change the list
     * the adapter holds.
     */
    val items: List<Any>
        get() = listItems.toList()

    private fun fetchInitData() {
        // Clears the earlier load job first, so only the newest load is tracked.
        coroutines.clear()
        coroutines += scope.launch {
            repository.getNotificationsList()
                .onSuccess { types ->
                    listItems.clear()
                    // Each type becomes a title, one checkbox per child and a 32 spacer. For
                    // example, two types with three and zero children give title, three
                    // checkboxes, spacer, title, spacer.
                    types.forEachIndexed { i, type ->
                        // Only the first section gets the Email/Push switcher
                        val pushItem = if (i == 0) {
                            // The dropdown opens with Email selected. Picking position 1 opens the
                            // push screen only if the view's context implements SettingsNavigator;
                            // position 0 does nothing.
                            TitleItem.PushDrop { view ->
                                UdDrop().setItems(listOf("Email", "Push"))
                                    .setClipBackgroundSide(true)
                                    .setSelectedItemIndex(0)
                                    .setOnItemClickListener { pos ->
                                        if (pos == 1) {
                                            (view.context as? SettingsNavigator)
                                                ?.showPushSettingsScreen()
                                        }
                                    }
                                    .show(view)
                            }
                        } else null

                        listItems.add(TitleItem(type.name, pushDrop = pushItem))
                        type.child?.forEach { child ->
                            listItems.add(
                                CheckboxItem(
                                    child.sname,
                                    child.name,
                                    null,
                                    child.value,
                                    this@NotificationsPageViewModel::onCheckedChanged
                                ).also {
                                    // onCheckedChanged later sends this id as the save key.
                                    it.id = child.id
                                }
                            )
                        }
                        listItems.add(SpaceItem(32))
                    }
                    // The observer is updated before scrolling, so the adapter already holds the
                    // row at the index it scrolls to.
                    observer?.onModelChanged(this@NotificationsPageViewModel)
                    scrollToUid?.let { uid ->
                        listItems.indexOfFirst { it is ScrollableItem && it.uid == uid }
                            .takeIf { it != -1 }
                            ?.let {
                                (listItems[it] as ScrollableItem).animateView()
                                observer?.scrollToPosition(it)
                            }
                        // Reset so later refreshes don't scroll again, even when no row matched
                        // the uid.
                        scrollToUid = null
                    }
                }
                .onFailure { browser.handleError(it) }
        }
    }

    private fun onCheckedChanged(item: CheckboxItem) {
        // Each toggle launches its own save, and this code sets no order between them.
        saveCoroutines += scope.launch {
            // The key is the child id with an "id-" prefix, so id 7 becomes "id-7".
            repository
                .saveNotificationItem("id-${item.id}", item.isChecked)
                .onSuccess {
                    observer?.showMessage("Notifications settings have been updated")
                }.onFailure { browser.handleError(it) }
        }
    }

    override fun refresh() {
        // Reloads the whole list, replacing every row, including checkbox states.
        fetchInitData()
    }

    override fun dispose() {
        coroutines.clear()
        saveCoroutines.clear()
    }


    /**
     * Besides full-model updates, the page must scroll to a row index and show a short message
     * after a save.
     */
    interface Observer : ModelObserver<NotificationsPageViewModel> {
        fun scrollToPosition(position: Int)
        fun showMessage(message: String)
    }
}
