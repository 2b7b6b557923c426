package com.ixnotor.home.profile_visits.profile_visitor

/**
 * Card holding a guest count, rendered as "1 Ixnotor user" or "N Ixnotor users".
 */
class GuestsCard(val count: Int): ProfileVisitorCard()
