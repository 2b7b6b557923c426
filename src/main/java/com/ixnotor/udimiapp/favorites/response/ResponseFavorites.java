/*
 * Response body for the favorites list: the data key holds the Person entries and the error key
 * holds an error object, and either stays null when the server omits it.
 */
package com.ixnotor.udimiapp.favorites.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Person;

import java.util.List;

public class ResponseFavorites {

    @SerializedName("data")
    private List<Person> users;

    @SerializedName("error")
    private com.ixnotor.udimiapp.model.Error error;

    public com.ixnotor.udimiapp.model.Error getError() {
        return error;
    }

    public List<Person> getUsers(){
        return users;
    }
}
