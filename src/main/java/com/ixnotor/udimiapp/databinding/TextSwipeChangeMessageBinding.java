/*
 * Wraps the TextView that is the whole text_swipe_change_message layout. The binding comes either
 * from inflating that layout or from an existing view. Both inflate overloads end in bind, and
 * callers read the view back through getRoot.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class TextSwipeChangeMessageBinding implements ViewBinding {
  private final TextView rootView;

  private TextSwipeChangeMessageBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static TextSwipeChangeMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextSwipeChangeMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the root gets layout params made for it. Attaching happens by hand
    // below, so a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.text_swipe_change_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextSwipeChangeMessageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view is a TextView.
    return new TextSwipeChangeMessageBinding((TextView) rootView);
  }
}
