/*
 * Binds the help_page_article layout, whose root is a LinearLayout, to ten typed child view
 * references, among them two UdButton instances, a PagerDotView, a ViewPager2 and a WebView. The
 * inflate overloads inflate that layout and then delegate to bind, which resolves each id in a
 * fixed order and builds the instance only when all ten are present. The first missing id stops
 * resolution and raises a NullPointerException carrying its resource name, so a partial binding is
 * never returned.
 */
package com.ixnotor.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.help.R;
import com.ixnotor.help.article.PagerDotView;

public final class HelpPageArticleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it narrowed to LinearLayout rather than plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the private constructor, so it stays tied to
   * the view bind found for the whole life of the binding.
   */
  @NonNull
  public final UdButton btnNext;

  @NonNull
  public final UdButton btnPrev;

  /**
   * Resolved and checked like the other views even though a Guideline draws nothing itself; a
   * layout without it still makes bind fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout navLayout;

  @NonNull
  public final TextView nextPageName;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final PagerDotView pagerDotView;

  @NonNull
  public final TextView prevPageName;

  @NonNull
  public final ViewPager2 videoPager;

  @NonNull
  public final WebView webView;

  /**
   * Private so that instances only come from bind, which has already checked each argument for
   * null.
   */
  private HelpPageArticleBinding(@NonNull LinearLayout rootView, @NonNull UdButton btnNext,
      @NonNull UdButton btnPrev, @NonNull Guideline guideline,
      @NonNull ConstraintLayout navLayout, @NonNull TextView nextPageName,
      @NonNull TextView pageTitle, @NonNull PagerDotView pagerDotView,
      @NonNull TextView prevPageName, @NonNull ViewPager2 videoPager, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.guideline = guideline;
    this.navLayout = navLayout;
    this.nextPageName = nextPageName;
    this.pageTitle = pageTitle;
    this.pagerDotView = pagerDotView;
    this.prevPageName = prevPageName;
    this.videoPager = videoPager;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpPageArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpPageArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.help_page_article, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpPageArticleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies exactly which view was
    // absent.
    int id;
    missingId: {
      id = R.id.btnNext;
      // findChildViewById is generic, so if the view carrying this id is not a UdButton, the
      // implicit cast on assignment throws ClassCastException instead of yielding null.
      UdButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      UdButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.navLayout;
      ConstraintLayout navLayout = ViewBindings.findChildViewById(rootView, id);
      if (navLayout == null) {
        break missingId;
      }

      id = R.id.nextPageName;
      TextView nextPageName = ViewBindings.findChildViewById(rootView, id);
      if (nextPageName == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pagerDotView;
      PagerDotView pagerDotView = ViewBindings.findChildViewById(rootView, id);
      if (pagerDotView == null) {
        break missingId;
      }

      id = R.id.prevPageName;
      TextView prevPageName = ViewBindings.findChildViewById(rootView, id);
      if (prevPageName == null) {
        break missingId;
      }

      id = R.id.videoPager;
      ViewPager2 videoPager = ViewBindings.findChildViewById(rootView, id);
      if (videoPager == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException after all lookups have succeeded.
      return new HelpPageArticleBinding((LinearLayout) rootView, btnNext, btnPrev, guideline,
          navLayout, nextPageName, pageTitle, pagerDotView, prevPageName, videoPager, webView);
    }
    // Example: with btnNext through pageTitle found but pagerDotView absent, id is
    // R.id.pagerDotView here and the message ends with a resource name of the form
    // package:id/pagerDotView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
