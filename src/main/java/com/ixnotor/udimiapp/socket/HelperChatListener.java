package com.ixnotor.udimiapp.socket;

import java.util.ArrayList;

/**
 * Events of the support chat's socket: new messages and changed ones (by id), and the helper
 * having read the user's messages.
 */
public interface HelperChatListener {
    void onNewMessage(ArrayList<String> ids);

    void onChangeStatus(ArrayList<String> ids);

    void onAdminReadMessage();
}
