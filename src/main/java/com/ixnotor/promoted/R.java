package com.ixnotor.promoted;

public final class R {
  private R() {
  }

  public static final class id {
    public static int appBar = 2131361947;

    public static int btnRetryInitError = 2131362118;

    public static int errorContainer = 2131362640;

    public static int errorLayout = 2131362641;

    public static int expireDate = 2131362724;

    public static int progress = 2131363372;

    public static int promotedItemForm = 2131363397;

    public static int successLayout = 2131363677;

    public static int swipeRefreshLayout = 2131363685;

    public static int toolbar = 2131363974;

    public static int tvInitError = 2131364055;

    private id() {
    }
  }

  public static final class layout {
    public static int promoted_fragment = 2131558911;

    public static int promoted_payment_success_activity = 2131558912;

    private layout() {
    }
  }

  public static final class string {
    public static int promoted_app = 2131952216;

    public static int promoted_boxes = 2131952217;

    public static int promoted_broadcast = 2131952218;

    public static int promoted_home_page = 2131952219;

    private string() {
    }
  }
}
