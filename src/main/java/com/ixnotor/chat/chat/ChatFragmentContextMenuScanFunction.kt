/*
 * Passes a file path, together with the fragment's context, to scanFile.
 */
package com.ixnotor.chat.chat

import com.ixnotor.core.util.scanFile

internal class ChatFragmentContextMenuScanFunction(
    private val fragment: ChatFragment,
) : Function1<String, Unit> {

    override fun invoke(filePath: String) {
        // requireContext throws IllegalStateException if the fragment is detached.
        scanFile(fragment.requireContext(), filePath)
    }
}
