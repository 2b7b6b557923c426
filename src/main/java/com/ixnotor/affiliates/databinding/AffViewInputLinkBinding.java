/*
 * Binds the four child views of a titled link block: title, info text, link text and copy button.
 * inflate builds the block and passes it to bind. bind checks each id in turn and throws, naming
 * the first one missing. bind searches only below the root it is given, so a block included more
 * than once gets one independent instance for each root it is called with.
 */
package com.ixnotor.affiliates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.affiliates.R;

/**
 * Binds R.layout.aff_view_input_link, included twice by aff_item_links: a titled link with a copy button.
 */
public final class AffViewInputLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so a Button or any other TextView subclass with this id binds here.
   */
  @NonNull
  public final TextView btnCopyLink;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView title;

  private AffViewInputLinkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCopyLink, @NonNull TextView info, @NonNull TextView link, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCopyLink = btnCopyLink;
    this.info = info;
    this.link = link;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffViewInputLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffViewInputLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching to it is the next step, so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.aff_view_input_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffViewInputLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was not found, and the code after this block
    // reports that id.
    missingId: {
      id = R.id.btnCopyLink;
      TextView btnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast even when all
      // four children were found.
      return new AffViewInputLinkBinding((ConstraintLayout) rootView, btnCopyLink, info, link, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing view, so a layout that no longer
    // matches the binding crashes at bind with a clear cause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
