/*
 * Wraps authentication calls on an AuthApi. Each method either packs its arguments into a JSON
 * body or passes them straight to the api, then runs the call inside apiResult or action from
 * BaseRemoteDataSource. Calls whose response is returned go through apiResult, while
 * password-reset token creation, token validation and logout go through action. The class keeps no
 * state besides the api reference.
 */
package com.ixnotor.data.auth

import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.json

class AuthRemoteDataSource(private val api: AuthApi) : BaseRemoteDataSource() {

    /**
     * Reduces the response object to its is_need flag, so callers get a Boolean instead of raw
     * JSON.
     */
    suspend fun needCaptcha() =
        apiResult { api.needCaptcha() }
            .map { it["is_need"].asBoolean }

    /**
     * Every argument is nullable and goes into the body unchecked.
     */
    suspend fun signup(name: String?, login: String?, password: String?, captcha: String?, timezone: String?) =
        apiResult { api.signup(json {
            addProperty("name", name)
            addProperty("login", login)
            addProperty("password", password)
            addProperty("captcha", captcha)
            addProperty("timezone", timezone)
        }) }

    suspend fun login(login: String?, password: String?, captcha: String?) =
        apiResult { api.login(json {
            addProperty("login", login)
            addProperty("password", password)
            addProperty("captcha", captcha)
        }) }

    suspend fun loginByGoogle(token: String?, timezone: String?) =
        apiResult { api.loginByGoogle(json {
            addProperty("token", token)
            addProperty("timezone", timezone)
        }) }

    suspend fun createForgotPasswordToken(email: String?, captcha: String?) =
        action { api.createForgotPasswordToken(json {
            addProperty("email", email)
            addProperty("captcha", captcha)
        }) }

    suspend fun validateForgotPasswordToken(token: String?) =
        action { api.validateForgotPasswordToken(token) }

    /**
     * The token is passed as its own api argument, and only the new password goes in the JSON
     * body.
     */
    suspend fun restorePassword(token: String?, password: String?) =
        apiResult { api.restorePassword(token, json { addProperty("password", password) }) }

    suspend fun logout() =
        action { api.logout() }
}
