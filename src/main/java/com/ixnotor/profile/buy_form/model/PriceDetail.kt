/*
 * Turns BigDecimal amounts into dollar text for a price breakdown. All values are computed once in
 * init and cannot be changed from outside afterwards. setPrice must run there because orderPrice
 * is lateinit.
 */
package com.ixnotor.profile.buy_form.model

import java.math.BigDecimal

class PriceDetail(
    oldTotalPrice: BigDecimal,
    totalPrice: BigDecimal,
    serviceFee: BigDecimal,
    balance: BigDecimal,
    discount: BigDecimal,
    isSpecialOffer: Boolean,
) {

    lateinit var orderPrice: String
        private set
    var balance: String? = null
        private set
    var isNegativeBalance: Boolean = false
        private set
    var discount: String? = null
        private set
    var orderDiscount: String? = null
        private set

    init {
        setPrice(oldTotalPrice, totalPrice, serviceFee, isSpecialOffer)
        setBalance(balance)
        setDiscount(discount)
    }

    private fun setPrice(
        oldTotalPrice: BigDecimal,
        totalPrice: BigDecimal,
        serviceFee: BigDecimal,
        isSpecialOffer: Boolean
    ) {
        // Shows the larger total; for example, old 20, total 15 and fee 2 give "$20 order + $2
        // service fee".
        orderPrice =
            "$" + (if (totalPrice > oldTotalPrice) totalPrice else oldTotalPrice) +
                " order + $" + serviceFee + " service fee"
        orderDiscount = null
        // Only a price drop adds a discount line; 20 and 15 give " - $5 solo deal discount", or
        // the special offer wording.
        if (oldTotalPrice > totalPrice) {
            buildString {
                append(" - $" + (oldTotalPrice - totalPrice) + " ")
                if (isSpecialOffer) {
                    append("special offer discount")
                } else {
                    append("solo deal discount")
                }
            }.also {
                orderDiscount = it
            }
        }
    }

    private fun setBalance(b: BigDecimal) {
        isNegativeBalance = b < BigDecimal.ZERO
        // A negative balance is shown as an added amount; -3 gives " + $3 balance", and zero gives
        // null.
        balance = when {
            b > BigDecimal.ZERO -> " - $" + b + " balance"
            b < BigDecimal.ZERO -> " + $" + b.negate() + " balance"
            else -> null
        }
    }

    private fun setDiscount(d: BigDecimal) {
        // A zero or negative discount gives null, so no discount line is shown.
        discount = if (d > BigDecimal.ZERO) " - $" + d + " discount" else null
    }
}
