/*
 * Runs an avatar-editing dialog where the user picks an image source (crop of the current avatar,
 * a file, the Google account photo, the camera, or deletion), adjusts it in a crop view and
 * submits it. User actions go to AvatarEditorDialogViewModel, and its modelChanged stream drives
 * the views through applyViewModel, so the state lives in the view model rather than in the
 * widgets. Images come back as activity results: the file picker and Google sign-in arrive in
 * onActivityResult by request code, while the camera and the storage permission use registered
 * launchers. On submit the crop view writes the image to a cache file, which is handed to the view
 * model.
 */
package com.ixnotor.home.dashboard.avatar_editor

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import coil.load
import coil.request.CachePolicy
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.ixnotor.core.R
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.util.FileHelper
import com.ixnotor.core.util.toUri
import com.ixnotor.home.databinding.HomeAvatarEditorDialogBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.File
import java.util.UUID

class AvatarEditorDialog : DialogFragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

    /**
     * Keys for reading the arguments bundle, which is also passed whole to the view model, plus
     * the request codes that onActivityResult uses to tell the picker result from the sign-in
     * result.
     */
    companion object {
        const val ARG_EXISTING_AVATAR = "existing_avatar"
        const val ARG_MAX_FILE_SIZE = "max_file_size"
        const val ARG_MIN_IMAGE_SIZE = "min_image_size"
        const val ARG_ALLOWED_EXT = "allowed_ext"

        const val REQ_PICK_FILE = 241
        const val REQ_GOOGLE_SIGN_IN = 242
    }

    /**
     * Null until the end of onCreateDialog; click handlers and renderers do nothing while it is
     * null.
     */
    private var binding: HomeAvatarEditorDialogBinding? = null
    private val viewModel: AvatarEditorDialogViewModel by viewModel()

    private lateinit var fileHelper: FileHelper

    /**
     * Points to the MediaStore row that takePhoto creates before the camera starts, so the camera
     * callback knows which uri it filled or must delete.
     */
    private var takenPhotoUri: Uri? = null
    /**
     * Registered when the fragment is constructed, because registerForActivityResult must be
     * called before the fragment is created.
     */
    private val resultCameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            // true means the camera wrote into takenPhotoUri, so that uri becomes the camera image
            // in the view model.
            if (it) {
                takenPhotoUri?.let { uri ->
                    viewModel.setCameraImage(uri.toString())
                    takenPhotoUri = null
                }
            } else {
                // On cancel or failure the empty row inserted by takePhoto is deleted, so no blank
                // image stays in the media store.
                takenPhotoUri?.let { uri ->
                    context?.contentResolver?.delete(uri, null, null)
                    takenPhotoUri = null
                }
            }
        }

    /**
     * Used only on devices below Android 10, through requestWriteStoragePermission; a grant goes
     * straight on to takePhoto.
     */
    private val resultRequestStorageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                takePhoto()
            } else {
                context.showAlertDialog("Taking photo is unabailable due to declined permission")
            }
        }

    /**
     * Bundle.getLong gives 0 for a missing key, and a missing bundle also gives 0; the value feeds
     * both the subtitle text and validateFileFromUri.
     */
    private val maxFileSize: Long
        get() {
            return arguments?.getLong(ARG_MAX_FILE_SIZE) ?: 0
        }

    /**
     * Missing arguments give an empty list, and pickFile then passes an empty MIME type array.
     */
    private val allowedExt: List<String>
        get() {
            return arguments?.getStringArrayList(ARG_ALLOWED_EXT) ?: listOf()
        }

    /**
     * fileHelper must exist before onCreateDialog, which the DialogFragment lifecycle calls after
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fileHelper = FileHelper(requireContext())
        viewModel.init(arguments)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This local binding shadows the field and is stored in it only after all listeners are
        // wired.
        val binding = HomeAvatarEditorDialogBinding.inflate(
            layoutInflater
        )

        // The crop view reports its preview bitmap and its allowed scale range; the slider is
        // reset to the minimum each time the range changes.
        binding.imageCropView.setCallback(object : UdImageCropView.Callback {
            override fun onPreviewReady(preview: Bitmap) {
                binding.cropPreview.setImageBitmap(
                    preview
                )
            }

            override fun setScaleFactor(min: Float, max: Float) {
                binding.slider.setValueRange(
                    min,
                    max
                )
                binding.slider.value = min
            }
        })
        // The fromUser check stops the programmatic value set in setScaleFactor from being fed
        // back into setScale.
        binding.slider.setOnValueChangeListener { _, value, fromUser ->
            if (fromUser) {
                binding.imageCropView.setScale(
                    value
                )
            }
        }

        // Every button and empty placeholder goes to onClick, which dispatches on the view id.
        binding.btnRotate.setOnClickListener(
            this
        )
        binding.btnCancel.setOnClickListener(
            this
        )
        binding.btnSubmit.setOnClickListener(
            this
        )

        binding.fileEmptyPreview.setOnClickListener(
            this
        )
        binding.radioGroup.setOnCheckedChangeListener(
            this
        )
        binding.googleEmptyPreview.setOnClickListener(
            this
        )
        binding.cameraEmptyPreview.setOnClickListener(
            this
        )
        binding.confirmDeletePhotoPreview.setOnClickListener(
            this
        )

        // The same value sets the crop preview size and the subtitle, so 256 gives "min dimensions
        // 256x256px".
        val minImageSize = arguments?.getInt(ARG_MIN_IMAGE_SIZE) ?: 0
        binding.imageCropView.setPreviewSize(
            minImageSize
        )

        binding.fileEmptyPreviewSubtitle.text =
            "Max file size ${
                fileHelper.humanReadableByteCount(
                    maxFileSize,
                    true
                )
            }, min dimensions ${minImageSize}x${minImageSize}px"

        // Stored before observing, so the first emission already has views to render into.
        this.binding = binding
        viewModel.modelChanged.observe(
            this,
            ::applyViewModel
        )

        // The dialog's controls come from the inflated layout; the builder adds no dialog buttons
        // of its own.
        return AlertDialog
            .Builder(
                requireContext(),
                R.style.CustomAlert
            )
            .setView(
                binding.root
            )
            .create()
    }

    /**
     * Re-renders the whole state on every emission rather than applying diffs.
     */
    private fun applyViewModel(model: AvatarEditorDialogViewModel) =
        binding?.run {
            // dismiss is requested, but the rest of the state is still applied in this pass.
            if (model.dismissDialog) {
                dismiss()
            }

            // While saving, the dialog cannot be cancelled and inputs are locked; btnSubmit is
            // left alone because submitPreview turns it into a cancel button.
            isCancelable = !model.isSaving
            btnCancel.isEnabled = !model.isSaving
            imageCropView.isEnabled = !model.isSaving
            slider.isEnabled = !model.isSaving
            btnRotate.isEnabled = !model.isSaving
            rbCropOrResize.isEnabled = !model.isSaving
            rbUploadImage.isEnabled = !model.isSaving
            rbImportFromGoogle.isEnabled = !model.isSaving
            rbCamera.isEnabled = !model.isSaving
            // Submit is enabled and fully opaque unless saveButtonState is SAVE_STATE_NONE, in
            // which case it is dimmed to 0.6 alpha.
            btnSubmit.isEnabled = model.saveButtonState != AvatarEditorDialogViewModel.SAVE_STATE_NONE
            btnSubmit.alpha = if (model.saveButtonState == AvatarEditorDialogViewModel.SAVE_STATE_NONE) 0.6f else 1.0f
            submitProgress.visibility = if (model.isSaving) View.VISIBLE else View.GONE
            submitProgress.progress = model.uploadProgress
            processingLoader.visibility = if (model.isProcessing) View.VISIBLE else View.GONE

            // Processing takes precedence over saving, so a save at 42 percent with no processing
            // reads "Cancel (42%)".
            tvSubmit.text = when {
                model.isProcessing -> "Processing..."
                model.isSaving -> "Cancel (${model.uploadProgress}%)"
                else -> "Save"
            }

            // The error is cleared on the model after showing, so later emissions of the same
            // model do not show it again.
            if (!model.errorMessage.isNullOrEmpty()) {
                context.showAlertDialog(
                    model.errorMessage
                )
                model.errorMessage = null
            }

            // Each radio button is shown only when the view model offers that option.
            rbCropOrResize.isVisible = model.hasOption(
                AvatarEditorDialogViewModel
                    .OptionType.CROP
            )
            rbUploadImage.isVisible = model.hasOption(
                AvatarEditorDialogViewModel
                    .OptionType.UPLOAD
            )
            rbImportFromGoogle.isVisible = model.hasOption(
                AvatarEditorDialogViewModel
                    .OptionType.GOOGLE
            )
            rbCamera.isVisible = model.hasOption(
                AvatarEditorDialogViewModel
                    .OptionType.CAMERA
            )
            rbDeletePhoto.isVisible = model.hasOption(
                AvatarEditorDialogViewModel
                    .OptionType.DELETE_PHOTO
            )

            // Selection and previews are updated only when both the option and its type are set;
            // otherwise the current views stay as they are.
            model.selectedOption?.let { option ->
                model.selectedOptionType?.let { type ->
                    radioGroup.check(
                        when (type) {
                            AvatarEditorDialogViewModel
                                .OptionType.CROP -> com.ixnotor.home.R.id.rbCropOrResize

                            AvatarEditorDialogViewModel
                                .OptionType.UPLOAD -> com.ixnotor.home.R.id.rbUploadImage

                            AvatarEditorDialogViewModel
                                .OptionType.GOOGLE -> com.ixnotor.home.R.id.rbImportFromGoogle

                            AvatarEditorDialogViewModel
                                .OptionType.CAMERA -> com.ixnotor.home.R.id.rbCamera

                            AvatarEditorDialogViewModel
                                .OptionType.DELETE_PHOTO -> com.ixnotor.home.R.id.rbDeletePhoto
                        }
                    )

                    // The editor shows only when the option holds an image; otherwise one
                    // placeholder matching the type appears, and the CROP loader shows only while
                    // that option is loading.
                    imageEditorLayout.isVisible = option.hasImage
                    cropPreview.isVisible = option.hasImage

                    fileEmptyPreview.isVisible =
                        !option.hasImage && type == AvatarEditorDialogViewModel
                            .OptionType.UPLOAD

                    googleEmptyPreview.isVisible =
                        type == AvatarEditorDialogViewModel
                            .OptionType.GOOGLE && !option.hasImage

                    emptyPreviewLoader.isVisible =
                        type == AvatarEditorDialogViewModel
                            .OptionType.CROP && option.isLoading

                    confirmDeletePhotoPreview.isVisible =
                        type == AvatarEditorDialogViewModel
                            .OptionType.DELETE_PHOTO && !option.hasImage

                    cameraEmptyPreview.isVisible =
                        type == AvatarEditorDialogViewModel
                            .OptionType.CAMERA && !option.hasImage

                    // The tag holds the uri currently shown, so the same image is not loaded twice
                    if (imageCropView.tag != option.imageUri) {
                        imageCropView.tag = option.imageUri

                        if (option.imageUri.isNullOrEmpty()) {
                            imageCropView.setImageDrawable(null)
                        } else {
                            // Both Coil caches are disabled, so the image is read from the uri
                            // each time instead of from a cached copy.
                            imageCropView.load(option.imageUri) {
                                memoryCachePolicy(CachePolicy.DISABLED)
                                diskCachePolicy(CachePolicy.DISABLED)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Returns at once when the binding is gone.
     */
    override fun onClick(v: View) {
        with((binding ?: return)) {
            when (v.id) {
                com.ixnotor.home.R.id.btnRotate -> imageCropView.rotate()
                com.ixnotor.home.R.id.btnCancel -> dismiss()
                com.ixnotor.home.R.id.btnSubmit -> submitPreview()
                com.ixnotor.home.R.id.fileEmptyPreview -> pickFile()
                com.ixnotor.home.R.id.googleEmptyPreview -> beginGoogleSignIn()
                // Below Android 10 without the permission, the request is launched instead and
                // takePhoto runs from the permission callback.
                com.ixnotor.home.R.id.cameraEmptyPreview -> {
                    if (requestWriteStoragePermission()) {
                        takePhoto()
                    }
                }

                com.ixnotor.home.R.id.confirmDeletePhotoPreview -> viewModel.deleteAvatar()
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Option changes are ignored while a save is running.
        if (viewModel.isSaving) return
        // Any id not listed, including rbCamera, maps to CAMERA.
        val type = when (checkedId) {
            com.ixnotor.home.R.id.rbCropOrResize -> AvatarEditorDialogViewModel
                .OptionType.CROP

            com.ixnotor.home.R.id.rbUploadImage -> AvatarEditorDialogViewModel
                .OptionType.UPLOAD

            com.ixnotor.home.R.id.rbImportFromGoogle -> AvatarEditorDialogViewModel
                .OptionType.GOOGLE

            com.ixnotor.home.R.id.rbDeletePhoto -> AvatarEditorDialogViewModel
                .OptionType.DELETE_PHOTO

            else -> AvatarEditorDialogViewModel
                .OptionType.CAMERA
        }
        // Clearing the image and its tag makes the next applyViewModel reload the new option's
        // image even if its uri equals the old one.
        binding?.imageCropView?.setImageDrawable(null)
        binding?.imageCropView?.tag = null
        viewModel.selectOption(type)
    }

    private fun submitPreview() {
        // A press while saving cancels the upload instead of starting a second one.
        if (viewModel.isSaving) {
            viewModel.cancelSubmit()
            return
        }
        binding?.apply {
            // The same cache file name is used each time, so every submit overwrites the previous
            // avatar.png.
            val file = File(
                requireContext().cacheDir,
                "avatar.png"
            )
            file.outputStream().use {
                // The crop view writes its result into the open stream, and the file is passed to
                // the view model inside the use block.
                imageCropView.flush(it)
                viewModel.submit(file)
            }
        }
    }

    /**
     * Returns true when the photo can be taken now and false when a permission request has been
     * launched; from Android 10 on, no check is made.
     */
    private fun requestWriteStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return true
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            resultRequestStorageLauncher.launch(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            return false
        }
        return true
    }

    private fun pickFile() {
        startActivityForResult(
            Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(
                    Intent.CATEGORY_OPENABLE
                )
                .setType("*/*")
                .putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    allowedExt.map { "image/$it" }.toTypedArray()
                ),
            REQ_PICK_FILE
        )
    }

    private fun takePhoto() {
        // Inserts an empty image row, titled with a random UUID, for the camera app to write into.
        takenPhotoUri = requireContext().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, UUID.randomUUID().toString())
                put(
                    MediaStore.Images.Media.DESCRIPTION,
                    "From Camera"
                )
            }
        )
        resultCameraLauncher.launch(takenPhotoUri)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQ_PICK_FILE -> {
                data?.let {
                    val fileUri = it.data ?: return@let
                    // A null result means the file passed the size check against maxFileSize;
                    // otherwise the returned text is shown to the user.
                    val error = fileHelper.validateFileFromUri(
                        fileUri,
                        maxFileSize
                    )
                    if (error == null) {
                        // The picked content is copied to a temporary file; the first component of
                        // the result is turned into a uri for the view model, and a null first
                        // component ends the handling silently.
                        fileHelper.createTempFile(
                            fileUri
                        )
                            .component1()
                            ?.toUri()?.let { uri ->
                                viewModel.setUploadImage(
                                    uri.toString()
                                )
                            }
                    } else {
                        context.showAlertDialog(error)
                    }
                }
            }

            REQ_GOOGLE_SIGN_IN -> handleSignInResult(
                GoogleSignIn
                    .getSignedInAccountFromIntent(
                        data
                    )
            )
        }

    }

    /**
     * getResult rethrows a failed sign-in as ApiException, whose status code is logged and shown
     * in an alert.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            setGoogleAccount(
                completedTask.getResult(
                    ApiException::class.java
                )
            )
        } catch (e: ApiException) {
            Timber.e(
                "signInResult:failed code=" + e.statusCode
            )
            context.showAlertDialog(
                "signInResult:failed code=${e.statusCode}"
            )
        }
    }

    /**
     * Asks for email and profile; an account that is already signed in is reused without showing
     * the sign-in screen.
     */
    private fun beginGoogleSignIn() {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build()
        val client = GoogleSignIn.getClient(requireContext(), gso)
        val lastAccount = GoogleSignIn.getLastSignedInAccount(requireContext())
        if (lastAccount == null) {
            startActivityForResult(client.signInIntent, REQ_GOOGLE_SIGN_IN)
        } else {
            setGoogleAccount(lastAccount)
        }
    }

    /**
     * The account's photo URL may be null and is passed as is to downloadAvatar under the GOOGLE
     * option.
     */
    private fun setGoogleAccount(account: GoogleSignInAccount) =
        viewModel.downloadAvatar(
            AvatarEditorDialogViewModel.OptionType.GOOGLE,
            account.photoUrl?.toString()
        )
}
