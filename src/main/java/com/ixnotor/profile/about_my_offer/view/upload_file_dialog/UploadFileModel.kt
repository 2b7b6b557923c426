/*
 * A ViewModel for a dialog that adds or replaces an image or video on the profile. init builds an
 * UploadFile and the title from saved-state arguments. setFileUri validates a picked file, and
 * onSubmitClick either starts the upload or cancels it. Upload progress arrives through onProgress
 * and is applied on the main thread. Success posts UpdateAboutMyOfferEvent and sets isUploaded,
 * and failure goes to observer.showAlert. Each change is pushed to the observer through updateUi.
 */
package com.ixnotor.profile.about_my_offer.view.upload_file_dialog

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.util.FileHelper
import com.ixnotor.core.util.LiveEvent
import com.ixnotor.core.util.isConnectionError
import com.ixnotor.core.util.isMimeImage
import com.ixnotor.data.events.UpdateAboutMyOfferEvent
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.profile.UploadFile
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class UploadFileModel(
    private val savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    private val fileHelper: FileHelper,
) : ViewModel() {

    /**
     * 0 means a new file; init titles the dialog "Add" in that case and "Edit" otherwise.
     */
    val argId get() = savedStateHandle.get<Long>("UploadFileDialog.content_file") ?: 0L
    val argMaxUploadFileSize get() = savedStateHandle.get<Long>("UploadFileDialog.max_upload_file_size") ?: 0L
    val argAllowedExt get() = savedStateHandle.get<List<String>>("UploadFileDialog.allowed_ext")
    val argUri get() = savedStateHandle.get<String>("UploadFileDialog.uri")
    val argPreviewUri get() = savedStateHandle.get<String>("UploadFileDialog.preview_uri")
    val argCaption get() = savedStateHandle.get<String>("UploadFileDialog.caption")
    val argCaptionMaxLength get() = savedStateHandle.get<Int>("UploadFileDialog.caption_max_length") ?: 0

    /**
     * Taken from the first allowed entry: an image MIME type gives IMAGE, anything else gives
     * VIDEO. It is null when the list is absent or empty, and then uploadFile keeps its own
     * default type.
     */
    val argFileType get() = argAllowedExt?.firstOrNull()
        ?.let { if (it.isMimeImage()) UploadFile.Type.IMAGE else UploadFile.Type.VIDEO }

    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }
    var title: String = ""
        private set
    /**
     * Stored on uploadFile itself, so the upload sends it; setting it also notifies the observer.
     */
    var caption: String?
        get() = uploadFile.caption
        set(value) {
            uploadFile.caption = value
            updateUi()
        }

    /**
     * True exactly when progress is 100; cancel refuses to act from then on.
     */
    val isProcessing get() = progress == 100
    var progress = 0
        private set

    val alertMessage = LiveEvent<String>()

    private val uploadFile = UploadFile()
    /**
     * Used by onProgress so progress is applied and delivered on the main thread, whatever thread
     * reports it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var job: Job? = null
    var isUploading = false
        private set
    var isUploaded = false
        private set
    var previewUri: String? = null
        private set

    init {
        savedStateHandle.let {
            uploadFile.id = argId
            uploadFile.uri = argUri
            uploadFile.caption = argCaption
            argFileType?.let { uploadFile.type = it }
            previewUri = argPreviewUri

            // Example: argId 0 with an image gives "Add image"; argId 7 with a video gives "Edit
            // video".
            val action = if (argId == 0L) "Add" else "Edit"
            val typeFile = when (uploadFile.type) {
                UploadFile.Type.IMAGE -> "image"
                UploadFile.Type.VIDEO -> "video"
            }
            title = "$action $typeFile"
        }
    }

    fun setFileUri(uri: Uri) {
        // A non-null result is an error message, shown through alertMessage; null accepts the file
        // and sets it as both upload source and preview.
        fileHelper.validateFileFromUri(uri, argMaxUploadFileSize)
            ?.let { alertMessage.value = it }
            ?: kotlin.run {
                uploadFile.uri = uri.toString()
                previewUri = uri.toString()
                updateUi()
            }
    }

    fun onSubmitClick() {
        // One button serves both actions, depending on whether an upload is running.
        if (isUploading) cancel() else upload()
    }

    private fun upload() {
        if (isUploading) return
        isUploading = true
        progress = 0
        updateUi()
        // Kept so cancel can stop the running upload.
        job = viewModelScope.launch {
            profileRepository.uploadAboutMyOfferFile(uploadFile, ::onProgress)
                .onSuccess { offer ->
                    val action = when (uploadFile.type) {
                        UploadFile.Type.IMAGE -> "Image"
                        UploadFile.Type.VIDEO -> "Video"
                    } + " has been successfully " + if (uploadFile.id == 0L) "added" else "updated"
                    EventBus.getDefault().post(UpdateAboutMyOfferEvent(offer, action))
                    isUploaded = true
                }
                .onFailure {
                    progress = 0
                    errorHandler(it)
                }
            // Reached after success or failure; the observer then sees the final state.
            isUploading = false
            updateUi()
        }
    }

    private fun cancel() {
        // Once progress reaches 100, the upload can no longer be cancelled.
        if (isProcessing) return
        if (!isUploading) return
        isUploading = false
        progress = 0
        job?.cancel()
        updateUi()
    }

    private fun onProgress(progress: Int) {
        handler.post {
            this.progress = progress
            updateUi()
        }
    }

    private fun updateUi() {
        observer?.onModelChanged(this)
    }

    private fun errorHandler(error: Throwable) {
        Timber.e(error)
        // Connection errors get a fixed text; otherwise the error's message is used, or "Error"
        // when it is null.
        val message = if (error.isConnectionError()) "Network error" else error.message ?: "Error"
        observer?.showAlert(message)
    }

    interface Observer {
        fun onModelChanged(model: UploadFileModel)
        fun showAlert(message: String)
    }
}
