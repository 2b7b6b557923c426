/*
 * Declares a member-less marker interface for search popup items.
 */
package com.ixnotor.help.help_center.search_popup

interface SearchPopupItem
