/*
 * Wraps the reset-password email notice layout, a ScrollView root with a logo container, a
 * guideline and two text views. Either inflate overload builds the tree and passes it to bind.
 * bind looks up the four views in order and constructs the binding only if none is missing.
 * Otherwise it throws with the missing view's name.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

/**
 * Класс привязки представлений для XML-макета
 * {@link R.layout#activity_reset_password_email_notif}.
 */
@SuppressWarnings("all")
public final class ActivityResetPasswordEmailNotifBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public fields are final references into the tree under rootView, each set once by the
   * constructor.
   */
  @NonNull
  public final LinearLayout containerLogo;

  @NonNull
  public final Guideline guidelineHorizontalBottom;

  @NonNull
  public final TextView textViewNotif;

  @NonNull
  public final TextView textViewSuccess;

  /**
   * Private; bind is the only caller, and only after all four lookups return views.
   */
  private ActivityResetPasswordEmailNotifBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerLogo, @NonNull Guideline guidelineHorizontalBottom,
      @NonNull TextView textViewNotif, @NonNull TextView textViewSuccess) {
    this.rootView = rootView;
    this.containerLogo = containerLogo;
    this.guidelineHorizontalBottom = guidelineHorizontalBottom;
    this.textViewNotif = textViewNotif;
    this.textViewSuccess = textViewSuccess;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordEmailNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordEmailNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_reset_password_email_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordEmailNotifBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so a failed lookup leaves the name to report.
    int id;
    // The first null breaks out, skipping the return. With textViewNotif absent, the walk ends at
    // the third lookup.
    missingId: {
      id = R.id.containerLogo;
      LinearLayout containerLogo = rootView.findViewById(id);
      if (containerLogo == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalBottom;
      Guideline guidelineHorizontalBottom = rootView.findViewById(id);
      if (guidelineHorizontalBottom == null) {
        break missingId;
      }

      id = R.id.textViewNotif;
      TextView textViewNotif = rootView.findViewById(id);
      if (textViewNotif == null) {
        break missingId;
      }

      id = R.id.textViewSuccess;
      TextView textViewSuccess = rootView.findViewById(id);
      if (textViewSuccess == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ScrollView.
      return new ActivityResetPasswordEmailNotifBinding((ScrollView) rootView, containerLogo,
          guidelineHorizontalBottom, textViewNotif, textViewSuccess);
    }
    // The id still holds the failed lookup, giving for example
    // "com.ixnotor.udimiapp:id/textViewSuccess".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, so bind either returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
