/*
 * Binds one list row: a LinearLayout root with a title, a description and a button. inflate builds
 * the row and passes it to bind. bind checks the three ids in order and throws, naming the first
 * one not found. For rows inside a list, the three-argument inflate with the list as parent lets
 * the row's layout_ attributes apply.
 */
package com.ixnotor.attentions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.attentions.R;

public final class AttListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup is generic, so a view with this id that is not a Button fails with a
   * ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private AttListItemBinding(@NonNull LinearLayout rootView, @NonNull Button btn, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the value passed to bind is the row root and never
    // the parent.
    View root = inflater.inflate(R.layout.att_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttListItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the throw after the block can name whichever view was
    // missing.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new AttListItemBinding((LinearLayout) rootView, btn, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the missing view's full resource name; nothing catches it
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
