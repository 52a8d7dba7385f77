package com.garvevio;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int no_change = 2130772012;

    public static final int slide_in_left = 2130772015;

    public static final int slide_in_right = 2130772016;

    public static final int slide_in_up = 2130772017;

    public static final int slide_out_down = 2130772018;

    public static final int slide_out_left = 2130772019;

    public static final int slide_out_right = 2130772020;
  }

  public static final class color {
    private color() {}

    public static final int background_color = 2131034141;

    public static final int black = 2131034146;

    public static final int color_on_primary = 2131034159;

    public static final int color_primary = 2131034160;

    public static final int divider_color = 2131034207;

    public static final int et_bg_color = 2131034210;

    public static final int et_hint_color = 2131034211;

    public static final int et_text_color = 2131034212;

    public static final int ic_launcher_background = 2131034217;

    public static final int login_button_color = 2131034218;

    public static final int primary_text_color = 2131034745;

    public static final int purple_200 = 2131034750;

    public static final int purple_500 = 2131034751;

    public static final int purple_700 = 2131034752;

    public static final int red = 2131034753;

    public static final int secondary_text_color = 2131034756;

    public static final int teal_200 = 2131034767;

    public static final int teal_700 = 2131034768;

    public static final int theme_color = 2131034769;

    public static final int white = 2131034772;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 2131099729;

    public static final int activity_vertical_margin = 2131099730;

    public static final int dp_1 = 2131099795;

    public static final int dp_10 = 2131099796;

    public static final int dp_100 = 2131099797;

    public static final int dp_105 = 2131099798;

    public static final int dp_12 = 2131099799;

    public static final int dp_125 = 2131099800;

    public static final int dp_13 = 2131099801;

    public static final int dp_130 = 2131099802;

    public static final int dp_135 = 2131099803;

    public static final int dp_15 = 2131099804;

    public static final int dp_150 = 2131099805;

    public static final int dp_16 = 2131099806;

    public static final int dp_160 = 2131099807;

    public static final int dp_17 = 2131099808;

    public static final int dp_176 = 2131099809;

    public static final int dp_18 = 2131099810;

    public static final int dp_180 = 2131099811;

    public static final int dp_2 = 2131099812;

    public static final int dp_20 = 2131099813;

    public static final int dp_200 = 2131099814;

    public static final int dp_22 = 2131099815;

    public static final int dp_220 = 2131099816;

    public static final int dp_25 = 2131099817;

    public static final int dp_270 = 2131099818;

    public static final int dp_3 = 2131099819;

    public static final int dp_30 = 2131099820;

    public static final int dp_300 = 2131099821;

    public static final int dp_35 = 2131099822;

    public static final int dp_4 = 2131099823;

    public static final int dp_40 = 2131099824;

    public static final int dp_400 = 2131099825;

    public static final int dp_42 = 2131099826;

    public static final int dp_45 = 2131099827;

    public static final int dp_48 = 2131099828;

    public static final int dp_5 = 2131099829;

    public static final int dp_50 = 2131099830;

    public static final int dp_55 = 2131099831;

    public static final int dp_6 = 2131099832;

    public static final int dp_60 = 2131099833;

    public static final int dp_65 = 2131099834;

    public static final int dp_7 = 2131099835;

    public static final int dp_70 = 2131099836;

    public static final int dp_72 = 2131099837;

    public static final int dp_75 = 2131099838;

    public static final int dp_8 = 2131099839;

    public static final int dp_80 = 2131099840;

    public static final int dp_85 = 2131099841;

    public static final int dp_90 = 2131099842;

    public static final int line_space = 2131099856;

    public static final int sp_10 = 2131100398;

    public static final int sp_11 = 2131100399;

    public static final int sp_12 = 2131100400;

    public static final int sp_13 = 2131100401;

    public static final int sp_14 = 2131100402;

    public static final int sp_15 = 2131100403;

    public static final int sp_16 = 2131100404;

    public static final int sp_17 = 2131100405;

    public static final int sp_18 = 2131100406;

    public static final int sp_19 = 2131100407;

    public static final int sp_20 = 2131100408;

    public static final int sp_22 = 2131100409;

    public static final int sp_24 = 2131100410;

    public static final int sp_26 = 2131100411;

    public static final int sp_8 = 2131100412;
  }

  public static final class drawable {
    private drawable() {}

    public static final int et_bg = 2131165318;

    public static final int ic_back = 2131165320;

    public static final int ic_close = 2131165323;

    public static final int ic_launcher_background = 2131165325;

    public static final int ic_place_holder = 2131165333;

    public static final int ic_setting = 2131165335;

    public static final int ic_transparent_bg = 2131165336;

    public static final int ic_weber_app_store = 2131165337;

    public static final int icon_error = 2131165338;

    public static final int icon_success = 2131165339;

    public static final int line_divider = 2131165340;

    public static final int menu_update = 2131165362;

    public static final int rc_10_trans = 2131165413;

    public static final int rc_grey_border_c5 = 2131165414;

    public static final int rc_login_bg = 2131165415;
  }

  public static final class font {
    private font() {}

    public static final int roboto_bold = 2131230720;

    public static final int roboto_light = 2131230721;

    public static final int roboto_medium = 2131230722;

    public static final int roboto_regular = 2131230723;

    public static final int roboto_thin = 2131230724;
  }

  public static final class id {
    private id() {}

    public static final int add_institute = 2131296327;

    public static final int appBarLayout = 2131296338;

    public static final int btn_add_institute = 2131296358;

    public static final int btn_download = 2131296359;

    public static final int btn_register = 2131296360;

    public static final int btn_retry = 2131296361;

    public static final int btn_submit = 2131296362;

    public static final int btn_verify = 2131296363;

    public static final int cl_email_mobile = 2131296381;

    public static final int email = 2131296442;

    public static final int et_admin_auth_code = 2131296448;

    public static final int et_code = 2131296449;

    public static final int et_email_id = 2131296450;

    public static final int et_email_otp = 2131296451;

    public static final int et_first_name = 2131296452;

    public static final int et_institute_id = 2131296453;

    public static final int et_last_name = 2131296454;

    public static final int et_mobile = 2131296455;

    public static final int et_mobile_otp = 2131296456;

    public static final int infoLayout = 2131296502;

    public static final int institute = 2131296504;

    public static final int item_menu_home = 2131296508;

    public static final int item_menu_update = 2131296509;

    public static final int iv_app = 2131296511;

    public static final int iv_close = 2131296512;

    public static final int iv_no_result = 2131296514;

    public static final int ll_no_internet = 2131296527;

    public static final int ll_no_result = 2131296528;

    public static final int mobile = 2131296558;

    public static final int name = 2131296590;

    public static final int progress_bar = 2131296633;

    public static final int recyclerView = 2131296639;

    public static final int textWait = 2131296744;

    public static final int title_text = 2131296759;

    public static final int toolbar = 2131296761;

    public static final int toolbarLayout = 2131296762;

    public static final int toolbar_root = 2131296763;

    public static final int tv_no_result = 2131296776;

    public static final int tv_resend = 2131296777;

    public static final int tv_title = 2131296778;

    public static final int tv_toolbar_title = 2131296779;

    public static final int txt_message = 2131296780;

    public static final int update = 2131296785;

    public static final int view_flipper = 2131296788;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_enter_code = 2131492892;

    public static final int activity_main = 2131492893;

    public static final int activity_otp_verification = 2131492894;

    public static final int activity_register = 2131492895;

    public static final int activity_select_app = 2131492896;

    public static final int activity_splash = 2131492897;

    public static final int dialog_add_institute = 2131492914;

    public static final int dialog_progress = 2131492915;

    public static final int item_select_app = 2131492916;

    public static final int layout_no_internet = 2131492918;

    public static final int layout_no_result_found = 2131492919;

    public static final int layout_progress = 2131492920;

    public static final int toolbar_layout = 2131492982;
  }

  public static final class menu {
    private menu() {}

    public static final int menu_home = 2131623936;

    public static final int menu_home_options = 2131623937;

    public static final int menu_update = 2131623938;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131689472;

    public static final int ic_launcher_foreground = 2131689473;

    public static final int ic_launcher_round = 2131689474;
  }

  public static final class string {
    private string() {}

    public static final int add_institute = 2131820572;

    public static final int admin_authentication_code = 2131820573;

    public static final int already_on_latest_version = 2131820574;

    public static final int apk_downloaded_successfully = 2131820576;

    public static final int app_name = 2131820577;

    public static final int download = 2131820592;

    public static final int email_code = 2131820593;

    public static final int email_id = 2131820594;

    public static final int email_otp = 2131820595;

    public static final int enter_code = 2131820596;

    public static final int error_message_no_network = 2131820599;

    public static final int file_not_found = 2131820603;

    public static final int first_name = 2131820604;

    public static final int institute_id_user_id = 2131820609;

    public static final int last_name = 2131820611;

    public static final int listening = 2131820612;

    public static final int loading = 2131820613;

    public static final int lorem_ipsum = 2131820614;

    public static final int mobile_code = 2131820648;

    public static final int mobile_number = 2131820649;

    public static final int mobile_otp = 2131820650;

    public static final int no_internet = 2131820714;

    public static final int no_internet_connection = 2131820715;

    public static final int no_result_found = 2131820716;

    public static final int ok = 2131820719;

    public static final int otp_send_successfully = 2131820721;

    public static final int permission_denied = 2131820727;

    public static final int please_enter_admin_authentication_code = 2131820728;

    public static final int please_enter_code = 2131820729;

    public static final int please_enter_email_id = 2131820730;

    public static final int please_enter_first_name = 2131820731;

    public static final int please_enter_institute_id_user_id = 2131820732;

    public static final int please_enter_last_name = 2131820733;

    public static final int please_enter_mobile_number = 2131820734;

    public static final int please_enter_otp = 2131820735;

    public static final int please_enter_valid_email_id = 2131820736;

    public static final int please_enter_valid_mobile_number = 2131820737;

    public static final int please_enter_valid_otp = 2131820738;

    public static final int please_wait = 2131820739;

    public static final int register = 2131820740;

    public static final int resend = 2131820741;

    public static final int retry = 2131820742;

    public static final int select_app = 2131820747;

    public static final int starting_download = 2131820751;

    public static final int submit = 2131820753;

    public static final int todo = 2131820756;

    public static final int token_expired = 2131820757;

    public static final int update = 2131820758;

    public static final int verification = 2131820759;

    public static final int verify = 2131820760;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme_AppBarOverlay = 2131886089;

    public static final int AppTheme_PopupOverlay = 2131886090;

    public static final int ButtonStyle = 2131886363;

    public static final int ButtonStyleBold = 2131886364;

    public static final int EditTextStyle = 2131886369;

    public static final int MyText = 2131886390;

    public static final int TextViewStyleBold = 2131886595;

    public static final int TextViewStyleLight = 2131886596;

    public static final int TextViewStyleMedium = 2131886597;

    public static final int TextViewStyleRegular = 2131886598;

    public static final int Theme_GarveVio = 2131886701;

    public static final int Theme_GarveVio_NoActionBar = 2131886702;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132017152;

    public static final int data_extraction_rules = 2132017153;

    public static final int network_security_config = 2132017154;

    public static final int provider_paths = 2132017155;
  }
}
