/*
 * Declares LoaderItem, a type with no members or state.
 */
package com.ixnotor.settings.tabs.list

class LoaderItem
