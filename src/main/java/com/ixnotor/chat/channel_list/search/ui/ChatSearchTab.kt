package com.ixnotor.chat.channel_list.search.ui

/**
 * The search filters, in the order their tabs are shown.
 */
enum class ChatSearchTab(val title: String) {
    CONTACTS("Contacts"),
    ONLINE("Online"),
    UNREAD("Unread"),
}
