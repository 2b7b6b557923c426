/*
 * A view binding for the avatar editor dialog layout. It holds the root ConstraintLayout and 26
 * child views as final fields, so callers reach them without their own lookups. Instances come
 * only from bind, either called directly on an existing view or through the inflate overloads,
 * which inflate home_avatar_editor_dialog and then call bind. bind looks up each required id in a
 * fixed order and builds the binding only if every one is found; otherwise it throws, naming the
 * first id it could not find.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.core.ui.LinearProgressView;
import com.ixnotor.core.ui.UdButton;
import com.ixnotor.core.ui.UdLoaderView;
import com.ixnotor.home.R;
import com.ixnotor.home.dashboard.avatar_editor.UdImageCropView;
import com.ixnotor.home.dashboard.avatar_editor.UdSlider;

@SuppressWarnings("unused")
public final class HomeAvatarEditorDialogBinding implements ViewBinding {
    /**
     * Set from the argument to bind and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier is a ConstraintLayout helper that positions other views and draws nothing itself.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final UdButton btnCancel;

    @NonNull
    public final ImageButton btnRotate;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View btnSubmit;

    @NonNull
    public final TextView cameraEmptyPreview;

    @NonNull
    public final TextView confirmDeletePhotoPreview;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final ShapeableImageView cropPreview;

    @NonNull
    public final FrameLayout emptyPreviewLoader;

    @NonNull
    public final ConstraintLayout fileEmptyPreview;

    @NonNull
    public final TextView fileEmptyPreviewSubtitle;

    @NonNull
    public final TextView fileEmptyPreviewTitle;

    @NonNull
    public final TextView googleEmptyPreview;

    /**
     * The crop view and the slider are the editor's custom views; this is the crop view.
     */
    @NonNull
    public final UdImageCropView imageCropView;

    @NonNull
    public final ConstraintLayout imageEditorLayout;

    @NonNull
    public final UdLoaderView processingLoader;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbCamera;

    @NonNull
    public final RadioButton rbCropOrResize;

    @NonNull
    public final RadioButton rbDeletePhoto;

    @NonNull
    public final RadioButton rbImportFromGoogle;

    @NonNull
    public final RadioButton rbUploadImage;

    /**
     * The UdSlider shown in this document; its setters throw for negative bounds or for values
     * outside the current range.
     */
    @NonNull
    public final UdSlider slider;

    @NonNull
    public final LinearProgressView submitProgress;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private HomeAvatarEditorDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull UdButton btnCancel, @NonNull ImageButton btnRotate,
            @NonNull View btnSubmit, @NonNull TextView cameraEmptyPreview,
            @NonNull TextView confirmDeletePhotoPreview, @NonNull FrameLayout content,
            @NonNull ShapeableImageView cropPreview, @NonNull FrameLayout emptyPreviewLoader,
            @NonNull ConstraintLayout fileEmptyPreview, @NonNull TextView fileEmptyPreviewSubtitle,
            @NonNull TextView fileEmptyPreviewTitle, @NonNull TextView googleEmptyPreview,
            @NonNull UdImageCropView imageCropView, @NonNull ConstraintLayout imageEditorLayout,
            @NonNull UdLoaderView processingLoader, @NonNull RadioGroup radioGroup,
            @NonNull RadioButton rbCamera, @NonNull RadioButton rbCropOrResize,
            @NonNull RadioButton rbDeletePhoto, @NonNull RadioButton rbImportFromGoogle,
            @NonNull RadioButton rbUploadImage, @NonNull UdSlider slider,
            @NonNull LinearProgressView submitProgress, @NonNull TextView tvSubmit,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnCancel = btnCancel;
        this.btnRotate = btnRotate;
        this.btnSubmit = btnSubmit;
        this.cameraEmptyPreview = cameraEmptyPreview;
        this.confirmDeletePhotoPreview = confirmDeletePhotoPreview;
        this.content = content;
        this.cropPreview = cropPreview;
        this.emptyPreviewLoader = emptyPreviewLoader;
        this.fileEmptyPreview = fileEmptyPreview;
        this.fileEmptyPreviewSubtitle = fileEmptyPreviewSubtitle;
        this.fileEmptyPreviewTitle = fileEmptyPreviewTitle;
        this.googleEmptyPreview = googleEmptyPreview;
        this.imageCropView = imageCropView;
        this.imageEditorLayout = imageEditorLayout;
        this.processingLoader = processingLoader;
        this.radioGroup = radioGroup;
        this.rbCamera = rbCamera;
        this.rbCropOrResize = rbCropOrResize;
        this.rbDeletePhoto = rbDeletePhoto;
        this.rbImportFromGoogle = rbImportFromGoogle;
        this.rbUploadImage = rbUploadImage;
        this.slider = slider;
        this.submitProgress = submitProgress;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static HomeAvatarEditorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeAvatarEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; a non-null parent still lets it build
        // layout params for the root, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.home_avatar_editor_dialog, parent, false);
        // attachToParent true with a null parent fails with a NullPointerException here, so
        // callers must pass a parent when asking to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if an id is missing the exception comes after the root
        // has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static HomeAvatarEditorDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step writes its id into id before searching, so a break carries out exactly the id
        // that failed.
        missingId: {
            id = R.id.barrier;
            // The order of these lookups decides which id is reported when several are missing:
            // barrier is checked first and tvTitle last.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            UdButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnRotate;
            ImageButton btnRotate = ViewBindings.findChildViewById(rootView, id);
            if (btnRotate == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            // The lookup returns whatever type the call site expects; here that is View, matching
            // the field, so any view with this id is accepted.
            View btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cameraEmptyPreview;
            TextView cameraEmptyPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraEmptyPreview == null) {
                break missingId;
            }

            id = R.id.confirmDeletePhotoPreview;
            TextView confirmDeletePhotoPreview = ViewBindings.findChildViewById(rootView, id);
            if (confirmDeletePhotoPreview == null) {
                break missingId;
            }

            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.cropPreview;
            ShapeableImageView cropPreview = ViewBindings.findChildViewById(rootView, id);
            if (cropPreview == null) {
                break missingId;
            }

            id = R.id.emptyPreviewLoader;
            FrameLayout emptyPreviewLoader = ViewBindings.findChildViewById(rootView, id);
            if (emptyPreviewLoader == null) {
                break missingId;
            }

            id = R.id.fileEmptyPreview;
            ConstraintLayout fileEmptyPreview = ViewBindings.findChildViewById(rootView, id);
            if (fileEmptyPreview == null) {
                break missingId;
            }

            id = R.id.fileEmptyPreviewSubtitle;
            TextView fileEmptyPreviewSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (fileEmptyPreviewSubtitle == null) {
                break missingId;
            }

            id = R.id.fileEmptyPreviewTitle;
            TextView fileEmptyPreviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (fileEmptyPreviewTitle == null) {
                break missingId;
            }

            id = R.id.googleEmptyPreview;
            TextView googleEmptyPreview = ViewBindings.findChildViewById(rootView, id);
            if (googleEmptyPreview == null) {
                break missingId;
            }

            id = R.id.imageCropView;
            // For typed results like this one, a view that has the right id but the wrong class
            // fails with a ClassCastException at this assignment, not with the missing-view error
            // below.
            UdImageCropView imageCropView = ViewBindings.findChildViewById(rootView, id);
            if (imageCropView == null) {
                break missingId;
            }

            id = R.id.imageEditorLayout;
            ConstraintLayout imageEditorLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageEditorLayout == null) {
                break missingId;
            }

            id = R.id.processingLoader;
            UdLoaderView processingLoader = ViewBindings.findChildViewById(rootView, id);
            if (processingLoader == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rbCamera;
            RadioButton rbCamera = ViewBindings.findChildViewById(rootView, id);
            if (rbCamera == null) {
                break missingId;
            }

            id = R.id.rbCropOrResize;
            RadioButton rbCropOrResize = ViewBindings.findChildViewById(rootView, id);
            if (rbCropOrResize == null) {
                break missingId;
            }

            id = R.id.rbDeletePhoto;
            RadioButton rbDeletePhoto = ViewBindings.findChildViewById(rootView, id);
            if (rbDeletePhoto == null) {
                break missingId;
            }

            id = R.id.rbImportFromGoogle;
            RadioButton rbImportFromGoogle = ViewBindings.findChildViewById(rootView, id);
            if (rbImportFromGoogle == null) {
                break missingId;
            }

            id = R.id.rbUploadImage;
            RadioButton rbUploadImage = ViewBindings.findChildViewById(rootView, id);
            if (rbUploadImage == null) {
                break missingId;
            }

            id = R.id.slider;
            // Same pattern for the slider: it must be found and must be a UdSlider.
            UdSlider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.submitProgress;
            LinearProgressView submitProgress = ViewBindings.findChildViewById(rootView, id);
            if (submitProgress == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all 26 lookups succeed; rootView must itself be a ConstraintLayout
            // or this cast throws.
            return new HomeAvatarEditorDialogBinding((ConstraintLayout) rootView, barrier,
                    btnCancel, btnRotate, btnSubmit, cameraEmptyPreview, confirmDeletePhotoPreview,
                    content, cropPreview, emptyPreviewLoader, fileEmptyPreview,
                    fileEmptyPreviewSubtitle, fileEmptyPreviewTitle, googleEmptyPreview,
                    imageCropView, imageEditorLayout, processingLoader, radioGroup, rbCamera,
                    rbCropOrResize, rbDeletePhoto, rbImportFromGoogle, rbUploadImage, slider,
                    submitProgress, tvSubmit, tvTitle);
        }
        // id still holds the failing id, which is turned into its full resource name for the
        // message; a missing slider, for example, reports the name of R.id.slider.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of inflate and bind get no compile-time
        // prompt to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
