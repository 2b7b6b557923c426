/*
 * Enumerates order states, each mapped by Gson to and from the lowercase string in its annotation.
 */
package com.ixnotor.data.base

import com.google.gson.annotations.SerializedName

enum class OrderLifeState {
    @SerializedName("proposal")  PROPOSAL,
    @SerializedName("accepted")  ACCEPTED,
    @SerializedName("delivering")  DELIVERING,
    @SerializedName("finished")    FINISHED,
    @SerializedName("canceled")    CANCELED
}
