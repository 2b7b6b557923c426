package com.ixnotor.udimiapp.forum.list;

/**
 * The post screen's answer to a long press (select a comment to reply to or moderate) and to a tap
 * (drop the selection).
 */
public interface ShowCommentOptionsListener {
    void notifyCommentSelected(int position);

    void unselect();
}
