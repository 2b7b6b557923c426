/*
 * Maps a channel from the API into a Channel row model for a chat list. toChannel reads the
 * current user and timezone from AppPreferences, prefers the draft over the last message for both
 * the date and the preview text, and formats that date relative to now in that timezone. It also
 * derives flags for saved messages, online, read and status-icon display. The private MIME helpers
 * sort file messages by type prefix. Only isOnline and isSelected are var, so they can change
 * after mapping.
 */
package com.ixnotor.data.chat.model

import com.ixnotor.data.chat.data_source.model.ChannelApiModel
import com.ixnotor.data.chat.data_source.model.MessageApiModel
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.user.data_source.model.User
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class Channel(
    val id: Long,
    val dtaSort: DateTime?,
    val partner: User?,
    val cntUnread: Int,
    var isOnline: Boolean,
    val date: String?,
    val avatarUrl: String?,
    val partnerName: String?,
    val messageThumbUrl: String?,
    val message: CharSequence?,
    val isSavedMessages: Boolean,
    val isRead: Boolean,
    val isOwn: Boolean,
    val statusIconVisible: Boolean,
    val isDraft: Boolean,
    var isSelected: Boolean,
    val isActive: Boolean,
    val isFile: Boolean
)

fun ChannelApiModel.toChannel(preferences: AppPreferences): Channel {
    val messageDraft = draft
    val messageLast = messageLast
    val appInit = preferences.appInitData

    /**
     * Joda's forID(null) returns the default zone, so a user without a custom timezone gets the
     * device zone.
     */
    val timeZone = DateTimeZone.forID(appInit?.user?.customTimezone)
    val now = DateTime.now().withZone(timeZone)

    val date = if (messageDraft != null) {
        messageDraft.dtaCreate?.withZone(timeZone)
    } else {
        messageLast?.dtaCreate?.withZone(timeZone)
    }
    val formattedDate = date?.let { d ->
        when {
            // Today shows the time, the past week shows the weekday, this year shows month and
            // day, and older dates show day.month.two-digit year.
            d.toLocalDate() == now.toLocalDate() -> d.toString("HH:mm")
            d.toLocalDate() >= now.toLocalDate().minusWeeks(1) -> d.toString("E", Locale.US)
            d.year() == now.year() -> d.toString("MMM d", Locale.US)
            else -> d.toString("d.MM.yy", Locale.US)
        }
    }

    /**
     * True when the partner is the current user, which marks the channel as Saved Messages.
     */
    val isMe = appInit?.user?.id == partner?.id

    val message = when {
        messageDraft != null -> messageDraft.text
        messageLast != null -> {
            // Blank text falls through to a label chosen by content type.
            messageLast.content?.text.takeUnless {
                it.isNullOrEmpty()
            } ?: run {
                // A null content type makes the whole preview null.
                when (messageLast.content?.type ?: return@run null) {
                    MessageApiModel.Content.Type.TEXT -> messageLast.content?.text
                    MessageApiModel.Content.Type.FILE -> {
                        // FILE content requires a file with a name and a MIME type.
                        val clientName = messageLast.content!!.file!!.clientOriginalName!!
                        val mime = messageLast.content!!.file!!.mimeType!!

                        when {
                            mime.isMimeImage() -> "Image"
                            mime.isMimeAudio() -> {
                                // Audio counts as a voice message only by its file name, not by
                                // its MIME type.
                                if (clientName.startsWith("voice_message_") || clientName.contentEquals("Voice message")) {
                                    "Voice message"
                                } else {
                                    "Audio"
                                }
                            }
                            mime.isMimeVideo() -> "Video"
                            else -> clientName
                        }
                    }
                    MessageApiModel.Content.Type.JSON -> {
                        // JSON messages are labelled by comparing the template name with the
                        // configured special-offer name.
                        val isSpecialOffer = preferences.appInitData?.constants?.chat?.templateNameSpecialOffer ==
                                messageLast.content?.template?.name

                        return@run if (isSpecialOffer)
                            "Special offer"
                        else
                            "Special message"
                    }
                }
            }
        }
        else -> null
    }

    val isRead = messageLast?.isRead ?: false

    val isLastMessageMine = messageLast?.isOwn ?: false
    /**
     * The status icon shows only for your own last message when no draft hides it.
     */
    val isMyUnReadMessage = isLastMessageMine && messageDraft == null

    /**
     * A draft or a Saved Messages channel always reports offline.
     */
    val isPartnerOnline = if (messageDraft != null || isMe) {
        false
    } else {
        partner?.isOnline ?: false
    }

    /**
     * isFile is true only for file messages with no text.
     */
    return Channel(
        id = id,
        dtaSort = dtaSort,
        partner = partner,
        cntUnread = cntUnread,
        isOnline = isPartnerOnline,

        date = formattedDate,
        message = message,
        messageThumbUrl = messageLast?.content?.file
            ?.conversionsImages?.get("cropped_square_icon"),

        avatarUrl = partner?.avatarUrl,
        partnerName = if (isMe) "Saved Messages" else partner?.fullname,
        isRead = isRead,
        statusIconVisible = isMyUnReadMessage,
        isDraft = messageDraft != null,
        isSavedMessages = isMe,
        isSelected = false,
        isActive = isActive,
        isOwn = isLastMessageMine,
        isFile = messageLast?.content?.type == MessageApiModel.Content.Type.FILE &&
                messageLast.content!!.text.isNullOrEmpty()
    )
}

/**
 * Matches by prefix, so "image/png" counts as an image.
 */
private fun String.isMimeAudio() = startsWith("audio")
private fun String.isMimeImage() = startsWith("image")
private fun String.isMimeVideo() = startsWith("video")
