/*
 * Turns a DashboardMainPage into the two texts the affiliate intro row shows: an HTML-styled
 * description built from the page's affiliate figures, and the user's affiliate link. Both are
 * computed once, in the constructor.
 */
package com.ixnotor.home.dashboard.affiliates_intro

import androidx.core.text.parseAsHtml
import com.ixnotor.data.dashboard.model.DashboardMainPage
import kotlin.text.trimIndent

class AffiliatesIntroViewModel(page: DashboardMainPage) {

    val text: CharSequence
    val link: CharSequence

    init {
        val intro = page.affiliatesIntro
        val soloPercent = intro?.soloPercent
        val exampleSoloSpent = intro?.exampleSoloSpent
        val exampleSoloEarn = intro?.exampleSoloEarn
        val primePercent = intro?.primePercent
        val examplePrimeCount = intro?.examplePrimeCount
        val examplePrimeEarn = intro?.examplePrimeEarn
        val discountAmount = intro?.discountAmount

        // If affiliatesIntro or any figure is null, interpolation prints the word null in its
        // place. trimIndent drops the blank first and last lines, and parseAsHtml returns styled
        // text that breaks lines only at the br tags.
        text = "\n            Give it to your friends and subscribers and earn <font color=\"#c44512\">$soloPercent% from all orders</font> they make at Soloshop. <i>Example: every time your referral spends \$$exampleSoloSpent, you’ll get \$$exampleSoloEarn.</i><br/><br/>\n            Earn <font color=\"#c44512\">recurring $primePercent%</font> from all Prime referrals. <i>Example: $examplePrimeCount referrals will earn you \$$examplePrimeEarn.</i><br/><br/>\n            All your referrals will receive <font color=\"#c44512\">\$$discountAmount discount</font> instantly after registration. They wouldn’t receive it if they register without affiliate link.\n        ".trimIndent().parseAsHtml()

        // A null top, user or uidAff makes the link end in null rather than failing.
        link = "https://soloshop.example/a/${page.top?.user?.uidAff}"
    }
}
