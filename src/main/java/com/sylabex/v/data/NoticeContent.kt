package com.sylabex.v.data

/**
 * A notice; its content is shown as a home tip.
 */
data class NoticeContent(
    val id: Int,
    val title: String,
    val content: String,
    val create_time: String
)
