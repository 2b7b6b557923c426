/*
 * Models one chat's state: a snapshot of the partner, the partner's status flags, restrictions,
 * the current channel, an optional special offer and the message, caption, upload and deletion
 * limits. Channel.format turns raw channel fields into display state: it marks a chat with oneself
 * as saved messages, builds lastMessage from messageLast, and formats the draft.
 * Restriction.formatDescription turns star and underscore markers into styled text. Draft.format
 * sets timeFormatted in the user's custom timezone and trims quotes from the text. These methods
 * change their objects in place, so callers read the derived fields only after calling them.
 */
package com.ixnotor.chat.model

import androidx.core.text.HtmlCompat
import com.ixnotor.core.util.FileHelper
import com.ixnotor.data.FileProvider
import com.ixnotor.data.prefs.AppPreferences
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class ChatInfo(val data: Data) {
    data class ChannelData(val data: Channel)

    data class Data(
        val now: DateTime,
        val partner: User,
        val partnerContext: PartnerContext,
        val restrictions: List<Restriction>,
        val channel: Channel?,
        val specialOffer: SpecialOffer?,
        val maxMessageLength: Int,
        val maxCaptionLength: Int,
        val maxUploadFileSize: Long,
        val templateNameSpecialOffer: String,
        val maxMessagesToDeletePerRequest: Int,
        val avgResponseTime: Long
    )

    data class SpecialOffer(
        val clicksOptions: List<Option>,
        val priceOptions: List<Option>,
        val dateExpireOptions: List<Option>
    ) {
        data class Option(
            val key: String?,
            val label: String
        )
    }

    /**
     * Each flag's exists is a var, so toggling favourites, a block, a note or hidden-from-search
     * changes this shared object in place.
     */
    data class PartnerContext(
        var favourites: Favourites?,
        val block: Block?,
        val spamReport: SpamReport?,
        val note: Note?,
        val searchHidden: SearchHidden?
    ) {
        data class Favourites(var exists: Boolean)
        data class Block(var exists: Boolean)
        data class Note(var exists: Boolean, var note: String?, val maxNoteLength: Int)
        data class SearchHidden(var exists: Boolean)
        data class SpamReport(var exists: Boolean, val maxComplaintCommentLength: Int)
    }

    data class Channel(
        val id: Long = 0,
        val dtaSort: DateTime = DateTime(),
        val dtaReadByMe: DateTime? = null,
        val dtaReadByOthers: DateTime? = null,
        var cntUnread: Int = 0,
        val isActive: Boolean = true,
        val partner: User = User(),
        var messageLast: NMessage.Data? = null,
        val draft: Draft? = null
    ) {
        /**
         * Filled only by format; it stays null until then, or whenever messageLast is null.
         */
        var lastMessage: MessageObject? = null
        var isSavedMessages = false
        var loadNextPage: (() -> Unit)? = null

        /**
         * When the app user's id equals the partner's id, the chat is with oneself. Renaming the
         * partner changes that User instance for everyone holding it. The draft is always
         * formatted with fullFormat set, so its time depends on the date.
         */
        fun format(preferences: AppPreferences, fileProvider: FileProvider, fileHelper: FileHelper) {
            preferences.appInitData?.user?.let {
                if (it.id == partner.id) {
                    isSavedMessages = true
                    partner.fullname = "Saved Messages"
                }
            }
            lastMessage = messageLast?.let {
                MessageObject.fromData(fileProvider, fileHelper, preferences, it, partner, true)
            }
            draft?.run {
                format(preferences, true)
            }
        }
    }

    data class User(
        val id: Long = 0,
        val uid: String = "",
        val uidProfile: String = "",
        var fullname: String = "",
        val avatar: Avatar? = null,
        val customTimezone: String? = null,
        var isOnline: Boolean = false,
        var dtaLastSeen: DateTime = DateTime(),
        var dtaReg: DateTime = DateTime(),
        val ratings: UserRatings? = null,
        val isBannedChat: Boolean = false
    ) {
        var queryName: CharSequence? = null
        var isMe = false
        var cntUnread = 0

        /**
         * Null when there is no avatar, no conversion map, or no "big" entry.
         */
        val avatarUrl: String? get() = avatar?.conversionsImages?.get("big")
        var loadNextPage: (() -> Unit)? = null
    }

    data class Avatar(val uuid: String?, val conversionsImages: Map<String, String>?)

    data class UserRatings(
        val seller: Rating?,
        val buyer: Rating?
    ) {
        data class Rating(val success: Int, val fail: Int)
    }

    data class Restriction(val name: String, val description: String) {
        var formattedDescription: CharSequence? = null
            private set

        val isNewbie: Boolean get() = name == "newbie"

        fun formatDescription() {
            // Bold must be replaced before italic. Otherwise `\*.+?\*` would match `**x**` as a
            // single-star span and leave stray asterisks. Because `.` does not match a newline, a
            // marker pair only matches within one line.
            formattedDescription = description
                .replace("\\*\\*.+?\\*\\*".toRegex()) {
                    "<strong>${it.value.substring(2, it.value.length - 2)}</strong>"
                }
                .replace("\\*.+?\\*".toRegex()) {
                    "<i>${it.value.substring(1, it.value.length - 1)}</i>"
                }
                .replace("_.+?_".toRegex()) {
                    "<u>${it.value.substring(1, it.value.length - 1)}</u>"
                }
                .let {
                    // Legacy mode keeps the inserted strong, i and u tags, so "**Note** _x_" shows
                    // "Note" in bold and "x" underlined.
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
        }
    }

    data class Draft(
        var dtaCreate: DateTime,
        var text: String,
        val idReply: Long? = null
    ) {
        var timeFormatted = ""

        fun format(preferences: AppPreferences, fullFormat: Boolean = false) {
            // Without a custom timezone, both times stay in the zone they already have. Joda's
            // forID throws for an unknown zone id. Because dtaCreate is reassigned, the draft
            // keeps the converted zone after this call.
            var now = DateTime.now()
            preferences.appInitData?.user?.customTimezone?.let {
                now = now.withZone(DateTimeZone.forID(it))
                dtaCreate = dtaCreate.withZone(DateTimeZone.forID(it))
            }
            timeFormatted =
                if (fullFormat) {
                    // A draft from today shows "HH:mm". One on or after the same date a week ago
                    // shows a short weekday such as "Mon". Anything older shows a short month and
                    // day. The US locale keeps these labels in English on every device.
                    if (dtaCreate.toLocalDate() == now.toLocalDate()) {
                        dtaCreate.toString("HH:mm") ?: ""
                    } else if (dtaCreate.toLocalDate() >= now.toLocalDate()
                            .minusWeeks(1)
                    ) dtaCreate.toString("E", Locale.US) else dtaCreate.toString(
                        "MMM d",
                        Locale.US
                    )
                } else {
                    dtaCreate.toString("HH:mm") ?: ""
                }
            // Runs on every call, so each format also trims text in place.
            trimQuotes()
        }

        // Strips leading and trailing double quotes from the text.
        private fun trimQuotes() {
            // Leading quotes are counted first. After the first non-quote character, the loop
            // walks end backwards over trailing quotes. For "\"\"hi\"", start becomes 2 and end
            // becomes 3, which leaves "hi". Empty text skips the loop. Text made only of quotes
            // leaves start one past end, so it becomes empty.
            var startTrim = false
            var start = 0
            var end = text.length - 1
            for (i in 0..end) {
                val matchedQuote = text[if (startTrim) end else i] == '"'
                if (!startTrim) {
                    if (matchedQuote) start++ else startTrim = true
                } else if (matchedQuote) end-- else break
            }
            text = text.subSequence(start, end + 1).toString()
        }
    }
}
