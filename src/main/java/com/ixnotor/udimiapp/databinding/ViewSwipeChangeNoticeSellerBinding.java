/*
 * Binds the view_swipe_change_notice_seller layout: a LinearLayout root holding accept and reject
 * buttons, several containers, link and title texts, and a WebView for the content. inflate
 * creates the tree and hands it to bind. bind looks up thirteen children one after another in a
 * fixed order. Each lookup must succeed before the next runs. When all succeed, the constructor
 * stores every reference; otherwise an exception names the first missing id.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ViewSwipeChangeNoticeSellerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button buttonSwipeChangeAccept;

  public final Button buttonSwipeChangeReject;

  public final LinearLayout containerAddLinkChangedAlert;

  public final LinearLayout containerLinks;

  public final LinearLayout containerSwipeData;

  public final LinearLayout containerSwipeText;

  public final TextView textViewChangeRequestTitle;

  public final TextView textViewLinkChangedHint;

  public final TextView textViewLinkChangedValue;

  public final TextView textViewNewLink;

  public final TextView textViewOldLink;

  public final TextView textViewSwipeSubject;

  public final WebView webViewSwipeContent;

  /**
   * Only stores references. All checks happen in bind, which is the only caller here, so every
   * argument is non-null on arrival.
   */
  private ViewSwipeChangeNoticeSellerBinding(LinearLayout rootView, Button buttonSwipeChangeAccept,
      Button buttonSwipeChangeReject, LinearLayout containerAddLinkChangedAlert,
      LinearLayout containerLinks, LinearLayout containerSwipeData,
      LinearLayout containerSwipeText, TextView textViewChangeRequestTitle,
      TextView textViewLinkChangedHint, TextView textViewLinkChangedValue,
      TextView textViewNewLink, TextView textViewOldLink, TextView textViewSwipeSubject,
      WebView webViewSwipeContent) {
    this.rootView = rootView;
    this.buttonSwipeChangeAccept = buttonSwipeChangeAccept;
    this.buttonSwipeChangeReject = buttonSwipeChangeReject;
    this.containerAddLinkChangedAlert = containerAddLinkChangedAlert;
    this.containerLinks = containerLinks;
    this.containerSwipeData = containerSwipeData;
    this.containerSwipeText = containerSwipeText;
    this.textViewChangeRequestTitle = textViewChangeRequestTitle;
    this.textViewLinkChangedHint = textViewLinkChangedHint;
    this.textViewLinkChangedValue = textViewLinkChangedValue;
    this.textViewNewLink = textViewNewLink;
    this.textViewOldLink = textViewOldLink;
    this.textViewSwipeSubject = textViewSwipeSubject;
    this.webViewSwipeContent = webViewSwipeContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewSwipeChangeNoticeSellerBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no layout params made for a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static ViewSwipeChangeNoticeSellerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, and attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_swipe_change_notice_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSwipeChangeNoticeSellerBinding bind(View rootView) {
    // On break, id holds the id of the child view that was not found.
    int id;
    missingId: {
      id = R.id.buttonSwipeChangeAccept;
      // Lookups run in the same order as the constructor's parameters, and the first null stops
      // the chain.
      Button buttonSwipeChangeAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwipeChangeAccept == null) {
        break missingId;
      }

      id = R.id.buttonSwipeChangeReject;
      Button buttonSwipeChangeReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwipeChangeReject == null) {
        break missingId;
      }

      id = R.id.containerAddLinkChangedAlert;
      // Containers are resolved by id like leaf views. Only the container references are kept, not
      // their own children.
      LinearLayout containerAddLinkChangedAlert = ViewBindings.findChildViewById(rootView, id);
      if (containerAddLinkChangedAlert == null) {
        break missingId;
      }

      id = R.id.containerLinks;
      LinearLayout containerLinks = ViewBindings.findChildViewById(rootView, id);
      if (containerLinks == null) {
        break missingId;
      }

      id = R.id.containerSwipeData;
      LinearLayout containerSwipeData = ViewBindings.findChildViewById(rootView, id);
      if (containerSwipeData == null) {
        break missingId;
      }

      id = R.id.containerSwipeText;
      // A container and the texts inside it can both be bound, since each is looked up separately
      // by its own id.
      LinearLayout containerSwipeText = ViewBindings.findChildViewById(rootView, id);
      if (containerSwipeText == null) {
        break missingId;
      }

      id = R.id.textViewChangeRequestTitle;
      TextView textViewChangeRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeRequestTitle == null) {
        break missingId;
      }

      id = R.id.textViewLinkChangedHint;
      TextView textViewLinkChangedHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkChangedHint == null) {
        break missingId;
      }

      id = R.id.textViewLinkChangedValue;
      TextView textViewLinkChangedValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkChangedValue == null) {
        break missingId;
      }

      id = R.id.textViewNewLink;
      TextView textViewNewLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewLink == null) {
        break missingId;
      }

      id = R.id.textViewOldLink;
      TextView textViewOldLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewOldLink == null) {
        break missingId;
      }

      id = R.id.textViewSwipeSubject;
      TextView textViewSwipeSubject = ViewBindings.findChildViewById(rootView, id);
      if (textViewSwipeSubject == null) {
        break missingId;
      }

      id = R.id.webViewSwipeContent;
      // The last lookup: if it fails, the twelve earlier views were all found and id is
      // R.id.webViewSwipeContent.
      WebView webViewSwipeContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewSwipeContent == null) {
        break missingId;
      }

      // Every reference is non-null at this point. The root cast throws ClassCastException for any
      // root other than a LinearLayout.
      return new ViewSwipeChangeNoticeSellerBinding((LinearLayout) rootView,
          buttonSwipeChangeAccept, buttonSwipeChangeReject, containerAddLinkChangedAlert,
          containerLinks, containerSwipeData, containerSwipeText, textViewChangeRequestTitle,
          textViewLinkChangedHint, textViewLinkChangedValue, textViewNewLink, textViewOldLink,
          textViewSwipeSubject, webViewSwipeContent);
    }
    // Example: if only textViewNewLink is missing, the nine lookups before it succeed and the
    // block breaks with id set to R.id.textViewNewLink. The message then ends with
    // package:id/textViewNewLink, and textViewOldLink and later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
