// Stands in for SwipyRefreshLayout's direction enum: which edges may start a refresh.
package com.omadahealth.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
