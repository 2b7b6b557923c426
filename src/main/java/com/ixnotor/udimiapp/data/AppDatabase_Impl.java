/*
 * Builds the app's SQLite schema at version 1 and hands out the data access objects that work over
 * it. createOpenHelper wires a RoomOpenHelper delegate whose createAllTables, dropAllTables and
 * onOpen run against the database. TABLES is the one list that dropping, clearing and the
 * invalidation tracker all walk. Each DAO getter builds its implementation once, passing this
 * database in, and every later call returns that same instance. A table added to createAllTables
 * must also go into TABLES, or it will be neither tracked for changes, dropped nor cleared.
 */
package com.ixnotor.udimiapp.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixnotor.chat.data.FileDownloadTaskDao;
import com.ixnotor.chat.notification.LastReadDateDao;
import com.ixnotor.chat.notification.LastReadDateDao_Impl;
import com.ixnotor.chat.notification.NotificationDao;
import com.ixnotor.chat.notification.NotificationDao_Impl;
import com.ixnotor.data.query.QueryDao;
import com.ixnotor.data.query.QueryDao_Impl;

/**
 * What Room would generate for AppDatabase, written by hand: the tables the DAO implementations
 * read and write, and one lazily made instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every table this database owns, including the chat, query and download tables. dropAllTables,
   * clearAllTables and the InvalidationTracker each use exactly this list, so its names must match
   * the CREATE statements character for character.
   */
  private static final String[] TABLES = {
      "tbl_affiliate_banners",
      "tbl_affiliate_data",
      "tbl_dialogs",
      "tbl_earning_stats_data",
      "tbl_forum_posts",
      "tbl_friends_count_data",
      "tbl_friends",
      "tbl_messages",
      "tbl_money_totals",
      "tbl_money_transactions",
      "tbl_my_solos",
      "tbl_persons",
      "tbl_prime_subscriptions",
      "tbl_solo_deals",
      "tbl_traffic_stats_data",
      "tbl_users_and_filters",
      "NotificationItem",
      "LastReadDate",
      "queries",
      "file_download_task"
  };

  /**
   * Lazily built DAO instances. They are volatile so that a thread reading a non-null field
   * outside the lock sees an object fully constructed by another thread under the lock.
   */
  private volatile MySolosDao _mySolosDao;
  private volatile MoneyTotalsDao _moneyTotalsDao;
  private volatile MoneyTransactionsDao _moneyTransactionsDao;
  private volatile ForumPostsDao _forumPostsDao;
  private volatile NotificationDao _notificationDao;
  private volatile LastReadDateDao _lastReadDateDao;
  private volatile QueryDao _queryDao;
  private volatile FileDownloadTaskDao _fileDownloadTaskDao;
  private volatile AffiliateBannerDao _affiliateBannerDao;
  private volatile AffiliateDataDao _affiliateDataDao;
  private volatile DialogsDao _dialogsDao;
  private volatile EarningStatsDataDao _earningStatsDataDao;
  private volatile FriendsCountDataDao _friendsCountDataDao;
  private volatile FriendsDao _friendsDao;
  private volatile MessagesDao _messagesDao;
  private volatile PersonsDao _personsDao;
  private volatile PrimeSubscriptionsDao _primeSubscriptionsDao;
  private volatile SoloDealsDao _soloDealsDao;
  private volatile TrafficStatsDataDao _trafficStatsDataDao;
  private volatile UsersAndFiltersDao _usersAndFiltersDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The Delegate argument is the schema version, 1, and the trailing string is the identity
    // value RoomOpenHelper records with the schema and compares on later opens. If a CREATE
    // statement changes while these stay the same, an existing database keeps its old layout,
    // because CREATE TABLE runs only on first creation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Tables keyed by sortingPosition use INTEGER PRIMARY KEY AUTOINCREMENT. SQLite assigns a
        // rising value when none is supplied, so sorting on that column returns rows in insertion
        // order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_affiliate_banners` (`sortingPosition` INTEGER PRIMARY KEY AUTOINCREMENT, `url` TEXT, `width` INTEGER, `height` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_affiliate_data` (`sortingPosition` INTEGER PRIMARY KEY AUTOINCREMENT, `affLink` TEXT, `affPercent` REAL, `affPrimePercent` REAL, `affPrimePercentActive` REAL, `discount` INTEGER, `affPrimePercentUser` REAL, `primeBasePrice` REAL, `counters` TEXT, `banners` TEXT)");
        // tbl_dialogs is keyed by the text dialogId, so the table can never hold two rows with the
        // same dialogId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_dialogs` (`dialogId` TEXT, `dialogPartner` TEXT, `dialogAvatar` TEXT, `lastMessageDate` INTEGER, `createDate` TEXT, `lastMessage` TEXT, `partnerId` TEXT, `lastDirection` TEXT, `readData` TEXT, `countNew` INTEGER, `lastSeen` TEXT, `isOnline` INTEGER, PRIMARY KEY(`dialogId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_earning_stats_data` (`sortingPosition` INTEGER PRIMARY KEY AUTOINCREMENT, `fromDate` TEXT, `toDate` TEXT, `earningStatsGraph` TEXT, `months` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_forum_posts` (`sortingPosition` INTEGER PRIMARY KEY AUTOINCREMENT, `postID` INTEGER, `usedID` INTEGER, `idSection` INTEGER, `isDeleted` INTEGER, `postDta` INTEGER, `postSubject` TEXT, `postUID` TEXT, `userIdLastPost` INTEGER, `lastPostDta` INTEGER, `cntViews` INTEGER, `cntComments` INTEGER, `cntVotes` INTEGER, `datePostActual` TEXT, `postStatus` TEXT, `active` INTEGER, `sticky` INTEGER, `postBody` TEXT, `simpleText` TEXT, `postUser` TEXT, `parts` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_friends_count_data` (`sortingPosition` INTEGER PRIMARY KEY AUTOINCREMENT, `cnt` TEXT, `cntChanged` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_friends` (`sortingPosition` INTEGER PRIMARY KEY AUTOINCREMENT, `status` TEXT, `id` TEXT, `buttons` TEXT, `read` INTEGER, `fade` INTEGER, `note` TEXT, `user` TEXT)");
        // tbl_messages likewise holds one row per messageId; partnerID is a plain column, not part
        // of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_messages` (`messageId` TEXT, `partnerID` TEXT, `partnerName` TEXT, `messageText` TEXT, `date` INTEGER, `isRead` TEXT, `direction` TEXT, `specOfferInfo` TEXT, `avatar` TEXT, `updateDate` INTEGER, `fileInfo` TEXT, `replyInfo` TEXT, `isEditable` INTEGER, `isHtml` TEXT, PRIMARY KEY(`messageId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_money_totals` (`sortingPosition` INTEGER PRIMARY KEY AUTOINCREMENT, `earn` REAL, `topup` REAL, `pending` REAL, `chargebacks` REAL, `refundData` TEXT, `frozen` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_money_transactions` (`sortingPosition` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER, `iconType` TEXT, `icon` TEXT, `title` TEXT, `partner` TEXT, `description` TEXT, `amount` REAL, `total` REAL)");
        // The key is the triple (id, managerMode, hidden), so one order id can be stored once for
        // each mode and hidden flag. MySolosDao_Impl binds a null managerMode as an empty string,
        // so the key column always gets a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_my_solos` (`id` INTEGER, `managerMode` TEXT, `hidden` INTEGER, `sortingPosition` INTEGER, `item` TEXT, PRIMARY KEY(`id`, `managerMode`, `hidden`))");
        // tbl_persons keys on (uid, isFavorite, isRecommended). One uid can therefore sit in the
        // table twice, for example as (u, 1, 0) and (u, 0, 1), once per list.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_persons` (`isFavorite` INTEGER, `isRecommended` INTEGER, `sortingPosition` INTEGER, `personFullname` TEXT, `personAvatar` TEXT, `personLastSeen` TEXT, `personIsOnline` INTEGER, `uid` TEXT, `personRateSuccess` INTEGER, `bayerRateSuccess` INTEGER, `bayerRateFail` INTEGER, `personRateFail` INTEGER, `personAbout` TEXT, `about` TEXT, `personClickPrice` INTEGER, `userID` TEXT, `salesPercent` INTEGER, `forumProfile` TEXT, `isTopPromoted` INTEGER, PRIMARY KEY(`uid`, `isFavorite`, `isRecommended`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_prime_subscriptions` (`sortingPosition` INTEGER PRIMARY KEY AUTOINCREMENT, `savedDate` INTEGER, `product` TEXT, `title` TEXT, `discount` TEXT, `price` TEXT, `priceOto` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_solo_deals` (`sortingPosition` INTEGER PRIMARY KEY AUTOINCREMENT, `soloID` INTEGER, `ixnotorUser` TEXT, `dealName` TEXT, `dealDescription` TEXT, `idUser` TEXT, `cntViews` INTEGER, `cntComments` INTEGER, `cntClicks` INTEGER, `cntOrdersHot` INTEGER, `cntOrders` INTEGER, `cntOrdersTotal` INTEGER, `date` INTEGER, `price` REAL, `isHot` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_traffic_stats_data` (`sortingPosition` INTEGER PRIMARY KEY AUTOINCREMENT, `fromDate` TEXT, `toDate` TEXT, `trafficStatsGraph` TEXT, `trafficStatsUrls` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_users_and_filters` (`sortingPosition` INTEGER PRIMARY KEY AUTOINCREMENT, `found` INTEGER, `favoritesCount` INTEGER, `recommendedCount` INTEGER, `users` TEXT, `searchOptions` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationItem` (`messageId` INTEGER, `channelId` INTEGER, `snippet` TEXT, `authorId` INTEGER, `authorUid` TEXT, `authorName` TEXT, `authorAvatar` TEXT, `timestamp` INTEGER, `isRead` INTEGER, `isUpdated` INTEGER, PRIMARY KEY(`messageId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LastReadDate` (`channelId` INTEGER, `timestamp` INTEGER, PRIMARY KEY(`channelId`))");
        // Every column in queries and file_download_task is NOT NULL, so SQLite rejects an insert
        // that gives any column a null. FileDownloadTaskDao_Impl leaves id out of an insert when
        // it is 0, and AUTOINCREMENT then supplies it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `queries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `dta` INTEGER NOT NULL, `type` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `file_download_task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` INTEGER NOT NULL, `url` TEXT NOT NULL, `saveToDownloads` INTEGER NOT NULL, `localStorageFileName` TEXT NOT NULL, `tempFileUri` TEXT NOT NULL, `fileUri` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `isCancelled` INTEGER NOT NULL, `dtaCreate` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops the tables in TABLES order. IF EXISTS stops the loop from failing on a table that
        // was never created.
        for (String table : TABLES) db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
      }

      // Left empty because the tables are made in createAllTables and nothing else is written
      // after creation.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open handle in RoomDatabase's mDatabase field, which later queries and
        // transactions on this object go through.
        mDatabase = db;
        // Sets up change tracking for the tables given to createInvalidationTracker. It runs on
        // every open, before observers can be notified.
        internalInitInvalidationTracker(db);
      }
    }, "ixnotor_app_database_1");
    // The factory from the configuration creates the actual SQLite helper, named from config.name,
    // with the callback above driving creation and opening.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified only about tables named in TABLES, so a table missing from that list
    // changes without notice.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the configuration allowed main-thread queries, because every
    // row of every table is deleted synchronously here.
    assertNotMainThread();
    // Fetched before the transaction starts so the checkpoint in the finally block has a handle to
    // run on.
    final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      // All deletes share one transaction, so either every table is emptied or none is. Rows go
      // but tables stay, and sqlite_sequence is untouched. A table whose highest sortingPosition
      // was 40 therefore hands out 41 next, not 1.
      for (String table : TABLES) db.execSQL("DELETE FROM `" + table + "`");
      setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was not reached, this rolls every delete back.
      endTransaction();
      db.query("PRAGMA wal_checkpoint(FULL)").close();
    }
  }

  @Override
  public MySolosDao mySolosDao() {
    // Double-checked locking. The unlocked null test keeps the common path free of the lock, and
    // the second test inside synchronized stops two threads that both saw null from each building
    // an instance. Every getter below repeats this pattern, locking on this database object.
    if (_mySolosDao == null) {
      synchronized (this) {
        if (_mySolosDao == null) _mySolosDao = new MySolosDao_Impl(this);
      }
    }
    return _mySolosDao;
  }

  @Override
  public MoneyTotalsDao moneyTotalsDao() {
    if (_moneyTotalsDao == null) {
      synchronized (this) {
        if (_moneyTotalsDao == null) _moneyTotalsDao = new MoneyTotalsDao_Impl(this);
      }
    }
    return _moneyTotalsDao;
  }

  @Override
  public MoneyTransactionsDao moneyTransactionsDao() {
    if (_moneyTransactionsDao == null) {
      synchronized (this) {
        if (_moneyTransactionsDao == null) _moneyTransactionsDao = new MoneyTransactionsDao_Impl(this);
      }
    }
    return _moneyTransactionsDao;
  }

  @Override
  public ForumPostsDao forumPostsDao() {
    if (_forumPostsDao == null) {
      synchronized (this) {
        if (_forumPostsDao == null) _forumPostsDao = new ForumPostsDao_Impl(this);
      }
    }
    return _forumPostsDao;
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao == null) {
      synchronized (this) {
        // NotificationDao, LastReadDateDao and QueryDao come from other packages but are built the
        // same way, each receiving this database.
        if (_notificationDao == null) _notificationDao = new NotificationDao_Impl(this);
      }
    }
    return _notificationDao;
  }

  @Override
  public LastReadDateDao lastReadDateDao() {
    if (_lastReadDateDao == null) {
      synchronized (this) {
        if (_lastReadDateDao == null) _lastReadDateDao = new LastReadDateDao_Impl(this);
      }
    }
    return _lastReadDateDao;
  }

  @Override
  public QueryDao queryDao() {
    if (_queryDao == null) {
      synchronized (this) {
        if (_queryDao == null) _queryDao = new QueryDao_Impl(this);
      }
    }
    return _queryDao;
  }

  @Override
  public FileDownloadTaskDao fileDownloadTaskDao() {
    if (_fileDownloadTaskDao == null) {
      synchronized (this) {
        if (_fileDownloadTaskDao == null) _fileDownloadTaskDao = new FileDownloadTaskDao_Impl(this);
      }
    }
    return _fileDownloadTaskDao;
  }

  @Override
  public AffiliateBannerDao affiliateBannerDao() {
    if (_affiliateBannerDao == null) {
      synchronized (this) {
        if (_affiliateBannerDao == null) _affiliateBannerDao = new AffiliateBannerDao_Impl(this);
      }
    }
    return _affiliateBannerDao;
  }

  @Override
  public AffiliateDataDao affiliateDataDao() {
    if (_affiliateDataDao == null) {
      synchronized (this) {
        if (_affiliateDataDao == null) _affiliateDataDao = new AffiliateDataDao_Impl(this);
      }
    }
    return _affiliateDataDao;
  }

  @Override
  public DialogsDao dialogsDao() {
    if (_dialogsDao == null) {
      synchronized (this) {
        if (_dialogsDao == null) _dialogsDao = new DialogsDao_Impl(this);
      }
    }
    return _dialogsDao;
  }

  @Override
  public EarningStatsDataDao earningStatsDataDao() {
    if (_earningStatsDataDao == null) {
      synchronized (this) {
        if (_earningStatsDataDao == null) _earningStatsDataDao = new EarningStatsDataDao_Impl(this);
      }
    }
    return _earningStatsDataDao;
  }

  @Override
  public FriendsCountDataDao friendsCountDataDao() {
    if (_friendsCountDataDao == null) {
      synchronized (this) {
        if (_friendsCountDataDao == null) _friendsCountDataDao = new FriendsCountDataDao_Impl(this);
      }
    }
    return _friendsCountDataDao;
  }

  @Override
  public FriendsDao friendsDao() {
    if (_friendsDao == null) {
      synchronized (this) {
        if (_friendsDao == null) _friendsDao = new FriendsDao_Impl(this);
      }
    }
    return _friendsDao;
  }

  @Override
  public MessagesDao messagesDao() {
    if (_messagesDao == null) {
      synchronized (this) {
        if (_messagesDao == null) _messagesDao = new MessagesDao_Impl(this);
      }
    }
    return _messagesDao;
  }

  @Override
  public PersonsDao personsDao() {
    if (_personsDao == null) {
      synchronized (this) {
        if (_personsDao == null) _personsDao = new PersonsDao_Impl(this);
      }
    }
    return _personsDao;
  }

  @Override
  public PrimeSubscriptionsDao primeSubscriptionsDao() {
    if (_primeSubscriptionsDao == null) {
      synchronized (this) {
        if (_primeSubscriptionsDao == null) _primeSubscriptionsDao = new PrimeSubscriptionsDao_Impl(this);
      }
    }
    return _primeSubscriptionsDao;
  }

  @Override
  public SoloDealsDao soloDealsDao() {
    if (_soloDealsDao == null) {
      synchronized (this) {
        if (_soloDealsDao == null) _soloDealsDao = new SoloDealsDao_Impl(this);
      }
    }
    return _soloDealsDao;
  }

  @Override
  public TrafficStatsDataDao trafficStatsDataDao() {
    if (_trafficStatsDataDao == null) {
      synchronized (this) {
        if (_trafficStatsDataDao == null) _trafficStatsDataDao = new TrafficStatsDataDao_Impl(this);
      }
    }
    return _trafficStatsDataDao;
  }

  /**
   * This getter is named usersAndFiltersTable even though it returns the UsersAndFiltersDao, so
   * callers must use this name.
   */
  @Override
  public UsersAndFiltersDao usersAndFiltersTable() {
    if (_usersAndFiltersDao == null) {
      synchronized (this) {
        if (_usersAndFiltersDao == null) _usersAndFiltersDao = new UsersAndFiltersDao_Impl(this);
      }
    }
    return _usersAndFiltersDao;
  }
}
