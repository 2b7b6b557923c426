/*
 * Shows the help screen: a list of support categories loaded from the server, plus a live-support
 * card whose text and colours follow the unread support-message count. onCreate binds the layout,
 * wires the live-support and retry buttons, builds an adapter over the categories list and starts
 * getSupportCats. The asynchronous callback clears and refills that same list, then notifies the
 * adapter, or shows the error panel. The retry button, a request-code-70 result and updateData all
 * go through tryAgain, which hides the error panel and fetches again.
 */
package com.ixnotor.udimiapp.support;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivitySupportBinding;
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.support.list.SupportTutorialsAdapter;
import com.ixnotor.udimiapp.support.network.endpoint.ApiInterfaceSupport;
import com.ixnotor.udimiapp.support.network.response.SupportCategory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySupport extends ActivityDrawerNavigation {

    private ActivitySupportBinding viewBinding;

    private SupportTutorialsAdapter supportTutorialsAdapter;

    /**
     * Never reassigned: the adapter is built with this instance, so getSupportCats clears and
     * refills it in place.
     */
    private ArrayList<SupportCategory> categories = new ArrayList<>();


    void openLiveSupport() {
        Intent intent = new Intent(this, ActivitySupportChat.class);
        startActivity(intent);
    }

    /**
     * Hides the error panel first so it does not stay on screen while the progress bar runs for
     * the new request.
     */
    void tryAgain() {
        viewBinding.llSupportErrorContainer.setVisibility(View.GONE);
        getSupportCats();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivitySupportBinding.inflate(getLayoutInflater());
        View rootView = viewBinding.getRoot();
        setContentView(rootView);
        // Hands the cart, drawer, main container and bottom bar views to the drawer base activity;
        // the last argument is passed as null.
        bindViewsToParent(
                viewBinding.containerCart,
                viewBinding.holderCartBadge,
                viewBinding.drawerLayout,
                viewBinding.containerMain,
                viewBinding.bottomNavigationBar, null
                );

        viewBinding.containerLiveSupport.setOnClickListener((view) -> {
            openLiveSupport();
        });

        //inicializacia butona opitai otnovo i metoda;tryagain()
        viewBinding.btnSupportTryAgain.setOnClickListener((view) -> {
            tryAgain();
        });

        //adapterat koito setna list-a ot activity_support.xml
        supportTutorialsAdapter = new SupportTutorialsAdapter(this, categories);
        viewBinding.supportList.setAdapter(supportTutorialsAdapter);

        getSupportCats();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 70 with RESULT_OK reloads the categories; every result is still passed
        // on to super.
        if (requestCode == 70 && resultCode == RESULT_OK) {
            tryAgain();
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void setSupportUnreadCnt(int SupportUnreadCnt) {
        // The base class is updated first, then the card is restyled. A count above 0 shows the
        // plural "support_messages" text, e.g. 3 fills the quantity string for 3 with the argument
        // 3, in white on a blue card. A count of 0 or below restores the "live support online"
        // label in black on a white card.
        super.setSupportUnreadCnt(SupportUnreadCnt);

        if (SupportUnreadCnt > 0) {

            viewBinding.textViewSupport.setText(getResources().getQuantityString(R.plurals.support_messages, SupportUnreadCnt, SupportUnreadCnt));
            viewBinding.textViewSupport.setTextColor(Color.parseColor("#FFFFFF"));
            viewBinding.cardViewSupport.setCardBackgroundColor(Color.parseColor("#2079d3"));
        }

        else {
            viewBinding.textViewSupport.setText(R.string.live_support_online);
            viewBinding.textViewSupport.setTextColor(Color.parseColor("#000000"));
            viewBinding.cardViewSupport.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        }

    }

    /**
     * Left empty here; failures of getSupportCats are surfaced by its own callback through the
     * error panel.
     */
    @Override
    public void onRequestError(int errorCode) {

    }

    /**
     * Reloading goes through tryAgain so any error panel is hidden before the new request.
     */
    @Override
    public void updateData() {
       tryAgain();
    }

    /**
     * Shows the progress bar, then enqueues the request; the callback parses the body twice. It is
     * read first as ResponseWithError to check the status, then as a JSONObject whose "data"
     * object is walked key by key, each value becoming one SupportCategory. For example, data
     * {"a":{...},"b":{...}} yields two categories in the key order the JSONObject iterator
     * returns.
     */
    private void getSupportCats() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ApiInterfaceSupport apiInterfaceSupport = ApiClient.getClient(this, this).
                create(ApiInterfaceSupport.class);
        Call<ResponseBody> dictionaryRequest = apiInterfaceSupport.getSupportCats();
        dictionaryRequest.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        Gson gson = new Gson();
                        JSONObject responseObject = new JSONObject(response.body().string());
                        ResponseWithError responseWithError = gson.fromJson(responseObject.toString(), ResponseWithError.class);
                        // Success needs both an error object and an error code of 0, so a body
                        // without an error object is treated as a failure.
                        if (responseWithError != null && responseWithError.getError() != null && responseWithError.getError().getErrorCode() == 0) {
                            JSONObject jsonObject = responseObject.optJSONObject("data");
                            if (jsonObject != null) {
                                Iterator<String> iterator = jsonObject.keys();
                                // The list is cleared only once a "data" object exists, so every
                                // failing branch leaves the previously shown categories in place.
                                categories.clear();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    SupportCategory category = gson.fromJson(jsonObject.get(key).toString(), SupportCategory.class);
                                    categories.add(category);
                                }
                                supportTutorialsAdapter.notifyDataSetChanged();
                                viewBinding.llSupportErrorContainer.setVisibility(View.GONE);
                            }//ako call-a e successful no ima bog-znae kakyv response e i
                            else {//toi ne inicializira dictionary-to
                                viewBinding.llSupportErrorContainer.setVisibility(View.VISIBLE);
                            }
                        } else {
                            viewBinding.llSupportErrorContainer.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        viewBinding.llSupportErrorContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewBinding.llSupportErrorContainer.setVisibility(View.VISIBLE);
                }
                // Runs after every onResponse branch, so the progress bar is hidden whether
                // parsing succeeded or not.
                viewBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.llSupportErrorContainer.setVisibility(View.VISIBLE);
            }
        });
    }

}
