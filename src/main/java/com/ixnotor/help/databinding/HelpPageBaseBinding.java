/*
 * Binds the help_page_base layout, rooted in a CoordinatorLayout, to four typed children: an
 * AppBarLayout, a scroll-to-top TextView, a NestedScrollView and a table-of-contents TextView. The
 * inflate overloads inflate the layout and hand its root to bind, which looks up each id in turn
 * and constructs the binding only once all four are found, otherwise throwing a
 * NullPointerException that names the first missing id.
 */
package com.ixnotor.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixnotor.help.R;

public final class HelpPageBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CoordinatorLayout; bind's cast ensures the root really is one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnScrollToTop;

  /**
   * Typed as NestedScrollView here, while other help bindings map the same R.id.content to other
   * view types, so each binding's field type follows its own layout.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView tableOfContents;

  private HelpPageBaseBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView btnScrollToTop, @NonNull NestedScrollView content,
      @NonNull TextView tableOfContents) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnScrollToTop = btnScrollToTop;
    this.content = content;
    this.tableOfContents = tableOfContents;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpPageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpPageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.help_page_base, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpPageBaseBinding bind(@NonNull View rootView) {
    // Left holding the id of whichever lookup failed, so the message after the labeled block can
    // name it.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnScrollToTop;
      TextView btnScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollToTop == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tableOfContents;
      TextView tableOfContents = ViewBindings.findChildViewById(rootView, id);
      if (tableOfContents == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new HelpPageBaseBinding((CoordinatorLayout) rootView, appBar, btnScrollToTop, content,
          tableOfContents);
    }
    // Example: if appBar and btnScrollToTop are found but content is not, id is R.id.content and
    // the message ends with package:id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
