/*
 * Base type for rows of the affiliates list; each row carries an optional section.
 */
package com.ixnotor.affiliates.list.item

open class AffListItem(val section: AffListSection?)
