/*
 * Shows a user's profile cards in a full-screen ViewPager, built in onCreate from the intent
 * extras "Profile", "Position" and "ImgData". Tapping the username opens a user menu fragment over
 * a blurred content area. Its friend actions call the server, fetch the friendship buttons again
 * on success, and then close the menu. Sharing loads the current card's image through Glide,
 * writes it as a PNG in the cache directory, and sends it through a chooser with a caption built
 * from the card and the profile. Whether the menu is open is tracked only by fragmentUserMenu: it
 * is non-null while the menu is shown, and closeUserActions resets it.
 */
package com.ixnotor.udimiapp.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivityCardsGalleryBinding;
import com.ixnotor.udimiapp.friends.list.FriendActionsListener;
import com.ixnotor.udimiapp.friends.network.ApiInterfaceFriends;
import com.ixnotor.udimiapp.friends.network.reqbody.BodyUserID;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.profile.menu.FragmentUserMenu;
import com.ixnotor.udimiapp.profile.menu.ProfileMenuActionListener;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.profile.network.response.ProfileCard;
import com.ixnotor.udimiapp.profile.network.response.ResponseFriendshipButton;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.MyPrefs;
import com.ixnotor.udimiapp.utility.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the friend-action and menu listener for the user menu fragment, and as the error handler
 * passed to ApiClient for every request made here.
 */
