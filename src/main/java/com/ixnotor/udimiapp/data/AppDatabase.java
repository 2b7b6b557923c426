package com.ixnotor.udimiapp.data;

import androidx.room.RoomDatabase;

import com.ixnotor.chat.data.FileDownloadTaskDao;
import com.ixnotor.chat.notification.LastReadDateDao;
import com.ixnotor.chat.notification.NotificationDao;
import com.ixnotor.data.query.QueryDao;

/**
 * Room database combining DAOs from this app and the chat and data modules. Room generates each
 * abstract getter.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract MySolosDao mySolosDao();

    public abstract MoneyTotalsDao moneyTotalsDao();

    public abstract MoneyTransactionsDao moneyTransactionsDao();

    public abstract ForumPostsDao forumPostsDao();

    public abstract NotificationDao notificationDao();

    public abstract LastReadDateDao lastReadDateDao();

    public abstract QueryDao queryDao();

    public abstract FileDownloadTaskDao fileDownloadTaskDao();
}
