/*
 * Inflates the search_item_slot layout and holds its LinearLayout root plus a save UdButton, an
 * EditText and a TextView. inflate creates the tree, adds it to a parent if asked, and passes it
 * to bind. bind finds btnSave, etName and tvSlot in that order and throws naming the first one
 * absent. The resulting holder exposes those views as final fields.
 */
package com.ixnotor.search.databinding;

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

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.search.R;

public final class SearchItemSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UdButton btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvSlot;

  private SearchItemSlotBinding(@NonNull LinearLayout rootView, @NonNull UdButton btnSave,
      @NonNull EditText etName, @NonNull TextView tvSlot) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.tvSlot = tvSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here while attachment is deferred, so the same path serves
    // both attaching and non-attaching callers.
    View root = inflater.inflate(R.layout.search_item_slot, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument inflate passes null
      // and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemSlotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSave;
      UdButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvSlot;
      TextView tvSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvSlot == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root class fails here with
      // ClassCastException.
      return new SearchItemSlotBinding((LinearLayout) rootView, btnSave, etName, tvSlot);
    }
    // Reached only via break, with id set to the failing lookup. With btnSave found and etName
    // missing, id is R.id.etName, and tvSlot is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
