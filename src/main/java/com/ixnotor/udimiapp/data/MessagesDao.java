/*
 * Contract for stored messages: insert messages, clear one partner's messages or every message,
 * and read one partner's messages as a Single.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.chat.model.Message;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public interface MessagesDao {
    void insertMessages(ArrayList<Message> messagesArrayList);
    void clearChannelMessages(String partnerId);
    void clearMessagesDatabase();
    Single<List<Message>> getChannelMessages(String partnerId);
}
