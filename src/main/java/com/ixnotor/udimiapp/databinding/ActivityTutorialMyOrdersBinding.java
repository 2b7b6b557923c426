/*
 * Holds typed references to every required view of the activity_tutorial_my_orders layout,
 * including two included sub-layouts that are wrapped in their own binding classes. inflate builds
 * the tree and hands its root to bind. bind looks up each child by id in a fixed order and stops
 * at the first one that is absent; otherwise it builds an instance whose fields are all final. A
 * missing id is turned into its resource name and reported in a NullPointerException, and getRoot
 * returns the root for the activity to show.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.orderprogressbar.OrderProgressBar;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

/**
 * Mixes plain view references with nested bindings, so views inside the two tutorial messages are
 * reached through tutorialMessage1 and tutorialMessage2 rather than through fields of this class.
 */
public final class ActivityTutorialMyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerClicks;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final HorizontalScrollView containerFilter;

  @NonNull
  public final LinearLayout containerOrder;

  @NonNull
  public final LinearLayout containerOrders;

  @NonNull
  public final LinearLayout containerTopBar;

  @NonNull
  public final LinearLayout containerTopBarOrder;

  @NonNull
  public final FrameLayout containerTutorialMessage1;

  @NonNull
  public final FrameLayout containerTutorialMessage2;

  /**
   * Typed as RoundedImageView, so the layout must declare that class, or a subclass, under
   * imageViewAvatar.
   */
  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final AppCompatImageView imageViewDrawer;

  /**
   * A separate id from imageViewDrawer, so the two fields refer to different views even though
   * they share a type; the same holds for each name ending in 1 below.
   */
  @NonNull
  public final AppCompatImageView imageViewDrawer1;

  @NonNull
  public final FrameLayout overlayedContent;

  /**
   * Typed as the custom OrderProgressBar, so the layout must declare that class under
   * progressBarDelivering.
   */
  @NonNull
  public final OrderProgressBar progressBarDelivering;

  @NonNull
  public final TextView textViewAgendaLine1;

  @NonNull
  public final TextView textViewAll;

  @NonNull
  public final TextView textViewAll1;

  @NonNull
  public final TextView textViewBought;

  @NonNull
  public final TextView textViewBought1;

  @NonNull
  public final TextView textViewClickCnt;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewOrderDate;

  @NonNull
  public final TextView textViewServices;

  @NonNull
  public final TextView textViewServices1;

  @NonNull
  public final TextView textViewSold;

  @NonNull
  public final TextView textViewSold1;

  @NonNull
  public final TextView textViewTopNavTitle;

  @NonNull
  public final TextView textViewUsername;

  /**
   * Stores the nested binding, not the view; the view found under tutorialMessage1 is this
   * binding's getRoot.
   */
  @NonNull
  public final TutorialViewOrderWaitAcceptionBinding tutorialMessage1;

  /**
   * Built the same way as tutorialMessage1, but wrapped with TutorialViewOrderInProgressBinding.
   */
  @NonNull
  public final TutorialViewOrderInProgressBinding tutorialMessage2;

  /**
   * Private and called only from bind, after every view argument and both nested bindings have
   * been found non-null.
   */
  private ActivityTutorialMyOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerClicks, @NonNull ConstraintLayout containerContent,
      @NonNull HorizontalScrollView containerFilter, @NonNull LinearLayout containerOrder,
      @NonNull LinearLayout containerOrders, @NonNull LinearLayout containerTopBar,
      @NonNull LinearLayout containerTopBarOrder, @NonNull FrameLayout containerTutorialMessage1,
      @NonNull FrameLayout containerTutorialMessage2, @NonNull RoundedImageView imageViewAvatar,
      @NonNull AppCompatImageView imageViewDrawer, @NonNull AppCompatImageView imageViewDrawer1,
      @NonNull FrameLayout overlayedContent, @NonNull OrderProgressBar progressBarDelivering,
      @NonNull TextView textViewAgendaLine1, @NonNull TextView textViewAll,
      @NonNull TextView textViewAll1, @NonNull TextView textViewBought,
      @NonNull TextView textViewBought1, @NonNull TextView textViewClickCnt,
      @NonNull TextView textViewHeader, @NonNull TextView textViewOrderDate,
      @NonNull TextView textViewServices, @NonNull TextView textViewServices1,
      @NonNull TextView textViewSold, @NonNull TextView textViewSold1,
      @NonNull TextView textViewTopNavTitle, @NonNull TextView textViewUsername,
      @NonNull TutorialViewOrderWaitAcceptionBinding tutorialMessage1,
      @NonNull TutorialViewOrderInProgressBinding tutorialMessage2) {
    this.rootView = rootView;
    this.containerClicks = containerClicks;
    this.containerContent = containerContent;
    this.containerFilter = containerFilter;
    this.containerOrder = containerOrder;
    this.containerOrders = containerOrders;
    this.containerTopBar = containerTopBar;
    this.containerTopBarOrder = containerTopBarOrder;
    this.containerTutorialMessage1 = containerTutorialMessage1;
    this.containerTutorialMessage2 = containerTutorialMessage2;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewDrawer = imageViewDrawer;
    this.imageViewDrawer1 = imageViewDrawer1;
    this.overlayedContent = overlayedContent;
    this.progressBarDelivering = progressBarDelivering;
    this.textViewAgendaLine1 = textViewAgendaLine1;
    this.textViewAll = textViewAll;
    this.textViewAll1 = textViewAll1;
    this.textViewBought = textViewBought;
    this.textViewBought1 = textViewBought1;
    this.textViewClickCnt = textViewClickCnt;
    this.textViewHeader = textViewHeader;
    this.textViewOrderDate = textViewOrderDate;
    this.textViewServices = textViewServices;
    this.textViewServices1 = textViewServices1;
    this.textViewSold = textViewSold;
    this.textViewSold1 = textViewSold1;
    this.textViewTopNavTitle = textViewTopNavTitle;
    this.textViewUsername = textViewUsername;
    this.tutorialMessage1 = tutorialMessage1;
    this.tutorialMessage2 = tutorialMessage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout because bind casts
    // it.
    return rootView;
  }

  @NonNull
  public static ActivityTutorialMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; the view is added by hand
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tutorial_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, then breaks out of the labeled block on null, so only the first
   * absent view in this order is reported. For example, if both containerClicks and
   * textViewUsername are missing, the message names containerClicks alone.
   */
  @NonNull
  public static ActivityTutorialMyOrdersBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after the block it is the id that failed.
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth under the root.
      id = R.id.containerClicks;
      LinearLayout containerClicks = rootView.findViewById(id);
      if (containerClicks == null) {
        break missingId;
      }

      id = R.id.containerContent;
      // The declared type decides the expected class; a view of another class under this id fails
      // with ClassCastException at this assignment instead of taking the missing-view path.
      ConstraintLayout containerContent = rootView.findViewById(id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerFilter;
      // Must be a HorizontalScrollView in the layout, for the same reason as the typed lookups
      // above.
      HorizontalScrollView containerFilter = rootView.findViewById(id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.containerOrder;
      LinearLayout containerOrder = rootView.findViewById(id);
      if (containerOrder == null) {
        break missingId;
      }

      id = R.id.containerOrders;
      LinearLayout containerOrders = rootView.findViewById(id);
      if (containerOrders == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      LinearLayout containerTopBar = rootView.findViewById(id);
      if (containerTopBar == null) {
        break missingId;
      }

      id = R.id.containerTopBarOrder;
      LinearLayout containerTopBarOrder = rootView.findViewById(id);
      if (containerTopBarOrder == null) {
        break missingId;
      }

      id = R.id.containerTutorialMessage1;
      FrameLayout containerTutorialMessage1 = rootView.findViewById(id);
      if (containerTutorialMessage1 == null) {
        break missingId;
      }

      id = R.id.containerTutorialMessage2;
      FrameLayout containerTutorialMessage2 = rootView.findViewById(id);
      if (containerTutorialMessage2 == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = rootView.findViewById(id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewDrawer;
      AppCompatImageView imageViewDrawer = rootView.findViewById(id);
      if (imageViewDrawer == null) {
        break missingId;
      }

      id = R.id.imageViewDrawer1;
      AppCompatImageView imageViewDrawer1 = rootView.findViewById(id);
      if (imageViewDrawer1 == null) {
        break missingId;
      }

      id = R.id.overlayedContent;
      FrameLayout overlayedContent = rootView.findViewById(id);
      if (overlayedContent == null) {
        break missingId;
      }

      id = R.id.progressBarDelivering;
      OrderProgressBar progressBarDelivering = rootView.findViewById(id);
      if (progressBarDelivering == null) {
        break missingId;
      }

      id = R.id.textViewAgendaLine1;
      TextView textViewAgendaLine1 = rootView.findViewById(id);
      if (textViewAgendaLine1 == null) {
        break missingId;
      }

      id = R.id.textViewAll;
      TextView textViewAll = rootView.findViewById(id);
      if (textViewAll == null) {
        break missingId;
      }

      id = R.id.textViewAll1;
      TextView textViewAll1 = rootView.findViewById(id);
      if (textViewAll1 == null) {
        break missingId;
      }

      id = R.id.textViewBought;
      TextView textViewBought = rootView.findViewById(id);
      if (textViewBought == null) {
        break missingId;
      }

      id = R.id.textViewBought1;
      TextView textViewBought1 = rootView.findViewById(id);
      if (textViewBought1 == null) {
        break missingId;
      }

      id = R.id.textViewClickCnt;
      TextView textViewClickCnt = rootView.findViewById(id);
      if (textViewClickCnt == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = rootView.findViewById(id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewOrderDate;
      TextView textViewOrderDate = rootView.findViewById(id);
      if (textViewOrderDate == null) {
        break missingId;
      }

      id = R.id.textViewServices;
      TextView textViewServices = rootView.findViewById(id);
      if (textViewServices == null) {
        break missingId;
      }

      id = R.id.textViewServices1;
      TextView textViewServices1 = rootView.findViewById(id);
      if (textViewServices1 == null) {
        break missingId;
      }

      id = R.id.textViewSold;
      TextView textViewSold = rootView.findViewById(id);
      if (textViewSold == null) {
        break missingId;
      }

      id = R.id.textViewSold1;
      TextView textViewSold1 = rootView.findViewById(id);
      if (textViewSold1 == null) {
        break missingId;
      }

      id = R.id.textViewTopNavTitle;
      TextView textViewTopNavTitle = rootView.findViewById(id);
      if (textViewTopNavTitle == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = rootView.findViewById(id);
      if (textViewUsername == null) {
        break missingId;
      }

      id = R.id.tutorialMessage1;
      // Fetched as a plain View because only the root of the included layout is needed here; its
      // own children are resolved by the nested binding.
      View tutorialMessage1 = rootView.findViewById(id);
      if (tutorialMessage1 == null) {
        break missingId;
      }
      // Runs before tutorialMessage2 is looked up, so if tutorialMessage2 is then missing, this
      // binding has already been built but is dropped when the exception is thrown.
      TutorialViewOrderWaitAcceptionBinding binding_tutorialMessage1 = TutorialViewOrderWaitAcceptionBinding.bind(tutorialMessage1);

      id = R.id.tutorialMessage2;
      // The last required lookup; once it succeeds, every field of the new instance is known to be
      // non-null.
      View tutorialMessage2 = rootView.findViewById(id);
      if (tutorialMessage2 == null) {
        break missingId;
      }
      TutorialViewOrderInProgressBinding binding_tutorialMessage2 = TutorialViewOrderInProgressBinding.bind(tutorialMessage2);

      // The layout's root must be a ConstraintLayout, or the cast throws ClassCastException after
      // all lookups have already succeeded.
      return new ActivityTutorialMyOrdersBinding((ConstraintLayout) rootView, containerClicks,
          containerContent, containerFilter, containerOrder, containerOrders, containerTopBar,
          containerTopBarOrder, containerTutorialMessage1, containerTutorialMessage2,
          imageViewAvatar, imageViewDrawer, imageViewDrawer1, overlayedContent,
          progressBarDelivering, textViewAgendaLine1, textViewAll, textViewAll1, textViewBought,
          textViewBought1, textViewClickCnt, textViewHeader, textViewOrderDate, textViewServices,
          textViewServices1, textViewSold, textViewSold1, textViewTopNavTitle, textViewUsername,
          binding_tutorialMessage1, binding_tutorialMessage2);
    }
    // getResourceName expands the failing int id into its full resource name, for example one
    // ending in id/containerFilter, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
