/*
 * Room database declaration exposing one abstract accessor per DAO, some of them from the chat and
 * query packages; Room generates the implementations.
 */
package com.ixnotor.udimiapp.data;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.ixnotor.chat.data.FileDownloadTaskDao;
import com.ixnotor.chat.notification.LastReadDateDao;
import com.ixnotor.chat.notification.NotificationDao;
import com.ixnotor.data.query.QueryDao;

import org.koin.java.KoinJavaComponent;

public abstract class AppDatabase extends RoomDatabase {
    public abstract MySolosDao mySolosDao();

    public abstract MoneyTotalsDao moneyTotalsDao();

    public abstract MoneyTransactionsDao moneyTransactionsDao();

    public abstract ForumPostsDao forumPostsDao();

    public abstract NotificationDao notificationDao();

    public abstract LastReadDateDao lastReadDateDao();

    public abstract QueryDao queryDao();

    public abstract FileDownloadTaskDao fileDownloadTaskDao();

    public abstract AffiliateBannerDao affiliateBannerDao();

    public abstract AffiliateDataDao affiliateDataDao();

    public abstract DialogsDao dialogsDao();

    public abstract EarningStatsDataDao earningStatsDataDao();

    public abstract FriendsCountDataDao friendsCountDataDao();

    public abstract FriendsDao friendsDao();

    public abstract MessagesDao messagesDao();

    public abstract PersonsDao personsDao();

    public abstract PrimeSubscriptionsDao primeSubscriptionsDao();

    public abstract SoloDealsDao soloDealsDao();

    public abstract TrafficStatsDataDao trafficStatsDataDao();

    public abstract UsersAndFiltersDao usersAndFiltersTable();

    /** The single instance that Koin builds (AppDatabaseDefinition). */
    public static AppDatabase getAppDatabase(Context context) {
        // The context argument is unused: the instance comes from Koin's global container, so Koin
        // must be started and AppDatabase registered before this is called.
        return KoinJavaComponent.get(AppDatabase.class);
    }
}
