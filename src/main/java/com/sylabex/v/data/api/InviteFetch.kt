/*
 * Pairs a list of Code values with a list of integer stat values.
 */
package com.sylabex.v.data.api

data class InviteFetch(
    val codes: List<Code>,
    val stat: List<Int>
)
