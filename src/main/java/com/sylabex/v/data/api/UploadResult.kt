package com.sylabex.v.data.api

/**
 * Where an uploaded image can be fetched.
 */
data class UploadResult(val url: String)
