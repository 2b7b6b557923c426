/*
 * Data-free EventBus marker posted after readSellerSetupRules succeeds.
 */
package com.ixnotor.settings.tabs.seller

class ReadSellerRulesEvent
