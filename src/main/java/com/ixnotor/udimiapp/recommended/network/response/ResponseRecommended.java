/*
 * Gson-mapped response body: the JSON "data" array becomes a list of Person, "meta" holds a
 * total-count object and "error" an error object; a key missing from the JSON leaves its field
 * null.
 */
package com.ixnotor.udimiapp.recommended.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Person;
import com.ixnotor.udimiapp.network.response.ResponseMetaTotalCount;

import java.util.List;

public class ResponseRecommended {

  @SerializedName("data")
  private List<Person> users;
  @SerializedName("meta")
  private ResponseMetaTotalCount meta;
  @SerializedName("error")
  private com.ixnotor.udimiapp.model.Error error;

  public com.ixnotor.udimiapp.model.Error getError() {
    return error;
  }

  public ResponseMetaTotalCount getMeta() {
    return meta;
  }

  public List<Person> getUsers() {
    return users;
  }

}
