package com.ixnotor.chat;

public final class R {

    public static final class animator {
        public static int chat_bottom_pause_to_play_animation = 2130837504;
        public static int chat_bottom_play_to_pause_animation = 2130837505;
        public static int chat_rotate_90_animation = 2130837506;
        public static int chat_rotate_minus_90_animation = 2130837507;
        public static int chat_upper_pause_to_play_animation = 2130837508;
        public static int chat_upper_play_to_pause_animation = 2130837509;

        private animator() {
        }
    }

    public static final class attr {
        public static int badge_counter = 2130968688;

        private attr() {
        }
    }

    public static final class color {
        public static int chat_search_tab = 2131099702;

        private color() {
        }
    }

    public static final class dimen {
        public static int channel_avatar_size = 2131165281;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int chat_background = 2131232301;
        public static int chat_bg_circle = 2131232302;
        public static int chat_bg_fab_scroll_down = 2131232303;
        public static int chat_bg_lock_record = 2131232304;
        public static int chat_bg_page_loader = 2131232305;
        public static int chat_bg_restriction = 2131232306;
        public static int chat_bg_unread_count = 2131232307;
        public static int chat_bg_view_undo_delete_channel = 2131232308;
        public static int chat_checked = 2131232309;
        public static int chat_cursor_line = 2131232310;
        public static int chat_error_7_48 = 2131232311;
        public static int chat_error_placeholder = 2131232312;
        public static int chat_filter_item_background_active = 2131232313;
        public static int chat_pause_icon = 2131232314;
        public static int chat_pause_to_play_animation = 2131232315;
        public static int chat_play_icon = 2131232316;
        public static int chat_play_to_pause_animation = 2131232317;
        public static int chat_rounded_background_orange = 2131232318;
        public static int chat_rounded_background_transparent_black = 2131232319;
        public static int chat_search_menu_icon = 2131232320;
        public static int chat_searchbox = 2131232321;
        public static int chat_searchbox_focused = 2131232322;
        public static int chat_searchbox_popup = 2131232323;
        public static int chat_selected_tab_indicator = 2131232324;
        public static int chat_top_shadow = 2131232325;
        public static int chat_unchecked = 2131232326;
        public static int chat_unread_count = 2131232327;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_delete = 2131361887;
        public static int action_save = 2131361900;
        public static int anchorView = 2131361936;
        public static int appBar = 2131361947;
        public static int appBarShadow = 2131361948;
        public static int audioPlayerController = 2131361953;
        public static int btnAttachFile = 2131362028;
        public static int btnBack = 2131362030;
        public static int btnBuyPrime = 2131362033;
        public static int btnCancel = 2131362034;
        public static int btnCancelRecord = 2131362037;
        public static int btnClear = 2131362042;
        public static int btnClearSearchInput = 2131362045;
        public static int btnCloseAudioController = 2131362047;
        public static int btnCloseInputMessagePanel = 2131362050;
        public static int btnCloseSelectionLayout = 2131362051;
        public static int btnCopy = 2131362056;
        public static int btnCopyMessages = 2131362058;
        public static int btnDelete = 2131362060;
        public static int btnDeleteMessages = 2131362064;
        public static int btnEdit = 2131362071;
        public static int btnFindSellers = 2131362077;
        public static int btnLockRecord = 2131362086;
        public static int btnMenu = 2131362089;
        public static int btnMic = 2131362092;
        public static int btnOpen = 2131362102;
        public static int btnOpenPartnerMenu = 2131362103;
        public static int btnRemoveRestriction = 2131362114;
        public static int btnReply = 2131362116;
        public static int btnSaveCaption = 2131362122;
        public static int btnSearchMenu = 2131362127;
        public static int btnSend = 2131362130;
        public static int btnSendOffer = 2131362132;
        public static int btnShare = 2131362134;
        public static int btnToggleEmoji = 2131362150;
        public static int btnTopUp = 2131362152;
        public static int btnUndo = 2131362153;
        public static int btn_audio_play = 2131362159;
        public static int card_left = 2131362240;
        public static int card_right = 2131362241;
        public static int cbDeleteForPartner = 2131362244;
        public static int channelsContainer = 2131362257;
        public static int clText = 2131362274;
        public static int clickHandler = 2131362286;
        public static int click_x = 2131362289;
        public static int click_y = 2131362290;
        public static int container = 2131362333;
        public static int content = 2131362458;
        public static int contentCard = 2131362459;
        public static int dimView = 2131362528;
        public static int dropdownClick = 2131362587;
        public static int dropdownExpiredDate = 2131362588;
        public static int dropdownPrice = 2131362589;
        public static int editCaptionLayout = 2131362600;
        public static int etMessage = 2131362658;
        public static int etSearch = 2131362664;
        public static int fabScrollContainer = 2131362726;
        public static int fabScrollDown = 2131362727;
        public static int findContact = 2131362746;
        public static int floatingDateView = 2131362762;
        public static int icon = 2131362832;
        public static int imageView = 2131362866;
        public static int inactive = 2131362923;
        public static int inputMessageEditorLayout = 2131362944;
        public static int inputMessageLayout = 2131362945;
        public static int inputMessagePanelLayout = 2131362946;
        public static int ivAvatar = 2131362971;
        public static int ivIcon = 2131362980;
        public static int ivReadStatus = 2131362985;
        public static int ivRepliedPhoto = 2131362987;
        public static int ivReplyStatus = 2131362988;
        public static int ivSavedMessages = 2131362990;
        public static int ivSelected = 2131362991;
        public static int ivStatusOnline = 2131362992;
        public static int ivThumb = 2131362993;
        public static int layoutInfo = 2131363040;
        public static int loadingProgressBar = 2131363087;
        public static int markAsRead = 2131363097;
        public static int messageContainer = 2131363139;
        public static int more = 2131363153;
        public static int noChannels = 2131363229;
        public static int overlay = 2131363278;
        public static int playButton = 2131363321;
        public static int playPauseIcon = 2131363322;
        public static int playerView = 2131363326;
        public static int progressBar = 2131363373;
        public static int progressIndicator = 2131363381;
        public static int progressSeconds = 2131363386;
        public static int recordDot = 2131363432;
        public static int recyclerView = 2131363434;
        public static int rvChannels = 2131363482;
        public static int rvChatMessages = 2131363483;
        public static int rvContacts = 2131363484;
        public static int rvRestrictions = 2131363498;
        public static int searchBox = 2131363529;
        public static int searchContactsContainer = 2131363530;
        public static int searchInput = 2131363532;
        public static int searchInputContainer = 2131363533;
        public static int searchMenuIcon = 2131363535;
        public static int searchProgress = 2131363536;
        public static int seekBar = 2131363570;
        public static int selectionLayout = 2131363579;
        public static int sendProgress = 2131363585;
        public static int sendToolbar = 2131363586;
        public static int slideTextLayout = 2131363605;
        public static int swipeChannels = 2131363681;
        public static int swipeRefreshMessages = 2131363686;
        public static int tabIndicator = 2131363693;
        public static int tabLayout = 2131363695;
        public static int tabTitle = 2131363702;
        public static int tabs = 2131363706;
        public static int textViewOfferTitle = 2131363843;
        public static int textViewValueName = 2131363941;
        public static int titleLayout = 2131363969;
        public static int toolbar = 2131363974;
        public static int tvAudioFileName = 2131364002;
        public static int tvAuthor = 2131364003;
        public static int tvContactsNotFound = 2131364011;
        public static int tvDate = 2131364015;
        public static int tvDescription = 2131364020;
        public static int tvDraft = 2131364031;
        public static int tvInfo = 2131364054;
        public static int tvMessage = 2131364063;
        public static int tvMessageTime = 2131364065;
        public static int tvName = 2131364069;
        public static int tvNoMessages = 2131364070;
        public static int tvNotFound = 2131364076;
        public static int tvPartnerName = 2131364080;
        public static int tvPartnerStatus = 2131364081;
        public static int tvPartnerTyping = 2131364082;
        public static int tvProgress = 2131364089;
        public static int tvRecordAudioHint = 2131364093;
        public static int tvRecordTimeText = 2131364094;
        public static int tvReplaceFile = 2131364110;
        public static int tvRepliedCommentAuthor = 2131364111;
        public static int tvRepliedCommentText = 2131364112;
        public static int tvSelectedCount = 2131364119;
        public static int tvSlideText = 2131364122;
        public static int tvStatus = 2131364128;
        public static int tvText = 2131364132;
        public static int tvTitle = 2131364133;
        public static int tvUnreadCount = 2131364145;
        public static int tvUrl = 2131364146;
        public static int undoDeleteSnackbar = 2131364152;
        public static int viewPager = 2131364192;
        public static int visibilityMarker = 2131364204;
        public static int voiceCircleView = 2131364210;
        public static int voiceRecorderLayout = 2131364211;

