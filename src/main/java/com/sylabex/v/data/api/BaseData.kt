/*
 * Wraps a payload of any type T that may be null.
 */
package com.sylabex.v.data.api

data class BaseData<T>(val data: T?)
