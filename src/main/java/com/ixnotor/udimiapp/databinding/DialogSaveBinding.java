/*
 * Binds the dialog_save layout, a LinearLayout root with one required text view, into a typed
 * object. Both inflate overloads lead to bind, which checks for that child and throws a
 * NullPointerException naming its resource when it is absent. A constructed instance therefore
 * always holds a non-null tvSaveImage.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

/**
 * Dialog save binding class.
 */
public final class DialogSaveBinding implements ViewBinding {
  // root view
  @NonNull
  private final LinearLayout rootView;

  // binding
  @NonNull
  public final TextView tvSaveImage;

  /**
   * Constructor.
   */
  private DialogSaveBinding(
          @NonNull LinearLayout rootView,
          @NonNull TextView tvSaveImage
  ) {
    this.rootView = rootView;
    this.tvSaveImage = tvSaveImage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflater.
   */
  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflater.
   */
  @NonNull
  public static DialogSaveBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root as the
    // inflated layout rather than the parent. If attachToParent is true and parent is null, the
    // call fails at addView.
    View root = inflater.inflate(R.layout.dialog_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binder.
   */
  @NonNull
  public static DialogSaveBinding bind(@NonNull View rootView) {
    int id;
    
    id = R.id.tvSaveImage;
    TextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
    if (tvSaveImage == null) {
      // getResourceName returns a package:type/entry string, so the message reads like Missing
      // required view with ID: com.ixnotor.udimiapp:id/tvSaveImage.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new DialogSaveBinding((LinearLayout) rootView, tvSaveImage);
  }
}
