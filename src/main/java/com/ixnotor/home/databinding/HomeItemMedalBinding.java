/*
 * Wraps the home_item_medal layout in a holder with typed references to its ConstraintLayout root
 * and thirteen required children: text views, image views, a HexagonMaskView, a Barrier and a
 * plain View. inflate creates the view tree and passes its root to bind. bind looks up the
 * children one at a time in a fixed order and stops at the first one that is missing. Every field
 * is final and non-null, so callers can use any view without a null check once bind returns.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.home.R;
import com.ixnotor.home.my_awards.medal.HexagonMaskView;

public final class HomeItemMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions views according to the views it
   * references. It is required and exposed here the same way as the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView isActive;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView medalCount;

  @NonNull
  public final HexagonMaskView medalIcon;

  @NonNull
  public final ImageView medalStatusIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView stats;

  @NonNull
  public final TextView statusLocked;

  @NonNull
  public final TextView statusUnlocked;

  @NonNull
  public final ImageView ixnotor;

  /**
   * The arguments are positional, and several have the same type: seven TextViews and three
   * ImageViews. Swapping two arguments of the same type would still compile but bind views to the
   * wrong fields, so the argument order here must match the call in bind.
   */
  private HomeItemMedalBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull TextView hint, @NonNull TextView isActive,
      @NonNull ImageView logo, @NonNull TextView medalCount, @NonNull HexagonMaskView medalIcon,
      @NonNull ImageView medalStatusIcon, @NonNull TextView name, @NonNull TextView stats,
      @NonNull TextView statusLocked, @NonNull TextView statusUnlocked, @NonNull ImageView ixnotor) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.hint = hint;
    this.isActive = isActive;
    this.logo = logo;
    this.medalCount = medalCount;
    this.medalIcon = medalIcon;
    this.medalStatusIcon = medalStatusIcon;
    this.name = name;
    this.stats = stats;
    this.statusLocked = statusLocked;
    this.statusUnlocked = statusUnlocked;
    this.ixnotor = ixnotor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be resolved during inflation and only
    // take effect after the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards, so the value passed to bind is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.home_item_medal, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMedalBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The thirteen lookups run in a fixed order, and id is updated before each one, so at any
    // break it names exactly the lookup that failed. When several views are absent, only the first
    // is reported, so fixing that one can expose the next.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.isActive;
      TextView isActive = ViewBindings.findChildViewById(rootView, id);
      if (isActive == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.medalCount;
      TextView medalCount = ViewBindings.findChildViewById(rootView, id);
      if (medalCount == null) {
        break missingId;
      }

      id = R.id.medalIcon;
      HexagonMaskView medalIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.medalStatusIcon;
      ImageView medalStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalStatusIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stats;
      TextView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.statusLocked;
      TextView statusLocked = ViewBindings.findChildViewById(rootView, id);
      if (statusLocked == null) {
        break missingId;
      }

      id = R.id.statusUnlocked;
      TextView statusUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (statusUnlocked == null) {
        break missingId;
      }

      id = R.id.ixnotor;
      ImageView ixnotor = ViewBindings.findChildViewById(rootView, id);
      if (ixnotor == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeeded. The cast requires the
      // layout root to be a ConstraintLayout; any other root throws ClassCastException.
      return new HomeItemMedalBinding((ConstraintLayout) rootView, barrier, divider, hint,
          isActive, logo, medalCount, medalIcon, medalStatusIcon, name, stats, statusLocked,
          statusUnlocked, ixnotor);
    }
    // Example: if statusLocked is missing, the first ten lookups (barrier through stats)
    // succeeded, id equals R.id.statusLocked, and statusUnlocked and ixnotor are never checked.
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not an IllegalStateException, so callers that catch this
    // failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
