/*
 * Holds a draft's text and reply target; setData updates both, stamps the date and reports whether
 * anything changed.
 */
package com.ixnotor.chat.model

import org.joda.time.DateTime

class LocalDraft {
    var serverTime = DateTime()
    var date = DateTime()
    var uid = ""
    var text = ""
        private set
    var replyId: Long? = null
        private set

    /**
     * For example, passing the same text and replyId again still refreshes date but returns false.
     */
    fun setData(text: String, replyId: Long?): Boolean {
        val isTextChanged = !this.text.contentEquals(text)
        val isReplyIdChanged = this.replyId != replyId
        this.text = text
        this.replyId = replyId
        date = DateTime()
        return isTextChanged || isReplyIdChanged
    }

    override fun toString(): String {
        return "LocalDraft(serverTime=$serverTime, date=$date, uid='$uid', text='$text', replyId=$replyId)"
    }
}
