/*
 * Lists the three competition kinds: affiliate, buyer and seller.
 */
package com.ixnotor.data.competitions.model

enum class CompetitionType {
    AFFILIATE,
    BUYER,
    SELLER
}
