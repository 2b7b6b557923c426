/*
 * Exposes the views of the item_view_newsletter layout: a CardView root with a content container,
 * a date container, and text views for the date, a new label, the snippet and the subject. inflate
 * produces the tree and passes it to bind, which resolves the six children in field order and
 * hands them to the private constructor. Each field is final and non-null after construction, so
 * holders of the binding can use the fields without null checks.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewNewsletterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final LinearLayout containerDate;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewLabelNew;

  @NonNull
  public final TextView textViewSnippet;

  @NonNull
  public final TextView textViewSubject;

  /**
   * Private, so every instance first passes the lookups in bind.
   */
  private ItemViewNewsletterBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerContent, @NonNull LinearLayout containerDate,
      @NonNull TextView textViewDate, @NonNull TextView textViewLabelNew,
      @NonNull TextView textViewSnippet, @NonNull TextView textViewSubject) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.containerDate = containerDate;
    this.textViewDate = textViewDate;
    this.textViewLabelNew = textViewLabelNew;
    this.textViewSnippet = textViewSnippet;
    this.textViewSubject = textViewSubject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root inflated here must be a CardView, because bind casts it to that type.
    View root = inflater.inflate(R.layout.item_view_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNewsletterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A layout missing both R.id.containerContent and R.id.textViewSubject reports
      // containerContent, because lookups stop at the first absent ID.
      id = R.id.containerContent;
      LinearLayout containerContent = rootView.findViewById(id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerDate;
      LinearLayout containerDate = rootView.findViewById(id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewLabelNew;
      TextView textViewLabelNew = rootView.findViewById(id);
      if (textViewLabelNew == null) {
        break missingId;
      }

      id = R.id.textViewSnippet;
      TextView textViewSnippet = rootView.findViewById(id);
      if (textViewSnippet == null) {
        break missingId;
      }

      id = R.id.textViewSubject;
      TextView textViewSubject = rootView.findViewById(id);
      if (textViewSubject == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the four TextView parameters share one type, so
      // a slip in their order would compile silently.
      return new ItemViewNewsletterBinding((CardView) rootView, containerContent, containerDate,
          textViewDate, textViewLabelNew, textViewSnippet, textViewSubject);
    }
    // Resources.getResourceName throws Resources.NotFoundException for an ID with no name; for an
    // R.id value it returns the full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
