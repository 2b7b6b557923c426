/*
 * Lets the user review and swipe away the links passed in under the "Links" extra, then hands the
 * edited list back when leaving. A swipe removes the item locally at once and remembers it with
 * its position. An undo snackbar can put the item back, and only when the snackbar closes some
 * other way is a delete request sent to the server. Back, from the system or the arrow icon,
 * returns the current list with RESULT_OK.
 */
package com.ixnotor.udimiapp.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.dashboard.network.ApiInterfaceMy;
import com.ixnotor.udimiapp.dashboard.network.response.ResponseMyLinks;
import com.ixnotor.udimiapp.databinding.ActivityPtofileBuyLinksPickerBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.reqbody.BodyWithID;
import com.ixnotor.udimiapp.profile.list.AdapterLinksPicker;
import com.ixnotor.udimiapp.profile.network.response.SoloLink;
import com.ixnotor.udimiapp.soloagenda.list.util.SwipeToDeleteListItemCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityProfileBuyLinksPicker extends BaseActivity {

    private ActivityPtofileBuyLinksPickerBinding viewBinding;
    private ArrayList<SoloLink> links;
    private AdapterLinksPicker adapter;
    /**
     * Holds the last swiped link and its index so that restoreLink can put it back where it was.
     */
    private SoloLink deletedLink;
    private int deletedLinkPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityPtofileBuyLinksPickerBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // This one list is edited on swipe and undo and is the list returned on back.
        links = (ArrayList<SoloLink>) getIntent().getSerializableExtra("Links");

        initList();
        initClickListeners();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The list is sent back on every exit, even when no link changed.
        intent.putExtra("Links", links);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initClickListeners() {
        viewBinding.imageViewBackArrow.setOnClickListener(v-> onBackPressed());
        viewBinding.containerNewLink.setOnClickListener(v-> addNewLink());
    }

    private void initList() {
        adapter = new AdapterLinksPicker(this, links);
        viewBinding.listLinks.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.listLinks.setAdapter(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteListItemCallback(position->{
            // The link is saved before removal so that undo can re-insert the same object. The
            // list is changed before notifyItemRemoved so the adapter's count matches the removal.
            deletedLink = links.get(position);
            deletedLinkPosition = position;
            links.remove(position);
            adapter.notifyItemRemoved(position);
            showUndoSnackBar(deletedLink.getId());
        }));
        itemTouchHelper.attachToRecyclerView(viewBinding.listLinks);
    }

    // ACTIONS
    private void addNewLink() {
        FragmentDialogNewLink.getInstance().show(getSupportFragmentManager(),"NEW_LINK");
    }

    // Show undo snackbar; the link is deleted on the server once it is dismissed without undo
    private void showUndoSnackBar(String deletedLinkID) {
        Snackbar snackbar = Snackbar.make(viewBinding.getRoot(), R.string.ad_text_has_been_deleted, 4000);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                // Tapping Undo dismisses with DISMISS_EVENT_ACTION, so only that case skips the
                // server delete. A timeout, a swipe-away or replacement by another snackbar all
                // commit the delete.
                if (deletedLinkID != null && event != DISMISS_EVENT_ACTION) {
                    removeLink(deletedLinkID);
                }
                super.onDismissed(transientBottomBar, event);
            }
        });
        snackbar.setAction(R.string.undo, v-> restoreLink());
        snackbar.show();
    }

    private void restoreLink() {
        // Puts the link back at its saved index, so a link swiped from position 2 returns to
        // position 2.
        links.add(deletedLinkPosition, deletedLink);
        adapter.notifyItemInserted(deletedLinkPosition);
    }

    private void removeLink(String linkId) {
        ApiInterfaceMy apiInterfaceMy = ApiClient.getClient(this, null).create(ApiInterfaceMy.class);

        // Both callbacks are empty, so the outcome of the delete request has no effect on the
        // screen or the list.
        apiInterfaceMy.deleteMyLink(new BodyWithID(linkId)).enqueue(new Callback<ResponseMyLinks>() {
            @Override
            public void onResponse(Call<ResponseMyLinks> call, Response<ResponseMyLinks> response) {

            }

            @Override
            public void onFailure(Call<ResponseMyLinks> call, Throwable t) {

            }
        });

    }

}
