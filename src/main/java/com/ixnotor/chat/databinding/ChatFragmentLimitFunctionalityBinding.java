/*
 * Binds the chat_fragment_limit_functionality layout to typed fields: a LinearLayout root holding
 * three TextViews and a MaterialToolbar. Both inflate overloads end in bind, which resolves the
 * four children in order. If a child is not found, bind throws a NullPointerException carrying the
 * resource name of the first one that is absent.
 */
package com.ixnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixnotor.chat.R;

public final class ChatFragmentLimitFunctionalityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuyPrime;

  @NonNull
  public final TextView btnFindSellers;

  @NonNull
  public final TextView btnTopUp;

  @NonNull
  public final MaterialToolbar toolbar;

  private ChatFragmentLimitFunctionalityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBuyPrime, @NonNull TextView btnFindSellers, @NonNull TextView btnTopUp,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnBuyPrime = btnBuyPrime;
    this.btnFindSellers = btnFindSellers;
    this.btnTopUp = btnTopUp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentLimitFunctionalityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root stays unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentLimitFunctionalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.chat_fragment_limit_functionality, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentLimitFunctionalityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btnBuyPrime;
      TextView btnBuyPrime = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPrime == null) {
        break missingId;
      }

      id = R.id.btnFindSellers;
      TextView btnFindSellers = ViewBindings.findChildViewById(rootView, id);
      if (btnFindSellers == null) {
        break missingId;
      }

      id = R.id.btnTopUp;
      TextView btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The channel list binding reads R.id.toolbar as a UdToolbar; here the view found under that
      // id must be a MaterialToolbar, or the assignment cast fails.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ChatFragmentLimitFunctionalityBinding((LinearLayout) rootView, btnBuyPrime,
          btnFindSellers, btnTopUp, toolbar);
    }
    // The message carries the full resource name of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
