package com.ixnotor.home.dashboard.loader

/**
 * Placeholder item for the loader row.
 */
object LoaderItem
