/*
 * Runs one step of the search tutorial. After the first layout pass it waits half a second, blurs
 * the overlaid content and fades in a message. When the fade ends, the "20 sales" option pulses
 * until the user taps it or the message's action area. That tap hides the message and recolours
 * both sales options. Half a second later it removes the blur, stops the pulse and notifies the
 * registered listener. initAnimation must run inside onCreateView, before the layout callback,
 * because startTutorialView and onDestroyView use animationMessage without a null check.
 */
package com.ixnotor.udimiapp.tutorial.search;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixnotor.udimiapp.databinding.FragmentSubFilterTutorialBinding;
import com.ixnotor.udimiapp.tutorial.BaseTutorialActivity;

import jp.wasabeef.blurry.Blurry;

public class FragmentSubFilterTutorial extends Fragment {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private FragmentSubFilterTutorialBinding viewBinding;
    private ObjectAnimator animationMessage;
    /**
     * Infinite pulse on the "20 sales" text. firstStepAction ends it and sets it to null, so a
     * later fade end or onDestroyView skips it.
     */
    private ObjectAnimator animationActionView;

    /**
     * May stay null; the step then finishes without telling anyone.
     */
    private OnSubFilterClickListener subFilterClickListener;

    public static FragmentSubFilterTutorial newInstance() {
        return new FragmentSubFilterTutorial();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewBinding = FragmentSubFilterTutorialBinding.inflate(inflater, container, false);

        initAnimation();
        // A global layout callback fires after views are measured, so the blur works on real
        // sizes. The listener removes itself, so the tutorial is started once rather than on every
        // relayout.
        viewBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // startTutorialView checks getContext and getView, so nothing happens if the
                // fragment is detached during this 500 ms delay.
                new Handler(Looper.getMainLooper()).postDelayed(() -> startTutorialView(), 500);
                viewBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        return viewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed first because cancel also calls onAnimationEnd. Without this, that
        // callback would start the pulse while the view is being torn down.
        animationMessage.removeAllListeners();
        animationMessage.cancel();
        if (animationActionView != null) {
            animationActionView.cancel();
        }
        super.onDestroyView();
    }


    public void setSubFilterClickListener(OnSubFilterClickListener subFilterClickListener) {
        this.subFilterClickListener = subFilterClickListener;
    }

    private void initAnimation() {

        // Fades the message container from alpha 0 to 1 over 1000 ms.
        animationMessage = ObjectAnimator.ofFloat(viewBinding.containerTutorialMessage, "alpha", 0, 1f);
        animationMessage.setDuration(1000);
        animationMessage.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {

                // Click handlers are attached only when the fade starts, so taps before the
                // message appears do nothing.
                viewBinding.containerTutorialMessage.setVisibility(View.VISIBLE);

                viewBinding.tutorialMessage.containerActions.setOnClickListener(view -> firstStepAction());
                viewBinding.textView20Sales.setOnClickListener(view -> firstStepAction());
                viewBinding.tutorialMessage.imageViewClose.setOnClickListener(view -> {
                    if(getActivity() != null && getActivity() instanceof BaseTutorialActivity){
                        ((BaseTutorialActivity) getActivity()).showExitAlert();
                    }
                });
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                // The pulse starts only once the fade finishes; it is null here if the step was
                // already completed.
                if (animationActionView != null) {
                    animationActionView.start();
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {

            }
        });
        // Alpha runs from 0.2 to 1 over 1500 ms and repeats forever, so the text never becomes
        // fully invisible.
        animationActionView = ObjectAnimator.ofFloat(viewBinding.textView20Sales, "alpha", 0.2f, 1f);
        animationActionView.setDuration(1500);
        animationActionView.setRepeatCount(ValueAnimator.INFINITE);
    }

    private void startTutorialView(){
        if (getContext() == null || getView() == null) {
            return;
        }

        // Blurs with radius 15, tints it with half-transparent black and animates over 500 ms, off
        // the main thread.
        Blurry.with(getContext())
                .radius(15)
                .sampling(1)
                .color(Color.parseColor("#80000000"))
                .animate(500)
                .async()
                .onto(viewBinding.overlayedContent);

        animationMessage.start();
    }

    private void firstStepAction() {

        // Both handlers are cleared first, so a second tap cannot run this step twice or notify
        // the listener twice.
        viewBinding.tutorialMessage.containerActions.setOnClickListener(null);
        viewBinding.textView20Sales.setOnClickListener(null);
        viewBinding.containerTutorialMessage.setVisibility(View.GONE);
        viewBinding.textView0Sales.setTextColor(Color.parseColor("#000000"));
        viewBinding.textView20Sales.setTextColor(Color.parseColor("#387BE2"));

        // After 500 ms the message's alpha is reset to 0, so any later fade starts from
        // transparent. Ending the pulse with end() rather than cancel() leaves the text at its end
        // value of 1.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Blurry.delete(viewBinding.overlayedContent);
            viewBinding.containerTutorialMessage.setAlpha(0f);

            if (animationActionView != null) {
                animationActionView.end();
                animationActionView = null;
            }

            if(subFilterClickListener != null){
                subFilterClickListener.onFilterOptionClick();
            }
        }, 500);
    }
}
