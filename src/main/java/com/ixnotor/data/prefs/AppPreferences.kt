/*
 * Stores the app's login, auth and push tokens, notification settings, limits and two
 * JSON-serialized objects in the default SharedPreferences, using the typed helpers of
 * BasePreferences. Impl maps each property onto one preference key. Numbers, booleans and strings
 * are stored natively, while AppInit and DashboardMainPage are stored as Gson JSON strings.
 * AppInit is also held in an in-memory field that its setter and clear update. Each write uses
 * apply except in clear, which commits synchronously.
 */
package com.ixnotor.data.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.ixnotor.data.app.data_source.model.AppInit
import com.ixnotor.data.dashboard.model.DashboardMainPage
import com.ixnotor.udimiapp.utility.Constants

interface AppPreferences {

    fun clear()

    var login: String

    var authToken: String

    var pushToken: String

    /**
     * This value is read-only here and is null when the key was never written, unlike the String
     * properties that fall back to an empty default.
     */
    val notificationSound: String?

    val notificationVibration: Int

    val maxVoiceMessageSeconds: Int


    var shouldRegenerateFcmToken: Boolean

    var maxCaptionLength: Int

    var lastPushDate: Long

    var appInitData: AppInit?

    // Kotlin callers use both the property and these accessor names.
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("appInitData")
    fun getAppInitData(): AppInit? = appInitData

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("appInitData")
    fun setAppInitData(value: AppInit?) { appInitData = value }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("login")
    fun setLogin(value: String) { login = value }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("authToken")
    fun setAuthToken(value: String) { authToken = value }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("shouldRegenerateFcmToken")
    fun setShouldRegenerateFcmToken(value: Boolean) { shouldRegenerateFcmToken = value }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("maxVoiceMessageSeconds")
    fun getMaxVoiceMessageSeconds(): Int = maxVoiceMessageSeconds


    var dashboardMainPage: DashboardMainPage?



    fun getStringValue(key: String): String?

    class Impl(context: Context) : BasePreferences(), AppPreferences {

        // The preferences are resolved on first access, so constructing Impl does no disk work;
        // the context is captured until then.
        override val preferences: SharedPreferences by lazy {
            PreferenceManager.getDefaultSharedPreferences(context)
        }

        override var login: String
            get() {
                return get("login", "")
            }
            set(value) {
                put("login", value)
            }

        // The lock guards only authToken, so its reads and writes from different threads on this
        // instance are serialized; other properties are not locked.
        private val lock = Any()

        override var authToken: String
            get() {
                synchronized(lock) {
                    return get("auth_token", "")
                }
            }
            set(value) {
                synchronized(lock) {
                    put("auth_token", value)
                }
            }

        override var pushToken: String
            get() {
                return get("prefs_token", "")
            }
            set(value) {
                put("prefs_token", value)
            }

        override val notificationSound: String? get() = getString("prefs_push_sound")

        override val notificationVibration: Int get() = get("prefs_push_vibrate", 0)

        // Returns 59 until the key is first stored; the defaults below work the same way, for
        // example maxCaptionLength reads 1024 and shouldRegenerateFcmToken reads true.
        override val maxVoiceMessageSeconds: Int
            get() = get(Constants.PREFS_AUDIO_MAX_SECONDS, 59)

        override var shouldRegenerateFcmToken: Boolean
            get() = get("regenerate_fcm_token", true)
            set(value) = put("regenerate_fcm_token", value)

        override var maxCaptionLength: Int
            get() = get("max_caption_length", 1024)
            set(value) = put("max_caption_length", value)

        override var lastPushDate: Long
            get() = get("last_push_date", 0L)
            set(value) = put("last_push_date", value)

        private var _appInitData: AppInit? = null

        // Returns the cached object if the setter has run since creation or the last clear.
        // Otherwise it parses the stored JSON on every read without caching the result, and
        // runCatching turns a parse error into null.
        override var appInitData: AppInit?
            get() = _appInitData ?: runCatching {
                gson().fromJson(preferences.getString("new_app_init_data", ""), AppInit::class.java)
            }.getOrNull()
            set(value) {
                _appInitData = value
                // Stores the user's id as a string under its own key, which makes it readable
                // through getStringValue("id") without parsing the whole object. This step is
                // skipped when the value or its user is null.
                value?.user?.let { put("id", it.id.toString()) }
                // This resolves to the generic put in BasePreferences, which writes Gson JSON; a
                // null value is written as the JSON text null.
                put("new_app_init_data", value)
            }

        override var dashboardMainPage: DashboardMainPage?
            get() = runCatching {
                gson().fromJson(preferences.getString("new_dashboard_main_page", ""), DashboardMainPage::class.java)
            }.getOrNull()
            set(value) {
                put("new_dashboard_main_page", value)
            }

        override fun clear() {
            // The API URL is read before the wipe so it survives it; if the key was absent, apiUrl
            // is null and the second commit leaves the key absent.
            val apiUrl = preferences.getString("new_api_url", null)
            preferences.edit().clear().commit()
            // Without this reset, the appInitData getter would keep returning the object cached
            // before the wipe.
            _appInitData = null
            preferences.edit().putString("new_api_url", apiUrl).commit()
        }

        override fun getStringValue(key: String): String? {
            // An absent key yields the empty default rather than null, even though the return type
            // allows null.
            return preferences.getString(key, "")
        }

    }
}
