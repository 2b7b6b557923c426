/*
 * Binds the item_view_settings_header layout, a RelativeLayout root holding a RoundedImageView and
 * two TextViews, into one object. inflate creates the view tree and hands it to bind. bind
 * resolves the three children by id in a fixed order and casts the root, then either returns a
 * binding with every field set or throws.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewSettingsHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the project's own RoundedImageView, so the layout must declare that class for this
     * id. Otherwise assigning the lookup result in bind fails with ClassCastException.
     */
    @NonNull
    public final RoundedImageView imageViewAvatar;

    @NonNull
    public final TextView textViewEmail;

    @NonNull
    public final TextView textViewUserName;

    private ItemViewSettingsHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView imageViewAvatar, @NonNull TextView textViewEmail,
            @NonNull TextView textViewUserName) {
        this.rootView = rootView;
        this.imageViewAvatar = imageViewAvatar;
        this.textViewEmail = textViewEmail;
        this.textViewUserName = textViewUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_settings_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewSettingsHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.imageViewAvatar;
            RoundedImageView imageViewAvatar = rootView.findViewById(id);
            if (imageViewAvatar == null) {
                break missingId;
            }

            id = R.id.textViewEmail;
            TextView textViewEmail = rootView.findViewById(id);
            if (textViewEmail == null) {
                break missingId;
            }

            id = R.id.textViewUserName;
            TextView textViewUserName = rootView.findViewById(id);
            if (textViewUserName == null) {
                break missingId;
            }

            return new ItemViewSettingsHeaderBinding((RelativeLayout) rootView, imageViewAvatar,
                    textViewEmail, textViewUserName);
        }
        // id still holds the id whose lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
