/*
 * Categories a rating filter falls into; NONE has no icon.
 */
package com.ixnotor.profile.ratings.view

enum class FilterCategory {
    GOOD,
    BAD,
    RECYCLED,
    NONE
}
