package com.ixnotor.wts;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int wts_bg_popup = 2131233408;

        public static int wts_create_post = 2131233409;

        public static int wts_text_field = 2131233410;
    }

    public static final class id {
        private id() {
        }

        public static int avatar = 2131361971;

        public static int barrier = 2131361989;

        public static int btnClear = 2131362042;

        public static int btnSearch = 2131362126;

        public static int bumpDate = 2131362164;

        public static int card = 2131362234;

        public static int clickPrice = 2131362287;

        public static int containerTextField = 2131362441;

        public static int description = 2131362520;

        public static int discount = 2131362536;

        public static int divider = 2131362541;

        public static int fullname = 2131362775;

        public static int infoLayout = 2131362940;

        public static int likes = 2131363050;

        public static int noPosts = 2131363232;

        public static int online = 2131363259;

        public static int orderCount = 2131363270;

        public static int ownLayout = 2131363281;

        public static int position = 2131363336;

        public static int postDate = 2131363338;

        public static int progress = 2131363372;

        public static int query = 2131363404;

        public static int recyclerView = 2131363434;

        public static int rlSoloDeals = 2131363472;

        public static int seller = 2131363583;

        public static int soloDealForm = 2131363621;

        public static int soloDescription = 2131363624;

        public static int soloName = 2131363627;

        public static int swipeRefresh = 2131363683;

        public static int tabLayout = 2131363695;

        public static int textField = 2131363726;

        public static int toolbar = 2131363974;

        public static int wtsInitLoaderLayout = 2131364262;

        public static int wtsLoaderLayout = 2131364263;
    }

    public static final class layout {
        private layout() {
        }

        public static int wts_fragment = 2131559057;

        public static int wts_item_create_post = 2131559058;

        public static int wts_item_form = 2131559059;

        public static int wts_item_niches = 2131559060;

        public static int wts_item_no_posts = 2131559061;

        public static int wts_item_post = 2131559062;

        public static int wts_item_search = 2131559063;

        public static int wts_item_section = 2131559064;

        public static int wts_popup_divider = 2131559065;

        public static int wts_popup_item_post = 2131559066;

        public static int wts_popup_item_query = 2131559067;

        public static int wts_popup_post_search = 2131559068;
    }

    public static final class string {
        private string() {
        }

        public static int hint_solo_deal_search = 2131951922;
    }
}
