package com.ixnotor.settings.tabs.list

/**
 * A row marking something (an ID, a phone number) as verified.
 */
class VerifiedItem(val text: CharSequence?)
