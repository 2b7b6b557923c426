/*
 * Ties the views of the profile_layout_faq layout to typed fields so callers reach them without
 * their own lookups. Both inflate overloads lead into bind, which finds each required child by id,
 * wraps the included loader in its own CoreLayoutInitLoaderBinding, and builds the final holder
 * through the private constructor. The root must be a ProfileFaqView, and it is exposed both
 * through getRoot and as profileFaqView, which refer to the same object. A missing child stops
 * bind with a NullPointerException naming that id, so a binding is only returned once every field
 * has been found.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.databinding.CoreLayoutInitLoaderBinding;
import com.ixnotor.profile.R;
import com.ixnotor.profile.faq.view.ProfileFaqView;

public final class ProfileLayoutFaqBinding implements ViewBinding {
  /**
   * Same instance as profileFaqView, typed as the custom view so getRoot can return it without a
   * cast.
   */
  @NonNull
  private final ProfileFaqView rootView;

  @NonNull
  public final TextView btnAddFaqQuestion;

  @NonNull
  public final Barrier faqBarrier;

  /**
   * Built from the child found under the initLoaderLayout id, so callers get the included layout's
   * own fields rather than a bare View.
   */
  @NonNull
  public final CoreLayoutInitLoaderBinding initLoaderLayout;

  /**
   * Not found by a child lookup; bind casts the root view itself into this field.
   */
  @NonNull
  public final ProfileFaqView profileFaqView;

  @NonNull
  public final RecyclerView rvFaqQuestions;

  @NonNull
  public final TextView tvFaqTitleEditor;

  @NonNull
  public final TextView tvFaqTitleVisitor;

  @NonNull
  public final TextView tvNoQuestions;

  private ProfileLayoutFaqBinding(@NonNull ProfileFaqView rootView,
      @NonNull TextView btnAddFaqQuestion, @NonNull Barrier faqBarrier,
      @NonNull CoreLayoutInitLoaderBinding initLoaderLayout, @NonNull ProfileFaqView profileFaqView,
      @NonNull RecyclerView rvFaqQuestions, @NonNull TextView tvFaqTitleEditor,
      @NonNull TextView tvFaqTitleVisitor, @NonNull TextView tvNoQuestions) {
    this.rootView = rootView;
    this.btnAddFaqQuestion = btnAddFaqQuestion;
    this.faqBarrier = faqBarrier;
    this.initLoaderLayout = initLoaderLayout;
    this.profileFaqView = profileFaqView;
    this.rvFaqQuestions = rvFaqQuestions;
    this.tvFaqTitleEditor = tvFaqTitleEditor;
    this.tvFaqTitleVisitor = tvFaqTitleVisitor;
    this.tvNoQuestions = tvNoQuestions;
  }

  @Override
  @NonNull
  public ProfileFaqView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but attaching is
    // done separately so the inflater returns the layout's root rather than the parent, and bind
    // receives that root.
    View root = inflater.inflate(R.layout.profile_layout_faq, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutFaqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so a null result breaks out with id still naming the
    // failed view. For example, if rvFaqQuestions is absent, the exception below reports that id's
    // resource name. Lookups run in this fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.btnAddFaqQuestion;
      TextView btnAddFaqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFaqQuestion == null) {
        break missingId;
      }

      id = R.id.faqBarrier;
      Barrier faqBarrier = ViewBindings.findChildViewById(rootView, id);
      if (faqBarrier == null) {
        break missingId;
      }

      id = R.id.initLoaderLayout;
      View initLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLoaderLayout == null) {
        break missingId;
      }
      CoreLayoutInitLoaderBinding binding_initLoaderLayout = CoreLayoutInitLoaderBinding.bind(initLoaderLayout);

      // Throws ClassCastException if the layout's root is not a ProfileFaqView, and this happens
      // before the remaining children are checked.
      ProfileFaqView profileFaqView = (ProfileFaqView) rootView;

      id = R.id.rvFaqQuestions;
      RecyclerView rvFaqQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqQuestions == null) {
        break missingId;
      }

      id = R.id.tvFaqTitleEditor;
      TextView tvFaqTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitleEditor == null) {
        break missingId;
      }

      id = R.id.tvFaqTitleVisitor;
      TextView tvFaqTitleVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitleVisitor == null) {
        break missingId;
      }

      id = R.id.tvNoQuestions;
      TextView tvNoQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoQuestions == null) {
        break missingId;
      }

      return new ProfileLayoutFaqBinding((ProfileFaqView) rootView, btnAddFaqQuestion, faqBarrier,
          binding_initLoaderLayout, profileFaqView, rvFaqQuestions, tvFaqTitleEditor,
          tvFaqTitleVisitor, tvNoQuestions);
    }
    // Reached only through a break; converts the last id tried into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
