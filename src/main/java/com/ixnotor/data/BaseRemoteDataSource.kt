package com.ixnotor.data

import com.google.gson.JsonObject

/**
 * Creates a JsonObject, lets the block fill it, and returns that same object.
 */
fun json(apply: (JsonObject) -> Unit): JsonObject = JsonObject().apply(apply)
