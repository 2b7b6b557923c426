/*
 * Binds a TopHeaderViewModel to the dashboard header layout and turns taps on its views into hint
 * popups, a context menu, dialogs and navigation. onModelChanged must run before anything else
 * reacts, because onClick and the popup menu both return early while no model is stored.
 * Navigation goes through the hosting context cast to HomeNavigator, so those calls are skipped
 * when the context is not one. The avatar editor likewise needs an AppCompatActivity. App init
 * data from the Koin-injected AppPreferences supplies the profile id and the avatar upload limits.
 */
package com.ixnotor.home.dashboard.top.view

import android.content.Context
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.OnClickListener
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.ixnotor.core.ui.PopupContextMenu
import com.ixnotor.core.ui.PopupContextMenu.ContextMenuItem
import com.ixnotor.core.ui.UdHintPopup
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.util.Dimension
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.home.HomeNavigator
import com.ixnotor.home.R
import com.ixnotor.home.dashboard.avatar_editor.AvatarEditorDialog
import com.ixnotor.home.dashboard.top.model.TopHeaderViewModel
import com.ixnotor.home.databinding.HomeViewTopHeaderBinding
import kotlin.math.min
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The holder is its own click listener for every view registered in init and tells them apart by
 * view id in onClick.
 */
class TopHeaderViewHolder(private val view: View) : KoinComponent, OnClickListener {

    private val context: Context get() = view.context

    /**
     * Null when the context is not a HomeNavigator, which makes every navigator?. call below do
     * nothing.
     */
    private val navigator get() = context as? HomeNavigator

    /**
     * Latest model passed to onModelChanged; stays null until the first call.
     */
    private var viewModel: TopHeaderViewModel? = null

    private val binding = HomeViewTopHeaderBinding.bind(view)

    /**
     * Resolved from Koin lazily, on first access.
     */
    private val preferences: AppPreferences by inject()

    init {
        binding.avatar.setOnClickListener(this)
        binding.btnMenu.setOnClickListener(this)
        binding.iconVerified.setOnClickListener(this)
        binding.iconMas.setOnClickListener(this)
        binding.iconHof.setOnClickListener(this)
        binding.iconPrime.setOnClickListener(this)
        binding.iconPromoted.setOnClickListener(this)
        binding.iconReferred.setOnClickListener(this)
        binding.likes.setOnClickListener(this)
        binding.salesPercent.setOnClickListener(this)
        binding.repeatOrdersRate.setOnClickListener(this)
        binding.awards.setOnClickListener(this)
    }

    private fun showPopupMenu(menuButton: View) {
        val model = viewModel ?: return
        PopupContextMenu(context).apply {
            setItems(model.createContextMenu())
            // The popup is dismissed before the item is handled, so it is already gone when a
            // dialog opens or navigation starts.
            setItemClickListener {
                dismiss()
                onPopupItemClick(it)
            }
        }.also {
            // Measuring with UNSPECIFIED specs gives the content's natural width before the popup
            // is shown. For example, a 200px popup, a 48px button and 8dp equal to 16px give an x
            // offset of -(200-48)-16 = -168.
            val popupWidth = it.contentView.run {
                measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                measuredWidth
            }
            // Right-align the popup with the menu button, shifted 8dp further left
            it.showAsDropDown(
                menuButton,
                -(popupWidth - menuButton.measuredWidth) - Dimension.dpToPx(8),
                0
            )
        }
    }

    /**
     * Only log out, awards, profile visits and view profile react; every other item type falls
     * into the empty else branch.
     */
    private fun onPopupItemClick(item: PopupContextMenu.ContextMenuItem) {
        when (item.type) {
            ContextMenuItem.Type.LOG_OUT -> showConfirmLogoutDialog()
            ContextMenuItem.Type.MY_AWARDS -> navigator?.showMyAwards()
            ContextMenuItem.Type.PROFILE_VISITS -> navigator?.showProfileVisits()
            ContextMenuItem.Type.VIEW_PROFILE -> {
                // With no stored uidProfile the tap does nothing. The second argument to
                // showProfile is passed as an empty string.
                val uidProfile = preferences.getAppInitData()?.user?.uidProfile ?: return
                navigator?.showProfile(uidProfile, "")
            }
            else -> {
            }
        }
    }

