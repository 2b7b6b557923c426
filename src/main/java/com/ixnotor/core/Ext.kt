/*
 * Extension helpers that turn profile data into UI values: a styled one-line summary of a solo
 * order, and arguments for the note editor dialog.
 */
package com.ixnotor.core

import android.content.Context
import androidx.core.text.HtmlCompat
import com.ixnotor.core.note_editor.NoteEditorDialog
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.ui.UdIconTagHandler
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.getTintedDrawable
import com.ixnotor.data.base.PartnerContext
import com.ixnotor.data.profile.data_source.model.ProfileTop
import java.util.Locale

/**
 * Builds HTML from the order state and converts it with HtmlCompat. The custom ud_info and
 * ud_thumb_down tags become tinted 14dp icons through UdIconTagHandler.
 */
fun PartnerContext.SolosNearest.Solo.format(context: Context, isRejected: Boolean = false): CharSequence {
    val date = soloDta?.toString("d MMM yyyy", Locale.US)
    val message = "for $orderClicks visitors on $date"
    // A rejection takes priority over the solo state. After that, past orders are worded by their
    // rate, and every state other than past is shown as a future order.
    val html = if (isRejected) {
        "<ud_info/> <strong>Rejected order</strong> $message"
    } else {
        if (soloState == "past") {
            when (rate) {
                "success" -> {
                    // For a success rate, sales of -1 reads No sales, 1 reads Got sales, and any
                    // other value reads Good.
                    if (sales == -1) {
                        "<ud_info/> <strong>Past order</strong> $message. Rating: No sales"
                    } else if (sales == 1) {
                        "<ud_info/> <font color=\"#36921e\"><strong>Past order</strong> $message. Rating: Got sales</font>"
                    } else {
                        "<ud_info/> <font color=\"#36921e\"><strong>Past order</strong></font> $message. Rating: Good"
                    }
                }
                "fail" -> "<ud_info/> <font color=\"#c44512\"><strong>Past order</strong> $message. Rating: <ud_thumb_down/> $comment</font>"
                else -> "<ud_info/> <strong>Past order</strong> $message. Rating: None"
            }
        } else {
            "<ud_info/> <font color=\"#2a73e1\"><strong>Future order</strong></font> $message"
        }
    }

    // Flag 0 is HtmlCompat's legacy mode; any tag other than the two icon tags gets a null
    // drawable.
    return HtmlCompat.fromHtml(html, 0, null, UdIconTagHandler {
        when (it) {
            "ud_info" -> context.getTintedDrawable(
                R.drawable.ud_info_1,
                UdColors.blue,
                Dimension.dpToPx(14),
            )
            "ud_thumb_down" -> context.getTintedDrawable(
                R.drawable.ud_thumbs_down_40,
                UdColors.red,
                Dimension.dpToPx(14),
            )
            else -> null
        }
    })
}

/**
 * Returns null unless the user uid, the profile uid, the partner context and its note are all
 * present; a null note text becomes an empty string.
 */
val ProfileTop.UserInfo.noteEditorArgs: NoteEditorDialog.NoteEditorArgs?
    get() {
        val uidUser = user?.uid ?: return null
        val uidProfile = user?.uidProfile ?: return null
        val from = partnerContext ?: return null
        val note = from.note ?: return null

        return NoteEditorDialog.NoteEditorArgs(
            uid = uidUser,
            uidProfile = uidProfile,
            note = note.note.orEmpty(),
            maxLength = note.maxNoteLength,
        )
    }
