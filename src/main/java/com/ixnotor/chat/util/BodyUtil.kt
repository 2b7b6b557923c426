/*
 * Builds Gson JsonObject request bodies for saving a draft, deleting messages and sending a
 * special offer. Each body is made by json, which creates an empty object and runs the builder
 * block on it.
 */
package com.ixnotor.chat.util

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.chat.model.LocalDraft
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

fun bodySaveDraft(localDraft: LocalDraft, timeDiff: Long): JsonObject {
    return json {
        // The current UTC time is shifted by timeDiff milliseconds, and the draft date gets the
        // same shift; with timeDiff 2000 both dates move 2 seconds later.
        addProperty(
            "date",
            DateTime(DateTime().withZone(DateTimeZone.UTC).millis + timeDiff)
                .withZone(DateTimeZone.UTC)
                .toString()
        )
        val draftDate = localDraft.date.withZone(DateTimeZone.UTC).millis + timeDiff
        add("drafts", JsonArray().apply {
            add(json {
                addProperty("uid", localDraft.uid)
                addProperty("text", localDraft.text)
                addProperty(
                    "date",
                    DateTime(draftDate)
                        .withZone(DateTimeZone.UTC)
                        .toString()
                )
                addProperty("id_reply", localDraft.replyId)
            })
        })
    }
}

fun bodyDeleteMessage(ids: List<Long>, selfOnly: Boolean): JsonObject {
    return json {
        add("ids", JsonArray().apply {
            ids.forEach { id ->
                add(id)
            }
        })
        addProperty("self_only", selfOnly)
    }
}

fun bodySendSpecialOffer(
    clicks: ChatInfo.SpecialOffer.Option,
    price: ChatInfo.SpecialOffer.Option,
    expireDate: ChatInfo.SpecialOffer.Option
): JsonObject {
    return json {
        // Each option adds its field only when its key is non-null; toInt throws on a non-numeric
        // clicks key.
        clicks.key?.also {
            addProperty("clicks", it.toInt())
        }
        price.key?.also {
            addProperty("price", it)
        }
        expireDate.key?.also {
            // Replaces every "000000Z" with "000Z", so "12:00:00.000000Z" becomes "12:00:00.000Z".
            addProperty("date_expire", it.replace("000000Z", "000Z"))
        }
    }
}

fun json(apply: JsonObject.() -> Unit): JsonObject {
    val jsonObject = JsonObject()
    // The block runs with the new object as its receiver.
    apply.invoke(jsonObject)
    return jsonObject
}
