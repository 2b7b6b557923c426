/*
 * Lists ratings for one extra of one profile, fetched ten per page. Both objects arrive through
 * the arguments set by newInstance; without them, or without an activity, no request is made and
 * the list stays empty. The first page builds the adapter with the server's total count, and the
 * adapter's load-more callback raises page and fetches again, appending later pages to the same
 * adapter. Failures show the server's message as a toast when there is one, otherwise a generic
 * unreachable-server toast.
 */
package com.ixnotor.udimiapp.profile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.FragmentProfileExtrasInfoBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.profile.list.AdapterExtrasRatings;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.profile.network.reqbody.BodyExtrasRatings;
import com.ixnotor.udimiapp.profile.network.response.ExtrasRatingItem;
import com.ixnotor.udimiapp.profile.network.response.ProfileExtras;
import com.ixnotor.udimiapp.profile.network.response.ResponseExtrasRatings;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentProfileExtrasInfo extends Fragment {

    private FragmentProfileExtrasInfoBinding viewBinding;
    private ProfileExtras extras;
    private Profile profile;
    /**
     * One-based page index sent with each request; reset to 1 whenever the view is created, which
     * rebuilds the list from scratch.
     */
    private int page;
    /**
     * Created only by a successful first page; later pages are dropped while it is still null.
     */
    private AdapterExtrasRatings adapter;

    public FragmentProfileExtrasInfo() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Keys must match those written in newInstance; a missing key yields null and
            // suppresses loading in onCreateView.
            extras = (ProfileExtras) getArguments().getSerializable("ExtrasItem");
            profile = (Profile) getArguments().getSerializable("ProfileData");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentProfileExtrasInfoBinding.inflate(inflater, container, false);

        if (profile != null && extras != null && getActivity() != null) {
            page = 1;
            getExtrasRatings(getActivity());
        }
        return viewBinding.getRoot();
    }

    public static FragmentProfileExtrasInfo newInstance(ProfileExtras extras, Profile data) {
        FragmentProfileExtrasInfo fragment = new FragmentProfileExtrasInfo();
        Bundle args = new Bundle();
        args.putSerializable("ExtrasItem", extras);
        args.putSerializable("ProfileData", data);
        fragment.setArguments(args);
        return fragment;
    }

    private void getExtrasRatings(Context context) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        // The page size is fixed at 10, and page selects which chunk the server returns.
        BodyExtrasRatings body = new BodyExtrasRatings(profile.getId(), extras.getType(), 10, page);

        // No error handler is passed to the client, so all user feedback comes from the callback
        // below.
        ApiInterfaceProfile apiInterfaceProfile = ApiClient.getClient(context, null)
                .create(ApiInterfaceProfile.class);
        apiInterfaceProfile.getExtrasRatings(body).enqueue(new Callback<ResponseExtrasRatings>() {
            @Override
            public void onResponse(Call<ResponseExtrasRatings> call, Response<ResponseExtrasRatings> response) {
                // Hidden before the reply is inspected, so the spinner clears on every outcome.
                viewBinding.progressBar.setVisibility(View.GONE);
                if (response != null && response.body() != null
                        && response.body().getError() != null
                        && response.body().getError().getErrorCode() == 0) {
                    // Page 1 replaces the whole list and takes the total from meta; later pages
                    // only append.
                    if (page == 1) {
                        initList(response.body().getData(), response.body().getMeta().getTotalCount());
                    } else if (adapter != null) {
                        adapter.addRatings(response.body().getData());
                    }
                } else if (response != null && response.body() != null
                        && response.body().getError() != null
                        && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                    Toast.makeText(context, response.body().getError().getErrorMessage(),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, R.string.cant_reach_ixnotor_servers, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseExtrasRatings> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                Toast.makeText(context, R.string.cant_reach_ixnotor_servers, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initList(ArrayList<ExtrasRatingItem> data, int total) {
        // Skips building when detached, since the adapter and layout manager both need the
        // activity.
        if (getActivity() != null) {
            adapter = new AdapterExtrasRatings(getActivity(), data, extras, profile);
            adapter.setTotal(total);
            // Each load-more call advances page before fetching, so its response takes the append
            // branch instead of rebuilding the list.
            adapter.setOnLoadMoreListener(() -> {
                if (getActivity() != null) {
                    page++;
                    getExtrasRatings(getActivity());
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            viewBinding.extrasRatingsList.setLayoutManager(layoutManager);
            viewBinding.extrasRatingsList.setAdapter(adapter);
        }
    }
}
