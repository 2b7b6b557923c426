/*
 * Shows a searchable list of countries and hands the chosen one back to the activity that started
 * it. onCreate uses the "Countries" extra when present; otherwise it fetches the list from the
 * server, and pull-to-refresh fetches it again at any time. initCountriesList builds the adapter,
 * the search box filters it, and setCountry puts the item under "Country" with RESULT_OK and
 * closes the screen, which is the result ActivityPhoneSignUp.pickCountry reads.
 */
package com.ixnotor.udimiapp.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.auth.list.AdapterPickCountries;
import com.ixnotor.udimiapp.auth.network.ApiInterfaceAuth;
import com.ixnotor.udimiapp.auth.network.response.CountryItem;
import com.ixnotor.udimiapp.auth.network.response.ResponseCountryOptions;
import com.ixnotor.udimiapp.databinding.ActivityPickCountryBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityPickCountry extends BaseActivity implements RetrofitErrorHandler {

    private ActivityPickCountryBinding viewBinding;
    private AdapterPickCountries adapterPickCountries;

    private ArrayList<CountryItem> countries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityPickCountryBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        initView();
        initClickListeners();

        // Views and listeners are set up before this, so a missing list can show the refresh
        // spinner while it loads.
        countries=(ArrayList<CountryItem>) getIntent().getSerializableExtra("Countries");
        if(countries==null) {
            getCountriesOptions();
        } else {
            initCountriesList();
        }
    }

    private void initView() {
        viewBinding.swipeRefreshCountries.setOnRefreshListener(this::getCountriesOptions);

        viewBinding.editTextSearchCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter is null until the list arrives; a query typed before then is not
                // lost, because initCountriesList applies the current text.
                if(adapterPickCountries!=null) {
                    adapterPickCountries.getFilter().filter(s.toString());
                }
                // The clear icon is shown only while there is search text.
                if(s.length() == 0) {
                    viewBinding.imageViewClose.setVisibility(View.GONE);
                } else {
                    viewBinding.imageViewClose.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initClickListeners() {
        viewBinding.containerBack.setOnClickListener(v -> finish());

        viewBinding.imageViewClose.setOnClickListener(v -> {
            // Clearing does nothing until the list has loaded.
            if(adapterPickCountries==null) {
                return;
            }

            viewBinding.editTextSearchCountry.setText("");
            Utils.hideKeyboard(this);
        });
    }

    @Override
    public void onRequestError(int errorCode) {

    }

    /**
     * A new adapter is built on each call, so a refresh replaces the whole list; any search text
     * already typed is applied to it at once.
     */
    private void initCountriesList() {
        viewBinding.containerSearchCountry.setVisibility(View.VISIBLE);
        adapterPickCountries=new AdapterPickCountries(this, countries);
        viewBinding.listCountries.setLayoutManager(new LinearLayoutManager(ActivityPickCountry.this));
        viewBinding.listCountries.setAdapter(adapterPickCountries);
        if(viewBinding.editTextSearchCountry.getText().length() > 0) {
            adapterPickCountries.getFilter().filter(viewBinding.editTextSearchCountry.getText().toString());
        }
    }

    private void getCountriesOptions() {
        // Every callback path turns the spinner off, directly or through showError.
        viewBinding.swipeRefreshCountries.setRefreshing(true);
        ApiInterfaceAuth apiInterfaceAuth= ApiClient.getClient(ActivityPickCountry.this, this)
                .create(ApiInterfaceAuth.class);

        Call<ResponseCountryOptions> call = apiInterfaceAuth.getCountryOptions();

        call.enqueue(new Callback<ResponseCountryOptions>() {
            @Override
            public void onResponse(Call<ResponseCountryOptions> call, Response<ResponseCountryOptions> response) {
                viewBinding.swipeRefreshCountries.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null
                        && response.body().getData() != null && response.body().getError().getErrorCode() == 0 && response.body().getData().getCountries() != null) {
                    // Success needs error code 0 and a non-null country list; any other reply
                    // shows the server's message, or a generic one when there is none.
                    countries=response.body().getData().getCountries();
                    initCountriesList();
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null
                        && !response.body().getError().getErrorMessage().isEmpty()) {
                    showError(response.body().getError().getErrorMessage());
                } else {
                    showError(getString(R.string.volley_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseCountryOptions> call, Throwable t) {
                viewBinding.swipeRefreshCountries.setRefreshing(false);
            }
        });
    }

    private void showError(String text) {
        viewBinding.swipeRefreshCountries.setRefreshing(false);
        Utils.hideKeyboard(this);
        Snackbar.make(viewBinding.getRoot(), text, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The item travels in the result intent under "Country", the key pickCountry reads.
     */
    public void setCountry(CountryItem item) {
        Intent intent=new Intent();
        intent.putExtra("Country",item);
        setResult(RESULT_OK,intent);
        finish();
    }
}
