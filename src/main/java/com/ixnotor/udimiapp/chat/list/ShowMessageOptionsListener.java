package com.ixnotor.udimiapp.chat.list;

/**
 * Told by the messages list when a message is long-pressed (to show its options) and when the
 * selection ends.
 */
public interface ShowMessageOptionsListener {
    void notifyMessageSelected(int position);

    void unselect();
}