    /**
     * The returns inside let leave the whole method. Nothing opens unless the context is an
     * AppCompatActivity, a model is stored and the init data carries avatar constants.
     */
    private fun showAvatarEditor() {
        (context as? AppCompatActivity)?.supportFragmentManager?.let { fragmentManager ->
            val model = viewModel ?: return
            val appInitData = preferences.getAppInitData() ?: return
            val avatarConstants = appInitData.constants?.avatar ?: return
            AvatarEditorDialog().apply {
                // The minimum image size is the smaller default dimension. For example, defaults
                // of 400 by 300 give 300.
                arguments = bundleOf(
                    AvatarEditorDialog.ARG_EXISTING_AVATAR to model.avatar,
                    AvatarEditorDialog.ARG_MAX_FILE_SIZE to avatarConstants.maxUploadFileSize,
                    AvatarEditorDialog.ARG_MIN_IMAGE_SIZE to min(
                        avatarConstants.defaultWidth,
                        avatarConstants.defaultHeight
                    ),
                    AvatarEditorDialog.ARG_ALLOWED_EXT to avatarConstants.allowedExt
                )
            }.show(fragmentManager, null)
        }
    }

    /**
     * Dismiss only closes the dialog. Confirming calls logOut on the model first and then on the
     * navigator.
     */
    private fun showConfirmLogoutDialog() {
        AlertDialog.Builder(context)
            .setTitle("Log out")
            .setMessage("Do you really want to log out?")
            .setNegativeButton("Dismiss") { dialog, _ -> dialog.dismiss() }
            .setPositiveButton("Log out") { _, _ ->
                viewModel?.logOut()
                navigator?.logOut()
            }
            .show()
    }

    /**
     * Stores the model for later clicks and then copies every field into the views. The badge
     * icons, sales percent and repeat orders rate are shown or hidden by the model's flags.
     */
    fun onModelChanged(model: TopHeaderViewModel) {
        viewModel = model
        binding.avatar.loadAvatar(model.avatar)
        binding.fullname.text = model.fullName
        binding.iconVerified.isVisible = model.isVerified
        binding.iconMas.isVisible = model.isMas
        binding.iconHof.isVisible = model.isHof
        binding.iconPrime.isVisible = model.isPrime
        binding.iconPromoted.isVisible = model.isPromoted
        binding.iconReferred.isVisible = model.isReferred
        binding.awards.text = model.awards
        binding.likes.text = model.rating
        binding.salesPercent.text = model.salesPercent
        binding.salesPercent.isVisible = model.salesPercentVisible
        binding.repeatOrdersRate.text = model.repeatOrdersRate
        binding.repeatOrdersRate.isVisible = model.repeatOrdersRateVisible
    }

    /**
     * Badge icons open a hint popup for their matching achievement. The three stat views show
     * their hint text, and awards opens the same screen as the menu's awards item.
     */
    override fun onClick(v: View) {
        val model = viewModel ?: return
        when (v.id) {
            R.id.avatar -> showAvatarEditor()
            R.id.btnMenu -> showPopupMenu(v)
            R.id.iconVerified -> UdHintPopup.show(v, verified = model.achievements?.verified)
            R.id.iconMas -> UdHintPopup.show(v, mas = model.achievements?.mas)
            R.id.iconHof -> UdHintPopup.show(v, hof = model.achievements?.hof)
            R.id.iconPrime -> UdHintPopup.show(v, prime = model.achievements?.prime)
            R.id.iconPromoted -> UdHintPopup.show(v, promoted = model.achievements?.promoted)
            R.id.iconReferred -> UdHintPopup.show(v, referred = model.achievements?.referred)
            R.id.likes -> UdHintPopup.show(v, text = model.likesHint)
            R.id.salesPercent -> UdHintPopup.show(v, text = model.salesPercentHint)
            R.id.repeatOrdersRate -> UdHintPopup.show(v, text = model.repeatOrdersRateHint)
            R.id.awards -> navigator?.showMyAwards()
        }
    }

}
