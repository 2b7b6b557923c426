/*
 * Navigation contract for screens: each method opens one destination or dialog, such as the
 * dashboard, chats, forum posts, orders, profiles or the note editor, so callers stay independent
 * of how navigation is carried out.
 */
package com.ixnotor.core

import com.ixnotor.core.note_editor.NoteEditorDialog

interface BaseNavigator {
    fun navigateUp()

    fun openNavigationMenu()

    fun navigate(link: String)

    fun showDashboard()

    fun showMoney()

    fun showPrime()

    fun showSettings()

    fun showMessages()

    fun showChat(userUid: String)

    /**
     * Year and month both default to 0; what 0 selects is left to the implementation.
     */
    fun showMoversAndShakers(year: Int = 0, month: Int = 0)

    fun showAffiliates()

    fun showHelp()

    fun showForum()

    fun showForumPost(postId: Int)

    fun showHallOfFame()

    fun showSupportPage(url: String)

    fun showSupportChat()

    fun showMyOrders()

    fun showMySoloDeals()

    fun showSoloDeals()

    fun showSoloInfo(uid: String)

    fun showProfile(uidProfile: String, offerId: String)

    fun showSellersSearch(keyword: String?)

    fun showPromoteMe()

    fun showNoteEditorDialog(args: NoteEditorDialog.NoteEditorArgs)
}
