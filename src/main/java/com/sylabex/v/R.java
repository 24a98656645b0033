package com.sylabex.v;

/** Resource identifiers. */
public final class R {

  private R() {
  }

  /** animation resources. */
  public static final class anim {
    public static int tip_switch_hide = 2130968624;
    public static int tip_switch_show = 2130968625;

    private anim() {
    }
  }
  /** color resources. */
  public static final class color {
    public static int black = 2131099681;
    public static int main_color = 2131100188;
    public static int main_tab_text_color = 2131100189;
    public static int mode_tab_text_color = 2131100354;
    public static int register_tab_text_color = 2131100420;
    public static int title_bar_color = 2131100434;
    public static int white = 2131100437;

    private color() {
    }
  }
  /** drawable resources. */
  public static final class drawable {
    public static int dialog_close = 2131230873;
    public static int home_node_icon = 2131230876;
    public static int ic_logo = 2131230887;
    public static int ic_logo_service = 2131230888;
    public static int ic_logo_title = 2131230889;
    public static int icon_back = 2131230898;
    public static int icon_close = 2131230899;
    public static int icon_code = 2131230900;
    public static int icon_copy = 2131230901;
    public static int icon_invite_code = 2131230902;
    public static int icon_login_account = 2131230903;
    public static int icon_login_pwd = 2131230904;
    public static int icon_mine_about = 2131230905;
    public static int icon_mine_app_email = 2131230906;
    public static int icon_mine_bind = 2131230907;
    public static int icon_mine_comment = 2131230908;
    public static int icon_mine_coustomer = 2131230909;
    public static int icon_mine_email = 2131230910;
    public static int icon_mine_invite = 2131230911;
    public static int icon_mine_language = 2131230912;
    public static int icon_mine_langule = 2131230913;
    public static int icon_mine_question = 2131230914;
    public static int icon_mine_safe = 2131230915;
    public static int icon_mine_sub = 2131230916;
    public static int icon_mine_vip = 2131230917;
    public static int icon_mine_website = 2131230918;
    public static int icon_mine_zc = 2131230919;
    public static int icon_mode_check = 2131230920;
    public static int icon_mode_check_select = 2131230921;
    public static int icon_right_back = 2131230922;
    public static int icon_safe_exit = 2131230923;
    public static int icon_safe_mine = 2131230924;
    public static int icon_safe_pwd = 2131230925;
    public static int icon_safe_sb = 2131230926;
    public static int icon_safe_zx = 2131230927;
    public static int icon_title_right = 2131230928;
    public static int ip_location = 2131230929;
    public static int node_lock = 2131230989;
    public static int pay_recommend = 2131231003;
    public static int select_change_mode = 2131231004;
    public static int select_pay_tab = 2131231005;
    public static int select_register = 2131231006;
    public static int select_tab_home = 2131231007;
    public static int select_tab_market = 2131231008;
    public static int select_tab_mine = 2131231009;
    public static int select_tab_nodes = 2131231010;
    public static int selector_home_mode_tab_bg = 2131231011;
    public static int selector_pay = 2131231012;
    public static int shape_blue_3 = 2131231013;
    public static int shape_btn_sub = 2131231014;
    public static int shape_dialog_cancel = 2131231015;
    public static int shape_dialog_done = 2131231016;
    public static int shape_feead1_10 = 2131231017;
    public static int shape_home_recommend = 2131231018;
    public static int shape_login_btn = 2131231019;
    public static int shape_main_bg = 2131231020;
    public static int shape_mode_bg = 2131231021;
    public static int shape_notify_top = 2131231022;
    public static int shape_pay_recommend = 2131231023;
    public static int shape_register_btn = 2131231024;
    public static int shape_user_expire_time = 2131231025;
    public static int shape_white_10 = 2131231026;
    public static int shape_white_20 = 2131231027;
    public static int shape_white_blue = 2131231028;
    public static int shape_yellow_10 = 2131231029;
    public static int tab_home_selected = 2131231030;
    public static int tab_home_unselect = 2131231031;
    public static int tab_market_selected = 2131231032;
    public static int tab_market_unselect = 2131231033;
    public static int tab_mine_selected = 2131231034;
    public static int tab_mine_unselect = 2131231035;
    public static int tab_nodes_selected = 2131231036;
    public static int tab_nodes_unselect = 2131231037;
    public static int tcp_ping = 2131231038;
    public static int tips_icon = 2131231040;
    public static int vpn_mode_tab_not_selecte = 2131231043;
    public static int vpn_mode_tab_selected = 2131231044;
    public static int vpn_toggle_off = 2131231045;
    public static int vpn_toggle_on = 2131231046;

