/*
 * Gives typed access to the checkout activity layout, whose DrawerLayoutContainer root holds a
 * bottom bar, a back control, a toolbar, a main container and an included payment component.
 * inflate builds R.layout.activity_general_checkout and defers to bind, which looks up each id in
 * a fixed order and wraps the payment component in its own binding class. A missing id ends bind
 * with a NullPointerException that names it.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.payment.databinding.PaymentViewGeneralPaymentComponentBinding;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.bottombar.BottomNavBar;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

public final class ActivityGeneralCheckoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayoutContainer rootView;

  @NonNull
  public final BottomNavBar bottomNavigationBar;

  @NonNull
  public final TextView btnBack;

  /**
   * Same instance as the root; bind obtains it by cast, not by an id lookup.
   */
  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  @NonNull
  public final RelativeLayout mainContainer;

  /**
   * Holds a nested binding object rather than a view; it is built from the view found under
   * R.id.paymentComponent, and its own fields give access to the views inside that included
   * layout.
   */
  @NonNull
  public final PaymentViewGeneralPaymentComponentBinding paymentComponent;

  @NonNull
  public final UdToolbar toolbar;

  private ActivityGeneralCheckoutBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull BottomNavBar bottomNavigationBar, @NonNull TextView btnBack,
      @NonNull DrawerLayoutContainer drawerLayout, @NonNull RelativeLayout mainContainer,
      @NonNull PaymentViewGeneralPaymentComponentBinding paymentComponent,
      @NonNull UdToolbar toolbar) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.btnBack = btnBack;
    this.drawerLayout = drawerLayout;
    this.mainContainer = mainContainer;
    this.paymentComponent = paymentComponent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself; attaching is done by hand
    // only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_general_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomNavigationBar;
      BottomNavBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // A child search cannot return the root itself, so it is taken by cast, which throws
      // ClassCastException if the layout's root is not a DrawerLayoutContainer.
      DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

      id = R.id.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.paymentComponent;
      // Found as a plain View because callers reach the included layout only through its binding
      // class, created next.
      View paymentComponent = ViewBindings.findChildViewById(rootView, id);
      if (paymentComponent == null) {
        break missingId;
      }
      // Hands the included view to that class's own bind; the lookups for the views inside it
      // belong to that class, not to the missingId block here, and they run before the toolbar is
      // checked.
      PaymentViewGeneralPaymentComponentBinding binding_paymentComponent = PaymentViewGeneralPaymentComponentBinding.bind(paymentComponent);

      id = R.id.toolbar;
      UdToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGeneralCheckoutBinding((DrawerLayoutContainer) rootView,
          bottomNavigationBar, btnBack, drawerLayout, mainContainer, binding_paymentComponent,
          toolbar);
    }
    // id still names the lookup that returned null; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
