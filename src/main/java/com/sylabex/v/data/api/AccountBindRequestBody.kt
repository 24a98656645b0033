package com.sylabex.v.data.api

/**
 * The user name to bind to the signed-in account.
 */
data class AccountBindRequestBody(val username: String)