    private drawable() {
    }
  }
  /** id resources. */
  public static final class id {
    public static int banner_ad = 2131296347;
    public static int bind_email = 2131296355;
    public static int bind_username = 2131296356;
    public static int btn_close = 2131296363;
    public static int btn_invite = 2131296364;
    public static int btn_login = 2131296365;
    public static int btn_register = 2131296366;
    public static int btn_reset_pwd = 2131296367;
    public static int btn_save = 2131296368;
    public static int btn_select = 2131296369;
    public static int change_language = 2131296383;
    public static int cl_register = 2131296395;
    public static int devices = 2131296434;
    public static int dialog_loss = 2131296436;
    public static int dialog_message = 2131296437;
    public static int dialog_notify = 2131296438;
    public static int et_account = 2131296468;
    public static int et_account_bg = 2131296469;
    public static int et_email = 2131296470;
    public static int et_email_code = 2131296471;
    public static int et_email_code_bg = 2131296472;
    public static int et_invite_code = 2131296473;
    public static int et_pwd = 2131296474;
    public static int forget = 2131296494;
    public static int frame_content = 2131296496;
    public static int header_title = 2131296507;
    public static int icon = 2131296515;
    public static int include_email_register = 2131296523;
    public static int include_name_register = 2131296524;
    public static int include_title_bar = 2131296525;
    public static int invite = 2131296530;
    public static int invite_item = 2131296531;
    public static int invite_record = 2131296532;
    public static int iv = 2131296536;
    public static int iv_ad_img = 2131296537;
    public static int iv_back = 2131296538;
    public static int iv_bg = 2131296539;
    public static int iv_close = 2131296540;
    public static int iv_icon = 2131296541;
    public static int iv_invite_bg = 2131296542;
    public static int iv_lock = 2131296543;
    public static int iv_logo = 2131296544;
    public static int iv_method_check = 2131296545;
    public static int iv_mode_tab_bg = 2131296546;
    public static int iv_pwd_bg = 2131296547;
    public static int iv_qr_code = 2131296548;
    public static int iv_select = 2131296549;
    public static int iv_select_icon = 2131296550;
    public static int iv_tcp_ping = 2131296551;
    public static int iv_vpn_toggle = 2131296552;
    public static int layout_content = 2131296557;
    public static int line_h = 2131296564;
    public static int line_left = 2131296565;
    public static int line_right = 2131296566;
    public static int line_v = 2131296567;
    public static int login_fragment = 2131296572;
    public static int main_fragment = 2131296575;
    public static int nav_host_fragment = 2131296638;
    public static int no_login_fragment = 2131296652;
    public static int node_list = 2131296653;
    public static int pay = 2131296690;
    public static int pay_record = 2131296691;
    public static int pb = 2131296692;
    public static int register_fragment = 2131296704;
    public static int root = 2131296711;
    public static int rv_devices = 2131296717;
    public static int rv_home_node = 2131296718;
    public static int rv_list = 2131296719;
    public static int rv_mine = 2131296720;
    public static int rv_mode = 2131296721;
    public static int rv_nodes = 2131296722;
    public static int rv_pay_method_list = 2131296723;
    public static int rv_pay_price = 2131296724;
    public static int rv_pay_type = 2131296725;
    public static int rv_safe = 2131296726;
    public static int rv_tags = 2131296727;
    public static int safe = 2131296728;
    public static int splash = 2131296774;
    public static int switch_ips = 2131296796;
    public static int tab_layout = 2131296798;
    public static int tv = 2131296844;
    public static int tv_cancel = 2131296845;
    public static int tv_connect_time = 2131296846;
    public static int tv_content = 2131296847;
    public static int tv_copy = 2131296848;
    public static int tv_data = 2131296849;
    public static int tv_desc = 2131296850;
    public static int tv_device_name = 2131296851;
    public static int tv_dialog_content = 2131296852;
    public static int tv_dialog_hint = 2131296853;
    public static int tv_dialog_title = 2131296854;
    public static int tv_done = 2131296855;
    public static int tv_email_register = 2131296856;
    public static int tv_expire_time = 2131296857;
    public static int tv_get_verify_code = 2131296858;
    public static int tv_home_node_empty = 2131296859;
    public static int tv_info = 2131296860;
    public static int tv_invite_desc = 2131296861;
    public static int tv_invite_desc_title = 2131296862;
    public static int tv_invite_link = 2131296863;
    public static int tv_invite_link_value = 2131296864;
    public static int tv_invite_number = 2131296865;
    public static int tv_invite_number_value = 2131296866;
    public static int tv_invite_record = 2131296867;
    public static int tv_invite_reward = 2131296868;
    public static int tv_invite_reward_value = 2131296869;
    public static int tv_item_text = 2131296870;
    public static int tv_line_price = 2131296871;
    public static int tv_login_id = 2131296872;
    public static int tv_menu = 2131296873;
    public static int tv_methd_name = 2131296874;
    public static int tv_mode_global = 2131296875;
    public static int tv_mode_name = 2131296876;
    public static int tv_mode_rule = 2131296877;
    public static int tv_name = 2131296878;
    public static int tv_name_register = 2131296879;
    public static int tv_node_name = 2131296880;
    public static int tv_other_action = 2131296881;
    public static int tv_pay = 2131296882;
    public static int tv_pay_number = 2131296883;
    public static int tv_pay_of_day = 2131296884;
    public static int tv_pay_price = 2131296885;
    public static int tv_pay_price_value = 2131296886;
    public static int tv_pay_status = 2131296887;
    public static int tv_pay_status_cancel = 2131296888;
    public static int tv_pay_status_value = 2131296889;
    public static int tv_pay_time = 2131296890;
    public static int tv_pay_time_value = 2131296891;
    public static int tv_pay_type = 2131296892;
    public static int tv_pay_type_desc = 2131296893;
    public static int tv_pay_type_name = 2131296894;
    public static int tv_pay_type_value = 2131296895;
    public static int tv_payment = 2131296896;
    public static int tv_pre_recommmend = 2131296897;
    public static int tv_price = 2131296898;
    public static int tv_price_value = 2131296899;
    public static int tv_product_value = 2131296900;
    public static int tv_recommend = 2131296901;
    public static int tv_remark = 2131296902;
    public static int tv_remark_value = 2131296903;
    public static int tv_reward = 2131296904;
    public static int tv_reward_title = 2131296905;
    public static int tv_safe_right = 2131296906;
    public static int tv_splash_1 = 2131296907;
    public static int tv_splash_2 = 2131296908;
    public static int tv_splash_3 = 2131296909;
    public static int tv_splash_4 = 2131296910;
    public static int tv_tag = 2131296911;
    public static int tv_tcp_ping = 2131296912;
    public static int tv_time = 2131296913;
    public static int tv_time_title = 2131296914;
    public static int tv_title = 2131296915;
    public static int tv_type = 2131296916;
    public static int tv_type_value = 2131296917;
    public static int tv_ub_bind = 2131296918;
    public static int tv_user = 2131296919;
    public static int tv_vpn_hint = 2131296920;
    public static int tv_vpn_name = 2131296921;
    public static int tv_vpn_status = 2131296922;
    public static int tv_wel = 2131296923;
    public static int tv_wel_1 = 2131296924;
    public static int view_line = 2131296932;
    public static int vp_main = 2131296941;
    public static int web = 2131296942;

