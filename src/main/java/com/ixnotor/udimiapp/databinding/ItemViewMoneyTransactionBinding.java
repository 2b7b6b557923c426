/*
 * Binds the ten views of the item_view_money_transaction layout, rooted in a CardView, to public
 * final fields. The inflate overloads create the tree and hand its root to bind. bind finds each
 * view by id in declaration order, throws a NullPointerException naming the first one absent, and
 * otherwise builds the binding through the private constructor. The two icon fields have different
 * declared classes, one of them the app's RoundedImageView, and each lookup requires its view to
 * match the declared class.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewMoneyTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout containerAmount;

  @NonNull
  public final RelativeLayout containerIcon;

  @NonNull
  public final RelativeLayout containerTransactionData;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  /**
   * Declared as the app's RoundedImageView, so the layout's view under this id has to be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final RoundedImageView imageViewIconRound;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTotal;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set to a real
   * view.
   */
  private ItemViewMoneyTransactionBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerAmount, @NonNull RelativeLayout containerIcon,
      @NonNull RelativeLayout containerTransactionData,
      @NonNull AppCompatImageView imageViewIcon, @NonNull RoundedImageView imageViewIconRound,
      @NonNull TextView textViewAmount, @NonNull TextView textViewDate,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle,
      @NonNull TextView textViewTotal) {
    this.rootView = rootView;
    this.containerAmount = containerAmount;
    this.containerIcon = containerIcon;
    this.containerTransactionData = containerTransactionData;
    this.imageViewIcon = imageViewIcon;
    this.imageViewIconRound = imageViewIconRound;
    this.textViewAmount = textViewAmount;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMoneyTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMoneyTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, guides the layout params of the new root, while false keeps the return
    // value the root itself; attaching follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_money_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMoneyTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A miss breaks out here with id set to that lookup; for example, if imageViewIconRound is
    // absent, the first four views are found, id becomes R.id.imageViewIconRound, and the five
    // later lookups are skipped.
    missingId: {
      id = R.id.containerAmount;
      LinearLayout containerAmount = ViewBindings.findChildViewById(rootView, id);
      if (containerAmount == null) {
        break missingId;
      }

      id = R.id.containerIcon;
      RelativeLayout containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = R.id.containerTransactionData;
      RelativeLayout containerTransactionData = ViewBindings.findChildViewById(rootView, id);
      if (containerTransactionData == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.imageViewIconRound;
      // The assignment casts to RoundedImageView, so a view of another class with this id fails
      // with ClassCastException rather than a null result.
      RoundedImageView imageViewIconRound = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconRound == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; five are TextView, so a swap among
      // them compiles but binds the wrong view. The root cast fails unless the root is a CardView.
      return new ItemViewMoneyTransactionBinding((CardView) rootView, containerAmount,
          containerIcon, containerTransactionData, imageViewIcon, imageViewIconRound,
          textViewAmount, textViewDate, textViewDescription, textViewTitle, textViewTotal);
    }
    // getResourceName turns the failed id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
