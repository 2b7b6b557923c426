/*
 * Binds the aff_item_traffic_click layout and exposes seventeen child views under its
 * ConstraintLayout root: text and image views, a LinearLayout, a Barrier, a Guideline, a plain
 * View and a VisibilityMarkerView. A binding comes either from an inflate overload, which inflates
 * the layout and forwards to bind, or from passing an existing view straight to bind. bind looks
 * up all seventeen ids in turn and constructs the binding only when each lookup found a view; the
 * first absent id stops the sequence and is named in the thrown exception. All references are
 * final and fixed to that one tree.
 */
package com.ixnotor.affiliates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.affiliates.R;
import com.ixnotor.core.ui.VisibilityMarkerView;

public final class AffItemTrafficClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView date;

  /**
   * The Barrier and Guideline are required like the visible views, so removing either from the
   * layout makes bind throw even though neither is drawn.
   */
  @NonNull
  public final Barrier guide;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconBrowser;

  @NonNull
  public final ImageView iconMobile;

  @NonNull
  public final ImageView iconPlatform;

  /**
   * info is bound as a LinearLayout, while infoDatacenter, infoHome and infoText are resolved
   * separately from the same root, so their lookup does not depend on where they sit below it.
   */
  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView infoDatacenter;

  @NonNull
  public final TextView infoHome;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView ip;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View locationArea;

  @NonNull
  public final TextView refUrl;

  @NonNull
  public final VisibilityMarkerView visibilityMarker;

  private AffItemTrafficClickBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityName,
      @NonNull ImageView countryFlag, @NonNull TextView countryName, @NonNull TextView date,
      @NonNull Barrier guide, @NonNull Guideline guideline, @NonNull ImageView iconBrowser,
      @NonNull ImageView iconMobile, @NonNull ImageView iconPlatform, @NonNull LinearLayout info,
      @NonNull TextView infoDatacenter, @NonNull TextView infoHome, @NonNull TextView infoText,
      @NonNull TextView ip, @NonNull View locationArea, @NonNull TextView refUrl,
      @NonNull VisibilityMarkerView visibilityMarker) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.date = date;
    this.guide = guide;
    this.guideline = guideline;
    this.iconBrowser = iconBrowser;
    this.iconMobile = iconMobile;
    this.iconPlatform = iconPlatform;
    this.info = info;
    this.infoDatacenter = infoDatacenter;
    this.infoHome = infoHome;
    this.infoText = infoText;
    this.ip = ip;
    this.locationArea = locationArea;
    this.refUrl = refUrl;
    this.visibilityMarker = visibilityMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffItemTrafficClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffItemTrafficClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind requires;
    // attaching to the parent, if requested, is done by addView afterwards.
    View root = inflater.inflate(R.layout.aff_item_traffic_click, parent, false);
    // A null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffItemTrafficClickBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seventeen lookups run in field order; a null at any step breaks straight to the exception
    // and skips the remaining ones.
    missingId: {
      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.countryFlag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.guide;
      Barrier guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iconBrowser;
      ImageView iconBrowser = ViewBindings.findChildViewById(rootView, id);
      if (iconBrowser == null) {
        break missingId;
      }

      id = R.id.iconMobile;
      ImageView iconMobile = ViewBindings.findChildViewById(rootView, id);
      if (iconMobile == null) {
        break missingId;
      }

      id = R.id.iconPlatform;
      ImageView iconPlatform = ViewBindings.findChildViewById(rootView, id);
      if (iconPlatform == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoDatacenter;
      TextView infoDatacenter = ViewBindings.findChildViewById(rootView, id);
      if (infoDatacenter == null) {
        break missingId;
      }

      id = R.id.infoHome;
      TextView infoHome = ViewBindings.findChildViewById(rootView, id);
      if (infoHome == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.locationArea;
      View locationArea = ViewBindings.findChildViewById(rootView, id);
      if (locationArea == null) {
        break missingId;
      }

      id = R.id.refUrl;
      TextView refUrl = ViewBindings.findChildViewById(rootView, id);
      if (refUrl == null) {
        break missingId;
      }

      id = R.id.visibilityMarker;
      // Last lookup; the view with this id must be a VisibilityMarkerView or the assignment throws
      // ClassCastException.
      VisibilityMarkerView visibilityMarker = ViewBindings.findChildViewById(rootView, id);
      if (visibilityMarker == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the ConstraintLayout cast is the last
      // check.
      return new AffItemTrafficClickBinding((ConstraintLayout) rootView, cityName, countryFlag,
          countryName, date, guide, guideline, iconBrowser, iconMobile, iconPlatform, info,
          infoDatacenter, infoHome, infoText, ip, locationArea, refUrl, visibilityMarker);
    }
    // Example: if only ip is missing, the thirteen earlier lookups succeed, id holds R.id.ip, and
    // the message ends with that id's package:id/ip name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
