/*
 * A compound LinearLayout that renders an AboutMyOfferModel and sends user actions back to it or
 * to a ProfileNavigator. Setting the model registers the view as its observer, and each change
 * arrives through onModelChanged, which rebuilds every visibility and list from the model's state.
 * Navigation goes through the hosting context cast to ProfileNavigator. onFinishInflate must run
 * before onModelChanged or onScroll, because it creates the binding, attaches the adapters and
 * captures the screen bounds. After each layout, and on each scroll, the edit-text button is moved
 * so it stays inside the visible part of the text block.
 */
package com.ixnotor.profile.about_my_offer.view

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.decode.ImageDecoderDecoder
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.ui.showConfirmDialog
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.getScreenRect
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.core.util.positionInMsToString
import com.ixnotor.core.util.provideText
import com.ixnotor.data.base.ContentFile
import com.ixnotor.profile.ProfileDataHolder
import com.ixnotor.profile.ProfileNavigator
import com.ixnotor.profile.R
import com.ixnotor.profile.about_my_offer.model.AboutMyOfferModel
import com.ixnotor.profile.about_my_offer.view.carousel_photo_viewer.CarouselPhotoViewer
import com.ixnotor.profile.about_my_offer.view.list.HotFireAdapter
import com.ixnotor.profile.about_my_offer.view.list.ImageAdapter
import com.ixnotor.profile.about_my_offer.view.list.TagAdapter
import com.ixnotor.profile.about_my_offer.view.video_player.AboutMyOfferVideoPlayer
import com.ixnotor.profile.databinding.ProfileLayoutAboutMyOfferBinding
import kotlin.math.max

/**
 * JvmOverloads generates the constructor overloads that XML inflation and code callers need.
 */
class AboutMyOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), AboutMyOfferModel.Observer {

    /**
     * Assigned in onFinishInflate, so onModelChanged, onScroll or onLayout running before
     * inflation would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProfileLayoutAboutMyOfferBinding

    var model: AboutMyOfferModel? = null
        set(value) {
            field = value
            // Registers this view as the new model's observer; assigning null registers nothing
            // because of the safe call.
            model?.observer = this
        }

    private val tagAdapter = TagAdapter()
    private val imageAdapter = ImageAdapter()
    private val hotFireAdapter = HotFireAdapter()

    /**
     * Reused buffers for onScroll, which runs on every layout and scroll, so it allocates nothing
     * there.
     */
    private val textLocation = IntArray(2)
    private val screenRect = Rect()


