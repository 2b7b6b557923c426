/*
 * Binds the wts_item_niches layout, whose root is a NichesItemView holding one required
 * UdTabLayout. inflate creates the tree unattached, optionally adds it to parent, and passes it to
 * bind. bind finds tabLayout by id and throws a NullPointerException with that id's resource name
 * when it is absent.
 */
package com.ixnotor.wts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdTabLayout;
import com.ixnotor.wts.R;
import com.ixnotor.wts.view.niches.NichesItemView;

public final class WtsItemNichesBinding implements ViewBinding {
  @NonNull
  private final NichesItemView rootView;

  @NonNull
  public final UdTabLayout tabLayout;

  private WtsItemNichesBinding(@NonNull NichesItemView rootView, @NonNull UdTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public NichesItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WtsItemNichesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtsItemNichesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the NichesItemView root rather than parent; attaching with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wts_item_niches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtsItemNichesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.tabLayout;
      UdTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // A root of any other class fails here with ClassCastException, after the tab layout check
      // has passed.
      return new WtsItemNichesBinding((NichesItemView) rootView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
