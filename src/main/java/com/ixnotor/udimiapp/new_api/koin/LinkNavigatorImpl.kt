package com.ixnotor.udimiapp.new_api.koin

import android.content.Context
import android.content.Intent
import com.ixnotor.auth.AuthActivity
import com.ixnotor.core.AppController
import com.ixnotor.core.LinkNavigator
import com.ixnotor.core.util.BrowsableUtil
import com.ixnotor.profile.bump_payment.ActivityBumpPaymentSuccess
import com.ixnotor.profile.solo_payment.ActivitySoloPaymentSuccess
import com.ixnotor.udimiapp.new_api.affiliates.AffiliatesActivity
import com.ixnotor.udimiapp.new_api.chat.ChatActivity
import com.ixnotor.udimiapp.new_api.help.HelpActivity
import com.ixnotor.udimiapp.new_api.home.HomeActivity
import com.ixnotor.udimiapp.new_api.payment.PaymentGeneralCheckoutActivity
import com.ixnotor.udimiapp.new_api.prime.PrimeActivity
import com.ixnotor.udimiapp.new_api.profile.ProfileActivity
import com.ixnotor.udimiapp.new_api.promoted.PromotedActivity
import com.ixnotor.udimiapp.new_api.search.SearchActivity
import com.ixnotor.udimiapp.new_api.settings.SettingsActivity
import com.ixnotor.udimiapp.new_api.solo_deals.SoloDealsActivity
import com.ixnotor.udimiapp.new_api.solos.SolosActivity
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import com.ixnotor.udimiapp.browsable.BrowsableUtil as OldScreens

/**
 * Opens an in-app link ("/path" or a full ixnotor.com URL) on its screen, with the full URL as the
 * screen's "link" extra; links of other sites open in the browser, links with no new screen go to
 * the older screens. "?clearTask=true" rebuilds the task with home at its root.
 */
class LinkNavigatorImpl(private val context: Context, private val appController: AppController) : LinkNavigator {

    override fun navigate(link: String, external: Boolean) {
        val full = if (link.startsWith("/")) "https://ixnotor.com$link" else link
        val url = full.toHttpUrlOrNull()
        if (url == null || external || (url.host != "ixnotor.com" && !url.host.endsWith(".ixnotor.com"))) {
            BrowsableUtil.openUrlDirectlyInBrowser(context, full)
            return
        }
        val clearTask = url.queryParameter("clearTask") == "true"
        val screen = when (url.pathSegments.first()) {
            "", "home", "my" -> if (url.queryParameter("q") != null) SearchActivity::class.java else null
            "messages" -> return ChatActivity.launchByLink(context, full)
            // a bump's checkout completes at "/solodeals/bump/success?id=…&instant=…&hash=…"
            "solodeals" -> if (url.pathSegments.getOrNull(2) == "success") ActivityBumpPaymentSuccess::class.java
                else return SoloDealsActivity.launchByLink(context, full, clearTask)
            "solopaymentsuccess" -> ActivitySoloPaymentSuccess::class.java
            "a", "p" -> return ProfileActivity.launchByLink(context, full, clearTask)
            "solos", "solo" -> SolosActivity::class.java
            "settings" -> SettingsActivity::class.java
            "help" -> HelpActivity::class.java
            "prime", "products", "thankyou", "oto" -> PrimeActivity::class.java
            "promoted" -> PromotedActivity::class.java
            "affiliates" -> AffiliatesActivity::class.java
            "payments" -> return context.startActivity(Intent(context, PaymentGeneralCheckoutActivity::class.java)
                .putExtra("hash", url.pathSegments.getOrNull(1)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            // A restore key that the old reset screen doesn't take (not all digits) opens the restore form.
            "forgot" -> return if (url.encodedPath.startsWith("/forgot/restore/key/") && !url.pathSegments.last().all(Char::isDigit))
                context.startActivity(Intent(context, AuthActivity::class.java)
                    .putExtra(AuthActivity.RESTORE_TOKEN, url.pathSegments.last()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            else OldScreens.processInternalUrl(full, context)
            else -> return OldScreens.processInternalUrl(full, context)
        }
        if (screen == null) {
            // Home is the first screen: the start and the post-login redirect land here.
            appController.fetch(true)
            return HomeActivity.launch(context, true)
        }
        val intent = Intent(context, screen).putExtra("link", full).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (screen == ActivityBumpPaymentSuccess::class.java) url.queryParameterNames.forEach { intent.putExtra(it, url.queryParameter(it)) }
        if (clearTask) context.startActivities(arrayOf(
            Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK), intent))
        else context.startActivity(intent)
    }
}
