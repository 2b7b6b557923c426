/*
 * Drives the forum, friends, newsletter, support, tutorial and in-app link screens under
 * Robolectric against the StubServer, whose tables setUp seeds and whose rows the assertions read
 * back. Each test builds a screen with open and lets it load through waitFor, which runs the main
 * looper and clock until a check passes. It then acts by click, tap or swipe. Navigation is
 * followed by hand: next takes the Intent a screen started from its shadow, and open builds the
 * following screen from it. Results are checked in the views, or by counting server rows with
 * rows. setUp must run before anything reads s.
 */
package com.ixnotor.support

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnotor.test.AppTestSupport
import com.ixnotor.test.tap
import com.ixnotor.test.waitFor
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.browsable.BrowsableActivity
import com.ixnotor.udimiapp.browsable.BrowsableUtil
import com.ixnotor.udimiapp.dashboard.ActivityDashboard
import com.ixnotor.udimiapp.forum.ActivityCreatePost
import com.ixnotor.udimiapp.forum.ActivityForum
import com.ixnotor.udimiapp.forum.ActivityPickThread
import com.ixnotor.udimiapp.forum.ActivityPost
import com.ixnotor.udimiapp.forum.ActivityPostReply
import com.ixnotor.udimiapp.friends.ActivityFriends
import com.ixnotor.udimiapp.friends.fragments.FragmentFollowing
import com.ixnotor.udimiapp.friends.fragments.FragmentFriends
import com.ixnotor.udimiapp.newsletters.ActivityNewsletter
import com.ixnotor.udimiapp.newsletters.ActivityNewslettersList
import com.ixnotor.udimiapp.newsletters.ActivityNewslettersSettings
import com.ixnotor.udimiapp.support.ActivitySupport
import com.ixnotor.udimiapp.support.ActivitySupportChat
import com.ixnotor.udimiapp.support.ActivitySupportPage
import com.ixnotor.udimiapp.support.ActivitySupportSubTutorials
import com.ixnotor.udimiapp.tutorial.ActivityTutorialDashboard
import com.ixnotor.udimiapp.tutorial.search.FragmentSubFilterTutorial
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Forum, friends, newsletters, support and the ixnotor.com link router, each against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    /**
     * Made fresh in setUp for every test; it is lateinit, so touching s before setUp throws.
     */
    private lateinit var t: AppTestSupport
    /**
     * A getter rather than a stored value, so it always reads the server of the current t.
     */
    private val s get() = t.server
    /**
     * Parses a JSON object literal; text that is not a JSON object throws here, so a typo in
     * seeded data fails the test at once.
     */
    private fun json(t: String): JsonObject = JsonParser.parseString(t).asJsonObject
    /**
     * The signed-in user: it is only passed to signIn and never added to the users table. bob is
     * both a users row and the author embedded in each seeded post and comment.
     */
    private val me = json("""{"id":1,"uid":"u1","uid_profile":"ann","fullname":"Ann"}""")
    private val bob = json("""{"id":2,"uid":"u2","uid_profile":"bob","fullname":"Bob"}""")

    @Before
    fun setUp() {
        t = AppTestSupport()
        // Tables are seeded before signIn; each add is a plain JSON row the server answers from.
        s.table("users").add(bob)
        // One section, uid main, with can_create true; posts point at it through their type field.
        s.table("forum_sections").add(json("""{"uid":"main","name":"Main","can_create":true}"""))
        // Post 5 belongs to section main; several tests open ActivityPost with PostID 5 to reach
        // it without going through the forum.
        s.table("forum_posts").add(json("""{"id":5,"uid":"welcome","type":"main","subject":"Welcome","text":"Hi all","user":$bob,"dta":"2024-01-02 10:00:00"}"""))
        // Comment 6 is the post's starter (is_starter 1) with the post's text, and comment 7 is a
        // reply. postShowsItsCommentsAndTakesAReply expects exactly these two rows.
        s.table("forum_comments").add(json("""{"id":6,"id_post":5,"is_starter":1,"text":"Hi all","user":$bob,"dta":"2024-01-02 10:00:00"}"""))
        s.table("forum_comments").add(json("""{"id":7,"id_post":5,"is_starter":0,"text":"Hello Bob","user":$bob,"dta":"2024-01-02 11:00:00"}"""))
        // Signing in last stores auth_token next to the API URL that AppTestSupport already saved,
        // so every screen opened afterwards calls the server as me.
        t.signIn(me)
    }

    @After
    fun tearDown() = t.stop()

    /**
     * Sets the Intent's component to c before building, so both an empty Intent and one taken from
     * next work. setClass changes the passed Intent in place. setup runs the activity up to
     * resumed, and get returns it.
     */
    private fun <A : Activity> open(c: Class<A>, i: Intent = Intent()): A =
        Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get()

    /**
     * Counts the list's attached child views, not its adapter items, so only rows that are laid
     * out are counted.
     */
    private fun Activity.rows(id: Int) = findViewById<RecyclerView>(id).childCount
    /**
     * Waits until the shadow reports a started Intent. Each call consumes one, so a second call
     * waits for the next start.
     */
    private fun Activity.next(): Intent = waitFor { shadowOf(this).nextStartedActivity }
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Compares as strings, so a number stored as 30 or as "30" both match v = 30, and a row
     * without key k never matches.
     */
    private fun rows(table: String, k: String, v: Any) = s.table(table).count { it[k]?.asString == v.toString() }
    /** A quick swipe of a finger along the view's middle, from [from] to [to] of its height (on a list, a fling). */
    private fun View.swipe(from: Float, to: Float) {
        // The view's window position; the touch coordinates below are window coordinates because
        // they go to rootView.
        val at = IntArray(2).also { getLocationInWindow(it) }
        // This local t hides the field t only inside swipe.
        val t = SystemClock.uptimeMillis()
        // Four events 10 ms apart: DOWN at from, a MOVE halfway, a MOVE at to, then UP at to, each
        // at a fraction of the height. On a 1000 px tall list, from .9 to .3 moves 600 px up in 30
        // ms, which scrolls the list down.
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to (from + to) / 2, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to).forEachIndexed { i, (a, f) ->
            rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, a, at[0] + width / 2f, at[1] + height * f, 0))
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun pickingAnotherSectionListsItsPosts() {
        // A second section with no can_create flag, holding two posts of its own.
        s.table("forum_sections").add(json("""{"uid":"offtopic","name":"Off topic"}"""))
        for (i in 8..9) s.table("forum_posts").add(json("""{"id":$i,"uid":"p$i","type":"offtopic","subject":"Coffee $i","user":$bob,"dta":"2024-01-02 10:00:00"}"""))
        val forum = open(ActivityForum::class.java)
        val rv = forum.findViewById<RecyclerView>(R.id.listForum)
        // Two children: the Welcome post plus one row above it, whose click opens the thread
        // picker. After the switch, that row plus the two Coffee posts gives 3.
        waitFor { rv.childCount.takeIf { it == 2 } }
        // A manual measure and layout, so that view holders exist for adapter positions before
        // they are looked up.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val pick = forum.next()
        // Built from a copy of pick, because open's setClass would otherwise change the Intent
        // that receiveResult has to match.
        val picker = open(ActivityPickThread::class.java, Intent(pick))
        val list = picker.findViewById<RecyclerView>(R.id.listThread)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The picker's row at position 1; the final count of 3 shows it is the section holding the
        // two Coffee posts.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Picking a row finishes the picker and leaves its result in
        // shadowOf(picker).resultIntent.
        assertTrue(picker.isFinishing)
        // The two activities were built separately, so the forum gets the picker's result only
        // through receiveResult.
        shadowOf(forum).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals(3, waitFor { rv.childCount.takeIf { it == 3 } })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun pickingAnotherSectionAfterPageTwoListsOnlyItsPosts() {
        s.table("forum_sections").add(json("""{"uid":"offtopic","name":"Off topic"}"""))
        // Eleven more main posts (ids 10 to 20) plus Welcome make twelve, enough that scrolling
        // down loads further rows before the section switch.
        for (i in 10..20) s.table("forum_posts").add(json("""{"id":$i,"uid":"p$i","type":"main","subject":"Main $i","user":$bob,"dta":"2024-01-02 10:00:00"}"""))
        for (i in 8..9) s.table("forum_posts").add(json("""{"id":$i,"uid":"p$i","type":"offtopic","subject":"Coffee $i","user":$bob,"dta":"2024-01-02 10:00:00"}"""))
        val forum = open(ActivityForum::class.java)
        val rv = forum.findViewById<RecyclerView>(R.id.listForum)
        val progress = forum.findViewById<View>(R.id.progressBar)
        // Subject texts of the attached rows; a row without a subject view, such as the section
        // row, is dropped by mapNotNull.
        fun subjects() = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.textViewPostSubject)?.text?.toString() }
        waitFor { rv.childCount.takeIf { it > 1 } }
        // Swipes up, which scrolls the list down to reach more posts.
        rv.swipe(.9f, .3f)
        // Waits for Main 11 to show with the progress bar hidden, meaning the load the scroll
        // started has finished.
        waitFor { "Main 11" in subjects() && progress.visibility == View.GONE }
        rv.swipe(.9f, .3f)
        waitFor { "Welcome" in subjects() }
        // Swipes down, back to the top of the list.
        rv.swipe(.1f, .7f)
        // Once the first child sits at top 0 (the list is back at its start), taps the section
        // title on it to open the picker.
        waitFor { rv.getChildAt(0).takeIf { it.top == 0 }?.findViewById<TextView>(R.id.textViewItemTitle) }.tap()
        val pick = forum.next()
        val picker = open(ActivityPickThread::class.java, Intent(pick))
        // Finds the Off topic row by its text rather than by position, then taps it.
        waitFor { ArrayList<View>().also { picker.window.decorView.findViewsWithText(it, "Off topic", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() }.tap()
        assertTrue(picker.isFinishing)
        shadowOf(forum).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        waitFor { progress.visibility == View.GONE }
        // Only the two Coffee posts show, with 9 before 8 although both have the same dta, and
        // none of the main posts loaded earlier.
        assertEquals(listOf("Coffee 9", "Coffee 8"), subjects())
    }

    @Test
    fun newTopicFromTheForumIsStored() {
        val forum = open(ActivityForum::class.java)
        waitFor { forum.rows(R.id.listForum).takeIf { it > 1 } }
        forum.click(R.id.containerNewTopic)
        val a = open(ActivityCreatePost::class.java, forum.next())
        // Tapping create with empty fields stores nothing: the table still holds only post 5.
        a.click(R.id.buttonCreatePost)
        assertEquals(1, s.table("forum_posts").size)
        a.type(R.id.editTextSubject, "Buying clicks")
        a.type(R.id.editTextComment, "Who sells <b>cars</b> traffic?")
        a.click(R.id.buttonCreatePost)
        // waitFor retries until the screen is finishing; takeIf turns false into null, which
        // waitFor also treats as not done.
        waitFor { a.isFinishing.takeIf { it } }
        // The subject is stored as it was typed.
        assertEquals(1, rows("forum_posts", "subject", "Buying clicks"))
        // The comment is expected to be stored with its tags escaped, < as &lt; and > as &gt;.
        assertEquals(1, rows("forum_comments", "text", "Who sells &lt;b&gt;cars&lt;/b&gt; traffic?"))
    }

    @Test
    fun postShowsItsCommentsAndTakesAReply() {
        val forum = open(ActivityForum::class.java)
        // Child 1 is the first post row, below the section row at child 0.
        waitFor { forum.findViewById<RecyclerView>(R.id.listForum).getChildAt(1) }.findViewById<View>(R.id.containerMain).performClick()
        val post = open(ActivityPost::class.java, forum.next())
        // Two comment rows: starter 6 and reply 7.
        assertEquals(2, waitFor { post.rows(R.id.listPostComments).takeIf { it > 1 } })
        post.click(R.id.containerReply)
        val a = open(ActivityPostReply::class.java, post.next())
        // A first send with an empty field, then a real one; the assertion below finds exactly one
        // Thanks row.
        a.click(R.id.buttonSend)
        a.type(R.id.editTextComment, "Thanks")
        a.click(R.id.buttonSend)
        waitFor { a.isFinishing.takeIf { it } }
        assertEquals(1, rows("forum_comments", "text", "Thanks"))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun replyToACommentIsTypedUnderItAndStoredWithItsQuote() {
        // Opens post 5 directly with its PostID extra, skipping the forum.
        val post = open(ActivityPost::class.java, Intent().putExtra("PostID", 5))
        val list = post.findViewById<RecyclerView>(R.id.listPostComments)
        // Long-presses (held 1000 ms) the row showing Hello Bob, found by its text so its position
        // does not matter; tap scrolls it into view first if needed.
        waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v -> ArrayList<View>().also { v.findViewsWithText(it, "Hello Bob", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } }.tap(hold = 1000)
        // Tapping reply after picking the comment should carry that comment into the reply screen.
        post.findViewById<View>(R.id.containerReply).tap()
        val a = open(ActivityPostReply::class.java, post.next())
        val field = a.findViewById<EditText>(R.id.editTextComment)
        // The comment field must be shown on the reply screen.
        assertTrue(field.isShown)
        field.tap()
        field.setText("Agreed")
        a.findViewById<View>(R.id.buttonSend).tap()
        waitFor { a.isFinishing.takeIf { it } }
        // single throws unless exactly one row has the text Agreed; its quote_text must equal the
        // text of comment 7.
        assertEquals("Hello Bob", s.table("forum_comments").single { it["text"].asString == "Agreed" }["quote_text"].asString)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun commentWithACenteredParagraphAndASpacedRgbColourIsShown() {
        // Comment 8 carries inline styles: a centred paragraph and an rgb colour written with
        // spaces after its commas.
        s.table("forum_comments").add(json("""{"id":8,"id_post":5,"is_starter":0,"text":"<p style=\"text-align:center\">Centered note</p><p><span style=\"color:rgb(255, 0, 0)\">Red note</span></p>","user":$bob,"dta":"2024-01-02 12:00:00"}"""))
        val post = open(ActivityPost::class.java, Intent().putExtra("PostID", 5))
        val list = post.findViewById<RecyclerView>(R.id.listPostComments)
        fun shown(t: String) = (0 until list.childCount).any { i -> ArrayList<View>().also { list.getChildAt(i).findViewsWithText(it, t, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        // Only checks that both texts are shown; neither alignment nor colour is asserted.
        waitFor { shown("Centered note") && shown("Red note") }
    }

    @Test
    fun onlyModeratorsDeletePosts() {
        val post = open(ActivityPost::class.java, Intent().putExtra("PostID", 5))
        // Waits until the comments have loaded before calling the API.
        waitFor { post.rows(R.id.listPostComments).takeIf { it > 1 } }
        // Calls the forum API directly through the app's ApiClient, with the post screen as
        // context, instead of going through the screen.
        val call = com.ixnotor.udimiapp.network.ApiClient.getClient(post, null).create(com.ixnotor.udimiapp.forum.network.ApiInterfaceForum::class.java)
        val res = call.deleteRestorePost(com.ixnotor.udimiapp.profile.network.reqbody.BodyWithId("5")).execute().body()!!
        // The server answers with error code 1 in the response body, because me has no moderator
        // rights.
        assertEquals(1, res.error!!.errorCode)
        // No post has is_deleted 1; rows matches the stored 1 as a string.
        assertEquals(0, rows("forum_posts", "is_deleted", 1))
    }

    @Test
    fun friendsTabsListAndAcceptARequest() {
        // A pending request from bob (2) to me (1).
        s.table("friendships").add(json("""{"id":"20","from":2,"to":1,"status":"pending"}"""))
        val a = open(ActivityFriends::class.java)
        // The Following fragment is found by type among the attached fragments.
        val following = waitFor { a.supportFragmentManager.fragments.firstOrNull { it is FragmentFollowing } }
        val list = following.requireView().findViewById<RecyclerView>(R.id.listFollowing)
        // One row: the pending request.
        waitFor { list.childCount.takeIf { it == 1 } }
        (following as FragmentFollowing).acceptFriendship("2")
        waitFor { rows("friendships", "status", "accepted").takeIf { it == 1 } }
        // Switches the pager to page 0, where FragmentFriends lives.
        a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerFriends).currentItem = 0
        val friends = waitFor { a.supportFragmentManager.fragments.firstOrNull { it is FragmentFriends && it.isResumed } }
        // The accepted friend now shows as one row.
        waitFor { friends.requireView().findViewById<RecyclerView>(R.id.listFriends).childCount.takeIf { it == 1 } }
    }

    @Test
    fun oldDashboardCountsSupportAnswersAndOpensTheNewsletters() {
        s.table("newsletters").add(json("""{"id":30,"id_category":3,"subject":"News","text":"<p>Deals</p>","pub_date":"2024-01-03 09:00:00"}"""))
        // An unread admin message addressed to user 1, which is me.
        s.table("support_messages").add(json("""{"id":"40","user_id":1,"author":"admin","content_type":"message","message":"Refunded","create_dta":"2024-01-03 09:00:00","is_read":false}"""))
        val a = open(ActivityDashboard::class.java)
        val list = a.findViewById<RecyclerView>(R.id.listDashboard)
        // On every try, measures and lays out the list at an exact 1080 by 4000 px so that all the
        // dashboard rows are attached, then finds the row by its title text.
        fun row(title: Int) = waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.textViewTitle)?.text == a.getString(title) }
        }
        // The Help row's badge should read 1, counting the one unread support message.
        waitFor { row(R.string.help).findViewById<TextView>(R.id.textViewBadge).text.toString().takeIf { it == "1" } }
        row(R.string.newsletters).findViewById<View>(R.id.mainContainer).performClick()
        val letters = open(ActivityNewslettersList::class.java, waitFor {
            // Takes started Intents one by one until one targets the newsletters list; the
            // sequence ends at null when none are left.
            generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.component?.className == ActivityNewslettersList::class.java.name } })
        // One row: newsletter 30.
        assertEquals(1, waitFor { letters.rows(R.id.newslettersList).takeIf { it > 0 } })
    }

    @Test
    fun newslettersListOpenReadAndUnsubscribe() {
        s.table("newsletter_categories").add(json("""{"id":3,"name":"Weekly"}"""))
        s.table("newsletters").add(json("""{"id":30,"id_category":3,"subject":"News","text":"<p>Deals</p>","pub_date":"2024-01-03 09:00:00"}"""))
        val list = open(ActivityNewslettersList::class.java)
        // Newsletter 30 is listed under category 3.
        assertEquals(1, waitFor { list.rows(R.id.newslettersList).takeIf { it > 0 } })
        open(ActivityNewsletter::class.java, Intent().putExtra("ID", 30))
        // Opening newsletter 30 should record one read row with that id.
        waitFor { rows("newsletter_reads", "id", 30).takeIf { it == 1 } }
        val missing = open(ActivityNewsletter::class.java, Intent().putExtra("ID", 31))
        // Newsletter 31 does not exist, so the screen shows its error text.
        val error = waitFor { missing.findViewById<TextView>(R.id.textViewError).takeIf { it.isShown } }
        assertEquals("Something went wrong. Please try again.", error.text.toString())
        val settings = open(ActivityNewslettersSettings::class.java)
        val rv = settings.findViewById<RecyclerView>(R.id.listNewsletterSettings)
        // One category is seeded but the list has two children; the category's checkbox sits at
        // position 1.
        waitFor { rv.childCount.takeIf { it == 2 } }
        assertEquals("Newsletter settings", settings.findViewById<TextView>(R.id.textViewTitle).text.toString())
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.checkboxOption).performClick()
        // Unticking category 3 stores one unsubscribe row with its id.
        waitFor { rows("newsletter_unsubs", "id", 3).takeIf { it == 1 } }
        val again = open(ActivityNewslettersList::class.java)
        waitFor { again.findViewById<View>(R.id.containerPlaceholder).visibility.takeIf { it == View.GONE } }
        // The list finishes loading (placeholder gone) but shows no rows, since newsletter 30 is
        // in the category just unsubscribed.
        assertEquals(0, again.rows(R.id.newslettersList))
    }

    @Test
    fun supportCategoriesOpenTheirArticles() {
        // A category holding one page whose URL ends in refunds.
        s.table("support_categories").add(json("""{"id":1,"name":"Payments","pages":[{"name":"Refunds","url":"https://ixnotor.com/help/refunds"}]}"""))
        // The article is keyed by that URL's last segment, refunds.
        s.table("support_articles").add(json("""{"url":"refunds","text":"<p>Refunds take 3 days</p>","styles":""}"""))
        val a = open(ActivitySupport::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.supportList)
        waitFor { rv.childCount.takeIf { it == 1 } }
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val sub = open(ActivitySupportSubTutorials::class.java, a.next())
        // Asserted without waiting: the sub-list's single row is already shown once the screen is
        // set up.
        assertEquals(1, sub.rows(R.id.rvSupportSubTutorials))
        // Opens the page directly with key_url; the web view is expected to become visible once
        // the article loads.
        val page = open(ActivitySupportPage::class.java, Intent().putExtra("key_url", "https://ixnotor.com/help/refunds"))
        waitFor { page.findViewById<View>(R.id.webViewPage).visibility.takeIf { it == View.VISIBLE } }
    }

    @Test
    fun supportChatSendsClosesAndRatesTheTicket() {
        val a = open(ActivitySupportChat::class.java)
        a.type(R.id.editTextNewMessage, "Where is my refund?")
        a.click(R.id.imageViewSendMessage)
        // Sending stores one message row with the typed text.
        waitFor { rows("support_messages", "message", "Where is my refund?").takeIf { it == 1 } }
        // Two rows appear in the chat, one more than the test sent.
        waitFor { a.rows(R.id.listSupportMessages).takeIf { it == 2 } }
        a.click(R.id.imageViewCloseTicket)
        // Closing stores the ticket as closed.
        waitFor { rows("support_tickets", "status", "closed").takeIf { it == 1 } }
        val options = waitFor { a.findViewById<android.view.ViewGroup>(R.id.containerRateOptions).takeIf { it.isShown && it.childCount == 5 } }
        // Five rating options are expected; the one at index 1 is labelled Good.
        assertEquals("Good", options.getChildAt(1).findViewById<TextView>(R.id.textViewRatingValue).text.toString())
        options.getChildAt(1).performClick()
        a.click(R.id.buttonSubmit)
        // Picking Good and submitting stores rating 4: index 1 of the five options maps to 4.
        waitFor { rows("support_messages", "rating", 4).takeIf { it == 1 } }
        // After rating, the message field is shown again.
        waitFor { a.findViewById<View>(R.id.editTextNewMessage).takeIf { it.isShown } }
    }

    @Test
    fun tutorialReachesTheSearchFilterStep() {
        // The Orders extra set to true leads the tutorial to its orders step.
        val a = open(ActivityTutorialDashboard::class.java, Intent().putExtra("Orders", true))
        a.findViewById<View>(R.id.tutorialMessage1).findViewById<View>(R.id.containerActions).performClick()
        a.findViewById<View>(R.id.tutorialMessage2).findViewById<View>(R.id.containerActions).performClick()
        // Acting on the first two tutorial messages reveals the orders message container.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.containerTutorialMessageOrders).visibility)
        a.findViewById<View>(R.id.tutorialMessageOrder).findViewById<View>(R.id.containerActions).performClick()
        // Acting on the orders message finally attaches the search filter step's fragment.
        waitFor { a.supportFragmentManager.fragments.firstOrNull { it is FragmentSubFilterTutorial } }
    }

    @Test
    fun ixnotorLinksOpenTheirScreens() {
        // A plain Activity is enough as context, because processInternalUrl only starts Intents
        // from it.
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        BrowsableUtil.processInternalUrl("https://ixnotor.com/forum/123-topic?scrollTo=bottom", a)
        val post = a.next()
        assertEquals(ActivityPost::class.java.name, post.component!!.className)
        // The id comes from the leading digits of the path segment 123-topic.
        assertEquals(123, post.getIntExtra("PostID", 0))
        // The query scrollTo=bottom becomes the ScrollToBottom flag.
        assertTrue(post.getBooleanExtra("ScrollToBottom", false))
        BrowsableUtil.processInternalUrl("https://ixnotor.com/help/refunds", a)
        // A help link passes its full URL on as key_url.
        assertEquals("https://ixnotor.com/help/refunds", a.next().getStringExtra("key_url"))
        BrowsableUtil.processInternalUrl("https://ixnotor.com/friends", a)
        assertEquals(ActivityFriends::class.java.name, a.next().component!!.className)
        BrowsableUtil.processInternalUrl("https://ixnotor.com/unknown/page", a)
        // An unmatched path falls back to BrowsableActivity.
        assertEquals(BrowsableActivity::class.java.name, a.next().component!!.className)
    }

    // ---- A recreated friends screen, a newsletter row scrolled back, a paragraph with a link or an uncoloured span

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun recreatedFriendsScreenUnfriendsAndRecountsItsTab() {
        // An accepted friendship from me (1) to bob (2).
        s.table("friendships").add(json("""{"id":"21","from":1,"to":2,"status":"accepted"}"""))
        val c = Robolectric.buildActivity(ActivityFriends::class.java, Intent(RuntimeEnvironment.getApplication(), ActivityFriends::class.java)).setup()
        // Recreates the activity, and the rest of the test runs on the new instance.
        val a = c.recreate().get()
        // The count view in the first tab's custom view of the recreated screen.
        val count = a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.textViewCount)
        val list = waitFor { a.supportFragmentManager.fragments.firstOrNull { it is FragmentFriends && it.isResumed } }.requireView().findViewById<RecyclerView>(R.id.listFriends)
        // The tab count reads 1 for the one friend.
        waitFor { count.text.toString() == "1" }
        // Taps Unfriend once it is shown on the first row.
        waitFor { list.getChildAt(0)?.findViewById<View>(R.id.buttonUnfriend)?.takeIf { it.isShown } }.tap()
        // The friendship row is gone and the tab count reads empty, not 0.
        waitFor { s.table("friendships").isEmpty() && count.text.toString() == "" }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun newsletterTurnedOffStaysOffWhenScrolledBack() {
        // Thirty categories, more than an 800 dp screen can show at once.
        for (i in 1..30) s.table("newsletter_categories").add(json("""{"id":$i,"name":"Letter $i"}"""))
        val rv = open(ActivityNewslettersSettings::class.java).findViewById<RecyclerView>(R.id.listNewsletterSettings)
        fun box(name: String) = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<android.widget.CheckBox?>(R.id.checkboxOption) }.firstOrNull { it.text == name }
        // Tapping Letter 1 unticks it.
        waitFor { box("Letter 1") }.tap()
        // Waits for the unsubscribe row and for the checkbox to be enabled again.
        waitFor { rows("newsletter_unsubs", "id", 1) == 1 && box("Letter 1")!!.isEnabled }
        // Swipes up repeatedly until Letter 30 is attached, which recycles the row that showed
        // Letter 1.
        waitFor { rv.swipe(.9f, .1f); box("Letter 30") }
        // Swipes down repeatedly until Letter 1 is attached again.
        val back = waitFor { rv.swipe(.1f, .9f); box("Letter 1") }
        // The rebound Letter 1 row must still be unticked.
        assertEquals(false, back.isChecked)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun commentWithALinkParagraphAndUncolouredSpansIsShown() {
        // A link inside a paragraph, a bold span inside a paragraph and an italic span outside any
        // paragraph.
        s.table("forum_comments").add(json("""{"id":8,"id_post":5,"is_starter":0,"text":"<p><a href=\"https://ixnotor.com/help\">Read the guide</a></p><p><span style=\"font-weight:bold\">Bold note</span></p><span style=\"font-style:italic\">Loose note</span>","user":$bob,"dta":"2024-01-02 12:00:00"}"""))
        val post = open(ActivityPost::class.java, Intent().putExtra("PostID", 5))
        val list = post.findViewById<RecyclerView>(R.id.listPostComments)
        fun shown(t: String) = (0 until list.childCount).any { i -> ArrayList<View>().also { list.getChildAt(i).findViewsWithText(it, t, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        // Only checks that all three texts are shown.
        waitFor { shown("Read the guide") && shown("Bold note") && shown("Loose note") }
    }
}
