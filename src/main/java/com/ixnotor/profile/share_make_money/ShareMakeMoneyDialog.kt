package com.ixnotor.profile.share_make_money

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.profile.databinding.ProfileDialogShareMakeMoneyBinding
import java.math.RoundingMode
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Builder for the affiliate-link sharing dialog. The setters store the deal type, seller name and
 * link. show inflates the layout, fills its texts from those values and from the app constants in
 * preferences, and opens it as an alert dialog. Tapping the link opens the system share sheet, and
 * the copy button puts the link on the clipboard.
 */
class ShareMakeMoneyDialog : KoinComponent {

	private val preferences: AppPreferences by inject()
	private var isSoloDeal = false
	private var sellerName: String? = null
	private var link: String? = null

	/**
	 * Each setter returns the same instance so the calls can chain. The stored values are read
	 * only when show runs.
	 */
	fun setIsSoloDeal(soloDeal: Boolean): ShareMakeMoneyDialog = apply {
		this.isSoloDeal = soloDeal
	}

	fun setSellerName(name: String?): ShareMakeMoneyDialog = apply {
		sellerName = name
	}

	fun setLink(link: String?): ShareMakeMoneyDialog = apply {
		this.link = link
	}

	fun show(context: Context) {
		@SuppressLint("SetTextI18n")
		val binding = ProfileDialogShareMakeMoneyBinding.inflate(LayoutInflater.from(context)).apply {
			linkType.text = "${if (isSoloDeal) "Solo deal" else "Profile"} link of $sellerName with your affiliate ID encoded inside:"
			link.text = this@ShareMakeMoneyDialog.link
			link.setOnClickListener {
				shareAffiliateLink(context)
			}
			btnCopyLink.setOnClickListener {
				copyLinkToClipboard(it)
			}

			val constants = preferences.appInitData?.constants
			// soloPercent is a fraction scaled to a whole percent, so 0.125 becomes 12.5, which
			// rounds to 13. It falls back to 0 when the constants are missing.
			val affiliatePercentValue = ((constants?.affiliates?.soloPercent ?: 0f) * 100).roundToInt()
			// Rounds half up to a whole number, so 9.5 becomes 10. Unlike the percent, this yields
			// null when any part of the chain is absent.
			val discountValue = constants?.money?.discountRegularAmount?.setScale(0, RoundingMode.HALF_UP)?.toInt()
			val primeMonthly = constants?.affiliates?.primeMonthlyProfit?.setScale(0, RoundingMode.HALF_UP)?.toInt()
			affiliatePercent.text = "$affiliatePercentValue%"
			// The first dollar sign in the template is a literal, so a value of 10 renders as $10.
			discountPrice.text = "$$discountValue"
			primePrice.text = "$$primeMonthly/mo"
			// Legacy HTML mode turns the strong tags into bold spans within the TextView.
			description.text = HtmlCompat.fromHtml(
				"Share this link with your friends or subscribers and <strong>earn $affiliatePercentValue% on every order</strong> they place.",
				HtmlCompat.FROM_HTML_MODE_LEGACY
			)
			discountDescription.text = HtmlCompat.fromHtml(
				"They will also receive a <strong>$$discountValue discount</strong> on their first purchase, a benefit they wouldn't get if they registered without using your link.",
				HtmlCompat.FROM_HTML_MODE_LEGACY
			)
			primeDescription.text = HtmlCompat.fromHtml(
				"You’ll also receive up to <strong>$$primeMonthly per month</strong> for every Prime member.",
				HtmlCompat.FROM_HTML_MODE_LEGACY
			)
		}
		showAlertDialog(
			binding.root,
			FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
		)
	}

	private fun shareAffiliateLink(context: Context) {
		// The shared text carries the same link that the dialog displays.
		val shareMessage = "Check out $sellerName profile on Ixnotor\n$link"
		val sendIntent = Intent().apply {
			action = Intent.ACTION_SEND
			putExtra(Intent.EXTRA_TEXT, shareMessage)
			type = "text/plain"
		}
		// The chooser makes the system show its app picker with this title on every share, instead
		// of reusing a default app.
		val shareIntent = Intent.createChooser(sendIntent, "My referral link")
		context.startActivity(shareIntent)
	}

	private fun copyLinkToClipboard(view: View) {
		// A null or empty link copies nothing and shows no toast.
		if (link.isNullOrEmpty()) {
			return
		}

		val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		val clip = ClipData.newPlainText("Link", link)
		clipboard.setPrimaryClip(clip)
		Toast.makeText(view.context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
	}

}
