/*
 * Runs the chat feature end to end under Robolectric, with ChatActivity and its fragments talking
 * to a StubServer. setUp seeds two users, Ann (id 1, "u1") and Bob (id 2, "u2"), and signs Ann in.
 * Helpers post messages as either user through the server's HTTP chat API, open ChatActivity from
 * an Intent, wait for a fragment or a drawn row, and read back what is on screen. Assertions
 * compare screen state with server tables such as chat_messages and chat_channels. Some tests
 * switch to native graphics to read pixels, swap the active network through the
 * ConnectivityManager shadow, or feed stored pushes to NotificationService. Tests that open the
 * realtime endpoint stop it in finally. A test that stops the server does so only after the screen
 * it needs has loaded.
 */
package com.ixnotor.chat

import com.ixnotor.test.AppTestSupport
import com.ixnotor.test.tap
import com.ixnotor.test.waitFor
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import android.app.RemoteInput
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnotor.chat.channel_list.channel.view.ChannelListFragment
import com.ixnotor.chat.channel_list.channel_send.ChannelSendFragment
import com.ixnotor.chat.chat.ChatAdapter
import com.ixnotor.chat.chat.ChatFragment
import com.ixnotor.chat.chat.photo_viewer.PhotoViewerActivity
import com.ixnotor.chat.chat.video_viewer.VideoViewerActivity
import com.ixnotor.chat.data.ChatBroadcastReceiver
import com.ixnotor.chat.limited_functionality.LimitedFunctionalityFragment
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.chat.notification.NotificationDismissReceiver
import com.ixnotor.chat.send_special_offer.SendSpecialOfferFragment
import com.ixnotor.chat.util.chat_cell.ChatItemView
import com.ixnotor.stub.ChatEndpoints
import com.ixnotor.stub.StubServer
import com.ixnotor.udimiapp.new_api.chat.ChatActivity
import com.ixnotor.udimiapp.notifications.NotificationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * This is the AppTestSupport's server, assigned in setUp; tables are seeded through it before
     * any activity opens.
     */
    private lateinit var s: StubServer
    private fun json(t: String): JsonObject = JsonParser.parseString(t).asJsonObject
    /**
     * Tests refer to these users by their ids and uids: "u2" opens the chat with Bob, and
     * id_user_author 1 marks Ann's messages.
     */
    private val ann = json("""{"id":1,"uid":"u1","uid_profile":"ann","fullname":"Ann"}""")
    private val bob = json("""{"id":2,"uid":"u2","uid_profile":"bob","fullname":"Bob"}""")
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every call re-reads the table and a wait can see rows added meanwhile.
     */
    private val messages get() = s.table("chat_messages")

    private lateinit var t: AppTestSupport

    @Before
    fun setUp() {
        t = AppTestSupport()
        s = t.server
        s.table("users").add(ann)
        s.table("users").add(bob)
        t.signIn(ann)
    }

    @After
    fun tearDown() = t.stop()

    /** A user sends a message (text, or a file) through the server's chat API. */
    private fun send(from: JsonObject, to: String, text: String, file: String? = null, bytes: ByteArray = "GIF89a".toByteArray()): JsonObject {
        // The form always carries "text" and carries "file" only when a file name is given; the
        // default bytes are the GIF signature.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("text", text)
        if (file != null) body.addFormDataPart("file", file, bytes.toRequestBody())
        // The message goes to send/<recipient uid>, authorised by the bearer token that s.login
        // returns for the sender.
        val call = OkHttpClient().newCall(Request.Builder().url(s.url() + "api/v1/memberarea/chat/messages/send/" + to)
            .header("Authorization", "Bearer " + s.login(from)).post(body.build()).build())
        // Returns the response's "data" object, from which tests take fields such as "id" and
        // "id_channel".
        return json(call.execute().body!!.string())["data"].asJsonObject
    }

    private fun bobSends(text: String) = send(bob, "u1", text)

    /**
     * setClass replaces any component on the intent, so it always starts ChatActivity while its
     * action and extras are kept.
     */
    private fun open(intent: Intent = Intent()) =
        Robolectric.buildActivity(ChatActivity::class.java, intent.setClass(app, ChatActivity::class.java)).setup().get()

    /**
     * Takes the most recently added fragment of type F, and only once its view exists; last()
     * needs at least one such fragment to be present.
     */
    private inline fun <reified F : Fragment> ChatActivity.shown(): F =
        waitFor { supportFragmentManager.fragments.filterIsInstance<F>().last().takeIf { it.view != null } }

    private fun chatWithBob(): Pair<ChatActivity, ChatAdapter> {
        // The author extra "u2" opens the conversation with Bob straight away; the adapter is
        // returned so tests can call its delegate directly.
        val a = open(Intent().putExtra(ChatActivity.EXTRA_UID_AUTHOR, "u2"))
        val rv = a.shown<ChatFragment>().requireView().findViewById<RecyclerView>(R.id.rvChatMessages)
        return a to rv.adapter as ChatAdapter
    }

    /** The message rows drawn on screen. */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }
    private fun ChatActivity.cells() = findViewById<RecyclerView>(R.id.rvChatMessages).rows().filterIsInstance<ChatItemView>()

    /** The texts drawn in the chat, top to bottom: the messages' and the unread marker's. */
    private fun ChatActivity.drawn() = findViewById<RecyclerView>(R.id.rvChatMessages).rows().sortedBy { it.top }
        .mapNotNull { (it as? ChatItemView)?.message?.text?.toString() ?: (it as? TextView)?.text?.toString() }

    /** The drawn row of the stored message with this text. */
    private fun ChatActivity.row(t: String) = waitFor { cells().firstOrNull { it.message?.text?.toString() == t && it.message!!.id != 0L } }

    /** Touches a drawn row in its middle: a tap, or a press held past the long-press timeout. */
    private fun android.view.View.touch(hold: Long = 0) {
        // Both events share one down time, and the up event is stamped hold plus 50 ms later.
        val t = android.os.SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width / 2f, height / 2f, 0))
        // Moving the main looper's clock forward lets the view's long-press callback fire before
        // the finger is lifted.
        if (hold > 0) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(hold))
        dispatchTouchEvent(MotionEvent.obtain(t, t + hold + 50, MotionEvent.ACTION_UP, width / 2f, height / 2f, 0))
    }

    private fun ChatActivity.send(text: String) {
        findViewById<EditText>(R.id.etMessage).setText(text)
        findViewById<android.view.View>(R.id.btnSend).performClick()
    }

    @Test
    fun channelListShowsTheServersChannels() {
        bobSends("Hi Ann")
        // ChatActivity opened with no extras shows the channel list.
        val rv = open().shown<ChannelListFragment>().requireView().findViewById<RecyclerView>(R.id.rvChannels)
        val row = waitFor { rv.rows().singleOrNull() }
        assertEquals("Bob", row.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("Hi Ann", row.findViewById<TextView>(R.id.tvMessage).text.toString())
        // The count is read only if it is shown: Bob's one message is still unread.
        assertEquals("1", row.findViewById<TextView>(R.id.tvUnreadCount).takeIf { it.isShown }!!.text.toString())
    }

    @Test
    fun sharedTextIsSentToThePickedChat() {
        bobSends("Hi Ann")
        // An ACTION_SEND text intent opens the channel picker, and the shared text is carried into
        // the chat picked from it.
        val a = open(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this"))
        val f = a.shown<ChannelSendFragment>().requireView()
        waitFor { f.findViewById<RecyclerView>(R.id.rvChannels).rows().firstOrNull() }.performClick()
        assertEquals("Look at this", waitFor { f.findViewById<EditText>(R.id.etMessage).takeIf { it.isShown } }.text.toString())
        waitFor { f.findViewById<android.view.View>(R.id.btnSend).takeIf { it.isShown } }.performClick()
        // The message must be stored with Ann (id 1) as its author.
        waitFor { messages.firstOrNull { it["text"].asString == "Look at this" && it["id_user_author"].asLong == 1L } }
    }

    @Test
    fun sharedTextWhoseChatCannotStartShowsAnAlert() {
        bobSends("Hi Ann")
        val a = open(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this"))
        val f = a.shown<ChannelSendFragment>().requireView()
        waitFor { f.findViewById<RecyclerView>(R.id.rvChannels).rows().firstOrNull() }.tap()
        val btn = waitFor { f.findViewById<android.view.View>(R.id.btnSend).takeIf { it.isShown } }
        // The server is stopped only after the send button is visible, so the chat has loaded and
        // only the send itself fails.
        s.stop()
        btn.tap()
        val d = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // The failure shows as an alert with this title, the send button is enabled again, and the
        // table still holds only Bob's message.
        assertEquals("Network error. Check your Internet connection.", d.findViewById<TextView>(R.id.tvTitle).takeIf { it.isShown }!!.text.toString())
        assertTrue(btn.isEnabled)
        assertEquals(listOf("Hi Ann"), messages.map { it["text"].asString })
    }

    @Test
    fun searchFiltersTheChannels() {
        bobSends("Hi Ann")
        s.table("users").add(json("""{"id":3,"uid":"u3","uid_profile":"cy","fullname":"Cy"}"""))
        // Cy sends a message as well, so Ann's list has two channels before the search starts.
        send(json("""{"id":3,"uid":"u3"}"""), "u1", "Hey")
        val a = open()
        val f = a.shown<ChannelListFragment>().requireView()
        waitFor { f.findViewById<RecyclerView>(R.id.rvChannels).childCount.takeIf { it == 2 } }
        a.findViewById<android.view.View>(R.id.btnMenu).performClick()
        // The menu opens as a popup window, and its findContact item starts the contact search.
        shadowOf(app).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.findContact).performClick()
        waitFor { f.findViewById<EditText>(R.id.searchInput).takeIf { it.isShown } }.setText("bo")
        // The contact rows drawn: Bob's channel, and Bob again among all members found.
        val rv = f.findViewById<RecyclerView>(R.id.rvContacts)
        // "bo" matches Bob twice: once as an existing channel and once in the member search, each
        // drawn as a row.
        waitFor { rv.rows().mapNotNull { it.findViewById<TextView>(R.id.tvName)?.text?.toString() }.takeIf { it == listOf("Bob", "Bob") } }
        assertEquals("bo", f.findViewById<EditText>(R.id.searchInput).text.toString())
    }

    @Test
    fun sentMessageIsStoredAndShown() {
        send(ann, "u2", "Hi Bob")
        bobSends("Hi Ann")
        bobSends("Are you there?")
        val (a, _) = chatWithBob()
        a.row("Are you there?")
        // Ann's own message comes first, then the unread marker, then Bob's two unread messages in
        // the order he sent them.
        assertEquals(listOf("Hi Bob", "Unread messages", "Hi Ann", "Are you there?"), a.drawn())
        a.send("Hello Bob")
        val shown = a.row("Hello Bob").message!!
        // The row shows the id the server gave the message, not a local placeholder.
        assertEquals(shown.id, messages.single { it["text"]?.asString == "Hello Bob" }["id"].asLong)
    }

    @Test
    fun messageSentRightAfterTypingLeavesNoDraft() {
        bobSends("Hi Ann")
        val (a, _) = chatWithBob()
        a.send("Quick")
        a.row("Quick")
        // past the draft save's one-second delay
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // A fresh ChatActivity with no extras shows the channel list, where a saved draft would
        // appear.
        val row = waitFor { open().shown<ChannelListFragment>().requireView().findViewById<RecyclerView>(R.id.rvChannels).rows().singleOrNull() }
        waitFor { row.findViewById<TextView>(R.id.tvMessage).text.toString().takeIf { it == "Quick" } }
        assertFalse(row.findViewById<android.view.View>(R.id.tvDraft).isShown)
        // The channel row must carry no "draft_1" field on the server.
        assertFalse(s.table("chat_channels").single().has("draft_1"))
    }

    @Test
    fun supportChatHasNoMicrophone() {
        // is_support_bot marks this user as the support account.
        s.table("users").add(json("""{"id":9,"uid":"u9","uid_profile":"support","fullname":"Support","is_support_bot":true}"""))
        val list = open()
        // The support chat intent is built from the app's init data, so the test waits until that
        // data names a support account; the intent must not be null.
        waitFor { GlobalContext.get().get<com.ixnotor.data.prefs.AppPreferences>().getAppInitData()?.chatBotSupportAccount }
        val a = open(ChatActivity.supportChatIntent(list)!!)
        waitFor { a.findViewById<TextView>(R.id.tvPartnerName).text.toString().takeIf { it == "Support" } }
        assertTrue(a.findViewById<android.view.View>(R.id.btnAttachFile).isShown)
        assertFalse(a.findViewById<android.view.View>(R.id.btnMic).isShown)
    }

    @Test
    fun messageIsEditedThenDeleted() {
        val (a, _) = chatWithBob()
        a.send("Helo")
        // A 1000 ms hold counts as a long press and selects the message, which shows the edit and
        // delete buttons.
        a.row("Helo").touch(hold = 1000)
        waitFor { a.findViewById<android.view.View>(R.id.btnEdit).takeIf { it.isShown } }.performClick()
        a.send("Hello")
        val mine = a.row("Hello").message!!
        // Editing changes the text of the one stored row; it does not add a new row.
        waitFor { messages.single()["text"].asString.takeIf { it == "Hello" } }
        a.row("Hello").touch(hold = 1000)
        waitFor { a.findViewById<android.view.View>(R.id.btnDeleteMessages).takeIf { it.isShown } }.performClick()
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        // With delete-for-partner ticked, the confirmation removes the row from the server, and
        // the wait checks that the table is empty.
        d.findViewById<android.widget.CheckBox>(R.id.cbDeleteForPartner).isChecked = true
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { messages.isEmpty().takeIf { it } }
        // The edited message's cell must also disappear from the drawn chat.
        waitFor { a.cells().none { it.message?.id == mine.id }.takeIf { it } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun replyFromTheMessageMenuIsStoredAndShownAsAReply() {
        // Bob's message id is kept so the reply's replyOnId and id_reply can be compared with it.
        val bobs = bobSends("Lunch?")["id"].asLong
        val (a, _) = chatWithBob()
        val panel = a.findViewById<android.view.View>(R.id.inputMessagePanelLayout)
        val input = a.findViewById<android.view.View>(R.id.inputMessageLayout)
        a.row("Lunch?").touch()
        // While the message menu is open, the reply panel sits at or below the top of the input,
        // out of view.
        assertTrue(panel.top >= input.top)
        val rv = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvTitle).text == "Reply" } }.performClick()
        // Choosing Reply slides the panel up until its bottom meets the input's top.
        waitFor { panel.bottom == input.top }
        // The audio bar that the closed menu shows again stays tucked under the toolbar, which draws over it,
        // also after a touch at the bar's close spot.
        val bar = a.findViewById<android.view.View>(R.id.audioPlayerController)
        a.findViewById<android.view.View>(R.id.btnCloseAudioController).tap()
        assertTrue(bar.isShown && bar.bottom <= a.findViewById<android.view.View>(R.id.appBarShadow).bottom)
        val icon = a.findViewById<android.view.View>(R.id.playPauseIcon)
        // Draws the play icon alone and takes the colour at its centre as the colour to look for
        // on screen.
        val play = android.graphics.Bitmap.createBitmap(icon.width, icon.height, android.graphics.Bitmap.Config.ARGB_8888).also { icon.draw(android.graphics.Canvas(it)) }.getPixel(icon.width / 2, icon.height / 2)
        // No pixel of that colour may show anywhere in the window, so the icon must be covered.
        assertTrue(a.window.decorView.pixelsOf(play).isEmpty())
        assertEquals("Lunch?", a.findViewById<TextView>(R.id.tvRepliedCommentText).text.toString())
        a.send("Yes")
        assertEquals(bobs, a.row("Yes").message!!.replyOnId)
        // Both the drawn message and the stored row must point at Bob's message as the one replied
        // to.
        assertEquals(bobs, waitFor { messages.firstOrNull { it["text"].asString == "Yes" } }["id_reply"].asLong)
    }

    /**
     * first() throws once the block runs and no drawn cell holds this message's id.
     */
    private fun ChatActivity.cell(m: MessageObject) = waitFor { cells().first { it.message?.id == m.id } }

    /** A PNG picture of one colour. */
    private fun png(w: Int, h: Int, rgb: Int) = java.io.ByteArrayOutputStream().also { out ->
        val img = java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB)
        // Every pixel gets the same RGB value; 0xFF0000 decodes as opaque red, which equals
        // Color.RED.
        for (x in 0 until w) for (y in 0 until h) img.setRGB(x, y, rgb)
        javax.imageio.ImageIO.write(img, "png", out)
    }.toByteArray()

    /** Where this colour is drawn in the view, in the view's coordinates: (x, y) of each such pixel. */
    private fun android.view.View.pixelsOf(color: Int): List<Pair<Int, Int>> {
        val b = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
        draw(android.graphics.Canvas(b))
        // Checks every pixel column by column, which costs width times height getPixel calls.
        return (0 until width).flatMap { x -> (0 until height).filter { b.getPixel(x, it) == color }.map { x to it } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun receivedPhotoIsDrawnInItsBubbleAndOpensInTheViewer() {
        // The photo is loaded by background work, which needs the main-process and
        // validated-network setup.
        online()
        send(bob, "u1", "Look", "p.png", png(90, 60, 0xFF0000))
        val (chat, _) = chatWithBob()
        val photo = chat.row("Look")
        // The sent picture is 90 by 60, or 5400 pixels, so more than 2000 red pixels means much of
        // it has been drawn.
        val red = waitFor { photo.pixelsOf(Color.RED).takeIf { it.size > 2000 } }
        // Taps the centre of the red area, worked out as the mean x and mean y of its pixels.
        photo.tap(red.sumOf { it.first } / red.size, red.sumOf { it.second } / red.size)
        val a = Robolectric.buildActivity(PhotoViewerActivity::class.java, waitFor { shadowOf(chat).nextStartedActivity }).setup().get()
        val image = a.findViewById<android.widget.ImageView>(R.id.imageView)
        // The viewer's image counts as loaded only when it too draws over 2000 red pixels.
        waitFor { image.drawable?.let { image.pixelsOf(Color.RED).size > 2000 } }
        assertEquals("Bob", waitFor { a.findViewById<TextView>(R.id.tvAuthor).text.toString().ifEmpty { null } })
        assertEquals("Look", a.findViewById<TextView>(R.id.tvText).text.toString())
        // Ends by deleting the message for Ann only, which adds one entry to the stored message's
        // hidden_for.
        a.deleteFromMenu()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoWithoutTextShowsItsTimeOnceOnThePicture() {
        online()
        // Ann's own photo with empty text, so the only text on the bubble is its time.
        send(ann, "u2", "", "p.png", png(90, 60, 0xFF0000))
        val (chat, _) = chatWithBob()
        val photo = waitFor { chat.cells().singleOrNull() }
        val red = waitFor { photo.pixelsOf(Color.RED).takeIf { it.size > 2000 } }
        // The lowest row of red pixels marks the picture's bottom edge.
        val bottom = red.maxOf { it.second }
        val b = android.graphics.Bitmap.createBitmap(photo.width, photo.height, android.graphics.Bitmap.Config.ARGB_8888).also { photo.draw(android.graphics.Canvas(it)) }
        // The point 3 px right of the picture's right edge, halfway down it, must be the colour of
        // the user's own bubble.
        assertEquals(Color.parseColor("#EFFFDE"), b.getPixel(red.maxOf { it.first } + 3, (red.minOf { it.second } + bottom) / 2)) // the user's bubble right of the picture
        val px = (0 until b.width).flatMap { x -> (0 until b.height).map { y -> y to b.getPixel(x, y) } }
        // A dark see-through pill over pure red leaves green at 0 and lowers red; more than 100
        // such pixels means the time is drawn on the picture.
        assertTrue(px.count { (_, p) -> Color.green(p) == 0 && Color.red(p) in 140..190 } > 100) // the time's dark pill on the picture
        // Below the picture, no opaque pixel may have red under 200; that would be time text drawn
        // a second time.
        assertTrue(px.none { (y, p) -> y > bottom && Color.alpha(p) == 255 && Color.red(p) < 200 }) // and no time under it
    }

    /** Deletes the viewer's message (for me only) from its menu. */
    private fun android.app.Activity.deleteFromMenu() {
        findViewById<android.view.View>(R.id.btnMenu).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's click listener with the delete item directly rather than tapping a
        // drawn menu row.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.action_delete))
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { messages.single()["hidden_for"].asJsonArray.takeIf { it.size() == 1 } }
    }

    /** WorkManager runs work only in the app's main process, and CONNECTED work on a validated network. */
    private fun online() = app.getSystemService(ConnectivityManager::class.java).let {
        // Setting processName to the package name makes this the main process, as the doc comment
        // requires.
        app.applicationInfo.processName = app.packageName
        // Marks the active network as validated so CONNECTED work may run.
        shadowOf(it.getNetworkCapabilities(it.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    @Test
    fun tappedFileIsDownloadedInTheBackground() {
        online()
        send(bob, "u1", "Doc", "doc.pdf", "%PDF-1.4".toByteArray())
        val (a, adapter) = chatWithBob()
        val doc = a.row("Doc").message!!
        // Calls the adapter's delegate directly with the drawn cell, as a tap on the file would.
        adapter.delegate!!.onFileClick(a.cell(doc), doc)
        // The wait reads the same MessageObject the adapter holds, whose download fields change as
        // the work runs.
        waitFor { doc.takeIf { it.cachedFileExists && !it.isDownloading } }
        assertEquals("%PDF-1.4", doc.cachedFile!!.readText())
    }

    @Test
    fun downloadedVideoPlaysFullScreenAndIsDeleted() {
        online()
        // A 92-byte buffer: a size of 92, then the "tkhd" tag, then width 320 and height 240 at
        // offsets 84 and 88 in 16.16 fixed point.
        val mp4 = java.nio.ByteBuffer.allocate(92).putInt(92).put("tkhd".toByteArray()).putInt(84, 320 shl 16).putInt(88, 240 shl 16)
        send(bob, "u1", "Clip", "clip.mp4", mp4.array())
        val (chat, adapter) = chatWithBob()
        val clip = chat.row("Clip").message!!
        // The first press downloads the clip; the second, after the download ends, opens the
        // viewer.
        adapter.delegate!!.onPlayButtonClick(chat.cell(clip), clip)
        waitFor { clip.takeIf { it.cachedFileExists && !it.isDownloading } }
        adapter.delegate!!.onPlayButtonClick(chat.cell(clip), clip)
        val a = Robolectric.buildActivity(VideoViewerActivity::class.java, waitFor { shadowOf(chat).nextStartedActivity }).setup().get()
        val player = a.findViewById<com.google.android.exoplayer2.ui.StyledPlayerView>(R.id.playerView).player!!
        // The player must play the local cached file, not a remote address.
        assertEquals(android.net.Uri.fromFile(clip.cachedFile), waitFor { player.currentMediaItem?.localConfiguration?.uri })
        assertEquals("Clip", a.findViewById<TextView>(R.id.tvText).text.toString())
        a.deleteFromMenu()
    }

    @Test
    fun partnerBlockedInTheProfileShowsInTheChatMenu() {
        // A block from ann to bob in the profile table must change the chat menu too.
        s.table("profile_blocks").add(json("""{"from":"ann","to":"bob"}"""))
        val (a, _) = chatWithBob()
        // Each try clicks the menu button again and reads the popup's rows, until a row starting
        // with "Report" shows.
        val report = waitFor {
            a.findViewById<android.view.View>(R.id.btnOpenPartnerMenu).performClick()
            (shadowOf(app).latestPopupWindow.contentView as RecyclerView).rows().map { (it as TextView).text.toString() }
                .firstOrNull { it.startsWith("Report") }
        }
        assertEquals("Report or unblock", report)
    }

    @Test
    fun storedRestrictionShowsItsRowWhichOpensTheNotice() {
        // The description holds bold markers, and the drawn text must show it without the
        // asterisks.
        s.table("chat_restrictions").add(json("""{"user_id":1,"name":"newbie","description":"New members write to **sellers** only"}"""))
        val (a, _) = chatWithBob()
        val row = waitFor { a.findViewById<RecyclerView>(R.id.rvRestrictions).takeIf { it.isShown }?.rows()?.singleOrNull() }
        assertEquals("New members write to sellers only", row.findViewById<TextView>(R.id.tvDescription).text.toString())
        // Tapping the restriction row's button opens the limited-functionality notice.
        row.findViewById<android.view.View>(R.id.btnRemoveRestriction).tap()
        a.shown<LimitedFunctionalityFragment>()
    }

    @Test
    fun limitedFunctionalityNoticeOpensFromItsLinkAndLeadsToSellers() {
        // A messages/limits link passed as EXTRA_LINK opens the notice directly.
        val a = open(Intent().putExtra(ChatActivity.EXTRA_LINK, "https://ixnotor.com/messages/limits"))
        a.shown<LimitedFunctionalityFragment>().requireView().findViewById<android.view.View>(R.id.btnFindSellers).performClick()
        assertTrue(shadowOf(a).nextStartedActivity.component!!.className.endsWith("SearchActivity"))
    }

    @Test
    fun specialOfferIsSentToThePartner() {
        val (a, _) = chatWithBob()
        // The offer screen opens for Bob's uid, and its title ends with his name once his data has
        // loaded.
        a.showSendSpecialOffer("u2")
        val f = a.shown<SendSpecialOfferFragment>().requireView()
        waitFor { f.findViewById<TextView>(R.id.textViewOfferTitle).text.toString().takeIf { it.endsWith("Bob") } }
        f.findViewById<android.view.View>(R.id.btnSendOffer).performClick()
        // The message sent is a template; params hold 100 clicks and a price of "50", sent without
        // any field being changed.
        val params = waitFor { messages.single()["template"].asJsonObject["params"].asJsonObject }
        assertEquals(100, params["clicks"].asInt)
        assertEquals("50", params["price"].asString)
    }

    /** Delivers the server's pushes for Ann through the app's push service, once the app holds its push types. */
    private fun deliverPushes() {
        // NotificationService needs the push types from the app's init data, so delivery waits
        // until they are present.
        waitFor { GlobalContext.get().get<com.ixnotor.data.prefs.AppPreferences>().getAppInitData()?.constants?.pushes }
        // Only Ann's pushes are delivered. Each push's data becomes string extras on a
        // MESSAGING_EVENT intent, started through a service built fresh for it.
        s.table("pushes").filter { it["user_id"].asLong == 1L }.forEach { push ->
            val extras = Bundle().apply { push["data"].asJsonObject.entrySet().forEach { (k, v) -> putString(k, v.asString) } }
            Robolectric.buildService(NotificationService::class.java, Intent("com.google.firebase.MESSAGING_EVENT").putExtras(extras))
                .create().startCommand(0, 1)
        }
    }

    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun pushOfANewMessageShowsANotificationAndReplyIsSent() {
        // The activity is opened first so the app loads the init data that push handling needs.
        open()
        val m = bobSends("Are you there?")
        deliverPushes()
        val shown = waitFor { notifications.allNotifications.firstOrNull { it.extras.toString().contains("Are you there?") } }
        // The reply action is the one that carries remote inputs.
        val reply = shown.actions.first { it.remoteInputs != null }
        // Builds the broadcast the reply action would send, with the channel id and the author's
        // uid, and fills its remote input with "Yes!".
        val intent = Intent("com.ixnotor.udimiapp.REPLY_ACTION").setClass(app, ChatBroadcastReceiver::class.java)
            .putExtra("id_channel", m["id_channel"].asLong).putExtra("uid_author", "u2")
        RemoteInput.addResultsToIntent(reply.remoteInputs, intent, Bundle().apply { putCharSequence(reply.remoteInputs[0].resultKey, "Yes!") })
        app.sendBroadcast(intent)
        waitFor { messages.firstOrNull { it["text"].asString == "Yes!" && it["id_user_author"].asLong == 1L } }
    }

    @Test
    fun dismissingTheNotificationMarksItsMessagesRead() {
        open()
        val m = bobSends("Ping")
        deliverPushes()
        waitFor { notifications.allNotifications.firstOrNull { it.extras.toString().contains("Ping") } }
        // maxDate of Long.MAX_VALUE covers every message date, so the channel's unread rows should
        // all be cleared.
        app.sendBroadcast(Intent(app, NotificationDismissReceiver::class.java)
            .putExtra("channelId", m["id_channel"].asLong).putExtra("maxDate", Long.MAX_VALUE))
        val dao = GlobalContext.get().get<com.ixnotor.chat.notification.NotificationDao>()
        // The DAO is queried on the IO dispatcher; the wait ends when no unread rows are left for
        // the channel.
        waitFor { runBlocking(Dispatchers.IO) { dao.selectUnread(m["id_channel"].asLong) }.isEmpty().takeIf { it } }
    }

    @Test
    fun partnersMessageArrivesInTheOpenChatInRealtime() {
        // commit() writes the realtime address synchronously, before any activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pusher_url", ChatEndpoints.pusherUrl(s)).commit()
        try {
            val (a, _) = chatWithBob()
            // Bob sends only once the app holds at least one realtime connection.
            waitFor { ChatEndpoints.realtime(s).connections.size.takeIf { it > 0 } }
            Thread.sleep(500)
            bobSends("Realtime hello")
            a.row("Realtime hello")
            a.send("Hi Bob")
            a.row("Hi Bob")
            bobSends("Realtime again")
            a.row("Realtime again")
            // The partner's realtime messages and Ann's own message are drawn in the order they
            // were sent.
            assertEquals(listOf("Realtime hello", "Hi Bob", "Realtime again"), a.drawn())
        } finally {
            // Stopping in finally closes the realtime endpoint even when an assertion fails.
            ChatEndpoints.realtime(s).stop()
        }
    }

    @Test
    fun realtimeDisconnectsWithoutNetworkAndReconnectsWhenItReturns() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pusher_url", ChatEndpoints.pusherUrl(s)).commit()
        val rt = ChatEndpoints.realtime(s)
        try {
            open()
            val pusher = GlobalContext.get().get<com.ixnotor.chat.data.PusherController>()
            // The client ignores a disconnect while it is still connecting.
            waitFor { pusher.currentState() == com.pusher.client.connection.ConnectionState.CONNECTED }
            // The current network info is kept so it can be restored later.
            val wifi = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
            val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
            // With no active network, a CONNECTIVITY_ACTION broadcast is what makes the app notice
            // the loss.
            cm.setActiveNetworkInfo(null)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            // The app must both drop the server-side connection and report DISCONNECTED.
            waitFor { (rt.connections.isEmpty() && pusher.currentState() == com.pusher.client.connection.ConnectionState.DISCONNECTED).takeIf { it } }
            cm.setActiveNetworkInfo(wifi)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            waitFor { rt.connections.size.takeIf { it > 0 } }
        } finally {
            rt.stop()
        }
    }

    @Test
    fun messageStoredWhileOfflineShowsWhenTheNetworkReturns() {
        bobSends("Hi Ann")
        val (a, _) = chatWithBob()
        a.row("Hi Ann")
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val wifi = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        cm.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Bob's message is stored while Ann is offline, and it must appear once the network comes
        // back.
        bobSends("Back yet?")
        cm.setActiveNetworkInfo(wifi)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        a.row("Back yet?")
    }

    @Test
    fun recordedVoiceMessageIsSent() {
        // The permission is granted up front so holding the mic starts recording without a prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val (a, _) = chatWithBob()
        val mic = a.findViewById<android.view.View>(R.id.btnMic)
        val fragment = a.shown<ChatFragment>()
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // The recorder's timer re-posts itself with no delay, so the clock moves on one task at a time.
        val time = a.findViewById<TextView>(R.id.tvRecordTimeText)
        // Each step moves the clock 10 ms and runs one main-looper task, and stepping stops once
        // the timer leaves "0:00". Reaching one second takes at least 100 of the 1000 allowed
        // steps.
        repeat(1000) {
            if (time.text.isEmpty() || time.text.startsWith("0:00")) {
                ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(10))
                shadowOf(Looper.getMainLooper()).runOneTask()
            }
        }
        // Robolectric's MediaRecorder stands in for the microphone: the recording is written at its output path.
        val recorder = fragment.field("voiceRecorder").field("audioRecorder") as android.media.MediaRecorder
        // Writes 2048 bytes so the recorded file is not empty when it is sent.
        java.io.File(shadowOf(recorder).outputPath).writeBytes(ByteArray(2048) { it.toByte() })
        // Lifting the finger ends the recording and sends it; the stored row must carry an audio
        // file.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        val voice = waitFor { messages.firstOrNull { it.has("file") } }
        assertTrue(voice["file"].asJsonObject["mime_type"].asString.startsWith("audio/"))
    }

    /**
     * getDeclaredField finds only fields declared on the object's own runtime class, not inherited
     * ones; the !! throws when the field is null.
     */
    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!

    @Test
    fun messageThatCannotReachTheServerIsMarkedFailed() {
        val (a, _) = chatWithBob()
        // With the server stopped after the chat loaded, the send fails and the drawn message must
        // show uploadError.
        s.stop()
        a.send("Lost")
        waitFor { a.cells().firstOrNull { it.message?.text?.toString() == "Lost" && it.message!!.uploadError } }
    }
}
