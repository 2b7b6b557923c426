/*
 * A table header for a section. The vararg column names are copied into a list in the order given.
 */
package com.ixnotor.affiliates.list.item

class TableHeaderItem(section: AffListSection, vararg cols: String) : AffListItem(section) {

    val columns: List<String> = cols.toList()
}
