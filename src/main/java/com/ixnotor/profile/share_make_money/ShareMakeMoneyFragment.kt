/*
 * Shows a referral screen built from the fragment arguments (user name and link) and from the
 * affiliate and money constants stored in AppPreferences. If a required value is missing, or
 * either percentage rounds to zero, it leaves at once through the host activity's navigator.
 * Otherwise it fills three HTML-styled promo paragraphs and routes clicks to the host activity. A
 * share button opens a plain-text chooser. The binding exists only between onCreateView and
 * onDestroyView, so every use goes through a null-safe call.
 */
package com.ixnotor.profile.share_make_money

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.profile.ProfileNavigator
import com.ixnotor.profile.databinding.ProfileFragmentShareMakeMoneyBinding
import java.math.RoundingMode
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject

class ShareMakeMoneyFragment : Fragment() {

    companion object {

        const val ARG_IS_SOLO_DEAL = "is_solo_deal"
        const val ARG_USER_NAME = "user_name"
        const val ARG_LINK = "link"

    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so any access outside that window finds
     * null and does nothing.
     */
    private var binding: ProfileFragmentShareMakeMoneyBinding? = null

    /**
     * Looked up on each access: null when the fragment is detached or the activity does not
     * implement ProfileNavigator, and then every navigation call is skipped.
     */
    private val profileNavigator: ProfileNavigator?
        get() = activity as? ProfileNavigator

    private val preferences: AppPreferences by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileFragmentShareMakeMoneyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isSoloDeal = arguments?.getBoolean(ARG_IS_SOLO_DEAL)
        val userName = arguments?.getString(ARG_USER_NAME) ?: ""
        val link = arguments?.getString(ARG_LINK) ?: ""
        val affiliates = preferences.appInitData?.constants?.affiliates
        // Turns stored fractions into percentages, e.g. 0.15 becomes 15.0; a missing constant
        // becomes 0, which the guard below rejects.
        val soloPercent = (affiliates?.soloPercent ?: 0f) * 100
        val primePercents = (affiliates?.primePercent ?: 0f) * 100

        // The check uses rounded values, so a fraction as small as 0.004 (0.4%, which rounds to 0)
        // closes the screen just like a missing value.
        if (userName.isEmpty() || link.isEmpty() || soloPercent.roundToInt() <= 0 || primePercents.roundToInt() <= 0) {
            profileNavigator?.navigateUp()
            return
        }
        binding?.apply {
            toolbar.title = "Share & make money"
            textViewOtherUserName.text = userName
            textViewAffiliateLink.text = link
            // fromHtml turns the font tag into a coloured span; the percentage is rounded half up,
            // e.g. 12.5 shows as 13.
            val everyOrderString = "Share this link with your friends or subscribers and <font color=#c44512>earn ${soloPercent.roundToInt()}% on every order</font> they place."
            textViewEverySingleOrder.text = HtmlCompat.fromHtml(everyOrderString, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Rounded half up to whole dollars, e.g. 9.50 becomes 10; in the string below the
            // first "$" is a literal dollar sign and the second starts the template.
            val discountAmount = preferences.appInitData?.constants?.money?.discountRegularAmount
                    ?.setScale(0, RoundingMode.HALF_UP)
                    ?.toInt()
            val discountString =
                    "They will also receive a <font color=#c44512>$$discountAmount discount</font> on their first purchase, a benefit they wouldn't get if they registered without using your link."
            textViewDiscount.text = HtmlCompat.fromHtml(discountString, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Uses the same whole-dollar half-up rounding as the discount amount.
            val primeProfit = preferences.appInitData?.constants?.affiliates?.primeMonthlyProfit
                    ?.setScale(0, RoundingMode.HALF_UP)
                    ?.toInt()

            val receiveOnPrimeString = "You’ll also receive up to <font color=#c44512>$$primeProfit per month</font> for every Prime member."
            textViewReceiveOnPrime.text = HtmlCompat.fromHtml(receiveOnPrimeString, HtmlCompat.FROM_HTML_MODE_LEGACY)

            textViewMoreWays.setOnClickListener { profileNavigator?.showAffiliates() }
            toolbar.setNavigationOnClickListener { profileNavigator?.navigateUp() }

            // Sends the name line and the link on separate lines as text/plain, and wraps the
            // intent in a chooser so the user picks the target app.
            textViewShareAffiliateLink.setOnClickListener {
                val nameString = "Check out $userName profile on Ixnotor"
                val shareString = "$nameString\n$link"

                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareString)
                    type = "text/plain"
                }

                val shareIntent = Intent.createChooser(sendIntent, "My referral link")
                startActivity(shareIntent)
            }
        }

    }

    override fun onDestroyView() {
        hideKeyboard(requireActivity())
        binding = null
        super.onDestroyView()
    }
}
