/*
 * Holds the state of a chat input box: plain composing, replying to a message or editing one, plus
 * the typed draft and which action buttons to show. The draft typed outside edit mode lives in
 * text and the text being edited in editedText, so entering and leaving edit mode keeps the draft.
 * Every state change, including setup and partnerBlocked, ends in updateForm, which recomputes the
 * button mask, length limit and hint.
 */
package com.ixnotor.chat.chat

import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.util.setFlag

class InputMessageForm {

    enum class State { DEFAULT, REPLY, EDIT }

    /**
     * Each button is a separate bit, so several can be combined in one Int mask.
     */
    companion object {
        const val BTN_SAVE = 1
        const val BTN_ATTACH = 1 shl 1
        const val BTN_SEND = 1 shl 2
        const val BTN_MIC = 1 shl 3
    }

    /**
     * Zero means the mask has not been computed yet, because every computed outcome has at least
     * one bit set.
     */
    private var buttonFlags: Int = 0

    var replyMessage: MessageObject? = null

    var editedMessage: MessageObject? = null

    var text: CharSequence? = null

    var editedText: CharSequence? = null

    var state: State = State.DEFAULT
        private set

    var maxLength : Int = 4096
        private set

    var hint : String = ""
        private set

    private var isSupportAccount: Boolean = false

    val isEditing: Boolean get() = state == State.EDIT
    val isNotEditing: Boolean get() = !isEditing

    /**
     * Assigning this recomputes the button mask, limit and hint through updateForm.
     */
    var partnerBlocked: Boolean = false
        set(value) {
            field = value
            updateForm()
        }

    private var maxMessageLength : Int = 4096

    private var maxCaptionLength : Int = 1024

    fun setup(maxMessageLength: Int, maxCaptionLength: Int, isSupportAccount: Boolean) {
        this.maxMessageLength = maxMessageLength
        this.maxCaptionLength = maxCaptionLength
        this.isSupportAccount = isSupportAccount
        updateForm()
    }

    /**
     * Stores the text in the slot for the current mode and returns true only when it differs from
     * the previous content of that slot.
     */
    fun onTextChanged(text: CharSequence): Boolean {
        val oldText = if (isEditing) editedText else this.text
        if (isEditing) editedText = text else this.text = text
        updateButtonFlags()
        return !oldText.contentEquals(text)
    }

    /**
     * For example, empty text on a non-support account gives BTN_ATTACH or BTN_MIC, 2 or 8, which
     * is 10. In REPLY state only text is checked, never editedText.
     */
    private fun updateButtonFlags() {
        buttonFlags = 0
        if (state == State.EDIT) {
            buttonFlags = BTN_SAVE
        } else if (text.isNullOrEmpty()) {
            buttonFlags = buttonFlags.setFlag(BTN_ATTACH)
            if (!isSupportAccount) {
                buttonFlags = buttonFlags.setFlag(BTN_MIC)
            }
        } else {
            buttonFlags = BTN_SEND
        }
    }

    /**
     * Computes the mask on first use, since nothing is computed before setup or a state change.
     */
    fun getButtonFlags(): Int {
        if (buttonFlags == 0) {
            updateButtonFlags()
        }
        return buttonFlags
    }

    /**
     * Switching to reply drops any edit in progress but keeps the typed draft in text.
     */
    fun showReplyMessage(message: MessageObject) {
        this.replyMessage = message
        state = State.REPLY
        this.editedText = null
        this.editedMessage = null
        updateForm()
    }

    fun showEditedMessage(message: MessageObject) {
        this.editedMessage = message
        state = State.EDIT
        this.editedText = message.text
        updateForm()
    }

    /**
     * With restoreReply, leaving edit mode returns to the reply that was active before, if there
     * is one. Otherwise, and from any other state, the form resets to default.
     */
    fun closeForm(restoreReply: Boolean) {
        if (state == State.EDIT) {
            if (restoreReply && replyMessage != null) {
                state = State.REPLY
                editedMessage = null
                editedText = null
                updateForm()
            } else {
                setDefaultState()
            }
        } else {
            setDefaultState()
        }
    }

    private fun setDefaultState() {
        state = State.DEFAULT
        replyMessage = null
        editedMessage = null
        editedText = null
        updateForm()
    }

    fun getMessage(): MessageObject? {
        return when (state) {
            State.DEFAULT -> null
            State.REPLY -> replyMessage
            State.EDIT -> editedMessage
        }
    }

    fun getCurrentText(): CharSequence? = if (state == State.EDIT) editedText else text

    /**
     * In EDIT with no editedMessage, maxLength and hint keep their previous values.
     */
    private fun updateForm() {
        updateButtonFlags()
        var newHint = "Message"
        when(state) {
            State.DEFAULT, State.REPLY -> {
                maxLength = maxMessageLength
                hint = newHint
            }
            State.EDIT -> {
                val msg = editedMessage
                if (msg != null) {
                    // Type 0 is a plain text message; other types are limited to caption length
                    if (msg.type == 0) {
                        maxLength = maxMessageLength
                    } else {
                        maxLength = maxCaptionLength
                        newHint = "Caption"
                    }
                    hint = newHint
                }
            }
        }
    }

    override fun toString(): String {
        return "InputMessageForm(buttonFlags=$buttonFlags, replyMessage=$replyMessage, editedMessage=$editedMessage, " +
                "text=$text, editedText=$editedText, state=$state, maxLength=$maxLength, hint='$hint', " +
                "partnerBlocked=$partnerBlocked, maxMessageLength=$maxMessageLength, " +
                "maxCaptionLength=$maxCaptionLength, isNotEditing=$isNotEditing)"
    }
}
