/*
 * Drives the older auth activities under Robolectric against the stub server held by
 * AppTestSupport. Each activity is built straight from an Intent whose extras are all strings.
 * Tests fill fields and click containers by view id, then check three things: which activity was
 * started next, the server's tables, and the token saved in the default shared preferences. A
 * fresh AppTestSupport is made and Ann is seeded into "users" before every test, and it is stopped
 * after each one, so no test sees another's server rows.
 */
package com.ixnotor.auth

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ixnotor.test.AppTestSupport
import com.ixnotor.test.waitFor
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.auth.ActivityLogInEmail
import com.ixnotor.udimiapp.auth.ActivityLogInPhone
import com.ixnotor.udimiapp.auth.ActivityPhoneSignUp
import com.ixnotor.udimiapp.auth.ActivityPickCountry
import com.ixnotor.udimiapp.auth.ActivityResetPassword
import com.ixnotor.udimiapp.auth.ActivityResetPasswordEmailNotif
import com.ixnotor.udimiapp.auth.ActivityResetPasswordIndex
import com.ixnotor.udimiapp.auth.ActivityResetPasswordPhone
import com.ixnotor.udimiapp.auth.ActivityVerify
import com.ixnotor.udimiapp.auth.network.response.CountryItem
import com.ixnotor.udimiapp.dashboard.ActivityDashboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older Java auth screens, each started from its Intent, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class OldAuthTest {
    /**
     * Created anew in setUp; the server and prefs getters read through it, so they work only after
     * setUp has run.
     */
    private lateinit var t: AppTestSupport
    private val s get() = t.server
    /**
     * The app stores the signed-in token under "auth_token" here; tests look it up in the server's
     * tokens map to find whose session it is.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    /**
     * The password-reset test reads the new password back from this object, not from the table, so
     * it relies on the table keeping the instance it was given.
     */
    private val ann = JsonParser.parseString("""{"id":7,"uid":"u7","name":"Ann","login":"ann","email":"ann@x.io","password":"secret1"}""").asJsonObject

    @Before
    fun setUp() {
        t = AppTestSupport()
        s.table("users").add(ann)
    }

    @After
    fun tearDown() = t.stop()

    /**
     * Every pair becomes a string extra on an Intent aimed at c; setup() takes the activity
     * through create, start and resume before it is returned.
     */
    private fun <A : Activity> open(c: Class<A>, vararg extras: Pair<String, String>): A =
        Robolectric.buildActivity(c, Intent(RuntimeEnvironment.getApplication(), c).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<android.view.View>(id).performClick()
    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so successive calls yield
     * successive starts; the block is null until something has been started.
     */
    private fun Activity.next(): Intent = waitFor { shadowOf(this).nextStartedActivity }

    @Test
    fun passwordLoginStoresTheSession() {
        val a = open(ActivityLogInEmail::class.java, "Login" to "ann", "UID" to "u7")
        a.type(R.id.editTextPassword, "wrong")
        a.click(R.id.containerLogin)
        // The wrong password must be recorded as exactly one failure before the right one is
        // typed, so the two login requests never overlap.
        waitFor { s.table("auth_failures").singleOrNull() }
        a.type(R.id.editTextPassword, "secret1")
        a.click(R.id.containerLogin)
        assertEquals(ActivityDashboard::class.java.name, a.next().component!!.className)
        // The saved token must map on the server to the very user object seeded as Ann.
        assertEquals(ann, s.tokens[prefs.getString("auth_token", "")])
    }

    @Test
    fun passwordRecoveryByEmailThenNewPassword() {
        val a = open(ActivityResetPasswordIndex::class.java)
        a.type(R.id.editTextLogin, "ann@x.io")
        a.click(R.id.containerContinue)
        assertEquals(ActivityResetPasswordEmailNotif::class.java.name, a.next().component!!.className)
        // The email step leaves exactly one reset token; single() fails on zero or several, and
        // its value is passed on as the "Key" extra.
        val key = s.table("reset_tokens").single()["token"].asString
        val b = open(ActivityResetPassword::class.java, "Key" to key)
        waitFor { b.findViewById<EditText>(R.id.editTextNewPassword).takeIf { it.isShown } }
        b.type(R.id.editTextNewPassword, "fresh22")
        b.type(R.id.editTextRetypePassword, "fresh22")
        b.click(R.id.containerContinue)
        // ifEmpty turns a blank token into null, so the wait lasts until a real session token has
        // been saved.
        waitFor { prefs.getString("auth_token", "")!!.ifEmpty { null } }
        assertEquals("fresh22", ann["password"].asString)
    }

    @Test
    fun phoneUserRecoversAndLogsInBySmsCode() {
        // Dan has a phone and no email or password, so recovery has to go by SMS code.
        val dan = JsonParser.parseString("""{"id":8,"uid":"u8","name":"Dan","login":"dan","phone":"15550002"}""").asJsonObject
        s.table("users").add(dan)
        val a = open(ActivityResetPasswordIndex::class.java)
        a.type(R.id.editTextLogin, "15550002")
        a.click(R.id.containerContinue)
        // Only the "UID" extra of the started intent is used; the phone-reset screen is then built
        // here from that UID.
        val p = open(ActivityResetPasswordPhone::class.java, "UID" to a.next().getStringExtra("UID")!!)
        waitFor { p.findViewById<EditText>(R.id.editTextPin).takeIf { it.isShown } }
        // The code is read from Dan's object, which the server is expected to have filled in by
        // this point.
        p.type(R.id.editTextPin, dan["sms_code"].asString)
        p.click(R.id.containerConfirm)
        val key = p.next().getStringExtra("Key")
        assertEquals(s.table("reset_tokens").single()["token"].asString, key)
        // Setting the code on the same object changes what the phone login accepts next.
        dan.addProperty("sms_code", "4321")
        val l = open(ActivityLogInPhone::class.java, "Login" to "15550002", "UID" to "u8")
        l.type(R.id.editTextPin, "4321")
        l.click(R.id.containerLogin)
        assertEquals(ActivityDashboard::class.java.name, l.next().component!!.className)
        assertEquals(dan, s.tokens[prefs.getString("auth_token", "")])
    }

    @Test
    fun phoneSignupEndsSignedInOnTheDashboard() {
        // The country code "44" is what turns the typed number into "+44 7700900123" on the verify
        // screen.
        s.table("countries").add(JsonParser.parseString("""{"code":"44","name":"United Kingdom"}""").asJsonObject)
        val a = open(ActivityPhoneSignUp::class.java)
        a.type(R.id.editTextName, "Cid")
        a.type(R.id.editTextPhone, "447700900123")
        a.click(R.id.containerSendCode)
        val verify = a.next()
        // The verify screen is built from the very intent that sign-up started, so its result can
        // be handed back to sign-up.
        val v = Robolectric.buildActivity(ActivityVerify::class.java, verify).setup().get()
        // the number that the code went to, with its country's code
        waitFor { v.findViewById<android.widget.TextView>(R.id.textViewCodeValue).text.takeIf { it.contains("+44 7700900123") } }
        // Sign-up leaves one row in "signups", and that row holds the code sent by SMS.
        v.type(R.id.editTextVerificationCode, s.table("signups").single()["sms_code"].asString)
        v.click(R.id.buttonDone)
        // takeIf turns false into null, so the wait ends once the verify screen is finishing.
        waitFor { v.isFinishing.takeIf { it } }
        // Hands the verify screen's result code and intent back to sign-up as a finished activity
        // result; only then does sign-up open the dashboard.
        shadowOf(a).receiveResult(verify, shadowOf(v).resultCode, shadowOf(v).resultIntent)
        assertEquals(ActivityDashboard::class.java.name, a.next().component!!.className)
        assertEquals("447700900123", s.tokens[prefs.getString("auth_token", "")]!!["phone"].asString)
    }

    @Test
    fun countryIsPickedFromTheServerList() {
        listOf("44" to "United Kingdom", "49" to "Germany").forEach { (code, name) ->
            s.table("countries").add(JsonParser.parseString("""{"code":"$code","name":"$name"}""").asJsonObject)
        }
        val a = open(ActivityPickCountry::class.java)
        // The block waits until both seeded countries are bound as rows, and it returns the list
        // for later checks.
        val list = waitFor { a.findViewById<RecyclerView>(R.id.listCountries).takeIf { it.childCount == 2 } }
        a.type(R.id.editTextSearchCountry, "ger")
        // "ger" leaves one row: Germany matches and United Kingdom does not.
        waitFor { list.takeIf { it.childCount == 1 } }
        // Measures and lays the list out at 480 by 800 so the filtered row has been placed before
        // it is clicked.
        list.measure(480, 800); list.layout(0, 0, 480, 800)
        list.getChildAt(0).performClick()
        // The picked country comes back in the result intent as a serializable CountryItem under
        // "Country".
        assertEquals("49", (shadowOf(a).resultIntent.getSerializableExtra("Country") as CountryItem).code)
    }
}
