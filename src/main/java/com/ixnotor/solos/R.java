package com.ixnotor.solos;

public final class R {
  private R() {}

  public static final class drawable {
    public static int solos_bg_missed_orders = 2131233163;

    public static int solos_bg_no_orders = 2131233164;

    public static int solos_bg_no_orders_box = 2131233165;

    public static int solos_calendar = 2131233166;

    public static int solos_calendar_box = 2131233167;

    public static int solos_calendar_btn_today = 2131233168;

    public static int solos_calendar_hint = 2131233169;

    public static int solos_calendar_order = 2131233170;

    public static int solos_calendar_selected_day = 2131233171;

    public static int solos_calendar_today_badge = 2131233172;

    public static int solos_cell_content = 2131233173;

    public static int solos_cell_selected_tab = 2131233174;

    public static int solos_cell_toolbar = 2131233175;

    public static int solos_cell_user_layout = 2131233176;

    public static int solos_icon_no_sales = 2131233177;

    public static int solos_ripple_btn_rect = 2131233178;

    public static int solos_ripple_btn_round = 2131233179;

    public static int solos_ripple_btn_round_2 = 2131233180;

    private drawable() {}
  }

  public static final class id {
    public static int avatar = 2131361971;

    public static int box = 2131362018;

    public static int btnClose = 2131362046;

    public static int btnLockDay = 2131362085;

    public static int btnNavigateUp = 2131362095;

    public static int btnNextMonth = 2131362098;

    public static int btnOpen = 2131362102;

    public static int btnPrevMonth = 2131362108;

    public static int btnSendMessage = 2131362131;

    public static int btnSort = 2131362139;

    public static int btnToday = 2131362147;

    public static int btnToggleCalendar = 2131362149;

    public static int btnUnlockDay = 2131362154;

    public static int buyerRating = 2131362185;

    public static int canceled = 2131362227;

    public static int clicks = 2131362291;

    public static int comment = 2131362307;

    public static int content = 2131362458;

    public static int dateLayout = 2131362500;

    public static int day = 2131362504;

    public static int dayNum = 2131362505;

    public static int description = 2131362520;

    public static int divider = 2131362541;

    public static int formatAcceptNewOrders = 2131362768;

    public static int formatAcceptTime = 2131362769;

    public static int formatPercent = 2131362770;

    public static int hintLayout = 2131362819;

    public static int hintText = 2131362820;

    public static int iconLock = 2131362840;

    public static int image = 2131362862;

    public static int infoBox = 2131362937;

    public static int interRatingSpace = 2131362951;

    public static int lastSeen = 2131363032;

    public static int lastSeenLocalTime = 2131363033;

    public static int loaderView = 2131363085;

    public static int marker = 2131363098;

    public static int month = 2131363145;

    public static int monthYear = 2131363146;

    public static int name = 2131363192;

    public static int nextPageLoader = 2131363212;

    public static int num = 2131363250;

    public static int online = 2131363259;

    public static int orderCount = 2131363270;

    public static int rateOrder = 2131363413;

    public static int ratingBox = 2131363417;

    public static int recyclerView = 2131363434;

    public static int rvCalendar = 2131363481;

    public static int rvOrders = 2131363495;

    public static int sales = 2131363505;

    public static int sellerRating = 2131363584;

    public static int soloLines = 2131363626;

    public static int stars = 2131363650;

    public static int status = 2131363665;

    public static int tabInfo = 2131363694;

    public static int tabRatings = 2131363697;

    public static int tabState = 2131363699;

    public static int tabStats = 2131363700;

    public static int title = 2131363966;

    public static int toolbar = 2131363974;

    public static int userName = 2131364172;

    public static int weekday = 2131364250;

    private id() {}
  }

  public static final class layout {
    public static int solo_page_base = 2131558967;

    public static int solos_fragment = 2131558968;

    public static int solos_item_calendar = 2131558969;

    public static int solos_item_calendar_day = 2131558970;

    public static int solos_item_calendar_order = 2131558971;

    public static int solos_item_loader = 2131558972;

    public static int solos_item_next_page_loader = 2131558973;

    public static int solos_item_no_orders = 2131558974;

    public static int solos_item_no_orders_box = 2131558975;

    public static int solos_item_order_box = 2131558976;

    public static int solos_item_orders_by_partner = 2131558977;

    public static int solos_item_section = 2131558978;

    public static int solos_item_space = 2131558979;

    public static int solos_item_warning_missed_orders = 2131558980;

    public static int solos_page_base = 2131558981;

    public static int solos_page_cell = 2131558982;

    public static int solos_page_cell_state = 2131558983;

    public static int solos_view_sol_box_rating = 2131558984;

    private layout() {}
  }

  public static final class string {
    public static int solos_too_many_orders_cancelled = 2131952329;

    private string() {}
  }
}
