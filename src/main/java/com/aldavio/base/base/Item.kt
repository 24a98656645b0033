package com.aldavio.base.base

/**
 * A row of [BaseItemAdapter].
 */
interface Item

/**
 * A row of [BaseMultiAdapter]; its class picks the [OnMultiBindHolder] that binds it.
 */
interface MultiItem

/**
 * A row of a list that loads more pages.
 */
interface LoadMoreItem