    private id() {
    }
  }
  /** layout resources. */
  public static final class layout {
    public static int activity_main = 2131492892;
    public static int dialog_loading = 2131492910;
    public static int dialog_loss = 2131492911;
    public static int dialog_message = 2131492912;
    public static int dialog_notify = 2131492913;
    public static int dialog_pay_method = 2131492914;
    public static int fragment_bind_email = 2131492915;
    public static int fragment_bind_username = 2131492916;
    public static int fragment_change_mode = 2131492917;
    public static int fragment_devices = 2131492918;
    public static int fragment_email_register = 2131492919;
    public static int fragment_forget = 2131492920;
    public static int fragment_home = 2131492921;
    public static int fragment_invite = 2131492922;
    public static int fragment_list = 2131492923;
    public static int fragment_login = 2131492924;
    public static int fragment_main = 2131492925;
    public static int fragment_mine = 2131492926;
    public static int fragment_name_register = 2131492927;
    public static int fragment_no_login = 2131492928;
    public static int fragment_nodes = 2131492929;
    public static int fragment_pay = 2131492930;
    public static int fragment_pay_record = 2131492931;
    public static int fragment_register = 2131492932;
    public static int fragment_safe = 2131492933;
    public static int fragment_splash = 2131492934;
    public static int fragment_web = 2131492935;
    public static int include_title_bar = 2131492938;
    public static int item_banner_ad = 2131492939;
    public static int item_change_mode_view = 2131492941;
    public static int item_devices = 2131492942;
    public static int item_home_node = 2131492943;
    public static int item_invite = 2131492944;
    public static int item_invite_record = 2131492945;
    public static int item_mine_title_view = 2131492946;
    public static int item_mine_view = 2131492947;
    public static int item_nav_tab = 2131492948;
    public static int item_node = 2131492949;
    public static int item_node_tag = 2131492950;
    public static int item_node_title = 2131492951;
    public static int item_pay = 2131492952;
    public static int item_pay_method = 2131492953;
    public static int item_pay_price = 2131492954;
    public static int item_pay_record = 2131492955;
    public static int item_pay_tab = 2131492956;
    public static int item_pay_type = 2131492957;
    public static int item_safe_view = 2131492958;

