/*
 * Keeps a process-wide map of objects passed between screens. Plain keys are shared by all
 * callers. Context-scoped keys put the context's toString in front of the key, so the per-context
 * video player and view provider are stored under that prefix. clear() releases that context's
 * video helper and then drops every entry whose key starts with the prefix.
 */
package com.ixnotor.profile

import android.content.Context
import com.ixnotor.core.video_player.FloatVideoPlayerHelper
import com.ixnotor.profile.profile_list.view.ProfileViewProvider

object ProfileDataHolder {
  val map = mutableMapOf<String, Any>()

  const val KEY_ABOUT_OFFER = "about_offer_data"
  const val KEY_CURRENT_ITEM = "current_item"

  private const val KEY_VIEW_PROVIDER = "profileViewProvider"
  private const val KEY_VIDEO_PLAYER_HELPER = "videoPlayerHelper"

  /**
   * This prefix is what clear matches on, so it depends on each context's toString being distinct.
   */
  fun obtainKey(context: Context, key: String) = "$context:$key"

  fun put(key: String, value: Any) = map.set(key, value)

  private fun put(context: Context, key: String, value: Any) = map.set(obtainKey(context, key), value)

  /**
   * Removes the entry even when the cast fails, and then returns null.
   */
  inline fun <reified T> getAndRemove(key: String): T? = map[key]?.also { map.remove(key) } as? T

  fun putVideoPlayerHelper(context: Context) {
    put(context, KEY_VIDEO_PLAYER_HELPER, FloatVideoPlayerHelper(context))
  }

  fun putViewProvider(context: Context) {
    put(context, KEY_VIEW_PROVIDER, ProfileViewProvider(context))
  }

  inline fun <reified T> get(key: String): T? = map[key] as? T

  inline fun <reified T> get(context: Context, key: String): T? = map[obtainKey(context, key)] as? T

  fun remove(key: String) {
    map.remove(key)
  }

  fun clear(context: Context) {
    // Releases the helper first, because the lookup needs the entry to still be in the map.
    getVideoPlayerHelper(context)?.release()

    val contextKey = context.toString()

    // filter copies the keys into a list first, so removing entries does not change the map while
    // it is being iterated.
    map.keys
      .filter { it.startsWith(contextKey) }
      .forEach { map.remove(it) }
  }

  fun getVideoPlayerHelper(context: Context) =
    map[obtainKey(context, KEY_VIDEO_PLAYER_HELPER)] as? FloatVideoPlayerHelper

  fun getViewProvider(context: Context) = map[obtainKey(context, KEY_VIEW_PROVIDER)] as? ProfileViewProvider
}
