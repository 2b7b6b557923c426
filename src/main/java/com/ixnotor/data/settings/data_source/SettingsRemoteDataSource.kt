/*
 * Turns each settings, seller and verification operation into a SettingsApi call, wrapping reads
 * and some saves in apiResult and the other writes in action from BaseRemoteDataSource. Request
 * bodies are JsonObjects built with the json builder and filled through the private put extension,
 * so each method fixes the wire field names its endpoint expects. The class keeps no state besides
 * the api reference, so calls can be made in any order.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.json
import com.ixnotor.data.settings.data_source.model.ClientSetting

/**
 * Serializes any value with Gson before adding it, so strings, booleans, ints and nulls all go
 * through the same helper; a null value becomes JSON null and the key is still sent.
 */
private fun JsonObject.put(key: String, value: Any?) = add(key, Gson().toJsonTree(value))

class SettingsRemoteDataSource(private val api: SettingsApi): BaseRemoteDataSource() {

	suspend fun getList() = apiResult { api.getList() }

	suspend fun save(requestData: JsonElement) = action { api.save(requestData) }

	suspend fun deleteAccountWithPassword(password: String) = action {
		// The body is a single object, for example {"password": "secret"}.
		val json = json { put("password", password) }
		api.deleteAccountWithPassword(json)
	}

	suspend fun deleteAccountWithGoogle(token: String) = action {
		// Google-based deletion sends the token under "access_token" rather than "password", and
		// posts to its own endpoint.
		val json = json { put("access_token", token) }
		api.deleteAccountWithGoogle(json)
	}

	suspend fun getClientSettings() = apiResult { api.getClientSettings() }

	suspend fun saveClientSetting(setting: ClientSetting) = apiResult {
		// Only type, name and value are sent, each as a field of its own.
		val json = json {
			put("type", setting.type)
			put("name", setting.name)
			put("value", setting.value)
		}
		api.saveClientSetting(json)
	}

	suspend fun requestDebtPayment(repeatUrl: String, completeUrl: String) = apiResult {
		val json = json {
			// Both URLs are sent as given; the method does not check them.
			put("complete_url", completeUrl)
			put("repeat_url", repeatUrl)
		}
		api.requestDebtPayment(json)
	}


	suspend fun getPrivacyList() = apiResult { api.getPrivacyList() }

	suspend fun savePrivacyItem(name: String, value: Boolean) = action {
		val json = json {
			// The setting name itself becomes the JSON key, so name "show_email" with value true
			// sends {"show_email": true}.
			put(name, value)
		}
		api.savePrivacyItem(json)
	}


	suspend fun getNotificationsList() = apiResult { api.getNotificationsList() }

	suspend fun saveNotificationItem(name: String, value: Boolean) = action {
		val json = json {
			// Same shape as the privacy save: the name is the key and the boolean is its value,
			// but it posts to the notifications endpoint.
			put(name, value)
		}
		api.saveNotificationItem(json)
	}

	/**
	 * Unlike the privacy and notification toggles, the name goes under "key", next to its value;
	 * posts to its own endpoint.
	 */
	suspend fun saveReorderItem(name: String, value: Boolean) = action {
		val json = json {
			put("key", name)
			put("value", value)
		}
		api.saveReorderItem(json)
	}


	suspend fun getGeneralList() = apiResult { api.getGeneralList() }

	suspend fun saveCustomTimezone(timeZone: String) = apiResult {
		val json = json { put("value", timeZone) }
		api.saveCustomTimezone(json)
	}

	suspend fun saveAfterLoginPage(afterLoginPage: String) = apiResult {
		val json = json { put("value", afterLoginPage) }
		api.saveAfterLoginPage(json)
	}

	suspend fun saveFullname(fullname: String) = apiResult {
		val json = json { put("fullname", fullname) }
		api.saveFullname(json)
	}

	suspend fun saveProfileUid(uid: String) = apiResult {
		val json = json { put("value", uid) }
		api.saveProfileUid(json)
	}

	suspend fun savePassword(oldPassword: String?, newPassword: String) = action {
		val json = json {
			// oldPassword may be null, and it is then sent as "old_password": null instead of
			// being left out.
			put("old_password", oldPassword)
			put("new_password", newPassword)
		}
		api.savePassword(json)
	}