        private id() {
        }
    }

    public static final class integer {
        public static int play_button_animation_duration = 2131427400;

        private integer() {
        }
    }

    public static final class layout {
        public static int chat_activity_photo_viewer = 2131558499;
        public static int chat_activity_search_contacts = 2131558500;
        public static int chat_activity_video_viewer = 2131558501;
        public static int chat_dialog_delete_channel = 2131558502;
        public static int chat_dialog_delete_message = 2131558503;
        public static int chat_fragment = 2131558504;
        public static int chat_fragment_channel_list = 2131558505;
        public static int chat_fragment_contact_list = 2131558506;
        public static int chat_fragment_limit_functionality = 2131558507;
        public static int chat_fragment_send_special_offer = 2131558508;
        public static int chat_item_channel = 2131558509;
        public static int chat_item_chat_page_loader = 2131558510;
        public static int chat_item_contact = 2131558511;
        public static int chat_item_contact_global_search = 2131558512;
        public static int chat_item_date_view = 2131558513;
        public static int chat_item_partner_full_status = 2131558514;
        public static int chat_item_restriction = 2131558515;
        public static int chat_item_space = 2131558516;
        public static int chat_item_unread_messages = 2131558517;
        public static int chat_popup_menu = 2131558518;
        public static int chat_popup_menu_item = 2131558519;
        public static int chat_search_box = 2131558520;
        public static int chat_search_tab = 2131558521;
        public static int chat_searchbox_popup = 2131558522;
        public static int chat_spinner_offer = 2131558523;
        public static int chat_spinner_offer_dropdown = 2131558524;
        public static int chat_toolbar_menu = 2131558525;
        public static int chat_url_bottom_sheet_dialog = 2131558526;
        public static int chat_view_undo_delete_channel = 2131558527;

