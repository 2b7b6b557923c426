package com.ixnotor.udimiapp.friends.list;

/**
 * The friendship buttons of a user row or menu; each takes the other user's id.
 */
public interface FriendActionsListener {
    void addFriend(String userID);

    void cancelFriendReq(String userID);

    void acceptFriendship(String userID);

    void declineFriendship(String userID);

    void unfriend(String userID);
}
