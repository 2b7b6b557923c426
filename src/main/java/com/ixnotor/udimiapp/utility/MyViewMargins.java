package com.ixnotor.udimiapp.utility;

import android.view.View;

/** Margins of a list row: the outer one (dp) at the list's ends, the inner one between rows. */
public class MyViewMargins {

    public static void setMargins(View view, int position, int count, int outerDp, int innerDp) {
        int top = Utils.dpToPx(position == 0 ? outerDp : innerDp / 2);
        int bottom = Utils.dpToPx(position == count - 1 ? outerDp : innerDp / 2);
        ViewUtils.setMargins(view, Utils.dpToPx(outerDp), top, Utils.dpToPx(outerDp), bottom);
    }
}
