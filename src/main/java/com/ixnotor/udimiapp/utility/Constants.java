/*
 * Holds shared static values that other code reads by name. These include request codes,
 * preference storage keys, string values that are compared or sent, intent action names, push
 * action types, notification ids, bundle keys and a set of reserved profile names. Nothing here
 * has behaviour. The preference keys and apiUrl are not final, so any code can reassign them at
 * run time, and every later reader sees the change. All other fields are final.
 */
package com.ixnotor.udimiapp.utility;

import java.util.HashSet;
import java.util.Set;

/**
 * Holder for constants.
 */

public class Constants {
    // Universal Request code
    public static final int
            RC_HANDLE_RECORD_PERM = 76,
            RC_HANDLE_STORAGE_PERM = 88,
            RC_LOGIN_AUTH = 70,
            REQ_UPDATE_APP = 78;

    /**
     * Not final; reassigning it affects every reader that runs afterwards.
     */
    public static String apiUrl = "https://ixnotor.com/api/";

    /**
     * Each string is a storage key. Two keys with the same string would read and overwrite one
     * stored value, so each new key needs a string no other key uses.
     */
    public static String PREFS_ID = "id";
    public static String PREFS_UID = "uid";
    public static String PREFS_USER_HASH = "prefs_user_hash";
    public static String PREFS_PROFILE_UID = "prefs_profile_uid";
    public static String PREFS_AVATAR = "avatar";
    public static String PREFS_USERNAME = "username";
    public static String PREFS_ROLE = "role";
    public static String PREFS_LOGIN = "login";
    public static String PREFS_PRIME = "prefs_prime";
    public static String PREFS_GOD = "god_mode";
    public static String PREFS_AUTH_TOKEN = "auth_token";
    public static String PREFS_API_URL = "api_url";
    public static String PREFS_NOTIFICATION_VIBRATE = "prefs_push_vibrate";
    public static String PREFS_NOTIFICATION_SOUND = "prefs_push_sound";
    public static String PREFS_EXTRAS_FILES_CNT = "prefs_extras_files_cnt";
    public static String PREFS_FROM_CTRL = "prefs_from_ctrl";
    public static String PREFS_PUSH_TOKEN = "prefs_token";
    public static String PREFS_UPD_MESSAGE_DATE = "upd_date";
    public static String PREFS_CUSTOM_TIMEZONE = "prefs_custom_timezone";
    public static String PREFS_MAX_UPLOAD_FILE_SIZE = "prefs_max_upload_file_size";
    public static String PREFS_AUDIO_MIN_SECONDS = "prefs_audio_min_seconds";
    public static String PREFS_AUDIO_MAX_SECONDS = "prefs_audio_max_seconds";
    public static String PREFS_RATE_US_PROMPT_DATE = "prefs_rate_us_prompt_date";
    public static String PREFS_RATE_US_PROMPT_OPTION = "prefs_rate_us_prompt_option";

    /**
     * Paired keys for minimum and maximum lengths. A min and its max are separate entries, so code
     * reading them gets each value independently.
     */
    public static String PREFS_LIMIT_NAME_MIN = "prefs_limit_name_min";
    public static String PREFS_LIMIT_NAME_MAX = "prefs_limit_name_max";
    public static String PREFS_LIMIT_PASSWORD_MIN = "prefs_limit_password_min";
    public static String PREFS_LIMIT_PASSWORD_MAX = "prefs_limit_password_max";
    public static String PREFS_LIMIT_EMAIL_MIN = "prefs_limit_email_min";
    public static String PREFS_LIMIT_EMAIL_MAX = "prefs_limit_email_max";
    public static String PREFS_LIMIT_PHONE_MIN = "prefs_limit_phone_min";
    public static String PREFS_LIMIT_PHONE_MAX = "prefs_limit_phone_max";
    public static String PREFS_LIMIT_CODE_LEN = "prefs_limit_code_len";
    public static String PREFS_LIMIT_FORGOT_CODE_LEN = "prefs_limit_forgot_code_len";
    public static String PREFS_NOT_ALLOWED_PROFILE_NAMES = "not_allowed_profile_names";

    public static String PREFS_USELESS_VISITORS_INFO_MESSAGE_HIDDEN_BY_USER = "prefs_useless_visitors_info_message_hidden_by_user";
    public static String PREFS_USELESS_VISITORS_INFO_MESSAGE_ANIMATION_TIMES = "prefs_useless_visitors_info_message_animation_times";

