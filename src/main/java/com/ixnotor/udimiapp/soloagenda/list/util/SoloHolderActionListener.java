/*
 * Actions a solo list row hands back to its host: remove, accept, reject, or reload the agenda.
 */
package com.ixnotor.udimiapp.soloagenda.list.util;

public interface SoloHolderActionListener {
    void removeSolo(int soloID, int position);

    void acceptSolo(int soloID);

    void rejectSolo(int soloID, int position, String rejectReason);

    void updateAgenda(String userID);
}
