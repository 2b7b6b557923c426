package com.ixnotor.settings;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int action = 2131361871;
        public static int actionButton = 2131361873;
        public static int adminLayout = 2131361927;
        public static int apiUrlLayout = 2131361945;
        public static int apiUrlValue = 2131361946;
        public static int authorizeGoogleContainer = 2131361954;
        public static int btn = 2131362020;
        public static int btnAuthorizeGoogle = 2131362029;
        public static int btnCancel = 2131362034;
        public static int btnCancelAuthorizeGoogle = 2131362035;
        public static int btnCancelDeleteAccount = 2131362036;
        public static int btnCancelSubmit = 2131362038;
        public static int btnCancelVerify = 2131362040;
        public static int btnClearSeach = 2131362044;
        public static int btnCollapse = 2131362052;
        public static int btnConfirmNoPassword = 2131362053;
        public static int btnContinuePhone = 2131362055;
        public static int btnCopyLink = 2131362057;
        public static int btnDeleteAccount = 2131362061;
        public static int btnDeleteAccountConfirmed = 2131362062;
        public static int btnNewVerifyCode = 2131362096;
        public static int btnRead = 2131362112;
        public static int btnSave = 2131362121;
        public static int btnSearch = 2131362126;
        public static int btnSubmit = 2131362141;
        public static int btnSubmitEmail = 2131362142;
        public static int btnSubmitPassword = 2131362143;
        public static int btnVerify = 2131362156;
        public static int cancelConfirmPassword = 2131362223;
        public static int checkEmailLayout = 2131362266;
        public static int checkbox = 2131362267;
        public static int confirmDeleteAccountContainer = 2131362311;
        public static int confirmField = 2131362313;
        public static int confirmPasswordContainer = 2131362314;
        public static int confirmPasswordField = 2131362315;
        public static int confirmPasswordLayout = 2131362316;
        public static int content = 2131362458;
        public static int dateTime = 2131362502;
        public static int deleteAccountContainer = 2131362517;
        public static int description = 2131362520;
        public static int done = 2131362552;
        public static int dropCountry = 2131362569;
        public static int dropPush = 2131362580;
        public static int dropValue = 2131362582;
        public static int editText = 2131362603;
        public static int email = 2131362620;
        public static int emailError = 2131362621;
        public static int enterPhoneLayout = 2131362638;
        public static int error = 2131362639;
        public static int etCode = 2131362654;
        public static int etNumber = 2131362660;
        public static int field = 2131362731;
        public static int guideline = 2131362801;
        public static int hint = 2131362817;
        public static int hintIcon = 2131362818;
        public static int icon = 2131362832;
        public static int label = 2131362996;
        public static int labelAboutMe = 2131362997;
        public static int labelListNiches = 2131363014;
        public static int link = 2131363055;
        public static int loaderLayout = 2131363082;
        public static int newPasswordField = 2131363209;
        public static int noPasswordLayout = 2131363231;
        public static int oldPasswordField = 2131363252;
        public static int pageRenderer = 2131363283;
        public static int passwordInputField = 2131363301;
        public static int phoneValidationError = 2131363313;
        public static int pushDropLayout = 2131363398;
        public static int recyclerView = 2131363434;
        public static int retypeNewPasswordField = 2131363462;
        public static int rvNiches = 2131363494;
        public static int saved = 2131363512;
        public static int searchBox = 2131363529;
        public static int searchField = 2131363531;
        public static int smsErrorBtnTryAgain = 2131363608;
        public static int smsErrorContactSupport = 2131363609;
        public static int smsErrorLayout = 2131363610;
        public static int smsErrorPhoneNumber = 2131363611;
        public static int smsErrorReason = 2131363612;
        public static int text = 2131363723;
        public static int title = 2131363966;
        public static int toolbar = 2131363974;
        public static int value = 2131364174;
        public static int valueContainer = 2131364175;
        public static int verifyCode = 2131364177;
        public static int verifyDest = 2131364178;
        public static int verifyLayout = 2131364179;
        public static int visibilityMarker = 2131364204;
    }

    public static final class drawable {
        private drawable() {}

        public static int settings_bg_search_field = 2131233157;
        public static int settings_bg_verified = 2131233158;
        public static int settings_btn_collapse = 2131233159;
        public static int settings_content_paste_16 = 2131233160;
        public static int settings_fg_input = 2131233161;
    }

    public static final class layout {
        private layout() {}

        public static int settings_dialog_change_email = 2131558933;
        public static int settings_dialog_change_name = 2131558934;
        public static int settings_dialog_change_password = 2131558935;
        public static int settings_dialog_change_profile_link = 2131558936;
        public static int settings_dialog_tech_feature = 2131558937;
        public static int settings_fragment_section_list = 2131558938;
        public static int settings_fragment_tabs = 2131558939;
        public static int settings_fragment_tech_features = 2131558940;
        public static int settings_item_aboutme = 2131558941;
        public static int settings_item_action = 2131558942;
        public static int settings_item_action_log = 2131558943;
        public static int settings_item_checkbox = 2131558944;
        public static int settings_item_delete_account = 2131558945;
        public static int settings_item_delete_account_fix = 2131558946;
        public static int settings_item_loader = 2131558947;
        public static int settings_item_row = 2131558948;
        public static int settings_item_section = 2131558949;
        public static int settings_item_section_search = 2131558950;
        public static int settings_item_section_search_result = 2131558951;
        public static int settings_item_section_version = 2131558952;
        public static int settings_item_seller_action = 2131558953;
        public static int settings_item_space = 2131558954;
        public static int settings_item_text = 2131558955;
        public static int settings_item_text_field = 2131558956;
        public static int settings_item_title = 2131558957;
        public static int settings_item_verified = 2131558958;
        public static int settings_page_general = 2131558959;
        public static int settings_page_menu = 2131558960;
        public static int settings_page_phone_verification = 2131558961;
        public static int settings_page_seller_rules = 2131558962;
        public static int settings_view_text_input_code = 2131558963;
        public static int settings_view_text_input_password = 2131558964;
    }

    public static final class string {
        private string() {}

        public static int hint_confirm_password = 2131951917;
        public static int hint_type_yes = 2131951926;
        public static int settings_hint_aboutme = 2131952298;
        public static int settings_hint_search_settings = 2131952299;
        public static int type_yes_to_confirm = 2131952382;
    }
}
