/*
 * Builds and keeps the row list for a general settings page, and turns row clicks into dialogs,
 * navigation or saves. Construction starts fetchInitData, which loads the general options, the
 * stored danger-zone setting and the app init data in sequence, rebuilds listItems from scratch,
 * notifies the observer and then scrolls once to a requested row. Edits go through the repository
 * in saveCoroutines, separate from the fetch in coroutines, so a refresh does not drop pending
 * saves. The delete-account item reports back through onModelChanged, which updates the
 * danger-zone visibility and logs out after a deletion.
 */
package com.ixnotor.settings.tabs.general

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import com.ixnotor.core.AppController
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.core.util.BrowsableUtil
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.data.settings.data_source.model.ClientSetting
import com.ixnotor.data.user.data_source.model.User
import com.ixnotor.settings.SettingsNavigator
import com.ixnotor.settings.tabs.list.CheckboxItem
import com.ixnotor.settings.tabs.list.DeleteAccountItem
import com.ixnotor.settings.tabs.list.RowItem
import com.ixnotor.settings.tabs.list.ScrollableItem
import com.ixnotor.settings.tabs.list.SpaceItem
import com.ixnotor.settings.tabs.list.TitleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Page model owned by a UdPageBrowser; scrollToUid is consumed by the first completed fetch, and
 * the class listens to its own DeleteAccountItem.
 */
