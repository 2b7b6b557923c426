/*
 * Holds the state of a profile's "about me and my offer" screen, both when viewing and when
 * editing it, and reports changes to one observer. init clears any earlier jobs and loads the data
 * from ProfileRepository. It then fills initData, images, videos and the tag list from the result.
 * Text saves and deletions run as coroutines on the supplied scope, change initData in place,
 * rebuild the exposed lists and then call updateUi. Errors, messages, alerts and scroll requests
 * go through the nullable delegate, which dispose drops along with the tracked jobs. Until init
 * has loaded data, every limit reads as 0.
 */
package com.ixnotor.profile.about_my_offer.model

import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.core.util.removeBy
import com.ixnotor.data.base.ContentFile
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.profile.data_source.model.AboutMyOffer
import com.ixnotor.profile.profile_list.model.ProfileModelDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AboutMyOfferModel(
    private val scope: CoroutineScope,
    internal val profileRepository: ProfileRepository,
    internal var delegate: ProfileModelDelegate?
) {

    /**
     * Tracks each launched job so that init and dispose can clear them all together.
     */
    private val compositeCoroutines = CompositeCoroutines()

    private var isSeller = false

    var editMode = false
        private set

    val title get() = if (isSeller) "About me and my offer" else "About me"

    var isLoading = false
        private set

    var initData: AboutMyOffer? = null
        /**
         * isSeller must already be set, as init does, because for non-sellers this setter nulls
         * the offer fields on the assigned object itself, not on a copy.
         */
        internal set(value) {
            field = value
            // Offer content is only shown for sellers
            if (!isSeller) {
                field?.images = null
                field?.videos = null
                field?.text = null
                field?.tags = null
            }
        }

    val loaderVisible get() = initData == null && isLoading

    var textEditorVisible = false
        private set

    var editorText: String? = null
        set(value) {
            // Identical text, null included, returns early so the observer is not notified again.
            if (field.contentEquals(value)) return
            field = value
            val len = field?.length ?: 0
            // With maxTextLength 500 and 520 characters, the counter reads "520 / 500" and is
            // visible. With a limit of 0 it never shows.
            maxLengthCounterVisible = len > maxTextLength && maxTextLength > 0
            maxLengthCounter = "${len} / $maxTextLength"
            updateUi()
        }

    var maxLengthCounter: String? = null
        private set

    var maxLengthCounterVisible = false
        private set

    var isSavingText = false
        private set

    var images: List<ContentFile> = listOf()
        private set

    var tags: List<Any> = listOf()
        private set

    var videos: List<ContentFile> = listOf()
        private set

    val text: String?
        get() = initData?.text

    val minTagLength: Int
        get() = initData?.minTagLength ?: 0

    val maxTagLength: Int
        get() = initData?.maxTagLength ?: 0

    val allowedImageExt: List<String>?
        get() = initData?.allowedImageExt?.map { "image/$it" }

    val allowedVideoExt: List<String>?
        get() = initData?.allowedVideoExt?.map { "video/$it" }

    val maxUploadImageFileSize: Long
        get() = initData?.maxUploadImageFileSize ?: 0L

    val maxImages: Int
        get() = initData?.maxImages ?: 0

    val canAddImage: Boolean
        get() = images.size < maxImages

    val maxTagCount: Int
        get() = initData?.maxTagCount ?: 0

    val canAddTag: Boolean
        get() {
            // Only real tags count: the id-0 placeholder and the trailing Int entry added by
            // updateTags are skipped. For [Tag(5), Tag(9), 1] with maxTagCount 3, the count is 2,
            // so a tag can still be added.
            val tagCount = tags.count { it is AboutMyOffer.Tag && it.id != 0L }
            return tagCount < maxTagCount
        }

    val maxUploadVideoFileSize: Long
        get() = initData?.maxUploadVideoFileSize ?: 0L

    val maxCaptionLength: Int
        get() = initData?.maxCaptionLength ?: 0

    val hotFires: List<AboutMyOffer.HotFire>?
        get() = initData?.hotFires

    private val maxTextLength: Int
        get() = initData?.maxTextLength ?: 0

    private var isDeletingTag = false

    var isDeletingImage = false
        private set

    var isDeletingVideo = false
        private set

    var observer: Observer? = null
        set(value) {
            // A new observer is notified at once, so it renders the current state without waiting
            // for a change.
            field = value
            field?.onModelChanged(this)
        }

    fun init(uid: String, isSeller: Boolean, editMode: Boolean) {
        // Clearing first stops an earlier load from landing after this one and overwriting its
        // data.
        compositeCoroutines.clear()
        this.isSeller = isSeller
        this.editMode = editMode
        initData = null
        isLoading = true
        updateUi()
        addToComposite(
            scope.launch {
                // Edit mode loads the editable variant and ignores uid.
                val result = if (editMode) {
                    profileRepository.getAboutMyOfferForEdit()
                } else {
                    profileRepository.getAboutMyOffer(uid)
                }
                result.onSuccess {
                    initData = it
                    isLoading = false
                    videos = it.videos ?: listOf()
                    images = it.images ?: listOf()
                    updateTags()
                    updateUi()
                }.onFailure { error ->
                    delegate?.errorHandler(error)
                }
            }
        )
    }

    fun updateData(data: AboutMyOffer, message: String) {
        // Ignored while the initial load runs, so that load's result would not be overwritten.
        if (isLoading) return
        initData = data
        // The lists are copied so that the later in-place removeBy on initData's lists does not
        // change what the UI already holds.
        videos = initData?.videos?.toList() ?: listOf()
        images = initData?.images?.toList() ?: listOf()
        updateTags()
        updateUi()
        delegate?.showMessage(message)
    }

    /**
     * In edit mode an empty tag list becomes [Tag(0, "Add your tags here"), 1], and [Tag(3)]
     * becomes [Tag(3), 1]. In view mode the tags pass through unchanged.
     */
    internal fun updateTags() {
        val list = mutableListOf<Any>()
        initData?.tags?.let { list.addAll(it) }
        if (editMode) {
            if (list.isEmpty()) {
                list += AboutMyOffer.Tag(0, "Add your tags here")
            }
            // Extra non-tag entry appended after the tags in edit mode
            list += 1
        }
        tags = list
    }

    fun showTextEditor(edit: Boolean) {
        // Editing preloads the saved text, while adding starts from null.
        editorText = if (edit) text else null
        textEditorVisible = true
        updateUi()
    }

    fun cancelTextEditor() {
        textEditorVisible = false
        updateUi()
    }

    fun saveText(newText: String) {
        // The limit comes from initData, so before data loads any non-empty text is rejected. With
        // a limit of 300 and 310 characters, the alert asks to remove 10.
        if (newText.length > maxTextLength) {
            delegate?.showAlert(
                "The provided text is too long. Please remove ${newText.length - maxTextLength} characters."
            )
            return
        }
        isSavingText = true
        updateUi()
        addToComposite(scope.launch {
            val result = profileRepository.editAboutMyOfferText(newText)
            result.onSuccess { data ->
                val message = when {
                    // The message is chosen before initData is replaced, so text still holds the
                    // old value: empty old text gives "added", and empty new text gives "deleted".
                    text.isNullOrEmpty() -> "added"
                    newText.isEmpty() -> "deleted"
                    else -> "updated"
                }
                delegate?.showMessage("Description has been successfully $message")
                initData = data
                textEditorVisible = false
            }.onFailure {
                delegate?.errorHandler(it)
            }
            // Reset after success and after failure alike, so the save indicator always clears.
            isSavingText = false
            updateUi()
        })
    }

    fun deleteTag(id: Long) {
        // Only one tag deletion runs at a time, and calls made while one is pending are dropped.
        if (isDeletingTag) return
        isDeletingTag = true
        addToComposite(
            scope.launch {
                val result = profileRepository.deleteAboutMyOfferTag(id)
                result.onSuccess {
                    // Removes the tag from initData's own list, from which updateTags rebuilds the
                    // displayed list.
                    initData?.tags?.removeBy { t -> t.id == id }
                    updateTags()
                    updateUi()
                    delegate?.showMessage("Tag has been successfully removed")
                }.onFailure {
                    delegate?.errorHandler(it)
                }
                isDeletingTag = false
            }
        )
    }

    fun onScroll() {
        observer?.onScroll()
    }

    internal fun updateUi() {
        observer?.onModelChanged(this)
    }

    fun deleteImage(id: Long) {
        // Same single-flight guard as tag deletion, applied to images.
        if (isDeletingImage) return
        isDeletingImage = true
        addToComposite(
            scope.launch {
                val result = profileRepository.deleteAboutMyOfferImage(id)
                result.onSuccess {
                    initData?.images?.removeBy { t -> t.id == id }
                    images = initData?.images?.toList() ?: listOf()
                    updateUi()
                    delegate?.showMessage("Image has been successfully deleted")
                }.onFailure {
                    delegate?.errorHandler(it)
                }
                isDeletingImage = false
            }
        )
    }

    fun deleteVideo() {
        // Deletes the first video and does nothing when there is none.
        val videoId = initData?.videos?.firstOrNull()?.id ?: return
        deleteVideo(videoId)
    }

    fun deleteVideo(id: Long) {
        // Same single-flight guard as tag deletion, applied to videos.
        if (isDeletingVideo) return
        isDeletingVideo = true
        addToComposite(
            scope.launch {
                val result = profileRepository.deleteAboutMyOfferVideo(id)
                result.onSuccess {
                    initData?.videos?.removeBy { t -> t.id == id }
                    this@AboutMyOfferModel.videos = initData?.videos?.toList() ?: listOf()
                    updateUi()
                    delegate?.showMessage("Video has been successfully deleted")
                }.onFailure {
                    delegate?.errorHandler(it)
                }
                isDeletingVideo = false
            }
        )
    }

    fun dispose() {
        // Dropping the delegate means that jobs still finishing after this no longer send messages
        // or errors through it.
        delegate = null
        compositeCoroutines.clear()
    }

    private fun addToComposite(job: Job) {
        compositeCoroutines.add(job)
    }

    /**
     * Adds a scroll callback to the model-change notification that ModelObserver provides.
     */
    interface Observer : ModelObserver<AboutMyOfferModel> {

        fun onScroll()
    }

    /**
     * Scrolling is handled by the delegate. It is a no-op after dispose or when no delegate is
     * set.
     */
    fun scrollToView(id: Int) {
        delegate?.scrollToViewWithId(id)
    }
}
