/*
 * Binds the profile_item_subheader layout, whose root is the custom ProfileSubheaderView, to typed
 * references for its breadcrumb, buttons, flexbox content, status text and an included divider.
 * inflate produces the tree and defers to bind. bind resolves each child by id in field order,
 * stops at the first absent one and reports its resource name. The divider is not stored as a raw
 * view: its root is handed to ProfileItemDividerBinding.bind, so callers reach its children
 * through a nested binding.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotor.core.ui.BreadcrumbView;
import com.ixnotor.core.ui.UdButton;
import com.ixnotor.profile.R;
import com.ixnotor.profile.profile_subheader.ProfileSubheaderView;

public final class ProfileItemSubheaderBinding implements ViewBinding {
  @NonNull
  private final ProfileSubheaderView rootView;

  @NonNull
  public final BreadcrumbView breadcrumb;

  @NonNull
  public final UdButton btnDelete;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final FlexboxLayout content;

  /**
   * Holds a nested binding for the included divider layout, not the divider view itself, so the
   * divider's children are reached through this object.
   */
  @NonNull
  public final ProfileItemDividerBinding divider;

  @NonNull
  public final TextView status;

  private ProfileItemSubheaderBinding(@NonNull ProfileSubheaderView rootView,
      @NonNull BreadcrumbView breadcrumb, @NonNull UdButton btnDelete, @NonNull ImageView btnNext,
      @NonNull ImageView btnPrev, @NonNull FlexboxLayout content,
      @NonNull ProfileItemDividerBinding divider, @NonNull TextView status) {
    this.rootView = rootView;
    this.breadcrumb = breadcrumb;
    this.btnDelete = btnDelete;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.content = content;
    this.divider = divider;
    this.status = status;
  }

  @Override
  @NonNull
  public ProfileSubheaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the ProfileSubheaderView root for bind. parent, if
    // given, only contributes layout params until the addView below.
    View root = inflater.inflate(R.layout.profile_item_subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemSubheaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.breadcrumb;
      BreadcrumbView breadcrumb = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumb == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      UdButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.content;
      FlexboxLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      // The include is found by its id as a plain View. Its own children are then resolved by
      // ProfileItemDividerBinding.bind on the next step.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs before status is checked, so the divider's binding is built even when status turns
      // out to be absent and the block exits.
      ProfileItemDividerBinding binding_divider = ProfileItemDividerBinding.bind(divider);

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast requires bind to receive the ProfileSubheaderView root. Binding any other root
      // view type ends in a ClassCastException.
      return new ProfileItemSubheaderBinding((ProfileSubheaderView) rootView, breadcrumb, btnDelete,
          btnNext, btnPrev, content, binding_divider, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
