/*
 * Robolectric tests of the app shell, each one with a fresh AppTestSupport that setUp creates and
 * tearDown stops. Most tests sign a user in, build HomeActivity through home(), and then drive it
 * by posting EventBus events, following links through the Koin LinkNavigator, clicking views or
 * seeding server tables. Results are read from the next intent Robolectric recorded for a screen,
 * from the preferences, from the controller's attentions or from rows the app wrote to the server
 * tables. Main-looper work is drained with idle() or idleFor(), and results that come later are
 * read through waitFor.
 */
package com.ixnotor.udimiapp

import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import com.ixnotor.auth.AuthActivity
import com.ixnotor.core.LinkNavigator
import com.ixnotor.data.events.RedirectHome
import com.ixnotor.data.events.RedirectLogin
import com.ixnotor.data.events.RedirectMaintenance
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.test.AppTestSupport
import com.ixnotor.test.waitFor
import com.ixnotor.udimiapp.maintenance.ActivityMaintenance
import com.ixnotor.udimiapp.money.ActivityMoney
import com.ixnotor.udimiapp.navigation.list.NavigationMenuAdapter
import com.ixnotor.udimiapp.search.ActivitySearch
import com.ixnotor.udimiapp.new_api.affiliates.AffiliatesActivity
import com.ixnotor.udimiapp.new_api.chat.ChatActivity
import com.ixnotor.udimiapp.new_api.search.SearchActivity
import com.ixnotor.udimiapp.new_api.solo_deals.SoloDealsActivity
import com.ixnotor.udimiapp.soloagenda.ActivityMyOrders
import com.ixnotor.udimiapp.views.bottombar.BottomNavItemView
import com.ixnotor.udimiapp.new_api.home.HomeActivity
import com.ixnotor.udimiapp.new_api.settings.SettingsActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import androidx.appcompat.app.AlertDialog
import com.ixnotor.udimiapp.soloagenda.ActivitySoloInfo
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private lateinit var app: AppTestSupport

    @Before fun setUp() { app = AppTestSupport() }

    @After fun tearDown() = app.stop()

    /**
     * Runs HomeActivity through Robolectric's setup() (create, start, resume, visible) and returns
     * the instance; each call builds a new activity.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * Class name of the next intent Robolectric recorded as started from this activity, or null
     * when none is left; reading it removes that intent, so a second call gives the one after it,
     * and null proves nothing new was started.
     */
    private fun started(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test fun startWithoutTokenOpensAuth() {
        val home = home()
        // With no signIn the launch hands on to the auth screen at once.
        assertEquals(AuthActivity::class.java.name, started(home))
        assertTrue(home.isFinishing)
    }

    @Test fun serverEventsSendHomeToLoginOrMaintenance() {
        app.signIn(2, "Bob")
        val home = home()
        val bus = EventBus.getDefault()
        bus.post(RedirectHome())
        // Drain the main looper so handling that the event posted to the main thread has run
        // before the recorded intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeActivity::class.java.name, started(home))
        bus.post(RedirectLogin())
        // RedirectLogin's result is read through waitFor rather than after one idle(); its
        // handling must also empty the stored auth token.
        assertEquals(AuthActivity::class.java.name, waitFor { started(home) })
        assertEquals("", KoinJavaComponent.get<AppPreferences>(AppPreferences::class.java).authToken)
        bus.post(RedirectMaintenance())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ActivityMaintenance::class.java.name, started(home))
        // Robolectric only records the maintenance intent and does not launch it, so the screen is
        // built here by hand.
        val maintenance = Robolectric.buildActivity(ActivityMaintenance::class.java).setup().get()
        maintenance.findViewById<android.view.View>(R.id.textViewRefresh).performClick()
        assertEquals(HomeActivity::class.java.name, started(maintenance))
        assertTrue(maintenance.isFinishing)
    }

    @Test fun pushTokenIsRegistered() {
        app.signIn(3, "Cid")
        // A push token is stored before Home starts, but the assertion compares the server's
        // push_tokens row with the token Firebase reports, not with this stored value.
        KoinJavaComponent.get<AppPreferences>(AppPreferences::class.java).pushToken = "device"
        home()
        // Task.getResult throws when the task has not completed, so this line needs the token task
        // to be done by now.
        val expected = FirebaseMessaging.getInstance().token.result
        assertEquals(expected, waitFor { app.server.table("push_tokens").firstOrNull() }.get("token").asString)
    }

    @Test fun linkOpensItsScreen() {
        app.signIn(4, "Dee")
        val home = home()
        // LinkNavigator comes from Koin with home as its parameter, so the screen it opens is
        // recorded on home's shadow.
        KoinJavaComponent.get<LinkNavigator>(LinkNavigator::class.java, null) { parametersOf(home) }.navigate("/settings/verification")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component?.className)
        // The relative path reaches SettingsActivity as an absolute link in the link extra, with
        // the site origin put in front of it.
        assertEquals("https://ixnotor.com/settings/verification", intent.getStringExtra("link"))
    }

    /**
     * Flattens a view tree depth first, parent before its children, so the drawer list and bar
     * items can be found anywhere under the decor view; a view that is not a ViewGroup yields just
     * itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: listOf())

    /** With a token Home stays; each drawer item, then each bottom bar item, opens its section (Home, already shown, opens nothing). */
    @Test fun drawerAndBottomBarSwitchSections() {
        app.signIn(5, "Eve")
        val home = home()
        assertFalse(home.isFinishing)
        val all = views(home.window.decorView)
        // first throws NoSuchElementException when no RecyclerView has a NavigationMenuAdapter.
        val menu = all.filterIsInstance<RecyclerView>().first { it.adapter is NavigationMenuAdapter }
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring and laying out the list at 600 by 3000 pixels gives it room to bind a holder
        // for every row; a row left unbound makes findViewHolderForAdapterPosition return null and
        // the !! below throw.
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 600, 3000)
        // Entry i is the screen expected for drawer position i, eight positions from 0 to 7; null
        // at 0 stands for Home, where started() must give null.
        val sections = listOf(null, SearchActivity::class, SoloDealsActivity::class, ActivityMyOrders::class,
            ChatActivity::class, ActivityMoney::class, AffiliatesActivity::class, SettingsActivity::class)
        sections.forEachIndexed { i, screen ->
            home.toggleDrawer()
            menu.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            // idleFor moves the main looper clock 300 ms ahead, so work posted with a delay up to
            // that time runs before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            assertEquals(screen?.java?.name, started(home))
        }
        val bar = all.filterIsInstance<BottomNavItemView>()
        assertEquals(5, bar.size)
        // slice takes positions 1, 2, 3, 4, 0, so the five bar items are paired in tree order with
        // Search, Solo deals, My orders, Chat and finally Home, which again must start nothing.
        sections.slice(listOf(1, 2, 3, 4, 0)).zip(bar).forEach { (screen, item) ->
            item.getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            assertEquals(screen?.java?.name, started(home))
        }
    }

    /** An older screen, opened by its link, shows the banner while the seller has a new order; the banner opens the agenda. */
    @Test fun oldScreenBannerOpensTheAgenda() {
        app.signIn(8, "Hal")
        // An order with this user, 8, as seller is stored before Home starts, so the new-order
        // banner has an order to show.
        app.server.table("orders").add(com.google.gson.JsonParser.parseString("""{"id":1,"id_seller":8,"id_buyer":9,"dta":"2020-01-01","amount":5}""").asJsonObject)
        val home = home()
        KoinJavaComponent.get<LinkNavigator>(LinkNavigator::class.java, null) { parametersOf(home) }.navigate("/search")
        // The /search link leads to the older ActivitySearch, not the SearchActivity the drawer
        // opens; the recorded intent is passed in so the screen gets the link's extras.
        val search = Robolectric.buildActivity(ActivitySearch::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // takeIf gives null while the banner is hidden, so waitFor keeps asking until it is shown
        // and then returns the view.
        val banner = waitFor { search.findViewById<View>(R.id.textViewNewOrder).takeIf { it.isShown } }
        banner.performClick()
        assertEquals(ActivityMyOrders::class.java.name, started(search))
    }

    /** Remote Config's app_ver comes from the server: one above this version runs Play's update check (no Play Store here: error -9). */
    @Test fun newerAppVerRunsTheUpdateCheck() {
        // The stored app_ver is this build's version code plus one, for example 41 when
        // VERSION_CODE is 40; it is stored before signIn and Home so the first config read sees
        // it.
        app.server.table("remote_config").add(com.google.gson.JsonParser.parseString("""{"key":"app_ver","value":${BuildConfig.VERSION_CODE + 1}}""").asJsonObject)
        app.signIn(9, "Ida")
        home()
        waitFor { ShadowLog.getLogsForTag("PlayCore").any { it.msg.endsWith("AppUpdateService : onError(-9)") } }
    }

    /** The rate-the-app prompt: "later" is stored on the server and in the preferences, and silences the prompt. */
    @Test fun rateAppPromptRecordsTheChoice() {
        app.signIn(6, "Fay")
        // The solo info screen is built directly, not from Home, and the prompt is opened by
        // calling showRateAppDialog rather than waiting for it.
        val solo = Robolectric.buildActivity(ActivitySoloInfo::class.java).setup().get()
        // needRateApp must be true first, or the false after the click would prove nothing.
        assertTrue(solo.needRateApp())
        solo.showRateAppDialog()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The stored choice can land after the click returns, so the test waits for needRateApp to
        // turn false before it reads the server row.
        waitFor { !solo.needRateApp() }
        assertEquals("later", app.server.table("rate_us_prompts")[0]["selection"].asString)
        assertFalse(solo.needRateApp())
    }

    /** The update check: when the server calls this version obsolete, "update the app" is the first attention. */
    @Test fun obsoleteVersionAsksForTheUpdate() {
        // The constant is looked up under group system and name OBSOLETE_VERSION_ANDROID; 9.9.99
        // lies above this app's 3.3.40, so the app counts itself obsolete.
        app.server.table("constants").add(com.google.gson.JsonParser.parseString("""{"group":"system","name":"OBSOLETE_VERSION_ANDROID","value":"9.9.99"}""").asJsonObject)
        app.signIn(7, "Gus")
        home()
        val controller = KoinJavaComponent.get<com.ixnotor.core.AppController>(com.ixnotor.core.AppController::class.java)
        // Only the first attention is read, so app-update must come ahead of any other attention
        // the controller holds.
        assertEquals("app-update", waitFor { controller.attentions.firstOrNull() }.type)
    }

    /** "3.4.0" is newer than this app's 3.3.40 by its middle part, so it asks for the update too. */
    @Test fun obsoleteMiddlePartAsksForTheUpdate() {
        // Compared part by part, 3.4.0 against 3.3.40: the first parts tie at 3 and the middle 4
        // beats 3, so the larger last part of 3.3.40 (40 against 0) must not outweigh it.
        app.server.table("constants").add(com.google.gson.JsonParser.parseString("""{"group":"system","name":"OBSOLETE_VERSION_ANDROID","value":"3.4.0"}""").asJsonObject)
        app.signIn(7, "Gus")
        home()
        val controller = KoinJavaComponent.get<com.ixnotor.core.AppController>(com.ixnotor.core.AppController::class.java)
        assertEquals("app-update", waitFor { controller.attentions.firstOrNull() }.type)
    }
}
