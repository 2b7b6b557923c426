/*
 * Holds one user record as deserialized by Gson, with each property bound to the JSON key named in
 * its SerializedName annotation rather than to its own Kotlin name. Every property is nullable, so
 * a key that is absent or null in the response simply leaves that property null.
 */
package com.ixnotor.udimiapp.dashboard.data.remote.model.user

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Types follow what each key is read as, so flag-like fields differ: isOnline, isPrime,
 * isSellerActive and isVerified are Int, while isConfirmed, isBannedBuyer and the other is_ flags
 * are String, so code comparing them must match each type. rateUsPrompted keeps the raw
 * JsonElement, whatever its JSON shape. salesBase, typed Any?, receives Gson's generic form, such
 * as a map, list, String, Boolean or Double for any number. lastSeen relies on Gson's Date
 * handling, and a value it cannot parse fails the whole read. The key awards_count fills awards.
 */
data class UserModelRemote(
    @SerializedName("aboutme") val aboutme: String?,

    @SerializedName("accept_in") val acceptIn: String?,

    @SerializedName("accept_in_words") val acceptInWords: AcceptInWords?,

    @SerializedName("address") val address: String?,

    @SerializedName("allow_send_special_offer") val allowSendSpecialOffer: Boolean?,

    @SerializedName("avatar") val avatar: String?,

    @SerializedName("buyer_rate_fail") val buyerRateFail: String?,

    @SerializedName("buyer_rate_success") val buyerRateSuccess: String?,

    @SerializedName("buyer_rep") val buyerRep: String?,

    @SerializedName("city") val city: String?,

    @SerializedName("click_price") val clickPrice: Int?,

    @SerializedName("cnt_new_messages") val cntNewMessages: Int?,

    @SerializedName("country_abbr") val countryAbbr: String?,

    @SerializedName("country_name") val countryName: String?,

    @SerializedName("custom_timezone") val customTimezone: String?,

    @SerializedName("fullname") val fullname: String?,

    @SerializedName("id") val id: String?,

    @SerializedName("id_partner") val idPartner: String?,

    @SerializedName("is_aff_payment_made") val isAffPaymentMade: String?,

    @SerializedName("is_award") val isAward: String?,

    @SerializedName("is_ban_paypal") val isBanPaypal: String?,

    @SerializedName("is_ban_stripe") val isBanStripe: String?,

    @SerializedName("is_ban_topup") val isBanTopup: String?,

    @SerializedName("is_banned_buyer") val isBannedBuyer: String?,

    @SerializedName("is_confirmed") val isConfirmed: String?,

    @SerializedName("is_online") val isOnline: Int?,

    @SerializedName("is_prime") val isPrime: Int?,

    @SerializedName("is_seller_active") val isSellerActive: Int?,

    @SerializedName("isSoundNewMessage") val isSoundNewMessage: String?,

    @SerializedName("isSoundNewProposal") val isSoundNewProposal: String?,

    @SerializedName("is_verified") val isVerified: Int?,

    @SerializedName("last_seen") val lastSeen: Date?,

    @SerializedName("last_seen_text") val lastSeenText: String?,

    @SerializedName("orders_cnt") val ordersCnt: String?,

    @SerializedName("partner") val partner: String?,

    @SerializedName("paypal_affiliate") val paypalAffiliate: String?,

    @SerializedName("rate_fail_count") val rateFailCount: String?,

    @SerializedName("rate_fail_dta") val rateFailDta: String?,

    @SerializedName("rate_us_prompted") val rateUsPrompted: JsonElement?,

    @SerializedName("repeatable_orders_percent") val repeatableOrdersPercent: String?,

    @SerializedName("response_ratings_cnt") val responseRatingsCnt: String?,

    @SerializedName("role") val role: String?,

    @SerializedName("sales_base") val salesBase: Any?,

    @SerializedName("sales_percent") val salesPercent: Int?,

    @SerializedName("score_member") val scoreMember: String?,

    @SerializedName("seller_rate_fail") val sellerRateFail: String?,

    @SerializedName("seller_rate_success") val sellerRateSuccess: String?,

    @SerializedName("seller_rep") val sellerRep: String?,

    @SerializedName("silence_period") val silencePeriod: String?,

    @SerializedName("silence_reason") val silenceReason: String?,

    @SerializedName("tech") val tech: String?,

    @SerializedName("timezone") val timezone: String?,

    @SerializedName("uid") val uid: String?,

    @SerializedName("uid_profile") val uidProfile: String?,

    @SerializedName("awards_count") val awards: Int?
)
