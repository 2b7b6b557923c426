/*
 * Wraps the views of the item_view_solo_info layout: 31 child views found by id plus the root
 * LinearLayout, held in final fields so callers reach each view directly. inflate builds the
 * layout and passes its root to bind; bind looks each view up in a fixed order, and the first
 * missing id stops it with a NullPointerException naming that id. A binding therefore either has
 * every view non-null or is never created, and the private constructor takes its arguments in the
 * same order as the lookups.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

/**
 * ViewBinding для layout R.layout.item_view_solo_info.
 */
public final class ItemViewSoloInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, after the cast there confirmed it is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerAffiliate;

  @NonNull
  public final LinearLayout containerDate;

  @NonNull
  public final LinearLayout containerEarlyStart;

  @NonNull
  public final LinearLayout containerFilters;

  @NonNull
  public final LinearLayout containerHint;

  @NonNull
  public final LinearLayout containerOriginalLink;

  @NonNull
  public final LinearLayout containerOverdelivery;

  /**
   * The only container held as a FrameLayout; this field, the local in bind and the view class in
   * the layout must agree, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout containerSetupUrl;

  @NonNull
  public final LinearLayout containerTrackingLink;

  @NonNull
  public final LinearLayout containerVisitors;

  /**
   * Typed as plain View, so the lookup in bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View disabledOverlay;

  /**
   * Held as EditText rather than TextView, so the layout must declare this id on an EditText or a
   * subclass of it.
   */
  @NonNull
  public final EditText editTextODFLink;

  /**
   * The TextView fields hold titles and values in pairs for most rows, but textViewAddBonusTitle,
   * textViewReturnFilteredTitle and textViewBonusValue have no matching partner among these
   * fields.
   */
  @NonNull
  public final TextView textViewAddBonusTitle;

  @NonNull
  public final TextView textViewAffiliateLinkTitle;

  @NonNull
  public final TextView textViewAffiliateValue;

  @NonNull
  public final TextView textViewBonusValue;

  @NonNull
  public final TextView textViewDateTitle;

  @NonNull
  public final TextView textViewDateValue;

  @NonNull
  public final TextView textViewEarlyStartTitle;

  @NonNull
  public final TextView textViewEarlyStartValue;

  @NonNull
  public final TextView textViewFiltersTitle;

  @NonNull
  public final TextView textViewFiltersValue;

  @NonNull
  public final TextView textViewHintTitle;

  @NonNull
  public final TextView textViewHintValue;

  @NonNull
  public final TextView textViewOriginalLinkTitle;

  @NonNull
  public final TextView textViewOriginalLinkValue;

  @NonNull
  public final TextView textViewReturnFilteredTitle;

  @NonNull
  public final TextView textViewTrackingLinkTitle;

  @NonNull
  public final TextView textViewTrackingLinkValue;

  @NonNull
  public final TextView textViewVisitorsTitle;

  @NonNull
  public final TextView textViewVisitorsValue;

  /**
   * Takes 32 positional arguments, most of them TextView, so swapping two of the same type still
   * compiles but wires fields to the wrong views; the call in bind must keep this order.
   */
  private ItemViewSoloInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAffiliate, @NonNull LinearLayout containerDate,
      @NonNull LinearLayout containerEarlyStart, @NonNull LinearLayout containerFilters,
      @NonNull LinearLayout containerHint, @NonNull LinearLayout containerOriginalLink,
      @NonNull LinearLayout containerOverdelivery, @NonNull FrameLayout containerSetupUrl,
      @NonNull LinearLayout containerTrackingLink, @NonNull LinearLayout containerVisitors,
      @NonNull View disabledOverlay, @NonNull EditText editTextODFLink,
      @NonNull TextView textViewAddBonusTitle, @NonNull TextView textViewAffiliateLinkTitle,
      @NonNull TextView textViewAffiliateValue, @NonNull TextView textViewBonusValue,
      @NonNull TextView textViewDateTitle, @NonNull TextView textViewDateValue,
      @NonNull TextView textViewEarlyStartTitle, @NonNull TextView textViewEarlyStartValue,
      @NonNull TextView textViewFiltersTitle, @NonNull TextView textViewFiltersValue,
      @NonNull TextView textViewHintTitle, @NonNull TextView textViewHintValue,
      @NonNull TextView textViewOriginalLinkTitle, @NonNull TextView textViewOriginalLinkValue,
      @NonNull TextView textViewReturnFilteredTitle, @NonNull TextView textViewTrackingLinkTitle,
      @NonNull TextView textViewTrackingLinkValue, @NonNull TextView textViewVisitorsTitle,
      @NonNull TextView textViewVisitorsValue) {
    this.rootView = rootView;
    this.containerAffiliate = containerAffiliate;
    this.containerDate = containerDate;
    this.containerEarlyStart = containerEarlyStart;
    this.containerFilters = containerFilters;
    this.containerHint = containerHint;
    this.containerOriginalLink = containerOriginalLink;
    this.containerOverdelivery = containerOverdelivery;
    this.containerSetupUrl = containerSetupUrl;
    this.containerTrackingLink = containerTrackingLink;
    this.containerVisitors = containerVisitors;
    this.disabledOverlay = disabledOverlay;
    this.editTextODFLink = editTextODFLink;
    this.textViewAddBonusTitle = textViewAddBonusTitle;
    this.textViewAffiliateLinkTitle = textViewAffiliateLinkTitle;
    this.textViewAffiliateValue = textViewAffiliateValue;
    this.textViewBonusValue = textViewBonusValue;
    this.textViewDateTitle = textViewDateTitle;
    this.textViewDateValue = textViewDateValue;
    this.textViewEarlyStartTitle = textViewEarlyStartTitle;
    this.textViewEarlyStartValue = textViewEarlyStartValue;
    this.textViewFiltersTitle = textViewFiltersTitle;
    this.textViewFiltersValue = textViewFiltersValue;
    this.textViewHintTitle = textViewHintTitle;
    this.textViewHintValue = textViewHintValue;
    this.textViewOriginalLinkTitle = textViewOriginalLinkTitle;
    this.textViewOriginalLinkValue = textViewOriginalLinkValue;
    this.textViewReturnFilteredTitle = textViewReturnFilteredTitle;
    this.textViewTrackingLinkTitle = textViewTrackingLinkTitle;
    this.textViewTrackingLinkValue = textViewTrackingLinkValue;
    this.textViewVisitorsTitle = textViewVisitorsTitle;
    this.textViewVisitorsValue = textViewVisitorsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSoloInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSoloInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so the result is the layout root rather than the parent, which
    // bind needs for its cast; parent is still passed so the root gets layout params built for it.
    View root = inflater.inflate(R.layout.item_view_solo_info, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflating, and parent must be non-null here when
      // attachToParent is true.
      parent.addView(root);
    }
    // bind does all the lookups, so inflating and binding an existing view follow the same checks.
    return bind(root);
  }

  @NonNull
  public static ItemViewSoloInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup below follows the same steps: set id, find the view under rootView, and break
    // out on null. Breaking skips the return at the end, so the throw after this block is the only
    // way a missing view is reported.
    missingId: {
      // Lookups run in field order; if both containerHint and textViewDateValue were missing,
      // containerHint is checked first, so only its id appears in the error.
      id = R.id.containerAffiliate;
      // findChildViewById is generic, so the target type comes from this local; a view of an
      // incompatible class under this id throws ClassCastException at the assignment rather than
      // the NullPointerException below.
      LinearLayout containerAffiliate = ViewBindings.findChildViewById(rootView, id);
      if (containerAffiliate == null) {
        break missingId;
      }

      id = R.id.containerDate;
      LinearLayout containerDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.containerEarlyStart;
      LinearLayout containerEarlyStart = ViewBindings.findChildViewById(rootView, id);
      if (containerEarlyStart == null) {
        break missingId;
      }

      id = R.id.containerFilters;
      LinearLayout containerFilters = ViewBindings.findChildViewById(rootView, id);
      if (containerFilters == null) {
        break missingId;
      }

      id = R.id.containerHint;
      LinearLayout containerHint = ViewBindings.findChildViewById(rootView, id);
      if (containerHint == null) {
        break missingId;
      }

      id = R.id.containerOriginalLink;
      LinearLayout containerOriginalLink = ViewBindings.findChildViewById(rootView, id);
      if (containerOriginalLink == null) {
        break missingId;
      }

      id = R.id.containerOverdelivery;
      LinearLayout containerOverdelivery = ViewBindings.findChildViewById(rootView, id);
      if (containerOverdelivery == null) {
        break missingId;
      }

      id = R.id.containerSetupUrl;
      // The lookup type here is FrameLayout, matching the field, unlike the LinearLayout lookups
      // around it.
      FrameLayout containerSetupUrl = ViewBindings.findChildViewById(rootView, id);
      if (containerSetupUrl == null) {
        break missingId;
      }

      id = R.id.containerTrackingLink;
      LinearLayout containerTrackingLink = ViewBindings.findChildViewById(rootView, id);
      if (containerTrackingLink == null) {
        break missingId;
      }

      id = R.id.containerVisitors;
      LinearLayout containerVisitors = ViewBindings.findChildViewById(rootView, id);
      if (containerVisitors == null) {
        break missingId;
      }

      id = R.id.disabledOverlay;
      // Any view class is accepted here, since the local is only a View.
      View disabledOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disabledOverlay == null) {
        break missingId;
      }

      id = R.id.editTextODFLink;
      // A plain TextView under this id would fail the assignment, because the local requires an
      // EditText.
      EditText editTextODFLink = ViewBindings.findChildViewById(rootView, id);
      if (editTextODFLink == null) {
        break missingId;
      }

      id = R.id.textViewAddBonusTitle;
      TextView textViewAddBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddBonusTitle == null) {
        break missingId;
      }

      id = R.id.textViewAffiliateLinkTitle;
      TextView textViewAffiliateLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAffiliateLinkTitle == null) {
        break missingId;
      }

      id = R.id.textViewAffiliateValue;
      TextView textViewAffiliateValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewAffiliateValue == null) {
        break missingId;
      }

      id = R.id.textViewBonusValue;
      TextView textViewBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusValue == null) {
        break missingId;
      }

      id = R.id.textViewDateTitle;
      TextView textViewDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTitle == null) {
        break missingId;
      }

      id = R.id.textViewDateValue;
      TextView textViewDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateValue == null) {
        break missingId;
      }

      id = R.id.textViewEarlyStartTitle;
      TextView textViewEarlyStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarlyStartTitle == null) {
        break missingId;
      }

      id = R.id.textViewEarlyStartValue;
      TextView textViewEarlyStartValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarlyStartValue == null) {
        break missingId;
      }

      id = R.id.textViewFiltersTitle;
      TextView textViewFiltersTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFiltersTitle == null) {
        break missingId;
      }

      id = R.id.textViewFiltersValue;
      TextView textViewFiltersValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewFiltersValue == null) {
        break missingId;
      }

      id = R.id.textViewHintTitle;
      TextView textViewHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHintTitle == null) {
        break missingId;
      }

      id = R.id.textViewHintValue;
      TextView textViewHintValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewHintValue == null) {
        break missingId;
      }

      id = R.id.textViewOriginalLinkTitle;
      TextView textViewOriginalLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalLinkTitle == null) {
        break missingId;
      }

      id = R.id.textViewOriginalLinkValue;
      TextView textViewOriginalLinkValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalLinkValue == null) {
        break missingId;
      }

      id = R.id.textViewReturnFilteredTitle;
      TextView textViewReturnFilteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnFilteredTitle == null) {
        break missingId;
      }

      id = R.id.textViewTrackingLinkTitle;
      TextView textViewTrackingLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrackingLinkTitle == null) {
        break missingId;
      }

      id = R.id.textViewTrackingLinkValue;
      TextView textViewTrackingLinkValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrackingLinkValue == null) {
        break missingId;
      }

      id = R.id.textViewVisitorsTitle;
      TextView textViewVisitorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisitorsTitle == null) {
        break missingId;
      }

      // The last of the 31 lookups; reaching the return below means every view was found.
      id = R.id.textViewVisitorsValue;
      TextView textViewVisitorsValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisitorsValue == null) {
        break missingId;
      }

      // Arguments are listed in constructor order, which is also the lookup order above; the cast
      // requires the layout root to be a LinearLayout.
      return new ItemViewSoloInfoBinding((LinearLayout) rootView, containerAffiliate, containerDate,
          containerEarlyStart, containerFilters, containerHint, containerOriginalLink,
          containerOverdelivery, containerSetupUrl, containerTrackingLink, containerVisitors,
          disabledOverlay, editTextODFLink, textViewAddBonusTitle, textViewAffiliateLinkTitle,
          textViewAffiliateValue, textViewBonusValue, textViewDateTitle, textViewDateValue,
          textViewEarlyStartTitle, textViewEarlyStartValue, textViewFiltersTitle,
          textViewFiltersValue, textViewHintTitle, textViewHintValue, textViewOriginalLinkTitle,
          textViewOriginalLinkValue, textViewReturnFilteredTitle, textViewTrackingLinkTitle,
          textViewTrackingLinkValue, textViewVisitorsTitle, textViewVisitorsValue);
    }
    // Runs only after a break, when id still holds the view that was not found; getResourceName
    // gives a name of the form package:id/entry, for example ending in id/containerHint.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names a single id, even if several views are missing, because the lookups stop
    // at the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
