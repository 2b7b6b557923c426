/*
 * Loading phases: nothing loading, an initial load, or a refresh.
 */
package com.ixnotor.core

enum class LoadingState {
    NONE,
    LOADING,
    REFRESHING
}
