package com.ixnotor.udimiapp.utility.list;

/** Told the adapter position of an info message that was swiped away. */
public interface SwipeToHideInfoMessageListener {
    void onSwipePerformed(int position);
}