    public static String PREFS_QUALITY_VISITORS_INFO_MESSAGE_HIDDEN_BY_USER = "prefs_quality_visitors_info_message_hidden_by_user";
    public static String PREFS_QUALITY_VISITORS_INFO_MESSAGE_ANIMATION_TIMES = "prefs_quality_visitors_info_message_animation_times";

    public static String PREFS_FILTERED_VISITORS_INFO_MESSAGE_HIDDEN_BY_USER = "prefs_filtered_visitors_info_message_hidden_by_user";
    public static String PREFS_FILTERED_VISITORS_INFO_MESSAGE_ANIMATION_TIMES = "prefs_filtered_visitors_info_message_animation_times";

    public static String PREFS_RECOMMENDED_LIST_INFO_MESSAGE_HIDDEN_BY_USER = "prefs_recommended_list_info_message_hidden_by_user";
    public static String PREFS_RECOMMENDED_LIST_INFO_MESSAGE_ANIMATION_TIMES = "prefs_recommended_list_info_message_animation_times";

    public static String PREFS_SOLO_DEALS_INFO_MESSAGE_HIDDEN_BY_USER = "prefs_solo_deals_info_message_hidden_by_user";
    public static String PREFS_SOLO_DEALS_INFO_MESSAGE_ANIMATION_TIMES = "prefs_animate_solo_deals_info_messages";

    public static String PREFS_MY_ORDERS_CANCELED_ANIM_HIDDEN_BY_USER = "prefs_my_orders_canceled_anim_hidden_by_user";
    public static String PREFS_MY_ORDERS_CANCELED_ANIM_TIMES = "prefs_my_orders_canceled_anim_times";

    /**
     * Matched as exact strings, so case and spacing must agree with the compared value.
     */
    public static final String CONST_FRIEND_STATUS_FRIEND = "friend";
    public static final String CONST_FRIEND_STATUS_FOLLOWED = "followed";
    public static final String CONST_FRIEND_STATUS_FOLLOW = "follow";

    /**
     * Each value puts the field and the direction in one string, separated by a single space;
     * swapping between ascending and descending changes only the last word.
     */
    public static final String CONST_SORTING_SALES_ASC = "sales asc";
    public static final String CONST_SORTING_SALES_DESC = "sales desc";

    // Variables for external actions
    public static final String REPLY_ACTION = "com.ixnotor.udimiapp.REPLY_ACTION",
            MARK_READ_ACTION = "com.ixnotor.udimiapp.MARK_READ",
            NEW_MESSAGE = "com.ixnotor.udimichat.newmessage",
            NEW_MESSAGE_SUPPORT = "com.ixnotor.udimichat.newmessage.support",
            MESSAGE_EDIT = "com.ixnotor.udimichat.editmessage",
            MESSAGE_READ = "com.ixnotor.udimichat.readmessage",
            UPDATE_ORDERS = "com.ixnotor.udimiapp.updateorders",
            UPDATE_NEWSLETTERS = "com.ixnotor.udimiapp.updatenewsletters";

    /**
     * Every value shares the "s_" prefix.
     */
    public static final String PUSH_ACTION_NEW_ORDER = "s_new_order",
            PUSH_ACTION_REFUND_SELLER = "s_refund_seller",
            PUSH_ACTION_REFUND_BUYER = "s_refund_buyer",
            PUSH_ACTION_ORDER_DELIVERED_BUYER = "s_order_delivered_buyer",
            PUSH_ACTION_ORDER_DELIVERED_SELLER = "s_order_delivered_seller",
            PUSH_ACTION_ACCEPTED_ORDER = "s_accepted_order",
            PUSH_ACTION_DELIVERY_STARTED = "s_delivery_started",
            PUSH_ACTION_CANCELED_ORDER = "s_canceled_order",
            PUSH_ACTION_NEWSLETTER = "s_newsletters",
            PUSH_ACTION_LEFT_CART = "s_left_cart",
            PUSH_ACTION_DISCOUNT_EXPIRED = "s_discount_expired",
            PUSH_ACTION_PM = "s_pm",
            PUSH_ACTION_EDIT_PM = "s_edit_pm",
            PUSH_ACTION_MARK_READ = "s_mark_read_pm",
            PUSH_ACTION_SUPPORT_PM = "s_support_answer";

    public static final String PUSH_SILENT = "push_silent";

    // Notification id`s
    public static final int NOTIFICATION_NEWSLETTER_ID = 7422;
    /**
     * Android replaces a posted notification that has the same id. A second new order therefore
     * replaces the first order notification, while different categories with distinct ids show
     * side by side.
     */
    public static final int NOTIFICATION_SUPPORT_ID = 7466;
    public static final int NOTIFICATION_DISCOUNT_EXPIRES_ID = 7411;
    public static final int NOTIFICATION_LEFT_CART_ID = 7433;
    public static final int NOTIFICATION_ORDER_ID = 7444;
    public static final int NOTIFICATION_PM_ID = 7488;

