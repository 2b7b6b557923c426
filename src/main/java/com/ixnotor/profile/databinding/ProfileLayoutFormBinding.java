/*
 * Binds the views of the profile_layout_form layout to typed fields so callers can reach each
 * widget without calling findViewById themselves. The inflate methods inflate the layout and pass
 * its root to bind. bind looks up every required child by ID, stops at the first one it cannot
 * find, and otherwise hands all the views to the private constructor, which stores them in final
 * fields. The result holds a fixed snapshot of one view tree, and getRoot returns the top of that
 * tree.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotor.core.ui.TextField;
import com.ixnotor.core.ui.UdButton;
import com.ixnotor.core.ui.UdCheckbox;
import com.ixnotor.profile.R;
import com.ixnotor.profile.buy_form.view.util.ClicksSliderView;

/**
 * Instances exist only through bind or inflate, because the constructor is private. Each instance
 * is tied to the single view tree it was built from, so inflating the layout again needs a new
 * binding.
 */
public final class ProfileLayoutFormBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout and is returned by getRoot. It is the same object
   * that is stored in layoutForm.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is set once by bind and is non-null after construction. The declared
   * type must match the class the layout uses for that ID. Otherwise the assignment of the lookup
   * result in bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final LinearLayout adInputLayout;

  /**
   * A ConstraintLayout Barrier is a helper that positions other views and draws nothing, yet bind
   * still fails if this ID is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bgPayment;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final UdButton btnApplyDiscount;

  @NonNull
  public final UdButton btnCheckout;

  @NonNull
  public final ImageView btnClearAdInput;

  @NonNull
  public final FrameLayout btnDates;

  @NonNull
  public final TextView btnDiscount;

  @NonNull
  public final ImageView btnDropAdInput;

  @NonNull
  public final ImageView btnIncreaseClicks;

  @NonNull
  public final TextView btnToggleAdType;

  @NonNull
  public final TextView btnUseBalance;

  @NonNull
  public final UdCheckbox cbEarlyStart;

  @NonNull
  public final UdCheckbox cbSaveAdText;

  @NonNull
  public final LinearLayout clickPriceWrapper;

  /**
   * Like barrier, this is a layout helper that bind still treats as required.
   */
  @NonNull
  public final Barrier clicksBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final View dropdownAnchorView;

  @NonNull
  public final FrameLayout editorContainer;

  @NonNull
  public final TextField etAdInput;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final LinearLayout layoutActions;

  /**
   * This is not looked up by ID: bind casts the root view itself, so it always refers to the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutForm;

  @NonNull
  public final LinearLayout notVerifiedWarning;

  @NonNull
  public final RecyclerView rvDiscounts;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvPopup;

  /**
   * The project's own slider type. bind only checks that a view with this ID exists and has this
   * class.
   */
  @NonNull
  public final ClicksSliderView sliderView;

  /**
   * A ConstraintLayout nested inside the root and found by its own ID, unlike layoutForm, which is
   * the root.
   */
  @NonNull
  public final ConstraintLayout swipePopup;

  @NonNull
  public final View tableDivider;

  /**
   * Its type comes from the Flexbox library, so the layout must declare this view as a
   * FlexboxLayout or the cast in bind fails.
   */
  @NonNull
  public final FlexboxLayout totalSumDetailLayout;

  @NonNull
  public final TextView tvClickPrice;

  @NonNull
  public final TextView tvClicks;

  @NonNull
  public final TextView tvClicksDetailHint;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvDiscountError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLimitHint;

  @NonNull
  public final TextView tvNotVerifiedWarning;

  @NonNull
  public final TextView tvPopupTitle;

  @NonNull
  public final TextView tvRestriction;

  @NonNull
  public final TextView tvSpecialOffer;

  @NonNull
  public final TextView tvSpecialOfferError;

  @NonNull
  public final TextView tvTotalSum;

  @NonNull
  public final TextView tvTotalSumBalance;

  @NonNull
  public final TextView tvTotalSumDetail;

  @NonNull
  public final TextView tvTotalSumDiscount;

  @NonNull
  public final TextView tvTotalSumOrderDiscount;

  /**
   * Many parameters share a type, such as the long run of TextViews, so swapping two arguments in
   * bind's call would still compile but bind widgets to the wrong fields. The call order in bind
   * must follow this parameter list exactly.
   */
  private ProfileLayoutFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adInputLayout, @NonNull Barrier barrier, @NonNull View bgPayment,
      @NonNull Space bottomSpace, @NonNull UdButton btnApplyDiscount,
      @NonNull UdButton btnCheckout, @NonNull ImageView btnClearAdInput,
      @NonNull FrameLayout btnDates, @NonNull TextView btnDiscount,
      @NonNull ImageView btnDropAdInput, @NonNull ImageView btnIncreaseClicks,
      @NonNull TextView btnToggleAdType, @NonNull TextView btnUseBalance,
      @NonNull UdCheckbox cbEarlyStart, @NonNull UdCheckbox cbSaveAdText,
      @NonNull LinearLayout clickPriceWrapper, @NonNull Barrier clicksBarrier, @NonNull View divider,
      @NonNull View dropdownAnchorView, @NonNull FrameLayout editorContainer,
      @NonNull TextField etAdInput, @NonNull EditText etDiscount,
      @NonNull LinearLayout layoutActions, @NonNull ConstraintLayout layoutForm,
      @NonNull LinearLayout notVerifiedWarning, @NonNull RecyclerView rvDiscounts,
      @NonNull RecyclerView rvFilters, @NonNull RecyclerView rvPopup,
      @NonNull ClicksSliderView sliderView, @NonNull ConstraintLayout swipePopup,
      @NonNull View tableDivider, @NonNull FlexboxLayout totalSumDetailLayout,
      @NonNull TextView tvClickPrice, @NonNull TextView tvClicks,
      @NonNull TextView tvClicksDetailHint, @NonNull TextView tvDates,
      @NonNull TextView tvDiscountError, @NonNull TextView tvError, @NonNull TextView tvLimitHint,
      @NonNull TextView tvNotVerifiedWarning, @NonNull TextView tvPopupTitle,
      @NonNull TextView tvRestriction, @NonNull TextView tvSpecialOffer,
      @NonNull TextView tvSpecialOfferError, @NonNull TextView tvTotalSum,
      @NonNull TextView tvTotalSumBalance, @NonNull TextView tvTotalSumDetail,
      @NonNull TextView tvTotalSumDiscount, @NonNull TextView tvTotalSumOrderDiscount) {
    // The references are stored as given with no checks; the non-null guarantee comes entirely
    // from bind's lookups.
    this.rootView = rootView;
    this.adInputLayout = adInputLayout;
    this.barrier = barrier;
    this.bgPayment = bgPayment;
    this.bottomSpace = bottomSpace;
    this.btnApplyDiscount = btnApplyDiscount;
    this.btnCheckout = btnCheckout;
    this.btnClearAdInput = btnClearAdInput;
    this.btnDates = btnDates;
    this.btnDiscount = btnDiscount;
    this.btnDropAdInput = btnDropAdInput;
    this.btnIncreaseClicks = btnIncreaseClicks;
    this.btnToggleAdType = btnToggleAdType;
    this.btnUseBalance = btnUseBalance;
    this.cbEarlyStart = cbEarlyStart;
    this.cbSaveAdText = cbSaveAdText;
    this.clickPriceWrapper = clickPriceWrapper;
    this.clicksBarrier = clicksBarrier;
    this.divider = divider;
    this.dropdownAnchorView = dropdownAnchorView;
    this.editorContainer = editorContainer;
    this.etAdInput = etAdInput;
    this.etDiscount = etDiscount;
    this.layoutActions = layoutActions;
    this.layoutForm = layoutForm;
    this.notVerifiedWarning = notVerifiedWarning;
    this.rvDiscounts = rvDiscounts;
    this.rvFilters = rvFilters;
    this.rvPopup = rvPopup;
    this.sliderView = sliderView;
    this.swipePopup = swipePopup;
    this.tableDivider = tableDivider;
    this.totalSumDetailLayout = totalSumDetailLayout;
    this.tvClickPrice = tvClickPrice;
    this.tvClicks = tvClicks;
    this.tvClicksDetailHint = tvClicksDetailHint;
    this.tvDates = tvDates;
    this.tvDiscountError = tvDiscountError;
    this.tvError = tvError;
    this.tvLimitHint = tvLimitHint;
    this.tvNotVerifiedWarning = tvNotVerifiedWarning;
    this.tvPopupTitle = tvPopupTitle;
    this.tvRestriction = tvRestriction;
    this.tvSpecialOffer = tvSpecialOffer;
    this.tvSpecialOfferError = tvSpecialOfferError;
    this.tvTotalSum = tvTotalSum;
    this.tvTotalSumBalance = tvTotalSumBalance;
    this.tvTotalSumDetail = tvTotalSumDetail;
    this.tvTotalSumDiscount = tvTotalSumDiscount;
    // This is the last assignment; after it every field is fixed for the lifetime of the binding.
    this.tvTotalSumOrderDiscount = tvTotalSumOrderDiscount;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, which is allowed because the field
   * is already typed that way.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent with no attaching. LayoutInflater then has no parent to build layout
   * params from, so the root element's layout_ attributes are not applied until the caller adds
   * the view to a container.
   */
  @NonNull
  public static ProfileLayoutFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used in two ways: to create the root's layout params, and to receive the view
   * when attachToParent is true. With attachToParent true, the parent must be non-null.
   */
  @NonNull
  public static ProfileLayoutFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false always returns the layout's own root. Passing true
    // would make inflate return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.profile_layout_form, parent, false);
    // The view is attached by hand after inflation, so a null parent with attachToParent true
    // fails here with NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a missing child surfaces as an
    // exception from bind.
    return bind(root);
  }

  /**
   * Any View can be passed, for example one inflated elsewhere. It must be a ConstraintLayout
   * containing every required ID; the first missing ID ends the method with an exception, and no
   * binding is returned.
   */
  @NonNull
  public static ProfileLayoutFormBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block acts as a single exit for failures. Every break jumps past the return, to
    // the code after the block that reports the ID last stored in id.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID whose view
      // was null. For example, if btnCheckout is absent, the five earlier lookups succeed and id
      // is left at R.id.btnCheckout.
      id = R.id.adInputLayout;
      // ViewBindings.findChildViewById searches the views beneath rootView. Its generic result is
      // cast to the local's declared type at this assignment.
      LinearLayout adInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (adInputLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bgPayment;
      View bgPayment = ViewBindings.findChildViewById(rootView, id);
      if (bgPayment == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btnApplyDiscount;
      UdButton btnApplyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyDiscount == null) {
        break missingId;
      }

      id = R.id.btnCheckout;
      UdButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btnClearAdInput;
      ImageView btnClearAdInput = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAdInput == null) {
        break missingId;
      }

      id = R.id.btnDates;
      FrameLayout btnDates = ViewBindings.findChildViewById(rootView, id);
      if (btnDates == null) {
        break missingId;
      }

      id = R.id.btnDiscount;
      TextView btnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.btnDropAdInput;
      ImageView btnDropAdInput = ViewBindings.findChildViewById(rootView, id);
      if (btnDropAdInput == null) {
        break missingId;
      }

      id = R.id.btnIncreaseClicks;
      ImageView btnIncreaseClicks = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseClicks == null) {
        break missingId;
      }

      id = R.id.btnToggleAdType;
      TextView btnToggleAdType = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleAdType == null) {
        break missingId;
      }

      id = R.id.btnUseBalance;
      TextView btnUseBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnUseBalance == null) {
        break missingId;
      }

      id = R.id.cbEarlyStart;
      UdCheckbox cbEarlyStart = ViewBindings.findChildViewById(rootView, id);
      if (cbEarlyStart == null) {
        break missingId;
      }

      id = R.id.cbSaveAdText;
      UdCheckbox cbSaveAdText = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveAdText == null) {
        break missingId;
      }

      id = R.id.clickPriceWrapper;
      LinearLayout clickPriceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clickPriceWrapper == null) {
        break missingId;
      }

      id = R.id.clicksBarrier;
      Barrier clicksBarrier = ViewBindings.findChildViewById(rootView, id);
      if (clicksBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dropdownAnchorView;
      View dropdownAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownAnchorView == null) {
        break missingId;
      }

      id = R.id.editorContainer;
      FrameLayout editorContainer = ViewBindings.findChildViewById(rootView, id);
      if (editorContainer == null) {
        break missingId;
      }

      id = R.id.etAdInput;
      TextField etAdInput = ViewBindings.findChildViewById(rootView, id);
      if (etAdInput == null) {
        break missingId;
      }

      id = R.id.etDiscount;
      EditText etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      // The root is cast only at this point, after the first twenty-three lookups. A root that is
      // not a ConstraintLayout therefore throws ClassCastException only when all those earlier
      // views exist; otherwise the missing-view exception comes first.
      ConstraintLayout layoutForm = (ConstraintLayout) rootView;

      id = R.id.notVerifiedWarning;
      LinearLayout notVerifiedWarning = ViewBindings.findChildViewById(rootView, id);
      if (notVerifiedWarning == null) {
        break missingId;
      }

      id = R.id.rvDiscounts;
      RecyclerView rvDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscounts == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rvPopup;
      RecyclerView rvPopup = ViewBindings.findChildViewById(rootView, id);
      if (rvPopup == null) {
        break missingId;
      }

      // A view with this ID but of a different class throws ClassCastException here instead of
      // taking the missing-ID path.
      id = R.id.sliderView;
      ClicksSliderView sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }

      id = R.id.swipePopup;
      ConstraintLayout swipePopup = ViewBindings.findChildViewById(rootView, id);
      if (swipePopup == null) {
        break missingId;
      }

      id = R.id.tableDivider;
      View tableDivider = ViewBindings.findChildViewById(rootView, id);
      if (tableDivider == null) {
        break missingId;
      }

      id = R.id.totalSumDetailLayout;
      FlexboxLayout totalSumDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalSumDetailLayout == null) {
        break missingId;
      }

      id = R.id.tvClickPrice;
      TextView tvClickPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClickPrice == null) {
        break missingId;
      }

      id = R.id.tvClicks;
      TextView tvClicks = ViewBindings.findChildViewById(rootView, id);
      if (tvClicks == null) {
        break missingId;
      }

      id = R.id.tvClicksDetailHint;
      TextView tvClicksDetailHint = ViewBindings.findChildViewById(rootView, id);
      if (tvClicksDetailHint == null) {
        break missingId;
      }

      id = R.id.tvDates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tvDiscountError;
      TextView tvDiscountError = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountError == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLimitHint;
      TextView tvLimitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitHint == null) {
        break missingId;
      }

      id = R.id.tvNotVerifiedWarning;
      TextView tvNotVerifiedWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvNotVerifiedWarning == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      id = R.id.tvRestriction;
      TextView tvRestriction = ViewBindings.findChildViewById(rootView, id);
      if (tvRestriction == null) {
        break missingId;
      }

      id = R.id.tvSpecialOffer;
      TextView tvSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOffer == null) {
        break missingId;
      }

      id = R.id.tvSpecialOfferError;
      TextView tvSpecialOfferError = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOfferError == null) {
        break missingId;
      }

      id = R.id.tvTotalSum;
      TextView tvTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSum == null) {
        break missingId;
      }

      id = R.id.tvTotalSumBalance;
      TextView tvTotalSumBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSumBalance == null) {
        break missingId;
      }

      id = R.id.tvTotalSumDetail;
      TextView tvTotalSumDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSumDetail == null) {
        break missingId;
      }

      id = R.id.tvTotalSumDiscount;
      TextView tvTotalSumDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSumDiscount == null) {
        break missingId;
      }

      // This is the final required view. Reaching the return below means all forty-nine looked-up
      // views were found.
      id = R.id.tvTotalSumOrderDiscount;
      TextView tvTotalSumOrderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSumOrderDiscount == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and layoutForm are the same
      // object.
      return new ProfileLayoutFormBinding((ConstraintLayout) rootView, adInputLayout, barrier,
          bgPayment, bottomSpace, btnApplyDiscount, btnCheckout, btnClearAdInput, btnDates,
          btnDiscount, btnDropAdInput, btnIncreaseClicks, btnToggleAdType, btnUseBalance,
          cbEarlyStart, cbSaveAdText, clickPriceWrapper, clicksBarrier, divider, dropdownAnchorView,
          editorContainer, etAdInput, etDiscount, layoutActions, layoutForm, notVerifiedWarning,
          rvDiscounts, rvFilters, rvPopup, sliderView, swipePopup, tableDivider,
          totalSumDetailLayout, tvClickPrice, tvClicks, tvClicksDetailHint, tvDates,
          tvDiscountError, tvError, tvLimitHint, tvNotVerifiedWarning, tvPopupTitle, tvRestriction,
          tvSpecialOffer, tvSpecialOfferError, tvTotalSum, tvTotalSumBalance, tvTotalSumDetail,
          tvTotalSumDiscount, tvTotalSumOrderDiscount);
    }
    // Control reaches here only through a break. getResourceName turns the stored ID into a
    // readable name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers catching a missing view must catch
    // that type; the message names the first absent view only, even if several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
