package com.ixnotor.auth;

public final class R {
    private R() {}

    public static final class drawable {

        public static int auth_background = 2131232192;
        public static int auth_bg_google_icon = 2131232193;
        public static int auth_btn = 2131232194;
        public static int auth_btn_primary = 2131232195;
        public static int auth_captcha_checkbox_checked = 2131232196;
        public static int auth_captcha_checkbox_unchecked = 2131232197;
        public static int auth_captcha_container = 2131232198;
        public static int auth_input = 2131232199;
        public static int auth_recaptcha = 2131232200;

        private drawable() {}
    }

    public static final class id {

        public static int btnForgotPassword = 2131362078;
        public static int btnLogin = 2131362087;
        public static int btnLogo = 2131362088;
        public static int btnSignUp = 2131362138;
        public static int btnSubmit = 2131362141;
        public static int btnSwap = 2131362145;
        public static int captchaCheckbox = 2131362230;
        public static int captchaContainer = 2131362231;
        public static int containerGoogleLogin = 2131362372;
        public static int containerGoogleSignup = 2131362373;
        public static int containerLogIn = 2131362384;
        public static int containerLogo = 2131362385;
        public static int containerResetPasswordForm = 2131362427;
        public static int containerSignUp = 2131362432;
        public static int containerSignupForm = 2131362433;
        public static int content = 2131362458;
        public static int editTextEmail = 2131362605;
        public static int editTextLogin = 2131362607;
        public static int editTextName = 2131362608;
        public static int editTextPassword = 2131362610;
        public static int etEmail = 2131362657;
        public static int etPassword = 2131362661;
        public static int etRepeatPassword = 2131362663;
        public static int guidelineBottom = 2131362803;
        public static int guidelineHorizontalBottom = 2131362805;
        public static int imageViewUserLogin = 2131362916;
        public static int imageViewUserLoginShadow = 2131362917;
        public static int loginProgress = 2131363090;
        public static int message = 2131363137;
        public static int privacyPolicy = 2131363363;
        public static int signupProgress = 2131363597;
        public static int submitProgress = 2131363673;
        public static int subtitle = 2131363675;
        public static int textViewBuySolo = 2131363755;
        public static int textViewGoogle = 2131363801;
        public static int textViewResetLabel = 2131363895;
        public static int textViewSignUpWith = 2131363907;
        public static int textViewSignupGoogleLabel = 2131363909;
        public static int title = 2131363966;
        public static int toolbar = 2131363974;
        public static int tvLogin = 2131364062;
        public static int tvSignUp = 2131364121;
        public static int tvSubmit = 2131364129;
        public static int webViewPage = 2131364248;

        private id() {}
    }

    public static final class layout {

        public static int auth_activity = 2131558481;
        public static int auth_activity_policy_viewer = 2131558482;
        public static int auth_fragment_expired_link = 2131558483;
        public static int auth_fragment_login = 2131558484;
        public static int auth_fragment_reset_password = 2131558485;
        public static int auth_fragment_reset_password_success = 2131558486;
        public static int auth_fragment_restore_password = 2131558487;
        public static int auth_fragment_signup = 2131558488;
        public static int auth_fragment_start = 2131558489;
        public static int auth_layout_captcha = 2131558490;

        private layout() {}
    }

    public static final class string {
        public static int auth_privacy_policy = 2131951682;


        private string() {}
    }

    public static final class style {
        public static int AuthInput = 2132017178;
        public static int AuthTextViewStyleLogo = 2132017179;
        public static int AuthTextViewIxnotorTitle = 2132017180;
        public static int AuthToolbarTitle = 2132017181;

        private style() {}
    }
}
