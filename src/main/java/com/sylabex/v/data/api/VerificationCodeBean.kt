/*
 * Wraps one boolean result in its data field.
 */
package com.sylabex.v.data.api

data class VerificationCodeBean(val data: Boolean)
