/*
 * Declares the chat screen's navigation actions on top of BaseNavigator. The partner screens take
 * a partner uid, and the photo and video viewers take a message plus partnerIsMe.
 */
package com.ixnotor.chat

import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.BaseNavigator

interface ChatNavigator : BaseNavigator {

    fun showReportOrBlock(partnerUid: String)
    fun showSendSpecialOffer(partnerUid: String)
    fun showPhotoViewer(message: MessageObject, partnerIsMe: Boolean)
    fun showVideoViewer(message: MessageObject, partnerIsMe: Boolean)
    fun showLimitedFunctionality()
}
