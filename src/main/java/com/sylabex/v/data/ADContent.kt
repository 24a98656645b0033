/*
 * Holds one advertisement record: its text, logo, link and timestamps.
 */
package com.sylabex.v.data

data class ADContent(
    val id: Int,
    val content: String,
    val logo: String,
    val link: String,
    val create_time: String,
    val update_time: String
)