public class ActivityProfileCardsGallery extends AuthorizedBaseActivity implements
        FriendActionsListener,
        ProfileMenuActionListener,
        RetrofitErrorHandler {

    private ActivityCardsGalleryBinding viewBinding;

    /**
     * Read from the "Profile" extra before initProfile runs, and dereferenced there without a null
     * check, so the extra has to be supplied.
     */
    private Profile profile;
    private CardImagePagerAdapter adapterCard;
    private GalleryPageChangeListener galleryPageChangeListener;
    private int position;

    /**
     * Rebuilt on each share when a profile is known; because it is a field, a null profile leaves
     * the value from any earlier share in place.
     */
    private String partnerLink;
    /**
     * Copy of the Glide bitmap that is handed to shareImage, which recycles it once the chooser
     * has been started.
     */
    private Bitmap bitmapToShare;

    /**
     * Non-null exactly while the menu fragment is attached; toggleUserActions, onBackPressed and
     * closeUserActions all branch on it.
     */
    private FragmentUserMenu fragmentUserMenu;
    /**
     * Action identifiers from the friendship-buttons endpoint, handed to the menu when it opens;
     * successful fetches replace the contents in place rather than the list object.
     */
    private ArrayList<String> friendButtons = new ArrayList<>();

    /**
     * Builds the share caption for the page the listener last reported, then loads that card's
     * image asynchronously and shares from the Glide callback. For example, a card with place 3
     * and title T gives getNumberWithSuffixStr(3), then " place in T", then an optional date, then
     * the partner link on its own line. Nothing happens until both the adapter and the listener
     * exist.
     */
    void clickOnShare() {
        if (adapterCard != null && galleryPageChangeListener != null) {

            // getCurrentPage is 0 until onPageSelected fires, which is why onCreate registers the
            // listener before setting the initial item.
            ProfileCard data = adapterCard.getDataItem(galleryPageChangeListener.getCurrentPage());

            StringBuilder shareText = new StringBuilder();
            shareText
                    .append(Utils.getNumberWithSuffixStr(data.getPlace()))
                    .append(" place in ")
                    .append(data.getTitle());
            // The date is appended only when the helper returns a non-null string.
            String competitionDate = Utils.getCompetitionDateStr(data.getDtaEvent());
            if (competitionDate != null) {
                shareText.append(" ").append(competitionDate);
            }

            // The logged-in user's id, or an empty string if none is stored, goes into the share
            // message along with the profile's full name and uid.
            String id = MyPrefs.getString(Constants.PREFS_UID, "");
            if (profile != null){
                partnerLink = getString(R.string.share_profile_message, profile.getFullName(), profile.getProfileUid(), id);
            }
            if (partnerLink != null) {
                shareText.append("\n").append(partnerLink);
            }

            try {
                // Glide decodes the bitmap off the main thread and delivers it to the target; the
                // signature adds the image URL to the cache key.
                Glide.with(this)
                        .asBitmap()
                        .load(data.getImg())
                        .signature(new ObjectKey(data.getImg()))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // A copy is shared instead of Glide's own bitmap, because
                                // shareImage recycles what it receives and the original belongs to
                                // Glide's pool.
                                bitmapToShare = resource.copy(Bitmap.Config.ARGB_8888, false);
                                shareImage(ActivityProfileCardsGallery.this, bitmapToShare, shareText.toString());
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // If the load fails, a generic toast is shown and nothing is
                                // shared.
                                Toast.makeText(ActivityProfileCardsGallery.this, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the menu only when it is closed, the profile is known, and the profile id differs from
     * the logged-in id stored in preferences. Every other case, including an already open menu or
     * the user's own profile, goes to closeUserActions, which does nothing when no menu is open.
     * Opening swaps the back icon for the close icon, puts the fragment into containerFragment
     * with the current friendButtons, and blurs containerData over 500 ms.
     */
    public void toggleUserActions() {
        String userId = getPreferences().getString(Constants.PREFS_ID, "");
        if (fragmentUserMenu == null && profile != null && !profile.getId().equals(userId)) {
            viewBinding.imageViewBack.setVisibility(View.GONE);
            viewBinding.imageViewCloseOptionIcon.setVisibility(View.VISIBLE);
            fragmentUserMenu = FragmentUserMenu.newInstance(profile, friendButtons, false);
            fragmentUserMenu.setFriendActionsListener(this);
            fragmentUserMenu.setProfileMenuActionListener(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.containerFragment, fragmentUserMenu).commit();
            // Radius 15 with sampling 1 blurs at full resolution; closeUserActions removes the
            // blur again with Blurry.delete.
            Blurry.with(this).radius(15).sampling(1).animate(500).onto(viewBinding.containerData);
        } else {
            closeUserActions();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityCardsGalleryBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        initClickListeners();
        // Must be set before initProfile, which reads it immediately to request buttons and fill
        // the toolbar.
        profile = (Profile) getIntent().getSerializableExtra("Profile");
        initProfile();
        int initialPosition = getIntent().getIntExtra("Position", 0);
        // The adapter keeps this list and reads its size and items directly from it.
        ArrayList<ProfileCard> cards = (ArrayList<ProfileCard>) getIntent().getSerializableExtra("ImgData");
        adapterCard = new CardImagePagerAdapter(getSupportFragmentManager(), cards);
        viewBinding.viewPagerGallery.setAdapter(adapterCard);
        galleryPageChangeListener = new GalleryPageChangeListener();
        // Registered before setCurrentItem, so a nonzero initial page also reaches onPageSelected
        // and sharing uses the card that is actually shown.
        viewBinding.viewPagerGallery.addOnPageChangeListener(galleryPageChangeListener);
        // set initial page for viewPager
        viewBinding.viewPagerGallery.setCurrentItem(initialPosition);
    }

    private void initClickListeners() {
        viewBinding.imageViewBack.setOnClickListener(view -> finish());
        viewBinding.imageViewShare.setOnClickListener(view -> {
            clickOnShare();
        });
        viewBinding.containerUsername.setOnClickListener(view -> toggleUserActions());
        viewBinding.imageViewCloseOptionIcon.setOnClickListener(view -> closeUserActions());

    }

    /**
     * Back first closes an open user menu; only when no menu is open does it leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (fragmentUserMenu != null) {
            closeUserActions();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Starts the friendship-buttons request first, so the list can arrive while the user browses.
     * The title is hidden when the full name is null, and the verified badge with its placeholder
     * shows only when isVerified() returns 1.
     */
    private void initProfile() {
        getFriendshipButtons();
        if (profile.getFullName() != null) {
            viewBinding.textViewToolbarTitle.setVisibility(View.VISIBLE);
            viewBinding.textViewToolbarTitle.setText(profile.getFullName());
        } else {
            viewBinding.textViewToolbarTitle.setVisibility(View.GONE);
        }
        if (profile.isVerified() == 1) {
            viewBinding.imageViewVerified.setVisibility(View.VISIBLE);
            viewBinding.toolbarPlaceholder.setVisibility(View.VISIBLE);
        } else {
            viewBinding.imageViewVerified.setVisibility(View.GONE);
            viewBinding.toolbarPlaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the bitmap to images/image.png in the app cache, replacing the file from any earlier
     * share. It then turns that file into a content URI through the FileProvider and sends it with
     * ACTION_SEND, granting the receiving app read permission. An IOException while writing is
     * only printed, and the method still builds the URI and sends it. The bitmap is recycled at
     * the end, so callers must not use it afterwards.
     */
    public void shareImage(Context context, Bitmap bitmap, String message) {

        try {
            File file = new File(context.getCacheDir(), "images");
            // The result of mkdirs is not checked; it also returns false when the directory
            // already exists.
            file.mkdirs();
            FileOutputStream outputStream = new FileOutputStream(file + "/image.png");
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File imagePath = new File(context.getCacheDir(), "images");
        // getUriForFile throws IllegalArgumentException unless this authority is declared by a
        // FileProvider whose paths cover cache/images.
        Uri newUri = FileProvider.getUriForFile(context, "com.ixnotor.udimiapp" + ".fileprovider", new File(imagePath, "image.png"));

        if (newUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the provider, which FileProvider derives from the .png file
            // extension.
            shareIntent.setDataAndType(newUri, context.getContentResolver().getType(newUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, newUri);
            if (message != null) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            }
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
        // The receiving app reads the PNG file through the URI, so the bitmap is no longer needed
        // once the intent has been sent.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Asks the server which friendship actions apply to this profile. A successful response with
     * data replaces friendButtons in place; a failure or null data keeps the previous list. It
     * runs once at start and again after each successful friend action.
     */
    private void getFriendshipButtons() {
        // get available actions for user profile
        ApiClient.getClient(this, this)
                .create(ApiInterfaceProfile.class)
                .getFriendshipButtons(new BodyUserID(profile.getId()))
                .enqueue(new Callback<ResponseFriendshipButton>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseFriendshipButton> call, @NonNull Response<ResponseFriendshipButton> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getData() != null) {
                                friendButtons.clear();
                                friendButtons.addAll(response.body().getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseFriendshipButton> call, @NonNull Throwable t) {
                    }
                });
    }

    /**
     * Every friend action follows the same steps: show the progress bar and send the target user
     * id to the friends endpoint. Success needs an HTTP success plus a body whose error object has
     * code 0; it then fetches the buttons again and shows a confirmation toast. Otherwise the
     * server's error message is shown if there is one, or a generic one if not. In every outcome
     * the progress bar is hidden and the menu is closed.
     */
    @Override
    public void addFriend(String userId) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient(this, this)
                .create(ApiInterfaceFriends.class)
                .addFriend(new BodyUserID(userId))
                .enqueue(new Callback<ResponseWithError>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        // A successful body with no error object counts as a failure here, because
                        // an error code of 0 is the only success signal.
                        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                            getFriendshipButtons();
                            showToast("Friendship proposal successfully sent");
                        } else {
                            if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                                showToast(response.body().getError().getErrorMessage());
                            } else {
                                showToast(getString(R.string.volley_error));
                            }
                        }
                        // Called on success and on server error alike, so the menu never stays
                        // open after an action has been answered.
                        closeUserActions();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                        // Network or parsing failures get the generic message and also close the
                        // menu.
                        viewBinding.progressBar.setVisibility(View.GONE);
                        showToast(getString(R.string.volley_error));
                        closeUserActions();
                    }
                });
    }

    /**
     * Withdraws a sent friend request, following the same steps as addFriend.
     */
    @Override
    public void cancelFriendReq(String userId) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient(this, this)
                .create(ApiInterfaceFriends.class)
                .cancelFriendRequest(new BodyUserID(userId))
                .enqueue(new Callback<ResponseWithError>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                            getFriendshipButtons();
                            showToast("Friendship request successfully canceled");
                        } else {
                            if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                                showToast(response.body().getError().getErrorMessage());
                            } else {
                                showToast(getString(R.string.volley_error));
                            }
                        }
                        closeUserActions();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        showToast(getString(R.string.volley_error));
                        closeUserActions();
                    }
                });
    }

    /**
     * Confirms an incoming request, following the same steps as addFriend.
     */
    @Override
    public void acceptFriendship(String userId) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient(this, this)
                .create(ApiInterfaceFriends.class)
                .acceptFriendship(new BodyUserID(userId))
                .enqueue(new Callback<ResponseWithError>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                            getFriendshipButtons();
                            showToast("Friendship successfully confirmed");
                        } else {
                            if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                                showToast(response.body().getError().getErrorMessage());
                            } else {
                                showToast(getString(R.string.volley_error));
                            }
                        }
                        closeUserActions();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        showToast(getString(R.string.volley_error));
                        closeUserActions();
                    }
                });
    }

    /**
     * Declines an incoming request; on success the toast reads "Request hidden", and otherwise the
     * steps match addFriend.
     */
    @Override
    public void declineFriendship(String userId) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient(this, this)
                .create(ApiInterfaceFriends.class)
                .declineFriendship(new BodyUserID(userId))
                .enqueue(new Callback<ResponseWithError>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                            getFriendshipButtons();
                            showToast("Request hidden");
                        } else {
                            if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                                showToast(response.body().getError().getErrorMessage());
                            } else {
                                showToast(getString(R.string.volley_error));
                            }
                        }
                        closeUserActions();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        showToast(getString(R.string.volley_error));
                        closeUserActions();
                    }
                });
    }

    /**
     * Removes the user from the friends list, following the same steps as addFriend.
     */
    @Override
    public void unfriend(String userId) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient(this, this)
                .create(ApiInterfaceFriends.class)
                .unfriend(new BodyUserID(userId))
                .enqueue(new Callback<ResponseWithError>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                            getFriendshipButtons();
                            showToast("User successfully removed from your friends");
                        } else {
                            if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                                showToast(response.body().getError().getErrorMessage());
                            } else {
                                showToast(getString(R.string.volley_error));
                            }
                        }
                        closeUserActions();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        showToast(getString(R.string.volley_error));
                        closeUserActions();
                    }
                });
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the content area with the error container, and shows the subtitle only when a
     * message is given.
     */
    private void showError(String message) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.containerData.setVisibility(View.GONE);
        viewBinding.errorContainer.setVisibility(View.VISIBLE);
        if (message != null) {
            viewBinding.textViewErrorSubtitle.setVisibility(View.VISIBLE);
            viewBinding.textViewErrorSubtitle.setText(message);
        } else {
            viewBinding.textViewErrorSubtitle.setVisibility(View.GONE);
        }
    }

    /**
     * Error codes that ApiClient reports to this handler are ignored; each request's own callback
     * shows its toasts.
     */
    @Override
    public void onRequestError(int errorCode) {
    }

    /**
     * A close request from the menu fragment takes the same path as the close icon.
     */
    @Override
    public void closeMenu() {
        closeUserActions();
    }

    /**
     * Does nothing when no menu is open, so the network callbacks can call it in every outcome.
     * commitAllowingStateLoss lets the removal go ahead even if the callback arrives after the
     * activity has saved its state. The field is cleared so the next toggle opens the menu again,
     * and the blur is removed.
     */
    public void closeUserActions() {
        if (fragmentUserMenu != null) {
            viewBinding.imageViewBack.setVisibility(View.VISIBLE);
            viewBinding.imageViewCloseOptionIcon.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().remove(fragmentUserMenu).commitAllowingStateLoss();
            fragmentUserMenu = null;
            Blurry.delete(viewBinding.containerData);
        }
    }
}
