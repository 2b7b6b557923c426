/*
 * Shows one chat photo full screen. The message id from the intent goes to PhotoViewerViewModel,
 * and each state it emits fills in the caption, author and date, then loads the file through Coil.
 * Tapping the image fades the toolbar, info panel and caption in or out and shows or hides the
 * system bars. The menu saves the photo, asking for storage permission below Android 10 first, or
 * deletes the message after a confirmation dialog. Deletion, snackbar and alert events come back
 * as LiveData, and a deleted message closes the screen.
 */
package com.ixnotor.chat.chat.photo_viewer

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import coil.Coil
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.chat.R
import com.ixnotor.chat.databinding.ChatActivityPhotoViewerBinding
import com.ixnotor.chat.databinding.ChatDialogDeleteMessageBinding
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.core.ui.applyUdStyle
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.util.hide
import com.ixnotor.core.util.hideStatusBar
import com.ixnotor.core.util.launchShareFileActivity
import com.ixnotor.core.util.scanFile
import com.ixnotor.core.util.show
import com.ixnotor.core.util.showSystemUI
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class PhotoViewerActivity : AppCompatActivity() {

    internal val viewModel: PhotoViewerViewModel by viewModel()

    internal lateinit var binding: ChatActivityPhotoViewerBinding

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts. When permission is granted, the save deferred in
     * requestWriteStoragePermission runs here, with scanFile as the callback.
     */
    private val resultRequestStorageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) viewModel.onSaveClick { scanFile(this, it) } else showSnackbar("Saving to Downloads is unabailable due to declined permission")
        }

    /**
     * Receives this activity as its parameter and follows its lifecycle once added as an observer
     * in onCreate.
     */
    private val errorEventHandler: UdErrorEventHandler by inject { parametersOf(this) }

    /**
     * While true, taps on the image do not toggle the controls.
     */
    private var textTouched: Boolean = false

    /**
     * Holds the running fade-out so showControls can cancel it before fading back in.
     */
    private var hideAnimator: Animator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws edge to edge; initUI pads the toolbar and info panel by the system bar insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ChatActivityPhotoViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both buttons stay hidden until the first state arrives. After that the menu is always
        // shown and share follows buttonShareVisible.
        binding.btnMenu.hide()
        binding.btnShare.hide()
        binding.btnShare.setOnClickListener {
            val cachedFile = viewModel.message?.cachedFile
            if (cachedFile != null && cachedFile.exists()) {
                launchShareFileActivity(cachedFile)
            }
        }

        // A missing extra gives id 0.
        viewModel.init(intent.getLongExtra("id", 0L))

        // Every state emission builds and enqueues a new image request.
        viewModel.state.observe(this) {
            binding.btnShare.isVisible = it.buttonShareVisible
            binding.btnMenu.show()

            binding.tvText.text = it.caption
            binding.tvText.isVisible = !it.caption.isNullOrEmpty()
            binding.tvAuthor.text = it.authorName
            binding.tvDate.text = it.date

            val imageLoader = Coil.imageLoader(this)
            val request = ImageRequest.Builder(this)
                .data(it.file)
                .apply {
                    // On API 28+ ImageDecoder handles animated formats; older versions get only
                    // the GIF decoder, which is why the error text below mentions webp and heif.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        decoderFactory(ImageDecoderDecoder.Factory())
                    } else {
                        decoderFactory(GifDecoder.Factory())
                    }
                }
                .diskCachePolicy(CachePolicy.DISABLED)
                .listener(
                    object : ImageRequest.Listener {
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            Timber.e(result.throwable)
                            // The flags are nullable, so == true treats null like false and falls
                            // through to the generic message.
                            val errorMessage =
                                if (viewModel.mimeTypeWebp == true) "Animated webp files are supported in Android 9 and above."
                                else if (viewModel.mimeTypeHeif == true) "Animated heif files are supported in Android 11 and above."
                                else "App was unable to open this photo"
                            // Both the OK button and any other dismissal close the viewer, so a
                            // failed load never leaves an empty screen.
                            val dialog = AlertDialog.Builder(this@PhotoViewerActivity)
                                .setTitle("Error")
                                .setMessage(errorMessage)
                                .setPositiveButton("OK") { _, _ -> finish() }
                                .setOnDismissListener { finish() }
                                .create()
                            dialog.show()
                            // Styled only after show(), because AlertDialog creates its buttons
                            // when it is shown.
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).applyUdStyle()
                        }

                        override fun onStart(request: ImageRequest) {}
                        override fun onCancel(request: ImageRequest) {}
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            binding.imageView.setImageDrawable(result.drawable)
                            (result.drawable as? Animatable)?.start()
                        }
                    }
                )
                .build()
            imageLoader.enqueue(request)
        }

        viewModel.messageDeleted.observe(this) {
            if (it) finish()
        }

        // consume() returns null when there is nothing to show, and then no snackbar appears.
        viewModel.snackbarMessage.observe(this) { e ->
            e.consume()?.let { showSnackbar(it) }
        }

        viewModel.alertMessage.observe(this) { e ->
            e.consume()?.let { showAlertDialog(this, it) }
        }
        lifecycle.addObserver(errorEventHandler)


        initUI()
    }

    private fun showSnackbar(message: String) {
        // runCatching discards any exception from building or showing the snackbar.
        runCatching { Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show() }
    }

    private fun initUI() {
        // Example: a 24px status bar and a 48px navigation bar give the toolbar 24px top padding
        // and layoutInfo 48px bottom padding. Returning CONSUMED stops the insets from reaching
        // child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.setPadding(0, insets.top, 0, 0)
            binding.layoutInfo.setPadding(0, 0, 0, insets.bottom)
            WindowInsetsCompat.CONSUMED
        }


        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.imageView.setOnClickListener {
            if (!textTouched) {
                toggleShowControls()
            }
        }
        // Caps pinch zoom at five times the fitted size.
        binding.imageView.maxZoom = 5f
        binding.btnMenu.setOnClickListener { showPopupMenu(it) }
        // Lets links in the caption be tapped.
        binding.tvText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showPopupMenu(anchor: View) {
        // The theme wrapper applies the ButtonPopupMenu style to the popup.
        val wrapper = ContextThemeWrapper(this, R.style.ButtonPopupMenu)
        val popup = PopupMenu(wrapper, anchor).apply {
            inflate(R.menu.chat_menu_photo_viewer)
            // setForceShowIcon exists only from API 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                setForceShowIcon(true)
        }

        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_save -> {
                    // Saves right away only when no permission prompt is needed. Otherwise the
                    // launcher asks, and its callback performs the save.
                    if (requestWriteStoragePermission())
                        viewModel.onSaveClick { scanFile(this, it) }
                }
                R.id.action_delete -> {
                    viewModel.message?.let { message -> showConfirmDeleteMessageDialog(message) }
                }
            }
            // Reports every click as handled, including unknown ids.
            true
        }
        popup.show()
    }

    private fun showConfirmDeleteMessageDialog(message: MessageObject) {
        val context = this
        val partnerNameText = message.partnerName.ifEmpty { "partner" }

        ChatDialogDeleteMessageBinding.inflate(LayoutInflater.from(context)).apply {
            // Hidden when the partnerIsMe extra is true; a missing extra defaults to false, so the
            // checkbox is visible.
            cbDeleteForPartner.isVisible = !intent.getBooleanExtra("partnerIsMe", false)
            cbDeleteForPartner.text = getString(R.string.also_delete_for, partnerNameText)
            AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton("Delete") { _, _ -> viewModel.onDeleteMessageClick(!cbDeleteForPartner.isChecked) }
                .setNegativeButton("Cancel") { _, _ -> }
                .show()
        }
    }

    private fun toggleShowControls() {
        // Only an exact 1f counts as shown. A tap during a fade, for example at 0.4, calls
        // showControls.
        if (binding.toolbar.alpha == 1f) {
            hideControls()
        } else {
            showControls()
        }
    }

    private fun showControls() {
        // The cancel comes before showSystemUI, so any status-bar hiding triggered by ending the
        // fade-out happens before the bars are shown again.
        hideAnimator?.cancel()
        showSystemUI()
        val finalAlpha = 1f
        // Always starts from 0, so a partly faded toolbar jumps to transparent and then fades in.
        val animator = ValueAnimator.ofFloat(0f, finalAlpha)
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            binding.toolbar.alpha = value
            binding.layoutInfo.alpha = value
            binding.clText.alpha = value
        }
        animator.start()
    }

    private fun hideControls() {
        val finalAlpha = 0f
        val animator = ValueAnimator.ofFloat(1f, finalAlpha)
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            // Views already at 0 are skipped; otherwise the first frame, with value 1, would flash
            // them fully visible.
            setAlphaIfNotTransparent(value, binding.toolbar, binding.layoutInfo, binding.clText)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The status bar hides only once the fade finishes.
                this@PhotoViewerActivity.hideStatusBar()
            }
        })
        // Stored so a tap that shows the controls can stop this fade midway.
        hideAnimator = animator
        animator.start()
    }

    private fun setAlphaIfNotTransparent(value: Float, vararg views: View) {
        views.forEach { if (it.alpha != 0f) it.alpha = value }
    }

    /**
     * Returns true when the save can proceed now. It returns false after launching the permission
     * request, and the save then waits for the launcher callback.
     */
    private fun requestWriteStoragePermission(): Boolean {
        // From Android 10 no runtime write permission is requested.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            true
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            resultRequestStorageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            false
        } else {
            true
        }
    }
}
