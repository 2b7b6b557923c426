/*
 * Binds one day cell from solos_item_calendar_day: a ConstraintLayout root with a lock ImageView,
 * a TextView for the number and a SoloLinesView. Callers go through inflate, which may add the
 * root to a parent, or through bind on an existing view. Either way bind finds the three children
 * by id and returns them together or throws naming the one it could not find.
 */
package com.ixnotor.solos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.solos.R;
import com.ixnotor.solos.calendar.SoloLinesView;

public final class SolosItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final TextView num;

  @NonNull
  public final SoloLinesView soloLines;

  private SolosItemCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconLock, @NonNull TextView num, @NonNull SoloLinesView soloLines) {
    this.rootView = rootView;
    this.iconLock = iconLock;
    this.num = num;
    this.soloLines = soloLines;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolosItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolosItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent true requires it to
    // be non-null for addView below.
    View root = inflater.inflate(R.layout.solos_item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolosItemCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    // Checks run iconLock, num, soloLines, so a cell missing both num and soloLines reports num.
    missingId: {
      id = R.id.iconLock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.soloLines;
      SoloLinesView soloLines = ViewBindings.findChildViewById(rootView, id);
      if (soloLines == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new SolosItemCalendarDayBinding((ConstraintLayout) rootView, iconLock, num, soloLines);
    }
    // Converts the failing id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
