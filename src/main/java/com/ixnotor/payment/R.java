package com.ixnotor.payment;

public final class R {

    private R() {}

    public static final class drawable {
        public static int payment_btn_blue = 2131233049;
        public static int payment_btn_outlined = 2131233050;
        public static int payment_divider = 2131233051;
        public static int payment_ic_paypal = 2131233052;
        public static int prime_buy_solo_bear = 2131233054;
        private drawable() {}
    }

    public static final class id {
        public static int amount = 2131361935;
        public static int appBar = 2131361947;
        public static int autoBumpCancel = 2131361956;
        public static int autoBumpQuantityLayout = 2131361957;
        public static int balanceLogo = 2131361978;
        public static int barrier = 2131361989;
        public static int btnBalance = 2131362031;
        public static int btnContactSupport = 2131362054;
        public static int btnPayWithCard = 2131362104;
        public static int btnPayWithPaypal = 2131362105;
        public static int btnRetryPayment = 2131362119;
        public static int buttons = 2131362182;
        public static int cardLogo = 2131362235;
        public static int checkBox = 2131362260;
        public static int containerPayWithBalance = 2131362403;
        public static int containerPayWithCard = 2131362404;
        public static int containerPayWithPaypal = 2131362405;
        public static int content = 2131362458;
        public static int currentTimeUTC = 2131362490;
        public static int description = 2131362520;
        public static int discount = 2131362536;
        public static int divider = 2131362541;
        public static int dropActive = 2131362566;
        public static int dropBumpQuantity = 2131362567;
        public static int dropClicks = 2131362568;
        public static int dropDays = 2131362571;
        public static int dropNiche = 2131362573;
        public static int dropPlace = 2131362577;
        public static int dropPrice = 2131362578;
        public static int dropTime = 2131362581;
        public static int dropWeeks = 2131362583;
        public static int errorMessage = 2131362642;
        public static int expireDate = 2131362724;
        public static int formTitle = 2131362767;
        public static int guideline = 2131362801;
        public static int hiddenHint = 2131362814;
        public static int infoText = 2131362941;
        public static int initLoaderLayout = 2131362942;
        public static int instantBumpDetail = 2131362948;
        public static int isDiscount = 2131362966;
        public static int labelActive = 2131362998;
        public static int labelBuyPromoted = 2131363004;
        public static int labelExpireDate = 2131363008;
        public static int labelPromoted = 2131363021;
        public static int labelStatus = 2131363028;
        public static int loaderLayout = 2131363082;
        public static int loaderView = 2131363085;
        public static int optionInstantBump = 2131363261;
        public static int optionScheduledBump = 2131363262;
        public static int optionScheduledBumpDate = 2131363263;
        public static int optionScheduledBumpDateLayout = 2131363264;
        public static int optionScheduledBumpPosition = 2131363265;
        public static int optionScheduledBumpPositionLayout = 2131363266;
        public static int paymentComponent = 2131363305;
        public static int paypalLogo = 2131363308;
        public static int price = 2131363348;
        public static int priceDetail = 2131363349;
        public static int productRecyclerView = 2131363365;
        public static int progressBar = 2131363373;
        public static int promoted = 2131363396;
        public static int restriction = 2131363453;
        public static int savedHint = 2131363513;
        public static int snippet = 2131363617;
        public static int snippetError = 2131363618;
        public static int status = 2131363665;
        public static int title = 2131363966;
        public static int titleError = 2131363968;
        public static int toolbar = 2131363974;
        public static int tvDeliveryHours = 2131364019;
        public static int tvErrorHeader = 2131364039;
        public static int tvErrorText = 2131364040;
        public static int webView = 2131364246;
        private id() {}
    }

    public static final class layout {
        public static int payment_checkout_activity = 2131558795;
        public static int payment_checkout_failure_fragment = 2131558796;
        public static int payment_checkout_fragment = 2131558797;
        public static int payment_item_drop = 2131558798;
        public static int payment_item_drop_setting = 2131558799;
        public static int payment_item_product = 2131558800;
        public static int payment_view_general_payment_component = 2131558801;
        public static int payment_view_payment_component = 2131558802;
        public static int payment_view_prime_form = 2131558803;
        public static int payment_view_promoted_form = 2131558804;
        public static int payment_view_solo_deal_bump_form = 2131558805;
        public static int payment_view_solo_deal_form = 2131558806;
        private layout() {}
    }

    public static final class string {
        public static int payment_hint_snippet = 2131952174;
        public static int payment_hint_title = 2131952175;
        private string() {}
    }
}
