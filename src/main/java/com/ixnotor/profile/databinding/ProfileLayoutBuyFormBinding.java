/*
 * Holds typed references to the buy-form layout, whose root is a BuyFormView. inflate builds the
 * tree and calls bind. bind casts the root, resolves the content and sold-out FrameLayouts, and
 * wraps two included layouts, the divider and the init loader, in their own binding classes.
 * buyFormView and the private rootView refer to the same object.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.databinding.CoreLayoutInitLoaderBinding;
import com.ixnotor.profile.R;
import com.ixnotor.profile.buy_form.view.BuyFormView;

public final class ProfileLayoutBuyFormBinding implements ViewBinding {
  @NonNull
  private final BuyFormView rootView;

  @NonNull
  public final BuyFormView buyFormView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ProfileItemDividerBinding divider;

  @NonNull
  public final CoreLayoutInitLoaderBinding initLoaderLayout;

  @NonNull
  public final FrameLayout soldOutLayout;

  private ProfileLayoutBuyFormBinding(@NonNull BuyFormView rootView,
      @NonNull BuyFormView buyFormView, @NonNull FrameLayout content,
      @NonNull ProfileItemDividerBinding divider,
      @NonNull CoreLayoutInitLoaderBinding initLoaderLayout,
      @NonNull FrameLayout soldOutLayout) {
    this.rootView = rootView;
    this.buyFormView = buyFormView;
    this.content = content;
    this.divider = divider;
    this.initLoaderLayout = initLoaderLayout;
    this.soldOutLayout = soldOutLayout;
  }

  @Override
  @NonNull
  public BuyFormView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutBuyFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutBuyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parentless calls get no container layout parameters; the parent is used here only for that,
    // never to attach.
    View root = inflater.inflate(R.layout.profile_layout_buy_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutBuyFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes first and sits outside the id chain. A root of the wrong class fails here
      // with ClassCastException before any child is looked up.
      BuyFormView buyFormView = (BuyFormView) rootView;

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider binding resolves the include's own children. Any exception it raises leaves
      // bind before initLoaderLayout is checked.
      ProfileItemDividerBinding binding_divider = ProfileItemDividerBinding.bind(divider);

      id = R.id.initLoaderLayout;
      View initLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLoaderLayout == null) {
        break missingId;
      }
      CoreLayoutInitLoaderBinding binding_initLoaderLayout = CoreLayoutInitLoaderBinding.bind(initLoaderLayout);

      id = R.id.soldOutLayout;
      FrameLayout soldOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (soldOutLayout == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and buyFormView return the same view.
      return new ProfileLayoutBuyFormBinding((BuyFormView) rootView, buyFormView, content,
          binding_divider, binding_initLoaderLayout, soldOutLayout);
    }
    // id holds the first absent id, one of content, divider, initLoaderLayout or soldOutLayout,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
