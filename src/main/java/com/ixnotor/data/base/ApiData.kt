/*
 * Wraps a payload of any type T under one data field.
 */
package com.ixnotor.data.base

data class ApiData<T>(
    val data: T
)
