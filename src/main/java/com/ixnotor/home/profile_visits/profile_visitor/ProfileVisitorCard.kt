/*
 * Closed set of card kinds that ProfileVisitorViewHolder switches on.
 */
package com.ixnotor.home.profile_visits.profile_visitor

sealed class ProfileVisitorCard
