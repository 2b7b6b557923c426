/*
 * Sits between callers and the remote settings source, forwarding each request and handing back
 * the source's result unchanged. Most methods only delegate. Five profile saves (timezone,
 * after-login page, full name, profile uid and email) also copy the user returned on success into
 * the cached init data held by AppPreferences, so later reads of that cache match the server. A
 * failed call leaves the cache as it was. The class builds the JSON body for showProfileFavorites
 * itself and filters the client-settings list itself for getClientSetting.
 */
package com.ixnotor.data.settings

import com.ixnotor.data.json
import com.ixnotor.data.settings.data_source.SettingsRemoteDataSource
import com.ixnotor.data.settings.data_source.model.ClientSetting
import com.ixnotor.data.prefs.AppPreferences

/**
 * The two constructor dependencies are the only state; the class keeps no cache of its own.
 */
class SettingsRepository constructor(
    private val dataSource: SettingsRemoteDataSource,
    private val preferences: AppPreferences,
) {

    // Privacy

    suspend fun getList() = dataSource.getList()

    /**
     * The request body holds only this one property, so other privacy settings are not sent. The
     * server keeps a hide flag, so showing favorites sends false.
     */
    suspend fun showProfileFavorites(show: Boolean) = dataSource.save(
        requestData = json {
            addProperty("privacy_hide_profile_favorites", !show)
        }
    )

    // Delete Account

    suspend fun deleteAccountWithPassword(password: String) = dataSource.deleteAccountWithPassword(password = password)

    suspend fun deleteAccountWithGoogle(token: String) = dataSource.deleteAccountWithGoogle(token = token)

    // Client settings

    suspend fun getClientSettings() = dataSource.getClientSettings()

    /**
     * Fetches the whole list on every call and keeps the first entry whose name matches exactly.
     * An unknown name gives null inside the success value, and with duplicates the earliest wins:
     * for entries "a", "b", "a", asking for "a" returns the first.
     */
    suspend fun getClientSetting(name: String) =
        dataSource.getClientSettings().map { list -> list.firstOrNull { it.name == name } }

    suspend fun saveClientSetting(setting: ClientSetting) = dataSource.saveClientSetting(setting)

    // Debt

    suspend fun requestDebtPayment(repeatUrl: String, completeUrl: String) =
        dataSource.requestDebtPayment(repeatUrl = repeatUrl, completeUrl = completeUrl)

    // Privacy list

    suspend fun getPrivacyList() = dataSource.getPrivacyList()

    suspend fun savePrivacyItem(name: String, value: Boolean) = dataSource.savePrivacyItem(name = name, value = value)

    // Notifications

    suspend fun getNotificationsList() = dataSource.getNotificationsList()

    suspend fun saveNotificationItem(name: String, value: Boolean) =
        dataSource.saveNotificationItem(name = name, value = value)

    suspend fun saveReorderItem(name: String, value: Boolean) =
        dataSource.saveReorderItem(name = name, value = value)

    // General

    suspend fun getGeneralList() = dataSource.getGeneralList()

    /**
     * The returned user replaces appInitData.user only when appInitData is non-null. When it is
     * null the server change still happens, but nothing is cached. onSuccess passes the original
     * result through, so the caller sees the same outcome.
     */
    suspend fun saveCustomTimezone(value: String) = dataSource.saveCustomTimezone(timeZone = value)
        .onSuccess { user -> preferences.appInitData?.user = user }

    suspend fun saveAfterLoginPage(value: String) =
        dataSource.saveAfterLoginPage(afterLoginPage = value)
            .onSuccess { user -> preferences.appInitData?.user = user }

    suspend fun saveFullname(value: String) = dataSource.saveFullname(fullname = value)
        .onSuccess { user -> preferences.appInitData?.user = user }

    // Profile

    suspend fun saveProfileUid(value: String) = dataSource.saveProfileUid(uid = value)
        .onSuccess { user -> preferences.appInitData?.user = user }

    /**
     * oldPassword may be null and is forwarded as is. Unlike the profile saves, a successful
     * password change writes nothing to preferences.
     */
    suspend fun savePassword(oldPassword: String?, newPassword: String) =
        dataSource.savePassword(oldPassword = oldPassword, newPassword = newPassword)

    suspend fun checkEmail(email: String) = dataSource.checkEmail(email = email)

    /**
     * The three arguments are passed by position, so their order must stay aligned with the
     * source's parameters. On success the returned user is cached just as for the timezone.
     */
    suspend fun saveEmail(email: String, identityUid: String, code: String) =
        dataSource.saveEmail(email, identityUid, code)
            .onSuccess { user -> preferences.appInitData?.user = user }

    // Seller Setup

    suspend fun getSellerSetupList() = dataSource.getSellerSetupList()

    suspend fun getSellerSetupRules() = dataSource.getSellerSetupRules()

    suspend fun readSellerSetupRules() = dataSource.readSellerSetupRules()

    suspend fun enableSellerMode(enable: Boolean) = dataSource.enableSellerMode(enable)

    // Seller About me

    suspend fun getSellerAboutMe() = dataSource.getSellerAboutMe()

    /**
     * Kotlin chooses between this overload and the text one by argument types. This one sends a
     * niche id with its checked state.
     */
    suspend fun saveSellerAboutMe(nicheId: Int, checked: Boolean) = dataSource.saveSellerAboutMe(nicheId, checked)

    /**
     * Sends the free-text about-me value.
     */
    suspend fun saveSellerAboutMe(text: String) = dataSource.saveSellerAboutMe(text)

    // Seller Auto Accept

    suspend fun getSellerAutoAcceptList() = dataSource.getSellerAutoAcceptList()

    suspend fun saveSellerAutoAcceptItem(key: String, value: Boolean) =
        dataSource.saveSellerAutoAcceptItem(key = key, value = value)

    // Seller Auto PM

    suspend fun getSellerAutoPmList() = dataSource.getSellerAutoPmList()

    suspend fun saveSellerAutoPmItem(key: String, isActive: Boolean, text: String?) =
        dataSource.saveSellerAutoPmItem(key = key, isActive = isActive, text = text)

    // verPhone

    suspend fun getVerPhoneDataOverview() = dataSource.getVerPhoneDataOverview()

    suspend fun getVerPhoneData() = dataSource.getVerPhoneData()

    suspend fun saveVerPhone(code: String, number: String) = dataSource.saveVerPhone(code, number)

    suspend fun sendVerCodeByPassword(password: String) = dataSource.sendVerCodeByPassword(password = password)

    suspend fun sendVerCodeByGoogle(token: String) = dataSource.sendVerCodeByGoogle(token = token)

    /**
     * A null uid is forwarded unchanged, and so is the one in confirmCode; the source decides what
     * a null means.
     */
    suspend fun resendVerCode(uid: String?) = dataSource.resendVerCode(uid = uid)

    suspend fun confirmCode(uid: String?, code: String) = dataSource.confirmCode(uid = uid, code = code)

    // verFull

    suspend fun getVeriffInitData() = dataSource.getVeriffInitData()

    suspend fun createVeriffSessionUrl() = dataSource.createVeriffSessionUrl()

    suspend fun requestVeriffPayment(repeatUrl: String, completeUrl: String) =
        dataSource.requestVeriffPayment(repeatUrl = repeatUrl, completeUrl = completeUrl)
}
