/*
 * Receives the adapter position of a row the user swiped away.
 */
package com.ixnotor.udimiapp.soloagenda.list.util;

public interface SwipeToDeleteActionListener {
    void onSwipePerformed(int position);
}
