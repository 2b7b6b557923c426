/*
 * Request body listing the partner ids whose messages are to be deleted.
 */
package com.ixnotor.udimiapp.chat.network.reqbody;

import java.util.ArrayList;

public class DeleteMessagesBody {
    private ArrayList<String> id_partners;

    public DeleteMessagesBody(ArrayList<String> id_partners) {
        // Keeps the caller's list itself, so later changes to that list show up in this body.
        this.id_partners = id_partners;
    }
}
