/*
 * Builds the item list for a seller settings page, choosing between a seller layout and a
 * not-yet-seller setup layout. Construction registers this model with the app controller and the
 * event bus and forces a fetch. Each successful fetch, and each ReadSellerRulesEvent, reloads the
 * seller setup list, and the stored user's seller flag picks which builder refills listItems.
 * Loads and saves run in coroutines launched on the given scope and collected in coroutines, so
 * refresh and dispose can clear them together. Changes reach the view through
 * observer.onModelChanged, and dispose must be called to undo the registrations made in init.
 */
package com.ixnotor.settings.tabs.seller

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.AppController
import com.ixnotor.core.AppControllerObserver
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.core.util.BrowsableUtil
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.data.settings.data_source.model.SettingsSellerSetupList
import com.ixnotor.settings.SettingsNavigator
import com.ixnotor.settings.tabs.list.AboutMeItem
import com.ixnotor.settings.tabs.list.ActionItem
import com.ixnotor.settings.tabs.list.CheckboxItem
import com.ixnotor.settings.tabs.list.NicheItem
import com.ixnotor.settings.tabs.list.ScrollableItem
import com.ixnotor.settings.tabs.list.SellerActionItem
import com.ixnotor.settings.tabs.list.SpaceItem
import com.ixnotor.settings.tabs.list.TextFieldItem
import com.ixnotor.settings.tabs.list.TextItem
import com.ixnotor.settings.tabs.list.TitleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * scrollToUid names a ScrollableItem to highlight and scroll to after the seller list is built; it
 * is set to null once used, so later rebuilds do not scroll again.
 */
