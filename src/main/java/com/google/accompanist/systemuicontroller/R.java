package com.google.accompanist.systemuicontroller;

public final class R {

    private R() {}

    public static final class attr {

        private attr() {}

        public static int alpha = 0x7f040028;

        public static int font = 0x7f040085;

        public static int fontProviderAuthority = 0x7f040087;

        public static int fontProviderCerts = 0x7f040088;

        public static int fontProviderFetchStrategy = 0x7f04008a;

        public static int fontProviderFetchTimeout = 0x7f04008b;

        public static int fontProviderPackage = 0x7f04008c;

        public static int fontProviderQuery = 0x7f04008d;

        public static int fontProviderSystemFontFamily = 0x7f04008e;

        public static int fontStyle = 0x7f04008f;

        public static int fontVariationSettings = 0x7f040090;

        public static int fontWeight = 0x7f040091;

        public static int lStar = 0x7f0400a4;

        public static int nestedScrollViewStyle = 0x7f0400c3;

        public static int queryPatterns = 0x7f0400db;

        public static int shortcutMatchRequired = 0x7f0400e9;

        public static int ttcIndex = 0x7f04012a;
    }

    public static final class color {

        private color() {}

        public static int androidx_core_ripple_material_light = 0x7f06001b;

        public static int androidx_core_secondary_text_default_material_light = 0x7f06001c;

        public static int call_notification_answer_color = 0x7f060032;

        public static int call_notification_decline_color = 0x7f060033;

        public static int notification_action_color_filter = 0x7f06005f;

        public static int notification_icon_bg_color = 0x7f060060;

        public static int vector_tint_color = 0x7f060084;

        public static int vector_tint_theme_color = 0x7f060085;
    }

    public static final class dimen {

        private dimen() {}

        public static int compat_button_inset_horizontal_material = 0x7f070050;

        public static int compat_button_inset_vertical_material = 0x7f070051;

        public static int compat_button_padding_horizontal_material = 0x7f070052;

        public static int compat_button_padding_vertical_material = 0x7f070053;

        public static int compat_control_corner_material = 0x7f070054;

        public static int compat_notification_large_icon_max_height = 0x7f070055;

        public static int compat_notification_large_icon_max_width = 0x7f070056;

        public static int notification_action_icon_size = 0x7f070061;

        public static int notification_action_text_size = 0x7f070062;

        public static int notification_big_circle_margin = 0x7f070063;

        public static int notification_content_margin_start = 0x7f070064;

        public static int notification_large_icon_height = 0x7f070065;

        public static int notification_large_icon_width = 0x7f070066;

        public static int notification_main_column_padding_top = 0x7f070067;

        public static int notification_media_narrow_margin = 0x7f070068;

        public static int notification_right_icon_size = 0x7f070069;

        public static int notification_right_side_padding_top = 0x7f07006a;

        public static int notification_small_icon_background_padding = 0x7f07006b;

        public static int notification_small_icon_size_as_large = 0x7f07006c;

        public static int notification_subtext_size = 0x7f07006d;

        public static int notification_top_pad = 0x7f07006e;

        public static int notification_top_pad_large_text = 0x7f07006f;
    }

    public static final class drawable {

        private drawable() {}

        public static int ic_call_answer = 0x7f08007c;

        public static int ic_call_answer_low = 0x7f08007d;

        public static int ic_call_answer_video = 0x7f08007e;

        public static int ic_call_answer_video_low = 0x7f08007f;

        public static int ic_call_decline = 0x7f080080;

        public static int ic_call_decline_low = 0x7f080081;

        public static int notification_action_background = 0x7f080089;

        public static int notification_bg = 0x7f08008a;

        public static int notification_bg_low = 0x7f08008b;

        public static int notification_bg_low_normal = 0x7f08008c;

        public static int notification_bg_low_pressed = 0x7f08008d;

        public static int notification_bg_normal = 0x7f08008e;

        public static int notification_bg_normal_pressed = 0x7f08008f;

        public static int notification_icon_background = 0x7f080090;

        public static int notification_oversize_large_icon_bg = 0x7f080091;

        public static int notification_template_icon_bg = 0x7f080092;

        public static int notification_template_icon_low_bg = 0x7f080093;

        public static int notification_tile_bg = 0x7f080094;

        public static int notify_panel_notification_icon_bg = 0x7f080095;
    }

    public static final class id {

        private id() {}

        public static int accessibility_action_clickable_span = 0x7f090006;

        public static int accessibility_custom_action_0 = 0x7f090007;

        public static int accessibility_custom_action_1 = 0x7f090008;

        public static int accessibility_custom_action_10 = 0x7f090009;

        public static int accessibility_custom_action_11 = 0x7f09000a;

        public static int accessibility_custom_action_12 = 0x7f09000b;

        public static int accessibility_custom_action_13 = 0x7f09000c;

        public static int accessibility_custom_action_14 = 0x7f09000d;

