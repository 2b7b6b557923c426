/*
 * Pairs the numbers summary with a list of medals; either may be null.
 */
package com.ixnotor.data.dashboard.model

data class MyAwardsApiModel(
    val myNumbers: MyNumbersApiModel?,
    val allMedals: List<Medal>?
)
