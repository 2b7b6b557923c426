/*
 * Drives the settings, help, attentions, push settings and avatar screens under Robolectric
 * against the stub server, with one seeded user signed in before each test. Each test builds an
 * activity from an Intent, most of them through settings(tab), whose link extra names the tab. It
 * acts as a person would, with clicks, taps and typed text, and then waits until the stub server's
 * tables or the user object me show the stored result. The view helpers build on each other: views
 * flattens a view tree, and rows lays out the top page's list so that all its rows exist. texts
 * and shown find drawn labels in those rows, and seen scrolls the list until a view lies wholly
 * inside it. Lookups that depend on loading are wrapped in waitFor, and the tests then use the
 * non-null value it hands back.
 */
package com.ixnotor.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dralalia.attentions.AttentionsFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnotor.core.AppController
import com.ixnotor.core.page_browser.UdPageRendererLayout
import com.ixnotor.core.ui.UdCheckbox
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.help.HelpFragment
import com.ixnotor.settings.tabs.general.UdTextInputField
import com.ixnotor.settings.tech_features.TechFeaturesFragment
import com.ixnotor.stub.StubServer
import com.ixnotor.test.AppTestSupport
import com.ixnotor.test.tap
import com.ixnotor.test.waitFor
import com.ixnotor.udimiapp.new_api.attentions.AttentionsActivity
import com.ixnotor.udimiapp.new_api.chat.ChatActivity
import com.ixnotor.udimiapp.new_api.help.HelpActivity
import com.ixnotor.udimiapp.new_api.settings.SettingsActivity
import com.ixnotor.udimiapp.settings.ActivityPushSettings
import com.ixnotor.udimiapp.settings.ActivitySetupPicture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/**
 * Robolectric runs each test in a simulated Android runtime, so activities, dialogs and views are
 * built and laid out without a device.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Set from t in setUp; rows added to its tables before an activity is built are what that
     * activity loads.
     */
    private lateinit var s: StubServer
    /**
     * asJsonObject throws IllegalStateException when the text parses to an array or a primitive,
     * so every seed literal must be a JSON object.
     */
    private fun json(t: String): JsonObject = JsonParser.parseString(t).asJsonObject
    /**
     * The signed-in user, id 1; rows seeded with user_id 1 are this user's own, and the tests read
     * stored changes back from this object's fields (fullname, email, password, privacy,
     * notifications and so on). Its password is the one that the email, password and phone flows
     * type as the current password.
     */
    private val me = json("""{"id":1,"uid":"u1","uid_profile":"ann","fullname":"Ann","email":"ann@x.io","password":"secret1","has_password":true}""")

    /**
     * Created anew in every setUp and stopped in tearDown, so no server state carries over from
     * one test to the next.
     */
    private lateinit var t: AppTestSupport

    @Before
    fun setUp() {
        // The support is created first because the server, its tables and signIn all come from it.
        t = AppTestSupport()
        s = t.server
        // The user row goes into the users table before signIn, so each test starts signed in as
        // id 1 with a matching stored user.
        s.table("users").add(me)
        t.signIn(me)
    }

    /**
     * Runs after every test, including failed ones, so the next setUp starts a fresh support.
     */
    @After
    fun tearDown() = t.stop()

    /**
     * The application's default shared preferences: techFeaturesSetsApiUrl reads new_api_url from
     * them, and the old-API tests write id and api_url into them before building their screens.
     */
    private fun prefs() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * Depth-first, pre-order flattening of every descendant of g, without g itself: each child is
     * followed by its own descendants. For example, g with children A (holding A1) and B gives [A,
     * A1, B].
     */
    private fun views(g: ViewGroup): List<View> = (0 until g.childCount).map { g.getChildAt(it) }.flatMap { listOf(it) + ((it as? ViewGroup)?.let(::views) ?: emptyList()) }
    /**
     * Keeps the views of the reified type T from views(this); the receiver itself is never
     * included, even when it is a T.
     */
    private inline fun <reified T : View> ViewGroup.all(): List<T> = views(this).filterIsInstance<T>()

    /**
     * setup() takes the activity through create, start and resume; the tab part of the link, such
     * as general, privacy or verification/phone, picks the page that opens.
     */
    private fun settings(tab: String): FragmentActivity = Robolectric.buildActivity(SettingsActivity::class.java,
        Intent().putExtra("link", "https://site.example/settings/$tab")).setup().get()

    /** The rows that the settings tab page on top draws, laid out tall enough for the whole tab. */
    private fun rows(a: Activity): List<View> {
        // The renderer's last child is taken as the page on top, so a page opened later hides the
        // earlier ones from these lookups.
        val page = a.findViewById<UdPageRendererLayout>(R.id.pageRenderer).let { it.getChildAt(it.childCount - 1) as ViewGroup }
        val list = page.all<RecyclerView>().first()
        // A RecyclerView creates child views only for rows that fit its height, so a 480 by 8000
        // pixel EXACTLY measure makes it create a view for every row of a tab.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        // Layout must follow measure for the children to be attached and positioned; without it,
        // childCount could still show the rows of an earlier pass.
        list.layout(0, 0, 480, 8000)
        // The children in their laid-out order; these are row views, not adapter positions.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Takes the TextViews inside each row, plus any row that is itself a TextView (all() skips the
     * receiver), and keeps only those whose whole ancestor chain is visible.
     */
    private fun texts(a: Activity) = rows(a).flatMap { (it as? ViewGroup)?.all<TextView>().orEmpty() + listOfNotNull(it as? TextView) }.filter { it.isShown }

    /** The drawn button, label or checkbox of the tab on top that shows [text]. */
    private fun shown(a: Activity, text: String) = waitFor { texts(a).firstOrNull { it.text.toString() == text } }

    /**
     * Casts the view found for label, so it throws ClassCastException when that text belongs to a
     * plain TextView rather than a UdCheckbox.
     */
    private fun box(a: Activity, label: String) = shown(a, label) as UdCheckbox

    /** The first shown view of the tab on top that [which] picks, once its list, scrolled down as a person would, shows it whole. */
    private fun <V : View> seen(a: Activity, which: (View) -> V?): V {
        // The same top-page list that rows uses, but it is not forced tall here: only views inside
        // its real height count as seen.
        val list = a.findViewById<UdPageRendererLayout>(R.id.pageRenderer).let { it.getChildAt(it.childCount - 1) as ViewGroup }.all<RecyclerView>().first()
        // The window y of a view's bottom edge: the top from getLocationInWindow plus the height.
        // It compares the picked view with the list's own bottom.
        val bottom = { v: View -> IntArray(2).also(v::getLocationInWindow)[1] + v.height }
        // Asks for a layout pass, so the first try sees rows laid out for the current content.
        list.requestLayout()
        // On each try, finds the first shown view that which picks. If there is none, or its
        // bottom is below the list's bottom, it scrolls 150 px and yields null, so waitFor tries
        // again. For example, with the list's bottom at 800 and the view's at 920, one scroll
        // brings the view to 770, and it is returned.
        return waitFor { views(list).firstNotNullOfOrNull { v -> which(v)?.takeIf { it.isShown } }.also { if (it == null || bottom(it) > bottom(list)) list.scrollBy(0, 150) }?.takeIf { bottom(it) <= bottom(list) } }
    }

    /**
     * Matches the TextView's whole text exactly, not a part of it.
     */
    private fun seen(a: Activity, text: String) = seen(a) { (it as? TextView)?.takeIf { t -> t.text.toString() == text } }

    /**
     * Looks up the latest dialog afresh on each call, so a step that follows a changed or newly
     * opened dialog never works on a stale view.
     */
    private fun dialogView() = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView as ViewGroup }

    /** The value that the drawn row labelled [label] shows. */
    private fun value(a: Activity, label: String) = rows(a).first { it.findViewById<TextView>(R.id.label)?.text?.toString() == label }.findViewById<TextView>(R.id.value).text.toString()

    /** Taps the action button of the drawn row labelled [label]. */
    private fun change(a: Activity, label: String) =
        waitFor { rows(a).firstOrNull { it.findViewById<TextView>(R.id.label)?.text?.toString() == label } }.findViewById<View>(R.id.actionButton).performClick()

    /**
     * Name change: the dialog's save must update the stored user, redraw the row and write an
     * action-log entry.
     */
    @Test
    fun changeNameIsStoredAndShownAgain() {
        val a = settings("general")
        // ifEmpty turns a still-blank value into null, so the check waits for the loaded name
        // instead of comparing an empty row.
        assertEquals("Ann", waitFor { value(a, "My name").ifEmpty { null } })
        change(a, "My name")
        val d = dialogView()
        d.findViewById<EditText>(R.id.text).setText("Ann Lee")
        d.findViewById<View>(R.id.btnSave).performClick()
        // Waits until the saved name reaches the user object before the row is checked.
        waitFor { me["fullname"].asString == "Ann Lee" }
        // The takeIf keeps waiting while the row still shows the old name, because the redraw may
        // come after the save.
        assertEquals("Ann Lee", waitFor { value(a, "My name").takeIf { it == "Ann Lee" } })
        // The action log must hold an entry with exactly this description, built from the new
        // name.
        assertTrue(s.table("action_log").any { it["description"].asString == "Name changed to Ann Lee" })
    }

    @Test
    fun searchPicksSettingOnItsTab() {
        // Without a link extra, the activity opens its root list of sections rather than a tab.
        val a = Robolectric.buildActivity(SettingsActivity::class.java, Intent()).setup().get()
        // The list counts as loaded once it shows a Privacy entry; until then, typing into the
        // search field could be lost.
        val list = waitFor { a.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.all<android.widget.TextView>().any { it.text == "Privacy" } } }
        list.findViewById<EditText>(R.id.searchField).setText("favorite")
        // The click goes to the matching text's parent, the row view that takes the tap.
        waitFor { list.all<android.widget.TextView>().first { it.text.contains("Show my favorite sellers") } }.let { (it.parent as View).performClick() }
        // box waits until the checkbox is drawn on the tab that the search result opened.
        box(a, "Show my favorite sellers on my profile")
        // The tab layout's selected id must equal 5 once that tab is open.
        assertEquals(5, a.findViewById<com.ixnotor.core.ui.UdTabLayout>(R.id.tabLayout).selectedTabId)
    }

    @Test
    fun actionLogListsMyActions() {
        // A row of another user, user 2; it must not be listed.
        s.table("action_log").add(json("""{"user_id":2,"dta":"2026-01-02T10:00:00Z","description":"Not mine"}"""))
        s.table("action_log").add(json("""{"user_id":1,"dta":"2026-01-02T10:00:00Z","description":"Password changed"}"""))
        val a = settings("actionlog")
        // The list must be exactly the one own entry; takeIf waits until the rows have loaded, and
        // mapNotNull skips rows without a description view.
        assertEquals(listOf("Password changed"), waitFor { rows(a).mapNotNull { it.findViewById<TextView>(R.id.description)?.text?.toString() }.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun changeEmailNeedsPasswordAndCode() {
        // Email change runs in three stages in one dialog: the new address, the current password,
        // then the code.
        val a = settings("general")
        change(a, "My email")
        dialogView().findViewById<EditText>(R.id.email).setText("ann@new.io")
        // Submitting the address switches the same dialog to its password stage; dialogView is
        // looked up again on each step.
        dialogView().findViewById<View>(R.id.btnSubmitEmail).performClick()
        waitFor { dialogView().findViewById<View>(R.id.confirmPasswordLayout).isShown }
        dialogView().findViewById<UdTextInputField>(R.id.passwordInputField).setText("secret1")
        dialogView().findViewById<View>(R.id.btnSubmitPassword).performClick()
        // The code is read from the stub's identity_codes table, where the flow stored it, just as
        // a person would read it from their mail.
        val code = waitFor { s.table("identity_codes").firstOrNull()?.get("code") }.asString
        waitFor { dialogView().findViewById<View>(R.id.verifyLayout).isShown }
        // No button is pressed after the code: the wait below shows that setting the text alone
        // makes the change stored.
        dialogView().findViewById<UdTextInputField>(R.id.verifyCode).setText(code)
        waitFor { me["email"].asString == "ann@new.io" }
    }

    @Test
    fun profileLinkAndPasswordRules() {
        // A second user already owns the bob profile link, so Ann's attempt to take it must fail.
        s.table("users").add(json("""{"id":2,"uid_profile":"bob"}"""))
        val a = settings("general")
        change(a, "My profile link")
        dialogView().all<EditText>().first().setText("bob")
        dialogView().findViewById<View>(R.id.btnSave).performClick()
        // The error stays in the dialog, and the stored link remains ann.
        waitFor { dialogView().all<android.widget.TextView>().any { it.text.contains("already taken") } }
        assertEquals("ann", me["uid_profile"].asString)
        // The dialog is dismissed, so dialogView cannot return it for the password change.
        ShadowDialog.getLatestDialog().dismiss()
        change(a, "Password")
        // The three edit texts in order: current password, new password and its repeat.
        val fields = dialogView().all<EditText>()
        listOf("wrong1", "newpass1", "newpass1").forEachIndexed { i, t -> fields[i].setText(t) }
        dialogView().findViewById<View>(R.id.btnSubmit).performClick()
        // A wrong current password leaves the dialog open with an error, so the same fields can be
        // edited again.
        waitFor { dialogView().all<android.widget.TextView>().any { it.text.contains("Wrong current password") } }
        // Only the current-password field is corrected; the new password and its repeat keep their
        // values.
        fields[0].setText("secret1")
        dialogView().findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { me["password"].asString == "newpass1" }
    }

    @Test
    fun privacyAndNotificationChoicesAreStored() {
        // One notification group with a single child; the child's sname new_order is the key
        // stored under notifications.
        s.table("notification_types").add(json("""{"id":1,"name":"Orders","child":[{"id":11,"name":"New order","sname":"new_order"}]}"""))
        var a = settings("privacy")
        val buy = box(a, "Show my name on Ixnotor news when I buy a solo")
        // The box starts checked, and one click stores privacy_hide_news_buy as true, so the
        // checked state means the name is shown.
        assertTrue(buy.isChecked)
        buy.performClick()
        waitFor { me.getAsJsonObject("privacy")["privacy_hide_news_buy"].asBoolean }
        a = settings("notifications")
        val order = box(a, "New order")
        order.performClick()
        // The choice is stored as the presence of the new_order key in the user's notifications.
        waitFor { me.getAsJsonObject("notifications").has("new_order") }
        // A fresh activity reloads the tab from the server, so the compared state comes from
        // storage, not from the old view.
        a = settings("notifications")
        assertEquals(order.isChecked, box(a, "New order").isChecked)
    }

    @Test
    fun privacyChangeSurvivesAnImmediatePullToRefresh() {
        val a = settings("privacy")
        val buy = box(a, "Show my name on Ixnotor news when I buy a solo")
        // Walks up the parents from the checkbox to the nearest SwipeRefreshLayout, the one that a
        // pull on this tab would trigger.
        val pull = generateSequence(buy.parent) { it.parent }.filterIsInstance<SwipeRefreshLayout>().first()
        // The refresh listener is read by reflection from the private mListener field, so
        // onRefresh can run just as a pull would. That field name belongs to the library's
        // internals.
        val onPull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener
        // The stub answers one call at a time: a slow call holds the save's answer back until the pull is done.
        val (busy, done) = CountDownLatch(1) to CountDownLatch(1)
        // The handler counts busy down and then blocks until done is counted down, holding the
        // stub inside this call.
        s.route("GET", "slow", { busy.countDown(); done.await(); "" })
        // A background thread makes the blocking call, so the test thread can go on tapping.
        thread { URL(s.url() + "slow").readText() }
        // Waits until the stub is inside the slow handler before the tap, so the save's request is
        // sure to queue behind it.
        busy.await()
        // The tap and the refresh both happen while the stub is held; finally releases it even if
        // either throws, so the server is never left blocked.
        try { buy.tap(); onPull.onRefresh() } finally { done.countDown() }
        // The refresh must not undo the tap: the stored flag ends up true.
        waitFor { me.getAsJsonObject("privacy")["privacy_hide_news_buy"].asBoolean }
        // The success message is searched for in the whole window, because it is not drawn inside
        // the tab's rows.
        waitFor { (a.window.decorView as ViewGroup).all<TextView>().any { it.text.toString() == "Privacy settings have been updated" } }
    }

    @Test
    fun sellerPageNeedsRulesAndVerification() {
        // The rules text that the rules page must show.
        s.table("seller_rules").add(json("""{"text":"Deliver what you sell."}"""))
        val a = settings("seller")
        // Activating seller mode shows the steps that still need to be done.
        shown(a, "Activate seller mode").performClick()
        // each step's button lies under its step's text
        for ((step, button) in listOf("1. Read & accept Marketly seller rules" to "I accept", "2. Pass ID verification (\$5.00)" to "Start"))
            // The button and its step text must share a parent, because top and bottom are
            // relative to the parent and are only comparable within it.
            assertTrue(shown(a, step).let { t -> shown(a, button).let { it.parent === t.parent && it.top >= t.bottom } })
        shown(a, "I accept").performClick()
        // Accepting the rules stores read_seller_rules on the user.
        waitFor { me["read_seller_rules"]?.asBoolean }
        // The rules page opened from its own link shows the seeded text.
        val rules = Robolectric.buildActivity(SettingsActivity::class.java, Intent().putExtra("link", "https://site.example/settings/seller/rules")).setup().get()
        waitFor { rules.window.decorView.let { it as ViewGroup }.all<android.widget.TextView>().any { it.text.contains("Deliver what you sell") } }
    }

    @Test
    fun sellerRulesPageShowsTheRulesAndAcceptStoresThem() {
        s.table("seller_rules").add(json("""{"text":"Deliver what you sell."}"""))
        val rules = Robolectric.buildActivity(SettingsActivity::class.java, Intent().putExtra("link", "https://site.example/settings/seller/rules")).setup().get()
        // Waits for the rules text view itself to be shown with the seeded text, not only for the
        // text to be present.
        waitFor { rules.findViewById<TextView>(R.id.text)?.takeIf { it.isShown && it.text.contains("Deliver what you sell") } }
        rules.findViewById<View>(R.id.btnRead).tap()
        waitFor { me["read_seller_rules"]?.asBoolean }
    }

    /** As at the app's start, the init data is fetched before a screen opens. */
    private fun <T> init(what: (com.ixnotor.data.app.data_source.model.AppInit) -> T?): T {
        // Asks the AppController from the Koin container to fetch the init data anew, so that data
        // reflects changes made to the seeded rows.
        GlobalContext.get().get<AppController>().fetch(true)
        // Waits until the stored init data exists and what returns a non-null value from it, then
        // returns that value.
        return waitFor { GlobalContext.get().get<AppPreferences>().getAppInitData()?.let(what) }
    }

    @Test
    fun newSellerGetsTheAutoPmAndAutoAcceptSwitches() {
        // The user is made a seller before init, so the fetched init data already marks the user
        // as a seller when the tab opens.
        me.addProperty("is_seller", true)
        init { it.user?.isSeller }
        val a = settings("seller")
        val all = box(a, "All orders (if you have 99%+ success rate)")
        // The tab must list all four triggers for automatic messages.
        assertTrue(texts(a).map { it.text.toString() }.containsAll(listOf("You accepted the order", "You have 100% delivered an order",
            "The buyer successfully bought from you earlier", "You successfully sent traffic to the same link earlier")))
        all.performClick()
        // The All orders box is stored as auto_accept.all on the user.
        waitFor { me.getAsJsonObject("auto_accept")?.get("all")?.asBoolean }
        // seen scrolls the list until the trigger is whole, as these rows may lie below the
        // visible part.
        seen(a, "You accepted the order").tap()
        seen(a) { it.takeIf { v -> v.id == R.id.field } as? EditText }.setText("Thanks for the order")
        seen(a) { it.takeIf { v -> v.id == R.id.btnSave } }.tap()
        // Saving the message for the accepted trigger stores it as active under auto_pm.accepted.
        waitFor { me.getAsJsonObject("auto_pm")?.getAsJsonObject("accepted")?.get("is_active")?.asBoolean }
    }

    @Test
    fun sellerModeTurnsOnAndAboutMeIsStored() {
        // The user starts with the rules read and the name verified, and the niche list holds one
        // entry, Crypto with id 3.
        me.addProperty("read_seller_rules", true)
        me.addProperty("is_verified_fullname", true)
        s.table("niches").add(json("""{"id":3,"name":"Crypto"}"""))
        val a = settings("seller")
        shown(a, "Activate seller mode").tap()
        // The activate tap stores is_seller on the user.
        waitFor { me["is_seller"]?.asBoolean }
        seen(a, "Crypto").tap()
        // The picked niche is stored as an array of niche ids, here just [3].
        waitFor { me["niches_selected"]?.asJsonArray?.map { it.asInt } == listOf(3) }
        seen(a) { it.takeIf { v -> v.id == R.id.text } as? EditText }.setText("Lists that buy")
        // The about-me text is stored once typed; no save button is pressed.
        waitFor { me["aboutme"]?.asString == "Lists that buy" }
    }

    @Test
    fun dangerZoneStaysCollapsedWhenReopened() {
        // Collapsing the danger zone on the general tab writes a client setting.
        seen(settings("general"), "Collapse").tap()
        // Stored as the client setting dangerZoneExpanded with the value false.
        waitFor { s.table("client_settings").any { it["name"].asString == "dangerZoneExpanded" && !it["value"].asBoolean } }
        // A second, fresh activity must offer Expand, so the collapsed state is read back from
        // storage.
        seen(settings("general"), "Expand")
    }

    @Test
    fun helpCentreContactSupportOpensTheSupportChat() {
        // A user marked as the support bot, with uid u9.
        s.table("users").add(json("""{"id":9,"uid":"u9","uid_profile":"support","fullname":"Support","is_support_bot":true}"""))
        // Waits until the init data names a support account before the help screen opens.
        init { it.chatBotSupportAccount }
        val a = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        // The help fragment's root view is the page renderer that holds its pages.
        val renderer = waitFor { a.supportFragmentManager.fragments.filterIsInstance<HelpFragment>().first().view as UdPageRendererLayout }
        waitFor { renderer.findViewById<View>(R.id.btnContactSupport) }.performClick()
        // Contact support starts an activity, which the shadow records instead of launching.
        val chat = waitFor { shadowOf(a).nextStartedActivity }
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The chat is opened for the support account's uid.
        assertEquals("u9", chat.getStringExtra("uid"))
    }

    @Test
    fun techFeaturesSetsApiUrl() {
        // The cast gives access to showTechFeaturesScreen, which the test calls directly.
        val a = settings("general") as SettingsActivity
        a.showTechFeaturesScreen()
        val f = waitFor { a.supportFragmentManager.fragments.filterIsInstance<TechFeaturesFragment>().first().view }
        // single throws unless the admin layout holds exactly one TextView.
        assertTrue(f.findViewById<ViewGroup>(R.id.adminLayout).all<TextView>().single().text == "Administration")
        f.findViewById<View>(R.id.apiUrlLayout).tap()
        dialogView().findViewById<EditText>(R.id.link).setText("not a url")
        dialogView().findViewById<View>(R.id.btnSubmit).performClick()
        // Text that is not a URL leaves the stored API URL at the stub server's own address.
        assertEquals(s.url(), prefs().getString("new_api_url", null))
        // A valid URL without a trailing slash; the stored value gains one.
        dialogView().findViewById<EditText>(R.id.link).setText("http://127.0.0.1:9/x")
        // The app restarts its process on a new URL: the exit is refused here.
        System.setSecurityManager(object : SecurityManager() {
            // Permission checks other than exit are allowed, so the rest of the code runs as
            // before.
            override fun checkPermission(p: java.security.Permission) {}
            // Turns the process exit into a thrown exception, so the test's process keeps running.
            override fun checkExit(status: Int) = throw SecurityException("restart")
        })
        // runCatching swallows the exception from the refused exit; finally removes the manager so
        // later tests are not affected.
        try { runCatching { dialogView().findViewById<View>(R.id.btnSubmit).performClick() } } finally { System.setSecurityManager(null) }
        // Stored with a slash appended to the typed URL.
        waitFor { prefs().getString("new_api_url", null) == "http://127.0.0.1:9/x/" }
    }

    @Test
    fun phoneIsVerifiedBySmsCode() {
        // The phone verification page, opened straight from its link.
        val a = settings("verification/phone")
        waitFor { a.findViewById<View>(R.id.enterPhoneLayout).isShown }
        a.findViewById<EditText>(R.id.etCode).setText("44")
        // The space in the typed number is not kept: the stored number is 7700900123.
        a.findViewById<EditText>(R.id.etNumber).setText("7700 900123")
        a.findViewById<View>(R.id.btnContinuePhone).performClick()
        // Continuing asks for the current password on the same page.
        waitFor { a.findViewById<View>(R.id.confirmPasswordLayout).isShown }
        a.findViewById<UdTextInputField>(R.id.passwordInputField).setText("secret1")
        a.findViewById<View>(R.id.btnSubmitPassword).performClick()
        // The SMS code is read from the stub's identity_codes table.
        val code = waitFor { s.table("identity_codes").firstOrNull()?.get("code") }.asString
        waitFor { a.findViewById<View>(R.id.verifyLayout).isShown }
        // As with the email, setting the code text alone completes the verification.
        a.findViewById<UdTextInputField>(R.id.verifyCode).setText(code)
        waitFor { me["is_ver_phone"].asBoolean }
        assertEquals("7700900123", me["phone_number"].asString)
    }

    @Test
    fun paidIdVerificationStartsVeriffSession() {
        // A successful payment row for user 1, seeded before the page opens.
        s.table("payments").add(json("""{"hash":"p9","user_id":1,"product":"veriff","status":"success"}"""))
        val a = settings("verification")
        shown(a, "Start").performClick()
        // Start stores a session on the user; its session_uuid identifies it in the page URL and
        // in the reference text.
        val id = waitFor { me["veriff_session"] }.asJsonObject["session_uuid"].asString
        // The started intent must be a view intent whose data is the session page built from that
        // uuid.
        assertEquals("https://magic.veriff.me/v/$id", waitFor { shadowOf(a).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_VIEW } }.dataString)
        // The server tells the app of the new status (a Pusher event); the page reloads it.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.ixnotor.data.events.VeriffStatusChangedEvent())
        // The reloaded page shows the session id as its reference.
        waitFor { texts(a).any { it.text.contains("reference ID: $id") } }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun oldSettingsLoadsMyProfile() {
        // commit writes the id at once, before the old settings screen is built.
        prefs().edit().putString("id", "1").commit()
        val a = Robolectric.buildActivity(com.ixnotor.udimiapp.settings.ActivitySettings::class.java).setup().get()
        // A non-Prime profile from the server adds the Prime row.
        waitFor { a.findViewById<RecyclerView>(com.ixnotor.udimiapp.R.id.listSettings).childCount == 5 }
    }

    @Test
    fun pushSettingsSwitchIsStored() {
        // One push type with id 5; its switch is stored under that id as a string key.
        s.table("push_types").add(json("""{"id":5,"name":"New messages"}"""))
        val a = Robolectric.buildActivity(ActivityPushSettings::class.java).setup().get()
        val sw = waitFor { a.findViewById<ViewGroup>(android.R.id.content).all<SwitchCompat>().firstOrNull() }
        // The switch starts on, and one click stores it as false.
        assertTrue(sw.isChecked)
        sw.performClick()
        waitFor { me.getAsJsonObject("push")["5"]?.asBoolean == false }
    }

    @Test
    fun avatarUploadIsStored() {
        // A temp PNG file of 4 by 4 pixels, given to the screen as the picked picture.
        val f = java.io.File.createTempFile("pic", ".png")
        f.outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // Points the old API at the stub server's api/ path before the screen is built.
        prefs().edit().putString("api_url", s.url() + "api/").commit()
        val a = Robolectric.buildActivity(ActivitySetupPicture::class.java, Intent().putExtra("DataType", "Uri")
            .putExtra("Data", android.net.Uri.fromFile(f).toString())).setup().get()
        // textViewSet sends the picture, after which the screen finishes with its result.
        a.findViewById<View>(com.ixnotor.udimiapp.R.id.textViewSet).tap()
        waitFor { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // The avatar is stored as a base64 JPEG data URL, though the picked file is a PNG.
        assertTrue(me["avatar"].asString.startsWith("data:image/jpeg;base64,"))
    }

    @Test
    fun attentionDebtIsPaid() {
        // A debt attention for user 1, with its amount held as the string 7.50.
        s.table("attentions").add(json("""{"user_id":1,"type":"debt","title":"Debt","description":"Pay it","params":{"debt_amount":"7.50"}}"""))
        val a = Robolectric.buildActivity(AttentionsActivity::class.java).setup().get()
        val frag = waitFor { a.supportFragmentManager.fragments.filterIsInstance<AttentionsFragment>().first().view as ViewGroup }
        // The button is matched by its leading words; the rest of its text is not checked.
        val btn = waitFor { frag.all<android.widget.Button>().first { it.text.startsWith("Pay the debt") } }
        btn.performClick()
        // The payment must be for the debt product, for the same amount, and with a completion URL
        // that is not JSON null.
        waitFor { s.table("payments").any { it["product"].asString == "debt" && it["total_amount"].asString == "7.50" && !it["complete_url"].isJsonNull } }
    }

    @Test
    fun helpCentreBrowseReadAndSearch() {
        // A category and two pages in it, linked through the pages' cat matching the category's
        // plink.
        s.table("help_categories").add(json("""{"name":"Buying","plink":"buying","description":"How to buy"}"""))
        s.table("help_pages").add(json("""{"id":1,"cat":"buying","plink":"first-order","name":"Your first order","html_content":"<p>Pick a seller and pay.</p>"}"""))
        s.table("help_pages").add(json("""{"id":2,"cat":"buying","plink":"refunds","name":"Refunds","html_content":"<p>Money back rules.</p>"}"""))
        val a = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val renderer = waitFor { a.supportFragmentManager.fragments.filterIsInstance<HelpFragment>().first().view as UdPageRendererLayout }
        waitFor { renderer.all<android.widget.TextView>().any { it.text == "Buying" } }
        // The click goes to the title's parent, the category row.
        renderer.all<android.widget.TextView>().first { it.text == "Buying" }.let { (it.parent as View).performClick() }
        // The category page opens as a new last child of the renderer and lists its pages.
        waitFor { renderer.getChildAt(renderer.childCount - 1).let { it as ViewGroup }.all<android.widget.TextView>().any { it.text == "Refunds" } }
        (renderer.getChildAt(renderer.childCount - 1) as ViewGroup).all<android.widget.TextView>().first { it.text == "Refunds" }.performClick()
        // The open article is known by its pageTitle view reading Refunds.
        waitFor { (renderer.getChildAt(renderer.childCount - 1) as ViewGroup).all<android.widget.TextView>().any { it.text == "Refunds" && it.id == R.id.pageTitle } }
    }

    @Test
    fun helpSearchListsMatchingArticles() {
        s.table("help_pages").add(json("""{"id":2,"plink":"refunds","name":"Refunds","html_content":"<p>Money back rules.</p>"}"""))
        s.table("help_pages").add(json("""{"id":3,"plink":"tips","name":"Tips","html_content":"<p>Write well.</p>"}"""))
        // The help link carries the query money in its q parameter.
        val a = Robolectric.buildActivity(HelpActivity::class.java, Intent().putExtra("link", "https://helpdesk.example/help/?q=money")).setup().get()
        val renderer = waitFor { a.supportFragmentManager.fragments.filterIsInstance<HelpFragment>().first().view as UdPageRendererLayout }
        val titles = waitFor { renderer.all<android.widget.TextView>().filter { it.id == R.id.title }.map { it.text.toString() }.takeIf { it.isNotEmpty() } }
        // Only the Refunds page is listed for this query.
        assertEquals(listOf("Refunds"), titles)
        // The query is also recorded in help_keywords.
        assertEquals("money", waitFor { s.table("help_keywords").firstOrNull() }["keyword"].asString)
        (renderer.all<TextView>().first { it.id == R.id.title }.parent as View).tap()
        // Tapping the result opens the article as the renderer's last page.
        waitFor { (renderer.getChildAt(renderer.childCount - 1) as ViewGroup).all<TextView>().any { it.text == "Refunds" && it.id == R.id.pageTitle } }
    }
}
