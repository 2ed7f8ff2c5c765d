package androidx.core.ktx;

public final class R {
    private R() {
    }

    public static final  class dimen {
        public static final int compat_button_inset_horizontal_material = 2131100389;
        public static final int compat_button_inset_vertical_material = 2131100390;
        public static final int compat_button_padding_horizontal_material = 2131100391;
        public static final int compat_button_padding_vertical_material = 2131100392;
        public static final int compat_control_corner_material = 2131100393;
        public static final int compat_notification_large_icon_max_height = 2131100394;
        public static final int compat_notification_large_icon_max_width = 2131100395;
        public static final int notification_action_icon_size = 2131100508;
        public static final int notification_action_text_size = 2131100509;
        public static final int notification_big_circle_margin = 2131100510;
        public static final int notification_content_margin_start = 2131100511;
        public static final int notification_large_icon_height = 2131100512;
        public static final int notification_large_icon_width = 2131100513;
        public static final int notification_main_column_padding_top = 2131100514;
        public static final int notification_media_narrow_margin = 2131100515;
        public static final int notification_right_icon_size = 2131100516;
        public static final int notification_right_side_padding_top = 2131100517;
        public static final int notification_small_icon_background_padding = 2131100518;
        public static final int notification_small_icon_size_as_large = 2131100519;
        public static final int notification_subtext_size = 2131100520;
        public static final int notification_top_pad = 2131100521;
        public static final int notification_top_pad_large_text = 2131100522;

        private dimen() {
        }
    }

    public static final  class integer {
        public static final int status_bar_notification_info_maxnum = 2131296271;

        private integer() {
        }
    }

    public static final  class style {
        public static final int TextAppearance_Compat_Notification = 2131755291;
        public static final int TextAppearance_Compat_Notification_Info = 2131755292;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755294;
        public static final int TextAppearance_Compat_Notification_Time = 2131755297;
        public static final int TextAppearance_Compat_Notification_Title = 2131755299;
        public static final int Widget_Compat_NotificationActionContainer = 2131755469;
        public static final int Widget_Compat_NotificationActionText = 2131755470;

        private style() {
        }
    }

    public static final  class color {
        public static final int notification_action_color_filter = 2131034230;
        public static final int notification_icon_bg_color = 2131034231;
        public static final int ripple_material_light = 2131034242;
        public static final int secondary_text_default_material_light = 2131034244;

        private color() {
        }
    }

    public static final  class attr {
        public static final int font = 2130903294;
        public static final int fontProviderAuthority = 2130903296;
        public static final int fontProviderCerts = 2130903297;
        public static final int fontProviderFetchStrategy = 2130903298;
        public static final int fontProviderFetchTimeout = 2130903299;
        public static final int fontProviderPackage = 2130903300;
        public static final int fontProviderQuery = 2130903301;
        public static final int fontStyle = 2130903302;
        public static final int fontVariationSettings = 2130903303;
        public static final int fontWeight = 2130903304;
        public static final int ttcIndex = 2130903663;

        private attr() {
        }
    }

    public static final  class id {
        public static final int action_container = 2131230768;
        public static final int action_divider = 2131230770;
        public static final int action_image = 2131230771;
        public static final int action_text = 2131230777;
        public static final int actions = 2131230778;
        public static final int async = 2131230827;
        public static final int blocking = 2131230836;
        public static final int chronometer = 2131230856;
        public static final int forever = 2131230906;
        public static final int icon = 2131230928;
        public static final int icon_group = 2131230929;
        public static final int info = 2131230932;
        public static final int italic = 2131230934;
        public static final int line1 = 2131230949;
        public static final int line3 = 2131230950;
        public static final int normal = 2131230985;
        public static final int notification_background = 2131230986;
        public static final int notification_main_column = 2131230987;
        public static final int notification_main_column_container = 2131230988;
        public static final int right_icon = 2131231036;
        public static final int right_side = 2131231037;
        public static final int tag_transition_group = 2131231101;
        public static final int tag_unhandled_key_event_manager = 2131231102;
        public static final int tag_unhandled_key_listeners = 2131231103;
        public static final int text = 2131231105;
        public static final int text2 = 2131231106;
        public static final int time = 2131231115;
        public static final int title = 2131231116;

        private id() {
        }
    }

    public static final  class layout {
        public static final int notification_action = 2131427404;
        public static final int notification_action_tombstone = 2131427405;
        public static final int notification_template_custom_big = 2131427412;
        public static final int notification_template_icon_group = 2131427413;
        public static final int notification_template_part_chronometer = 2131427417;
        public static final int notification_template_part_time = 2131427418;

        private layout() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130903296, 2130903297, 2130903298, 2130903299, 2130903300, 2130903301};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903294, 2130903302, 2130903303, 2130903304, 2130903663};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        private styleable() {
        }
    }

    public static final  class string {
        public static final int status_bar_notification_info_overflow = 2131689535;

        private string() {
        }
    }

    public static final  class drawable {
        public static final int notification_action_background = 2131165364;
        public static final int notification_bg = 2131165365;
        public static final int notification_bg_low = 2131165366;
        public static final int notification_bg_low_normal = 2131165367;
        public static final int notification_bg_low_pressed = 2131165368;
        public static final int notification_bg_normal = 2131165369;
        public static final int notification_bg_normal_pressed = 2131165370;
        public static final int notification_icon_background = 2131165371;
        public static final int notification_template_icon_bg = 2131165372;
        public static final int notification_template_icon_low_bg = 2131165373;
        public static final int notification_tile_bg = 2131165374;
        public static final int notify_panel_notification_icon_bg = 2131165375;

        private drawable() {
        }
    }
}
