/*
 * Supplies the rows of the settings list: a user header, notification settings, an optional Prime
 * offer, the tutorial and logout. The row count comes from the profile that ActivitySettings
 * passes in through setProfile, and getItemViewType maps each position to a row type from that
 * count. onCreateViewHolder builds one holder class per type, and onBindViewHolder dispatches on
 * the holder's class to fill it and attach a click action. Most rows open another activity; the
 * logout row calls back into ActivitySettings. The header reads the user's name, login and avatar
 * URL from the shared preferences given to the constructor.
 */
package com.ixnotor.udimiapp.settings.list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemViewSettingsHeaderBinding;
import com.ixnotor.udimiapp.databinding.ItemViewSettingsSimpleItemBinding;
import com.ixnotor.udimiapp.prime.ActivityPrime;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.settings.ActivityPushSettings;
import com.ixnotor.udimiapp.settings.ActivitySettings;
import com.ixnotor.udimiapp.tutorial.ActivityTutorialDashboard;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.Utils;

public class AdapterSettings extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The type numbers are not in row order; only their distinctness matters, since
     * onCreateViewHolder compares against them.
     */
    private final static int VIEW_TYPE_HEADER = 0;
    private final static int VIEW_TYPE_LOGOUT = 2;
    private final static int VIEW_TYPE_PRIME = 3;
    private final static int VIEW_TYPE_TUTORIAL = 4;
    private final static int VIEW_TYPE_NOTIFICATIONS = 1;
    private Context context;
    private SharedPreferences preferences;
    /**
     * Null until the first profile response arrives; while null, the Prime row is hidden.
     */
    private Profile profile;

    public AdapterSettings(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Rebinds every row, which also lets the row count switch between 4 and 5.
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
        notifyDataSetChanged();
    }

    /**
     * The layout depends on getItemCount. With 5 rows (non-Prime profile): 0 header, 1
     * notifications, 2 Prime, 3 tutorial (5−2), 4 logout. With 4 rows: 0 header, 1 notifications,
     * 2 tutorial (4−2), 3 logout. Position 2 can be Prime only when the count is 5; otherwise it
     * falls to the tutorial check.
     */
    @Override public int getItemViewType(int position) {
        if (position == 0)
            return VIEW_TYPE_HEADER;
        else if (position == 1)
            return VIEW_TYPE_NOTIFICATIONS;
        else if (position == 2 && getItemCount() == 5)
            return VIEW_TYPE_PRIME;
        else if (position == getItemCount() - 2)
            return VIEW_TYPE_TUTORIAL;
        else
            return VIEW_TYPE_LOGOUT;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            ItemViewSettingsHeaderBinding viewBinding = ItemViewSettingsHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ViewHolderHeader(viewBinding);
        } else if (viewType == VIEW_TYPE_NOTIFICATIONS) {
            ItemViewSettingsSimpleItemBinding viewBinding = ItemViewSettingsSimpleItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ViewHolderNotificationSettings(viewBinding);
        } else if (viewType == VIEW_TYPE_PRIME) {
            ItemViewSettingsSimpleItemBinding viewBinding = ItemViewSettingsSimpleItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ViewHolderPrime(viewBinding);
        } else if (viewType == VIEW_TYPE_TUTORIAL) {
            ItemViewSettingsSimpleItemBinding viewBinding = ItemViewSettingsSimpleItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ViewHolderTutorial(viewBinding);
        } else {
            ItemViewSettingsSimpleItemBinding viewBinding = ItemViewSettingsSimpleItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ViewHolderLogout(viewBinding);
        }
    }

    /**
     * Dispatches on the holder's class rather than the view type; each holder binds from adapter
     * fields, not from the position.
     */
    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolderHeader) {
            ((ViewHolderHeader) holder).bind();
        } else if(holder instanceof ViewHolderLogout) {
            ((ViewHolderLogout) holder).bind();
        } else if(holder instanceof ViewHolderNotificationSettings) {
            ((ViewHolderNotificationSettings) holder).bind();
        } else if(holder instanceof ViewHolderPrime) {
            ((ViewHolderPrime) holder).bind();
        } else if(holder instanceof ViewHolderTutorial) {
            ((ViewHolderTutorial) holder).bind();
        }
    }

    /**
     * Five rows only when a profile is loaded and isPrime() returns 0; a null profile or any other
     * value gives four, so no Prime offer is shown before the profile loads.
     */
    @Override public int getItemCount() {
        if (profile != null && profile.isPrime() == 0)
            return 5;
        else
            return 4;
    }

    class ViewHolderLogout extends RecyclerView.ViewHolder {

        private final ItemViewSettingsSimpleItemBinding viewBinding;

        ViewHolderLogout(ItemViewSettingsSimpleItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind() {
            viewBinding.textViewOptionTitle.setText(R.string.pref_logout);
            viewBinding.textViewOptionSubtitle.setText(R.string.prefs_logout_summary);
            // The cast requires that the adapter was constructed with an ActivitySettings context;
            // any other context throws ClassCastException on tap.
            itemView.setOnClickListener(v -> {
                ((ActivitySettings)context).logout();
            });
        }
    }

    class ViewHolderNotificationSettings extends RecyclerView.ViewHolder {

        private final ItemViewSettingsSimpleItemBinding viewBinding;

        ViewHolderNotificationSettings(ItemViewSettingsSimpleItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind() {
            viewBinding.textViewOptionTitle.setText(context.getString(R.string.notifications));
            viewBinding.textViewOptionSubtitle.setText(context.getString(R.string.open_notification_settings));

            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, ActivityPushSettings.class);
                context.startActivity(intent);
            });
        }
    }

    class ViewHolderPrime extends RecyclerView.ViewHolder {

        private final ItemViewSettingsSimpleItemBinding viewBinding;

        public ViewHolderPrime(ItemViewSettingsSimpleItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind() {
            viewBinding.textViewOptionTitle.setText(R.string.activate_prime);
            viewBinding.textViewOptionSubtitle.setText(R.string.prime_subtitle);

            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, ActivityPrime.class);
                context.startActivity(intent);
            });
        }
    }

    class ViewHolderTutorial extends RecyclerView.ViewHolder {

        private final ItemViewSettingsSimpleItemBinding viewBinding;

        public ViewHolderTutorial(ItemViewSettingsSimpleItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind() {
            viewBinding.textViewOptionTitle.setText(R.string.tutorial);
            viewBinding.textViewOptionSubtitle.setText(R.string.tutorial_option_subtitle);

            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, ActivityTutorialDashboard.class);
                // Opens the tutorial with the "Orders" extra set to false.
                intent.putExtra("Orders", false);
                context.startActivity(intent);
            });
        }
    }

    class ViewHolderHeader extends RecyclerView.ViewHolder {

        private final ItemViewSettingsHeaderBinding viewBinding;

        ViewHolderHeader(ItemViewSettingsHeaderBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind() {
            // Falls back to "Sample user" and an empty email when nothing is stored.
            String userName = preferences.getString(Constants.PREFS_USERNAME, "Sample user");
            String email = preferences.getString(Constants.PREFS_LOGIN, "");
            // The letter avatar is set first, so it shows when no avatar URL is stored and serves
            // as the placeholder while Glide loads one.
            TextDrawable textDrawable =  Utils.getTextDrawable(userName, 60, 30);
            viewBinding.imageViewAvatar.setImageDrawable(textDrawable);
            // The URL is written to preferences by ActivitySettings after each profile response,
            // so a rebind after setProfile picks up the latest value.
            if (preferences.getString(Constants.PREFS_AVATAR, null) != null) {
                Glide.with(context).load(preferences.getString(Constants.PREFS_AVATAR, null))
                        .apply(new RequestOptions().override(Utils.dpToPx(60))).placeholder(textDrawable).into(viewBinding.imageViewAvatar);
            }
            viewBinding.textViewUserName.setText(userName);
            viewBinding.textViewEmail.setText(email);
        }
    }
}
