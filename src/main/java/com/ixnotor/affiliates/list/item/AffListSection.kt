/*
 * Names the three sections that rows of the affiliates list can belong to.
 */
package com.ixnotor.affiliates.list.item

enum class AffListSection {
    SECTION_TRAFFIC,
    SECTION_REFS,
    SECTION_EARN,
}
