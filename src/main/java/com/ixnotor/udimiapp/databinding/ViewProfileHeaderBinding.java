/*
 * Binds the views of the profile header layout to typed fields so callers can use them without
 * looking views up by id. The static inflate overloads create the view tree from the layout
 * resource, and both end in bind. bind looks up each required view under the root and builds the
 * object only when every lookup succeeds. If any view is missing, it throws with the resource name
 * of the first missing id. The root is a CollapsibleToolbar and is exposed both through getRoot
 * and as constraintToolbar.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.CollapsibleToolbar;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind calls it only after all lookups have returned views.
 */
public final class ViewProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final CollapsibleToolbar rootView;

  @NonNull
  public final AppCompatImageView background;

  /**
   * This field is not found by id; bind fills it with the same root view, cast to
   * CollapsibleToolbar, so it and getRoot refer to one object.
   */
  @NonNull
  public final CollapsibleToolbar constraintToolbar;

  @NonNull
  public final LinearLayout containerFilter;

  @NonNull
  public final RelativeLayout containerFilterAbout;

  @NonNull
  public final RelativeLayout containerFilterGeo;

  @NonNull
  public final RelativeLayout containerFilterOrder;

  @NonNull
  public final RelativeLayout containerFilterRatings;

  @NonNull
  public final LinearLayout containerGotSales;

  @NonNull
  public final LinearLayout containerNav;

  @NonNull
  public final LinearLayout containerRatings;

  @NonNull
  public final LinearLayout containerUserFooter;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final AppCompatImageView imageViewSales;

  @NonNull
  public final View selectorNavAbout;

  @NonNull
  public final View selectorNavGeo;

  @NonNull
  public final View selectorNavOrder;

  @NonNull
  public final View selectorNavRatings;

  @NonNull
  public final TextView textViewGeoStats;

  @NonNull
  public final TextView textViewGotSalesValue;

  @NonNull
  public final TextView textViewOnlineStatus;

  @NonNull
  public final TextView textViewOrder;

  @NonNull
  public final TextView textViewProfileAbout;

  @NonNull
  public final TextView textViewRateValue;

  @NonNull
  public final TextView textViewRatings;

  /**
   * The constructor only stores references and checks nothing, so all validation happens in bind
   * before it is called.
   */
  private ViewProfileHeaderBinding(@NonNull CollapsibleToolbar rootView,
      @NonNull AppCompatImageView background, @NonNull CollapsibleToolbar constraintToolbar,
      @NonNull LinearLayout containerFilter, @NonNull RelativeLayout containerFilterAbout,
      @NonNull RelativeLayout containerFilterGeo, @NonNull RelativeLayout containerFilterOrder,
      @NonNull RelativeLayout containerFilterRatings, @NonNull LinearLayout containerGotSales,
      @NonNull LinearLayout containerNav, @NonNull LinearLayout containerRatings,
      @NonNull LinearLayout containerUserFooter, @NonNull RoundedImageView imageViewAvatar,
      @NonNull AppCompatImageView imageViewSales, @NonNull View selectorNavAbout,
      @NonNull View selectorNavGeo, @NonNull View selectorNavOrder, @NonNull View selectorNavRatings,
      @NonNull TextView textViewGeoStats, @NonNull TextView textViewGotSalesValue,
      @NonNull TextView textViewOnlineStatus, @NonNull TextView textViewOrder,
      @NonNull TextView textViewProfileAbout, @NonNull TextView textViewRateValue,
      @NonNull TextView textViewRatings) {
    this.rootView = rootView;
    this.background = background;
    this.constraintToolbar = constraintToolbar;
    this.containerFilter = containerFilter;
    this.containerFilterAbout = containerFilterAbout;
    this.containerFilterGeo = containerFilterGeo;
    this.containerFilterOrder = containerFilterOrder;
    this.containerFilterRatings = containerFilterRatings;
    this.containerGotSales = containerGotSales;
    this.containerNav = containerNav;
    this.containerRatings = containerRatings;
    this.containerUserFooter = containerUserFooter;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewSales = imageViewSales;
    this.selectorNavAbout = selectorNavAbout;
    this.selectorNavGeo = selectorNavGeo;
    this.selectorNavOrder = selectorNavOrder;
    this.selectorNavRatings = selectorNavRatings;
    this.textViewGeoStats = textViewGeoStats;
    this.textViewGotSalesValue = textViewGotSalesValue;
    this.textViewOnlineStatus = textViewOnlineStatus;
    this.textViewOrder = textViewOrder;
    this.textViewProfileAbout = textViewProfileAbout;
    this.textViewRateValue = textViewRateValue;
    this.textViewRatings = textViewRatings;
  }

  @Override
  @NonNull
  public CollapsibleToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent and is
    // attached nowhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params from
    // it, while attaching stays under this method's control. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws only after the root may
    // already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewProfileHeaderBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view whose lookup returned
    // null.
    int id;
    // A break from this labeled block skips the return at its end, so reaching the code after the
    // block means some required view was missing.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // This is a cast, not a lookup: if the root is not a CollapsibleToolbar it throws
      // ClassCastException instead of the missing-view error. It runs after the background lookup,
      // so a missing background is reported first.
      CollapsibleToolbar constraintToolbar = (CollapsibleToolbar) rootView;

      id = R.id.containerFilter;
      LinearLayout containerFilter = rootView.findViewById(id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.containerFilterAbout;
      RelativeLayout containerFilterAbout = rootView.findViewById(id);
      if (containerFilterAbout == null) {
        break missingId;
      }

      id = R.id.containerFilterGeo;
      RelativeLayout containerFilterGeo = rootView.findViewById(id);
      if (containerFilterGeo == null) {
        break missingId;
      }

      id = R.id.containerFilterOrder;
      RelativeLayout containerFilterOrder = rootView.findViewById(id);
      if (containerFilterOrder == null) {
        break missingId;
      }

      id = R.id.containerFilterRatings;
      RelativeLayout containerFilterRatings = rootView.findViewById(id);
      if (containerFilterRatings == null) {
        break missingId;
      }

      id = R.id.containerGotSales;
      LinearLayout containerGotSales = rootView.findViewById(id);
      if (containerGotSales == null) {
        break missingId;
      }

      id = R.id.containerNav;
      LinearLayout containerNav = rootView.findViewById(id);
      if (containerNav == null) {
        break missingId;
      }

      id = R.id.containerRatings;
      LinearLayout containerRatings = rootView.findViewById(id);
      if (containerRatings == null) {
        break missingId;
      }

      id = R.id.containerUserFooter;
      LinearLayout containerUserFooter = rootView.findViewById(id);
      if (containerUserFooter == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = rootView.findViewById(id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewSales;
      AppCompatImageView imageViewSales = rootView.findViewById(id);
      if (imageViewSales == null) {
        break missingId;
      }

      id = R.id.selectorNavAbout;
      // The selector views are typed as plain View, so any view class under these ids is accepted.
      View selectorNavAbout = rootView.findViewById(id);
      if (selectorNavAbout == null) {
        break missingId;
      }

      id = R.id.selectorNavGeo;
      View selectorNavGeo = rootView.findViewById(id);
      if (selectorNavGeo == null) {
        break missingId;
      }

      id = R.id.selectorNavOrder;
      View selectorNavOrder = rootView.findViewById(id);
      if (selectorNavOrder == null) {
        break missingId;
      }

      id = R.id.selectorNavRatings;
      View selectorNavRatings = rootView.findViewById(id);
      if (selectorNavRatings == null) {
        break missingId;
      }

      id = R.id.textViewGeoStats;
      TextView textViewGeoStats = rootView.findViewById(id);
      if (textViewGeoStats == null) {
        break missingId;
      }

      id = R.id.textViewGotSalesValue;
      TextView textViewGotSalesValue = rootView.findViewById(id);
      if (textViewGotSalesValue == null) {
        break missingId;
      }

      id = R.id.textViewOnlineStatus;
      TextView textViewOnlineStatus = rootView.findViewById(id);
      if (textViewOnlineStatus == null) {
        break missingId;
      }

      id = R.id.textViewOrder;
      TextView textViewOrder = rootView.findViewById(id);
      if (textViewOrder == null) {
        break missingId;
      }

      id = R.id.textViewProfileAbout;
      TextView textViewProfileAbout = rootView.findViewById(id);
      if (textViewProfileAbout == null) {
        break missingId;
      }

      id = R.id.textViewRateValue;
      TextView textViewRateValue = rootView.findViewById(id);
      if (textViewRateValue == null) {
        break missingId;
      }

      id = R.id.textViewRatings;
      TextView textViewRatings = rootView.findViewById(id);
      if (textViewRatings == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new ViewProfileHeaderBinding((CollapsibleToolbar) rootView, background,
          constraintToolbar, containerFilter, containerFilterAbout, containerFilterGeo,
          containerFilterOrder, containerFilterRatings, containerGotSales, containerNav,
          containerRatings, containerUserFooter, imageViewAvatar, imageViewSales, selectorNavAbout,
          selectorNavGeo, selectorNavOrder, selectorNavRatings, textViewGeoStats,
          textViewGotSalesValue, textViewOnlineStatus, textViewOrder, textViewProfileAbout,
          textViewRateValue, textViewRatings);
    }
    // For example, if the containerGotSales lookup returned null, id still holds
    // R.id.containerGotSales. getResourceName turns it into the full resource name, which is then
    // put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