        private layout() {
        }
    }

    public static final class menu {
        public static int chat_menu_channels = 2131689472;
        public static int chat_menu_photo_viewer = 2131689473;

        private menu() {
        }
    }

    public static final class raw {
        public static int chat_notif_sound = 2131886081;

        private raw() {
        }
    }

    public static final class string {
        public static int also_delete_for = 2131951672;
        public static int are_you_sure_you_want_to_delete_this_message = 2131951679;
        public static int chat_searchbox_hint = 2131951723;
        public static int delete_message = 2131951780;
        public static int hold_to_record_audio = 2131951927;
        public static int pause_icon_bottom_path_data = 2131952171;
        public static int pause_icon_upper_path_data = 2131952172;
        public static int play_icon_bottom_path_data = 2131952188;
        public static int play_icon_bottom_path_name = 2131952189;
        public static int play_icon_group_bottom = 2131952190;
        public static int play_icon_group_parts = 2131952191;
        public static int play_icon_group_top = 2131952192;
        public static int play_icon_top_path_name = 2131952193;
        public static int play_icon_upper_path_data = 2131952194;
        public static int unread_messages = 2131952397;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme_EditTextMessage = 2132017173;
        public static int ButtonPopupMenu = 2132017456;
        public static int ChatSearchTabTextAppearance = 2132017464;
        public static int PhotoViewerTheme = 2132017531;
        public static int RippleBlue = 2132017581;
        public static int TextViewTopTitle = 2132017798;
        public static int TextViewUserOnline = 2132017800;

        private style() {
        }
    }

    public static final class styleable {
        public static int BadgeCountView_badge_counter = 0;
        public static int[] BadgeCountView = {R.attr.badge_counter};

        private styleable() {
        }
    }

    private R() {
    }
}
