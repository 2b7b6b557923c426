/*
 * Builds a settings list with two fixed rows, notification sound and vibration, followed by one
 * switch row per server-supplied push setting. Flipping a switch sends the new value to the API
 * and disables the switch until the reply arrives. On success the value is stored in the item; on
 * any failure the switch is flipped back without sending another request, and a toast is shown.
 * The sound row opens the system ringtone picker and hands the result to the host activity. The
 * vibrate row opens a single-choice dialog that writes the default SharedPreferences, which both
 * fixed rows read each time they are bound.
 */
package com.ixnotor.udimiapp.settings.list;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemViewPushBinding;
import com.ixnotor.udimiapp.databinding.ItemViewPushSettingsBinding;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.notifications.NotificationUtil;
import com.ixnotor.udimiapp.settings.ActivityPushSettings;
import com.ixnotor.udimiapp.settings.network.endpoint.ApiInterfaceSettings;
import com.ixnotor.udimiapp.settings.network.reqbody.SetPushBody;
import com.ixnotor.udimiapp.settings.network.response.PushSettingsItem;
import com.ixnotor.udimiapp.utility.Constants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterPushSettings extends RecyclerView.Adapter< RecyclerView.ViewHolder > {
    /**
     * Sound and vibrate rows share one layout and one holder class, which tells them apart at bind
     * time by view type.
     */
    private static final int VIEW_TYPE_PUSH_ITEM = 0;
    private static final int VIEW_TYPE_SOUND = 1;
    private static final int VIEW_TYPE_VIBRATE = 2;
    private final Context context;
    /**
     * The list is kept by reference, and getItemCount reads its size on every call, so edits made
     * by the owner show up once the adapter is notified.
     */
    private final ArrayList< PushSettingsItem > items;
    private final ApiInterfaceSettings apiClient;
    private final SharedPreferences preferences;

    public AdapterPushSettings(Context context, ArrayList< PushSettingsItem > items, ApiInterfaceSettings apiClient) {
        this.context = context;
        this.items = items;
        this.apiClient = apiClient;
        // The vibrate dialog writes these preferences, and the sound and vibrate rows read them
        // again on every bind.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type other than the push-item type, that is sound and vibrate, gets the shared
        // settings layout.
        if (viewType == VIEW_TYPE_PUSH_ITEM) {
            return new ViewHolderPush(
                    ItemViewPushBinding.inflate(LayoutInflater.from(context), parent, false)
            );
        }
        return new ViewHolderPushSettings(
                ItemViewPushSettingsBinding.inflate(LayoutInflater.from(context), parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderPush) {
            PushSettingsItem item = getPushItem(position);
            // getPushItem returns null for a position past the list, and then the row keeps
            // whatever a recycled view last showed.
            if (item != null) {
                ((ViewHolderPush) holder).bind(item);
            }
        } else if (holder instanceof ViewHolderPushSettings) {
            ((ViewHolderPushSettings) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows precede the push items. For example, 3 items give 5 rows, and positions 2
        // to 4 map to items 0 to 2.
        return items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_SOUND;
        }
        if (position == 1) {
            return VIEW_TYPE_VIBRATE;
        }
        return VIEW_TYPE_PUSH_ITEM;
    }

    // The first two rows are the sound and vibrate settings
    private PushSettingsItem getPushItem(int position) {
        // Only the upper bound is checked, because positions 0 and 1 are never push-item rows and
        // so never reach here. For example, position 2 gives index 0.
        int index = position - 2;
        if (index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    class ViewHolderPush extends RecyclerView.ViewHolder {
        private final ItemViewPushBinding viewBinding;
        /**
         * One listener is created per holder and detached around every programmatic setChecked, so
         * showing a stored value never sends an update request.
         */
        private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
        /**
         * The response callback reads this field when the reply arrives, not when the switch was
         * toggled.
         */
        private PushSettingsItem item;

        ViewHolderPush(ItemViewPushBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;

            checkedChangeListener = (buttonView, isChecked) -> {
                if (item != null) {
                    updatePushSetting(new SetPushBody(
                            item.getId(), isChecked
                    ));
                    // The switch is disabled until a reply or failure comes back, and both
                    // callbacks re-enable it, so each switch has at most one request in flight.
                    viewBinding.switchNotification.setEnabled(false);
                }
            };
        }

        void bind(PushSettingsItem item) {
            this.item = item;
            viewBinding.textViewPushName.setText(item.getName());

            viewBinding.switchNotification.setOnCheckedChangeListener(null);
            // A value of 1 means enabled, and any other value shows the switch off.
            viewBinding.switchNotification.setChecked(item.getValue() == 1);
            viewBinding.switchNotification.setOnCheckedChangeListener(checkedChangeListener);
        }

        private void updatePushSetting(@NonNull SetPushBody body) {
            apiClient.updatePushSetting(body).enqueue(new Callback< ResponseWithError >() {
                @Override
                public void onResponse(@NonNull Call< ResponseWithError > call, @NonNull Response< ResponseWithError > response) {
                    viewBinding.switchNotification.setEnabled(true);

                    // Success needs an HTTP success, a body, a non-null error object and error
                    // code 0. Anything else is treated as a failure.
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                        if (item != null) {
                            // The confirmed state is copied into the item so that rebinding after
                            // scrolling shows the new value.
                            if (body.getValue()) {
                                item.setValue(1);
                            } else {
                                item.setValue(0);
                            }
                        }
                    } else {
                        // The switch is reverted to the opposite of the requested value with the
                        // listener detached, so the revert does not fire another request.
                        viewBinding.switchNotification.setOnCheckedChangeListener(null);
                        viewBinding.switchNotification.setChecked(!body.getValue());
                        viewBinding.switchNotification.setOnCheckedChangeListener(checkedChangeListener);
                        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call< ResponseWithError > call, @NonNull Throwable t) {
                    // A transport failure is handled like a rejected reply: the switch is
                    // re-enabled, its state is reverted silently and a toast is shown.
                    viewBinding.switchNotification.setEnabled(true);
                    viewBinding.switchNotification.setOnCheckedChangeListener(null);
                    viewBinding.switchNotification.setChecked(!body.getValue());
                    viewBinding.switchNotification.setOnCheckedChangeListener(checkedChangeListener);
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    class ViewHolderPushSettings extends RecyclerView.ViewHolder {
        private final ItemViewPushSettingsBinding viewBinding;

        ViewHolderPushSettings(ItemViewPushSettingsBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(int position) {
            // The holder's own view type decides which of the two fixed rows is bound. For
            // position 0 that is the sound row.
            int itemViewType = getItemViewType();
            if (itemViewType == VIEW_TYPE_SOUND) {
                String notificationSoundName = preferences.getString(
                        Constants.PREFS_NOTIFICATION_SOUND, null
                );

                viewBinding.textViewPushSettingsTitle.setText(R.string.settings_notif_sound_title);

                // A null value means nothing has been chosen yet and shows the default label.
                // PUSH_SILENT shows the no-sound label, and any other value is resolved to a
                // ringtone name by NotificationUtil.
                if (notificationSoundName == null) {
                    viewBinding.textViewPushSettingsValue.setText(context.getString(R.string.default_str));
                } else if (notificationSoundName.equals(Constants.PUSH_SILENT)) {
                    viewBinding.textViewPushSettingsValue.setText(R.string.no_sound);
                } else {
                    viewBinding.textViewPushSettingsValue.setText(NotificationUtil.getNotificationRingtoneName(
                            notificationSoundName,
                            context
                    ));
                }

                // The click listener captures the sound name read at bind time, so it reflects the
                // preference as of the last bind.
                itemView.setOnClickListener(v -> {
                    Intent ringtonePicker = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                    ringtonePicker.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
                    ringtonePicker.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, context.getString(R.string.notifications_sound));
                    ringtonePicker.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
                    ringtonePicker.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_NOTIFICATION_URI);
                    // The picker preselects the current sound: the system default notification URI
                    // when nothing is saved, otherwise the URI that NotificationUtil builds from
                    // the saved name.
                    if (notificationSoundName == null) {
                        ringtonePicker.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Settings.System.DEFAULT_NOTIFICATION_URI);
                    } else {
                        ringtonePicker.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, NotificationUtil.getNotificationSoundUri(notificationSoundName));
                    }

                    // The cast assumes the context is a BaseActivity. The result is forwarded only
                    // when it is RESULT_OK with data and the context is an ActivityPushSettings.
                    try {
                        //noinspection ConstantConditions
                        ((BaseActivity) context).activityLauncher.launch(ringtonePicker, result -> {
                            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                                if (context instanceof ActivityPushSettings) {
                                    ((ActivityPushSettings) context).setNotificationSound(result.getData());
                                }
                            }
                        });
                    } catch (ActivityNotFoundException e) {
                        // When no activity can handle the picker intent, the exception is only
                        // logged and the user sees no message.
                        e.printStackTrace();
                    }
                });
            } else if (itemViewType == VIEW_TYPE_VIBRATE) {
                // The vibrate options come from a string array. The stored preference is an index
                // into that array.
                String[] vibrateModes = context.getResources().getStringArray(R.array.vibrate_items_en);

                // The stored index defaults to 0. The label is set only when the index is within
                // the array; otherwise the value text keeps its previous content.
                int vibrateMode = preferences.getInt(Constants.PREFS_NOTIFICATION_VIBRATE, 0);
                if (vibrateMode < vibrateModes.length) {
                    String currentLabel = vibrateModes[vibrateMode];
                    viewBinding.textViewPushSettingsValue.setText(currentLabel);
                }
                viewBinding.textViewPushSettingsTitle.setText(R.string.settings_notif_vibrate_title);
                itemView.setOnClickListener(v -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                    builder.setTitle(R.string.settings_notif_vibrate_title)
                            .setCancelable(true)
                            .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                            .setSingleChoiceItems(vibrateModes,
                                    vibrateMode,
                                    (dialog, which) -> {
                                        dialog.dismiss();
                                        // The chosen index is saved, and then this row is rebound
                                        // to show the new label. Because the vibrate row is always
                                        // position 1, the captured position stays valid.
                                        preferences.edit().putInt(Constants.PREFS_NOTIFICATION_VIBRATE, which).apply();
                                        notifyItemChanged(position);
                                        // From Android O the sound and vibration of a notification
                                        // channel are fixed once it is created, so the channel is
                                        // recreated for the new setting to take effect.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            NotificationUtil.recreateChannel(context);
                                        }
                                    });
                    builder.create().show();
                });
            }
        }
    }
}
