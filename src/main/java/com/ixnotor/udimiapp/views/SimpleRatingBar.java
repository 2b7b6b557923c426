/*
 * A small-style rating bar set up from three XML attributes, which default to 5 stars, a rating of
 * 0 and an editable bar.
 */
package com.ixnotor.udimiapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.ixnotor.udimiapp.R;

/** Star rating (srb_numberOfStars, srb_rating, srb_isIndicator). */
public class SimpleRatingBar extends AppCompatRatingBar {

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, androidx.appcompat.R.attr.ratingBarStyleSmall);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleRatingBar);
        // Star count and step size are set before the rating, since the rating is turned into
        // progress using them.
        setNumStars(a.getInt(R.styleable.SimpleRatingBar_srb_numberOfStars, 5));
        setStepSize(0.1f);
        setRating(a.getFloat(R.styleable.SimpleRatingBar_srb_rating, 0));
        setIsIndicator(a.getBoolean(R.styleable.SimpleRatingBar_srb_isIndicator, false));
        a.recycle();
    }

    /**
     * Plain alias for setIsIndicator.
     */
    public void setIndicator(boolean indicator) {
        setIsIndicator(indicator);
    }
}
