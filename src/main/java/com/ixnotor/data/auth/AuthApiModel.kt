/*
 * Result of a successful authentication: user id, login, token and an optional redirect.
 */
package com.ixnotor.data.auth

data class AuthApiModel(
    val id: Long,
    val login: String,
    val token: String,
    val redirect: String?,
)
