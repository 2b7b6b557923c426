/*
 * Contents-menu entry wrapping a link, flagged when it ends its category.
 */
package com.ixnotor.help

import com.ixnotor.data.help.model.LinkItem

class PageItem(val data: LinkItem, val isLastItem: Boolean): ContentsMenuItem()
