/*
 * Wraps the item_view_profile_telemetry layout, whose FrameLayout root holds a LinearLayout and a
 * WebView, in one object with typed fields. inflate builds the tree and hands it to bind, which
 * looks up both children by id in a fixed order and casts the root. Either path yields the same
 * fully populated binding or throws.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewProfileTelemetryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout containerCountries;

    @NonNull
    public final WebView webViewMap;

    private ItemViewProfileTelemetryBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout containerCountries, @NonNull WebView webViewMap) {
        this.rootView = rootView;
        this.containerCountries = containerCountries;
        this.webViewMap = webViewMap;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewProfileTelemetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewProfileTelemetryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_profile_telemetry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewProfileTelemetryBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.containerCountries;
            LinearLayout containerCountries = rootView.findViewById(id);
            if (containerCountries == null) {
                break missingId;
            }

            id = R.id.webViewMap;
            WebView webViewMap = rootView.findViewById(id);
            if (webViewMap == null) {
                break missingId;
            }

            return new ItemViewProfileTelemetryBinding((FrameLayout) rootView, containerCountries,
                    webViewMap);
        }
        // id still holds the id that failed, and it is turned into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
