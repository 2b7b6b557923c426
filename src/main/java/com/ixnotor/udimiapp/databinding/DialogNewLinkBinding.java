/*
 * Binds the views of the dialog_new_link layout, whose root is a LinearLayout, to typed fields.
 * Both inflate overloads end in bind. bind looks up each required child by id and either builds
 * the binding or throws, naming the first id it could not find.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

/**
 * Binding for the old add-a-buy-link dialog.
 */
public final class DialogNewLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View containerInput;

  @NonNull
  public final View containerSave;

  @NonNull
  public final EditText editTextNewLink;

  @NonNull
  public final TextView textViewError;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogNewLinkBinding(@NonNull LinearLayout rootView, @NonNull View containerInput, @NonNull View containerSave, @NonNull EditText editTextNewLink, @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.containerInput = containerInput;
    this.containerSave = containerSave;
    this.editTextNewLink = editTextNewLink;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewLinkBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so breaking out of this labeled block leaves it naming
    // the first view not found.
    missingId: {
      id = R.id.containerInput;
      View containerInput = ViewBindings.findChildViewById(rootView, id);
      if (containerInput == null) {
        break missingId;
      }

      id = R.id.containerSave;
      View containerSave = ViewBindings.findChildViewById(rootView, id);
      if (containerSave == null) {
        break missingId;
      }

      id = R.id.editTextNewLink;
      EditText editTextNewLink = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewLink == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogNewLinkBinding((LinearLayout) rootView, containerInput, containerSave, editTextNewLink, textViewError);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