class SellerPageViewModel(
    private val scope: CoroutineScope,
    private var scrollToUid: String?,
    override val browser: UdPageBrowser
) : UdPageViewModel, KoinComponent, AppControllerObserver {

    /**
     * listItems is the one mutable list that every builder clears and refills; items returns a
     * copy, so callers hold a snapshot that later rebuilds do not change.
     */
    private val listItems = mutableListOf<Any>()
    val items: List<Any>
        get() = listItems.toList()

    private val preferences: AppPreferences by inject()
    private val appController: AppController by inject()
    private val repository: SettingsRepository by inject()
    private val coroutines = CompositeCoroutines()

    /**
     * Both observers are registered before the forced fetch starts, so a completed fetch can reach
     * onSuccessFetch.
     */
    init {
        appController.addObserver(this)
        EventBus.getDefault().register(this)
        appController.fetch(forced = true)
    }

    /**
     * Adds one-off view actions to the model-changed callback: a toast-style message and a scroll
     * to a list position.
     */
    public interface Observer : ModelObserver<SellerPageViewModel> {
        fun showMessage(message: String)
        fun scrollToPosition(position: Int)
    }

    /**
     * Assigning an observer pushes the current state at once, so a view attached after the items
     * were built still renders them; assigning null only stops notifications.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            field?.onModelChanged(this)
        }

    /**
     * Every successful controller fetch, including the ones started by refresh, rebuilds the list
     * from a fresh setup list.
     */
    override fun onSuccessFetch(controller: AppController) {
        fetchSetupList()
    }

    /**
     * Delivered by the event bus; reloading the setup list picks up the rules as read when they
     * were accepted elsewhere.
     */
    @Subscribe
    fun onReadRules(event: ReadSellerRulesEvent) {
        fetchSetupList()
    }

    /**
     * The setup list is requested even for sellers, though only the non-seller path uses it. A
     * missing appInitData or user counts as not a seller. On failure listItems is left as it was
     * and the error goes to the browser.
     */
    private fun fetchSetupList() {
        coroutines += scope.launch {
            val result = repository.getSellerSetupList()
            result.onSuccess { list ->
                if (preferences.appInitData?.user?.isSeller ?: false) {
                    createSellerItems()
                } else {
                    createNotSellerItems(list)
                }
                // For sellers this fires while createSellerItems is still loading in its own
                // coroutine, so the observer first sees the previous list; createSellerItems
                // notifies again once it has filled the list.
                notifyChanged()
            }
            result.onFailure { error ->
                browser.handleError(error)
            }
        }
    }

    /**
     * Compact non-seller view: a title, the readiness text only when allowTurnOn is true, and one
     * action. The action decides at click time from the setupList captured here: with allowTurnOn
     * it asks the server to enable seller mode, otherwise it expands into the full list of
     * requirement steps.
     */
    private fun createNotSellerItems(setupList: SettingsSellerSetupList) {
        listItems.clear()
        listItems += TitleItem("My seller mode")

        if (setupList.allowTurnOn) {
            listItems += TextItem("You have completed all requirements to activate the seller mode.")
        }

        listItems += ActionItem("Activate seller mode") { view ->
            if (setupList.allowTurnOn) {
                enableSellerMode(true)
            } else {
                expandNotSellerItems(setupList)
            }
        }
    }

    /**
     * On success, refresh forces an app fetch whose onSuccessFetch rebuilds the whole list;
     * failures go to the browser and leave the list unchanged.
     */
    internal fun enableSellerMode(enable: Boolean) {
        coroutines += scope.launch {
            val result = repository.enableSellerMode(enable)
            result.onSuccess {
                refresh()
            }
            result.onFailure { error ->
                browser.handleError(error)
            }
        }
    }

    /**
     * Replaces the compact view with the requirement steps and notifies directly, with no new
     * request.
     */
    internal fun expandNotSellerItems(setupList: SettingsSellerSetupList) {
        listItems.clear()
        listItems += TitleItem("My seller mode")

        listItems += TextItem(
            "Before you can start selling at Marketly, you have to go through a verification process," +
                    " because we need to know who we are working with. Please complete all the steps below."
        )

        val boldTitle = "Marketly seller rules"

        listItems += SellerActionItem(
            "seller_rules",
            SpannableStringBuilder()
                .append("1. Read & accept ")
                .apply {
                    val start = length
                    append(boldTitle)
                    setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                browser.navigate("/settings/seller/rules", false)
                            }
                        },
                        start,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                },
            label = if (setupList.allowByReadRules) null else "I accept",
            isDone = if (!setupList.allowByReadRules) null else true
        ) { view ->
            readSellerSetupRules()
        }

        // The verification step is always added, with the price shown after a dollar sign; tapping
        // opens the verification page in an external browser.
        listItems += SellerActionItem(
            "verification",
            "2. Pass ID verification ($" + setupList.verificationPrice + ")",
            "Start",
        ) { view ->
            BrowsableUtil.openUrlDirectlyInBrowser(view.context, "https://marketly.example/settings/verification")
        }

        // The support step appears only when allowByBaned is false.
        if (!setupList.allowByBaned) {
            listItems += SellerActionItem(
                "ban",
                "There is a problem with your account",
                "Contact support"
            ) { view ->
                getNavigator(view)?.showSupportChat()
            }
        }

        notifyChanged()
    }

    /**
     * On success the rules item is changed in place instead of rebuilding, so the other steps keep
     * their state. If the list no longer holds an item with that uid, nothing is changed, but the
     * observer is still notified.
     */
    private fun readSellerSetupRules() {
        coroutines += scope.launch {
            val result = repository.readSellerSetupRules()
            result.onSuccess {
                (listItems
                    .firstOrNull { it is SellerActionItem && it.uid == "seller_rules" } as? SellerActionItem)
                    ?.apply {
                        isDone = true
                        label = null
                    }
                notifyChanged()
            }
            result.onFailure { error ->
                browser.handleError(error)
            }
        }
    }

    /**
     * Kept so saveAboutMeText can compare and update the text and show saved or validation state
     * without searching the list; replaced on each seller rebuild.
     */
    private var aboutMeItem: AboutMeItem? = null

    /**
     * The three loads run one after another, and getOrNull turns each failure into null, which
     * drops just that section instead of failing the page; a missing about-me gives no niches and
     * null text.
     */
    private fun createSellerItems() {
        coroutines += scope.launch {
            val aboutMe = repository.getSellerAboutMe().getOrNull()
            val autoAcceptList = repository.getSellerAutoAcceptList().getOrNull()
            val autoPmList = repository.getSellerAutoPmList().getOrNull()

            // Selected ids go into a hash set for the per-niche lookup; each niche's checkbox
            // saves that niche id as soon as it changes.
            val selectedAboutMeNiches = aboutMe?.nichesSelected?.toHashSet() ?: hashSetOf<Int>()
            val availableAboutMeNiches =
                aboutMe?.nichesAvailable?.map { niche ->
                    NicheItem(
                        niche,
                        selectedAboutMeNiches.contains(niche.id),
                        onCheckedChangeListener = { checked ->
                            saveAboutMeNiche(niche.id, checked)
                        }
                    )
                } ?: emptyList()


            listItems.clear()
            listItems += TitleItem("My profile")
            listItems += TextItem("Manage your offer description, images, FAQ, tags and other seller preferences right on your profile page.")
            listItems += ActionItem("Edit offer settings") { view ->
                val uidProfile = preferences.appInitData?.user?.uidProfile ?: ""
                getNavigator(view)?.navigate("/p/$uidProfile?editMode=true")
            }
            listItems += SpaceItem(32)
            aboutMeItem = AboutMeItem(
                availableAboutMeNiches,
                aboutMe?.aboutme,
                onTextChangedListener = ::saveAboutMeText
            )
            listItems += aboutMeItem!!

            //Auto pm
            autoPmList?.also { autoPmList ->
                listItems += TitleItem("Automatic PM to buyers")
                // Each auto-PM entry yields a checkbox and a text field that share the entry key
                // as uid; that shared uid is how onAutoPmCheckedChanged and onAutoPmTextSave find
                // the partner item. Keys other than the two known ones get a null title.
                autoPmList.items.forEach { item ->
                    val uid = item.key
                    listItems += CheckboxItem(
                        uid,
                        when (uid) {
                            "accepted" -> "You accepted the order"
                            "delivered" -> "You have 100% delivered an order"
                            else -> null
                        },

                        onCheckedChangeListener = ::onAutoPmCheckedChanged,
                        isChecked = item.isActive
                    )
                    // The text field is shown only while its entry is active.
                    listItems += TextFieldItem(uid, item.text, onSaveClickListener = ::onAutoPmTextSave).also {
                        it.isVisible = item.isActive
                    }
                }
                listItems += SpaceItem(32)
            }

            //Auto accept
            autoAcceptList?.items?.also { itemList ->
                listItems += TitleItem("Accept orders automatically")
                // Server keys are mapped to local uids here and mapped back in saveAutoAcceptItem.
                // An unknown key gets a null uid, title and hint, and the "all" key gets no hint.
                itemList.forEach { item ->
                    listItems += CheckboxItem(
                        when (item.key) {
                            "bought_ealier" -> "bought_early"
                            "same_link" -> "same_link_early"
                            "all" -> "all_orders"
                            else -> null
                        },
                        when (item.key) {
                            "bought_ealier" -> "The buyer successfully bought from you earlier"
                            "same_link" -> "You successfully sent traffic to the same link earlier"
                            "all" -> "All orders (if you have 99%+ success rate)"
                            else -> null
                        },
                        hint = when (item.key) {
                            "bought_ealier" -> "An order will be auto-accepted if the last solo ad from the same buyer" +
                                    " was successfully delivered and positively or neutrally rated (or rate time has expired)."
                            "same_link" -> "An order will be auto-accepted if the last solo ad from the same buyer to the same link" +
                                    " was successfully delivered and positively or neutrally rated (or rate time has expired).\n\n" +
                                    "If the last order from the same buyer to the same link was canceled/refunded/revoked, auto-accepting" +
                                    " will not work for the next order."

                            else -> null
                        },
                        item.value,
                        ::saveAutoAcceptItem
                    )
                }
                listItems += SpaceItem(32)
            }

            //Turn off seller
            listItems += TitleItem("My seller mode")
            listItems += TextItem("If you turn off your seller mode, you current orders will not be affected, but buyers won't" +
                    " be able to order from you and your profile will show only buyer ratings.")
            listItems += ActionItem("Turn off seller mode", uid = "turn_off") { view ->
                enableSellerMode(false)
            }
            listItems += SpaceItem(32)

            notifyChanged()

            // Runs once, on the first seller build after construction; when no ScrollableItem
            // matches, indexOfFirst returns -1 and scrolling is skipped, but the uid is still
            // cleared.
            scrollToUid?.also { uid ->
                val index = listItems.indexOfFirst { it is ScrollableItem && it.uid == uid }
                if (index != -1) {
                    (listItems[index] as ScrollableItem).animateView()
                    observer?.scrollToPosition(index)
                }
                scrollToUid = null
            }
        }
    }

    /**
     * Reverses the mapping made when the list was built, so the request uses the server key; a uid
     * with no mapping is sent as an empty string.
     */
    internal fun saveAutoAcceptItem(item: CheckboxItem) {
        coroutines += scope.launch {
            val uid = when(item.uid) {
                "bought_early" -> "bought_ealier"
                "same_link_early" -> "same_link"
                "all_orders" -> "all"
                else -> ""
            }
            val result = repository.saveSellerAutoAcceptItem(uid, item.isChecked)
            result.onSuccess {
                observer?.showMessage("Settings have been updated")
            }
            result.onFailure { error ->
                browser.handleError(error)
            }
        }
    }

    /**
     * Each niche toggle is saved immediately as its id plus checked state, with a confirmation on
     * success.
     */
    internal fun saveAboutMeNiche(id: Int, checked: Boolean) {
        coroutines += scope.launch {
            val result = repository.saveSellerAboutMe(id, checked)
            result.onSuccess {
                observer?.showMessage("Changes have been saved")
            }
            result.onFailure { error ->
                browser.handleError(error)
            }
        }
    }

    /**
     * The item text is updated before the request, so a repeated call with the same text, even
     * while the request is running, sends nothing. Validation errors are shown on the item itself;
     * other errors go to the browser.
     */
    internal fun saveAboutMeText(aboutMeText: String) {
        if (aboutMeItem?.text != aboutMeText) {
            aboutMeItem?.text = aboutMeText

            coroutines += scope.launch {
                val result = repository.saveSellerAboutMe(aboutMeText)
                result.onSuccess {
                    aboutMeItem?.setSaved()
                }
                result.onFailure {error ->
                    val handler = ApiErrorHandler(error)
                    if (handler.isValidationError) {
                        aboutMeItem?.showValidationError(handler.message)
                    } else {
                        browser.handleError(error)
                    }
                }
            }
        }
    }

    /**
     * The text field is visible only while its checkbox is checked. Unchecking always saves;
     * checking saves only when text is present, so enabling with empty text waits until
     * onAutoPmTextSave.
     */
    internal fun onAutoPmCheckedChanged(item: CheckboxItem) {
        (listItems
            .firstOrNull { it is TextFieldItem && it.uid == item.uid } as? TextFieldItem)
            ?.also { textItem ->
                textItem.isVisible = item.isChecked

                if (!item.isChecked || !textItem.text.isNullOrEmpty()) {
                    saveAutoPmItem(item, textItem)
                }
            }
    }

    /**
     * Saving the text sends it together with the current state of the checkbox with the same uid;
     * without such a checkbox nothing is saved.
     */
    internal fun onAutoPmTextSave(item: TextFieldItem) {
        (listItems
            .firstOrNull { it is CheckboxItem && it.uid == item.uid } as? CheckboxItem)
            ?.also { checkboxItem ->
                saveAutoPmItem(checkboxItem, item)
            }
    }

    /**
     * Values are read before launching, so the request carries the state at call time; a null uid
     * or text is sent as an empty string.
     */
    private fun saveAutoPmItem(checkboxItem: CheckboxItem, textFieldItem: TextFieldItem) {
        val checked = checkboxItem.isChecked
        val uid = checkboxItem.uid ?: ""
        val text = textFieldItem.text ?: ""

        coroutines += scope.launch {
            val result = repository.saveSellerAutoPmItem(uid, checked, text)
            result.onSuccess {
                observer?.showMessage("Settings have been updated")
            }
            result.onFailure { error ->
                val handler = ApiErrorHandler(error)
                if (handler.isValidationError) {
                    textFieldItem.showValidationError(handler.message)
                } else {
                    browser.handleError(error)
                }
            }
        }
    }

    /**
     * Returns null when the view's context does not implement SettingsNavigator, and the callers
     * then do nothing.
     */
    internal fun getNavigator(view: View): SettingsNavigator? {
        return view.context as? SettingsNavigator
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    /**
     * Tracked coroutines are cleared before the new forced fetch; the list is then rebuilt through
     * onSuccessFetch.
     */
    override fun refresh() {
        coroutines.clear()
        appController.fetch(forced = true)
    }

    /**
     * Undoes the registrations made in init; without this the controller and the event bus keep
     * calling this model after the page is gone.
     */
    override fun dispose() {
        coroutines.clear()
        appController.removeObserver(this)
        EventBus.getDefault().unregister(this)
    }

}
