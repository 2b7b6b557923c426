/*
 * Binds the cancel page layout to typed fields, so callers reach its views without doing their own
 * id lookups. Both inflate methods end in bind, and bind can also take a root that is already
 * inflated. bind finds each required child by id and wraps the error and progress includes in
 * their own bindings. It builds the instance only after every lookup succeeds, so no field is ever
 * null.
 */
package com.ixnotor.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.prime.R;

public final class PrimePageCancelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout alreadyCancelledLayout;

  @NonNull
  public final UdButton btnCancel;

  @NonNull
  public final UdButton btnKeep;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final TextView cancelledDescription;

  /**
   * Holds the binding of the included error block rather than a view. It is built by
   * PrimeViewErrorBinding.bind from the child found under this id, and its button and text are
   * reached through this object.
   */
  @NonNull
  public final PrimeViewErrorBinding error;

  @NonNull
  public final ImageView image;

  /**
   * Holds the binding of the included progress bar, whose root is the indicator itself.
   */
  @NonNull
  public final PrimeViewProgressBarBinding progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final UdToolbar toolbar;

  private PrimePageCancelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout alreadyCancelledLayout, @NonNull UdButton btnCancel,
      @NonNull UdButton btnKeep, @NonNull LinearLayout cancelLayout,
      @NonNull TextView cancelledDescription, @NonNull PrimeViewErrorBinding error,
      @NonNull ImageView image, @NonNull PrimeViewProgressBarBinding progress,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull UdToolbar toolbar) {
    this.rootView = rootView;
    this.alreadyCancelledLayout = alreadyCancelledLayout;
    this.btnCancel = btnCancel;
    this.btnKeep = btnKeep;
    this.cancelLayout = cancelLayout;
    this.cancelledDescription = cancelledDescription;
    this.error = error;
    this.image = image;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimePageCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimePageCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false. Attaching is done by addView below, so the binding's root is still the
    // inflated view. A true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.prime_page_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimePageCancelBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw below, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.alreadyCancelledLayout;
      LinearLayout alreadyCancelledLayout = ViewBindings.findChildViewById(rootView, id);
      if (alreadyCancelledLayout == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      UdButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnKeep;
      UdButton btnKeep = ViewBindings.findChildViewById(rootView, id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.cancelLayout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.cancelledDescription;
      TextView cancelledDescription = ViewBindings.findChildViewById(rootView, id);
      if (cancelledDescription == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. A view missing inside the error
      // include therefore throws from PrimeViewErrorBinding before image, progress, swipeRefresh
      // or toolbar are checked.
      PrimeViewErrorBinding binding_error = PrimeViewErrorBinding.bind(error);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      PrimeViewProgressBarBinding binding_progress = PrimeViewProgressBarBinding.bind(progress);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UdToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new PrimePageCancelBinding((CoordinatorLayout) rootView, alreadyCancelledLayout,
          btnCancel, btnKeep, cancelLayout, cancelledDescription, binding_error, image,
          binding_progress, swipeRefresh, toolbar);
    }
    // Gives the full name in package:id/entry form. If btnKeep and toolbar are both absent, only
    // btnKeep is named, because the checks stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
