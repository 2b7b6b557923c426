/*
 * Model for the banner that switches between visitor mode and edit mode. It builds its title,
 * subtitle and button text once, from the mode and the optional post, and pushes every change to a
 * single observer. switchMode marks the item as loading, notifies the observer and then runs the
 * callback, and dismissLoading clears the loading state and notifies again.
 */
package com.ixnotor.profile.profile_mode

import com.ixnotor.core.ModelObserver
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostApiModel

class ProfileModeItem(
    modeVisitor: Boolean,
    post: SoloDealPostApiModel?,
    private val switchCallback: () -> Unit
) {
    val title: String
    val subtitle: String
    val switchText: String

    var isLoading: Boolean = false
        private set

    var observer: ModelObserver<ProfileModeItem>? = null
        set(value) {
            field = value
            // A newly set observer is notified at once, so it renders the current state.
            value?.onModelChanged(this)
        }

    init {
        // When there is a post, the texts name a solo deal; a missing post counts as open.
        val entityName = post?.let { "solo deal" } ?: "profile"
        val isOpen = post?.isOpen ?: true
        // For example, visitor mode with a closed post gives "This is how others see your solo
        // deal after you activate it."
        val ifClosed = if (isOpen) "" else " after you activate it"

        title = if (modeVisitor) "This is how others see your $entityName$ifClosed." else "Edit mode."
        subtitle = if (modeVisitor) "Switch mode to edit its content and settings." else "Switch mode to view how others see your $entityName."
        switchText = if (modeVisitor) "Switch to edit mode" else "Switch to visitor mode"
    }

    fun switchMode() {
        // The loading state is shown before the callback runs, and it stays until dismissLoading
        // is called.
        isLoading = true
        observer?.onModelChanged(this)

        switchCallback()
    }

    fun dismissLoading() {
        isLoading = false
        observer?.onModelChanged(this)
    }

}
