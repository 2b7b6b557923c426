/*
 * Declares the Retrofit endpoints of the member-area settings service as suspend functions, with
 * each path resolved against the Retrofit base URL. Reads return a Response wrapping ApiData
 * around a typed model. A non-2xx status therefore arrives as a Response to check with
 * isSuccessful rather than as a thrown exception, while network failures still throw. Writes take
 * an untyped JsonElement body that callers build themselves, so field names are not checked here.
 * Some general saves answer with the updated User; the rest return Response<Unit>, where only the
 * status carries meaning.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonElement
import com.ixnotor.data.base.ApiData
import com.ixnotor.data.base.PaymentRequestResultApiModel
import com.ixnotor.data.settings.data_source.model.ClientSetting
import com.ixnotor.data.settings.data_source.model.SettingsGeneralApiModel
import com.ixnotor.data.settings.data_source.model.SettingsNotificationApiModel
import com.ixnotor.data.settings.data_source.model.SettingsPrivacy
import com.ixnotor.data.settings.data_source.model.SettingsPrivacyListApiModel
import com.ixnotor.data.settings.data_source.model.SettingsSellerAboutMe
import com.ixnotor.data.settings.data_source.model.SettingsSellerAutoAcceptList
import com.ixnotor.data.settings.data_source.model.SettingsSellerAutoPmList
import com.ixnotor.data.settings.data_source.model.SettingsSellerSetupList
import com.ixnotor.data.settings.data_source.model.SettingsSellerSetupRules
import com.ixnotor.data.settings.data_source.model.SettingsVerCodeRequestApiModel
import com.ixnotor.data.settings.data_source.model.SettingsVerData
import com.ixnotor.data.settings.data_source.model.SettingsVerDataOverview
import com.ixnotor.data.settings.data_source.model.VeriffInitData
import com.ixnotor.data.settings.data_source.model.VeriffStartLinkApiModel
import com.ixnotor.data.user.data_source.model.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface SettingsApi {

	@GET("v1/memberarea/settings/general/list")
	suspend fun getGeneralList(): Response<ApiData<SettingsGeneralApiModel>>

	@GET("v1/memberarea/settings/privacy/list")
	suspend fun getPrivacyList(): Response<ApiData<SettingsPrivacyListApiModel>>

	/**
	 * Unlike the other list calls, the payload is a bare list of notification models rather than a
	 * single wrapper object.
	 */
	@GET("v1/memberarea/settings/notifications/list")
	suspend fun getNotificationsList(): Response<ApiData<List<SettingsNotificationApiModel>>>

	@GET("v1/memberarea/settings/seller/auto-accept/list")
	suspend fun getSellerAutoAcceptList(): Response<ApiData<SettingsSellerAutoAcceptList>>

	@GET("v1/memberarea/settings/seller/auto-pm/list")
	suspend fun getSellerAutoPmList(): Response<ApiData<SettingsSellerAutoPmList>>

	@GET("v1/memberarea/settings/seller/about-me/get")
	suspend fun getSellerAboutMe(): Response<ApiData<SettingsSellerAboutMe>>

	/**
	 * Shares its HTTP method and path with save below; both send the same PUT and differ only in
	 * name.
	 */
	@PUT("v1/memberarea/settings/privacy/save")
	suspend fun savePrivacyItem(@Body body: JsonElement): Response<Unit>

	/**
	 * Answers with ApiData wrapping a User rather than Unit, as do the fullname, profile-uid,
	 * after-login-page and timezone saves below, so the caller gets the user record from the
	 * response.
	 */
	@POST("v1/memberarea/settings/general/save-email")
	suspend fun saveEmail(@Body body: JsonElement): Response<ApiData<User>>

	/**
	 * Only the HTTP status reports the outcome, because the empty body is parsed as Unit.
	 */
	@POST("v1/memberarea/settings/general/save-password")
	suspend fun savePassword(@Body body: JsonElement): Response<Unit>

	@POST("v1/memberarea/settings/general/save-fullname")
	suspend fun saveFullname(@Body body: JsonElement): Response<ApiData<User>>

	@POST("v1/memberarea/settings/general/save-profile-uid")
	suspend fun saveProfileUid(@Body body: JsonElement): Response<ApiData<User>>

	@POST("v1/memberarea/settings/general/save-after-login-page")
	suspend fun saveAfterLoginPage(@Body body: JsonElement): Response<ApiData<User>>

	@POST("v1/memberarea/settings/general/save-custom-timezone")
	suspend fun saveCustomTimezone(@Body body: JsonElement): Response<ApiData<User>>


	@PUT("v1/memberarea/settings/notifications/save")
	suspend fun saveNotificationItem(@Body body: JsonElement): Response<Unit>

	@GET("v1/memberarea/settings/verification/phone/data")
	suspend fun getVerPhoneData(): Response<ApiData<SettingsVerData>>

	@GET("v1/memberarea/settings/verification/phone/data-overview")
	suspend fun getVerPhoneDataOverview(): Response<ApiData<SettingsVerDataOverview>>

	/**
	 * Requests the same path as getPrivacyList but deserializes the payload into SettingsPrivacy
	 * instead of SettingsPrivacyListApiModel.
	 */
	@GET("v1/memberarea/settings/privacy/list")
	suspend fun getList(): Response<ApiData<SettingsPrivacy>>

	/**
	 * This resend call and both send-code variants below return the same
	 * SettingsVerCodeRequestApiModel payload and differ only in path.
	 */
	@POST("v1/memberarea/settings/verification/phone/resend-code")
	suspend fun resendVerCode(@Body body: JsonElement): Response<ApiData<SettingsVerCodeRequestApiModel>>

	@POST("v1/memberarea/settings/verification/phone/send-code-password")
	suspend fun sendVerCodeByPassword(@Body body: JsonElement): Response<ApiData<SettingsVerCodeRequestApiModel>>

	@POST("v1/memberarea/settings/verification/phone/send-code-google")
	suspend fun sendVerCodeByGoogle(@Body body: JsonElement): Response<ApiData<SettingsVerCodeRequestApiModel>>

	/**
	 * Confirms a code with no typed answer, so success or failure is read from the status code
	 * alone.
	 */
	@POST("v1/memberarea/settings/verification/phone/confirm-code")
	suspend fun confirmCode(@Body body: JsonElement): Response<Unit>

	@POST("v1/memberarea/settings/verification/phone/save")
	suspend fun saveVerPhone(@Body body: JsonElement): Response<Unit>

	@PUT("v1/memberarea/settings/privacy/save")
	suspend fun save(@Body body: JsonElement): Response<Unit>

	@POST("v1/memberarea/settings/general/check-email")
	suspend fun checkEmail(@Body body: JsonElement): Response<Unit>

	/**
	 * Both delete-account variants return Response<Unit>, so the caller learns whether the
	 * deletion went through only from the status.
	 */
	@POST("v1/memberarea/settings/delete-my-account/with-password")
	suspend fun deleteAccountWithPassword(@Body body: JsonElement): Response<Unit>

	@POST("v1/memberarea/settings/delete-my-account/with-google")
	suspend fun deleteAccountWithGoogle(@Body body: JsonElement): Response<Unit>

	@GET("v1/memberarea/common/client-settings/list")
	suspend fun getClientSettings(): Response<ApiData<List<ClientSetting>>>

	/**
	 * Returns the saved ClientSetting inside ApiData, so the caller can replace its local entry
	 * from the answer.
	 */
	@POST("v1/memberarea/common/client-settings/save")
	suspend fun saveClientSetting(@Body body: JsonElement): Response<ApiData<ClientSetting>>

	@GET("v1/memberarea/settings/seller/setup/rules")
	suspend fun getSellerSetupRules(): Response<ApiData<SettingsSellerSetupRules>>

	@PUT("v1/memberarea/settings/seller/setup/read-rules")
	suspend fun readSellerSetupRules(): Response<Unit>

	@GET("v1/memberarea/settings/seller/setup/list")
	suspend fun getSellerSetupList(): Response<ApiData<SettingsSellerSetupList>>

	/**
	 * Both payment requests return PaymentRequestResultApiModel; only the path separates the
	 * verification payment from the debt payment.
	 */
	@POST("v1/memberarea/settings/verification/veriff/request-payment")
	suspend fun requestVeriffPayment(@Body body: JsonElement): Response<ApiData<PaymentRequestResultApiModel>>

	@POST("v1/memberarea/settings/debt/request-payment")
	suspend fun requestDebtPayment(@Body body: JsonElement): Response<ApiData<PaymentRequestResultApiModel>>

	@GET("v1/memberarea/settings/verification/veriff/init")
	suspend fun getVeriffInitData(): Response<ApiData<VeriffInitData>>

	/**
	 * Posts with an empty body and returns the start link model inside ApiData.
	 */
	@POST("v1/memberarea/settings/verification/veriff/create-start-link")
	suspend fun createVeriffSessionUrl(): Response<ApiData<VeriffStartLinkApiModel>>

	/**
	 * The mode to switch to travels in the JSON body, since the method takes no other argument.
	 */
	@PUT("v1/memberarea/settings/seller/setup/change-mode")
	suspend fun enableSellerMode(@Body body: JsonElement): Response<Unit>

	@PUT("v1/memberarea/settings/reorder/save")
	suspend fun saveReorderItem(@Body body: JsonElement): Response<Unit>

	@PUT("v1/memberarea/settings/seller/about-me/save")
	suspend fun saveSellerAboutMe(@Body body: JsonElement): Response<Unit>

	/**
	 * The seller saves from here down use PUT and return Response<Unit>, like the other per-item
	 * saves such as privacy and notifications.
	 */
	@PUT("v1/memberarea/settings/seller/auto-accept/save")
	suspend fun saveSellerAutoAcceptItem(@Body body: JsonElement): Response<Unit>

	@PUT("v1/memberarea/settings/seller/auto-pm/save")
	suspend fun saveSellerAutoPmItem(@Body body: JsonElement): Response<Unit>
}
