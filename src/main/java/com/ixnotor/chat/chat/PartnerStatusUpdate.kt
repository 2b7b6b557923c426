/*
 * Pushes a copied snapshot of items to the observer; nothing happens without one.
 */
package com.ixnotor.chat.chat

internal suspend fun MessagesHelper.updatePartnerItems() {
    observer?.setItems(items.toList(), -1, false, -1L)
}