    // Keys
    public static final String KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters";
    /**
     * Bundle and intent keys. Sender and receiver must use the same constant, or the lookup finds
     * no value.
     */
    public static final String KEY_WINDOW = "window";
    public static final String KEY_FILE_NAME = "key_file_name";
    public static final String KEY_URL = "key_url";
    public static final String KEY_USER_ID = "UserID";
    public static final String KEY_REPLY = "key_reply_message";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IMAGE_URL = "key_image_url";
    public static final String KEY_SUPPORT_TUTORIAL = "key_support_tutorial";
    public static final String KEY_REFERRAL_STATUS = "key_referral_status";
    public static final String KEY_PRODUCT = "key_product";
    public static final String KEY_AFFILIATE_LINK = "key_affiliate_link";
    public static final String KEY_POSITION = "position";
    public static final String KEY_AUTO_PLAY = "auto_play";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_SORT1 = "sort1";

    public static final String SITE_KEY = "YOUR_SITE_KEY";

    /**
     * Kept apart from the request codes above, which run from 70 to 88, so a permission callback
     * can tell this request from those.
     */
    public static final int PERMISSION_DOWNLOAD_FILE = 1001;

    /**
     * Referral states compared as exact strings. A value outside this set matches none of them.
     */
    public static final String CONST_REFERRAL_STATUS_PRIME = "prime",
            CONST_REFERRAL_STATUS_COOKIED = "cookied",
            CONST_REFERRAL_STATUS_HARDCODED = "hardcoded",
            CONST_REFERRAL_STATUS_HARDCODED_AND_COOKIED = "hardcoded_and_cookied",
            CONST_REFERRAL_STATUS_GONE = "gone";

    /**
     * States of a swipe change request, compared as exact lowercase strings.
     */
    public static final String CONST_SWIPE_CHANGE_REQUEST_DRAFT = "draft",
            CONST_SWIPE_CHANGE_REQUEST_SENT = "sent",
            CONST_SWIPE_CHANGE_REQUEST_ACCEPT = "accept",
            CONST_SWIPE_CHANGE_REQUEST_REJECT = "reject";

    /**
     * A directory name only, with no path; callers must join it to a base directory.
     */
    public static final String AUDIO_MESSAGES_CACHE_DIR = "audio_message_cache";

    /**
     * Every element is zero except the last, which is 1. Being final fixes only the array
     * reference, so a write into an element changes it for every user of the array.
     */
    public static final int[] EMPTY_WAVES = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1};

    /**
     * Double-brace initialisation builds an anonymous HashSet subclass and fills it in its
     * instance initialiser. The set stays modifiable. A contains check is exact and
     * case-sensitive: "login" is found, but "Login" is not.
     */
    public static final Set<String> NOT_ALLOWED_PROFILE_NAMES = new HashSet<String>() {{
        add("control");
        add("settings");
        add("mypage");
        add("solos");
        add("profile");
        add("forum");
        add("money");
        add("search");
        add("analytics");
        add("tracking");
        add("messages");
        add("affiliates");
        add("api");
        add("ip");
        add("brokering");
        add("links");
        add("cpa");
        add("helper");
        add("landing");
        add("emailchecker");
        add("wts");
        add("swipeservice");
        add("friends");
        add("landers");
        add("tutorial");
        add("coaching");
        add("tech");
        add("activate");
        add("assets");
        add("framework");
        add("protected");
        add("media");
        add("public");
        add("tmp");
        add("blog");
        add("special");
        add("register");
        add("dashboard");
        add("mysql");
        add("dbadmin");
        add("phpmyadmin");
        add("site");
        add("oto");
        add("facebook");
        add("forgot");
        add("login");
        add("logout");
        add("testimonials");
        add("signup");
        add("tracker");
        add("solodeals");
        add("promote");
        add("my");
        add("cart");
        add("swipes");
        add("prime");
        add("affiliate");
        // The only entry with capital letters. A check that lowercases a name first cannot match
        // it, while one that compares as typed can.
        add("connectBrokerSite");
        add("filter");
        add("help");
        add("press");
        add("listchecker");
        add("careers");
        add("logos");
        add("reviews");
        add("tos");
        add("terms");
        add("delivery");
        add("mobile");
        add("extras");
        add("support");
        add("share");
        // One-letter names are reserved too, so a profile named "e" or "u" is found by a contains
        // check.
        add("e");
        add("u");
    }};
}
