/*
 * Wraps one inflated item_view_order_proposal layout and keeps a typed reference to each required
 * view inside it, so callers use fields instead of repeated lookups. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up every id, binds the nested header, and
 * only then calls the private constructor, so an instance exists only when every lookup succeeded.
 * A missing id ends bind with a NullPointerException that names it. All fields are final, so a
 * binding stays tied to the one tree it was built from; another tree needs another bind call.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

/**
 * Implementing ViewBinding lets code that knows only that interface call getRoot, while this class
 * narrows the return type to LinearLayout.
 */
public final class ItemViewOrderProposalBinding implements ViewBinding {
  /**
   * Holds the same object passed to bind, cast to LinearLayout; kept private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerAccept;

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
  public final LinearLayout containerLink;

  @NonNull
  public final LinearLayout containerMain;

  /**
   * Typed as MotionLayout, so the view found under this id must be that class for bind's
   * assignment to succeed.
   */
  @NonNull
  public final MotionLayout containerMotionActionButtons;

  @NonNull
  public final LinearLayout containerNote;

  @NonNull
  public final FrameLayout containerReject;

  @NonNull
  public final LinearLayout containerTopBar;

  @NonNull
  public final LinearLayout containerVisitors;

  @NonNull
  public final EditText editTextRejectReason;

  /**
   * A nested binding rather than a View: bind finds the header view by id and wraps it with
   * ItemViewOrderHeaderBinding.bind, so the header's inner views are reached through this object's
   * own fields.
   */
  @NonNull
  public final ItemViewOrderHeaderBinding header;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final TextView textViewAcceptOrder;

  @NonNull
  public final TextView textViewAffiliateLabel;

  @NonNull
  public final TextView textViewAffiliateValue;

  @NonNull
  public final TextView textViewDateLabel;

  @NonNull
  public final TextView textViewDateValue;

  @NonNull
  public final TextView textViewEarlyStartLabel;

  @NonNull
  public final TextView textViewEarlyStartValue;

  @NonNull
  public final TextView textViewFiltersLabel;

  @NonNull
  public final TextView textViewFiltersValue;

  @NonNull
  public final TextView textViewHintLabel;

  @NonNull
  public final TextView textViewHintValue;

  @NonNull
  public final TextView textViewLinkLabel;

  @NonNull
  public final TextView textViewLinkValue;

  @NonNull
  public final TextView textViewNoteLabel;

  @NonNull
  public final TextView textViewNoteValue;

  @NonNull
  public final TextView textViewOrderExpires;

  @NonNull
  public final TextView textViewOrderPrice;

  @NonNull
  public final TextView textViewRejectOrder;

  @NonNull
  public final TextView textViewUsername;

  @NonNull
  public final TextView textViewVisitorsLabel;

  @NonNull
  public final TextView textViewVisitorsValue;

