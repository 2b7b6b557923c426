/*
 * Binds the competition result dialog layout: a FrameLayout root with a title, two link text
 * views, a list container, a loader pair and a RecyclerView. inflate builds the view tree and
 * passes it to bind. bind checks the seven required children in declaration order and returns a
 * binding holding all of them, or throws naming the first one absent. The fields are final and set
 * once, so a binding stays tied to the tree it was built from, and a re-inflated layout needs a
 * new binding.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.R;
import com.ixnotor.core.ui.UdLoaderLayout;
import com.ixnotor.core.ui.UdLoaderView;

public final class CoreDialogCompetitionResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView linkHallOfFame;

  @NonNull
  public final TextView linkLiveResults;

  @NonNull
  public final FrameLayout listContent;

  @NonNull
  public final UdLoaderLayout loader;

  @NonNull
  public final UdLoaderView loaderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private CoreDialogCompetitionResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView linkHallOfFame, @NonNull TextView linkLiveResults,
      @NonNull FrameLayout listContent, @NonNull UdLoaderLayout loader,
      @NonNull UdLoaderView loaderView, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.linkHallOfFame = linkHallOfFame;
    this.linkLiveResults = linkLiveResults;
    this.listContent = listContent;
    this.loader = loader;
    this.loaderView = loaderView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogCompetitionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogCompetitionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView below, so parent must be non-null
    // when attachToParent is true, while a null parent with false is allowed.
    View root = inflater.inflate(R.layout.core_dialog_competition_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogCompetitionResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves the failing id behind. For
    // example, if both links are found but listContent is not, id equals R.id.listContent on exit
    // and the later lookups never run.
    missingId: {
      id = R.id.linkHallOfFame;
      TextView linkHallOfFame = ViewBindings.findChildViewById(rootView, id);
      if (linkHallOfFame == null) {
        break missingId;
      }

      id = R.id.linkLiveResults;
      TextView linkLiveResults = ViewBindings.findChildViewById(rootView, id);
      if (linkLiveResults == null) {
        break missingId;
      }

      id = R.id.listContent;
      FrameLayout listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.loader;
      UdLoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderView;
      UdLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup is generic, so its result takes the variable's type; a view with this id but
      // another class fails with ClassCastException at this assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root itself must be a FrameLayout or the
      // cast throws.
      return new CoreDialogCompetitionResultBinding((FrameLayout) rootView, linkHallOfFame,
          linkLiveResults, listContent, loader, loaderView, recyclerView, title);
    }
    // The resource name of the first missing id becomes the exception message, which tells which
    // child the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
