package com.ixnotor.udimiapp.utility

/** The state a [Resource] reports. */
enum class DataStatus { SUCCESS, LOADING, ERROR }
