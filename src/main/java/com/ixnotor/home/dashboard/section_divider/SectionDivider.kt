/*
 * A singleton object with no members or state of its own.
 */
package com.ixnotor.home.dashboard.section_divider

object SectionDivider
