/*
 * Binds the date input layout, a DateInputLayout root holding a clear button and an edit text, to
 * typed fields. inflate builds the view tree and hands it to bind, which looks up each required
 * child by id in a fixed order. It either returns a binding holding both children or throws,
 * naming the first id it could not find.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.R;
import com.ixnotor.core.calendar.DateInputLayout;

public final class CoreDateInputLayoutBinding implements ViewBinding {
  @NonNull
  private final DateInputLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final EditText editText;

  private CoreDateInputLayoutBinding(@NonNull DateInputLayout rootView,
      @NonNull ImageView btnClear, @NonNull EditText editText) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.editText = editText;
  }

  @Override
  @NonNull
  public DateInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDateInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDateInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout
    // parameters; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.core_date_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDateInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each search, it still holds the id of the missing view when the block is
    // left.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Reached only when both children were found; a root that is not a DateInputLayout fails
      // this cast with ClassCastException.
      return new CoreDateInputLayoutBinding((DateInputLayout) rootView, btnClear, editText);
    }
    // Turns the numeric id into its resource name, e.g. the name of R.id.editText when btnClear
    // was found but editText was not, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
