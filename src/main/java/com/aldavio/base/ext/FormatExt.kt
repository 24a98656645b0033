/*
 * Text formatting for amounts, decimals, epoch seconds and durations, built on BigDecimal,
 * SimpleDateFormat and String.format. formatScale goes through the float's decimal text, so 0.1f
 * rounds as 0.1 and not as its binary value.
 */
package com.aldavio.base.ext

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Cents to yuan with two decimals: 1999 gives "19.99", 2000 gives "20.00".
 */
fun Int.formatCent(): String = BigDecimal(this).movePointLeft(2).setScale(2).toPlainString()

/**
 * [value] rounded half up to [scale] decimals: (0.995f, 2) gives "1.00".
 */
fun formatScale(value: Float, scale: Int): String =
    BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toPlainString()

/**
 * Seconds since the epoch as a local date.
 */
fun Long.formatSecondDate(pattern: String = "yyyy-MM-dd HH:mm:ss"): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this * 1000))

/**
 * Widens to Long before the multiply by 1000, so large second counts don't overflow Int.
 */
fun Int.formatSecondDate(pattern: String = "yyyy-MM-dd HH:mm:ss"): String = toLong().formatSecondDate(pattern)

/**
 * Elapsed seconds as HH:mm:ss; hours keep counting past 24: 90061 gives "25:01:01".
 */
fun Long.toTime(): String = String.format(Locale.ROOT, "%02d:%02d:%02d", this / 3600, this % 3600 / 60, this % 60)
