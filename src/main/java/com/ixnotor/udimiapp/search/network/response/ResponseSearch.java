/*
 * Gson wrapper of the search reply: the page under data, and an error object beside it.
 */
package com.ixnotor.udimiapp.search.network.response;

import com.ixnotor.udimiapp.model.Error;
import com.ixnotor.udimiapp.search.model.SearchDataModel;

public class ResponseSearch {

    private SearchDataModel data;
    private Error error;

    public SearchDataModel getData() {
        return data;
    }

    public Error getError() {
        return error;
    }
}
