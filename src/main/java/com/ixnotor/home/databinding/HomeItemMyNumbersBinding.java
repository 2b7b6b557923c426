/*
 * Wraps the home_item_my_numbers layout in a holder with typed references to twenty-six required
 * children of a ConstraintLayout root: twenty-five TextViews and one Barrier. Twelve value views
 * each have their own label view, for example myOrders and labelMyOrders, and title is the only
 * text view without a label partner. inflate creates the view tree and passes its root to bind.
 * bind resolves the children in alphabetical order of their id names and builds the holder, or
 * throws for the first id it cannot find. All fields are final, so the holder stays tied to one
 * view tree.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.home.R;

public final class HomeItemMyNumbersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each value field, such as avgDelivered, has a label field, such as labelAvgDelivered. They are
   * separate views, so setting text on one never changes the other.
   */
  @NonNull
  public final TextView avgDelivered;

  @NonNull
  public final TextView avgFilteredClicks;

  @NonNull
  public final TextView avgOrderAccept;

  @NonNull
  public final TextView awards;

  /**
   * The Barrier is a ConstraintLayout helper that positions views from the views it references. It
   * has no text, but it is still required, and bind fails if it is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView forumLikes;

  @NonNull
  public final TextView forumPosts;

  @NonNull
  public final TextView gotSalesRatio;

  @NonNull
  public final TextView hof;

  @NonNull
  public final TextView labelAvgDelivered;

  @NonNull
  public final TextView labelAvgFilteredClicks;

  @NonNull
  public final TextView labelAvgOrderAccept;

  @NonNull
  public final TextView labelAwards;

  @NonNull
  public final TextView labelForumLikes;

  @NonNull
  public final TextView labelForumPosts;

  @NonNull
  public final TextView labelGotSalesRatio;

  @NonNull
  public final TextView labelHof;

  @NonNull
  public final TextView labelMyEarnings;

  @NonNull
  public final TextView labelMyOrders;

  @NonNull
  public final TextView labelPrime;

  @NonNull
  public final TextView labelRepeatCustomers;

  @NonNull
  public final TextView myEarnings;

  @NonNull
  public final TextView myOrders;

  @NonNull
  public final TextView prime;

  @NonNull
  public final TextView repeatCustomers;

  /**
   * title is the only TextView here without a matching label field.
   */
  @NonNull
  public final TextView title;

  /**
   * Twenty-five of these arguments are TextViews and are matched only by position. Reordering them
   * here or in the call in bind would still compile but wire, for example, a label view into a
   * value field. The order must match the call in bind exactly, and the call follows alphabetical
   * order, not value-label pairs.
   */
  private HomeItemMyNumbersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avgDelivered, @NonNull TextView avgFilteredClicks,
      @NonNull TextView avgOrderAccept, @NonNull TextView awards, @NonNull Barrier barrier,
      @NonNull TextView forumLikes, @NonNull TextView forumPosts, @NonNull TextView gotSalesRatio,
      @NonNull TextView hof, @NonNull TextView labelAvgDelivered,
      @NonNull TextView labelAvgFilteredClicks, @NonNull TextView labelAvgOrderAccept,
      @NonNull TextView labelAwards, @NonNull TextView labelForumLikes,
      @NonNull TextView labelForumPosts, @NonNull TextView labelGotSalesRatio,
      @NonNull TextView labelHof, @NonNull TextView labelMyEarnings,
      @NonNull TextView labelMyOrders, @NonNull TextView labelPrime,
      @NonNull TextView labelRepeatCustomers, @NonNull TextView myEarnings,
      @NonNull TextView myOrders, @NonNull TextView prime, @NonNull TextView repeatCustomers,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avgDelivered = avgDelivered;
    this.avgFilteredClicks = avgFilteredClicks;
    this.avgOrderAccept = avgOrderAccept;
    this.awards = awards;
    this.barrier = barrier;
    this.forumLikes = forumLikes;
    this.forumPosts = forumPosts;
    this.gotSalesRatio = gotSalesRatio;
    this.hof = hof;
    this.labelAvgDelivered = labelAvgDelivered;
    this.labelAvgFilteredClicks = labelAvgFilteredClicks;
    this.labelAvgOrderAccept = labelAvgOrderAccept;
    this.labelAwards = labelAwards;
    this.labelForumLikes = labelForumLikes;
    this.labelForumPosts = labelForumPosts;
    this.labelGotSalesRatio = labelGotSalesRatio;
    this.labelHof = labelHof;
    this.labelMyEarnings = labelMyEarnings;
    this.labelMyOrders = labelMyOrders;
    this.labelPrime = labelPrime;
    this.labelRepeatCustomers = labelRepeatCustomers;
    this.myEarnings = myEarnings;
    this.myOrders = myOrders;
    this.prime = prime;
    this.repeatCustomers = repeatCustomers;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMyNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMyNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that it returns the layout root, which bind expects.
    // Attaching, if requested, happens on the next step.
    View root = inflater.inflate(R.layout.home_item_my_numbers, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMyNumbersBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so on any break it names the lookup that failed. Only the
    // first missing view is reported, so a layout with several absent ids fails once for each id
    // as each one is fixed.
    missingId: {
      id = R.id.avgDelivered;
      TextView avgDelivered = ViewBindings.findChildViewById(rootView, id);
      if (avgDelivered == null) {
        break missingId;
      }

      id = R.id.avgFilteredClicks;
      TextView avgFilteredClicks = ViewBindings.findChildViewById(rootView, id);
      if (avgFilteredClicks == null) {
        break missingId;
      }

      id = R.id.avgOrderAccept;
      TextView avgOrderAccept = ViewBindings.findChildViewById(rootView, id);
      if (avgOrderAccept == null) {
        break missingId;
      }

      id = R.id.awards;
      TextView awards = ViewBindings.findChildViewById(rootView, id);
      if (awards == null) {
        break missingId;
      }

      // The Barrier is found by the same lookup as the text views; findChildViewById only needs
      // the view to exist with this id and be of the expected type.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.forumLikes;
      TextView forumLikes = ViewBindings.findChildViewById(rootView, id);
      if (forumLikes == null) {
        break missingId;
      }

      id = R.id.forumPosts;
      TextView forumPosts = ViewBindings.findChildViewById(rootView, id);
      if (forumPosts == null) {
        break missingId;
      }

      id = R.id.gotSalesRatio;
      TextView gotSalesRatio = ViewBindings.findChildViewById(rootView, id);
      if (gotSalesRatio == null) {
        break missingId;
      }

      id = R.id.hof;
      TextView hof = ViewBindings.findChildViewById(rootView, id);
      if (hof == null) {
        break missingId;
      }

      // The label lookups start here, after the first nine ids in alphabetical order (avgDelivered
      // through hof). A missing label therefore means every value view from that group was already
      // found.
      id = R.id.labelAvgDelivered;
      TextView labelAvgDelivered = ViewBindings.findChildViewById(rootView, id);
      if (labelAvgDelivered == null) {
        break missingId;
      }

      id = R.id.labelAvgFilteredClicks;
      TextView labelAvgFilteredClicks = ViewBindings.findChildViewById(rootView, id);
      if (labelAvgFilteredClicks == null) {
        break missingId;
      }

      id = R.id.labelAvgOrderAccept;
      TextView labelAvgOrderAccept = ViewBindings.findChildViewById(rootView, id);
      if (labelAvgOrderAccept == null) {
        break missingId;
      }

      id = R.id.labelAwards;
      TextView labelAwards = ViewBindings.findChildViewById(rootView, id);
      if (labelAwards == null) {
        break missingId;
      }

      id = R.id.labelForumLikes;
      TextView labelForumLikes = ViewBindings.findChildViewById(rootView, id);
      if (labelForumLikes == null) {
        break missingId;
      }

      id = R.id.labelForumPosts;
      TextView labelForumPosts = ViewBindings.findChildViewById(rootView, id);
      if (labelForumPosts == null) {
        break missingId;
      }

      id = R.id.labelGotSalesRatio;
      TextView labelGotSalesRatio = ViewBindings.findChildViewById(rootView, id);
      if (labelGotSalesRatio == null) {
        break missingId;
      }

      id = R.id.labelHof;
      TextView labelHof = ViewBindings.findChildViewById(rootView, id);
      if (labelHof == null) {
        break missingId;
      }

      id = R.id.labelMyEarnings;
      TextView labelMyEarnings = ViewBindings.findChildViewById(rootView, id);
      if (labelMyEarnings == null) {
        break missingId;
      }

      id = R.id.labelMyOrders;
      TextView labelMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (labelMyOrders == null) {
        break missingId;
      }

      id = R.id.labelPrime;
      TextView labelPrime = ViewBindings.findChildViewById(rootView, id);
      if (labelPrime == null) {
        break missingId;
      }

      id = R.id.labelRepeatCustomers;
      TextView labelRepeatCustomers = ViewBindings.findChildViewById(rootView, id);
      if (labelRepeatCustomers == null) {
        break missingId;
      }

      // The last five lookups (myEarnings, myOrders, prime, repeatCustomers, title) come after all
      // twelve labels, because they are sorted by id name.
      id = R.id.myEarnings;
      TextView myEarnings = ViewBindings.findChildViewById(rootView, id);
      if (myEarnings == null) {
        break missingId;
      }

      id = R.id.myOrders;
      TextView myOrders = ViewBindings.findChildViewById(rootView, id);
      if (myOrders == null) {
        break missingId;
      }

      id = R.id.prime;
      TextView prime = ViewBindings.findChildViewById(rootView, id);
      if (prime == null) {
        break missingId;
      }

      id = R.id.repeatCustomers;
      TextView repeatCustomers = ViewBindings.findChildViewById(rootView, id);
      if (repeatCustomers == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all twenty-six lookups succeeded. The cast requires the
      // layout root to be a ConstraintLayout; any other root throws ClassCastException.
      return new HomeItemMyNumbersBinding((ConstraintLayout) rootView, avgDelivered,
          avgFilteredClicks, avgOrderAccept, awards, barrier, forumLikes, forumPosts,
          gotSalesRatio, hof, labelAvgDelivered, labelAvgFilteredClicks, labelAvgOrderAccept,
          labelAwards, labelForumLikes, labelForumPosts, labelGotSalesRatio, labelHof,
          labelMyEarnings, labelMyOrders, labelPrime, labelRepeatCustomers, myEarnings, myOrders,
          prime, repeatCustomers, title);
    }
    // Example: if labelPrime is missing, the nineteen lookups before it succeeded, id equals
    // R.id.labelPrime, and the six after it (labelRepeatCustomers through title) are never
    // checked. The message carries the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
