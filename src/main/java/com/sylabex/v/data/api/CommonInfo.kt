package com.sylabex.v.data.api

/**
 * 公共信息
 *
 */
data class CommonInfo(
    //官方网站地址
    val official_website_uRL: String,
    //防失联地址
    val anti_loss_uRL: String,
    //tg group
    val tg_group: String,
    //灵溪聊天id
    val livechat_id: String,
    //联系邮箱
    val contact_email: String,
    val questions_url: String,
    //application
    val application: String?
)
