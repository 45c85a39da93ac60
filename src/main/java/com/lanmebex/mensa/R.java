package com.lanmebex.mensa;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771976;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099656;
        public static final int common_google_signin_btn_text_dark_default = 2131099648;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099649;
        public static final int common_google_signin_btn_text_dark_focused = 2131099650;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099651;
        public static final int common_google_signin_btn_text_light = 2131099657;
        public static final int common_google_signin_btn_text_light_default = 2131099652;
        public static final int common_google_signin_btn_text_light_disabled = 2131099653;
        public static final int common_google_signin_btn_text_light_focused = 2131099654;
        public static final int common_google_signin_btn_text_light_pressed = 2131099655;
    }

    public static final class drawable {
        public static final int chart = 2130837504;
        public static final int common_full_open_on_phone = 2130837505;
        public static final int common_google_signin_btn_icon_dark = 2130837506;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837507;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837508;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837509;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837510;
        public static final int common_google_signin_btn_icon_light = 2130837511;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837512;
        public static final int common_google_signin_btn_icon_light_focused = 2130837513;
        public static final int common_google_signin_btn_icon_light_normal = 2130837514;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837515;
        public static final int common_google_signin_btn_text_dark = 2130837516;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837517;
        public static final int common_google_signin_btn_text_dark_focused = 2130837518;
        public static final int common_google_signin_btn_text_dark_normal = 2130837519;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837520;
        public static final int common_google_signin_btn_text_light = 2130837521;
        public static final int common_google_signin_btn_text_light_disabled = 2130837522;
        public static final int common_google_signin_btn_text_light_focused = 2130837523;
        public static final int common_google_signin_btn_text_light_normal = 2130837524;
        public static final int common_google_signin_btn_text_light_pressed = 2130837525;
        public static final int ic_launcher = 2130837526;
        public static final int icon = 2130837527;
        public static final int icon_about = 2130837528;
        public static final int icon_bookmark = 2130837529;
        public static final int icon_close = 2130837530;
        public static final int icon_delete = 2130837531;
        public static final int icon_more = 2130837532;
        public static final int icon_preferences = 2130837533;
        public static final int icon_save = 2130837534;
        public static final int icon_search = 2130837535;
        public static final int icon_share = 2130837536;
        public static final int infos = 2130837537;
        public static final int infos2 = 2130837538;
        public static final int last = 2130837539;
        public static final int next = 2130837540;
    }

    public static final class id {
        public static final int DateText = 2131296290;
        public static final int LinearLayout02 = 2131296275;
        public static final int LinearLayout05 = 2131296316;
        public static final int LinearLayout06 = 2131296317;
        public static final int LinearLayout07 = 2131296328;
        public static final int LinearLayout09 = 2131296326;
        public static final int LinearLayout11 = 2131296321;
        public static final int LinearLayout12 = 2131296323;
        public static final int TextView01 = 2131296271;
        public static final int TextView02 = 2131296274;
        public static final int TextView03 = 2131296277;
        public static final int TextView04 = 2131296279;
        public static final int TextView05 = 2131296276;
        public static final int TextView06 = 2131296278;
        public static final int TextView07 = 2131296280;
        public static final int ad_holder = 2131296287;
        public static final int adjust_height = 2131296256;
        public static final int adjust_width = 2131296257;
        public static final int auto = 2131296262;
        public static final int banner = 2131296288;
        public static final int beilage_desc = 2131296322;
        public static final int beilage_preis = 2131296324;
        public static final int button1 = 2131296310;
        public static final int checkBox1 = 2131296307;
        public static final int checkBox2 = 2131296308;
        public static final int cost = 2131296284;
        public static final int dark = 2131296263;
        public static final int desciption = 2131296282;
        public static final int divider = 2131296292;
        public static final int home_layout = 2131296286;
        public static final int icon_only = 2131296259;
        public static final int iv_last = 2131296289;
        public static final int iv_next = 2131296291;
        public static final int lay_beilage = 2131296320;
        public static final int lay_cat = 2131296281;
        public static final int lay_gutenappetit = 2131296319;
        public static final int lay_speise = 2131296325;
        public static final int lay_summe = 2131296315;
        public static final int lay_summe_strich = 2131296314;
        public static final int light = 2131296264;
        public static final int linearLayout1 = 2131296269;
        public static final int linearLayout2 = 2131296270;
        public static final int linearLayout3 = 2131296266;
        public static final int linearLayout4 = 2131296272;
        public static final int lv_beilage = 2131296312;
        public static final int lv_speise = 2131296311;
        public static final int menu_about = 2131296296;
        public static final int menu_close = 2131296294;
        public static final int menu_mensa = 2131296297;
        public static final int menu_preferences = 2131296298;
        public static final int menu_share = 2131296295;
        public static final int mypager = 2131296293;
        public static final int name = 2131296283;
        public static final int newsList = 2131296305;
        public static final int news_content_URL = 2131296302;
        public static final int news_content_date = 2131296299;
        public static final int news_content_heading = 2131296300;
        public static final int news_content_text = 2131296301;
        public static final int news_heading = 2131296303;
        public static final int news_heading2 = 2131296304;
        public static final int none = 2131296258;
        public static final int progressBar1 = 2131296285;
        public static final int relativeLayout1 = 2131296306;
        public static final int scrollView1 = 2131296265;
        public static final int speise_desc = 2131296327;
        public static final int speise_preis = 2131296329;
        public static final int spinner1 = 2131296309;
        public static final int standard = 2131296260;
        public static final int summe_preis = 2131296318;
        public static final int tags = 2131296313;
        public static final int textView1 = 2131296268;
        public static final int textView2 = 2131296267;
        public static final int textView3 = 2131296273;
        public static final int wide = 2131296261;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131165184;
    }

    public static final class layout {
        public static final int about = 2130903040;
        public static final int list_item = 2130903041;
        public static final int loading = 2130903042;
        public static final int loading_from_internet = 2130903043;
        public static final int main = 2130903044;
        public static final int menu = 2130903045;
        public static final int news_content = 2130903046;
        public static final int news_item = 2130903047;
        public static final int news_ubersicht = 2130903048;
        public static final int nointernet = 2130903049;
        public static final int options = 2130903050;
        public static final int single_list_item = 2130903051;
        public static final int singleview = 2130903052;
        public static final int sv_beilage = 2130903053;
        public static final int sv_speise = 2130903054;
    }

    public static final class string {
        public static final int Settings_price = 2130968603;
        public static final int about_bugsto = 2130968604;
        public static final int about_copyright = 2130968605;
        public static final int about_created_with = 2130968606;
        public static final int about_creater1 = 2130968607;
        public static final int about_creater2 = 2130968608;
        public static final int about_devby = 2130968609;
        public static final int about_firm = 2130968610;
        public static final int about_mail = 2130968611;
        public static final int about_why = 2130968612;
        public static final int accept = 2130968576;
        public static final int app_name = 2130968613;
        public static final int common_google_play_services_enable_button = 2130968577;
        public static final int common_google_play_services_enable_text = 2130968578;
        public static final int common_google_play_services_enable_title = 2130968579;
        public static final int common_google_play_services_install_button = 2130968580;
        public static final int common_google_play_services_install_text = 2130968581;
        public static final int common_google_play_services_install_title = 2130968582;
        public static final int common_google_play_services_notification_ticker = 2130968583;
        public static final int common_google_play_services_unknown_issue = 2130968584;
        public static final int common_google_play_services_unsupported_text = 2130968585;
        public static final int common_google_play_services_update_button = 2130968586;
        public static final int common_google_play_services_update_text = 2130968587;
        public static final int common_google_play_services_update_title = 2130968588;
        public static final int common_google_play_services_updating_text = 2130968589;
        public static final int common_google_play_services_wear_update_text = 2130968590;
        public static final int common_open_on_phone = 2130968591;
        public static final int common_signin_button_text = 2130968592;
        public static final int common_signin_button_text_long = 2130968593;
        public static final int create_calendar_message = 2130968594;
        public static final int create_calendar_title = 2130968595;
        public static final int debug_menu_ad_information = 2130968596;
        public static final int debug_menu_creative_preview = 2130968597;
        public static final int debug_menu_title = 2130968598;
        public static final int debug_menu_troubleshooting = 2130968599;
        public static final int decline = 2130968600;
        public static final int global_appname = 2130968614;
        public static final int loadingFromInternet = 2130968615;
        public static final int loadingString = 2130968616;
        public static final int news_content_date_default = 2130968617;
        public static final int news_content_heading_default = 2130968618;
        public static final int news_heading = 2130968619;
        public static final int noInternetString = 2130968620;
        public static final int price = 2130968621;
        public static final int retryString = 2130968622;
        public static final int setting_heading = 2130968623;
        public static final int settings_cb_mensen = 2130968624;
        public static final int single_Kat = 2130968625;
        public static final int single_name0 = 2130968626;
        public static final int slv_guten = 2130968627;
        public static final int store_picture_message = 2130968601;
        public static final int store_picture_title = 2130968602;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131230720;
    }

    public static final class array {
        public static final int Price_array = 2131034112;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {2130771971, 2130771972, 2130771973};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = {2130771974, 2130771975, 2130771976};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
