package com.ixnotor.chat.chat

/**
 * True only for partner status and spacer items, false for everything else.
 */
internal object PartnerStatusFilter : Function1<Any, Boolean> {
    override fun invoke(it: Any): Boolean {
        return it is MessagesHelper.PartnerStatusItem || it is MessagesHelper.SpaceItem
    }
}
