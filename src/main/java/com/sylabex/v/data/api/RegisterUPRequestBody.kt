/*
 * Username registration payload, where login_type must be given, unlike in the email variant.
 */
package com.sylabex.v.data.api

data class RegisterUPRequestBody(
    val username: String,
    val password: String,
    val invite_code: String,
    val equipment_id: String,
    val type: String = "1",
    val login_type: String
)
