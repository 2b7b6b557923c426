/*
 * Models the application start-up payload that Gson reads from JSON: the current user, server
 * time, chat-bot accounts, permission flags, niches, notices and a tree of server constants
 * grouped by feature. The nested classes only hold data and have no methods of their own beyond
 * what data classes generate. On annotated properties, @SerializedName binds each Kotlin name to
 * the exact JSON key, so the property can be renamed freely but the annotation string must stay
 * byte-for-byte equal to the server key.
 */
package com.ixnotor.data.app.data_source.model

import com.google.gson.annotations.SerializedName
import com.ixnotor.data.user.data_source.model.User
import com.ixnotor.data.wts.data_source.remote.model.Niche
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * Almost every property is nullable, so callers must handle any section missing from the payload.
 */
data class AppInit(
    var user: User?,
    val now: DateTime?,
    val constants: Constants?,
    val chatBotAccount: Account?,
    val chatBotSupportAccount: Account?,
    val authItems: AuthItems?,
    val niches: List<Niche?>?,
    val attentions: List<Attention?>?
) {
    /**
     * Identifies a chat-bot account; id is a non-null Long, while both uid fields may be null.
     */
    data class Account(
        val id: Long,
        val uid: String?,
        val uidProfile: String?
    )

    /**
     * Permission and feature flags for the current session, one Boolean per capability; none has a
     * default value here.
     */
    data class AuthItems(
        val guest: Boolean,
        val real: Boolean,
        val verified: Boolean,
        val power: Boolean,
        val primeFeatures: Boolean,
        val otoPrime: Boolean,
        val promotedStatus: Boolean,
        val instantMoney: Boolean,
        val talk: Boolean,
        val viewAdminProfile: Boolean,
        val adminLogin: Boolean,
        val androidApp: Boolean
    )

    /**
     * Groups server constants by feature, and each group can be null on its own.
     */
    data class Constants(
        val system: SystemConstants?,
        val competitions: CompetitionsConstants?,
        val chat: ChatConstants?,
        val sockets: SocketConstants?,
        val pushes: PushConstants?,
        val affiliates: AffiliateConstants?,
        val avatar: AvatarConstants?,
        val money: MoneyConstants?,
        val support: SupportConstants?
    ) {
        data class SupportConstants(
            @SerializedName("AVG_RESPONSE_TIME") val avgResponseTime: Long,
        )

        /**
         * Keys and values of this map may both be null, so lookups need null-safe handling.
         */
        data class PushConstants(
            @SerializedName("notificationTypes") val notificationTypes: Map<String?, String?>?,
        )

        data class ChatConstants(
            @SerializedName("TEMPLATE_NAME_SPECIAL_OFFER") val templateNameSpecialOffer: String?,
        )

        /**
         * Channel names and event-name maps for socket subscriptions; the upper-case keys hold
         * single strings and the camel-case keys hold maps.
         */
        data class SocketConstants(
            @SerializedName("PUBLIC_DEFAULT_CHANNEL") val publicDefaultChannel: String?,
            @SerializedName("PRIVATE_USER_CHANNEL") val privateUserChannel: String?,
            @SerializedName("PRIVATE_USER_NOTIFICATION_EVENT") val privateUserNotificationEvent: String?,
            @SerializedName("PRESENCE_CHAT_CHANNEL") val presenceChatChannel: String?,
            @SerializedName("presenceChatEvents") val presenceChatEvents: Map<String?, String?>?,
            @SerializedName("publicDefaultEvents") val publicDefaultEvents: Map<String?, String?>?,
            @SerializedName("privateUserNotificationTypes") val privateUserNotificationTypes: Map<String?, String?>?,
            @SerializedName("privateUserEvents") val privateUserEvents: Map<String?, String?>?
        )

        data class SystemConstants(
            @SerializedName("MAX_RANGE_DAYS") val maxRangeDays: Int,
            @SerializedName("DEFAULT_INPUT_LENGHT") val defaultInputLength: Int,
            @SerializedName("OBSOLETE_VERSION_ANDROID") val obsoleteVersionAndroid: String?
        )

        data class CompetitionsConstants(
            @SerializedName("MAS_MONTHS_PLACES") val masMonthsPlaces: Int,
            @SerializedName("MAS_TOP") val masTop: Int,
            @SerializedName("HOF_START_YEAR") val hofStartYear: Int
        )

        /**
         * The percentages are Floats while the monthly profit is a BigDecimal, so arithmetic
         * mixing them needs an explicit conversion.
         */
        data class AffiliateConstants(
            @SerializedName("DELAY_DAYS") val delayDays: Int,
            @SerializedName("SOLO_PERCENT") val soloPercent: Float,
            @SerializedName("PRIME_PERCENT") val primePercent: Float,
            @SerializedName("PRIME_PERCENT_ACTIVE") val primePercentActive: Float,
            @SerializedName("PRIME_MONTHLY_PROFIT") val primeMonthlyProfit: BigDecimal?
        )

        data class AvatarConstants(
            @SerializedName("DEFAULT_WIDTH") val defaultWidth: Int,
            @SerializedName("DEFAULT_HEIGHT") val defaultHeight: Int,
            @SerializedName("MAX_UPLOAD_FILE_SIZE") val maxUploadFileSize: Long,
            @SerializedName("ALLOWED_EXT") val allowedExt: List<String?>?
        )

        /**
         * Prices use BigDecimal, which keeps decimal amounts exact instead of rounding them like
         * Float would.
         */
        data class MoneyConstants(
            @SerializedName("PAYMENT_VERIFICATION_PRICE") val paymentVerificationPrice: BigDecimal?,
            @SerializedName("DISCOUNT_REGULAR_AMOUNT") val discountRegularAmount: BigDecimal?
        )

    }

    /**
     * params is typed Any?, so its runtime shape depends on the JSON and callers must check its
     * type before use.
     */
    data class Attention(val type: String?, val title: String?, val description: String?, val params: Any?)

    /**
     * Each constant's value matches its own name exactly, and any comparison against these strings
     * is case-sensitive.
     */
    companion object {
        const val MAIN_MENU_UPDATED = "MAIN_MENU_UPDATED"

        const val USER_ROLE_CHANGED = "USER_ROLE_CHANGED"

        const val NEWS_CREATED = "NEWS_CREATED"

        const val VERIFF_STATUS_CHANGED = "VERIFF_STATUS_CHANGED"

        const val CHAT_ALL_CHANNELS_READ = "CHAT_ALL_CHANNELS_READ"
        const val CHAT_CHANNEL_READ = "CHAT_CHANNEL_READ"

        const val CHAT_MESSAGE_CREATED = "CHAT_MESSAGE_CREATED"
        const val CHAT_MESSAGE_UPDATED = "CHAT_MESSAGE_UPDATED"
        const val CHAT_MESSAGE_DELETED = "CHAT_MESSAGE_DELETED"
        const val CHAT_CONTACT_CHANGE_ONLINE = "CHAT_CONTACT_CHANGE_ONLINE"

        const val CHAT_MESSAGES_DELETED = "CHAT_MESSAGES_DELETED"
        const val CHAT_CHANNEL_DELETED = "CHAT_CHANNEL_DELETED"
        const val CHAT_CHANNEL_DELETED_UNDO = "CHAT_CHANNEL_DELETED_UNDO"

        const val CLIENT_TYPING = "CLIENT_TYPING"

        const val CHAT_SYNC_ALL_DRAFTS = "CHAT_SYNC_ALL_DRAFTS"

        const val MEMBER_ADDED = "MEMBER_ADDED"
        const val MEMBER_REMOVED = "MEMBER_REMOVED"
    }
}
