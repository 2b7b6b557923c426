/*
 * Another name for UdSearchItemDecoration, usable only within this module.
 */
package com.ixnotor.wts.view.search.popup

import com.ixnotor.core.search_popup.UdSearchItemDecoration

internal typealias PostSearchItemDecoration = UdSearchItemDecoration