	suspend fun checkEmail(email: String) = action {
		val json = json { put("email", email) }
		api.checkEmail(json)
	}

	suspend fun saveEmail(email: String, identityUid: String, code: String) = apiResult {
		val json = json {
			put("email", email)
			// The identity uid and the code are sent together with the email in one request.
			put("uid_identity", identityUid)
			put("code", code)
		}
		api.saveEmail(json)
	}


	// Seller

	suspend fun getSellerSetupList() = apiResult { api.getSellerSetupList() }

	suspend fun getSellerSetupRules() = apiResult { api.getSellerSetupRules() }

	suspend fun readSellerSetupRules() = action { api.readSellerSetupRules() }

	suspend fun enableSellerMode(enable: Boolean) = action {
		// The boolean goes under "mode", so false asks to turn seller mode off.
		val json = json { put("mode", enable) }
		api.enableSellerMode(json)
	}

	suspend fun getSellerAboutMe() = apiResult { api.getSellerAboutMe() }

	suspend fun saveSellerAboutMe(nicheId: Int, checked: Boolean) = action {
		val json = json {
			// One niche per call: id 7 with checked false sends {"id_niche": 7, "niche_value":
			// false}.
			put("id_niche", nicheId)
			put("niche_value", checked)
		}
		api.saveSellerAboutMe(json)
	}

	/**
	 * This overload posts to the same endpoint as the niche one but sends only "aboutme", so each
	 * call changes either the text or one niche's checked state, not both.
	 */
	suspend fun saveSellerAboutMe(text: String) = action {
		val json = json { put("aboutme", text) }
		api.saveSellerAboutMe(json)
	}

	suspend fun getSellerAutoAcceptList() = apiResult { api.getSellerAutoAcceptList() }

	suspend fun saveSellerAutoAcceptItem(key: String, value: Boolean) = action {
		val json = json {
			put("key", key)
			put("value", value)
		}
		api.saveSellerAutoAcceptItem(json)
	}

	suspend fun getSellerAutoPmList() = apiResult { api.getSellerAutoPmList() }

	suspend fun saveSellerAutoPmItem(key: String, isActive: Boolean, text: String?) = action {
		val json = json {
			put("key", key)
			put("is_active", isActive)
			// A null text is still sent as JSON null next to the key and the active flag.
			put("text", text)
		}
		api.saveSellerAutoPmItem(json)
	}


	// Verifications

	suspend fun getVerPhoneDataOverview() = apiResult { api.getVerPhoneDataOverview() }

	suspend fun getVerPhoneData() = apiResult { api.getVerPhoneData() }

	suspend fun saveVerPhone(code: String, number: String) = action {
		val json = json {
			// Country code and number travel as separate string fields.
			put("phone_code", code)
			put("phone_number", number)
		}
		api.saveVerPhone(json)
	}

	suspend fun sendVerCodeByPassword(password: String) = apiResult {
		val json = json { put("password", password) }
		api.sendVerCodeByPassword(json)
	}

	suspend fun sendVerCodeByGoogle(token: String) = apiResult {
		val json = json { put("access_token", token) }
		api.sendVerCodeByGoogle(json)
	}

	suspend fun resendVerCode(uid: String?) = apiResult {
		// A null uid is sent as "uid_verification": null.
		val json = json { put("uid_verification", uid) }
		api.resendVerCode(json)
	}

	suspend fun confirmCode(uid: String?, code: String) = action {
		val json = json {
			// Pairs the code with the same verification uid that resendVerCode sends.
			put("uid_verification", uid)
			put("code", code)
		}
		api.confirmCode(json)
	}

	suspend fun getVeriffInitData() = apiResult { api.getVeriffInitData() }

	// Only the startLink of a successful result is kept, by mapping the apiResult value.
	suspend fun createVeriffSessionUrl() = apiResult { api.createVeriffSessionUrl() }.map { it.startLink }

	suspend fun requestVeriffPayment(repeatUrl: String, completeUrl: String) = apiResult {
		val json = json {
			// Same body shape as requestDebtPayment, but posts to the Veriff payment endpoint.
			put("complete_url", completeUrl)
			put("repeat_url", repeatUrl)
		}
		api.requestVeriffPayment(json)
	}
}
