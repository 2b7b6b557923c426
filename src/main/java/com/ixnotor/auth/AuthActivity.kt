/*
 * Runs the authentication flow in one activity that swaps fragments whenever the view model
 * reports a screen change. Back presses, new intents and clicks on the logo, the swap button and
 * the user-login image are forwarded to the view model. Each modelChanged emission makes
 * setCurrentScreen read currentScreen, adjust the header controls and the back callback, and
 * install the matching fragment with its arguments. Alert and snackbar messages come from
 * LiveData, and a redirect finishes the activity and then hands the link to the navigator.
 */
package com.ixnotor.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.auth.databinding.AuthActivityBinding
import com.ixnotor.auth.expired_link.ExpiredLinkFragment
import com.ixnotor.auth.login.LoginFragment
import com.ixnotor.auth.reset_password.ResetPasswordFragment
import com.ixnotor.auth.reset_password.ResetPasswordSuccessFragment
import com.ixnotor.auth.restore_password.RestorePasswordFragment
import com.ixnotor.auth.signup.SignupFragment
import com.ixnotor.auth.start.StartFragment
import com.ixnotor.core.AppFragmentController
import com.ixnotor.core.LinkNavigator
import com.ixnotor.core.ui.showAlertDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AuthActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "com.ixnotor.auth.AuthActivity."
        /**
         * Keys are TAG plus a suffix, so INIT_LOGIN is "com.ixnotor.auth.AuthActivity.init_login".
         */
        const val INIT_LOGIN: String = TAG + "init_login"
        const val RESTORE_TOKEN: String = TAG + "restore_token"
    }

    private lateinit var binding: AuthActivityBinding
    private lateinit var fragmentController: AppFragmentController

    private val viewModel: AuthHostViewModel by viewModel()

    /**
     * Starts disabled, so back on the start screen is left to the system; setCurrentScreen enables
     * it for other screens, where back pops a view-model screen instead of closing the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.popScreen()
        }
    }

    /**
     * Resolved lazily with this activity as its parameter, so the navigator is only built when the
     * first redirect arrives.
     */
    private val linkNavigator: LinkNavigator by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(this)
    }

    /**
     * Any new intent resets the flow to the start screen; its extras are not read here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.showStartScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthActivityBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // Must be created before the observers below, because setCurrentScreen uses it on the
        // first emission.
        fragmentController = AppFragmentController(supportFragmentManager, R.id.content)

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        binding.containerLogo.setOnClickListener { viewModel.showStartScreen() }
        binding.btnSwap.setOnClickListener { viewModel.toggleLoginSignupScreens() }
        binding.imageViewUserLogin.setOnClickListener { viewModel.showLoginScreen() }

        // The emitted value is ignored; the screen is read from viewModel.currentScreen.
        viewModel.modelChanged.observe(this) {
            setCurrentScreen(viewModel.currentScreen)
        }

        viewModel.alertMessage.observe(this) {
            showAlertDialog(this, it)
        }

        // A null or empty message shows no snackbar.
        viewModel.snackbarMessage.observe(this) { message ->
            if (!message.isNullOrEmpty()) {
                Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
            }
        }

        // finish() only marks the activity to end, so navigate still runs with this activity as
        // its context.
        viewModel.redirect.observe(this) { link ->
            finish()
            linkNavigator.navigate(link)
        }
    }

    private fun setCurrentScreen(screen: Screen?) {
        val isStart = screen is StartScreen
        // For StartScreen or null the callback is off; for LoginScreen it is on.
        backPressedCallback.isEnabled = screen != null && !isStart
        binding.imageViewUserLogin.isVisible = isStart
        binding.imageViewUserLoginShadow.isVisible = isStart
        binding.btnSwap.isGone = isStart

        val isLogin = screen is LoginScreen
        // The label names the other screen: "Signup" on LoginScreen and "Login" everywhere else,
        // though the button is hidden on the start screen.
        binding.btnSwap.text = if (isLogin) "Signup" else "Login"

        // A null or unmatched screen leaves the current fragment in place while the header still
        // updates; every match builds a new fragment instance.
        if (isStart) {
            fragmentController.setFragment(StartFragment())
        } else if (isLogin) {
            fragmentController.setFragment(
                LoginFragment(),
                bundleOf("needCaptcha" to (screen as LoginScreen).needCaptha)
            )
        } else if (screen is SignupScreen) {
            fragmentController.setFragment(
                SignupFragment(),
                bundleOf("needCaptcha" to screen.needCaptha)
            )
        } else if (screen is ResetPasswordScreen) {
            fragmentController.setFragment(
                ResetPasswordFragment(),
                bundleOf("needCaptcha" to screen.needCaptha)
            )
        } else if (screen is ResetPasswordSuccessScreen) {
            fragmentController.setFragment(
                ResetPasswordSuccessFragment(),
                bundleOf(ResetPasswordSuccessFragment.ARG_MAIL_BOX to screen.mailbox)
            )
        } else if (screen is ExpiredLinkScreen) {
            fragmentController.setFragment(ExpiredLinkFragment())
        } else if (screen is RestorePasswordScreen) {
            fragmentController.setFragment(
                RestorePasswordFragment(),
                bundleOf(RestorePasswordFragment.ARG_TOKEN to screen.token)
            )
        }
    }

}
