package com.ixnotor.search;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int search_bg_not_verified = 2131233146;
        public static int search_filters_badge = 2131233148;
        public static int search_online_marker = 2131233149;
        public static int search_rect_r3_bordered = 2131233150;
        public static int search_rect_r3_d8 = 2131233151;
        public static int search_rect_r3_f0 = 2131233152;
        public static int search_rect_r5_f0 = 2131233153;
        public static int search_rect_r6_89_dashed = 2131233154;

        private drawable() {
        }
    }

    public static final class id {
        public static int aboutMe = 2131361836;
        public static int avatar = 2131361971;
        public static int bookedSolo = 2131362001;
        public static int btnFilters = 2131362076;
        public static int btnGrabBestSpot = 2131362080;
        public static int btnNextPage = 2131362099;
        public static int btnPrevPage = 2131362109;
        public static int btnResetSearch = 2131362117;
        public static int btnRetryInitError = 2131362118;
        public static int btnSave = 2131362121;
        public static int btnSaveSearch = 2131362123;
        public static int btnSortBy = 2131362140;
        public static int card = 2131362234;
        public static int clickArea = 2131362284;
        public static int clickPrice = 2131362287;
        public static int content = 2131362458;
        public static int countryFlag = 2131362471;
        public static int divider = 2131362541;
        public static int errorContainer = 2131362640;
        public static int etName = 2131362659;
        public static int favorite = 2131362730;
        public static int fullname = 2131362775;
        public static int icon = 2131362832;
        public static int info = 2131362936;
        public static int initLoaderLayout = 2131362942;
        public static int likes = 2131363050;
        public static int loaderLayout = 2131363082;
        public static int loaderView = 2131363085;
        public static int messageContainer = 2131363139;
        public static int noSellers = 2131363235;
        public static int noSellersByKeyword = 2131363236;
        public static int notSearchableWarning = 2131363242;
        public static int notVerifiedWarning = 2131363243;
        public static int note = 2131363245;
        public static int online = 2131363259;
        public static int order = 2131363267;
        public static int paginationView = 2131363286;
        public static int percent = 2131363310;
        public static int percentBadge = 2131363311;
        public static int progress = 2131363372;
        public static int promoted = 2131363396;
        public static int recyclerView = 2131363434;
        public static int rejectedSolo = 2131363442;
        public static int searchResultsLabel = 2131363538;
        public static int seller = 2131363583;
        public static int space = 2131363629;
        public static int swipeRefreshLayout = 2131363685;
        public static int tabLayout = 2131363695;
        public static int title = 2131363966;
        public static int toolbar = 2131363974;
        public static int tvFilterCount = 2131364044;
        public static int tvInitError = 2131364055;
        public static int tvPopularQueries = 2131364085;
        public static int tvSlot = 2131364123;
        public static int value = 2131364174;
        public static int verified = 2131364176;

        private id() {
        }
    }

    public static final class layout {
        public static int search_dialog_save_filters = 2131558913;
        public static int search_fragment = 2131558914;
        public static int search_item_country_filter = 2131558915;
        public static int search_item_drop = 2131558916;
        public static int search_item_filter = 2131558917;
        public static int search_item_filter_box = 2131558918;
        public static int search_item_loader = 2131558919;
        public static int search_item_long_time_login = 2131558920;
        public static int search_item_pagination = 2131558921;
        public static int search_item_popular_queries = 2131558922;
        public static int search_item_seller_box = 2131558923;
        public static int search_item_simple_pagination = 2131558924;
        public static int search_item_slot = 2131558925;
        public static int search_item_sort = 2131558926;
        public static int search_item_space = 2131558927;
        public static int search_item_stats = 2131558928;
        public static int search_item_tabs = 2131558929;

        private layout() {
        }
    }
}
