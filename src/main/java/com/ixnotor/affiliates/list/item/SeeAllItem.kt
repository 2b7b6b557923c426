/*
 * A row for a section that holds a callback to run on click.
 */
package com.ixnotor.affiliates.list.item

class SeeAllItem(
    section: AffListSection,
    val onClickListener: () -> Unit,
) : AffListItem(section)
