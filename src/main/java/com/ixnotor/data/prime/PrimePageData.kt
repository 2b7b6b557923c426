/*
 * Holds the Prime page response: a default price text and a list of items with titles, texts and
 * image sizes.
 */
package com.ixnotor.data.prime

data class PrimePageData(

    val defaultPrice: String?,

    val items: List<Item>?

){
    data class Item(

        val uid: String?,

        val title: String?,

        val subTitle: String?,

        val imageUrl: String?,

        val imageWidth: Int,

        val imageHeight: Int,

        val texts: List<String>?

    )
}
