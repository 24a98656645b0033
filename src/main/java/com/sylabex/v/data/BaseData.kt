/*
 * Wraps a payload of any type T under one data field.
 */
package com.sylabex.v.data

data class BaseData<T>(val data: T)
