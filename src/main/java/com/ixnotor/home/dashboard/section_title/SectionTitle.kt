/*
 * Wraps one nullable title; two instances are equal exactly when their titles are equal.
 */
package com.ixnotor.home.dashboard.section_title

data class SectionTitle(val title: String?)
