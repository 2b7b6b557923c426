/*
 * Contract for stored dialogs: insert a list, clear them all, and read every dialog as a Single.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.chat.model.Dialog;

import io.reactivex.Single;

import java.util.List;

public interface DialogsDao {
    void insertDialogs(List<Dialog> dialogs);
    void clearDialogsDatabase();
    Single<List<Dialog>> getAllDialogs();
}
