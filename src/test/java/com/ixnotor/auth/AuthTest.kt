/*
 * Robolectric tests of sign-up, login, the captcha, password reset and restore links, links the
 * app does not take, and the policy pages, all run against a fake server from AppTestSupport. Each
 * test starts AuthActivity, types into the fields, clicks buttons and reads the error set on a
 * field. signedIn then waits for the screen to finish. It checks which activity was started next
 * and maps the stored auth token to the server's user record. Links are opened the way the system
 * would open them, by resolving them through the package manager.
 */
package com.ixnotor.auth

import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.PackageInfo
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnotor.auth.login.LoginFragment
import com.ixnotor.auth.policy.AuthPolicyViewerActivity
import com.ixnotor.auth.reset_password.ResetPasswordSuccessFragment
import com.ixnotor.auth.restore_password.RestorePasswordFragment
import com.ixnotor.auth.signup.SignupFragment
import com.ixnotor.test.AppTestSupport
import com.ixnotor.test.tap
import com.ixnotor.test.waitFor
import com.ixnotor.udimiapp.browsable.BrowsableActivity
import com.ixnotor.udimiapp.new_api.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthTest {
    private lateinit var t: AppTestSupport
    private val s get() = t.server
    /**
     * The default shared preferences, where signedIn reads the auth_token.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    /**
     * The one seeded user, with id 7. Both the login and the email are accepted when signing in.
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
     * Sets the class on the given intent, so an intent taken from nextStartedActivity also starts
     * AuthActivity.
     */
    private fun start(intent: Intent = Intent()) =
        Robolectric.buildActivity(AuthActivity::class.java, intent.setClass(RuntimeEnvironment.getApplication(), AuthActivity::class.java)).setup().get()

    /**
     * Waits until the top fragment is of type F and returns it.
     */
    private inline fun <reified F : Fragment> AuthActivity.shown(): F =
        waitFor { supportFragmentManager.fragments.lastOrNull() as? F }

    /** Starts the app's screen that the manifest gives this link from outside the app, as the system does (it finishes at once). */
    private fun openOutside(link: String) {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolves the link the way the system does. For an alias, targetActivity names the class
        // to build.
        val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        // Only create() is run, because the link screen finishes right away after starting the
        // next one.
        Robolectric.buildActivity(Class.forName(info.targetActivity ?: info.name).asSubclass(Activity::class.java), view.setClassName(info.packageName, info.name)).create()
    }

    /** Opens the link from outside the app and starts the screen that the app opens for it. */
    private fun openLink(link: String): AuthActivity {
        openOutside(link)
        return start(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    private fun AuthActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Waits until the field has an error and returns its text.
     */
    private fun AuthActivity.error(id: Int) = waitFor { findViewById<EditText>(id).error?.toString() }
    private fun signedIn(a: AuthActivity, screen: Class<*> = HomeActivity::class.java): JsonObject {
        waitFor { a.isFinishing.takeIf { it } }
        assertEquals(screen.name, shadowOf(a).nextStartedActivity.component!!.className)
        // With no token stored the key is "", no user is found and the !! fails.
        return s.tokens[prefs.getString("auth_token", "")]!!
    }

    @Test
    fun signupStoresTheUserAndOpensTheWelcomeOffer() {
        val a = start()
        a.findViewById<View>(R.id.containerSignUp).performClick()
        a.shown<SignupFragment>()
        a.findViewById<View>(R.id.btnSignUp).performClick()
        // An empty form is refused on the name field first.
        assertEquals("Name is required", a.error(R.id.editTextName))
        a.type(R.id.editTextName, "Bob")
        a.type(R.id.editTextEmail, "ann@x.io")
        a.type(R.id.editTextPassword, "pw")
        a.findViewById<View>(R.id.btnSignUp).performClick()
        // This email belongs to the seeded user, so sign-up is refused on the email field.
        assertEquals("This email is already registered", a.error(R.id.editTextEmail))
        a.type(R.id.editTextEmail, "bob@x.io")
        a.findViewById<View>(R.id.btnSignUp).performClick()
        assertEquals("bob@x.io", signedIn(a, com.ixnotor.udimiapp.new_api.prime.PrimeActivity::class.java)["email"].asString) // a signup goes on to "/oto"
        // The fake server keeps the password exactly as it was typed.
        assertEquals("pw", s.table("users").last()["password"].asString)
    }

    @Test
    fun loginChecksTheStoredUser() {
        // INIT_LOGIN makes the activity open straight on the login form.
        val a = start(Intent().putExtra(AuthActivity.INIT_LOGIN, true))
        a.shown<LoginFragment>()
        a.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals("Email is required", a.error(R.id.editTextLogin))
        a.type(R.id.editTextLogin, "nobody@x.io")
        a.type(R.id.editTextPassword, "secret1")
        a.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals("Unknown email or login", a.error(R.id.editTextLogin))
        // An upper-case email must still find the user, so only the password is reported.
        a.type(R.id.editTextLogin, "ANN@x.io")
        a.type(R.id.editTextPassword, "wrong")
        a.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals("Wrong password", a.error(R.id.editTextPassword))
        a.type(R.id.editTextPassword, "secret1")
        a.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals(7, signedIn(a)["id"].asInt)
    }

    @Test
    fun captchaIsAskedAfterThreeFailures() {
        // Three recorded failures are enough for the login form to show the captcha before any new
        // try.
        repeat(3) { s.table("auth_failures").add(JsonObject()) }
        val a = start()
        a.findViewById<View>(R.id.containerLogIn).performClick()
        val login = a.shown<LoginFragment>()
        val captcha = a.findViewById<View>(R.id.captchaContainer)
        waitFor { captcha.isShown.takeIf { it } }
        a.type(R.id.editTextLogin, "ann")
        a.type(R.id.editTextPassword, "secret1")
        captcha.performClick()
        // Login is tried only once the view model marks the captcha as passed.
        waitFor { login.viewModel.captchaPassed.takeIf { it } }
        a.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals("ann", signedIn(a)["login"].asString)
    }

    @Test
    fun resetSendsATokenAndRestoreSetsThePassword() {
        val a = start(Intent().putExtra(AuthActivity.INIT_LOGIN, true))
        a.shown<LoginFragment>()
        a.findViewById<View>(R.id.btnForgotPassword).performClick()
        waitFor { a.findViewById<EditText>(R.id.etEmail) }
        a.type(R.id.etEmail, "nobody@x.io")
        a.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("We can't find a user with that email address.", a.error(R.id.etEmail))
        a.type(R.id.etEmail, "ann@x.io")
        a.findViewById<View>(R.id.btnSubmit).performClick()
        a.shown<ResetPasswordSuccessFragment>()
        // single() needs exactly one token to have been issued.
        val token = s.table("reset_tokens").single()["token"].asString

        // The restore link carries the issued token and is opened from outside the app.
        val b = openLink("https://ixnotor.com/forgot/restore/key/$token")
        b.shown<RestorePasswordFragment>()
        b.type(R.id.etPassword, "fresh2")
        b.type(R.id.etRepeatPassword, "other")
        b.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("New passwords do not match", b.error(R.id.etRepeatPassword))
        b.type(R.id.etRepeatPassword, "fresh2")
        b.findViewById<View>(R.id.btnSubmit).performClick()
        signedIn(b)
        // The test expects the new password on the seeded user's record.
        assertEquals("fresh2", ann["password"].asString)
        val l = start(Intent().putExtra(AuthActivity.INIT_LOGIN, true))
        l.shown<LoginFragment>()
        l.type(R.id.editTextLogin, "ann")
        l.type(R.id.editTextPassword, "fresh2")
        l.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals(7, signedIn(l)["id"].asInt)

        // Opening the same token again must show ExpiredLinkFragment, so a token works only once.
        val c = openLink("https://ixnotor.com/forgot/restore/key/$token")
        waitFor { c.supportFragmentManager.fragments.lastOrNull()?.takeIf { it.javaClass.simpleName == "ExpiredLinkFragment" } }

        // a link that no screen takes goes on to the default browser (the one for "http://"), not back to the app
        val app = RuntimeEnvironment.getApplication()
        val browser = ComponentName("org.browser", "org.browser.Browser")
        // Installs a browser that takes plain VIEW intents for the http scheme, so that a link the
        // app does not take has somewhere to go.
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = browser.packageName })
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        }
        openOutside("https://ixnotor.com/competition/hall-of-fame")
        Robolectric.buildActivity(BrowsableActivity::class.java, shadowOf(app).nextStartedActivity).create()
        // The intent handed on must name the browser's package.
        assertEquals(browser.packageName, shadowOf(app).nextStartedActivity.`package`)
    }

    @Test
    fun signupFormOpensTermsAndPrivacyPolicy() {
        val a = start()
        a.findViewById<View>(R.id.containerSignUp).performClick()
        a.shown<SignupFragment>()
        val text = a.findViewById<TextView>(R.id.privacyPolicy)
        val spans = (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java)
        // Clicks every span in the consent text; each is expected to start one policy screen.
        spans.forEach { it.onClick(text) }
        val pages = listOf(shadowOf(a).nextStartedActivity, shadowOf(a).nextStartedActivity).map {
            Robolectric.buildActivity(AuthPolicyViewerActivity::class.java, it).setup().get()
                .let { v -> shadowOf(v.findViewById<android.webkit.WebView>(R.id.webViewPage)).lastLoadedUrl }
        }.sorted()
        assertEquals(listOf("file:///android_asset/auth_privacy.html", "file:///android_asset/auth_tos.html"), pages)
    }

    @Test
    fun startScreensUserIconOpensLogin() {
        val a = start()
        // Waits until the icon is shown and has its image before tapping it.
        waitFor { a.findViewById<android.widget.ImageView>(R.id.imageViewUserLogin).takeIf { it.isShown && it.drawable != null } }.tap()
        a.shown<LoginFragment>()
    }

    @Test
    fun policyPageGoesBackByItsArrowAndToTheStartByItsLogo() {
        val a = Robolectric.buildActivity(AuthPolicyViewerActivity::class.java).setup().get()
        // A height above zero means the logo has been laid out and can take a tap.
        waitFor { a.findViewById<View>(R.id.btnLogo).takeIf { it.height > 0 } }.tap()
        assertEquals(AuthActivity::class.java.name, waitFor { shadowOf(a).nextStartedActivity }.component!!.className)
        val toolbar = a.findViewById<android.view.ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.tap()
        waitFor { a.isFinishing.takeIf { it } }
    }
}
