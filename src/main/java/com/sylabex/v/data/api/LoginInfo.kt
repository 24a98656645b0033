/*
 * Login result holding a token string, an auth_data string and an integer is_admin value.
 */
package com.sylabex.v.data.api

data class LoginInfo(
    val token: String,
    val auth_data: String,
    val is_admin: Int
)
