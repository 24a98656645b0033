/*
 * Request body pairing an email with a password and its email_code.
 */
package com.sylabex.v.data.api

data class ChangePwdRequestBody(
    val email: String,
    val password: String,
    val email_code: String
)
