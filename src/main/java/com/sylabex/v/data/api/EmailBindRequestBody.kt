/*
 * Request body sending an email address together with its email_code.
 */
package com.sylabex.v.data.api

data class EmailBindRequestBody(val email: String, val email_code: String)
