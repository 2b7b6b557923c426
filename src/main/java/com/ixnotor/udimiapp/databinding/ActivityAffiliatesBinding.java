/*
 * Gives typed, non-null access to the views of the activity_affiliates layout, whose root must be
 * a DrawerLayoutContainer. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or hand an already inflated root straight to bind. bind looks
 * up each view by id in a fixed order. At the first one it cannot find, it throws a
 * NullPointerException that names that id. Otherwise it passes every reference to the private
 * constructor, which stores them in final fields, so the binding holds no other state and its
 * references are fixed at bind time.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.LineChart;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityAffiliatesBinding implements ViewBinding {
  /**
   * Same object as drawerLayout: bind casts the one root view it receives, once for that field and
   * once for this one.
   */
  @NonNull
  private final DrawerLayoutContainer rootView;

  @NonNull
  public final Button btnShareOneBanner;

  @NonNull
  public final Button buttonCopy;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final Button buttonTry;

  @NonNull
  public final CardView cardViewEarnings;

  @NonNull
  public final CardView cardViewOneBanner;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final RelativeLayout containerData;

  @NonNull
  public final RelativeLayout containerDrawer;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final RelativeLayout containerTopBar;

  /**
   * Unlike every other view field, this one is not found by id. It is the root view itself, so
   * bind never checks it for null and can never report it as missing.
   */
  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final View holderDrawerBadge;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final AppCompatImageView imageViewCloseOptionIcon;

  @NonNull
  public final AppCompatImageView imageViewDrawer;

  @NonNull
  public final AppCompatImageView ivOneBanner;

  @NonNull
  public final LineChart lineChartEarningStats;

  @NonNull
  public final LineChart lineChartTrafficStats;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ScrollView svAffiliatesContainer;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final TextView tvActivePrimes;

  @NonNull
  public final TextView tvAffiliateLink;

  @NonNull
  public final TextView tvEarningStatsDates;

  @NonNull
  public final TextView tvEarningStatsMoreDetails;

  @NonNull
  public final TextView tvEarningStatsOneData;

  @NonNull
  public final TextView tvMoreBanners;

  @NonNull
  public final TextView tvMyAffiliateInfo;

  @NonNull
  public final TextView tvMyReferrals;

  @NonNull
  public final TextView tvTotalEarned;

  @NonNull
  public final TextView tvTrafficStatsDates;

  @NonNull
  public final TextView tvTrafficStatsMoreDetails;

  @NonNull
  public final TextView tvTrafficStatsOneData;

  @NonNull
  public final ViewPager2 viewPagerNavigation;

  private ActivityAffiliatesBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull Button btnShareOneBanner, @NonNull Button buttonCopy, @NonNull Button buttonShare,
      @NonNull Button buttonTry, @NonNull CardView cardViewEarnings,
      @NonNull CardView cardViewOneBanner, @NonNull RelativeLayout containerCart,
      @NonNull RelativeLayout containerData, @NonNull RelativeLayout containerDrawer,
      @NonNull ConstraintLayout containerMain, @NonNull RelativeLayout containerTopBar,
      @NonNull DrawerLayoutContainer drawerLayout, @NonNull LinearLayout errorContainer,
      @NonNull View holderCartBadge, @NonNull View holderDrawerBadge,
      @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull AppCompatImageView imageViewCloseOptionIcon,
      @NonNull AppCompatImageView imageViewDrawer, @NonNull AppCompatImageView ivOneBanner,
      @NonNull LineChart lineChartEarningStats, @NonNull LineChart lineChartTrafficStats,
      @NonNull MaterialProgressBar progressBar, @NonNull ScrollView svAffiliatesContainer,
      @NonNull TextView textViewError, @NonNull TextView textViewNewOrder,
      @NonNull TextView tvActivePrimes, @NonNull TextView tvAffiliateLink,
      @NonNull TextView tvEarningStatsDates, @NonNull TextView tvEarningStatsMoreDetails,
      @NonNull TextView tvEarningStatsOneData, @NonNull TextView tvMoreBanners,
      @NonNull TextView tvMyAffiliateInfo, @NonNull TextView tvMyReferrals,
      @NonNull TextView tvTotalEarned, @NonNull TextView tvTrafficStatsDates,
      @NonNull TextView tvTrafficStatsMoreDetails, @NonNull TextView tvTrafficStatsOneData,
      @NonNull ViewPager2 viewPagerNavigation) {
    this.rootView = rootView;
    this.btnShareOneBanner = btnShareOneBanner;
    this.buttonCopy = buttonCopy;
    this.buttonShare = buttonShare;
    this.buttonTry = buttonTry;
    this.cardViewEarnings = cardViewEarnings;
    this.cardViewOneBanner = cardViewOneBanner;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.containerDrawer = containerDrawer;
    this.containerMain = containerMain;
    this.containerTopBar = containerTopBar;
    this.drawerLayout = drawerLayout;
    this.errorContainer = errorContainer;
    this.holderCartBadge = holderCartBadge;
    this.holderDrawerBadge = holderDrawerBadge;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.imageViewDrawer = imageViewDrawer;
    this.ivOneBanner = ivOneBanner;
    this.lineChartEarningStats = lineChartEarningStats;
    this.lineChartTrafficStats = lineChartTrafficStats;
    this.progressBar = progressBar;
    this.svAffiliatesContainer = svAffiliatesContainer;
    this.textViewError = textViewError;
    this.textViewNewOrder = textViewNewOrder;
    this.tvActivePrimes = tvActivePrimes;
    this.tvAffiliateLink = tvAffiliateLink;
    this.tvEarningStatsDates = tvEarningStatsDates;
    this.tvEarningStatsMoreDetails = tvEarningStatsMoreDetails;
    this.tvEarningStatsOneData = tvEarningStatsOneData;
    this.tvMoreBanners = tvMoreBanners;
    this.tvMyAffiliateInfo = tvMyAffiliateInfo;
    this.tvMyReferrals = tvMyReferrals;
    this.tvTotalEarned = tvTotalEarned;
    this.tvTrafficStatsDates = tvTrafficStatsDates;
    this.tvTrafficStatsMoreDetails = tvTrafficStatsMoreDetails;
    this.tvTrafficStatsOneData = tvTrafficStatsOneData;
    this.viewPagerNavigation = viewPagerNavigation;
  }

  /**
   * Returns the top view that bind received, narrowed to DrawerLayoutContainer through a covariant
   * return. It is the same object as drawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new hierarchy gets no layout parameters from a parent and
   * stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityAffiliatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException before any binding is made.
   */
  @NonNull
  public static ActivityAffiliatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that suit it, but attaching
    // is left to the next step: with attachToRoot set to true, LayoutInflater returns the parent
    // instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_affiliates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, and by then the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated elsewhere, as long as its hierarchy holds every id below;
   * findViewById searches the root and all its descendants, so a view counts at any depth.
   */
  @NonNull
  public static ActivityAffiliatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so when a break leaves this block, id still holds the
    // id of the view that was not found. Control never falls off the end of the block because the
    // block ends in a return.
    missingId: {
      id = R.id.btnShareOneBanner;
      Button btnShareOneBanner = rootView.findViewById(id);
      // Checks stop at the first missing view, so if several are absent only the earliest in this
      // order is reported; for example, with buttonCopy and buttonTry both gone, id leaves the
      // block as R.id.buttonCopy.
      if (btnShareOneBanner == null) {
        break missingId;
      }

      id = R.id.buttonCopy;
      Button buttonCopy = rootView.findViewById(id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      Button buttonShare = rootView.findViewById(id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonTry;
      Button buttonTry = rootView.findViewById(id);
      if (buttonTry == null) {
        break missingId;
      }

      id = R.id.cardViewEarnings;
      CardView cardViewEarnings = rootView.findViewById(id);
      if (cardViewEarnings == null) {
        break missingId;
      }

      id = R.id.cardViewOneBanner;
      CardView cardViewOneBanner = rootView.findViewById(id);
      if (cardViewOneBanner == null) {
        break missingId;
      }

      id = R.id.containerCart;
      RelativeLayout containerCart = rootView.findViewById(id);
      if (containerCart == null) {
        break missingId;
      }

      id = R.id.containerData;
      RelativeLayout containerData = rootView.findViewById(id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerDrawer;
      RelativeLayout containerDrawer = rootView.findViewById(id);
      if (containerDrawer == null) {
        break missingId;
      }

      id = R.id.containerMain;
      ConstraintLayout containerMain = rootView.findViewById(id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      RelativeLayout containerTopBar = rootView.findViewById(id);
      if (containerTopBar == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because the root itself serves as drawerLayout.
      // The cast throws a ClassCastException if the root is of another type, which can only happen
      // after the eleven lookups above have all succeeded.
      DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

      // The lookups from here on run only once the root is known to be a DrawerLayoutContainer, so
      // a wrong root type is reported as a ClassCastException rather than as any later missing
      // view.
      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.holderCartBadge;
      View holderCartBadge = rootView.findViewById(id);
      if (holderCartBadge == null) {
        break missingId;
      }

      id = R.id.holderDrawerBadge;
      View holderDrawerBadge = rootView.findViewById(id);
      if (holderDrawerBadge == null) {
        break missingId;
      }

      id = R.id.imageViewCartToolbar;
      AppCompatImageView imageViewCartToolbar = rootView.findViewById(id);
      if (imageViewCartToolbar == null) {
        break missingId;
      }

      id = R.id.imageViewCloseOptionIcon;
      AppCompatImageView imageViewCloseOptionIcon = rootView.findViewById(id);
      if (imageViewCloseOptionIcon == null) {
        break missingId;
      }

      id = R.id.imageViewDrawer;
      AppCompatImageView imageViewDrawer = rootView.findViewById(id);
      if (imageViewDrawer == null) {
        break missingId;
      }

      id = R.id.ivOneBanner;
      AppCompatImageView ivOneBanner = rootView.findViewById(id);
      if (ivOneBanner == null) {
        break missingId;
      }

      id = R.id.lineChartEarningStats;
      LineChart lineChartEarningStats = rootView.findViewById(id);
      if (lineChartEarningStats == null) {
        break missingId;
      }

      id = R.id.lineChartTrafficStats;
      LineChart lineChartTrafficStats = rootView.findViewById(id);
      if (lineChartTrafficStats == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.svAffiliatesContainer;
      ScrollView svAffiliatesContainer = rootView.findViewById(id);
      if (svAffiliatesContainer == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = rootView.findViewById(id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewNewOrder;
      TextView textViewNewOrder = rootView.findViewById(id);
      if (textViewNewOrder == null) {
        break missingId;
      }

      id = R.id.tvActivePrimes;
      TextView tvActivePrimes = rootView.findViewById(id);
      if (tvActivePrimes == null) {
        break missingId;
      }

      id = R.id.tvAffiliateLink;
      TextView tvAffiliateLink = rootView.findViewById(id);
      if (tvAffiliateLink == null) {
        break missingId;
      }

      id = R.id.tvEarningStatsDates;
      TextView tvEarningStatsDates = rootView.findViewById(id);
      if (tvEarningStatsDates == null) {
        break missingId;
      }

      id = R.id.tvEarningStatsMoreDetails;
      TextView tvEarningStatsMoreDetails = rootView.findViewById(id);
      if (tvEarningStatsMoreDetails == null) {
        break missingId;
      }

      id = R.id.tvEarningStatsOneData;
      TextView tvEarningStatsOneData = rootView.findViewById(id);
      if (tvEarningStatsOneData == null) {
        break missingId;
      }

      id = R.id.tvMoreBanners;
      TextView tvMoreBanners = rootView.findViewById(id);
      if (tvMoreBanners == null) {
        break missingId;
      }

      id = R.id.tvMyAffiliateInfo;
      TextView tvMyAffiliateInfo = rootView.findViewById(id);
      if (tvMyAffiliateInfo == null) {
        break missingId;
      }

      id = R.id.tvMyReferrals;
      TextView tvMyReferrals = rootView.findViewById(id);
      if (tvMyReferrals == null) {
        break missingId;
      }

      id = R.id.tvTotalEarned;
      TextView tvTotalEarned = rootView.findViewById(id);
      if (tvTotalEarned == null) {
        break missingId;
      }

      id = R.id.tvTrafficStatsDates;
      TextView tvTrafficStatsDates = rootView.findViewById(id);
      if (tvTrafficStatsDates == null) {
        break missingId;
      }

      id = R.id.tvTrafficStatsMoreDetails;
      TextView tvTrafficStatsMoreDetails = rootView.findViewById(id);
      if (tvTrafficStatsMoreDetails == null) {
        break missingId;
      }

      id = R.id.tvTrafficStatsOneData;
      TextView tvTrafficStatsOneData = rootView.findViewById(id);
      if (tvTrafficStatsOneData == null) {
        break missingId;
      }

      // Last of the 37 lookups; reaching the return below means every one of them found its view.
      id = R.id.viewPagerNavigation;
      ViewPager2 viewPagerNavigation = rootView.findViewById(id);
      if (viewPagerNavigation == null) {
        break missingId;
      }

      // The root is cast again, this time for the rootView field. The arguments must follow the
      // constructor's parameter order exactly, because many neighbours share a type, such as the
      // fourteen TextView parameters, and a swap would still compile but bind the wrong view to a
      // field.
      return new ActivityAffiliatesBinding((DrawerLayoutContainer) rootView, btnShareOneBanner,
          buttonCopy, buttonShare, buttonTry, cardViewEarnings, cardViewOneBanner, containerCart,
          containerData, containerDrawer, containerMain, containerTopBar, drawerLayout,
          errorContainer, holderCartBadge, holderDrawerBadge, imageViewCartToolbar,
          imageViewCloseOptionIcon, imageViewDrawer, ivOneBanner, lineChartEarningStats,
          lineChartTrafficStats, progressBar, svAffiliatesContainer, textViewError,
          textViewNewOrder, tvActivePrimes, tvAffiliateLink, tvEarningStatsDates,
          tvEarningStatsMoreDetails, tvEarningStatsOneData, tvMoreBanners, tvMyAffiliateInfo,
          tvMyReferrals, tvTotalEarned, tvTrafficStatsDates, tvTrafficStatsMoreDetails,
          tvTrafficStatsOneData, viewPagerNavigation);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, so the message names the view; for example, if buttonCopy is missing,
    // the message ends in id/buttonCopy.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind true, and the failure
    // names the id at bind time instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
