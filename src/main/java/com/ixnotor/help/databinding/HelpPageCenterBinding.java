/*
 * Binds the help_page_center layout, whose root is a LinearLayout, to nine typed children,
 * including two separate RecyclerViews, a SearchLayout, a UdButton, two ImageView buttons and
 * three TextViews. Either inflate overload inflates the layout and passes its root to bind, which
 * resolves each id in turn and constructs the binding only when all nine are found. The first
 * missing id ends bind with a NullPointerException naming its resource, so callers never receive a
 * binding with a null field.
 */
package com.ixnotor.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.help.R;
import com.ixnotor.help.help_center.search_popup.SearchLayout;

public final class HelpPageCenterBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout, which bind enforces with a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final UdButton btnContactSupport;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextView responseTime;

  /**
   * Found through its own id, R.id.rvLinks, so it is a different view from rvSearchResults even
   * though both are RecyclerViews.
   */
  @NonNull
  public final RecyclerView rvLinks;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final SearchLayout searchLayout;

  @NonNull
  public final TextView searchResultsCounter;

  @NonNull
  public final TextView textField;

  /**
   * Private, so instances are built only by bind once every one of the nine arguments has passed
   * its null check.
   */
  private HelpPageCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear,
      @NonNull UdButton btnContactSupport, @NonNull ImageView btnSearch,
      @NonNull TextView responseTime, @NonNull RecyclerView rvLinks,
      @NonNull RecyclerView rvSearchResults, @NonNull SearchLayout searchLayout,
      @NonNull TextView searchResultsCounter, @NonNull TextView textField) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnContactSupport = btnContactSupport;
    this.btnSearch = btnSearch;
    this.responseTime = responseTime;
    this.rvLinks = rvLinks;
    this.rvSearchResults = rvSearchResults;
    this.searchLayout = searchLayout;
    this.searchResultsCounter = searchResultsCounter;
    this.textField = textField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpPageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpPageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.help_page_center, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpPageCenterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the message after the labeled block names the
    // first missing view.
    int id;
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnContactSupport;
      UdButton btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.responseTime;
      TextView responseTime = ViewBindings.findChildViewById(rootView, id);
      if (responseTime == null) {
        break missingId;
      }

      id = R.id.rvLinks;
      // Like every lookup here, the generic result is cast on assignment, so a view with this id
      // that is not a RecyclerView throws ClassCastException.
      RecyclerView rvLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvLinks == null) {
        break missingId;
      }

      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      SearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchResultsCounter;
      TextView searchResultsCounter = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsCounter == null) {
        break missingId;
      }

      id = R.id.textField;
      TextView textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // Reached only when all nine lookups are non-null; the root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new HelpPageCenterBinding((LinearLayout) rootView, btnClear, btnContactSupport,
          btnSearch, responseTime, rvLinks, rvSearchResults, searchLayout, searchResultsCounter,
          textField);
    }
    // Example: if every view up to rvSearchResults is found but searchLayout is missing, id is
    // R.id.searchLayout and the message ends with package:id/searchLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
