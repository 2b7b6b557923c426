package com.ixnotor.udimiapp.network;

/** Told the HTTP status of each failed request made through ApiClient (503: maintenance). */
public interface RetrofitErrorHandler {
    void onRequestError(int code);
}