    /**
     * Null when the hosting context does not implement ProfileNavigator, which turns every
     * navigation call in this view into a no-op.
     */
    private val profileNavigator: ProfileNavigator?
        get() = context as? ProfileNavigator

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Screen bounds are read once here and later serve as the lower limit in onScroll.
        context.getScreenRect(screenRect)
        binding = ProfileLayoutAboutMyOfferBinding.bind(this).apply {
            rvTags.layoutManager = FlexboxLayoutManager(context).apply {
                alignItems = AlignItems.CENTER
                justifyContent = JustifyContent.CENTER
            }
            contentVideo.apply {
                // Clips the video content to 8dp rounded corners.
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(
                            0,
                            0,
                            view.width,
                            view.height,
                            Dimension.dpToPx(8).toFloat()
                        )
                    }
                }
                clipToOutline = true
            }
            videoPreview.setOnClickListener {
                // Opens the player with the first video's url and caption; a tap does nothing when
                // the model has no video.
                model?.videos?.firstOrNull()?.let { video ->
                    context.startActivity(
                        Intent(
                            context,
                            AboutMyOfferVideoPlayer::class.java
                        )
                            .putExtra("AboutMyOfferVideoPlayer.url", video.url)
                            .putExtra("AboutMyOfferVideoPlayer.caption", video.caption)
                    )
                }
            }
        }
        // The layout editor preview gets no adapters.
        if (!isInEditMode) {
            binding.rvTags.adapter = tagAdapter
            binding.rvImages.adapter = imageAdapter
            binding.rvHotFires.adapter = hotFireAdapter
        }
        // Scrolls to the text block before opening the editor; this button passes false and the
        // edit button passes true.
        binding.btnAddText.setOnClickListener {
            model?.let {
                it.scrollToView(R.id.textLayout)
                it.showTextEditor(false)
            }
        }
        binding.btnCancelText.setOnClickListener {
            model?.cancelTextEditor()
        }
        binding.btnEditText.setOnClickListener {
            model?.let {
                it.scrollToView(R.id.textLayout)
                it.showTextEditor(true)
            }
        }
        binding.btnSaveText.setOnClickListener {
            // The model receives the field's text with surrounding whitespace trimmed.
            model?.saveText(binding.textField.provideText().trim().toString())
        }
        // The model's editorText is updated only when the field reports a double-space
        // replacement; otherwise the text is read from the field when saving.
        binding.textField.setOnEditorTextChangedListener { text, doubleSpaceReplaced ->
            if (doubleSpaceReplaced) {
                model?.editorText = text
            }
        }

        binding.btnDeleteCurrentVideo.setOnClickListener {
            // Reuses btnDeleteVideo's handler, so both buttons share its in-progress guard and
            // confirmation dialog.
            binding.btnDeleteVideo.performClick()
        }
        binding.btnDeleteVideo.setOnClickListener {
            model?.let {
                // While a delete is running, taps are ignored, so repeated taps cannot stack
                // confirmation dialogs.
                if (it.isDeletingVideo) {
                    return@setOnClickListener
                }
                context.showConfirmDialog("Are you sure to delete this video?") {
                    it.deleteVideo()
                }
            }
        }
        binding.btnAddImage.setOnClickListener {
            model?.let {
                if (it.canAddImage) {
                    // A null file means a new upload; the edit handlers pass the existing item
                    // instead.
                    showUploadFileDialog(
                        null,
                        model?.allowedImageExt,
                        model?.maxUploadImageFileSize
                    )
                } else {
                    context.showAlertDialog("Max image count is ${it.maxImages}")
                }
            }
        }
        binding.btnAddVideo.setOnClickListener {
            showUploadFileDialog(
                null,
                model?.allowedVideoExt,
                model?.maxUploadVideoFileSize
            )
        }
        binding.btnEditVideo.setOnClickListener {
            model?.videos?.firstOrNull()?.let {
                showUploadFileDialog(
                    it,
                    model?.allowedVideoExt,
                    model?.maxUploadVideoFileSize
                )
            }
        }
        imageAdapter.setClickListener(object : ImageAdapter.ClickListener {
            override fun onImageClick(index: Int, item: ContentFile) {
                // Stores the whole initData and the tapped index under these keys before the
                // viewer starts; nothing opens when initData is null.
                model?.initData?.let {
                    ProfileDataHolder.put("about_offer_data", it)
                    ProfileDataHolder.put("current_item", index)
                    context.startActivity(Intent(context, CarouselPhotoViewer::class.java))
                }
            }

            override fun onEditClick(index: Int, item: ContentFile) {
                showUploadFileDialog(
                    item,
                    model?.allowedImageExt,
                    model?.maxUploadImageFileSize
                )
            }

            override fun onDeleteClick(index: Int, item: ContentFile) {
                model?.let {
                    // This return leaves onDeleteClick, so no dialog is shown while an image
                    // delete is running.
                    if (it.isDeletingImage) return
                    context.showConfirmDialog("Are you sure to delete this image?") {
                        it.deleteImage(item.id)
                    }
                }
            }
        })

        tagAdapter.onItemClickListener = { item ->
            profileNavigator?.showSellersSearch(item.tag)
        }
        tagAdapter.onAddClickListener = {
            model?.let {
                if (it.canAddTag) {
                    // The tag editor receives the model's length limits; once canAddTag is false,
                    // the alert shows maxTagCount instead.
                    profileNavigator?.showTagEditor(it.minTagLength, it.maxTagLength)
                } else {
                    context.showAlertDialog("Max tag count is ${it.maxTagCount}")
                }
            }
        }
        tagAdapter.onDeleteClickListener = { item ->
            model?.deleteTag(item.id)
        }
        // Items without params are ignored. A null or empty hofType with nonzero year and month
        // opens movers and shakers, while a year or month of 0 does nothing. Any non-empty hofType
        // opens the hall of fame.
        hotFireAdapter.onItemClickListener = { item ->
            item.params?.let {
                if (it.hofType.isNullOrEmpty()) {
                    if (it.year != 0 && it.month != 0) {
                        profileNavigator?.showMoversAndShakers(it.year, it.month)
                    }
                } else {
                    profileNavigator?.showHallOfFame()
                }
            }
        }
    }

    private fun showUploadFileDialog(
        file: ContentFile?,
        allowedExt: List<String>?,
        maxUploadFileSize: Long?
    ) {
        // The dialog appears only when both the extension list and the size limit are known; with
        // no model both are null, so nothing happens.
        if (allowedExt == null || maxUploadFileSize == null) {
            return
        }
        model?.let {
            profileNavigator?.showUploadFileDialog(
                file,
                allowedExt,
                maxUploadFileSize,
                it.maxCaptionLength
            )
        }
    }

    override fun onDetachedFromWindow() {
        // Hides the keyboard before the view leaves the window.
        hideKeyboard()
        super.onDetachedFromWindow()
    }

    /**
     * The order matters because later visibilities read earlier ones: btnAddText, then tvNoText,
     * editTextLayout, tvText, btnEditText and finally textLayout.
     */
    override fun onModelChanged(model: AboutMyOfferModel) {
        binding.apply {
            initLoaderLayout.root.isVisible = model.loaderVisible
            content.isGone = model.loaderVisible

            tvTitle.text = model.title
            actionsLayout.isVisible = model.editMode && !model.textEditorVisible
            tvText.setText(model.text, !model.editMode)

            val textEmpty = model.text.isNullOrEmpty()
            btnAddText.isVisible = textEmpty && !model.textEditorVisible
            tvNoText.isVisible = model.editMode && btnAddText.isVisible
            // In edit mode with empty text and the editor closed, btnAddText and tvNoText show,
            // and the editor stays INVISIBLE so it keeps its space. Once the editor opens, both
            // are hidden and the editor becomes VISIBLE. Outside edit mode with empty text it is
            // GONE.
            editTextLayout.visibility = if (tvNoText.isVisible) {
                View.INVISIBLE
            } else if (model.textEditorVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
            tvText.isVisible = !textEmpty && !model.textEditorVisible
            btnEditText.isVisible = model.editMode && tvText.isVisible

            textLayout.isVisible = tvNoText.isVisible || editTextLayout.isVisible ||
                    tvText.isVisible
            // fromUser = false marks this as a programmatic update rather than typing.
            textField.setEditorText(model.editorText, fromUser = false)
            if (!model.textEditorVisible) {
                hideKeyboard()
            }

            hotFireAdapter.setItems(model.hotFires)
            // Hot fires show only outside edit mode and only when the list is non-empty.
            rvHotFires.isVisible = (!model.editMode && !model.hotFires.isNullOrEmpty())

            // isVisible is false for INVISIBLE, so the counter hides whenever the editor is only
            // holding space.
            textMaxLengthCounter.isVisible = model.maxLengthCounterVisible &&
                    editTextLayout.isVisible
            textMaxLengthCounter.text = model.maxLengthCounter
            btnSaveText.setLoading(model.isSavingText)

            rvTags.isGone = model.tags.isEmpty()
            tagAdapter.setItems(model.tags)

            imageAdapter.setEditMode(model.editMode)
            imageAdapter.setItems(model.images)
            rvImages.isGone = model.images.isEmpty()

            // Only the first video is displayed.
            val hasVideo = model.videos?.firstOrNull() != null
            contentVideo.isVisible = hasVideo
            btnDeleteCurrentVideo.isVisible = hasVideo
            btnAddVideo.isGone = hasVideo
            videoDuration.isVisible = hasVideo

            model.videos?.firstOrNull()?.let {
                // A missing duration is shown as the string for 0 ms.
                videoDuration.text =
                    (it.metadata?.duration ?: 0L).positionInMsToString()
                videoCaption.text = it.caption
                videoCaption.isGone = it.caption.isNullOrEmpty()
                btnEditVideo.isGone = !model.editMode
                btnDeleteVideo.isGone = !model.editMode

                // Animated previews need ImageDecoder, available from API 28
                val previewUrl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.urlAnimatedPreview
                } else {
                    it.thumbSmall
                }
                // The tag remembers the last requested URL, so repeated model changes do not
                // reload the same preview.
                if (videoPreview.tag == previewUrl) {
                    return@let
                }
                videoPreview.tag = previewUrl
                videoPreview.context.imageLoader.enqueue(ImageRequest.Builder(videoPreview.context)
                    .data(previewUrl)
                    .target(videoPreview)
                    .apply {
                        // Decodes the animated preview through ImageDecoder on API 28 and above.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            decoderFactory(ImageDecoderDecoder.Factory())
                        }
                    }
                    .build())
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Layout resets the button's bounds, so they are recomputed after every pass.
        onScroll()
    }

    // Keeps the edit button inside the visible part of the text block
    override fun onScroll() {
        // The button's top, relative to textLayout, is where the screen bottom leaves room for it,
        // at least 16dp. With 16dp = 48px, a 100px button, screen bottom 2000 and block at screen
        // y 1500, top is max(2000-100-1548, 48) = 352 and bottom is 452. If the block is 300px
        // tall, bottom is clamped to 300-48 = 252, so top becomes 152.
        binding.apply {
            if (btnEditText.isVisible) {
                textLayout.getLocationOnScreen(textLocation)
                var y = textLocation[1]
                val topRightButtonPoint = y + Dimension.dpToPx(16)
                var top = max(
                    screenRect.bottom - btnEditText.measuredHeight - topRightButtonPoint,
                    Dimension.dpToPx(16)
                )
                var bottom = top + btnEditText.measuredHeight
                y = textLayout.height - Dimension.dpToPx(16)
                if (bottom > y) {
                    bottom = y
                    top = bottom - btnEditText.measuredHeight
                }
                // Setting top and bottom directly moves the button without requesting a new
                // layout.
                btnEditText.top = top
                btnEditText.bottom = bottom
            }
        }
    }
}
