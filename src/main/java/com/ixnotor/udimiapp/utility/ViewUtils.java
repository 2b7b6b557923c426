package com.ixnotor.udimiapp.utility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.skydoves.balloon.Balloon;

/** Helpers for views of the older screens. */
public class ViewUtils {

    /** A hint bubble with the text; the caller shows and dismisses it. */
    public static Balloon getBalloonView(Context context, String text) {
        Balloon.Builder builder = new Balloon.Builder(context)
                .setText(text)
                .setWidthRatio(0.8f)
                .setPadding(8)
                .setArrowSize(10)
                .setArrowPosition(0.5f)
                .setCornerRadius(4f);
        if (context instanceof LifecycleOwner) builder.setLifecycleOwner((LifecycleOwner) context);
        return builder.build();
    }

    /** Margins in pixels. */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
