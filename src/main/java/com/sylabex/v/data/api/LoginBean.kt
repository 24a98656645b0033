/*
 * Wraps a single LoginInfo under a property named data.
 */
package com.sylabex.v.data.api

data class LoginBean(
    val data: LoginInfo
)
