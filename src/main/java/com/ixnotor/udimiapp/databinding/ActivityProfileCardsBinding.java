/*
 * Gives typed access to every view with an id in the activity_profile_cards layout, so callers
 * reach them without repeated lookups. inflate builds the view tree from that layout resource,
 * attaches it to a parent if asked, and passes the root to bind. bind looks up each id under the
 * root in a fixed order and, once every view is found, hands them to the private constructor. If
 * any lookup returns null, bind throws a NullPointerException naming that resource, so an instance
 * either holds all thirty-seven views or is never created.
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
 * Implements ViewBinding so generic code can get the root through getRoot. Every view field is
 * public and final, set once in the constructor and never reassigned, so a reference read from it
 * stays valid as long as the binding lives.
 */
public final class ActivityProfileCardsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than the plain View the interface declares.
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
   * Typed as the app's own CollapsibleToolbar, so the element with this id in the layout must be
   * that class or a subclass of it for bind to succeed.
   */
  @NonNull
  public final CollapsibleToolbar containerUserData;

  @NonNull
  public final LinearLayout containerUserFooter;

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

  @NonNull
  public final RecyclerView listCards;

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
   * Held as a plain View because bind looks it up without a narrower type, so only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View toolbarPlaceholder;

  private ActivityProfileCardsBinding(@NonNull RelativeLayout rootView,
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
      @NonNull AppCompatImageView imageViewUserStat4, @NonNull AppCompatImageView imageViewVerified,
      @NonNull RecyclerView listCards, @NonNull MaterialProgressBar progressBar,
      @NonNull TextView textViewError, @NonNull TextView textViewErrorSubtitle,
      @NonNull TextView textViewOnlineStatus, @NonNull TextView textViewToolbarTitle,
      @NonNull TextView textViewUserStat1, @NonNull TextView textViewUserStat2,
      @NonNull TextView textViewUserStat3, @NonNull TextView textViewUserStat4,
      @NonNull RelativeLayout toolbar, @NonNull View toolbarPlaceholder) {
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
    this.listCards = listCards;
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
   * Returns the same RelativeLayout that bind received, not a copy, so this is the view to show or
   * add to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout's root is inflated with no parent to resolve its
   * layout_ attributes against and is left detached.
   */
  @NonNull
  public static ActivityProfileCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always asks LayoutInflater not to attach and adds the view itself. With attachToRoot true,
   * LayoutInflater would return the parent instead of the inflated root, and bind would then
   * search the wrong tree. Passing the parent still lets the inflater build layout params for the
   * root from the parent's type.
   */
  @NonNull
  public static ActivityProfileCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_cards, parent, false);
    // attachToParent true with a null parent is not allowed: the null parent reaches addView and
    // fails there. With false, the root is returned unattached and the caller must add it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation and works on any existing tree whose root is a RelativeLayout, such as one
   * already set as content. findViewById searches the root and all its descendants and returns the
   * first match, so a duplicate id elsewhere in the tree can shadow the intended view.
   */
  @NonNull
  public static ActivityProfileCardsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, which the error message below needs.
    int id;
    // Each failed null check breaks out of this block to the throw at its end. The success path
    // never leaves normally, because it returns from inside the block.
    missingId: {
      // The order of lookups decides only which id gets reported. If both buttonTry and listCards
      // were absent, the message would name buttonTry, since it is checked first.
      id = R.id.appBarLayoutProfile;
      // findViewById is generic and casts to the variable's type. A view that has this id but is
      // of an unrelated class fails with ClassCastException rather than the NullPointerException
      // below, so only absence is reported by name.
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
      // This is the only lookup that needs the app's own view class to match. A layout that
      // declared a stock toolbar under this id would fail here.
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

      id = R.id.listCards;
      RecyclerView listCards = rootView.findViewById(id);
      if (listCards == null) {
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
      // Last check. Reaching the return means all thirty-seven lookups found a view.
      View toolbarPlaceholder = rootView.findViewById(id);
      if (toolbarPlaceholder == null) {
        break missingId;
      }

      // The cast needs the root itself to be a RelativeLayout. bind checks only descendant ids, so
      // a root of another type passes every lookup and then fails here with ClassCastException.
      return new ActivityProfileCardsBinding((RelativeLayout) rootView, appBarLayoutProfile,
          background, buttonTry, containerAvatar, containerData, containerFragment,
          containerSubFooter1, containerSubFooter2, containerUserData, containerUserFooter,
          containerUserStat1, containerUserStat2, containerUserStat3, containerUserStat4,
          containerUsername, errorContainer, imageViewAvatar, imageViewBackArrow,
          imageViewCloseOptionIcon, imageViewUserOptions, imageViewUserStat1, imageViewUserStat2,
          imageViewUserStat3, imageViewUserStat4, imageViewVerified, listCards, progressBar,
          textViewError, textViewErrorSubtitle, textViewOnlineStatus, textViewToolbarTitle,
          textViewUserStat1, textViewUserStat2, textViewUserStat3, textViewUserStat4, toolbar,
          toolbarPlaceholder);
    }
    // getResourceName turns the numeric id into the package:type/entry form, for example
    // com.ixnotor.udimiapp:id/listCards. This tells the reader which layout element is missing
    // rather than just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null so that the @NonNull return contract of bind and inflate
    // holds. The exception escapes to whoever called inflate or bind; nothing in this class
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
