/*
 * Gives typed access to the views of the profile_fragment layout: its ProfileLayout root plus
 * thirty-one child views held in public final fields. Both inflate overloads end in bind. bind
 * finds each child by id and calls the private constructor only once every lookup has succeeded,
 * so a built instance never holds a null view. A caller either inflates a fresh hierarchy through
 * a LayoutInflater or passes an already inflated root to bind. The instance only keeps these
 * references and does not change the views.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.core.ui.UdLoaderView;
import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.profile.R;
import com.ixnotor.profile.buy_form.view.PaymentMethodsView;
import com.ixnotor.profile.profile_list.view.list.ProfileRecyclerView;
import com.ixnotor.profile.profile_list.view.util.CustomTab;
import com.ixnotor.profile.profile_list.view.util.CustomTabLayout;
import com.ixnotor.profile.profile_list.view.util.ProfileLayout;
import com.ixnotor.profile.telemetry.view.TelemetryWebView;

/**
 * Instances come only from bind, because the constructor is private; each field is set once there
 * and never reassigned.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as ProfileLayout. bind casts the root it receives to this type, so the
   * layout's top element must be a ProfileLayout.
   */
  @NonNull
  private final ProfileLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMessanger;

  @NonNull
  public final FrameLayout btnPayWithCard;

  @NonNull
  public final FrameLayout btnPayWithPaypal;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView iconCard;

  @NonNull
  public final ImageView iconPaypal;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Bound as a TextView despite its prefix; the declared type here must match the view class in
   * the layout, or bind fails on the assignment.
   */
  @NonNull
  public final TextView ivBtnCard;

  @NonNull
  public final ImageView ivBtnPaypal;

  @NonNull
  public final ConstraintLayout layoutPayWithCard;

  @NonNull
  public final ConstraintLayout layoutPayWithPayPal;

  @NonNull
  public final UdLoaderView loader;

  @NonNull
  public final UdLoaderView loaderPayWithCard;

  @NonNull
  public final UdLoaderView loaderPayWithPaypal;

  @NonNull
  public final PaymentMethodsView paymentLayout;

  @NonNull
  public final View pmDivider;

  @NonNull
  public final ProfileRecyclerView recyclerView;

  @NonNull
  public final View spacing;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomTab tabAbout;

  @NonNull
  public final CustomTab tabFaq;

  @NonNull
  public final CustomTab tabRatings;

  @NonNull
  public final CustomTab tabSolo;

  @NonNull
  public final CustomTab tabTelemetry;

  @NonNull
  public final CustomTab tabTop;

  /**
   * Held next to the six CustomTab fields, yet each tab is found by its own id, so the tabs may
   * sit at any depth under the root, not only inside this layout.
   */
  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final TelemetryWebView telemetryWebView;

  @NonNull
  public final UdToolbar toolbar;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvPaymentRestriction;

  /**
   * Reached only from bind after all lookups have succeeded; the parameters are stored in field
   * order with no checks of their own.
   */
  private ProfileFragmentBinding(@NonNull ProfileLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnMessanger, @NonNull FrameLayout btnPayWithCard,
      @NonNull FrameLayout btnPayWithPaypal, @NonNull LinearLayout content,
      @NonNull ImageView iconCard, @NonNull ImageView iconPaypal,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView ivBtnCard,
      @NonNull ImageView ivBtnPaypal, @NonNull ConstraintLayout layoutPayWithCard,
      @NonNull ConstraintLayout layoutPayWithPayPal, @NonNull UdLoaderView loader,
      @NonNull UdLoaderView loaderPayWithCard, @NonNull UdLoaderView loaderPayWithPaypal,
      @NonNull PaymentMethodsView paymentLayout, @NonNull View pmDivider,
      @NonNull ProfileRecyclerView recyclerView, @NonNull View spacing,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CustomTab tabAbout,
      @NonNull CustomTab tabFaq, @NonNull CustomTab tabRatings, @NonNull CustomTab tabSolo,
      @NonNull CustomTab tabTelemetry, @NonNull CustomTab tabTop,
      @NonNull CustomTabLayout tabs, @NonNull TelemetryWebView telemetryWebView,
      @NonNull UdToolbar toolbar, @NonNull LinearLayout topBar,
      @NonNull TextView tvPaymentRestriction) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMessanger = btnMessanger;
    this.btnPayWithCard = btnPayWithCard;
    this.btnPayWithPaypal = btnPayWithPaypal;
    this.content = content;
    this.iconCard = iconCard;
    this.iconPaypal = iconPaypal;
    this.ivAvatar = ivAvatar;
    this.ivBtnCard = ivBtnCard;
    this.ivBtnPaypal = ivBtnPaypal;
    this.layoutPayWithCard = layoutPayWithCard;
    this.layoutPayWithPayPal = layoutPayWithPayPal;
    this.loader = loader;
    this.loaderPayWithCard = loaderPayWithCard;
    this.loaderPayWithPaypal = loaderPayWithPaypal;
    this.paymentLayout = paymentLayout;
    this.pmDivider = pmDivider;
    this.recyclerView = recyclerView;
    this.spacing = spacing;
    this.swipeRefresh = swipeRefresh;
    this.tabAbout = tabAbout;
    this.tabFaq = tabFaq;
    this.tabRatings = tabRatings;
    this.tabSolo = tabSolo;
    this.tabTelemetry = tabTelemetry;
    this.tabTop = tabTop;
    this.tabs = tabs;
    this.telemetryWebView = telemetryWebView;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.tvPaymentRestriction = tvPaymentRestriction;
  }

  /**
   * Returns the same root object that bind received, typed as ProfileLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ProfileLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the root's XML
   * width and height are not applied until a caller adds it to a container.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root's layout params are built from it.
   * Attaching is done here with addView, not by the inflater, and only when attachToParent is
   * true; in that case parent must be non-null.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw for a missing child, and by then a root added above stays attached to
    // parent.
    return bind(root);
  }

  /**
   * Looks up all thirty-one children under rootView in a fixed order and builds the binding only
   * if each one is found. The first missing id ends the search and leads to a NullPointerException
   * naming that resource.
   */
  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Every failed lookup leaves this labeled block with break and skips the return, so reaching
    // the code after the block means a view was missing.
    missingId: {
      // findChildViewById returns null when rootView is not a ViewGroup; otherwise it searches the
      // subtree under each child, so the root's own id is never matched but nested views are.
      id = R.id.btnBack;
      // findChildViewById is generic, so the declared type of each local is its only type check. A
      // view of another class under this id throws ClassCastException here instead of the
      // missing-view error.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMessanger;
      ImageView btnMessanger = ViewBindings.findChildViewById(rootView, id);
      if (btnMessanger == null) {
        break missingId;
      }

      id = R.id.btnPayWithCard;
      FrameLayout btnPayWithCard = ViewBindings.findChildViewById(rootView, id);
      if (btnPayWithCard == null) {
        break missingId;
      }

      id = R.id.btnPayWithPaypal;
      FrameLayout btnPayWithPaypal = ViewBindings.findChildViewById(rootView, id);
      if (btnPayWithPaypal == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iconCard;
      ImageView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.iconPaypal;
      ImageView iconPaypal = ViewBindings.findChildViewById(rootView, id);
      if (iconPaypal == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBtnCard;
      TextView ivBtnCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCard == null) {
        break missingId;
      }

      id = R.id.ivBtnPaypal;
      ImageView ivBtnPaypal = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnPaypal == null) {
        break missingId;
      }

      id = R.id.layoutPayWithCard;
      ConstraintLayout layoutPayWithCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWithCard == null) {
        break missingId;
      }

      id = R.id.layoutPayWithPayPal;
      ConstraintLayout layoutPayWithPayPal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWithPayPal == null) {
        break missingId;
      }

      id = R.id.loader;
      UdLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderPayWithCard;
      UdLoaderView loaderPayWithCard = ViewBindings.findChildViewById(rootView, id);
      if (loaderPayWithCard == null) {
        break missingId;
      }

      id = R.id.loaderPayWithPaypal;
      UdLoaderView loaderPayWithPaypal = ViewBindings.findChildViewById(rootView, id);
      if (loaderPayWithPaypal == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      PaymentMethodsView paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.pmDivider;
      View pmDivider = ViewBindings.findChildViewById(rootView, id);
      if (pmDivider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ProfileRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spacing;
      View spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabAbout;
      CustomTab tabAbout = ViewBindings.findChildViewById(rootView, id);
      if (tabAbout == null) {
        break missingId;
      }

      id = R.id.tabFaq;
      CustomTab tabFaq = ViewBindings.findChildViewById(rootView, id);
      if (tabFaq == null) {
        break missingId;
      }

      id = R.id.tabRatings;
      CustomTab tabRatings = ViewBindings.findChildViewById(rootView, id);
      if (tabRatings == null) {
        break missingId;
      }

      id = R.id.tabSolo;
      CustomTab tabSolo = ViewBindings.findChildViewById(rootView, id);
      if (tabSolo == null) {
        break missingId;
      }

      id = R.id.tabTelemetry;
      CustomTab tabTelemetry = ViewBindings.findChildViewById(rootView, id);
      if (tabTelemetry == null) {
        break missingId;
      }

      id = R.id.tabTop;
      CustomTab tabTop = ViewBindings.findChildViewById(rootView, id);
      if (tabTop == null) {
        break missingId;
      }

      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.telemetryWebView;
      TelemetryWebView telemetryWebView = ViewBindings.findChildViewById(rootView, id);
      if (telemetryWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UdToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvPaymentRestriction;
      TextView tvPaymentRestriction = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentRestriction == null) {
        break missingId;
      }

      // The cast runs after all lookups. A root of the wrong class therefore passes every id check
      // first and then throws ClassCastException, not the missing-view error.
      return new ProfileFragmentBinding((ProfileLayout) rootView, btnBack, btnMessanger,
          btnPayWithCard, btnPayWithPaypal, content, iconCard, iconPaypal, ivAvatar, ivBtnCard,
          ivBtnPaypal, layoutPayWithCard, layoutPayWithPayPal, loader, loaderPayWithCard,
          loaderPayWithPaypal, paymentLayout, pmDivider, recyclerView, spacing, swipeRefresh,
          tabAbout, tabFaq, tabRatings, tabSolo, tabTelemetry, tabTop, tabs, telemetryWebView,
          toolbar, topBar, tvPaymentRestriction);
    }
    // id still holds the value assigned just before the failed lookup. Example: btnBack is found
    // but btnMessanger is not, so id equals R.id.btnMessanger, and getResourceName returns a
    // package:type/entry name ending in id/btnMessanger.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it. A layout missing a
    // required view fails at bind time, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
