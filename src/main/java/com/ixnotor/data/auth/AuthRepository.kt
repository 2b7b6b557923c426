/*
 * Passes authentication requests to AuthRemoteDataSource and adds the device's default time-zone
 * ID to signup and Google login. Every method is a suspend call that returns the data source's
 * Result unchanged.
 */
package com.ixnotor.data.auth

import android.icu.util.TimeZone
import android.os.Build

class AuthRepository(
    private val dataSource: AuthRemoteDataSource
) {
    /**
     * Uses the ICU TimeZone on API 24 (N) and later and falls back to java.util.TimeZone on older
     * devices, where android.icu is unavailable; both give an ID such as Europe/Berlin.
     */
    private fun getTimeZoneId(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TimeZone.getDefault().id
        } else {
            java.util.TimeZone.getDefault().id
        }
    }

    suspend fun needCaptcha(): Result<Boolean> {
        return dataSource.needCaptcha()
    }

    suspend fun signup(
        name: String?,
        login: String?,
        password: String?,
        captcha: String?
    ): Result<AuthApiModel> {
        val timeZone = getTimeZoneId()
        return dataSource.signup(name, login, password, captcha, timeZone)
    }

    suspend fun login(
        login: String?,
        password: String?,
        captcha: String?
    ): Result<AuthApiModel> {
        // Unlike signup and loginByGoogle, plain login sends no time zone.
        return dataSource.login(login, password, captcha)
    }

    suspend fun loginByGoogle(token: String?): Result<AuthApiModel> {
        val timeZone = getTimeZoneId()
        return dataSource.loginByGoogle(token, timeZone)
    }

    suspend fun createForgotPasswordToken(
        email: String?,
        captcha: String?
    ): Result<Unit> {
        return dataSource.createForgotPasswordToken(email, captcha)
    }

    suspend fun validateForgotPasswordToken(token: String?): Result<Unit> {
        return dataSource.validateForgotPasswordToken(token)
    }

    suspend fun restorePassword(
        token: String?,
        password: String?
    ): Result<AuthApiModel> {
        return dataSource.restorePassword(token, password)
    }

    suspend fun logout(): Result<Unit> {
        return dataSource.logout()
    }
}
