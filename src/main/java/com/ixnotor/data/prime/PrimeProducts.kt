/*
 * Holds the Prime product list and a discount flag; each product has a title, amount, frequency
 * and discount percent.
 */
package com.ixnotor.data.prime

data class PrimeProducts(

    val isDiscount: Boolean,

    val products: List<Product>?

) {

    data class Product(

        val title: String?,

        val amount: String?,

        val frequency: Int,

        val discountPercent: Int

    )
}
