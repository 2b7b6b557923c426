/*
 * Renders a user profile header from a ProfileHeaderModel and turns taps into hint popups, a
 * context menu and navigation. The binding is created in onFinishInflate and the model arrives
 * through setModel. The view registers itself as the model's observer only while attached to a
 * window, so setModel must run before attachment for updates to reach it. Each onModelChanged call
 * stores the new model and rewrites the bound fields from it. Menu actions either call back into
 * the model or go through a ProfileNavigator taken from the context, and are skipped when a needed
 * value or the navigator is null.
 */
package com.ixnotor.profile.profile_header

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.load
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.ui.PopupContextMenu
import com.ixnotor.core.ui.UdHintPopup
import com.ixnotor.core.ui.getCountryFlagRes
import com.ixnotor.core.util.Dimension
import com.ixnotor.profile.ProfileNavigator
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileLayoutHeaderBinding
import java.util.Locale
import org.koin.core.component.KoinComponent

class ProfileHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    ModelObserver<ProfileHeaderModel>,
    KoinComponent,
    View.OnClickListener {

    /**
     * Assigned in onFinishInflate; onModelChanged dereferences it, so a model change delivered
     * before inflation finishes would throw.
     */
    private lateinit var binding: ProfileLayoutHeaderBinding
    /**
     * Null until setModel or onModelChanged runs; click, menu and share handlers return early
     * while it is null.
     */
    private var model: ProfileHeaderModel? = null

    /**
     * Re-evaluated on every access; when the context does not implement ProfileNavigator this is
     * null and the navigation menu actions do nothing.
     */
    private val profileNavigator: ProfileNavigator?
        get() = (context as? ProfileNavigator)


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to children already inflated into this view; all listener setup below depends on
        // it.
        binding = ProfileLayoutHeaderBinding.bind(this)

        // This view is the single listener for every clickable child; onClick tells them apart by
        // id.
        binding.btnMenu.setOnClickListener(this)

        binding.iconVerified.setOnClickListener(this)
        binding.iconMas.setOnClickListener(this)
        binding.iconHof.setOnClickListener(this)
        binding.tvPrime.setOnClickListener(this)
        binding.iconPromoted.setOnClickListener(this)
        binding.tvReferred.setOnClickListener(this)

        binding.likesLayout.setOnClickListener(this)
        binding.tvSalesPercent.setOnClickListener(this)
        binding.tvRepeatOrdersRate.setOnClickListener(this)

        binding.tvRegisterDate.setOnClickListener(this)
        binding.tvLastSeen.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Taps are ignored until a model is present.
        val model = model ?: return
        v ?: return

        when (v.id) {
            R.id.btnMenu -> showPopupMenu(v)
            // Badge views pass their own achievement object to the popup under a named argument,
            // while the metric views below pass a ready-made hint string.
            R.id.iconVerified ->
                UdHintPopup.show(v, verified = model.achievements?.verified)

            R.id.iconMas ->
                UdHintPopup.show(v, mas = model.achievements?.mas)

            R.id.iconHof ->
                UdHintPopup.show(v, hof = model.achievements?.hof)

            R.id.tvPrime ->
                UdHintPopup.show(v, prime = model.achievements?.prime)

            R.id.iconPromoted ->
                UdHintPopup.show(v, promoted = model.achievements?.promoted)

            R.id.tvReferred ->
                UdHintPopup.show(v, referred = model.achievements?.referred)

            R.id.likesLayout ->
                UdHintPopup.show(v, text = model.likesHint)

            R.id.tvSalesPercent ->
                UdHintPopup.show(v, text = model.salesPercentHint)

            R.id.tvRepeatOrdersRate ->
                UdHintPopup.show(v, text = model.repeatOrdersRateHint)

            R.id.tvRegisterDate -> {
                model.registerDate?.let {
                    UdHintPopup.show(
                        v,
                        text = "Registered on " + it.toString("dd MMM yyyy, HH:mm", Locale.US)
                    )
                }
            }

            // The last-seen time hint appears only for an offline user with a known last-seen
            // date; otherwise the tap does nothing.
            R.id.tvLastSeen -> {
                if (!model.isOnline) {
                    model.lastSeenDt?.let {
                        UdHintPopup.show(
                            v,
                            text = "Last seen " + it.toString("dd MMM yyyy, HH:mm", Locale.US)
                        )
                    }
                }
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observing only while attached keeps the model from pushing updates into a detached view.
        model?.observer = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the link so the model holds no reference to a detached view.
        model?.observer = null
    }

    fun setModel(model: ProfileHeaderModel) {
        // Only stores the model and renders nothing; if called after the view is already attached,
        // the observer is not set until the next attach.
        this.model = model
    }

    private fun showPopupMenu(anchor: View) {
        val model = model ?: return
        val popup = PopupContextMenu(context).apply {
            // Menu entries come from the model, so which actions appear is decided there.
            setItems(model.createContextMenu())
            setItemClickListener {
                dismiss()
                onPopupItemClick(it)
            }
        }

        // Measuring with UNSPECIFIED gives the content its natural width before the popup has been
        // laid out. For example, content 200px wide, anchor 48px and density 2 (8dp = 16px) give
        // xOffset -(200-48)-16 = -168.
        popup.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Aligns the popup's right edge with the anchor's right edge, shifted 8dp further left
        val xOffset = -(popup.contentView.measuredWidth - anchor.measuredWidth) - Dimension.dpToPx(8)
        popup.showAsDropDown(anchor, xOffset, 0)
    }

    private fun onPopupItemClick(item: PopupContextMenu.ContextMenuItem) {
        val model = model ?: return

        // Actions needing a uid, link or note arguments are skipped when the model lacks them; any
        // other item type is ignored.
        when (item.type) {
            PopupContextMenu.ContextMenuItem.Type.SEND_MESSAGE ->
                model.userUid?.let { profileNavigator?.showChat(it) }

            PopupContextMenu.ContextMenuItem.Type.VIEW_PROFILE ->
                model.showProfile(model.uidProfile)

            PopupContextMenu.ContextMenuItem.Type.MAKE_MONEY -> {
                model.shareMoneyLink?.let {
                    // A missing user name is passed as an empty string.
                    profileNavigator?.showShareMakeMoney(
                        isSoloDeal = model.isSoloDeal,
                        userName = model.userName ?: "",
                        link = it
                    )
                }
            }

            PopupContextMenu.ContextMenuItem.Type.NOTE -> {
                model.noteEditorArgs?.let {
                    profileNavigator?.showNoteEditorDialog(it)
                }
            }

            // The two toggles change state in the model rather than navigating.
            PopupContextMenu.ContextMenuItem.Type.SEARCH_HIDDEN ->
                model.toggleHideFromSearch()

            PopupContextMenu.ContextMenuItem.Type.FAVORITES ->
                model.toggleFavorite()

            PopupContextMenu.ContextMenuItem.Type.REPORT -> {
                model.userUid?.let {
                    profileNavigator?.showReportOrBlock(it)
                }
            }
            PopupContextMenu.ContextMenuItem.Type.SHARE ->
                showShareLinkDialog()

            PopupContextMenu.ContextMenuItem.Type.PROMOTE -> {
                profileNavigator?.showPromoteMe()
            }

            else -> Unit
        }
    }

    private fun showShareLinkDialog() {
        val model = model ?: return
        // No dialog is shown when the model has no share link.
        val link = model.shareLink ?: return
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        val view = LayoutInflater.from(context).inflate(R.layout.profile_layout_share, null, false)
        view.findViewById<TextView>(R.id.tvTitle).text = model.shareDialogTitle
        view.findViewById<TextView>(R.id.tvLink).text = link
        // The dialog is created before the button listeners are set, so both listeners can dismiss
        // it.
        val dialog = AlertDialog.Builder(context).setView(view).create()
        view.findViewById<View>(R.id.btnCopy).setOnClickListener {
            dialog.dismiss()
            copyToClipboard(link)
        }
        view.findViewById<View>(R.id.btnShareLink).setOnClickListener {
            dialog.dismiss()
            // The chooser gets a null title and offers the apps that accept plain-text
            // ACTION_SEND.
            context.startActivity(Intent.createChooser(Intent().setAction(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, link), null))
        }
        dialog.show()
    }

    private fun copyToClipboard(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied text", text)
        clipboard.setPrimaryClip(clip)
        showSnackbar("Link copied to clipboard")
    }

    private fun showSnackbar(text: String) {
        // The confirmation snackbar is anchored to this header view.
        Snackbar.make(this, text, Snackbar.LENGTH_SHORT)
            .show()
    }


    override fun onModelChanged(vm: ProfileHeaderModel) {
        // Stores the model so later clicks and menu actions use the latest state.
        model = vm

        binding.tvUserName.text = vm.userName
        binding.ivAvatar.load(vm.avatarUrl) {
            error(com.ixnotor.core.R.drawable.ud_no_photo)
        }

        binding.iconVerified.isVisible = vm.iconVerifiedVisible
        binding.iconMas.isVisible = vm.iconMasVisible
        binding.tvPrime.isVisible = vm.iconPrimeVisible
        binding.iconHof.isVisible = vm.iconHofVisible
        binding.iconPromoted.isVisible = vm.iconPromotedVisible
        binding.tvReferred.isVisible = vm.iconReferredVisible
        // A hard-coded referral gets the chain icon; a false or null isHardcoded gets the cookie
        // icon.
        binding.tvReferred.setCompoundDrawablesWithIntrinsicBounds(
            if (vm.iconReferred?.isHardcoded == true) com.ixnotor.core.R.drawable.ud_chain_16
            else com.ixnotor.core.R.drawable.ud_cookie_16,
            0,
            0,
            0
        )

        binding.tvSalesPercent.isVisible = vm.salesPercentVisible
        // Zero or negative values show n/a. For example, 0 gives n/a and 85 gives 85%; the same
        // rule applies to the repeat-orders rate.
        binding.tvSalesPercent.text = if (vm.salesPercent <= 0) "n/a" else "${vm.salesPercent}%"

        binding.tvRepeatOrdersRate.isVisible = vm.repeatOrdersRateVisible
        binding.tvRepeatOrdersRate.text =
            if (vm.repeatOrdersRate <= 0) "n/a" else "${vm.repeatOrdersRate}%"

        binding.tvLikes.text = vm.likes.toString()
        binding.tvDislikes.isVisible = vm.dislikesVisible
        // Likes and dislikes read as one line: 12 likes and 3 dislikes show as 12 / 3, with the
        // dislike part hidden when dislikesVisible is false.
        binding.tvDislikes.text = " / ${vm.dislikes}"

        // The view is hidden when localTime is null or empty, so text such as Time: null. is never
        // visible; the country line below follows the same pattern.
        binding.tvLocalTime.isVisible = !vm.localTime.isNullOrEmpty()
        binding.tvLocalTime.text = "Time: ${vm.localTime}."
        binding.tvLocalTime.setCompoundDrawablesWithIntrinsicBounds(
            if (vm.isNight) com.ixnotor.core.R.drawable.ud_moon else com.ixnotor.core.R.drawable.ud_sun_filled,
            0,
            0,
            0
        )

        binding.tvCountryName.isVisible = !vm.country?.name.isNullOrEmpty()
        binding.tvCountryName.text = "From ${vm.country?.name}"

        binding.tvLastSeen.isVisible = !vm.lastSeen.isNullOrEmpty()
        binding.tvLastSeen.text = vm.lastSeen


        // The flag is set only for a non-zero resource id; otherwise the image from the previous
        // model, or the layout default, stays in place.
        vm.country?.abbr.getCountryFlagRes(context)
            .takeIf { it != 0 }
            ?.let {
                binding.ivCountryFlag.setImageResource(it)
            }

        // The register date text is always written; only its tap hint depends on registerDate
        // being non-null.
        binding.tvRegisterDate.text = vm.registerDateFormatted

        binding.tvNote.isVisible = vm.noteVisible
        binding.tvNote.text = vm.noteFormatted
    }
}
