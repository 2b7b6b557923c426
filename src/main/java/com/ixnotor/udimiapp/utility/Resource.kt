/*
 * Wraps a possibly null payload with a DataStatus and an optional message; each factory fixes the
 * status, and only onError carries a message.
 */
package com.ixnotor.udimiapp.utility

data class Resource<out T>(val status: DataStatus, val data: T?, val message: String?) {
    companion object {

        fun <T> onSuccess(data: T?): Resource<T> {
            return Resource(DataStatus.SUCCESS, data, null)
        }

        fun <T> onLoading(data: T?): Resource<T> {
            return Resource(DataStatus.LOADING, data, null)
        }

        fun <T> onError(data: T?, message: String?): Resource<T> {
            return Resource(DataStatus.ERROR, data, message)
        }
    }
}
