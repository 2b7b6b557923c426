/*
 * Holds a word and its hint, mapped by Gson from JSON and Serializable.
 */
package com.ixnotor.udimiapp.profile.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProfileAcceptInWord(
    @SerializedName("word")
    val word: String,
    @SerializedName("hint")
    val hint: String,
) : Serializable
