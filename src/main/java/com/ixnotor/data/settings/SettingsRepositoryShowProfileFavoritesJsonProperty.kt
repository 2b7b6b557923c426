/*
 * Writes the hide-profile-favorites privacy flag into a given Gson object, inverting the show
 * value.
 */
package com.ixnotor.data.settings

import com.google.gson.JsonObject

internal class SettingsRepositoryShowProfileFavoritesJsonProperty(
  private val show: Boolean
) : (JsonObject) -> Unit {
  override fun invoke(json: JsonObject) {
    json.addProperty("privacy_hide_profile_favorites", !show)
  }
}
