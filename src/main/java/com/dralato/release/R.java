package com.dralato.release;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int notification_background = 2131165597;
        public static final int action_divider = 2131165193;
        public static final int notification_main_column_container = 2131165599;
        public static final int right_icon = 2131165662;
        public static final int notification_main_column = 2131165598;
        public static final int right_side = 2131165663;
        public static final int normal = 2131165595;
        public static final int init = 2131165357;
        public static final int forever = 2131165298;
        public static final int async = 2131165206;
        public static final int blocking = 2131165224;
        public static final int logout = 2131165552;
        public static final int login = 2131165545;
        public static final int bottom = 2131165225;
        public static final int exit = 2131165290;
        public static final int none = 2131165594;
        public static final int tag_transition_group = 2131165677;
        public static final int customPaytEdit = 2131165263;
        public static final int action_text = 2131165195;
        public static final int action_image = 2131165194;
        public static final int right = 2131165661;
        public static final int line3 = 2131165524;
        public static final int left = 2131165521;
        public static final int doneCusompay = 2131165284;
        public static final int changeAddiction = 2131165245;
        public static final int title = 2131165710;
        public static final int end = 2131165286;
        public static final int status_bar_latest_event_content = 2131165674;
        public static final int cancel_action = 2131165240;
        public static final int action0 = 2131165189;
        public static final int icon = 2131165340;
        public static final int action_container = 2131165192;
        public static final int media_actions = 2131165555;
        public static final int time = 2131165707;
        public static final int item_begin = 2131165360;
        public static final int role_name = 2131165666;
        public static final int icon_group = 2131165341;
        public static final int actions = 2131165196;
        public static final int text2 = 2131165680;
        public static final int item_create = 2131165361;
        public static final int end_padder = 2131165287;
        public static final int chronometer = 2131165246;
        public static final int italic = 2131165359;
        public static final int log = 2131165544;
        public static final int info = 2131165356;
        public static final int top = 2131165716;
        public static final int start = 2131165673;
        public static final int line1 = 2131165523;
        public static final int text = 2131165679;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int yy_release_sdk_h = 2131099880;
        public static final int notification_template_icon_bg = 2131099840;
        public static final int notification_icon_background = 2131099839;
        public static final int notification_bg = 2131099833;
        public static final int yy_release_sdk_s = 2131099881;
        public static final int notification_bg_normal_pressed = 2131099838;
        public static final int notification_bg_low_normal = 2131099835;
        public static final int notify_panel_notification_icon_bg = 2131099843;
        public static final int notification_bg_low = 2131099834;
        public static final int notification_template_icon_low_bg = 2131099841;
        public static final int notification_bg_low_pressed = 2131099836;
        public static final int notification_bg_normal = 2131099837;
        public static final int notification_action_background = 2131099832;
        public static final int notification_tile_bg = 2131099842;
        public static final int l_l_l = 2131099809;
    }

    public static final class color {
        private color() {
        }

        public static final int secondary_text_default_material_light = 2130968645;
        public static final int primary_text_default_material_dark = 2130968641;
        public static final int notification_icon_bg_color = 2130968638;
        public static final int notification_material_background_media_default_color = 2130968639;
        public static final int ripple_material_light = 2130968643;
        public static final int notification_action_color_filter = 2130968637;
        public static final int secondary_text_default_material_dark = 2130968644;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class attr {
        private attr() {
        }

        public static final int keylines = 2130837532;
        public static final int statusBarBackground = 2130837547;
        public static final int fontProviderPackage = 2130837519;
        public static final int layout_anchorGravity = 2130837534;
        public static final int fontWeight = 2130837522;
        public static final int layout_insetEdge = 2130837537;
        public static final int fontProviderQuery = 2130837520;
        public static final int fontProviderCerts = 2130837516;
        public static final int fontProviderAuthority = 2130837515;
        public static final int font = 2130837514;
        public static final int layout_anchor = 2130837533;
        public static final int fontProviderFetchStrategy = 2130837517;
        public static final int layout_dodgeInsetEdges = 2130837536;
        public static final int coordinatorLayoutStyle = 2130837508;
        public static final int fontStyle = 2130837521;
        public static final int layout_behavior = 2130837535;
        public static final int layout_keyline = 2130837538;
        public static final int fontProviderFetchTimeout = 2130837518;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification_Info_Media = 2131427332;
        public static final int Widget_Compat_NotificationActionContainer = 2131427345;
        public static final int TextAppearance_Compat_Notification_Info = 2131427331;
        public static final int Widget_Support_CoordinatorLayout = 2131427348;
        public static final int TextAppearance_Compat_Notification_Media = 2131427335;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131427334;
        public static final int TextAppearance_Compat_Notification = 2131427330;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131427339;
        public static final int TextAppearance_Compat_Notification_Time = 2131427336;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427333;
        public static final int Widget_Compat_NotificationActionText = 2131427346;
        public static final int TextAppearance_Compat_Notification_Title = 2131427338;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131427337;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131230726;
        public static final int cancel_button_image_alpha = 2131230720;
    }

    public static final class string {
        private string() {
        }

        public static final int status_bar_notification_info_overflow = 2131362185;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int notification_subtext_size = 2131034145;
        public static final int notification_large_icon_width = 2131034138;
        public static final int notification_right_icon_size = 2131034141;
        public static final int notification_right_side_padding_top = 2131034142;
        public static final int notification_main_column_padding_top = 2131034139;
        public static final int notification_action_icon_size = 2131034133;
        public static final int notification_media_narrow_margin = 2131034140;
        public static final int notification_small_icon_background_padding = 2131034143;
        public static final int notification_big_circle_margin = 2131034135;
        public static final int notification_action_text_size = 2131034134;
        public static final int notification_content_margin_start = 2131034136;
        public static final int notification_large_icon_height = 2131034137;
        public static final int compat_button_inset_vertical_material = 2131034115;
        public static final int notification_top_pad = 2131034146;
        public static final int compat_button_padding_vertical_material = 2131034117;
        public static final int compat_button_padding_horizontal_material = 2131034116;
        public static final int notification_small_icon_size_as_large = 2131034144;
        public static final int notification_top_pad_large_text = 2131034147;
        public static final int compat_button_inset_horizontal_material = 2131034114;
        public static final int compat_control_corner_material = 2131034118;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action_tombstone = 2131296359;
        public static final int notification_template_media = 2131296369;
        public static final int notification_action = 2131296358;
        public static final int notification_template_icon_group = 2131296367;
        public static final int notification_template_custom_big = 2131296366;
        public static final int notification_media_cancel_action = 2131296361;
        public static final int notification_template_big_media_narrow = 2131296364;
        public static final int notification_template_big_media_narrow_custom = 2131296365;
        public static final int notification_media_action = 2131296360;
        public static final int t_t_t = 2131296378;
        public static final int notification_template_part_chronometer = 2131296371;
        public static final int notification_template_big_media_custom = 2131296363;
        public static final int notification_template_big_media = 2131296362;
        public static final int notification_template_media_custom = 2131296370;
        public static final int notification_template_part_time = 2131296372;
        public static final int notification_template_lines_media = 2131296368;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int[] CoordinatorLayout_Layout = {16842931, 2130837533, 2130837534, 2130837535, 2130837536,
                2130837537, 2130837538};
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout = {2130837532, 2130837547};
        public static final int CoordinatorLayout_keylines = 0;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_font = 0;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130837514, 2130837521, 2130837522};
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int FontFamilyFont_font = 3;
        public static final int[] FontFamily = {2130837515, 2130837516, 2130837517, 2130837518, 2130837519, 2130837520};
        public static final int FontFamily_fontProviderAuthority = 0;
    }
}
