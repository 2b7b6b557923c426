/*
 * Card kind that shows only the premium upsell box, with no data.
 */
package com.ixnotor.home.profile_visits.profile_visitor

class UpgradeProfileCard : ProfileVisitorCard()
