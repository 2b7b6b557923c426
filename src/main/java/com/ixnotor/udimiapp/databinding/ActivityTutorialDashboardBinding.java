/*
 * Wraps the view tree inflated from R.layout.activity_tutorial_dashboard and exposes its required
 * child views as typed public fields, so callers need not repeat findViewById lookups. Both
 * inflate overloads inflate the layout and hand its root to bind. bind looks up every id in a
 * fixed order, wraps the three included sub-layouts in their own binding types, and passes
 * everything to the private constructor. An instance can therefore only come from bind, and it
 * exists only when every required view was found; otherwise bind throws before any object is
 * built. getRoot returns the RelativeLayout at the top of the tree.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

/**
 * Every field is final and set once by the constructor, so the references always point at the
 * views found during the single bind call that created the object. Keeping an instance reachable
 * also keeps the whole inflated tree reachable through rootView.
 */
public final class ActivityTutorialDashboardBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and exposed only through getRoot, and it is the same
   * object that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerAffiliates;

  @NonNull
  public final RelativeLayout containerForum;

  @NonNull
  public final RelativeLayout containerHelp;

  /**
   * This is the only container typed as ConstraintLayout; the other containers are RelativeLayout
   * or FrameLayout.
   */
  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final RelativeLayout containerMessages;

  @NonNull
  public final RelativeLayout containerMoney;

  @NonNull
  public final RelativeLayout containerOrders;

  @NonNull
  public final RelativeLayout containerOrders2;

  @NonNull
  public final RelativeLayout containerPrime;

  @NonNull
  public final RelativeLayout containerSearch;

  @NonNull
  public final RelativeLayout containerSettings;

  @NonNull
  public final RelativeLayout containerSoloDeals;

  @NonNull
  public final RelativeLayout containerTopBar;

  /**
   * The three FrameLayout containers are looked up on their own, apart from the included views
   * tutorialMessage1, tutorialMessage2 and tutorialMessageOrder. bind never checks that an
   * included view sits inside one of these containers.
   */
  @NonNull
  public final FrameLayout containerTutorialMessage;

  @NonNull
  public final FrameLayout containerTutorialMessageMenu;

  @NonNull
  public final FrameLayout containerTutorialMessageOrders;

  @NonNull
  public final RelativeLayout contentOrders2;

  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  @NonNull
  public final AppCompatImageView imageViewDrawer;

  @NonNull
  public final AppCompatImageView imageViewIconAffiliates;

  @NonNull
  public final AppCompatImageView imageViewIconForum;

  @NonNull
  public final AppCompatImageView imageViewIconHelp;

  @NonNull
  public final AppCompatImageView imageViewIconMessages;

  @NonNull
  public final AppCompatImageView imageViewIconMoney;

  @NonNull
  public final AppCompatImageView imageViewIconOrders;

  @NonNull
  public final AppCompatImageView imageViewIconOrders2;

  @NonNull
  public final AppCompatImageView imageViewIconPrime;

  @NonNull
  public final AppCompatImageView imageViewIconSearch;

  @NonNull
  public final AppCompatImageView imageViewIconSettings;

  @NonNull
  public final AppCompatImageView imageViewIconSoloDeals;

  @NonNull
  public final FrameLayout overlayedContent;

  /**
   * Subtitles and titles use the same eleven suffixes as the containers and icons: Affiliates,
   * Forum, Help, Messages, Money, Orders, Orders2, Prime, Search, Settings and SoloDeals. bind
   * treats every one as required, so removing a single one from the layout makes binding fail for
   * the whole screen.
   */
  @NonNull
  public final TextView textViewSubtitleAffiliates;

  @NonNull
  public final TextView textViewSubtitleForum;

  @NonNull
  public final TextView textViewSubtitleHelp;

  @NonNull
  public final TextView textViewSubtitleMessages;

  @NonNull
  public final TextView textViewSubtitleMoney;

  @NonNull
  public final TextView textViewSubtitleOrders;

  @NonNull
  public final TextView textViewSubtitleOrders2;

  @NonNull
  public final TextView textViewSubtitlePrime;

  @NonNull
  public final TextView textViewSubtitleSearch;

  @NonNull
  public final TextView textViewSubtitleSettings;

  @NonNull
  public final TextView textViewSubtitleSoloDeals;

  @NonNull
  public final TextView textViewTitleAffiliates;

  @NonNull
  public final TextView textViewTitleForum;

  @NonNull
  public final TextView textViewTitleHelp;

  @NonNull
  public final TextView textViewTitleMessages;

  @NonNull
  public final TextView textViewTitleMoney;

  @NonNull
  public final TextView textViewTitleOrders;

  @NonNull
  public final TextView textViewTitleOrders2;

  @NonNull
  public final TextView textViewTitlePrime;

  @NonNull
  public final TextView textViewTitleSearch;

  @NonNull
  public final TextView textViewTitleSettings;

  @NonNull
  public final TextView textViewTitleSoloDeals;

  @NonNull
  public final TextView textViewTopNavTitle;

  /**
   * Unlike the other fields, these hold nested binding objects rather than views. bind finds each
   * included layout's root view and converts it with the matching binding class, so its children
   * are reached through these objects.
   */
  @NonNull
  public final TutorialViewDashboardBinding tutorialMessage1;

  @NonNull
  public final TutorialViewDashboardMenuBinding tutorialMessage2;

  @NonNull
  public final TutorialViewDashboardOrderBinding tutorialMessageOrder;

  /**
   * The constructor is private, so the only way to get an instance is through bind, either
   * directly or via inflate. It does no checking and only stores references, relying on bind
   * having already rejected null lookups. The parameter order must stay in step with the argument
   * list in bind: many parameters share a type, so a swap would still compile but would wire the
   * wrong view to a field.
   */
  private ActivityTutorialDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerAffiliates, @NonNull RelativeLayout containerForum,
      @NonNull RelativeLayout containerHelp, @NonNull ConstraintLayout containerMain,
      @NonNull RelativeLayout containerMessages, @NonNull RelativeLayout containerMoney,
      @NonNull RelativeLayout containerOrders, @NonNull RelativeLayout containerOrders2,
      @NonNull RelativeLayout containerPrime, @NonNull RelativeLayout containerSearch,
      @NonNull RelativeLayout containerSettings, @NonNull RelativeLayout containerSoloDeals,
      @NonNull RelativeLayout containerTopBar, @NonNull FrameLayout containerTutorialMessage,
      @NonNull FrameLayout containerTutorialMessageMenu,
      @NonNull FrameLayout containerTutorialMessageOrders, @NonNull RelativeLayout contentOrders2,
      @NonNull DrawerLayoutContainer drawerLayout, @NonNull AppCompatImageView imageViewDrawer,
      @NonNull AppCompatImageView imageViewIconAffiliates,
      @NonNull AppCompatImageView imageViewIconForum,
      @NonNull AppCompatImageView imageViewIconHelp,
      @NonNull AppCompatImageView imageViewIconMessages,
      @NonNull AppCompatImageView imageViewIconMoney,
      @NonNull AppCompatImageView imageViewIconOrders,
      @NonNull AppCompatImageView imageViewIconOrders2,
      @NonNull AppCompatImageView imageViewIconPrime,
      @NonNull AppCompatImageView imageViewIconSearch,
      @NonNull AppCompatImageView imageViewIconSettings,
      @NonNull AppCompatImageView imageViewIconSoloDeals, @NonNull FrameLayout overlayedContent,
      @NonNull TextView textViewSubtitleAffiliates, @NonNull TextView textViewSubtitleForum,
      @NonNull TextView textViewSubtitleHelp, @NonNull TextView textViewSubtitleMessages,
      @NonNull TextView textViewSubtitleMoney, @NonNull TextView textViewSubtitleOrders,
      @NonNull TextView textViewSubtitleOrders2, @NonNull TextView textViewSubtitlePrime,
      @NonNull TextView textViewSubtitleSearch, @NonNull TextView textViewSubtitleSettings,
      @NonNull TextView textViewSubtitleSoloDeals, @NonNull TextView textViewTitleAffiliates,
      @NonNull TextView textViewTitleForum, @NonNull TextView textViewTitleHelp,
      @NonNull TextView textViewTitleMessages, @NonNull TextView textViewTitleMoney,
      @NonNull TextView textViewTitleOrders, @NonNull TextView textViewTitleOrders2,
      @NonNull TextView textViewTitlePrime, @NonNull TextView textViewTitleSearch,
      @NonNull TextView textViewTitleSettings, @NonNull TextView textViewTitleSoloDeals,
      @NonNull TextView textViewTopNavTitle,
      @NonNull TutorialViewDashboardBinding tutorialMessage1,
      @NonNull TutorialViewDashboardMenuBinding tutorialMessage2,
      @NonNull TutorialViewDashboardOrderBinding tutorialMessageOrder) {
    // rootView is stored as given and is never looked up by id, so the root element needs no id of
    // its own.
    this.rootView = rootView;
    this.containerAffiliates = containerAffiliates;
    this.containerForum = containerForum;
    this.containerHelp = containerHelp;
    this.containerMain = containerMain;
    this.containerMessages = containerMessages;
    this.containerMoney = containerMoney;
    this.containerOrders = containerOrders;
    this.containerOrders2 = containerOrders2;
    this.containerPrime = containerPrime;
    this.containerSearch = containerSearch;
    this.containerSettings = containerSettings;
    this.containerSoloDeals = containerSoloDeals;
    this.containerTopBar = containerTopBar;
    this.containerTutorialMessage = containerTutorialMessage;
    this.containerTutorialMessageMenu = containerTutorialMessageMenu;
    this.containerTutorialMessageOrders = containerTutorialMessageOrders;
    this.contentOrders2 = contentOrders2;
    this.drawerLayout = drawerLayout;
    this.imageViewDrawer = imageViewDrawer;
    this.imageViewIconAffiliates = imageViewIconAffiliates;
    this.imageViewIconForum = imageViewIconForum;
    this.imageViewIconHelp = imageViewIconHelp;
    this.imageViewIconMessages = imageViewIconMessages;
    this.imageViewIconMoney = imageViewIconMoney;
    this.imageViewIconOrders = imageViewIconOrders;
    this.imageViewIconOrders2 = imageViewIconOrders2;
    this.imageViewIconPrime = imageViewIconPrime;
    this.imageViewIconSearch = imageViewIconSearch;
    this.imageViewIconSettings = imageViewIconSettings;
    this.imageViewIconSoloDeals = imageViewIconSoloDeals;
    this.overlayedContent = overlayedContent;
    this.textViewSubtitleAffiliates = textViewSubtitleAffiliates;
    this.textViewSubtitleForum = textViewSubtitleForum;
    this.textViewSubtitleHelp = textViewSubtitleHelp;
    this.textViewSubtitleMessages = textViewSubtitleMessages;
    this.textViewSubtitleMoney = textViewSubtitleMoney;
    this.textViewSubtitleOrders = textViewSubtitleOrders;
    this.textViewSubtitleOrders2 = textViewSubtitleOrders2;
    this.textViewSubtitlePrime = textViewSubtitlePrime;
    this.textViewSubtitleSearch = textViewSubtitleSearch;
    this.textViewSubtitleSettings = textViewSubtitleSettings;
    this.textViewSubtitleSoloDeals = textViewSubtitleSoloDeals;
    this.textViewTitleAffiliates = textViewTitleAffiliates;
    this.textViewTitleForum = textViewTitleForum;
    this.textViewTitleHelp = textViewTitleHelp;
    this.textViewTitleMessages = textViewTitleMessages;
    this.textViewTitleMoney = textViewTitleMoney;
    this.textViewTitleOrders = textViewTitleOrders;
    this.textViewTitleOrders2 = textViewTitleOrders2;
    this.textViewTitlePrime = textViewTitlePrime;
    this.textViewTitleSearch = textViewTitleSearch;
    this.textViewTitleSettings = textViewTitleSettings;
    this.textViewTitleSoloDeals = textViewTitleSoloDeals;
    this.textViewTopNavTitle = textViewTopNavTitle;
    this.tutorialMessage1 = tutorialMessage1;
    this.tutorialMessage2 = tutorialMessage2;
    this.tutorialMessageOrder = tutorialMessageOrder;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout. This holds because bind already cast
   * the root to that type when it built the object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached. As with any LayoutInflater call without a
    // parent, the layout_ attributes on the XML root element are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and true,
   * parent.addView throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityTutorialDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching is requested, so
    // the inflater returns the layout's own root rather than the parent. Passing parent still lets
    // the inflater build LayoutParams from the root's layout_ attributes for that parent type.
    View root = inflater.inflate(R.layout.activity_tutorial_dashboard, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated view, which is what bind
    // needs. Attaching through the inflater would have returned the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, and by then the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that was inflated elsewhere. rootView must be a RelativeLayout or
   * the cast at the end throws ClassCastException, but that cast only runs after every lookup has
   * passed.
   */
  @NonNull
  public static ActivityTutorialDashboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    // The labelled block stands in for deeply nested ifs. The block ends with a return, so
    // reaching the statements after it always means one lookup came back null.
    missingId: {
      // findViewById checks rootView itself and then its descendants, so if an id is duplicated,
      // whichever match the search reaches first is used. The lookup order follows the
      // constructor's parameter order and decides which id is reported when several are missing.
      // For example, with both containerForum and textViewTitleHelp absent, only containerForum is
      // named.
      id = R.id.containerAffiliates;
      RelativeLayout containerAffiliates = rootView.findViewById(id);
      if (containerAffiliates == null) {
        break missingId;
      }

      id = R.id.containerForum;
      RelativeLayout containerForum = rootView.findViewById(id);
      if (containerForum == null) {
        break missingId;
      }

      id = R.id.containerHelp;
      RelativeLayout containerHelp = rootView.findViewById(id);
      if (containerHelp == null) {
        break missingId;
      }

      // Assigning findViewById's generic result to a ConstraintLayout local adds a cast. A view of
      // another class under this id therefore throws ClassCastException here rather than taking
      // the missingId path.
      id = R.id.containerMain;
      ConstraintLayout containerMain = rootView.findViewById(id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.containerMessages;
      RelativeLayout containerMessages = rootView.findViewById(id);
      if (containerMessages == null) {
        break missingId;
      }

      id = R.id.containerMoney;
      RelativeLayout containerMoney = rootView.findViewById(id);
      if (containerMoney == null) {
        break missingId;
      }

      id = R.id.containerOrders;
      RelativeLayout containerOrders = rootView.findViewById(id);
      if (containerOrders == null) {
        break missingId;
      }

      id = R.id.containerOrders2;
      RelativeLayout containerOrders2 = rootView.findViewById(id);
      if (containerOrders2 == null) {
        break missingId;
      }

      id = R.id.containerPrime;
      RelativeLayout containerPrime = rootView.findViewById(id);
      if (containerPrime == null) {
        break missingId;
      }

      id = R.id.containerSearch;
      RelativeLayout containerSearch = rootView.findViewById(id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.containerSettings;
      RelativeLayout containerSettings = rootView.findViewById(id);
      if (containerSettings == null) {
        break missingId;
      }

      id = R.id.containerSoloDeals;
      RelativeLayout containerSoloDeals = rootView.findViewById(id);
      if (containerSoloDeals == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      RelativeLayout containerTopBar = rootView.findViewById(id);
      if (containerTopBar == null) {
        break missingId;
      }

      id = R.id.containerTutorialMessage;
      FrameLayout containerTutorialMessage = rootView.findViewById(id);
      if (containerTutorialMessage == null) {
        break missingId;
      }

      id = R.id.containerTutorialMessageMenu;
      FrameLayout containerTutorialMessageMenu = rootView.findViewById(id);
      if (containerTutorialMessageMenu == null) {
        break missingId;
      }

      id = R.id.containerTutorialMessageOrders;
      FrameLayout containerTutorialMessageOrders = rootView.findViewById(id);
      if (containerTutorialMessageOrders == null) {
        break missingId;
      }

      id = R.id.contentOrders2;
      RelativeLayout contentOrders2 = rootView.findViewById(id);
      if (contentOrders2 == null) {
        break missingId;
      }

      // The same cast rule applies to the app's DrawerLayoutContainer class: the view with this id
      // must be that class or a subclass of it.
      id = R.id.drawerLayout;
      DrawerLayoutContainer drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.imageViewDrawer;
      AppCompatImageView imageViewDrawer = rootView.findViewById(id);
      if (imageViewDrawer == null) {
        break missingId;
      }

      id = R.id.imageViewIconAffiliates;
      AppCompatImageView imageViewIconAffiliates = rootView.findViewById(id);
      if (imageViewIconAffiliates == null) {
        break missingId;
      }

      id = R.id.imageViewIconForum;
      AppCompatImageView imageViewIconForum = rootView.findViewById(id);
      if (imageViewIconForum == null) {
        break missingId;
      }

      id = R.id.imageViewIconHelp;
      AppCompatImageView imageViewIconHelp = rootView.findViewById(id);
      if (imageViewIconHelp == null) {
        break missingId;
      }

      id = R.id.imageViewIconMessages;
      AppCompatImageView imageViewIconMessages = rootView.findViewById(id);
      if (imageViewIconMessages == null) {
        break missingId;
      }

      id = R.id.imageViewIconMoney;
      AppCompatImageView imageViewIconMoney = rootView.findViewById(id);
      if (imageViewIconMoney == null) {
        break missingId;
      }

      id = R.id.imageViewIconOrders;
      AppCompatImageView imageViewIconOrders = rootView.findViewById(id);
      if (imageViewIconOrders == null) {
        break missingId;
      }

      id = R.id.imageViewIconOrders2;
      AppCompatImageView imageViewIconOrders2 = rootView.findViewById(id);
      if (imageViewIconOrders2 == null) {
        break missingId;
      }

      id = R.id.imageViewIconPrime;
      AppCompatImageView imageViewIconPrime = rootView.findViewById(id);
      if (imageViewIconPrime == null) {
        break missingId;
      }

      id = R.id.imageViewIconSearch;
      AppCompatImageView imageViewIconSearch = rootView.findViewById(id);
      if (imageViewIconSearch == null) {
        break missingId;
      }

      id = R.id.imageViewIconSettings;
      AppCompatImageView imageViewIconSettings = rootView.findViewById(id);
      if (imageViewIconSettings == null) {
        break missingId;
      }

      id = R.id.imageViewIconSoloDeals;
      AppCompatImageView imageViewIconSoloDeals = rootView.findViewById(id);
      if (imageViewIconSoloDeals == null) {
        break missingId;
      }

      id = R.id.overlayedContent;
      FrameLayout overlayedContent = rootView.findViewById(id);
      if (overlayedContent == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleAffiliates;
      TextView textViewSubtitleAffiliates = rootView.findViewById(id);
      if (textViewSubtitleAffiliates == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleForum;
      TextView textViewSubtitleForum = rootView.findViewById(id);
      if (textViewSubtitleForum == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleHelp;
      TextView textViewSubtitleHelp = rootView.findViewById(id);
      if (textViewSubtitleHelp == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleMessages;
      TextView textViewSubtitleMessages = rootView.findViewById(id);
      if (textViewSubtitleMessages == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleMoney;
      TextView textViewSubtitleMoney = rootView.findViewById(id);
      if (textViewSubtitleMoney == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleOrders;
      TextView textViewSubtitleOrders = rootView.findViewById(id);
      if (textViewSubtitleOrders == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleOrders2;
      TextView textViewSubtitleOrders2 = rootView.findViewById(id);
      if (textViewSubtitleOrders2 == null) {
        break missingId;
      }

      id = R.id.textViewSubtitlePrime;
      TextView textViewSubtitlePrime = rootView.findViewById(id);
      if (textViewSubtitlePrime == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleSearch;
      TextView textViewSubtitleSearch = rootView.findViewById(id);
      if (textViewSubtitleSearch == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleSettings;
      TextView textViewSubtitleSettings = rootView.findViewById(id);
      if (textViewSubtitleSettings == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleSoloDeals;
      TextView textViewSubtitleSoloDeals = rootView.findViewById(id);
      if (textViewSubtitleSoloDeals == null) {
        break missingId;
      }

      id = R.id.textViewTitleAffiliates;
      TextView textViewTitleAffiliates = rootView.findViewById(id);
      if (textViewTitleAffiliates == null) {
        break missingId;
      }

      id = R.id.textViewTitleForum;
      TextView textViewTitleForum = rootView.findViewById(id);
      if (textViewTitleForum == null) {
        break missingId;
      }

      id = R.id.textViewTitleHelp;
      TextView textViewTitleHelp = rootView.findViewById(id);
      if (textViewTitleHelp == null) {
        break missingId;
      }

      id = R.id.textViewTitleMessages;
      TextView textViewTitleMessages = rootView.findViewById(id);
      if (textViewTitleMessages == null) {
        break missingId;
      }

      id = R.id.textViewTitleMoney;
      TextView textViewTitleMoney = rootView.findViewById(id);
      if (textViewTitleMoney == null) {
        break missingId;
      }

      id = R.id.textViewTitleOrders;
      TextView textViewTitleOrders = rootView.findViewById(id);
      if (textViewTitleOrders == null) {
        break missingId;
      }

      id = R.id.textViewTitleOrders2;
      TextView textViewTitleOrders2 = rootView.findViewById(id);
      if (textViewTitleOrders2 == null) {
        break missingId;
      }

      id = R.id.textViewTitlePrime;
      TextView textViewTitlePrime = rootView.findViewById(id);
      if (textViewTitlePrime == null) {
        break missingId;
      }

      id = R.id.textViewTitleSearch;
      TextView textViewTitleSearch = rootView.findViewById(id);
      if (textViewTitleSearch == null) {
        break missingId;
      }

      id = R.id.textViewTitleSettings;
      TextView textViewTitleSettings = rootView.findViewById(id);
      if (textViewTitleSettings == null) {
        break missingId;
      }

      id = R.id.textViewTitleSoloDeals;
      TextView textViewTitleSoloDeals = rootView.findViewById(id);
      if (textViewTitleSoloDeals == null) {
        break missingId;
      }

      id = R.id.textViewTopNavTitle;
      TextView textViewTopNavTitle = rootView.findViewById(id);
      if (textViewTopNavTitle == null) {
        break missingId;
      }

      // Included layouts are found as a plain View with no cast. The view is then handed to the
      // nested binding's bind, which builds the nested object from it.
      id = R.id.tutorialMessage1;
      View tutorialMessage1 = rootView.findViewById(id);
      if (tutorialMessage1 == null) {
        break missingId;
      }
      // Any exception the nested bind throws is not caught here, so it leaves this method directly
      // and skips the missingId message below.
      TutorialViewDashboardBinding binding_tutorialMessage1 = TutorialViewDashboardBinding.bind(tutorialMessage1);

      id = R.id.tutorialMessage2;
      View tutorialMessage2 = rootView.findViewById(id);
      if (tutorialMessage2 == null) {
        break missingId;
      }
      TutorialViewDashboardMenuBinding binding_tutorialMessage2 = TutorialViewDashboardMenuBinding.bind(tutorialMessage2);

      // This is the last lookup; the constructor is reached only after it succeeds, so no binding
      // object is ever built for a partly found tree.
      id = R.id.tutorialMessageOrder;
      View tutorialMessageOrder = rootView.findViewById(id);
      if (tutorialMessageOrder == null) {
        break missingId;
      }
      TutorialViewDashboardOrderBinding binding_tutorialMessageOrder = TutorialViewDashboardOrderBinding.bind(tutorialMessageOrder);

      // The cast of rootView to RelativeLayout happens only here. A tree whose root has another
      // class fails with ClassCastException even when every child id was found.
      return new ActivityTutorialDashboardBinding((RelativeLayout) rootView, containerAffiliates,
          containerForum, containerHelp, containerMain, containerMessages, containerMoney,
          containerOrders, containerOrders2, containerPrime, containerSearch, containerSettings,
          containerSoloDeals, containerTopBar, containerTutorialMessage,
          containerTutorialMessageMenu, containerTutorialMessageOrders, contentOrders2, drawerLayout,
          imageViewDrawer, imageViewIconAffiliates, imageViewIconForum, imageViewIconHelp,
          imageViewIconMessages, imageViewIconMoney, imageViewIconOrders, imageViewIconOrders2,
          imageViewIconPrime, imageViewIconSearch, imageViewIconSettings, imageViewIconSoloDeals,
          overlayedContent, textViewSubtitleAffiliates, textViewSubtitleForum,
          textViewSubtitleHelp, textViewSubtitleMessages, textViewSubtitleMoney,
          textViewSubtitleOrders, textViewSubtitleOrders2, textViewSubtitlePrime,
          textViewSubtitleSearch, textViewSubtitleSettings, textViewSubtitleSoloDeals,
          textViewTitleAffiliates, textViewTitleForum, textViewTitleHelp, textViewTitleMessages,
          textViewTitleMoney, textViewTitleOrders, textViewTitleOrders2, textViewTitlePrime,
          textViewTitleSearch, textViewTitleSettings, textViewTitleSoloDeals, textViewTopNavTitle,
          binding_tutorialMessage1, binding_tutorialMessage2, binding_tutorialMessageOrder);
    }
    // id still holds the last id tried, the one whose lookup returned null. getResourceName turns
    // it into a string of the form package:id/containerForum for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the failing id name, for example ending in id/containerForum, so the
    // mismatch between the layout and this class can be traced without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
