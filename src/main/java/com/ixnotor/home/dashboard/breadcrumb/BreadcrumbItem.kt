/*
 * Holds the parent and current breadcrumb labels and whether a divider shows.
 */
package com.ixnotor.home.dashboard.breadcrumb

data class BreadcrumbItem(
    val parent: String,
    val current: String,
    val useDivider: Boolean,
)
