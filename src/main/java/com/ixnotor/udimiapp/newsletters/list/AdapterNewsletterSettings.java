/*
 * Shows newsletter subscription settings as checkboxes under a single header row, and sends a
 * network request whenever the user toggles one. Adapter position 0 is always the header, so each
 * setting sits one position after its index in the settings list. A toggle disables the checkbox
 * and schedules the ShowProgressListener to show progress if the request is still pending after
 * 1500 ms. It then enqueues the request through Retrofit. On success the setting's model is
 * updated; otherwise a toast is shown and the checkbox is flipped back without firing its listener
 * again.
 */
package com.ixnotor.udimiapp.newsletters.list;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.ShowProgressListener;
import com.ixnotor.udimiapp.databinding.ItemViewNewsletterHeaderBinding;
import com.ixnotor.udimiapp.databinding.ItemViewNewsletterSettingBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.newsletters.network.ApiInterfaceNewsletters;
import com.ixnotor.udimiapp.newsletters.network.reqbody.UnsubscribeBody;
import com.ixnotor.udimiapp.newsletters.network.response.NewsletterSetting;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterNewsletterSettings extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_HEADER = 0;
    private final int VIEW_TYPE_ITEM = 1;
    private final Context context;
    private final ArrayList<NewsletterSetting> settings;
    private final ShowProgressListener showProgressListener;

    public AdapterNewsletterSettings(Context context, ShowProgressListener showProgressListener, ArrayList<NewsletterSetting> settings) {
        this.context = context;
        this.settings = settings;
        this.showProgressListener = showProgressListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_HEADER){
            return new ViewHolderNewsletterHeader(ItemViewNewsletterHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        }
        return new ViewHolderNewsletterSetting(ItemViewNewsletterSettingBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Subtract one because the header occupies position 0; for example, adapter position 3
        // binds settings index 2.
        if(holder instanceof ViewHolderNewsletterSetting){
            ((ViewHolderNewsletterSetting)holder).bind(settings.get(position-1));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so the header never appears on its own; a list of
        // 4 settings gives 5 rows.
        if(settings != null && settings.size() > 0){
            return settings.size()+1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_ITEM;
    }

    class ViewHolderNewsletterSetting extends RecyclerView.ViewHolder {
        private final ItemViewNewsletterSettingBinding viewBinding;
        /**
         * Kept so the revert paths can detach the listener while restoring the checkbox state,
         * then reattach this same listener.
         */
        private CompoundButton.OnCheckedChangeListener checkChangeListener;

        ViewHolderNewsletterSetting(ItemViewNewsletterSettingBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        /**
         * Shared by the delayed progress task and both request callbacks: the task shows progress
         * only if neither callback has cleared this flag within 1500 ms.
         */
        boolean reqInProgress = false;

        void bind(NewsletterSetting newsletterSetting) {
            viewBinding.checkboxOption.setText(newsletterSetting.getName());
            // Detach any earlier listener first, because setChecked fires the current listener,
            // and a recycled holder would otherwise send a request for the item it showed before.
            viewBinding.checkboxOption.setOnCheckedChangeListener(null);
            viewBinding.checkboxOption.setChecked(newsletterSetting.isSubscribed());
            checkChangeListener = (buttonView, isChecked) -> {
                unsubscribe(newsletterSetting, isChecked, buttonView);
            };
            viewBinding.checkboxOption.setOnCheckedChangeListener(checkChangeListener);
        }

        void unsubscribe(NewsletterSetting newsletterSetting, boolean value, CompoundButton checkmarkView) {

            // Disabling the checkbox blocks further toggles until one of the callbacks enables it
            // again.
            checkmarkView.setEnabled(false);
            reqInProgress = true;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (reqInProgress) {
                    showProgressListener.showProgress(true);
                }
            }, 1500);
            // The setting's id and the new checked state are sent exactly as received from the
            // listener.
            UnsubscribeBody unsubscribeBody = new UnsubscribeBody(newsletterSetting.getId(), value);
            ApiInterfaceNewsletters apiInterfaceNewsletters = ApiClient.getClient(context, null).create(ApiInterfaceNewsletters.class);
            Call<ResponseWithError> requestCall = apiInterfaceNewsletters.unsubscribe(unsubscribeBody);
            requestCall.enqueue(new Callback<ResponseWithError>() {
                @Override
                public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                    showProgressListener.showProgress(false);
                    reqInProgress = false;
                    // Success needs an HTTP success, a body, and an error object whose code is 0;
                    // a body without an error object counts as a failure.
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                        newsletterSetting.setSubscribed(value);
                        checkmarkView.setEnabled(true);
                    } else {
                        showToast(context.getString(R.string.network_error));
                        // Restore the previous state with the listener detached, so the revert
                        // does not trigger another request.
                        checkmarkView.setOnCheckedChangeListener(null);
                        checkmarkView.setChecked(!value);
                        checkmarkView.setOnCheckedChangeListener(checkChangeListener);
                        checkmarkView.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(Call<ResponseWithError> call, Throwable t) {
                    // A network or conversion failure gets the same toast and revert as a rejected
                    // response.
                    showToast(context.getString(R.string.network_error));

                    reqInProgress = false;
                    showProgressListener.showProgress(false);
                    checkmarkView.setOnCheckedChangeListener(null);
                    checkmarkView.setChecked(!value);
                    checkmarkView.setOnCheckedChangeListener(checkChangeListener);
                    checkmarkView.setEnabled(true);
                }
            });
        }

        void showToast(String text) {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    class ViewHolderNewsletterHeader extends RecyclerView.ViewHolder {

        public ViewHolderNewsletterHeader(ItemViewNewsletterHeaderBinding itemHeaderBinding) {
            super(itemHeaderBinding.getRoot());
        }
    }
}
