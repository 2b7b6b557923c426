/*
 * Binds a newsletter-item card placeholder with a content container and three plain views for
 * date, snippet and subject. The one-argument inflate uses no parent, while the three-argument one
 * may attach the new card. Both pass the card to bind, which finds the four children in order or
 * throws with the name of the first missing id.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class PlaceholderNewsletterItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout containerContent;

  /**
   * containerDate, textViewSnippet and textViewSubject are typed as plain View, so only View
   * methods are available without a cast.
   */
  @NonNull
  public final View containerDate;

  @NonNull
  public final View textViewSnippet;

  @NonNull
  public final View textViewSubject;

  private PlaceholderNewsletterItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerContent, @NonNull View containerDate,
      @NonNull View textViewSnippet, @NonNull View textViewSubject) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.containerDate = containerDate;
    this.textViewSnippet = textViewSnippet;
    this.textViewSubject = textViewSubject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderNewsletterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderNewsletterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but detached keeps the parent's layout params; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.placeholder_newsletter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderNewsletterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check skips the return and lands on the throw, with id left at the view
    // that was missing.
    missingId: {
      id = R.id.containerContent;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerDate;
      View containerDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.textViewSnippet;
      View textViewSnippet = ViewBindings.findChildViewById(rootView, id);
      if (textViewSnippet == null) {
        break missingId;
      }

      id = R.id.textViewSubject;
      View textViewSubject = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubject == null) {
        break missingId;
      }

      // The root is cast to CardView after all four lookups succeed; other root types throw
      // ClassCastException.
      return new PlaceholderNewsletterItemBinding((CardView) rootView, containerContent,
          containerDate, textViewSnippet, textViewSubject);
    }
    // For example, if every view but textViewSubject is present, the message ends with
    // id/textViewSubject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
