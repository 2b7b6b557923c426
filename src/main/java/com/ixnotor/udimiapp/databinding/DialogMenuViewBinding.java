/*
 * Wraps an inflated dialog_menu_view layout, whose root is a LinearLayout, and gives typed access
 * to its delete icon and delete text views. Callers either inflate the layout with one of the two
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up each required child and builds the instance through the private constructor. If a child is
 * missing, binding stops with a NullPointerException that names the absent ID, so an instance
 * exists only when both views were found.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

/**
 * Dialog menu view binding class.
 */
public final class DialogMenuViewBinding implements ViewBinding {
  // root view
  @NonNull
  private final LinearLayout rootView;

  // binding
  @NonNull
  public final ImageView imageViewDeleteIcon;

  @NonNull
  public final TextView textViewDeleteText;

  /**
   * Constructor.
   */
  private DialogMenuViewBinding(
          @NonNull LinearLayout rootView,
          @NonNull ImageView imageViewDeleteIcon,
          @NonNull TextView textViewDeleteText
  ) {
    this.rootView = rootView;
    this.imageViewDeleteIcon = imageViewDeleteIcon;
    this.textViewDeleteText = textViewDeleteText;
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
  public static DialogMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching, so the caller gets a detached root
    // and must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflater.
   */
  @NonNull
  public static DialogMenuViewBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // always happens in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binder.
   */
  @NonNull
  public static DialogMenuViewBinding bind(@NonNull View rootView) {
      // id holds the last ID tried, so when a lookup fails, the code after the nested checks
      // reports exactly the child that was missing.
      int id = R.id.imageViewDeleteIcon;
      ImageView imageViewDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteIcon != null) {
        id = R.id.textViewDeleteText;
        TextView textViewDeleteText = ViewBindings.findChildViewById(rootView, id);
        if (textViewDeleteText != null) {
          return new DialogMenuViewBinding((LinearLayout) rootView, imageViewDeleteIcon,
              textViewDeleteText);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
