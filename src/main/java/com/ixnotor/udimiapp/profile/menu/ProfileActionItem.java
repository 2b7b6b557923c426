/*
 * Immutable holder that pairs a menu action kind with the string and drawable resource ids used to
 * draw its row. The constructor sets every value once, and the getters only read them back.
 */
package com.ixnotor.udimiapp.profile.menu;

/**
 * One row of the user action menu: what it does, its title and its icon.
 */
public class ProfileActionItem {
    /**
     * Each constant names one menu row; the friend constants cover adding, answering, ending and
     * withdrawing a friendship.
     */
    public enum ACTION_TYPE {
        TYPE_VIEW_PROFILE, TYPE_MESSAGE, TYPE_FAVORITES, TYPE_FRIEND_ADD, TYPE_FRIEND_ACCEPT, TYPE_FRIEND_DECLINE,
        TYPE_FRIEND_UNFRIEND, TYPE_FRIEND_CANCEL, TYPE_SPECIAL_OFFER, TYPE_SHARE, TYPE_REPORT_OR_BLOCK, TYPE_DELETE_DIALOG
    }

    private final ACTION_TYPE actionType;
    private final int actionTitleResID;
    private final int actionImgResID;

    public ProfileActionItem(ACTION_TYPE actionType, int actionTitleResID, int actionImgResID) {
        this.actionType = actionType;
        this.actionTitleResID = actionTitleResID;
        this.actionImgResID = actionImgResID;
    }

    public ACTION_TYPE getActionType() {
        return actionType;
    }

    public int getActionTitleResID() {
        return actionTitleResID;
    }

    public int getActionImgResID() {
        return actionImgResID;
    }
}
