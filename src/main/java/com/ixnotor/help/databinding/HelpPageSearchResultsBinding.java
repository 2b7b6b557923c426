/*
 * Binds the help_page_search_results layout, rooted in a LinearLayout, to four typed children: a
 * UdLoaderLayout, a no-results TextView, a results RecyclerView and a counter TextView. Both
 * inflate overloads inflate the layout and call bind, which looks up each id in order and returns
 * a binding only when all four exist, otherwise throwing a NullPointerException that names the
 * first missing id.
 */
package com.ixnotor.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdLoaderLayout;
import com.ixnotor.help.R;

public final class HelpPageSearchResultsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UdLoaderLayout loader;

  @NonNull
  public final TextView noSearchResults;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final TextView searchResultsCounter;

  private HelpPageSearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull UdLoaderLayout loader, @NonNull TextView noSearchResults,
      @NonNull RecyclerView rvSearchResults, @NonNull TextView searchResultsCounter) {
    this.rootView = rootView;
    this.loader = loader;
    this.noSearchResults = noSearchResults;
    this.rvSearchResults = rvSearchResults;
    this.searchResultsCounter = searchResultsCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpPageSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpPageSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, because attaching happens separately in the
    // next step.
    View root = inflater.inflate(R.layout.help_page_search_results, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpPageSearchResultsBinding bind(@NonNull View rootView) {
    // Left holding the failing id after a break, which is how the error message identifies the
    // missing view.
    int id;
    missingId: {
      id = R.id.loader;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // UdLoaderLayout throws ClassCastException rather than returning null.
      UdLoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.noSearchResults;
      TextView noSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResults == null) {
        break missingId;
      }

      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.searchResultsCounter;
      TextView searchResultsCounter = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsCounter == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HelpPageSearchResultsBinding((LinearLayout) rootView, loader, noSearchResults,
          rvSearchResults, searchResultsCounter);
    }
    // Example: if loader and noSearchResults are found but rvSearchResults is not, id is
    // R.id.rvSearchResults and the message ends with package:id/rvSearchResults.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