        public static int accessibility_custom_action_15 = 0x7f09000e;

        public static int accessibility_custom_action_16 = 0x7f09000f;

        public static int accessibility_custom_action_17 = 0x7f090010;

        public static int accessibility_custom_action_18 = 0x7f090011;

        public static int accessibility_custom_action_19 = 0x7f090012;

        public static int accessibility_custom_action_2 = 0x7f090013;

        public static int accessibility_custom_action_20 = 0x7f090014;

        public static int accessibility_custom_action_21 = 0x7f090015;

        public static int accessibility_custom_action_22 = 0x7f090016;

        public static int accessibility_custom_action_23 = 0x7f090017;

        public static int accessibility_custom_action_24 = 0x7f090018;

        public static int accessibility_custom_action_25 = 0x7f090019;

        public static int accessibility_custom_action_26 = 0x7f09001a;

        public static int accessibility_custom_action_27 = 0x7f09001b;

        public static int accessibility_custom_action_28 = 0x7f09001c;

        public static int accessibility_custom_action_29 = 0x7f09001d;

        public static int accessibility_custom_action_3 = 0x7f09001e;

        public static int accessibility_custom_action_30 = 0x7f09001f;

        public static int accessibility_custom_action_31 = 0x7f090020;

        public static int accessibility_custom_action_4 = 0x7f090021;

        public static int accessibility_custom_action_5 = 0x7f090022;

        public static int accessibility_custom_action_6 = 0x7f090023;

        public static int accessibility_custom_action_7 = 0x7f090024;

        public static int accessibility_custom_action_8 = 0x7f090025;

        public static int accessibility_custom_action_9 = 0x7f090026;

        public static int action_container = 0x7f09002e;

        public static int action_divider = 0x7f090030;

        public static int action_image = 0x7f090031;

        public static int action_text = 0x7f090037;

        public static int actions = 0x7f090038;

        public static int androidx_compose_ui_view_composition_context = 0x7f09003f;

        public static int async = 0x7f090041;

        public static int blocking = 0x7f090044;

        public static int chronometer = 0x7f090050;

        public static int compose_view_saveable_id_tag = 0x7f090053;

        public static int consume_window_insets_tag = 0x7f090054;

        public static int dialog_button = 0x7f09005c;

        public static int forever = 0x7f090069;

        public static int hide_in_inspector_tag = 0x7f09006e;

        public static int icon = 0x7f090071;

        public static int icon_group = 0x7f090072;

        public static int info = 0x7f090076;

        public static int inspection_slot_table_set = 0x7f090077;

        public static int italic = 0x7f090079;

        public static int line1 = 0x7f09007b;

        public static int line3 = 0x7f09007c;

        public static int normal = 0x7f090085;

        public static int notification_background = 0x7f090086;

        public static int notification_main_column = 0x7f090087;

        public static int notification_main_column_container = 0x7f090088;

        public static int right_icon = 0x7f090091;

        public static int right_side = 0x7f090092;

        public static int tag_accessibility_actions = 0x7f0900b0;

        public static int tag_accessibility_clickable_spans = 0x7f0900b1;

        public static int tag_accessibility_heading = 0x7f0900b2;

        public static int tag_accessibility_pane_title = 0x7f0900b3;

        public static int tag_on_apply_window_listener = 0x7f0900b4;

        public static int tag_on_receive_content_listener = 0x7f0900b5;

        public static int tag_on_receive_content_mime_types = 0x7f0900b6;

        public static int tag_screen_reader_focusable = 0x7f0900b7;

        public static int tag_state_description = 0x7f0900b8;

        public static int tag_transition_group = 0x7f0900b9;

        public static int tag_unhandled_key_event_manager = 0x7f0900ba;

        public static int tag_unhandled_key_listeners = 0x7f0900bb;

        public static int tag_window_insets_animation_callback = 0x7f0900bc;

        public static int text = 0x7f0900bd;

        public static int text2 = 0x7f0900be;

        public static int time = 0x7f0900c1;

        public static int title = 0x7f0900c2;

        public static int view_tree_lifecycle_owner = 0x7f0900cb;

        public static int wrapped_composition_tag = 0x7f0900d3;
    }

    public static final class integer {

        private integer() {}

        public static int status_bar_notification_info_maxnum = 0x7f0a0005;
    }

    public static final class layout {

        private layout() {}

        public static int custom_dialog = 0x7f0c001e;

        public static int notification_action = 0x7f0c0022;

        public static int notification_action_tombstone = 0x7f0c0023;

        public static int notification_template_custom_big = 0x7f0c0024;

        public static int notification_template_icon_group = 0x7f0c0025;

        public static int notification_template_part_chronometer = 0x7f0c0026;

        public static int notification_template_part_time = 0x7f0c0027;
    }

    public static final class string {

        private string() {}

        public static int call_notification_answer_action = 0x7f0f0032;

        public static int call_notification_answer_video_action = 0x7f0f0033;