    private layout() {
    }
  }
  /** mipmap resources. */
  public static final class mipmap {
    public static int ic_launcher = 2131623936;

    private mipmap() {
    }
  }
  /** navigation resources. */
  public static final class navigation {
    public static int root = 2131689472;

    private navigation() {
    }
  }
  /** string resources. */
  public static final class string {
    public static int account_expire_to_pay = 2131820571;
    public static int already_bind_email = 2131820599;
    public static int already_bind_user_name = 2131820600;
    public static int app_name = 2131820602;
    public static int app_slogan = 2131820603;
    public static int app_title = 2131820604;
    public static int auto_select_proxy = 2131820606;
    public static int bind_account = 2131820608;
    public static int bind_failed = 2131820609;
    public static int bind_success = 2131820610;
    public static int cancel = 2131820624;
    public static int cancel_pay = 2131820625;
    public static int change_language_chinese = 2131820627;
    public static int change_language_english = 2131820628;
    public static int close = 2131820633;
    public static int copy_email_success = 2131820652;
    public static int copy_success = 2131820653;
    public static int current_device = 2131820654;
    public static int device_type_android = 2131820656;
    public static int device_type_iphone = 2131820657;
    public static int device_type_mac = 2131820658;
    public static int device_type_unknow = 2131820659;
    public static int device_type_windows = 2131820660;
    public static int dialig_title = 2131820661;
    public static int dialog_hint_title = 2131820662;
    public static int dialog_loss_desc = 2131820663;
    public static int dialog_loss_title = 2131820664;
    public static int done = 2131820665;
    public static int email_login = 2131820666;
    public static int email_register = 2131820667;
    public static int exit = 2131820670;
    public static int failed_to_create_order = 2131820954;
    public static int failed_to_obtain_payment_method = 2131820955;
    public static int find_pwd_failed = 2131820675;
    public static int first_pay_gift = 2131820676;
    public static int force_version_update_title = 2131820677;
    public static int forget_pwd = 2131820678;
    public static int format_hour = 2131820679;
    public static int format_people = 2131820680;
    public static int free_user_no_expire = 2131820681;
    public static int free_user_not_change_mode = 2131820682;
    public static int free_user_not_change_proxy = 2131820683;
    public static int free_user_only_select_smart = 2131820684;
    public static int get = 2131820685;
    public static int get_information_failed = 2131820686;
    public static int get_invite_info_failed = 2131820687;
    public static int get_storage_permission = 2131820688;
    public static int get_verify_code = 2131820689;
    public static int goto_login = 2131820690;
    public static int goto_setting = 2131820691;
    public static int guest_account = 2131820692;
    public static int guest_login_failed_content = 2131820693;
    public static int guest_user_format = 2131820694;
    public static int hint_input_discount_option = 2131820696;
    public static int hint_input_email = 2131820697;
    public static int hint_input_pwd = 2131820698;
    public static int hint_input_user_name = 2131820699;
    public static int hint_input_verify_code = 2131820700;
    public static int image_save_to_album = 2131820702;
    public static int input_email = 2131820704;
    public static int input_email_or_user_name = 2131820705;
    public static int input_new_pwd = 2131820706;
    public static int input_sms_code = 2131820707;
    public static int invite = 2131820708;
    public static int invite_desc = 2131820709;
    public static int invite_record = 2131820710;
    public static int invite_time = 2131820711;
    public static int invite_user_number = 2131820712;
    public static int invitee_account = 2131820713;
    public static int let_me_see_see = 2131820715;
    public static int login = 2131820716;
    public static int login_expire = 2131820717;
    public static int login_expire_content = 2131820718;
    public static int login_failed = 2131820719;
    public static int login_slogan = 2131820720;
    public static int login_title = 2131820721;
    public static int main_tab_account = 2131820738;
    public static int main_tab_app = 2131820739;
    public static int main_tag_vpn = 2131820740;
    public static int mine_menu_connect_email = 2131820763;
    public static int mine_menu_invite = 2131820764;
    public static int mine_menu_language = 2131820765;
    public static int mine_menu_login = 2131820766;
    public static int mine_menu_loss = 2131820767;
    public static int mine_menu_question = 2131820768;
    public static int mine_menu_safe = 2131820769;
    public static int mine_menu_service = 2131820770;
    public static int mine_menu_tg = 2131820771;
    public static int mine_menu_version = 2131820772;
    public static int mine_menu_vip = 2131820773;
    public static int mine_menu_website = 2131820774;
    public static int money_unit = 2131820775;
    public static int month_one = 2131820776;
    public static int mounth_of_1 = 2131820777;
    public static int mounth_of_3 = 2131820778;
    public static int mounth_of_6 = 2131820779;
    public static int network_is_secret = 2131820844;
    public static int network_not_secret = 2131820845;
    public static int new_version_update_title = 2131820846;
    public static int node_load_failed = 2131820847;
    public static int node_loading = 2131820848;
    public static int node_not_use_already_pay_wait = 2131820849;
    public static int normal_user_format = 2131820850;
    public static int not_login = 2131820851;
    public static int not_login_hint = 2131820852;
    public static int not_login_to_login = 2131820853;
    public static int one_month = 2131820856;
    public static int one_year = 2131820857;
    public static int order_cancel = 2131820858;
    public static int order_number_format = 2131820859;
    public static int pay_cancel = 2131820865;
    public static int pay_choice = 2131820866;
    public static int pay_continue = 2131820867;
    public static int pay_discount = 2131820868;
    public static int pay_new = 2131820869;
    public static int pay_plan = 2131820870;
    public static int pay_recommend_hint = 2131820871;
    public static int pay_record = 2131820872;
    public static int pay_record_money = 2131820873;
    public static int pay_record_pay_status = 2131820874;
    public static int pay_record_pay_time = 2131820875;
    public static int pay_record_pay_type = 2131820876;
    public static int pay_record_type = 2131820877;
    public static int pay_success = 2131820878;
    public static int payment = 2131820879;
    public static int privacy_policy = 2131820880;
    public static int proxy_not_permission = 2131820881;
    public static int pwd_change_need_login = 2131820882;
    public static int pwd_length_error = 2131820883;
    public static int qr_code_create_failed = 2131820884;
    public static int re_login = 2131820885;
    public static int register = 2131820886;
    public static int register_failed = 2131820887;
    public static int register_slogan = 2131820888;
    public static int register_title = 2131820889;
    public static int remark = 2131820891;
    public static int renewal = 2131820892;
    public static int reset = 2131820893;
    public static int reset_pwd = 2131820894;
    public static int reset_pwd_email_code_hint = 2131820895;
    public static int reward_money = 2131820896;
    public static int safe_menu_bind_email = 2131820897;
    public static int safe_menu_bind_user_name = 2131820898;
    public static int safe_menu_change_pwd = 2131820899;
    public static int safe_menu_devices_manager = 2131820900;
    public static int safe_menu_exit = 2131820901;
    public static int save_failed_to_capter = 2131820902;
    public static int save_to_album = 2131820903;
    public static int six_month = 2131820910;
    public static int sms_code_failed = 2131820911;
    public static int spe_channel = 2131820912;
    public static int spe_invite_url = 2131820913;
    public static int splash_text1 = 2131820914;
    public static int splash_text2 = 2131820915;
    public static int splash_text3 = 2131820916;
    public static int splash_text4 = 2131820917;
    public static int splash_title = 2131820918;
    public static int sys_notify = 2131820920;
    public static int three_month = 2131820921;
    public static int time_out = 2131820922;
    public static int time_reward = 2131820923;
    public static int to_be_vip = 2131820924;
    public static int to_bind = 2131820925;
    public static int to_pay = 2131820926;
    public static int un_bind = 2131820927;
    public static int un_bind_failed = 2131820928;
    public static int un_bind_success = 2131820929;
    public static int unregister_to_register = 2131820930;
    public static int update = 2131820931;
    public static int upgrade = 2131820932;
    public static int user_and_private_protocal = 2131820933;
    public static int user_expire_to_format = 2131820934;
    public static int user_name_register = 2131820935;
    public static int user_policy = 2131820936;
    public static int version_update_wait = 2131820937;
    public static int vip_user_format = 2131820938;
    public static int vpn_close_failed = 2131820940;
    public static int vpn_connected = 2131820941;
    public static int vpn_connecting = 2131820942;
    public static int vpn_mode_global = 2131820943;
    public static int vpn_mode_rule = 2131820944;
    public static int vpn_not_connect = 2131820945;
    public static int vpn_not_proxy_node = 2131820946;
    public static int vpn_start_failed = 2131820947;
    public static int watch_invite_record = 2131820948;
    public static int web_view_error_no_network = 2131820949;
    public static int year_of_1 = 2131820950;
    public static int you_not_vip_to_vip = 2131820951;
    public static int zero_hour = 2131820952;
    public static int zero_number = 2131820953;

    private string() {
    }
  }
  /** style resources. */
  public static final class style {
    public static int Base_Theme_SimVDemo = 2131886200;
    public static int HomeModeTabDefault = 2131886371;
    public static int HomeModeTabSelected = 2131886372;
    public static int Theme_SimVDemo = 2131886708;

    private style() {
    }
  }
  /** xml resources. */
  public static final class xml {
    public static int backup_rules = 2132017152;
    public static int data_extraction_rules = 2132017153;
    public static int provider_files = 2132017154;

    private xml() {
    }
  }
}
