/*
 * Matches only MessagesHelper's PartnerStatusItem and SpaceItem entries; any other item yields
 * false.
 */
package com.ixnotor.chat.chat

internal object PartnerStatusFilter : Function1<Any, Boolean> {
    override fun invoke(item: Any): Boolean {
        return item is MessagesHelper.PartnerStatusItem || item is MessagesHelper.SpaceItem
    }
}
