/*
 * Pairs a SoloDealsModel with a string payload in one data class.
 */
package com.ixnotor.wts.model

data class ItemCreatePost(val model: SoloDealsModel, val data: String)