        public static int call_notification_decline_action = 0x7f0f0034;

        public static int call_notification_hang_up_action = 0x7f0f0035;

        public static int call_notification_incoming_text = 0x7f0f0036;

        public static int call_notification_ongoing_text = 0x7f0f0037;

        public static int call_notification_screening_text = 0x7f0f0038;

        public static int close_drawer = 0x7f0f003b;

        public static int close_sheet = 0x7f0f003c;

        public static int default_error_message = 0x7f0f0055;

        public static int default_popup_window_title = 0x7f0f0057;

        public static int dropdown_menu = 0x7f0f005f;

        public static int in_progress = 0x7f0f007b;

        public static int indeterminate = 0x7f0f007c;

        public static int navigation_menu = 0x7f0f00c3;

        public static int not_selected = 0x7f0f00c9;

        public static int range_end = 0x7f0f00ce;

        public static int range_start = 0x7f0f00cf;

        public static int selected = 0x7f0f00d9;

        public static int status_bar_notification_info_overflow = 0x7f0f00e6;

        public static int switch_role = 0x7f0f00e8;

        public static int tab = 0x7f0f00e9;

        public static int template_percent = 0x7f0f00ea;
    }

    public static final class style {

        private style() {}

        public static int DialogWindowTheme = 0x7f1000a1;

        public static int FloatingDialogTheme = 0x7f1000a2;

        public static int FloatingDialogWindowTheme = 0x7f1000a3;

        public static int TextAppearance_Compat_Notification = 0x7f1000ef;

        public static int TextAppearance_Compat_Notification_Info = 0x7f1000f0;

        public static int TextAppearance_Compat_Notification_Line2 = 0x7f1000f1;

        public static int TextAppearance_Compat_Notification_Time = 0x7f1000f2;

        public static int TextAppearance_Compat_Notification_Title = 0x7f1000f3;

        public static int Widget_Compat_NotificationActionContainer = 0x7f100162;

        public static int Widget_Compat_NotificationActionText = 0x7f100163;
    }

    public static final class styleable {

        private styleable() {}

        public static int[] Capability = {0x7f0400db, 0x7f0400e9};

        public static int Capability_queryPatterns = 0;

        public static int Capability_shortcutMatchRequired = 1;

        public static int[] ColorStateListItem = {0x010101a5, 0x0101031f, 0x01010647, 0x7f040028, 0x7f0400a4};

        public static int ColorStateListItem_alpha = 3;

        public static int ColorStateListItem_android_alpha = 1;

        public static int ColorStateListItem_android_color = 0;

        public static int ColorStateListItem_android_lStar = 2;

        public static int ColorStateListItem_lStar = 4;

        public static int[] FontFamily = {0x7f040087, 0x7f040088, 0x7f040089, 0x7f04008a, 0x7f04008b, 0x7f04008c,
                0x7f04008d, 0x7f04008e};

        public static int FontFamilyFont_android_font;

        public static int FontFamilyFont_android_fontStyle = 2;

        public static int FontFamilyFont_android_fontVariationSettings = 4;

        public static int FontFamilyFont_android_fontWeight = 1;

        public static int FontFamilyFont_android_ttcIndex = 3;

        public static int[] FontFamilyFont = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040085,
                0x7f04008f, 0x7f040090, 0x7f040091, 0x7f04012a};

        public static int FontFamilyFont_font = 5;

        public static int FontFamilyFont_fontStyle = 6;

        public static int FontFamilyFont_fontVariationSettings = 7;

        public static int FontFamilyFont_fontWeight = 8;

        public static int FontFamilyFont_ttcIndex = 9;

        public static int FontFamily_fontProviderAuthority = 0;

        public static int FontFamily_fontProviderCerts = 1;

        public static int FontFamily_fontProviderFallbackQuery = 2;

        public static int FontFamily_fontProviderFetchStrategy = 3;

        public static int FontFamily_fontProviderFetchTimeout = 4;

        public static int FontFamily_fontProviderPackage = 5;

        public static int FontFamily_fontProviderQuery = 6;

        public static int FontFamily_fontProviderSystemFontFamily = 7;

        public static int[] GradientColor = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
                0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};

        public static int GradientColorItem_android_color = 0;

        public static int GradientColorItem_android_offset = 1;

        public static int[] GradientColorItem = {0x010101a5, 0x01010514};

        public static int GradientColor_android_centerColor = 7;

        public static int GradientColor_android_centerX = 3;

        public static int GradientColor_android_centerY = 4;

        public static int GradientColor_android_endColor = 1;

        public static int GradientColor_android_endX = 10;

        public static int GradientColor_android_endY = 11;

        public static int GradientColor_android_gradientRadius = 5;

        public static int GradientColor_android_startColor = 0;

        public static int GradientColor_android_startX = 8;

        public static int GradientColor_android_startY = 9;

        public static int GradientColor_android_tileMode = 6;

        public static int GradientColor_android_type = 2;
    }
}
