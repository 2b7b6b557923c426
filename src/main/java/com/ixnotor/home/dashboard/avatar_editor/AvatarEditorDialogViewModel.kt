/*
 * Holds the avatar editor dialog's state: the available picture sources, the selected one, the
 * save button state, upload progress and any error. The dialog calls init once with its arguments,
 * passes picked images through setCameraImage or setUploadImage, then calls submit or
 * deleteAvatar. Every change republishes this same instance through modelChanged, so observers
 * re-read its fields. Network work runs in viewModelScope and reports success through EventBus
 * events plus the dismissDialog flag.
 */
package com.ixnotor.home.dashboard.avatar_editor

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.FileDownloader
import com.ixnotor.core.util.toUri
import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.events.AvatarChangedEvent
import com.ixnotor.data.events.AvatarDeletedEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File

class AvatarEditorDialogViewModel(
    private val repository: DashboardRepository,
    private val fileDownloader: FileDownloader,
) : ViewModel() {

    /**
     * Save button states: NONE when the selected option has no image, ENABLED when it has one,
     * SAVING while an upload runs.
     */
    companion object {
        const val SAVE_STATE_NONE = 0
        const val SAVE_STATE_ENABLED = 1
        const val SAVE_STATE_SAVING = 2
    }

    class Option {
        val hasImage: Boolean
            get() = !imageUri.isNullOrEmpty()
        var imageUri: String? = null
        var isLoading = false
    }

    var selectedOptionType: OptionType? = null
        private set

    val selectedOption: Option?
        get() = options[selectedOptionType]

    /**
     * mutableMapOf keeps insertion order, so options iterate as init adds them: UPLOAD, CROP,
     * GOOGLE, CAMERA, then DELETE_PHOTO, skipping any that are absent.
     */
    val options = mutableMapOf<OptionType, Option>()
    var saveButtonState = SAVE_STATE_NONE
        private set

    val isSaving: Boolean
        get() = saveButtonState == SAVE_STATE_SAVING

    /**
     * True only while the reported progress equals 100. submit ignores presses in this state, so a
     * finished transfer is neither restarted nor cancelled.
     */
    val isProcessing: Boolean
        get() = uploadProgress == 100

    var errorMessage: String? = null

    var dismissDialog = false
        private set

    val modelChanged = MutableLiveData(this)

    var uploadProgress = 0
        private set

    private val handler = Handler(Looper.getMainLooper())

    private var uploadJob: Job? = null

    fun init(args: Bundle?) {
        val existingAvatar = args?.getString(AvatarEditorDialog.ARG_EXISTING_AVATAR)
        val maxFileSize = args?.getLong(AvatarEditorDialog.ARG_MAX_FILE_SIZE) ?: 0L
        val minImageSize = args?.getInt(AvatarEditorDialog.ARG_MIN_IMAGE_SIZE) ?: 0

        // Later assignments override earlier ones. The initial selection is CROP when an existing
        // avatar is given, otherwise UPLOAD when both size limits are positive, otherwise GOOGLE.
        // Example: an avatar URL with maxFileSize 0 selects CROP and offers no UPLOAD.
        selectedOptionType = OptionType.GOOGLE

        if (maxFileSize > 0 && minImageSize > 0) {
            options[OptionType.UPLOAD] = Option()
            selectedOptionType = OptionType.UPLOAD
        }
        val hasExistingAvatar = !existingAvatar.isNullOrEmpty()

        if (hasExistingAvatar) {
            options[OptionType.CROP] = Option()
            downloadAvatar(OptionType.CROP, existingAvatar)
            selectedOptionType = OptionType.CROP
        }

        options[OptionType.GOOGLE] = Option()
        options[OptionType.CAMERA] = Option()

        if (hasExistingAvatar)
            options[OptionType.DELETE_PHOTO] = Option()
    }

    fun downloadAvatar(type: OptionType, url: String?) {
        if (url.isNullOrEmpty()) return
        val model = options[type] ?: return
        model.isLoading = true
        notifyChanged()
        viewModelScope.launch {
            // On failure imageUri stays null, so the option shows no image and cannot be saved.
            val result = fileDownloader.download(url, onProgress = {
                Timber.e("onProgress=$it")
            })
            result.onSuccess {
                model.imageUri = it.toUri().toString()
            }
            model.isLoading = false
            // Skipped during an upload so that ENABLED or NONE does not overwrite SAVING.
            if (!isSaving) checkSaveButtonState()
            notifyChanged()
        }
    }

    fun hasOption(type: OptionType): Boolean = options.containsKey(type)

    private fun getOption(type: OptionType) = options[type]

    fun selectOption(type: OptionType) {
        if (isSaving) return
        selectedOptionType = type
        checkSaveButtonState()
        notifyChanged()
    }

    fun setCameraImage(uri: String?) {
        setImageUri(getOption(OptionType.CAMERA), uri)
    }

    fun setUploadImage(uri: String?) {
        setImageUri(getOption(OptionType.UPLOAD), uri)
    }

    private fun setImageUri(option: Option?, uri: String?) {
        if (option == null) return
        if (isSaving) return
        option.imageUri = uri
        checkSaveButtonState()
        notifyChanged()
    }

    /**
     * Always yields ENABLED or NONE, so calling it also ends SAVING. Callers that must keep SAVING
     * check isSaving first.
     */
    private fun checkSaveButtonState() {
        val hasImage = selectedOption?.hasImage == true
        saveButtonState = if (hasImage) SAVE_STATE_ENABLED else SAVE_STATE_NONE
    }

    fun submit(file: File) {
        if (isProcessing)
            return

        // A second press while saving acts as cancel.
        if (isSaving) {
            cancelSubmit()
            return
        }

        if (saveButtonState != SAVE_STATE_ENABLED)
            return

        val option = selectedOption ?: return
        if (option.imageUri.isNullOrEmpty())
            return

        saveButtonState = SAVE_STATE_SAVING
        uploadProgress = 0
        uploadJob?.cancel()
        notifyChanged()
        // Uploads the file argument. The selected option's imageUri only decides whether saving is
        // allowed.
        uploadJob = viewModelScope.launch {
            val result = repository.uploadAvatar(
                file = file,
                onProgress = { progress ->
                    handler.post {
                        if (!isActive) return@post
                        uploadProgress = progress
                        notifyChanged()
                    }
                }
            )
            result.onSuccess { avatar ->
                dismissDialog = true
                EventBus.getDefault().post(AvatarChangedEvent(avatar))
            }
            result.onFailure { cause->
                cause.printStackTrace()
                errorMessage = ApiErrorHandler(cause).message
            }
            // Runs after either outcome: progress resets and the button returns to ENABLED or NONE
            // based on the selected option.
            uploadProgress = 0
            checkSaveButtonState()
            notifyChanged()
        }
    }

    /**
     * The cancelled job may stop before its own reset, so progress and button state are reset here
     * directly.
     */
    fun cancelSubmit() {
        if (!isSaving)
            return
        uploadJob?.cancel()
        uploadJob = null
        uploadProgress = 0
        checkSaveButtonState()
        notifyChanged()
    }

    /**
     * Runs regardless of isSaving or the selected option. On success it flags the dialog to close
     * and posts AvatarDeletedEvent.
     */
    fun deleteAvatar() {
        viewModelScope.launch {
            val result = repository.deleteAvatar()
            result.onSuccess {
                dismissDialog = true
                EventBus.getDefault().post(AvatarDeletedEvent())
            }
            result.onFailure { cause->
                cause.printStackTrace()
                errorMessage = ApiErrorHandler(cause).message
            }
            notifyChanged()
        }
    }

    private fun notifyChanged() {
        modelChanged.value = this
    }

    enum class OptionType {
        CROP, UPLOAD, GOOGLE, CAMERA, DELETE_PHOTO
    }
}
