/*
 * Binds the views of the settings_page_seller_rules layout. inflate builds the view tree and hands
 * its root to bind. bind looks up two UdButtons, a ConstraintLayout and a TextView by id and
 * stores them in public final fields next to a NestedScrollView root. The constructor is private
 * and is reached only after every lookup succeeds, so a returned binding has no null field.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.settings.R;

public final class SettingsPageSellerRulesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final UdButton btnCancel;

  @NonNull
  public final UdButton btnRead;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView text;

  private SettingsPageSellerRulesBinding(@NonNull NestedScrollView rootView,
      @NonNull UdButton btnCancel, @NonNull UdButton btnRead, @NonNull ConstraintLayout content,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRead = btnRead;
    this.content = content;
    this.text = text;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPageSellerRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout params until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPageSellerRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_page_seller_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPageSellerRulesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break, id names the first view missing
    // in check order.
    missingId: {
      id = R.id.btnCancel;
      UdButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRead;
      UdButton btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the passed view to be a NestedScrollView; any other type throws
      // ClassCastException.
      return new SettingsPageSellerRulesBinding((NestedScrollView) rootView, btnCancel, btnRead,
          content, text);
    }
    // getResourceName gives the id's package:type/name form, so a missing btnRead is reported by
    // name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
