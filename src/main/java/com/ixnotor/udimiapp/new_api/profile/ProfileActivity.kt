/*
 * Hosts the profile screens and opens its editors and pickers: on first creation it shows
 * ProfileListFragment for the intent's link, and as the ProfileNavigator it opens editor dialogs,
 * a report-or-block fragment and a system file picker. File upload takes two steps.
 * showUploadFileDialog stores a launcher lambda and, for a new file, the picker settings, then
 * starts the picker. onActivityResult hands the picked Uri to that launcher, which validates it
 * and opens UploadFileDialog. The picker settings go into the saved state so that onCreate can
 * rebuild the launcher after recreation, and the companion functions build the launch intent from
 * a profile link.
 */
package com.ixnotor.udimiapp.new_api.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.ixnotor.core.AppFragmentController
import com.ixnotor.core.LinkNavigator
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.util.FileHelper
import com.ixnotor.data.base.ContentFile
import com.ixnotor.data.profile.data_source.model.ProfileFaq
import com.ixnotor.profile.ProfileDataHolder
import com.ixnotor.profile.ProfileNavigator
import com.ixnotor.profile.about_my_offer.view.tag_editor.TagEditorDialog
import com.ixnotor.profile.about_my_offer.view.upload_file_dialog.UploadFileDialog
import com.ixnotor.profile.buy_form.view.link_editor.LinkEditorDialog
import com.ixnotor.profile.faq.view.faq_editor.ProfileFaqEditorDialog
import com.ixnotor.profile.profile_list.model.ProfileLinkBuilder
import com.ixnotor.profile.profile_list.view.ProfileListFragment
import com.ixnotor.profile.share_make_money.ShareMakeMoneyDialog
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.databinding.ActivityProfileBinding
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation
import com.ixnotor.udimiapp.new_api.home.HomeActivity
import com.ixnotor.udimiapp.new_api.report_or_block.ReportOrBlockFragment
import com.ixnotor.udimiapp.new_api.solo_deals.SoloDealsActivity
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class ProfileActivity : ActivityDrawerNavigation(), ProfileNavigator {

    private lateinit var binding: ActivityProfileBinding
    private lateinit var fragmentController: AppFragmentController

    /**
     * Set by showUploadFileDialog or rebuilt in onCreate, and called with a picked Uri or with
     * null for an existing file; while it is still null, onActivityResult does nothing.
     */
    private var uploadFileDialogLauncher: ((Uri?) -> Unit)? = null
    // The upload dialog's settings while the file picker is open, kept in the saved state: an
    // activity recreated meanwhile has lost the launcher and makes it again from them.
    private var uploadFileArgs: Bundle? = null

    /**
     * Receives this activity as a parameter and follows its lifecycle once onCreate registers it
     * as an observer.
     */
    private val errorEventHandler: UdErrorEventHandler by inject { parametersOf(this) }

    private val fileHelper: FileHelper by inject()
    private val linkNavigator: LinkNavigator by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fragmentController = AppFragmentController(supportFragmentManager, R.id.content)

        Timber.e("onCreate")

        // The holder gets this activity both as video player helper and as view provider;
        // onDestroy clears it with the same instance.
        ProfileDataHolder.putVideoPlayerHelper(this)
        ProfileDataHolder.putViewProvider(this)

        bindViewsToParent(null, null, binding.drawerLayout, binding.containerMain, null, null)
        // The drawer layout is blocked while any fragment sits on the back stack, for example
        // ReportOrBlockFragment added by showReportOrBlock.
        supportFragmentManager.addOnBackStackChangedListener {
            binding.drawerLayout.setBlockLayout(
                supportFragmentManager.backStackEntryCount > 0
            )
        }

        lifecycle.addObserver(errorEventHandler)

        // Only the new-file path of showUploadFileDialog saves these arguments, so the rebuilt
        // launcher always passes a null ContentFile.
        savedInstanceState?.getBundle(UPLOAD_FILE_ARGS)?.let { args ->
            uploadFileArgs = args
            val maxUploadFileSize = args.getLong("max_upload_file_size")
            // A picked file comes back only through the picker, with a Uri.
            uploadFileDialogLauncher = { imgUri ->
                val validationResult = imgUri?.let { fileHelper.validateFileFromUri(it, maxUploadFileSize) }
                if (validationResult == null) {
                    showUploadFileDialogImpl(imgUri, null, args.getStringArrayList("allowed_ext"), maxUploadFileSize, args.getInt("caption_max_length"))
                } else {
                    showAlertDialog(this, validationResult)
                }
            }
        }

        // On recreation the fragment manager restores the existing fragment, so adding the list
        // again would stack a second copy.
        if(savedInstanceState == null) {
            showProfile()
        }
    }

    /**
     * The back stack listener fires only on changes, so the block state is set again here for a
     * back stack restored without any change.
     */
    override fun onStart() {
        super.onStart()
        binding.drawerLayout.setBlockLayout(supportFragmentManager.backStackEntryCount > 0)
    }

    private fun showProfile() {
        // The LINK extra is the link launchByLink put in the intent, passed on under the same key;
        // it is null when the activity was started without it.
        fragmentController.setFragment(ProfileListFragment(), bundleOf(LINK to intent.getStringExtra(LINK)))
    }

    override fun showLinkEditor(text: String, link: String, hasTitleInput: Boolean, hasRemoveLinkButton: Boolean) {
        LinkEditorDialog().apply {
            arguments = bundleOf(
                "LinkEditorDialog.text" to text,
                "LinkEditorDialog.link" to link,
                "LinkEditorDialog.has_title_input" to hasTitleInput,
                "LinkEditorDialog.has_remove_button" to hasRemoveLinkButton,
            )
        }.show(supportFragmentManager, null)
    }

    override fun showShareMakeMoney(
        isSoloDeal: Boolean,
        userName: String,
        link: String
    ) {
        // This dialog is configured through setters rather than an arguments bundle and is shown
        // with its own show(this).
        ShareMakeMoneyDialog().apply {
            setIsSoloDeal(isSoloDeal)
            setSellerName(userName)
            setLink(link)
        }.show(this)
    }

    override fun showTagEditor(minTagLength: Int, maxTagLength: Int) {
        TagEditorDialog().apply {
            arguments = bundleOf(
                "TagEditorDialog.min_tag_length" to minTagLength,
                "TagEditorDialog.max_tag_length" to maxTagLength,
            )
        }.show(supportFragmentManager, null)
    }

    /**
     * A null contentFile means a new upload and opens the picker; a non-null one edits an existing
     * file, so the launcher runs at once with a null Uri and skips size validation.
     */
    override fun showUploadFileDialog(contentFile: ContentFile?, allowedExt: List<String>?, maxUploadFileSize: Long, maxCaptionLength: Int) {
        uploadFileDialogLauncher = { imgUri ->
            if(imgUri != null) {
                val validationResult = fileHelper.validateFileFromUri(imgUri, maxUploadFileSize)
                if (validationResult == null) {
                    showUploadFileDialogImpl(imgUri, contentFile, allowedExt, maxUploadFileSize, maxCaptionLength)
                } else {
                    showAlertDialog(this, validationResult)
                }
            } else {
                showUploadFileDialogImpl(null, contentFile, allowedExt, maxUploadFileSize, maxCaptionLength)
            }
        }
        // The settings are kept as a Bundle with an ArrayList because onSaveInstanceState can
        // store those directly.
        if(contentFile == null) {
            uploadFileArgs = bundleOf(
                "allowed_ext" to allowedExt?.let { ArrayList(it) },
                "max_upload_file_size" to maxUploadFileSize,
                "caption_max_length" to maxCaptionLength,
            )
            // The request code is matched again in onActivityResult; openable content limits the
            // picker to files that can be opened as streams.
            startActivityForResult(
                Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, allowedExt?.toTypedArray()),
                RS_FILE_SELECT
            )
        } else {
            uploadFileDialogLauncher?.invoke(null)
        }
    }

    private fun showUploadFileDialogImpl(imgUri: Uri?, contentFile: ContentFile?, allowedExt: List<String>?, maxUploadFileSize: Long, maxCaptionLength: Int) {
        // An existing file previews through its thumbBig, while a newly picked file previews
        // through its own Uri.
        val previewUri = if (contentFile != null) contentFile.thumbBig else imgUri?.toString()
        UploadFileDialog().apply {
            // Only the file's id and caption are passed, not the ContentFile itself, and the uri
            // entry is null when an existing file is edited.
            arguments = bundleOf(
                "UploadFileDialog.content_file" to contentFile?.id,
                "UploadFileDialog.allowed_ext" to allowedExt,
                "UploadFileDialog.uri" to imgUri?.toString(),
                "UploadFileDialog.preview_uri" to previewUri,
                "UploadFileDialog.max_upload_file_size" to maxUploadFileSize,
                "UploadFileDialog.caption" to contentFile?.caption,
                "UploadFileDialog.caption_max_length" to maxCaptionLength,
            )
        }.show(supportFragmentManager, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // When no picker was started, a null bundle is stored, so getBundle in onCreate returns
        // null and no launcher is rebuilt.
        outState.putBundle(UPLOAD_FILE_ARGS, uploadFileArgs)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker or an empty result leaves the launcher uncalled, so no dialog opens.
        if(requestCode == RS_FILE_SELECT && resultCode == android.app.Activity.RESULT_OK && data != null) {
            data.data?.let { imgUri ->
                uploadFileDialogLauncher?.invoke(imgUri)
            }
        }
    }

    override fun showReportOrBlock(partnerUid: String) {
        // Adding to the back stack fires the listener in onCreate, which blocks the drawer layout
        // until the fragment is popped.
        fragmentController.addFragmentToBackStack(ReportOrBlockFragment(), bundleOf("uid" to partnerUid))
    }

    override fun showFaqEditor(item: ProfileFaq.Faq?) {
        // With a null item all three arguments are null.
        ProfileFaqEditorDialog().apply {
            arguments = bundleOf(
                "ProfileFaqEditorDialog.index" to item?.index,
                "ProfileFaqEditorDialog.question" to item?.question,
                "ProfileFaqEditorDialog.answer" to item?.answer,
            )
        }.show(supportFragmentManager, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing this instance lets the holder drop the references that onCreate registered.
        ProfileDataHolder.clear(this)
    }

    override fun updateData() {}

    companion object {
        const val LINK = "link"

        private const val RS_FILE_SELECT = 255

        private const val UPLOAD_FILE_ARGS = "ProfileActivity.upload_file_args"

        /**
         * Returns without doing anything if the context is null, the link is null or empty, or
         * OkHttp cannot parse the link as an HTTP or HTTPS URL.
         */
        fun launchByLink(context: Context?, link: String?, clearTask: Boolean = false) {
            if(context == null) return
            if(link.isNullOrEmpty()) return
            val url = link.toHttpUrlOrNull() ?: return

            val intent = Intent(context, ProfileActivity::class.java)
                .putExtra(LINK, link)
            if (clearTask) {
                // A path such as /solodeals/12 has "solodeals" as its first segment, so the stack
                // becomes Home, SoloDeals, Profile and Back leads through the solo deals screen.
                if (url.pathSegments.first() == "solodeals") {
                    // The flags on the first intent clear the current task and start a new one,
                    // and the later intents are stacked above it in array order.
                    context.startActivities(
                        arrayOf(
                            Intent(context, HomeActivity::class.java)
                                .setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                            Intent.FLAG_ACTIVITY_NEW_TASK
                                ),
                            Intent(context, SoloDealsActivity::class.java),
                            intent
                        )
                    )
                } else {
                    context.startActivities(
                        arrayOf(
                            Intent(context, HomeActivity::class.java)
                                .setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                            Intent.FLAG_ACTIVITY_NEW_TASK
                                ),
                            intent
                        )
                    )
                }

            } else {
                // Without clearTask the profile opens on top of whatever the caller's task already
                // holds.
                context.startActivity(intent)
            }
        }

        /**
         * The builder turns the uid into a profile link, and launchByLink runs with clearTask left
         * false, so a null or empty link starts nothing.
         */
        fun launchByUidProfile(context: Context?, uidProfile: String?) {
            val link = ProfileLinkBuilder.buildProfileLink(uidProfile)

            launchByLink(context, link)
        }

        /**
         * The builder combines the uid and the deal id into one link, which opens like any other
         * profile link.
         */
        fun launchBySoloDealId(context: Context?, uidProfile: String?, soloDealId: Int) {
            val link = ProfileLinkBuilder.buildSoloDealLink(uidProfile, soloDealId)

            launchByLink(context, link)
        }
    }
}
