/*
 * Shows one solo extras item, identified by the "ItemID" intent extra. It loads the item over the
 * API and switches between a progress spinner, an error panel with retry, and a single fragment
 * container. A successful load goes through initView, which sets the title, updates the popup menu
 * and shows the first fragment; every failure goes to showError, and the retry button reruns the
 * load. The loaded item is shared by the load callback, setItem and the menu handler. The menu
 * swaps the container between messages, requirements, delivery and info fragments, one at a time.
 */
package com.ixnotor.udimiapp.soloagenda.extras;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.chat.FragmentMessages;
import com.ixnotor.udimiapp.databinding.ActivityExtrasInfoBinding;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.soloagenda.network.ApiInterfaceSolos;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyWithID;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseSoloInfo;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityExtrasInfo extends NavigationBaseActivity {

    ActivityExtrasInfoBinding viewBinding;

    private int extrasID;
    private Fragment currentFragment;
    private SoloListItem item;
    /**
     * Set only by openRequirements, so that the next back press returns to the info fragment
     * instead of leaving the screen.
     */
    private boolean needPopFragment = false;
    private PopupMenu menuExtras;
    /**
     * When true, the screen opens on requirements and the options menu icon is hidden.
     */
    private boolean fromProposal = false;
    /**
     * Held so onDestroy can cancel a request still in flight; each retry overwrites it with the
     * newest call.
     */
    private Call<ResponseSoloInfo> soloInfoCall;

    @Override
    protected void onDestroy() {
        if (soloInfoCall != null) {
            soloInfoCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityExtrasInfoBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder, viewBinding.imageViewBackArrow);
        viewBinding.buttonTryAgain.setOnClickListener((view) -> tryAgain());
        viewBinding.imageViewOptions.setOnClickListener((view) -> showOptions());
        setShowNewOrderAlert(false);
        // -1 marks a missing id; no request is made and the error panel shows the layout's default
        // message.
        extrasID = getIntent().getIntExtra("ItemID", -1);
        fromProposal = getIntent().getBooleanExtra("FromProposal", false);
        if (extrasID != -1) {
            updateExtrasItem();
        } else {
            showError(null);
        }

        // Menu ids 0 to 3 match the insertion order, and updateMenu addresses requirements and
        // delivery by position 1 and 2, so the add order must stay in step with both.
        menuExtras = new PopupMenu(this, viewBinding.imageViewOptions);
        menuExtras.getMenu().add(1, 0, 1, R.string.menu_messages);
        menuExtras.getMenu().add(1, 1, 2, R.string.requirements).setVisible(false);
        menuExtras.getMenu().add(1, 2, 3, R.string.delivery).setVisible(false);
        menuExtras.getMenu().add(1, 3, 4, R.string.menu_solo_info);
        menuExtras.setOnMenuItemClickListener((MenuItem item) -> {
            switch (item.getItemId()) {
                case 0:
                    // Messages need the loaded item, so this entry does nothing until the load has
                    // succeeded.
                    if (this.item != null) {
                        replaceFragment(FragmentMessages.newInstance(this.item));
                    }
                    break;
                case 1:
                    replaceFragment(FragmentExtrasRequirements.newInstance(extrasID));
                    break;
                case 2:
                    replaceFragment(FragmentExtrasDelivery.newInstance(extrasID));
                    break;
                case 3:
                    replaceFragment(FragmentExtrasInfo.newInstance(extrasID));
                    break;
            }
            return false;
        });
    }

    void showOptions() {
        menuExtras.show();
    }

    void tryAgain() {
        viewBinding.errorContainer.setVisibility(View.GONE);
        updateExtrasItem();
    }

    @Override
    public void onBackPressed() {
        // Trace: openRequirements shows requirements; back then shows info and clears the flag; a
        // second back finishes. Fragments picked from the menu leave the flag false, so back from
        // them finishes at once.
        if (needPopFragment && currentFragment != null && !(currentFragment instanceof FragmentExtrasInfo)) {
            needPopFragment = false;
            replaceFragment(FragmentExtrasInfo.newInstance(extrasID));
        } else {
            super.onBackPressed();
        }
    }

    private void updateMenu() {
        if (item == null || menuExtras == null) {
            return;
        }
        // Requirements is shown when the count is above zero, or when the state is non-null, not
        // "empty" and isSeller is 0. For example, a count of 0 with state "empty" hides it.
        if (item.getExtras().getCntRequirements() <= 0 && (item.getSoloState() == null || item.getSoloState().equals("empty") || item.getIsSeller() != 0)) {
            menuExtras.getMenu().getItem(1).setVisible(false);
        } else {
            menuExtras.getMenu().getItem(1).setVisible(true);
        }
        // Delivery follows the same rule, except the state case needs isSeller to be 1.
        if (item.getExtras().getCntDeliveries() <= 0 && (item.getSoloState() == null || item.getSoloState().equals("empty") || item.getIsSeller() != 1)) {
            menuExtras.getMenu().getItem(2).setVisible(false);
        } else {
            menuExtras.getMenu().getItem(2).setVisible(true);
        }
    }

    private void initView() {
        viewBinding.errorContainer.setVisibility(View.GONE);
        viewBinding.containerFragments.setVisibility(View.VISIBLE);
        // A null or empty title leaves the layout's default text in place.
        if (item.getExtras().getTitle() != null && !item.getExtras().getTitle().isEmpty()) {
            viewBinding.textViewTopBarTitle.setText(item.getExtras().getTitle());
        }
        updateMenu();
        Fragment fragment;

        if (fromProposal) {
            viewBinding.imageViewOptions.setVisibility(View.GONE);
            fragment = FragmentExtrasRequirements.newInstance(extrasID);
        }
        else {
            viewBinding.imageViewOptions.setVisibility(View.VISIBLE);
            fragment = FragmentExtrasInfo.newInstance(extrasID);
        }
        replaceFragment(fragment);
    }

    private void replaceFragment(Fragment fragment) {
        // Choosing the fragment already on screen is a no-op. It also means a retry after an error
        // keeps the existing fragment instead of rebuilding it.
        if (currentFragment != null && (fragment.getClass().equals(currentFragment.getClass()))) {
            return;
        }
        // Allowing state loss lets the swap run even when the network callback arrives after the
        // state was saved; such a swap may not survive a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFragments, fragment).commitAllowingStateLoss();
        currentFragment = fragment;
    }

    private void showError(String message) {
        viewBinding.progressBarExtras.setVisibility(View.GONE);
        viewBinding.errorContainer.setVisibility(View.VISIBLE);
        viewBinding.containerFragments.setVisibility(View.GONE);
        if (message != null) {
            viewBinding.textViewErrorMessage.setText(message);
        }
    }

    public void openRequirements() {
        needPopFragment = true;
        replaceFragment(FragmentExtrasRequirements.newInstance(extrasID));
    }

    /**
     * Public so callers can replace the item; menu visibility is recomputed from the new values.
     */
    public void setItem(SoloListItem item) {
        this.item = item;
        updateMenu();
    }

    private void updateExtrasItem() {
        // The container is shown again only by initView, and the spinner hidden by showError.
        viewBinding.containerFragments.setVisibility(View.GONE);
        viewBinding.progressBarExtras.setVisibility(View.VISIBLE);

        ApiInterfaceSolos interfaceSolos = ApiClient.getClient(this, this).create(ApiInterfaceSolos.class);
        soloInfoCall = interfaceSolos.getSoloInfo(new SoloBodyWithID(extrasID));
        soloInfoCall.enqueue(new Callback<ResponseSoloInfo>() {
            @Override
            public void onResponse(Call<ResponseSoloInfo> call, Response<ResponseSoloInfo> response) {
                // Success needs an HTTP success, a body and an error object whose code is 0. If
                // the code is non-zero but a message is present, that message is shown; for
                // example, code 5 with message "x" shows "x". Every other case shows the default
                // error.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    item = response.body().getSoloInfoData().getItem();
                    if (item != null) {
                        initView();
                    } else {
                        showError(null);
                    }
                } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    showError(response.body().getError().getErrorMessage());
                } else {
                    showError(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseSoloInfo> call, Throwable t) {
                showError(null);
            }
        });
    }

    /**
     * Toggles only the spinner and leaves the fragment container and error panel as they are.
     */
    public void showProgress(boolean state) {
        if (state) {
            viewBinding.progressBarExtras.setVisibility(View.VISIBLE);
        } else {
            viewBinding.progressBarExtras.setVisibility(View.GONE);
        }
    }
}