  /**
   * Private, so bind is the only way to create an instance; it stores each argument as is, with no
   * checks, and relies on bind having rejected every null first.
   */
  private ItemViewOrderProposalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerAccept, @NonNull LinearLayout containerAffiliate,
      @NonNull LinearLayout containerDate, @NonNull LinearLayout containerEarlyStart,
      @NonNull LinearLayout containerFilters, @NonNull LinearLayout containerHint,
      @NonNull LinearLayout containerLink, @NonNull LinearLayout containerMain,
      @NonNull MotionLayout containerMotionActionButtons, @NonNull LinearLayout containerNote,
      @NonNull FrameLayout containerReject, @NonNull LinearLayout containerTopBar,
      @NonNull LinearLayout containerVisitors, @NonNull EditText editTextRejectReason,
      @NonNull ItemViewOrderHeaderBinding header, @NonNull RoundedImageView imageViewAvatar,
      @NonNull TextView textViewAcceptOrder, @NonNull TextView textViewAffiliateLabel,
      @NonNull TextView textViewAffiliateValue, @NonNull TextView textViewDateLabel,
      @NonNull TextView textViewDateValue, @NonNull TextView textViewEarlyStartLabel,
      @NonNull TextView textViewEarlyStartValue, @NonNull TextView textViewFiltersLabel,
      @NonNull TextView textViewFiltersValue, @NonNull TextView textViewHintLabel,
      @NonNull TextView textViewHintValue, @NonNull TextView textViewLinkLabel,
      @NonNull TextView textViewLinkValue, @NonNull TextView textViewNoteLabel,
      @NonNull TextView textViewNoteValue, @NonNull TextView textViewOrderExpires,
      @NonNull TextView textViewOrderPrice, @NonNull TextView textViewRejectOrder,
      @NonNull TextView textViewUsername, @NonNull TextView textViewVisitorsLabel,
      @NonNull TextView textViewVisitorsValue) {
    this.rootView = rootView;
    this.containerAccept = containerAccept;
    this.containerAffiliate = containerAffiliate;
    this.containerDate = containerDate;
    this.containerEarlyStart = containerEarlyStart;
    this.containerFilters = containerFilters;
    this.containerHint = containerHint;
    this.containerLink = containerLink;
    this.containerMain = containerMain;
    this.containerMotionActionButtons = containerMotionActionButtons;
    this.containerNote = containerNote;
    this.containerReject = containerReject;
    this.containerTopBar = containerTopBar;
    this.containerVisitors = containerVisitors;
    this.editTextRejectReason = editTextRejectReason;
    this.header = header;
    this.imageViewAvatar = imageViewAvatar;
    this.textViewAcceptOrder = textViewAcceptOrder;
    this.textViewAffiliateLabel = textViewAffiliateLabel;
    this.textViewAffiliateValue = textViewAffiliateValue;
    this.textViewDateLabel = textViewDateLabel;
    this.textViewDateValue = textViewDateValue;
    this.textViewEarlyStartLabel = textViewEarlyStartLabel;
    this.textViewEarlyStartValue = textViewEarlyStartValue;
    this.textViewFiltersLabel = textViewFiltersLabel;
    this.textViewFiltersValue = textViewFiltersValue;
    this.textViewHintLabel = textViewHintLabel;
    this.textViewHintValue = textViewHintValue;
    this.textViewLinkLabel = textViewLinkLabel;
    this.textViewLinkValue = textViewLinkValue;
    this.textViewNoteLabel = textViewNoteLabel;
    this.textViewNoteValue = textViewNoteValue;
    this.textViewOrderExpires = textViewOrderExpires;
    this.textViewOrderPrice = textViewOrderPrice;
    this.textViewRejectOrder = textViewRejectOrder;
    this.textViewUsername = textViewUsername;
    this.textViewVisitorsLabel = textViewVisitorsLabel;
    this.textViewVisitorsValue = textViewVisitorsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no layout params from a
   * container; same as inflate(inflater, null, false).
   */
  @NonNull
  public static ItemViewOrderProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater read the root's layout attributes against that parent's
   * layout params. When attachToParent is true, parent must not be null, since addView is then
   * called on it.
   */
  @NonNull
  public static ItemViewOrderProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, and bind needs that root to find the ids and to cast.
    View root = inflater.inflate(R.layout.item_view_order_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewOrderProposalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block contains no loop; break missingId leaves it at once, skipping every later
    // lookup and the return. For example, if containerAccept is found but containerAffiliate is
    // not, id still holds R.id.containerAffiliate, and only that id is reported even if later ones
    // are also missing.
    missingId: {
      // Each id is stored before its lookup, so on a break the variable names exactly the view
      // that failed.
      id = R.id.containerAccept;
      // findChildViewById returns an unchecked generic type, so the cast happens on assignment
      // here; a view of another class under this id throws ClassCastException instead of reaching
      // the missing-view report.
      FrameLayout containerAccept = ViewBindings.findChildViewById(rootView, id);
      // Only null counts as missing; visibility is not checked, so a view that is hidden still
      // passes.
      if (containerAccept == null) {
        break missingId;
      }

      id = R.id.containerAffiliate;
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

      id = R.id.containerLink;
      LinearLayout containerLink = ViewBindings.findChildViewById(rootView, id);
      if (containerLink == null) {
        break missingId;
      }

      id = R.id.containerMain;
      LinearLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.containerMotionActionButtons;
      MotionLayout containerMotionActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerMotionActionButtons == null) {
        break missingId;
      }

      id = R.id.containerNote;
      LinearLayout containerNote = ViewBindings.findChildViewById(rootView, id);
      if (containerNote == null) {
        break missingId;
      }

      id = R.id.containerReject;
      FrameLayout containerReject = ViewBindings.findChildViewById(rootView, id);
      if (containerReject == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      LinearLayout containerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (containerTopBar == null) {
        break missingId;
      }

      id = R.id.containerVisitors;
      LinearLayout containerVisitors = ViewBindings.findChildViewById(rootView, id);
      if (containerVisitors == null) {
        break missingId;
      }

      id = R.id.editTextRejectReason;
      EditText editTextRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (editTextRejectReason == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because it is passed on to ItemViewOrderHeaderBinding.bind rather
      // than stored directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the header here means a failure raised inside ItemViewOrderHeaderBinding.bind
      // stops this method before imageViewAvatar and the later ids are tried; the header's inner
      // views are checked there, not in this block.
      ItemViewOrderHeaderBinding binding_header = ItemViewOrderHeaderBinding.bind(header);

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.textViewAcceptOrder;
      TextView textViewAcceptOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcceptOrder == null) {
        break missingId;
      }

      id = R.id.textViewAffiliateLabel;
      TextView textViewAffiliateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAffiliateLabel == null) {
        break missingId;
      }

      id = R.id.textViewAffiliateValue;
      TextView textViewAffiliateValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewAffiliateValue == null) {
        break missingId;
      }

      id = R.id.textViewDateLabel;
      TextView textViewDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateLabel == null) {
        break missingId;
      }

      id = R.id.textViewDateValue;
      TextView textViewDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateValue == null) {
        break missingId;
      }

      id = R.id.textViewEarlyStartLabel;
      TextView textViewEarlyStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarlyStartLabel == null) {
        break missingId;
      }

      id = R.id.textViewEarlyStartValue;
      TextView textViewEarlyStartValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarlyStartValue == null) {
        break missingId;
      }

      id = R.id.textViewFiltersLabel;
      TextView textViewFiltersLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFiltersLabel == null) {
        break missingId;
      }

      id = R.id.textViewFiltersValue;
      TextView textViewFiltersValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewFiltersValue == null) {
        break missingId;
      }

      id = R.id.textViewHintLabel;
      TextView textViewHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewHintLabel == null) {
        break missingId;
      }

      id = R.id.textViewHintValue;
      TextView textViewHintValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewHintValue == null) {
        break missingId;
      }

      id = R.id.textViewLinkLabel;
      TextView textViewLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkLabel == null) {
        break missingId;
      }

      id = R.id.textViewLinkValue;
      TextView textViewLinkValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkValue == null) {
        break missingId;
      }

      id = R.id.textViewNoteLabel;
      TextView textViewNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoteLabel == null) {
        break missingId;
      }

      id = R.id.textViewNoteValue;
      TextView textViewNoteValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoteValue == null) {
        break missingId;
      }

      id = R.id.textViewOrderExpires;
      TextView textViewOrderExpires = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderExpires == null) {
        break missingId;
      }

      id = R.id.textViewOrderPrice;
      TextView textViewOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderPrice == null) {
        break missingId;
      }

      id = R.id.textViewRejectOrder;
      TextView textViewRejectOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewRejectOrder == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      id = R.id.textViewVisitorsLabel;
      TextView textViewVisitorsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisitorsLabel == null) {
        break missingId;
      }

      // Last lookup; passing this check means every id in the list was found.
      id = R.id.textViewVisitorsValue;
      TextView textViewVisitorsValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisitorsValue == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this call, after all lookups, so a root of
      // another class passes every lookup and then throws ClassCastException here.
      return new ItemViewOrderProposalBinding((LinearLayout) rootView, containerAccept,
          containerAffiliate, containerDate, containerEarlyStart, containerFilters, containerHint,
          containerLink, containerMain, containerMotionActionButtons, containerNote, containerReject,
          containerTopBar, containerVisitors, editTextRejectReason, binding_header, imageViewAvatar,
          textViewAcceptOrder, textViewAffiliateLabel, textViewAffiliateValue, textViewDateLabel,
          textViewDateValue, textViewEarlyStartLabel, textViewEarlyStartValue, textViewFiltersLabel,
          textViewFiltersValue, textViewHintLabel, textViewHintValue, textViewLinkLabel,
          textViewLinkValue, textViewNoteLabel, textViewNoteValue, textViewOrderExpires,
          textViewOrderPrice, textViewRejectOrder, textViewUsername, textViewVisitorsLabel,
          textViewVisitorsValue);
    }
    // Reached only through a break. getResourceName turns the int id into its full name, such as
    // com.ixnotor.udimiapp:id/header, so the message names the view. If rootView's resources don't
    // hold the id, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the name, e.g. "Missing required view with ID:
    // com.ixnotor.udimiapp:id/containerMain"; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
