/*
 * Settings page that serves as the view model's observer, opening dialogs to edit the user name,
 * profile link, password and email, and passing their results back to the view model. The observer
 * is attached only after the base view is built and detached when the view is destroyed. At that
 * point the main-thread scope shared with every dialog is cancelled.
 */
package com.ixnotor.settings.tabs.general

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.settings.SettingsNavigator
import com.ixnotor.settings.tabs.BasePage
import com.ixnotor.settings.tabs.general.dialog.ChangeEmailDialog
import com.ixnotor.settings.tabs.general.dialog.ChangePasswordDialog
import com.ixnotor.settings.tabs.general.dialog.ChangeProfileLinkDialog
import com.ixnotor.settings.tabs.general.dialog.ChangeUserNameDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

internal class GeneralPage(
    override val viewModel: GeneralPageViewModel,
    override val browser: UdPageBrowser
) : BasePage(viewModel, browser), GeneralPageViewModel.Observer {

    /**
     * Cancelled in destroyView and never recreated; each dialog below receives this same instance.
     */
    private val scope = MainScope()

    /**
     * Looked up on every access; null when there is no view or its context is not a
     * SettingsNavigator, and then showLoginScreen does nothing.
     */
    private val navigator: SettingsNavigator?
        get() = this.getView()?.context as? SettingsNavigator

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val result = super.createView(inflater, parent)
        // Registered after super.createView so that view-model callbacks only arrive once the base
        // view exists.
        viewModel.observer = this
        return result
    }

    override fun destroyView() {
        super.destroyView()
        // Cleared before the scope is cancelled, so the view model stops calling into a page whose
        // view is gone.
        viewModel.observer = null
        scope.cancel()
    }

    override fun showChangeNameDialog(name: String?) {
        ChangeUserNameDialog(scope).setName(name)
            .setOnSuccessListener { viewModel.onUserNameChanged(it) }
            .show(getView()?.context)
    }

    override fun showChangeProfileLinkDialog(link: String?) {
        ChangeProfileLinkDialog(scope).setLink(link)
            .setOnSuccessListener { viewModel.onProfileLinkChanged(it) }
            .show(getView()?.context)
    }

    override fun showChangePasswordDialog() {
        // Success only shows a message; the view model is not told about a password change.
        ChangePasswordDialog(scope)
            .setOnSuccessListener { showMessage("Password has been successfully changed") }
            .show(getView()?.context)
    }

    override fun showChangeEmailDialog(email: String?) {
        // The current email goes to show rather than to a setter, and success notifies the view
        // model without passing the new value.
        ChangeEmailDialog(scope)
            .setOnSuccessListener { viewModel.onEmailChanged() }
            .show(email, getView()?.context)
    }

    override fun showLoginScreen() {
        navigator?.showLoginScreen()
    }

    override fun onModelChanged(model: GeneralPageViewModel) {
        // Replaces the whole list with the model's current items on every change.
        adapter.setItems(model.items)
    }

}
