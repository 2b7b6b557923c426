/*
 * Exercises core dialogs and the fullscreen player screen against the stub server, each hosted by
 * a bare AppCompatActivity. setUp seeds four users and three orders dated the first of the current
 * month. It also stores init data holding the competition and date-range constants. It then starts
 * a Koin graph whose Retrofit client points at the stub server and adds the stored auth token to
 * each request. The competition and note dialogs take their models from that graph and are checked
 * through their views or the server's tables; the date dialog and the player screen need no
 * server.
 */
package com.ixnotor.core

import android.app.Application
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.JsonParser
import com.ixnotor.core.calendar.SelectDateRangeDialog
import com.ixnotor.core.competition_dialog.CompetitionResultDialog
import com.ixnotor.core.competition_dialog.CompetitionResultViewModel
import com.ixnotor.core.note_editor.NoteEditorDialog
import com.ixnotor.core.note_editor.NoteEditorModel
import com.ixnotor.core.ui.TextField
import com.ixnotor.core.video_player.FullscreenVideoPlayerActivity
import com.ixnotor.data.competitions.CompetitionsRepository
import com.ixnotor.data.competitions.data_source.CompetitionsApi
import com.ixnotor.data.competitions.data_source.CompetitionsRemoteDataSource
import com.ixnotor.data.competitions.model.CompetitionType
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.user.UserRepository
import com.ixnotor.data.user.data_source.UserApi
import com.ixnotor.data.user.data_source.UserRemoteDataSource
import com.ixnotor.test.AppTestSupport
import com.ixnotor.test.tap
import com.ixnotor.test.waitFor
import com.ixnotor.udimiapp.new_api.koin.GsonDefinition
import java.time.YearMonth
import java.util.Calendar
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The dialogs and the player screen that the parts open from core, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreDialogsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built at construction, so JUnit's fresh instance per test gives each test its own server and
     * store.
     */
    private val t = AppTestSupport()
    private val s = t.server
    /**
     * The same preferences object that Koin hands out and that the interceptor reads the token
     * from.
     */
    private val prefs = AppPreferences.Impl(app)
    private fun json(t: String) = JsonParser.parseString(t).asJsonObject
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // Orders are dated on the 1st of the current month, so they fall in this month's results
        // whatever day the test runs.
        val month = YearMonth.now()
        // Cid is marked private, which the results show as "Cid ***". Sam (9) is the seller on
        // every order.
        listOf("""{"id":1,"uid":"u1","uid_profile":"ann","fullname":"Ann Lee"}""", """{"id":2,"uid":"u2","uid_profile":"bob","fullname":"Bob Ray"}""",
            """{"id":3,"uid":"u3","uid_profile":"cid","fullname":"Cid Fox","is_privacy":true}""",
            """{"id":9,"uid":"u9","uid_profile":"sam","fullname":"Sam Oak"}""").forEach { s.table("users").add(json(it)) }
        // The pairs are (buyer, amount): Bob 300, Ann 200, Cid 100, all sold by Sam, whose seller
        // total is therefore 600.
        listOf(2 to 300, 1 to 200, 3 to 100).forEach { (b, a) -> s.table("orders").add(json("""{"id_buyer":$b,"id_seller":9,"dta":"$month-01T10:00:00Z","amount":$a}""")) }
        t.signIn(s.table("users")[0])
        // MAS_MONTHS_PLACES 50 matches the "50+" expected for an unplaced user. commit writes
        // synchronously, before Koin and the dialogs start reading.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("new_app_init_data",
            """{"user":{"id":1},"constants":{"competitions":{"MAS_MONTHS_PLACES":50},"system":{"MAX_RANGE_DAYS":30}}}""").commit()
        startKoin { modules(module {
            single<Context> { app }
            single<AppPreferences> { prefs }
            single { GsonDefinition(this, it) }
            // The interceptor reads prefs.authToken on each request rather than once when the
            // client is built.
            single { Retrofit.Builder().baseUrl(s.url() + "api/").client(OkHttpClient.Builder().addInterceptor { c -> c.proceed(c.request().newBuilder().header("Authorization", "Bearer " + prefs.authToken).build()) }.build())
                .addConverterFactory(GsonConverterFactory.create(get())).build() }
            single { CompetitionsRepository(CompetitionsRemoteDataSource(get<Retrofit>().create(CompetitionsApi::class.java)), get()) }
            single { UserRepository(UserRemoteDataSource(get<Retrofit>().create(UserApi::class.java))) }
            viewModel { CompetitionResultViewModel(get(), get()) }
            viewModel { NoteEditorModel(get(), get()) }
        }) }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = t.stop()

    /**
     * Shows the competition dialog for the given type and place and returns one string per row on
     * screen. A row that is hidden or has no placeNum view is the separator and becomes "-". Other
     * rows join their visible place, name, total and next-level texts with spaces, as in "2 Ann
     * Lee $200.00 +$101.00 to achieve higher pos".
     */
    private fun competitionRows(type: CompetitionType, place: Int): List<String> {
        val dialog = CompetitionResultDialog.create(type, place).also { it.show(activity.supportFragmentManager, "c") }
        // The wait requires exactly three visible rows, so a result with another count does not
        // end the wait.
        val list = waitFor { dialog.dialog!!.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.visibility == View.VISIBLE && it.childCount == 3 } }
        // The rows drawn on screen; the separator row holds no place.
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            if (row.visibility != View.VISIBLE || row.findViewById<View>(R.id.placeNum) == null) "-" else listOf(R.id.placeNum, R.id.name, R.id.totalAmount, R.id.nextLevelAmount)
                .map { row.findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }.joinToString(" ") { it.text }.trim()
        }
    }

    @Test
    fun competitionResultShowsThePlacesAroundMine() {
        // Buyer totals rank Bob 300, Ann 200, Cid 100. Ann at place 2 needs 300 - 200 + 1 = 101
        // more to pass Bob, and only her row shows that amount.
        assertEquals(listOf("1 Bob Ray $300.00", "2 Ann Lee $200.00 +$101.00 to achieve higher pos", "3 Cid *** $100.00"),
            competitionRows(CompetitionType.BUYER, 2))
    }

    @Test
    fun unplacedUserSeesTheLastPlacesAndHimselfAfterASeparator() {
        // Place 0 means no place. Sam leads the sellers with 600, then comes the separator, then
        // Ann with no sales at 50+, needing 600 + 1 = 601.
        assertEquals(listOf("1 Sam Oak $600.00", "-", "50+ Ann Lee $0.00 +$601.00 to achieve higher pos"),
            competitionRows(CompetitionType.SELLER, 0))
    }

    @Test
    fun noteEditorStoresTheNoteOnTheServer() {
        // An empty starting note gives the "Add note" header.
        val dialog = NoteEditorDialog.create(NoteEditorDialog.NoteEditorArgs("u2", "bob", "", 100)).also { it.show(activity.supportFragmentManager, "n") }
        val d = waitFor { dialog.dialog }
        assertEquals("Add note", d.findViewById<TextView>(R.id.tvHeader).text)
        d.findViewById<TextField>(R.id.textField).setText("Pays on time")
        d.findViewById<View>(R.id.btnSave).performClick()
        waitFor { !dialog.isAdded }
        // The whole stored row is compared: it holds Ann's id as owner, the target's uid and the
        // note text, and nothing else.
        assertEquals(json("""{"owner_id":1,"uid":"u2","note":"Pays on time"}"""), s.table("notes").single())
    }

    @Test
    fun noteAboutAnUnknownUserShowsTheServersMessage() {
        // u7 is not in the users table, so the server rejects the save.
        val dialog = NoteEditorDialog.create(NoteEditorDialog.NoteEditorArgs("u7", "zed", "old", 100)).also { it.show(activity.supportFragmentManager, "n") }
        waitFor { dialog.dialog }.findViewById<View>(R.id.btnSave).performClick()
        // The alert is told apart from the editor by being a different dialog.
        val alert = waitFor { ShadowDialog.getLatestDialog().takeIf { it != dialog.dialog } }
        assertEquals("User not found.", alert.findViewById<TextView>(R.id.tvTitle).text)
        // The editor stays open and nothing is stored.
        assertTrue(dialog.isAdded)
        assertTrue(s.table("notes").isEmpty())
    }

    /**
     * clear() zeroes every field, so the result is midnight with 0 ms. m is 1-based while Calendar
     * months are 0-based, so cal(2025, 3, 31) is 31 March.
     */
    private fun cal(y: Int, m: Int, d: Int) = Calendar.getInstance().apply { clear(); set(y, m - 1, d) }

    @Test
    fun dateRangeIsTypedAndSubmitted() {
        var picked: Pair<Calendar, Calendar>? = null
        // 31 March is the latest date the dialog accepts.
        SelectDateRangeDialog(activity).setMaxDate(cal(2025, 3, 31)).show { a, b -> picked = a to b }
        val d = ShadowDialog.getLatestDialog()
        fun type(input: Int, text: String) = d.findViewById<View>(input).findViewById<EditText>(R.id.editText).run { setText(text); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        // 15 Feb lies 44 days before the 31 March max date.
        type(R.id.inputStartDate, "15 Feb 2025")
        assertEquals("The date is out of max range", d.findViewById<TextView>(R.id.errorMessage).text)
        type(R.id.inputStartDate, "20 Mar 2025")
        // An end before the start is a wrong range and keeps submit disabled.
        type(R.id.inputEndDate, "3 Mar 2025")
        assertEquals("Wrong range", d.findViewById<TextView>(R.id.errorMessage).text)
        assertFalse(d.findViewById<View>(R.id.btnSubmit).isEnabled)
        // 3 to 20 March spans 17 days and is accepted for submitting.
        type(R.id.inputStartDate, "3 Mar 2025")
        type(R.id.inputEndDate, "20 Mar 2025")
        d.findViewById<View>(R.id.btnSubmit).performClick()
        // The picked calendars have their milliseconds zeroed before being compared with cal's
        // midnight values.
        assertEquals(listOf(cal(2025, 3, 3).timeInMillis, cal(2025, 3, 20).timeInMillis), picked!!.toList().map { it.apply { set(Calendar.MILLISECOND, 0) }.timeInMillis })
        // Submitting closes the dialog.
        assertFalse(d.isShowing)
    }

    /**
     * The fixed screen size gives the dialog real bounds, which the tap on submit needs.
     */
    @Test
    @Config(qualifiers = "w480dp-h800dp")
    fun impossibleStartDateIsNotRolledIntoTheNextMonth() {
        var picked: Pair<Calendar, Calendar>? = null
        SelectDateRangeDialog(activity).setMaxDate(cal(2025, 3, 31)).show { a, b -> picked = a to b }
        val d = ShadowDialog.getLatestDialog()
        fun field(input: Int) = d.findViewById<View>(input).findViewById<EditText>(R.id.editText)
        fun type(input: Int, text: String) = field(input).run { setText(text); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        // 31 Feb does not exist, and it must stay as typed rather than turn into 3 March.
        type(R.id.inputStartDate, "31 Feb 2025")
        assertEquals("31 Feb 2025", field(R.id.inputStartDate).text.toString())
        type(R.id.inputEndDate, "20 Mar 2025")
        waitFor { d.findViewById<View>(R.id.btnSubmit).takeIf { it.height > 0 } }.tap()
        // With an impossible start date, submitting hands back no range.
        assertNull(picked)
    }

    @Test
    fun fullscreenPlayerTakesTheHandedOverPlayerAndGivesItBack() {
        val player = ExoPlayer.Builder(activity).build()
        // DataPool is the hand-over: the screen takes the player stored under this key.
        DataPool["fullscreen_player"] = player
        val screen = Robolectric.buildActivity(FullscreenVideoPlayerActivity::class.java).setup()
        assertSame(player, screen.get().findViewById<StyledPlayerView>(R.id.playerView).player)
        screen.get().finish()
        screen.pause().stop().destroy()
        // Destroying the screen clears the key, so the player is handed back and not kept in the
        // pool.
        assertNull(DataPool.get<Any>("fullscreen_player"))
        // Started with no player in the pool, the screen finishes at once.
        assertTrue(Robolectric.buildActivity(FullscreenVideoPlayerActivity::class.java).setup().get().isFinishing)
        // The test created the player, so the test releases it.
        player.release()
    }
}
