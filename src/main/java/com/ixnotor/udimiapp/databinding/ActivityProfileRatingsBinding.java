/*
 * Connects the views of the activity_profile_ratings layout to typed, final fields, so callers
 * reach them without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required id under the root in a fixed sequence. It hands the views to
 * the private constructor only when all of them are found, and the first absent one aborts with a
 * NullPointerException naming that id. The resulting object is immutable, and getRoot returns the
 * top RelativeLayout.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.CollapsibleToolbar;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds one reference per view that bind requires. Instances come only from bind because the
 * constructor is private, so every field is set once and never reassigned.
 */
public final class ActivityProfileRatingsBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, kept private and exposed through getRoot. bind fills it by
   * casting the root it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutProfile;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final Button buttonTry;

  @NonNull
  public final FrameLayout containerAvatar;

  @NonNull
  public final CoordinatorLayout containerData;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final LinearLayout containerSubFooter1;

  @NonNull
  public final LinearLayout containerSubFooter2;

  /**
   * Typed as the project's CollapsibleToolbar, so this field's type and the class used for this id
   * in the layout must change together.
   */
  @NonNull
  public final CollapsibleToolbar containerUserData;

  @NonNull
  public final LinearLayout containerUserFooter;

  /**
   * The four numbered stat containers share the suffixes 1 to 4 with imageViewUserStatN and
   * textViewUserStatN. This class fills each one from its own id and keeps no link between them,
   * so the numbering is the only tie between the three sets.
   */
  @NonNull
  public final LinearLayout containerUserStat1;

  @NonNull
  public final LinearLayout containerUserStat2;

  @NonNull
  public final LinearLayout containerUserStat3;

  @NonNull
  public final LinearLayout containerUserStat4;

  @NonNull
  public final LinearLayout containerUsername;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCloseOptionIcon;

  @NonNull
  public final AppCompatImageView imageViewUserOptions;

  @NonNull
  public final AppCompatImageView imageViewUserStat1;

  @NonNull
  public final AppCompatImageView imageViewUserStat2;

  @NonNull
  public final AppCompatImageView imageViewUserStat3;

  @NonNull
  public final AppCompatImageView imageViewUserStat4;

  @NonNull
  public final AppCompatImageView imageViewVerified;

  /**
   * This class sets no adapter or layout manager on the list. It only hands over the reference
   * found under its id.
   */
  @NonNull
  public final RecyclerView listRatings;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewErrorSubtitle;

  @NonNull
  public final TextView textViewOnlineStatus;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final TextView textViewUserStat1;

  @NonNull
  public final TextView textViewUserStat2;

  @NonNull
  public final TextView textViewUserStat3;

  @NonNull
  public final TextView textViewUserStat4;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Declared as a plain View, so whatever widget type the layout uses for this id satisfies the
   * lookup; only its absence fails it.
   */
  @NonNull
  public final View toolbarPlaceholder;

  /**
   * Only bind calls this, and only after confirming every view exists. That is what makes the
   * NonNull markings on the fields hold.
   */
  private ActivityProfileRatingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayoutProfile, @NonNull AppCompatImageView background,
      @NonNull Button buttonTry, @NonNull FrameLayout containerAvatar,
      @NonNull CoordinatorLayout containerData, @NonNull FrameLayout containerFragment,
      @NonNull LinearLayout containerSubFooter1, @NonNull LinearLayout containerSubFooter2,
      @NonNull CollapsibleToolbar containerUserData, @NonNull LinearLayout containerUserFooter,
      @NonNull LinearLayout containerUserStat1, @NonNull LinearLayout containerUserStat2,
      @NonNull LinearLayout containerUserStat3, @NonNull LinearLayout containerUserStat4,
      @NonNull LinearLayout containerUsername, @NonNull LinearLayout errorContainer,
      @NonNull RoundedImageView imageViewAvatar, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCloseOptionIcon,
      @NonNull AppCompatImageView imageViewUserOptions,
      @NonNull AppCompatImageView imageViewUserStat1,
      @NonNull AppCompatImageView imageViewUserStat2,
      @NonNull AppCompatImageView imageViewUserStat3,
      @NonNull AppCompatImageView imageViewUserStat4,
      @NonNull AppCompatImageView imageViewVerified, @NonNull RecyclerView listRatings,
      @NonNull MaterialProgressBar progressBar, @NonNull TextView textViewError,
      @NonNull TextView textViewErrorSubtitle, @NonNull TextView textViewOnlineStatus,
      @NonNull TextView textViewToolbarTitle, @NonNull TextView textViewUserStat1,
      @NonNull TextView textViewUserStat2, @NonNull TextView textViewUserStat3,
      @NonNull TextView textViewUserStat4, @NonNull RelativeLayout toolbar,
      @NonNull View toolbarPlaceholder) {
    // Assignments follow parameter order. Many parameters share a type, so swapping two arguments
    // in bind would still compile but wire the wrong views; keep the argument list in bind aligned
    // with this signature.
    this.rootView = rootView;
    this.appBarLayoutProfile = appBarLayoutProfile;
    this.background = background;
    this.buttonTry = buttonTry;
    this.containerAvatar = containerAvatar;
    this.containerData = containerData;
    this.containerFragment = containerFragment;
    this.containerSubFooter1 = containerSubFooter1;
    this.containerSubFooter2 = containerSubFooter2;
    this.containerUserData = containerUserData;
    this.containerUserFooter = containerUserFooter;
    this.containerUserStat1 = containerUserStat1;
    this.containerUserStat2 = containerUserStat2;
    this.containerUserStat3 = containerUserStat3;
    this.containerUserStat4 = containerUserStat4;
    this.containerUsername = containerUsername;
    this.errorContainer = errorContainer;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.imageViewUserOptions = imageViewUserOptions;
    this.imageViewUserStat1 = imageViewUserStat1;
    this.imageViewUserStat2 = imageViewUserStat2;
    this.imageViewUserStat3 = imageViewUserStat3;
    this.imageViewUserStat4 = imageViewUserStat4;
    this.imageViewVerified = imageViewVerified;
    this.listRatings = listRatings;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
    this.textViewErrorSubtitle = textViewErrorSubtitle;
    this.textViewOnlineStatus = textViewOnlineStatus;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.textViewUserStat1 = textViewUserStat1;
    this.textViewUserStat2 = textViewUserStat2;
    this.textViewUserStat3 = textViewUserStat3;
    this.textViewUserStat4 = textViewUserStat4;
    this.toolbar = toolbar;
    this.toolbarPlaceholder = toolbarPlaceholder;
  }

  /**
   * Returns the same RelativeLayout that bind received, ready to be used as an activity's content
   * or added to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not resolve the root's layout attributes
   * against any container.
   */
  @NonNull
  public static ActivityProfileRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply a parent whose LayoutParams apply to the inflated root. When
   * attachToParent is true, the parent must be non-null, since it receives the root through
   * addView.
   */
  @NonNull
  public static ActivityProfileRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater returns the layout's own root rather than the parent. bind
    // needs that root because it casts it to RelativeLayout; attaching is done by hand below
    // instead.
    View root = inflater.inflate(R.layout.activity_profile_ratings, parent, false);
    if (attachToParent) {
      // Adds the fully inflated root as the parent's last child, giving the same tree that
      // attaching during inflation would give.
      parent.addView(root);
    }
    // A missing id therefore reaches callers of inflate as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout whose tree contains all thirty-seven listed
   * ids. A missing id ends in a NullPointerException, while a view of the wrong type ends in a
   * ClassCastException.
   */
  @NonNull
  public static ActivityProfileRatingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed check exits this labeled block to the shared error path below. Reaching the
    // return inside the block means all lookups succeeded.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if buttonTry is absent, the first two lookups pass and id leaves the block
      // equal to R.id.buttonTry.
      id = R.id.appBarLayoutProfile;
      AppBarLayout appBarLayoutProfile = rootView.findViewById(id);
      if (appBarLayoutProfile == null) {
        break missingId;
      }

      id = R.id.background;
      AppCompatImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonTry;
      Button buttonTry = rootView.findViewById(id);
      if (buttonTry == null) {
        break missingId;
      }

      id = R.id.containerAvatar;
      FrameLayout containerAvatar = rootView.findViewById(id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.containerData;
      CoordinatorLayout containerData = rootView.findViewById(id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerFragment;
      FrameLayout containerFragment = rootView.findViewById(id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.containerSubFooter1;
      LinearLayout containerSubFooter1 = rootView.findViewById(id);
      if (containerSubFooter1 == null) {
        break missingId;
      }

      id = R.id.containerSubFooter2;
      LinearLayout containerSubFooter2 = rootView.findViewById(id);
      if (containerSubFooter2 == null) {
        break missingId;
      }

      id = R.id.containerUserData;
      // findViewById is generic, so the cast to the declared type happens at this assignment. A
      // view of another type under this id throws a ClassCastException here, not a
      // NullPointerException.
      CollapsibleToolbar containerUserData = rootView.findViewById(id);
      if (containerUserData == null) {
        break missingId;
      }

      id = R.id.containerUserFooter;
      LinearLayout containerUserFooter = rootView.findViewById(id);
      if (containerUserFooter == null) {
        break missingId;
      }

      id = R.id.containerUserStat1;
      LinearLayout containerUserStat1 = rootView.findViewById(id);
      if (containerUserStat1 == null) {
        break missingId;
      }

      id = R.id.containerUserStat2;
      LinearLayout containerUserStat2 = rootView.findViewById(id);
      if (containerUserStat2 == null) {
        break missingId;
      }

      id = R.id.containerUserStat3;
      LinearLayout containerUserStat3 = rootView.findViewById(id);
      if (containerUserStat3 == null) {
        break missingId;
      }

      id = R.id.containerUserStat4;
      LinearLayout containerUserStat4 = rootView.findViewById(id);
      if (containerUserStat4 == null) {
        break missingId;
      }

      id = R.id.containerUsername;
      LinearLayout containerUsername = rootView.findViewById(id);
      if (containerUsername == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = rootView.findViewById(id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = rootView.findViewById(id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.imageViewCloseOptionIcon;
      AppCompatImageView imageViewCloseOptionIcon = rootView.findViewById(id);
      if (imageViewCloseOptionIcon == null) {
        break missingId;
      }

      id = R.id.imageViewUserOptions;
      AppCompatImageView imageViewUserOptions = rootView.findViewById(id);
      if (imageViewUserOptions == null) {
        break missingId;
      }

      id = R.id.imageViewUserStat1;
      AppCompatImageView imageViewUserStat1 = rootView.findViewById(id);
      if (imageViewUserStat1 == null) {
        break missingId;
      }

      id = R.id.imageViewUserStat2;
      AppCompatImageView imageViewUserStat2 = rootView.findViewById(id);
      if (imageViewUserStat2 == null) {
        break missingId;
      }

      id = R.id.imageViewUserStat3;
      AppCompatImageView imageViewUserStat3 = rootView.findViewById(id);
      if (imageViewUserStat3 == null) {
        break missingId;
      }

      id = R.id.imageViewUserStat4;
      AppCompatImageView imageViewUserStat4 = rootView.findViewById(id);
      if (imageViewUserStat4 == null) {
        break missingId;
      }

      id = R.id.imageViewVerified;
      AppCompatImageView imageViewVerified = rootView.findViewById(id);
      if (imageViewVerified == null) {
        break missingId;
      }

      id = R.id.listRatings;
      RecyclerView listRatings = rootView.findViewById(id);
      if (listRatings == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = rootView.findViewById(id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewErrorSubtitle;
      TextView textViewErrorSubtitle = rootView.findViewById(id);
      if (textViewErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewOnlineStatus;
      TextView textViewOnlineStatus = rootView.findViewById(id);
      if (textViewOnlineStatus == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = rootView.findViewById(id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textViewUserStat1;
      TextView textViewUserStat1 = rootView.findViewById(id);
      if (textViewUserStat1 == null) {
        break missingId;
      }

      id = R.id.textViewUserStat2;
      TextView textViewUserStat2 = rootView.findViewById(id);
      if (textViewUserStat2 == null) {
        break missingId;
      }

      id = R.id.textViewUserStat3;
      TextView textViewUserStat3 = rootView.findViewById(id);
      if (textViewUserStat3 == null) {
        break missingId;
      }

      id = R.id.textViewUserStat4;
      TextView textViewUserStat4 = rootView.findViewById(id);
      if (textViewUserStat4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarPlaceholder;
      View toolbarPlaceholder = rootView.findViewById(id);
      if (toolbarPlaceholder == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root of another type therefore fails here with a
      // ClassCastException, and only after all thirty-seven child lookups have already succeeded.
      return new ActivityProfileRatingsBinding((RelativeLayout) rootView, appBarLayoutProfile,
          background, buttonTry, containerAvatar, containerData, containerFragment,
          containerSubFooter1, containerSubFooter2, containerUserData, containerUserFooter,
          containerUserStat1, containerUserStat2, containerUserStat3, containerUserStat4,
          containerUsername, errorContainer, imageViewAvatar, imageViewBackArrow,
          imageViewCloseOptionIcon, imageViewUserOptions, imageViewUserStat1, imageViewUserStat2,
          imageViewUserStat3, imageViewUserStat4, imageViewVerified, listRatings, progressBar,
          textViewError, textViewErrorSubtitle, textViewOnlineStatus, textViewToolbarTitle,
          textViewUserStat1, textViewUserStat2, textViewUserStat3, textViewUserStat4, toolbar,
          toolbarPlaceholder);
    }
    // Reached only through a break. Converts the numeric id into its full resource name, of the
    // form package:type/entry, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate get no compile-time prompt to
    // handle it. It is raised when the layout and this binding disagree about which ids exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
