/*
 * Checks what tapping or answering a push notification does on the older screens. A push is handed
 * to NotificationService as a MESSAGING_EVENT Intent of string extras. The test then finds the
 * notification it posted by its id and sends the notification's content or action PendingIntent.
 * It follows the started screen and reads the server tables for the effects. setUp seeds users 1
 * and 2 and signs in as 1, so a reply or read mark is made as Ann. opened checks that the tap was
 * reported to the server as a click for the push's PushID.
 */
package com.ixnotor.udimiapp

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnotor.test.AppTestSupport
import com.ixnotor.test.waitFor
import com.ixnotor.udimiapp.cart.ActivityCart
import com.ixnotor.udimiapp.chat.ActivityMessages
import com.ixnotor.udimiapp.newsletters.ActivityNewsletter
import com.ixnotor.udimiapp.notifications.NotificationService
import com.ixnotor.udimiapp.support.ActivitySupportChat
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older screens' pushes: handed to NotificationService as the messaging stand-in hands them, shown, tapped, answered. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private lateinit var t: AppTestSupport
    private val s get() = t.server
    private fun json(t: String): JsonObject = JsonParser.parseString(t).asJsonObject
    private val ann = json("""{"id":1,"uid":"u1","fullname":"Ann"}""")
    private val bob = json("""{"id":2,"uid":"u2","fullname":"Bob"}""")
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        t = AppTestSupport()
        s.table("users").add(ann)
        s.table("users").add(bob)
        t.signIn(ann)
    }

    @After
    fun tearDown() = t.stop()

    /**
     * Every pair becomes a string extra; the service is created and startCommand is called
     * directly, with no system dispatch in between.
     */
    private fun push(vararg data: Pair<String, String>) {
        val extras = Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }
        Robolectric.buildService(NotificationService::class.java, Intent("com.google.firebase.MESSAGING_EVENT").putExtras(extras))
            .create().startCommand(0, 1)
    }

    /**
     * Waits until the notification manager holds a notification with this id.
     */
    private fun shown(id: Int): Notification = waitFor { notifications.getNotification(id) }

    /** A tap: the notification's content intent is sent, and the screen it starts is driven. */
    private fun <A : Activity> tap(id: Int, screen: Class<A>): A {
        shown(id).contentIntent.send()
        // The content intent starts its activity through the application, so the started Intent is
        // read from the application's shadow.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, started.component!!.className)
        // Builds the screen from the started Intent so that the screen's own handling of the
        // extras runs.
        return Robolectric.buildActivity(screen, started).setup().get()
    }

    /**
     * Waits for the server to record a click for this PushID.
     */
    private fun opened(pushId: String) = waitFor { s.table("push_captures").firstOrNull { it["id"].asString == pushId && it["action"].asString == "click" } }

    /**
     * Posts as bob, with a token of his own, so the server gets a channel and a message from 2 to
     * 1.
     */
    private fun bobSays(text: String) = OkHttpClient().newCall(Request.Builder().url(s.url() + "api/messages/create")
        .header("Authorization", "Bearer " + s.login(bob))
        .post("""{"id_partner":"1","message":"$text"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()

    /**
     * A private message push from partner 2, shown under notification id 7488.
     */
    private fun pmPush() = push("action" to "s_pm", "PushID" to "p1", "PartnerID" to "2", "title" to "Bob", "message" to "Hi Ann")

    @Test
    fun privateMessagePushOpensTheChatWithItsPartner() {
        pmPush()
        assertEquals("Hi Ann", shown(7488).extras.getString(Notification.EXTRA_TEXT))
        tap(7488, ActivityMessages::class.java)
        opened("p1")
        // Opening the chat removes notification 7488.
        waitFor { notifications.getNotification(7488) == null }
    }

    @Test
    fun replyTypedIntoTheMessageNotificationIsSentToThePartner() {
        pmPush()
        // The reply action is the one that carries remote inputs.
        val reply = shown(7488).actions.first { it.remoteInputs != null }
        // Puts the typed text under the remote input's result key, as the system does when text is
        // typed into a notification.
        val typed = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply { putCharSequence(reply.remoteInputs[0].resultKey, "On my way") }) }
        reply.actionIntent.send(app, 0, typed)
        // The reply is stored as written by user 1.
        val m = waitFor { s.table("chat_messages").firstOrNull { it["text"].asString == "On my way" && it["id_user_author"].asLong == 1L } }
        val channel = s.table("chat_channels").single { it["id"].asLong == m["id_channel"].asLong }
        // The reply went to a channel that includes the partner, 2.
        assertTrue(channel["members"].asJsonArray.any { it.asLong == 2L })
        waitFor { notifications.getNotification(7488) == null }
    }

    @Test
    fun markReadFromTheMessageNotificationReadsThePartnersMessages() {
        bobSays("Hi Ann")
        pmPush()
        // The one channel that bobSays created.
        val channel = s.table("chat_channels").single()
        // No read mark for user 1 yet.
        assertNull(channel["read_1"])
        // Picks the action by its title.
        shown(7488).actions.first { it.title.toString() == "Mark as read" }.actionIntent.send()
        val read = waitFor { channel["read_1"]?.asString }
        // The read mark must not be earlier than Bob's message, compared as strings.
        assertTrue(read >= s.table("chat_messages").single()["dta_create"].asString)
        waitFor { notifications.getNotification(7488) == null }
    }

    @Test
    fun newsletterPushOpensItsNewsletter() {
        s.table("newsletters").add(json("""{"id":30,"id_category":3,"subject":"News","text":"<p>Deals</p>","pub_date":"2024-01-03 09:00:00"}"""))
        push("action" to "s_newsletters", "PushID" to "p2", "ID" to "30", "Subject" to "News", "title" to "News", "message" to "Deals")
        val a = tap(7422, ActivityNewsletter::class.java)
        // The toolbar shows the newsletter's subject.
        assertEquals("News", a.findViewById<android.widget.TextView>(R.id.textViewToolbarTitle).text.toString())
        opened("p2")
        waitFor { s.table("newsletter_reads").firstOrNull { it["id"].asLong == 30L } }
        // Asserted right after the waits above, without a wait of its own.
        assertNull(notifications.getNotification(7422))
    }

    @Test
    fun supportAnswerPushOpensTheSupportChat() {
        push("action" to "s_support_answer", "PushID" to "p3", "title" to "Support", "message" to "We refunded you")
        tap(7466, ActivitySupportChat::class.java)
        opened("p3")
        // Notification 7466 is already gone once the click is recorded.
        assertNull(notifications.getNotification(7466))
    }

    @Test
    fun leftCartPushOpensTheCart() {
        push("action" to "s_left_cart", "PushID" to "p4", "Source" to "push", "title" to "Your cart", "message" to "Clicks wait in your cart")
        // the cart screen clears nothing itself: a tap clears an auto-cancel notification
        assertTrue(shown(7433).flags and Notification.FLAG_AUTO_CANCEL != 0)
        tap(7433, ActivityCart::class.java)
        opened("p4")
    }
}
