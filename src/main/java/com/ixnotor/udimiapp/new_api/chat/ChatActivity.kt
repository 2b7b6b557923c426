/*
 * Hosts the chat screens and picks the first one to show from the launching intent: a messages
 * link, a partner uid, a shared file or text, or a report-or-block request. It also implements
 * ChatNavigator, so fragments ask it to open chat, report, special-offer and limited-functionality
 * screens, or to start the photo and video viewer activities. The fromProfile flag decides whether
 * a screen replaces the content or is stacked above the channel list. That flag and the back stack
 * depth together decide whether the bottom bar shows and whether the drawer is locked.
 */
package com.ixnotor.udimiapp.new_api.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.firebase.messaging.FirebaseMessaging
import com.ixnotor.chat.ChatNavigator
import com.ixnotor.chat.channel_list.channel.view.ChannelListFragment
import com.ixnotor.chat.channel_list.channel_send.ChannelSendFragment
import com.ixnotor.chat.chat.ChatFragment
import com.ixnotor.chat.chat.photo_viewer.PhotoViewerActivity
import com.ixnotor.chat.chat.video_viewer.VideoViewerActivity
import com.ixnotor.chat.limited_functionality.LimitedFunctionalityFragment
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.chat.send_special_offer.SendSpecialOfferFragment
import com.ixnotor.chat.util.chat_cell.cardDrawableCache
import com.ixnotor.core.AppFragmentController
import com.ixnotor.core.LinkNavigator
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.databinding.ActivityBaseBinding
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation
import com.ixnotor.udimiapp.new_api.report_or_block.ReportOrBlockFragment
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class ChatActivity : ActivityDrawerNavigation(), ChatNavigator {

    companion object {
        const val EXTRA_FROM_PROFILE = "from_profile"
        const val EXTRA_LINK = "link"
        const val EXTRA_UID_AUTHOR = "uid"
        const val EXTRA_REPORT_OR_BLOCK = "report_or_block"

        /**
         * With a null link, onCreate finds no link and falls back to the uid extra, which this
         * intent does not carry.
         */
        fun launchByLink(context: Context?, link: String? = null) {
            context?.startActivity(Intent(context, ChatActivity::class.java).putExtra(EXTRA_LINK, link))
        }

        fun startSupportChat(context: Context?) {
            // Nothing starts when the context is null or the stored init data has no support
            // account uid.
            context?.startActivity(supportChatIntent(context) ?: return)
        }

        fun supportChatIntent(context: Context?): Intent? {
            // Reads the stored init data from preferences on every call.
            val appInit = context?.let { c -> AppPreferences.Impl(c).getAppInitData() }
            val uid = appInit?.chatBotSupportAccount?.uid
            return if (uid == null) null else Intent(context, ChatActivity::class.java)
                .putExtra(EXTRA_UID_AUTHOR, uid)
                .putExtra(EXTRA_FROM_PROFILE, true)
        }

    }

    private val errorEventHandler by inject<UdErrorEventHandler> { parametersOf(this) }
    private val linkNavigator by inject<LinkNavigator> { parametersOf(this) }

    private lateinit var fragmentController: AppFragmentController
    /**
     * Read only in onCreate and never changed by onNewIntent, so it keeps the value from the
     * intent that created the activity.
     */
    private var fromProfile: Boolean = false
    private lateinit var binding: ActivityBaseBinding
    private val reportOrBlock get() = intent.getBooleanExtra(EXTRA_REPORT_OR_BLOCK, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EmojiManager.install(GoogleEmojiProvider())
        binding = ActivityBaseBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // Must be assigned before getPartnerUid or showChat runs, because both add fragments
        // through it.
        fragmentController = AppFragmentController(supportFragmentManager, R.id.content)
        fromProfile = intent.getBooleanExtra(EXTRA_FROM_PROFILE, false)

        // The token is only logged here and is not stored or sent.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            Timber.d("fcm token received")
        }

        bindViewsToParent(binding.drawerLayout, binding.mainContainer, binding.bottomNavigationBar)

        // Once the fragment stack changes, the bottom bar and the drawer lock are recomputed.
        supportFragmentManager.addOnBackStackChangedListener(::onBackStackChanged)
        lifecycle.addObserver(errorEventHandler)

        // The channel list becomes the root screen only on a fresh start outside the profile flow;
        // after recreation the fragment manager restores the screens that were showing.
        if (!fromProfile && savedInstanceState == null) {
            showMessages()
        }

        // On recreation, routing stops here so restored fragments are not added a second time.
        if (savedInstanceState != null) return

        // A link of the form https://ixnotor.com/messages/<uid> opens that chat directly
        intent.getStringExtra(EXTRA_LINK)?.let { link ->
            val url = link.toHttpUrlOrNull()
            if (url != null && url.host == "ixnotor.com") {
                val segments = url.pathSegments
                if (segments.size == 2 && segments[0] == "messages") {
                    showChat(segments[1])
                    return
                }
            }
        }

        // For share intents this call also pushes the send screen and returns an empty uid.
        val partnerUid = getPartnerUid(intent).first
        // The report flag counts only in the profile flow, where the report screen replaces the
        // content, even if the uid is empty.
        if (fromProfile && reportOrBlock) {
            fragmentController.setFragment(
                ReportOrBlockFragment(),
                bundleOf("uid" to partnerUid)
            )
        } else if (partnerUid.isNotEmpty()) {
            showChat(partnerUid)
        }

    }

    /**
     * With zero entries outside the profile flow, the bar shows and the drawer is unlocked; any
     * stacked entry hides the bar and locks the drawer.
     */
    private fun onBackStackChanged() {
        val bds = supportFragmentManager.backStackEntryCount
        setBottomNavBarShown(bds == 0 && !fromProfile)
        binding.drawerLayout.setBlockLayout(bds > 0 || fromProfile)
    }

    // Shared content opens the send screen and yields an empty uid
    private fun getPartnerUid(intent: Intent?): Pair<String, Boolean> {
        if (intent == null) return ("" to false)
        // A shared file takes priority over shared text when both are present.
        if (intent.action == Intent.ACTION_SEND) {
            val fileUri = intent.extras?.getParcelable<Uri>(Intent.EXTRA_STREAM)
            val textExtra = intent.extras?.getString(Intent.EXTRA_TEXT)
            if (fileUri != null) {
                fragmentController.addFragmentToBackStack(
                    ChannelSendFragment(),
                    bundleOf("send_file_uri" to fileUri)
                )
                return ("" to false)
            } else if (textExtra != null) {
                fragmentController.addFragmentToBackStack(
                    ChannelSendFragment(),
                    bundleOf("send_text" to textExtra)
                )
                return ("" to false)
            }
        }
        // An explicit uid extra takes priority over any link.
        var uid = intent.extras?.getString(EXTRA_UID_AUTHOR) ?: ""
        var isChatUid = false
        if (uid.isEmpty()) {
            intent.getStringExtra(EXTRA_LINK)?.let { link ->
                link.toHttpUrlOrNull()?.let { url ->
                    if (url.host == "ixnotor.com") {
                        val segments = url.pathSegments

                        // The first segment is not checked here, so any two-segment path on that
                        // host counts: /users/abc also gives "abc".
                        if (segments.size == 2) {
                            uid = segments[1]
                            isChatUid = true
                        }

                    }
                }

            }
        }

        return uid to isChatUid
    }

    /**
     * A share intent pushes the send screen without clearing the stack; a non-empty uid clears the
     * stack before the chat opens. The report flag is not checked here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val uid = getPartnerUid(intent).first
        if (uid.isNotEmpty()) {
            fragmentController.clearBackStack()
            showChat(uid)
        }
    }

    /**
     * The back stack listener fires only on changes, so the state is applied once at start as
     * well.
     */
    override fun onStart() {
        super.onStart()
        onBackStackChanged()
    }


    override fun updateData() {

    }

    private fun setBottomNavBarShown(isShown: Boolean) {
        binding.bottomNavigationBar.isVisible = isShown
        binding.bottomNavShadow.isVisible = isShown
    }


    override fun showChat(userUid: String) {
        // "limits" is not a partner uid; it routes to the limited-functionality screen.
        if (userUid == "limits") {
            showLimitedFunctionality()
            return
        }
        // In the profile flow the chat replaces the content without a back entry; otherwise it is
        // stacked, so Back returns to the channel list.
        if (fromProfile) {
            fragmentController.setFragment(ChatFragment(), bundleOf("uid" to userUid))
        } else {
            fragmentController.addFragmentToBackStack(ChatFragment(), bundleOf("uid" to userUid))
        }
    }

    override fun showLimitedFunctionality() {
        fragmentController.addFragmentToBackStack(LimitedFunctionalityFragment())
    }

    override fun showMessages() {
        fragmentController.setFragment(ChannelListFragment())
    }


    override fun showReportOrBlock(partnerUid: String) {
        fragmentController.addFragmentToBackStack(
            ReportOrBlockFragment(),
            bundleOf("uid" to partnerUid)
        )
    }

    override fun showSendSpecialOffer(partnerUid: String) {
        fragmentController.addFragmentToBackStack(
            SendSpecialOfferFragment(),
            bundleOf("uid" to partnerUid)
        )
    }


    /**
     * The viewer gets only the message id and the partnerIsMe flag.
     */
    override fun showPhotoViewer(message: MessageObject, partnerIsMe: Boolean) {
        val intent = Intent(this, PhotoViewerActivity::class.java)
        intent.putExtra("id", message.id)
        intent.putExtra("partnerIsMe", partnerIsMe)

        startActivity(intent)
    }

    override fun showVideoViewer(message: MessageObject, partnerIsMe: Boolean) {
        val intent = Intent(this, VideoViewerActivity::class.java)
        intent.putExtra("id", message.id)
        intent.putExtra("partnerIsMe", partnerIsMe)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The shared drawable cache is cleared on every destroy, including recreation after a
        // configuration change.
        cardDrawableCache.evictAll()
    }

}
