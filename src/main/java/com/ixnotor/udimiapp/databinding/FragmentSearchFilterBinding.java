/*
 * Binds the fragment_search_filter layout, rooted in a ConstraintLayout, to fourteen public view
 * fields. These are three buttons, LinearLayout, RelativeLayout and MotionLayout containers, a
 * back-arrow image, a RecyclerView of filters and three text views. bind finds thirteen of them as
 * children by ID through nested checks. The fourteenth, containerMainFragment, is taken from the
 * root, so that field and getRoot return the same object. The first child not found ends binding
 * with a NullPointerException naming its ID, and a binding is built only when every lookup
 * succeeded.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

/**
 * Search filter fragment binding class.
 */
public final class FragmentSearchFilterBinding implements ViewBinding {
  // root view
  @NonNull
  private final ConstraintLayout rootView;

  // binding
  @NonNull
  public final Button buttonKeyword;

  @NonNull
  public final Button buttonMyFavorites;

  @NonNull
  public final Button buttonMyRecommended;

  @NonNull
  public final LinearLayout containerApply;

  @NonNull
  public final LinearLayout containerButtons;

  /**
   * Held as a MotionLayout, so this ID must map to a MotionLayout or a subclass for the cast in
   * bind to succeed.
   */
  @NonNull
  public final MotionLayout containerFilterActions;

  /**
   * This is the same instance getRoot returns. Changing the root's type means changing this field,
   * rootView and both casts in bind together.
   */
  @NonNull
  public final ConstraintLayout containerMainFragment;

  @NonNull
  public final RelativeLayout containerReset;

  @NonNull
  public final RelativeLayout containerTopBar;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  /**
   * bind only locates this list; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView listFilters;

  @NonNull
  public final TextView textViewApply;

  @NonNull
  public final TextView textViewResetLabel;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Constructor.
   */
  private FragmentSearchFilterBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull Button buttonKeyword,
          @NonNull Button buttonMyFavorites,
          @NonNull Button buttonMyRecommended,
          @NonNull LinearLayout containerApply,
          @NonNull LinearLayout containerButtons,
          @NonNull MotionLayout containerFilterActions,
          @NonNull ConstraintLayout containerMainFragment,
          @NonNull RelativeLayout containerReset,
          @NonNull RelativeLayout containerTopBar,
          @NonNull AppCompatImageView imageViewBackArrow,
          @NonNull RecyclerView listFilters,
          @NonNull TextView textViewApply,
          @NonNull TextView textViewResetLabel,
          @NonNull TextView textViewTitle
  ) {
    this.rootView = rootView;
    this.buttonKeyword = buttonKeyword;
    this.buttonMyFavorites = buttonMyFavorites;
    this.buttonMyRecommended = buttonMyRecommended;
    this.containerApply = containerApply;
    this.containerButtons = containerButtons;
    this.containerFilterActions = containerFilterActions;
    this.containerMainFragment = containerMainFragment;
    this.containerReset = containerReset;
    this.containerTopBar = containerTopBar;
    this.imageViewBackArrow = imageViewBackArrow;
    this.listFilters = listFilters;
    this.textViewApply = textViewApply;
    this.textViewResetLabel = textViewResetLabel;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflater.
   */
  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflater.
   */
  @NonNull
  public static FragmentSearchFilterBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // The parent supplies layout params only, and attaching is done by the following addView. So
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binder.
   */
  @NonNull
  public static FragmentSearchFilterBinding bind(@NonNull View rootView) {
      // Each nesting level runs only if the previous view was found, and id is updated before each
      // lookup. When a check fails, control drops out of every block to the throw below with id
      // still naming that view. For example, a missing containerReset leaves id at
      // R.id.containerReset.
      int id = R.id.buttonKeyword;
      Button buttonKeyword = ViewBindings.findChildViewById(rootView, id);
      if (buttonKeyword != null) {
        id = R.id.buttonMyFavorites;
        Button buttonMyFavorites = ViewBindings.findChildViewById(rootView, id);
        if (buttonMyFavorites != null) {
          id = R.id.buttonMyRecommended;
          Button buttonMyRecommended = ViewBindings.findChildViewById(rootView, id);
          if (buttonMyRecommended != null) {
            id = R.id.containerApply;
            LinearLayout containerApply = ViewBindings.findChildViewById(rootView, id);
            if (containerApply != null) {
              id = R.id.containerButtons;
              LinearLayout containerButtons = ViewBindings.findChildViewById(rootView, id);
              if (containerButtons != null) {
                id = R.id.containerFilterActions;
                MotionLayout containerFilterActions = ViewBindings.findChildViewById(rootView, id);
                if (containerFilterActions != null) {
                  // The root view itself is the main fragment container.
                  ConstraintLayout containerMainFragment = (ConstraintLayout) rootView;
            
                  // Lookups resume after the root is taken. Because the root needs no lookup, it
                  // can never be the view reported as missing.
                  id = R.id.containerReset;
                  RelativeLayout containerReset = ViewBindings.findChildViewById(rootView, id);
                  if (containerReset != null) {
                    id = R.id.containerTopBar;
                    RelativeLayout containerTopBar = ViewBindings.findChildViewById(rootView, id);
                    if (containerTopBar != null) {
                      id = R.id.imageViewBackArrow;
                      AppCompatImageView imageViewBackArrow = ViewBindings.findChildViewById(rootView, id);
                      if (imageViewBackArrow != null) {
                        id = R.id.listFilters;
                        RecyclerView listFilters = ViewBindings.findChildViewById(rootView, id);
                        if (listFilters != null) {
                          id = R.id.textViewApply;
                          TextView textViewApply = ViewBindings.findChildViewById(rootView, id);
                          if (textViewApply != null) {
                            id = R.id.textViewResetLabel;
                            TextView textViewResetLabel = ViewBindings.findChildViewById(rootView, id);
                            if (textViewResetLabel != null) {
                              id = R.id.textViewTitle;
                              TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
                              if (textViewTitle != null) {
                                // Arguments follow the constructor's parameter order. The three
                                // Buttons, two LinearLayouts, two RelativeLayouts and three
                                // TextViews could be swapped without a compile error, so keep this
                                // order in step with the parameters.
                                return new FragmentSearchFilterBinding((ConstraintLayout) rootView,
                                    buttonKeyword, buttonMyFavorites, buttonMyRecommended,
                                    containerApply, containerButtons, containerFilterActions,
                                    containerMainFragment, containerReset, containerTopBar,
                                    imageViewBackArrow, listFilters, textViewApply,
                                    textViewResetLabel, textViewTitle);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    // Only a failed lookup reaches this point, because every fully successful path returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
