/*
 * Email registration payload, where type and login_type default to "1" unless set.
 */
package com.sylabex.v.data.api

data class RegisterRequestBody(
    val email: String,
    val password: String,
    val email_code: String,
    val invite_code: String,
    val equipment_id: String,
    val type: String = "1",
    val login_type: String = "1"
)
