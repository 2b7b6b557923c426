/*
 * Names the three payment routes the repository picks a checkout call by.
 */
package com.ixnotor.data.payments

enum class PaymentType {
    PAYPAL,
    STRIPE,
    BALANCE,
}
