/*
 * Shows the list of actions for one user profile and carries out the one the user taps. Each row
 * binds a title and icon from its ProfileActionItem, and the report-or-block row also shows a
 * count of how many of the block and hidden flags are set. A tap dispatches on the action type.
 * Navigation actions close the menu through ProfileMenuActionListener and start a screen, and
 * friend actions turn on progress and hand the profile ID to FriendActionsListener. The favorites
 * and delete actions call the server through Retrofit and report the outcome with toasts. The
 * three listeners are optional and are set after construction, and the shared Profile object is
 * updated in place when its favorite flag changes.
 */
package com.ixnotor.udimiapp.profile.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.ShowProgressListener;
import com.ixnotor.udimiapp.chat.ActivityMessages;
import com.ixnotor.udimiapp.chat.network.endpoint.ApiInterfaceMessages;
import com.ixnotor.udimiapp.chat.network.reqbody.DeleteMessagesBody;
import com.ixnotor.udimiapp.chat.offer.ActivitySpecialOffer;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ItemViewUserActionBinding;
import com.ixnotor.udimiapp.friends.list.FriendActionsListener;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.profile.ActivityProfile;
import com.ixnotor.udimiapp.profile.ActivityReportOrBlock;
import com.ixnotor.udimiapp.profile.ActivityShareMakeMoney;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.profile.network.reqbody.UserActionBody;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterProfileActions extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order; the adapter keeps the list it was given, so changes made elsewhere
     * need a notify call before they appear.
     */
    private final ArrayList<ProfileActionItem> items;

    /**
     * Used for inflation, intents, dialogs and toasts. The report-or-block and special-offer
     * actions cast it to BaseActivity, so the host must be one whenever those rows are present.
     */
    private final Context context;
    /**
     * Every action targets this profile, and favoriteUser writes the new favorite flag back into
     * it.
     */
    private final Profile profile;
    /**
     * Turned on when an action starts; this adapter turns it off only in its own network
     * callbacks, never for friend actions.
     */
    private ShowProgressListener showProgressListener;

    private final ApiInterfaceProfile apiInterfaceProfile;
    private FriendActionsListener friendActionsListener;
    private ProfileMenuActionListener profileMenuActionListener;

    public AdapterProfileActions(ArrayList<ProfileActionItem> items, Context context, Profile profile) {
        this.items = items;
        this.context = context;
        this.profile = profile;

        // One profile API client is created per adapter and reused for every favorite request.
        apiInterfaceProfile = ApiClient.getClient(context, null).create(ApiInterfaceProfile.class);
    }

    public void setShowProgressListener(ShowProgressListener showProgressListener) {
        this.showProgressListener = showProgressListener;
    }

    public void setFriendActionsListener(FriendActionsListener friendActionsListener) {
        this.friendActionsListener = friendActionsListener;
    }

    public void setProfileMenuActionListener(ProfileMenuActionListener profileMenuActionListener) {
        this.profileMenuActionListener = profileMenuActionListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView can attach the row itself
        // with the right layout params.
        return new ViewHolderAction(
                ItemViewUserActionBinding.inflate(LayoutInflater.from(context), parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ViewHolderAction, so this check always passes here.
        if (holder instanceof ViewHolderAction) {
            ((ViewHolderAction) holder).bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A non-static inner class, so its click handlers can reach the adapter's profile, context,
     * listeners and API client.
     */
    class ViewHolderAction extends RecyclerView.ViewHolder {
        private final ItemViewUserActionBinding viewBinding;

        public ViewHolderAction(@NonNull ItemViewUserActionBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(ProfileActionItem item) {
            viewBinding.textViewActionName.setText(item.getActionTitleResID());
            viewBinding.imageViewActionIcon.setImageResource(item.getActionImgResID());

            // Worked cases: with block and hidden both 1 the badge shows "2", with one of them set
            // it shows "1", and with neither it is hidden. Every other row hides the badge because
            // a reused view may still show one.
            if (item.getActionType() == ProfileActionItem.ACTION_TYPE.TYPE_REPORT_OR_BLOCK) {

                int badgeNumber = 0;

                if (profile.getIsBlock() == 1) {
                    badgeNumber++;
                }

                if (profile.getIsHidden() == 1) {
                    badgeNumber++;
                }

                if (badgeNumber > 0) {
                    viewBinding.textViewBadge.setVisibility(View.VISIBLE);
                    viewBinding.textViewBadge.setText(String.valueOf(badgeNumber));
                } else {
                    viewBinding.textViewBadge.setVisibility(View.GONE);
                }
            } else {
                viewBinding.textViewBadge.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind and captures the current item, so a reused row
            // acts on its new action.
            viewBinding.getRoot().setOnClickListener(view -> {
                switch (item.getActionType()){
                    // Closes the menu, then opens the chat with this profile's ID as the partner.
                    case TYPE_MESSAGE: {
                        if (profileMenuActionListener != null) { profileMenuActionListener.closeMenu(); }
                        Intent intent = new Intent(context, ActivityMessages.class);
                        intent.putExtra("PartnerID", profile.getId());
                        context.startActivity(intent);
                        break;
                    }
                    case TYPE_FAVORITES: {
                        // Works as a toggle: a flag of 1 sends a remove request, and any other
                        // value sends an add request.
                        if (profile.getIsFav() == 1) {
                            favoriteUser("remove");
                        } else {
                            favoriteUser("add");
                        }
                        break;
                    }
                    // All five friend cases follow one pattern: progress on, then the matching
                    // FriendActionsListener call with the profile ID.
                    case TYPE_FRIEND_ADD: {
                        if(showProgressListener != null){ showProgressListener.showProgress(true); }
                        if(friendActionsListener != null){ friendActionsListener.addFriend(profile.getId()); }
                        break;
                    }
                    case TYPE_FRIEND_CANCEL: {
                        if(showProgressListener != null){ showProgressListener.showProgress(true); }
                        if(friendActionsListener != null){ friendActionsListener.cancelFriendReq(profile.getId()); }
                        break;
                    }
                    case TYPE_FRIEND_UNFRIEND: {
                        if(showProgressListener != null){ showProgressListener.showProgress(true); }
                        if(friendActionsListener != null){ friendActionsListener.unfriend(profile.getId()); }
                        break;
                    }
                    case TYPE_FRIEND_ACCEPT: {
                        if(showProgressListener != null){ showProgressListener.showProgress(true); }
                        if(friendActionsListener != null){ friendActionsListener.acceptFriendship(profile.getId()); }
                        break;
                    }
                    case TYPE_FRIEND_DECLINE: {
                        if(showProgressListener != null){ showProgressListener.showProgress(true); }
                        if(friendActionsListener != null){ friendActionsListener.declineFriendship(profile.getId()); }
                        break;
                    }
                    // Launched through the host's activityLauncher so the result comes back here;
                    // RESULT_OK refreshes the profile only when the host is ActivityMessages.
                    case TYPE_REPORT_OR_BLOCK: {
                        if (profileMenuActionListener != null) { profileMenuActionListener.closeMenu(); }

                        // Start the activity for the result with launcher
                        Intent intent = new Intent(context, ActivityReportOrBlock.class);
                        intent.putExtra("PartnerID", profile.getId());
                        ((BaseActivity) context).activityLauncher.launch(intent, result -> {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                if (context instanceof ActivityMessages) { ((ActivityMessages) context).updateProfile(); }
                            }
                        });

                        break;
                    }
                    case TYPE_VIEW_PROFILE: {
                        if (profileMenuActionListener != null) { profileMenuActionListener.closeMenu(); }
                        Intent intent = new Intent(context, ActivityProfile.class);
                        intent.putExtra("UserID", profile.getId());
                        intent.putExtra("Source", "Chat");
                        context.startActivity(intent);
                        break;
                    }
                    // Needs a full name and a profile UID; if either is missing, the menu still
                    // closes but no screen opens.
                    case TYPE_SHARE: {
                        if (profileMenuActionListener != null) { profileMenuActionListener.closeMenu(); }
                        if (profile != null && profile.getFullName() != null && profile.getProfileUid() != null) {
                            Intent intent = new Intent(context, ActivityShareMakeMoney.class);
                            intent.putExtra("user_name", profile.getFullName());
                            intent.putExtra("UserID", profile.getProfileUid());
                            context.startActivity(intent);
                        }
                        break;
                    }
                    // Sends the partner's name and ID; on RESULT_OK, a host that is
                    // ActivityMessages reloads its messages.
                    case TYPE_SPECIAL_OFFER: {
                        if (profileMenuActionListener != null) { profileMenuActionListener.closeMenu(); }
                        // Start the activity for the result with launcher
                        Intent intent = new Intent(context, ActivitySpecialOffer.class);
                        intent.putExtra("PartnerName", profile.getFullName());
                        intent.putExtra("UserID", profile.getId());
                        ((BaseActivity) context).activityLauncher.launch(intent, result -> {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                if (context instanceof ActivityMessages) { ((ActivityMessages) context).reloadMessages(); }
                            }
                        });
                        break;
                    }
                    // Deletion runs only after the user confirms in this dialog; cancel just
                    // dismisses it.
                    case TYPE_DELETE_DIALOG: {
                        if (profileMenuActionListener != null) { profileMenuActionListener.closeMenu(); }

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.delete_dialog_title);
                        builder.setMessage(R.string.delete_dialog_message);
                        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
                        builder.setPositiveButton(R.string.delete_dialog_ok, (dialog, which) -> deleteDialog());
                        builder.create().show();
                        break;
                    }
                }
            });
        }

        /**
         * Sends "add" or "remove" for this profile and applies the result only on a confirmed
         * success. Whatever the outcome, progress stops and the menu closes half a second later on
         * the main thread.
         */
        private void favoriteUser(String action) {
            if(showProgressListener != null){ showProgressListener.showProgress(true); }
            apiInterfaceProfile.setUserFavorite(new UserActionBody(profile.getId(), action)).enqueue(new Callback<ResponseWithError>() {
                @Override
                public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                    if(showProgressListener != null){ showProgressListener.showProgress(false); }
                    // Posted with a delay rather than called at once, so the menu stays open
                    // briefly after the response arrives.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (profileMenuActionListener != null) { profileMenuActionListener.closeMenu(); }
                    }, 500);
                    // Success requires an HTTP success, a body, an error object and error code 0;
                    // anything else, including a missing error object, is treated as a failure.
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                        if (action.equals("add")) {
                            profile.setIsFav(1);
                        } else {
                            profile.setIsFav(0);
                        }
                        // Redraws only adapter position 1, so the favorites row must sit at that
                        // index to be rebound.
                        notifyItemChanged(1);
                    } else {
                        Toast.makeText(context, R.string.error_while_processing_request, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                    if(showProgressListener != null){ showProgressListener.showProgress(false); }
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (profileMenuActionListener != null) { profileMenuActionListener.closeMenu(); }
                    }, 500);
                    Toast.makeText(context, R.string.error_while_processing_request, Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Deletes this profile's conversation on the server by sending its ID as a one-element
         * list. On error code 0 it clears that channel's local messages on a separate thread and
         * finishes the host screen without waiting for that thread. Error code 1 with a message
         * shows the server's text, and every other server outcome shows a generic message.
         */
        private void deleteDialog() {
            if(showProgressListener != null){ showProgressListener.showProgress(true); }

            ArrayList<String> list = new ArrayList<>();
            list.add(profile.getId());

            DeleteMessagesBody deleteMessagesBody = new DeleteMessagesBody(list);
            // A messages API client is built for each delete request, unlike the shared profile
            // client.
            ApiClient.getClient(context, null).create(ApiInterfaceMessages.class)
                    .deleteMessages(deleteMessagesBody)
                    .enqueue(new Callback<ResponseWithError>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                            if(showProgressListener != null){ showProgressListener.showProgress(false); }

                            if (response.isSuccessful() && response.body() != null && response.body().getError() != null) {
                                if (response.body().getError().getErrorCode() == 0) {
                                    // Remove the channel messages from the database
                                    Thread thread = new Thread(() -> {
                                        try {
                                            // Database work runs on its own thread; any exception
                                            // there is only printed, and the screen closes
                                            // regardless.
                                            AppDatabase db = AppDatabase.getAppDatabase(context);
                                            db.messagesDao().clearChannelMessages(profile.getId());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });
                                    thread.start();

                                    // Close the current screen
                                    if (context instanceof BaseActivity) {
                                        ((BaseActivity) context).finish();
                                    }
                                } else if (response.body().getError().getErrorCode() == 1 && response.body().getError().getErrorMessage() != null) {
                                    // Long toast showing the server's own error text.
                                    Toast.makeText(context, response.body().getError().getErrorMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(context, R.string.something_went_wrong_try_again, Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // Covers an HTTP error, an empty body or a missing error object.
                                Toast.makeText(context, R.string.something_went_wrong_try_again, Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                            if(showProgressListener != null){ showProgressListener.showProgress(false); }
                            // A transport failure shows the network-error text rather than the
                            // generic one.
                            Toast.makeText(context, R.string.network_error_try_again, Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }
}