internal class GeneralPageViewModel(
    private val scope: CoroutineScope,
    private var scrollToUid: String?,
    override val browser: UdPageBrowser,
) : UdPageViewModel, KoinComponent, DeleteAccountItem.Observer {
    /**
     * Callbacks into the hosting view; the model calls them only while an observer is attached,
     * and otherwise the call is dropped.
     */
    interface Observer : ModelObserver<GeneralPageViewModel> {
        fun showChangePasswordDialog()
        fun showChangeEmailDialog(email: String?)
        fun showChangeProfileLinkDialog(profileUid: String?)
        fun showChangeNameDialog(name: String?)
        fun scrollToPosition(position: Int)
        fun showMessage(message: String)
        fun showLoginScreen()
    }

    /**
     * Attaching an observer immediately pushes the current state, so a view attached after a fetch
     * finished still renders the rows.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    private val repository by inject<SettingsRepository>()
    private val preferences by inject<AppPreferences>()
    private val appRepository by inject<AppRepository>()
    private val appController by inject<AppController>()

    private val listItems = mutableListOf<Any>()
    /**
     * Returns a snapshot copy, so callers cannot change listItems, and a later rebuild does not
     * change a list already handed out.
     */
    val items: List<Any> get() = listItems.toList()

    /**
     * Kept across refreshes; each fetch only resets its expanded flag and listener before adding
     * it again.
     */
    private val dangerZoneTitle = TitleItem(title = "Danger zone")
    private var isDangerZoneExpanded = false
    /**
     * Replaced on every fetch by a new item, which registers this model as its observer.
     */
    private var deleteAccountItem = createDeleteAccountItem()
    private val primeStatusItem = RowItem(
        uid = "prime_status",
        label = "Prime status",
        action = RowItem.Action("Cancel") {
            // The navigator comes from the clicked view's context; if that context is not a
            // SettingsNavigator the click does nothing.
            getNavigator(it)?.navigate("/prime/cancel")
        }
    )

    private val coroutines = CompositeCoroutines()
    private val saveCoroutines = CompositeCoroutines()

    /**
     * Read from preferences on each access, so click lambdas see the user as it is at click time,
     * not at build time.
     */
    private val currentUser: User? get() = preferences.appInitData?.user

    init {
        fetchInitData()
    }

    private fun fetchInitData() {
        // Clears the previous fetch group before launching, so only the latest fetch is tracked.
        coroutines.clear()
        coroutines += scope.launch {
            val general = repository.getGeneralList().getOrNull()
            // Falls back to expanded when the setting fails to load, is missing or is not a
            // Boolean.
            isDangerZoneExpanded = repository.getClientSetting("dangerZoneExpanded")
                .getOrNull()?.value as? Boolean ?: true

            val init = appRepository.init().getOrNull()
            // A failed init leaves both flags false, which hides the seller row and the prime
            // status row.
            val isSeller = init?.user?.isSeller ?: false
            val primeFeatures = init?.authItems?.primeFeatures ?: false

            // The list is fully rebuilt in place on each fetch, so rows added by an earlier run
            // never pile up.
            listItems.clear()
            listItems += TitleItem(
                title = "General",
                action = TitleItem.Action(
                    name = "Action log",
                    onClickListener = { browser.navigate("/settings/actionlog", false) },
                )
            )
            listItems += RowItem(
                uid = "my_name",
                label = "My name",
                value = currentUser?.fullname,
                action = RowItem.Action("Change") {
                    observer?.showChangeNameDialog(currentUser?.fullname)
                }
            )
            listItems += RowItem(
                uid = "my_email",
                label = "My email",
                value = currentUser?.email,
                action = RowItem.Action("Change") {
                    observer?.showChangeEmailDialog(currentUser?.email)
                }
            )
            listItems += RowItem(
                uid = "my_timezone",
                label = "My timezone",
                drop = RowItem.Drop(
                    value = currentUser?.customTimezone,
                    options = general?.customTimezoneOptions,
                    onOptionSelectedListener = ::saveTimezone
                )
            )
            listItems += RowItem(
                uid = "my_profile_link",
                label = "My profile link",
                value = getProfileLink(),
                action = RowItem.Action("Change") {
                    observer?.showChangeProfileLinkDialog(currentUser?.uidProfile)
                }
            )
            listItems += RowItem(
                uid = "page_after_login",
                label = "Page after login",
                drop = RowItem.Drop(
                    value = currentUser?.afterLoginPage,
                    options = general?.afterLoginPageOptions,
                    onOptionSelectedListener = ::saveAfterLoginPage
                )
            )
            // Only sellers get the promote row; this shifts the index of every later row by one.
            if (isSeller) {
                listItems += RowItem(
                    uid = "promoted_status",
                    label = "Promoted status",
                    action = RowItem.Action("Promote Me") {
                        getNavigator(it)?.navigate("/money/promote")
                    }
                )
            }
            listItems += RowItem(
                uid = "password",
                label = "Password",
                action = RowItem.Action("Change") {
                    observer?.showChangePasswordDialog()
                }
            )
            listItems += RowItem(
                uid = "logout",
                label = "Logout",
                action = RowItem.Action("Log out") {
                    getNavigator(it)?.logOut()
                }
            )
            listItems += SpaceItem(32)
            // The title shows the stored expanded state, and its toggles go to onExpandedChanged.
            dangerZoneTitle.isExpanded = isDangerZoneExpanded
            dangerZoneTitle.onExpandedChangeListener = ::onExpandedChanged
            listItems += dangerZoneTitle
            deleteAccountItem = createDeleteAccountItem()
            deleteAccountItem.isVisible = isDangerZoneExpanded
            // Here visibility depends only on the expanded flag; later updates also check the
            // delete item's state.
            primeStatusItem.isVisible = isDangerZoneExpanded
            listItems += deleteAccountItem
            // The prime status row is added only when the account has prime features, yet its
            // visibility is set either way.
            if (primeFeatures) listItems += primeStatusItem
            listItems += SpaceItem(32)

            // The observer gets the new list before the scroll, so the target position exists in
            // the view.
            observer?.onModelChanged(this@GeneralPageViewModel)
            if (scrollToUid != null) {
                // Indexes count titles and spacers too; for example, for a non-seller the rows run
                // General title 0, my_name 1, my_email 2, my_timezone 3, my_profile_link 4,
                // page_after_login 5, password 6.
                val i = listItems.indexOfFirst { it is ScrollableItem && it.uid == scrollToUid }
                if (i != -1) {
                    (listItems[i] as ScrollableItem).animateView()
                    observer?.scrollToPosition(i)
                }
                // Reset whether or not a match was found, so later refreshes never scroll again.
                scrollToUid = null
            }
        }
    }

    /**
     * Errors go to the browser's handler and messages to the observer; apply registers this model
     * so it receives the item's state changes.
     */
    private fun createDeleteAccountItem() =
        DeleteAccountItem(scope, "delete_account", object : DeleteAccountItem.Delegate {
            override fun handleError(e: Throwable) =
                browser.handleError(e)

            override fun showMessage(message: String) {
                observer?.showMessage(message)
            }
        }).apply { addObserver(this@GeneralPageViewModel) }

    override fun refresh() {
        fetchInitData()
    }

    /**
     * Clears both the fetch group and the save group.
     */
    override fun dispose() {
        coroutines.clear()
        saveCoroutines.clear()
    }

    /**
     * Updates the row in place and redraws only that row; if the list is not built yet, the call
     * is ignored.
     */
    fun onUserNameChanged(name: String) {
        val item = listItems.firstOrNull { it is RowItem && it.uid == "my_name" } as? RowItem ?: return
        item.value = name
        item.notifyChanged()
    }

    /**
     * Takes the new email from preferences rather than from a parameter, so preferences must
     * already hold it.
     */
    fun onEmailChanged() {
        val item = listItems.firstOrNull { it is RowItem && it.uid == "my_email" } as? RowItem ?: return
        item.value = preferences.appInitData?.user?.email
        item.notifyChanged()
    }

    /**
     * The shown link is rebuilt from the uidProfile in preferences.
     */
    fun onProfileLinkChanged(link: String) {
        val item = listItems.firstOrNull { it is RowItem && it.uid == "my_profile_link" } as? RowItem ?: return
        item.value = getProfileLink()
        item.notifyChanged()
    }

    /**
     * Opens the span's own full text as the URL when tapped.
     */
    private inner class OnCustomSpanClickListener(private val text: SpannableString) : ClickableSpan() {
        override fun onClick(view: View) {
            BrowsableUtil.openUrlDirectlyInBrowser(view.context, text.toString());
        }
    }

    /**
     * The span covers the whole text, from 0 to its length, so any tap on the value opens the
     * link.
     */
    private fun getProfileLink(): CharSequence {
        val user = preferences.appInitData?.user
        val text = "https://profiles.example/p/${user?.uidProfile}"
        val spannable = SpannableString(text)
        spannable.setSpan(
            OnCustomSpanClickListener(spannable),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private fun onCheckedChanged(item: CheckboxItem) {
        saveCoroutines += scope.launch {
            repository.saveReorderItem(item.uid ?: "", item.isChecked)
                .onSuccess {
                    observer?.showMessage("Settings have been updated")
                }
                .onFailure(browser::handleError)
        }
    }

    private fun saveAfterLoginPage(value: CharSequence?) {
        // A null or empty choice sends no request.
        if (value.isNullOrEmpty()) return
        saveCoroutines += scope.launch {
            repository.saveAfterLoginPage(value.toString())
                .onSuccess {
                    observer?.showMessage("Page after login has been successfully changed")
                }
                .onFailure(browser::handleError)
        }
    }

    private fun saveTimezone(value: CharSequence?) {
        // Same guard as the after-login page: a null or empty choice sends no request.
        if (value.isNullOrEmpty()) return
        saveCoroutines += scope.launch {
            repository.saveCustomTimezone(value.toString())
                .onSuccess {
                    observer?.showMessage("Timezone has been successfully changed")
                }
                .onFailure(browser::handleError)
        }
    }

    /**
     * Called on every expand toggle and on every delete-item change, so both rows stay in step
     * with the flag.
     */
    private fun updateDangerZoneItemsVisibility() {
        deleteAccountItem.isVisible = isDangerZoneExpanded
        // The prime status row is only shown while the delete-account item is in its default state.
        primeStatusItem.isVisible =
            isDangerZoneExpanded && deleteAccountItem.state == DeleteAccountItem.UiState.DEFAULT
    }

    /**
     * The local state and the view update first; the save runs afterwards and its result is not
     * checked.
     */
    private fun onExpandedChanged(isExpanded: Boolean) {
        isDangerZoneExpanded = isExpanded
        updateDangerZoneItemsVisibility()
        observer?.onModelChanged(this)
        saveCoroutines += scope.launch {
            repository.saveClientSetting(
                ClientSetting(
                    type = "boolean",
                    name = "dangerZoneExpanded",
                    value = isExpanded
                )
            )
        }
    }

    /**
     * Runs on each delete-item state change; a completed deletion also ends the session.
     */
    override fun onModelChanged(model: DeleteAccountItem) {
        updateDangerZoneItemsVisibility()
        if (model.isDeleted) onDeleteAccountSuccess()
    }

    /**
     * User data is cleared before logOut, and only then does the observer show the login screen.
     */
    private fun onDeleteAccountSuccess() {
        appController.apply {
            clearUserData()
            logOut()
        }
        observer?.showLoginScreen()
    }

    /**
     * Returns null when the view's context is not a SettingsNavigator, and callers then skip the
     * action.
     */
    private fun getNavigator(view: View) = view.context as? SettingsNavigator

    /**
     * The page itself has no highlight animation; only matching rows animate, in fetchInitData.
     */
    override fun animateView() {}
}
