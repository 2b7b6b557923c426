package com.ixnotor.chat.chat

internal class ChatFragmentCanClick(
    private val fragment: ChatFragment,
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        // Scrolling is halted on every check, even when the click is refused.
        fragment.binding.rvChatMessages.stopScroll()
        // Clicks are refused while the context menu shows.
        return !fragment.contextMenuVisible
    }
}
