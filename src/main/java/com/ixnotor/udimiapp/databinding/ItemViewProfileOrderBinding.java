/*
 * Wraps an inflated item_view_profile_order tree in an object holding its FrameLayout root and 28
 * typed child views, so callers reach each widget through a field instead of repeated lookups.
 * Both inflate overloads build the tree from the layout and hand it to bind, and a caller that
 * already has the tree can call bind directly. bind resolves the views once, in a fixed order, and
 * either returns a fully filled binding or throws for the first view it cannot find. As a result,
 * no field of a returned binding holds null.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewProfileOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed FrameLayout because bind casts the
   * passed view to that class, so the layout's outermost element must be a FrameLayout or a
   * subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonBuySolo;

  /**
   * The five CheckBox fields that follow are independent widgets. The binding links none of them,
   * so any rule between their checked states lives in the code that uses them.
   */
  @NonNull
  public final CheckBox checkBoxEarlyStart;

  @NonNull
  public final CheckBox checkBoxNoMobile;

  @NonNull
  public final CheckBox checkBoxOnlyMobile;

  @NonNull
  public final CheckBox checkBoxPrime;

  @NonNull
  public final CheckBox checkBoxTop;

  @NonNull
  public final LinearLayout checkBoxesGrid;

  @NonNull
  public final LinearLayout containerBuyForm;

  @NonNull
  public final LinearLayout containerClickPrice;

  @NonNull
  public final LinearLayout containerDate;

  @NonNull
  public final LinearLayout containerDatePicker;

  @NonNull
  public final LinearLayout containerExtras;

  @NonNull
  public final RelativeLayout containerInput;

  @NonNull
  public final LinearLayout containerMyForm;

  @NonNull
  public final LinearLayout containerOrderSettings;

  /**
   * An AutoCompleteTextView offers suggestions only from an adapter set on it. The binding sets
   * none, so the owning code must supply one.
   */
  @NonNull
  public final AutoCompleteTextView editTextLink;

  /**
   * Typed AppCompatImageView, unlike imageViewNext and imageViewPrev. The layout element must be
   * that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewClicks;

  @NonNull
  public final AppCompatImageView imageViewDropArrow;

  @NonNull
  public final ImageView imageViewNext;

  @NonNull
  public final ImageView imageViewPrev;

  @NonNull
  public final SeekBar seekBarVisitors;

  @NonNull
  public final TextView textViewClickPrice;

  @NonNull
  public final TextView textViewDateNotification;

  @NonNull
  public final TextView textViewNotification;

  /**
   * Holds a TextSwitcher rather than a TextView. setText on it puts the text into its next child
   * and shows that child, so the switcher needs its TextView children, from the layout or a
   * ViewFactory, before text is set.
   */
  @NonNull
  public final TextSwitcher textViewPickerVal;

  @NonNull
  public final TextView textViewSpecialOffer;

  @NonNull
  public final TextView textViewVisitors;

  @NonNull
  public final TextView textViewVisitorsWarn;

  /**
   * Only bind calls this, with arguments in the same order as the parameters. Swapping two
   * arguments of the same type, such as two TextViews, would still compile but bind the wrong
   * widget.
   */
  private ItemViewProfileOrderBinding(@NonNull FrameLayout rootView, @NonNull Button buttonBuySolo,
      @NonNull CheckBox checkBoxEarlyStart, @NonNull CheckBox checkBoxNoMobile,
      @NonNull CheckBox checkBoxOnlyMobile, @NonNull CheckBox checkBoxPrime,
      @NonNull CheckBox checkBoxTop, @NonNull LinearLayout checkBoxesGrid,
      @NonNull LinearLayout containerBuyForm, @NonNull LinearLayout containerClickPrice,
      @NonNull LinearLayout containerDate, @NonNull LinearLayout containerDatePicker,
      @NonNull LinearLayout containerExtras, @NonNull RelativeLayout containerInput,
      @NonNull LinearLayout containerMyForm, @NonNull LinearLayout containerOrderSettings,
      @NonNull AutoCompleteTextView editTextLink, @NonNull AppCompatImageView imageViewClicks,
      @NonNull AppCompatImageView imageViewDropArrow, @NonNull ImageView imageViewNext,
      @NonNull ImageView imageViewPrev, @NonNull SeekBar seekBarVisitors,
      @NonNull TextView textViewClickPrice, @NonNull TextView textViewDateNotification,
      @NonNull TextView textViewNotification, @NonNull TextSwitcher textViewPickerVal,
      @NonNull TextView textViewSpecialOffer, @NonNull TextView textViewVisitors,
      @NonNull TextView textViewVisitorsWarn) {
    this.rootView = rootView;
    this.buttonBuySolo = buttonBuySolo;
    this.checkBoxEarlyStart = checkBoxEarlyStart;
    this.checkBoxNoMobile = checkBoxNoMobile;
    this.checkBoxOnlyMobile = checkBoxOnlyMobile;
    this.checkBoxPrime = checkBoxPrime;
    this.checkBoxTop = checkBoxTop;
    this.checkBoxesGrid = checkBoxesGrid;
    this.containerBuyForm = containerBuyForm;
    this.containerClickPrice = containerClickPrice;
    this.containerDate = containerDate;
    this.containerDatePicker = containerDatePicker;
    this.containerExtras = containerExtras;
    this.containerInput = containerInput;
    this.containerMyForm = containerMyForm;
    this.containerOrderSettings = containerOrderSettings;
    this.editTextLink = editTextLink;
    this.imageViewClicks = imageViewClicks;
    this.imageViewDropArrow = imageViewDropArrow;
    this.imageViewNext = imageViewNext;
    this.imageViewPrev = imageViewPrev;
    this.seekBarVisitors = seekBarVisitors;
    this.textViewClickPrice = textViewClickPrice;
    this.textViewDateNotification = textViewDateNotification;
    this.textViewNotification = textViewNotification;
    this.textViewPickerVal = textViewPickerVal;
    this.textViewSpecialOffer = textViewSpecialOffer;
    this.textViewVisitors = textViewVisitors;
    this.textViewVisitorsWarn = textViewVisitorsWarn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater cannot build layout params for the root and the
   * root's layout_ attributes are ignored. Callers that place the view in a container can use the
   * three-argument form instead.
   */
  @NonNull
  public static ItemViewProfileOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProfileOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create fitting layout params for the root.
    // Attaching stays off here so that the call returns the root itself, which is what bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_view_profile_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. When it is false, a null parent is accepted and the root stays
    // detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView call, so if a view is missing the root has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemViewProfileOrderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block works as a jump: every break skips the return and falls through to the
    // error path below, with id still holding the ID whose lookup failed.
    missingId: {
      // id is set before each lookup, never after, which lets the error path name the exact
      // missing view. Moving an assignment below its findViewById would report the previous ID
      // instead.
      id = R.id.buttonBuySolo;
      // findViewById checks rootView itself, then its descendants, and returns the first match. A
      // view with this ID but of another class throws ClassCastException on this assignment and
      // never reaches the null check.
      Button buttonBuySolo = rootView.findViewById(id);
      if (buttonBuySolo == null) {
        break missingId;
      }

      id = R.id.checkBoxEarlyStart;
      CheckBox checkBoxEarlyStart = rootView.findViewById(id);
      if (checkBoxEarlyStart == null) {
        break missingId;
      }

      id = R.id.checkBoxNoMobile;
      CheckBox checkBoxNoMobile = rootView.findViewById(id);
      if (checkBoxNoMobile == null) {
        break missingId;
      }

      id = R.id.checkBoxOnlyMobile;
      CheckBox checkBoxOnlyMobile = rootView.findViewById(id);
      if (checkBoxOnlyMobile == null) {
        break missingId;
      }

      id = R.id.checkBoxPrime;
      CheckBox checkBoxPrime = rootView.findViewById(id);
      if (checkBoxPrime == null) {
        break missingId;
      }

      id = R.id.checkBoxTop;
      CheckBox checkBoxTop = rootView.findViewById(id);
      if (checkBoxTop == null) {
        break missingId;
      }

      id = R.id.checkBoxesGrid;
      LinearLayout checkBoxesGrid = rootView.findViewById(id);
      if (checkBoxesGrid == null) {
        break missingId;
      }

      id = R.id.containerBuyForm;
      LinearLayout containerBuyForm = rootView.findViewById(id);
      if (containerBuyForm == null) {
        break missingId;
      }

      id = R.id.containerClickPrice;
      LinearLayout containerClickPrice = rootView.findViewById(id);
      if (containerClickPrice == null) {
        break missingId;
      }

      id = R.id.containerDate;
      LinearLayout containerDate = rootView.findViewById(id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.containerDatePicker;
      LinearLayout containerDatePicker = rootView.findViewById(id);
      if (containerDatePicker == null) {
        break missingId;
      }

      id = R.id.containerExtras;
      LinearLayout containerExtras = rootView.findViewById(id);
      if (containerExtras == null) {
        break missingId;
      }

      id = R.id.containerInput;
      RelativeLayout containerInput = rootView.findViewById(id);
      if (containerInput == null) {
        break missingId;
      }

      id = R.id.containerMyForm;
      LinearLayout containerMyForm = rootView.findViewById(id);
      if (containerMyForm == null) {
        break missingId;
      }

      id = R.id.containerOrderSettings;
      LinearLayout containerOrderSettings = rootView.findViewById(id);
      if (containerOrderSettings == null) {
        break missingId;
      }

      id = R.id.editTextLink;
      AutoCompleteTextView editTextLink = rootView.findViewById(id);
      if (editTextLink == null) {
        break missingId;
      }

      id = R.id.imageViewClicks;
      AppCompatImageView imageViewClicks = rootView.findViewById(id);
      if (imageViewClicks == null) {
        break missingId;
      }

      id = R.id.imageViewDropArrow;
      AppCompatImageView imageViewDropArrow = rootView.findViewById(id);
      if (imageViewDropArrow == null) {
        break missingId;
      }

      id = R.id.imageViewNext;
      ImageView imageViewNext = rootView.findViewById(id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.imageViewPrev;
      ImageView imageViewPrev = rootView.findViewById(id);
      if (imageViewPrev == null) {
        break missingId;
      }

      id = R.id.seekBarVisitors;
      SeekBar seekBarVisitors = rootView.findViewById(id);
      if (seekBarVisitors == null) {
        break missingId;
      }

      id = R.id.textViewClickPrice;
      TextView textViewClickPrice = rootView.findViewById(id);
      if (textViewClickPrice == null) {
        break missingId;
      }

      id = R.id.textViewDateNotification;
      TextView textViewDateNotification = rootView.findViewById(id);
      if (textViewDateNotification == null) {
        break missingId;
      }

      id = R.id.textViewNotification;
      TextView textViewNotification = rootView.findViewById(id);
      if (textViewNotification == null) {
        break missingId;
      }

      id = R.id.textViewPickerVal;
      TextSwitcher textViewPickerVal = rootView.findViewById(id);
      if (textViewPickerVal == null) {
        break missingId;
      }

      id = R.id.textViewSpecialOffer;
      TextView textViewSpecialOffer = rootView.findViewById(id);
      if (textViewSpecialOffer == null) {
        break missingId;
      }

      id = R.id.textViewVisitors;
      TextView textViewVisitors = rootView.findViewById(id);
      if (textViewVisitors == null) {
        break missingId;
      }

      id = R.id.textViewVisitorsWarn;
      TextView textViewVisitorsWarn = rootView.findViewById(id);
      if (textViewVisitorsWarn == null) {
        break missingId;
      }

      // This is reached only when all 28 lookups succeed. The root must also be a FrameLayout, or
      // this cast throws ClassCastException even though every child was found.
      return new ItemViewProfileOrderBinding((FrameLayout) rootView, buttonBuySolo,
          checkBoxEarlyStart, checkBoxNoMobile, checkBoxOnlyMobile, checkBoxPrime, checkBoxTop,
          checkBoxesGrid, containerBuyForm, containerClickPrice, containerDate, containerDatePicker,
          containerExtras, containerInput, containerMyForm, containerOrderSettings, editTextLink,
          imageViewClicks, imageViewDropArrow, imageViewNext, imageViewPrev, seekBarVisitors,
          textViewClickPrice, textViewDateNotification, textViewNotification, textViewPickerVal,
          textViewSpecialOffer, textViewVisitors, textViewVisitorsWarn);
    }
    // Turns the numeric ID into the package:type/entry form, for example
    // "com.ixnotor.udimiapp:id/seekBarVisitors".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by an exception rather than a null return, so callers never get
    // a partly filled binding. For example, a tree lacking only textViewVisitorsWarn passes all 27
    // earlier checks and fails here, naming that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
