package com.pellavel.ld;

public final class R {
    public R() {}

    public static final class attr {

        public final static int behindOffset = 0x7F0A0005;

        public final static int behindScrollScale = 0x7F0A0007;

        public final static int behindWidth = 0x7F0A0006;

        public final static int fadeDegree = 0x7F0A000D;

        public final static int fadeEnabled = 0x7F0A000C;

        public final static int metro_divider = 0x7F0A0001;

        public final static int mode = 0x7F0A0002;

        public final static int selectorDrawable = 0x7F0A000F;

        public final static int selectorEnabled = 0x7F0A000E;

        public final static int shadowDrawable = 0x7F0A000A;

        public final static int shadowWidth = 0x7F0A000B;

        public final static int text_size = 0x7F0A0000;

        public final static int touchModeAbove = 0x7F0A0008;

        public final static int touchModeBehind = 0x7F0A0009;

        public final static int viewAbove = 0x7F0A0003;

        public final static int viewBehind = 0x7F0A0004;
    }

    public static final class anim {

        public final static int ld_user_center_dialog_bottom_in = 0x7F0B0000;

        public final static int ld_user_center_dialog_bottom_out = 0x7F0B0001;

        public final static int ld_user_center_dialog_left_in = 0x7F0B0002;

        public final static int ld_user_center_dialog_left_out = 0x7F0B0003;
    }

    public static final class color {

        public final static int C_666666 = 0x7F010020;

        public final static int account_bk = 0x7F010021;

        public final static int account_text = 0x7F010022;

        public final static int account_title = 0x7F010023;

        public final static int blue_color = 0x7F010000;

        public final static int color_3D4358 = 0x7F010001;

        public final static int color_666 = 0x7F010002;

        public final static int color_CCCCCC = 0x7F010003;

        public final static int color_D8D8D8 = 0x7F010004;

        public final static int color_EB4E3D = 0x7F010005;

        public final static int color_F3FDFC = 0x7F010006;

        public final static int color_F67137 = 0x7F010007;

        public final static int color_FF7F5A = 0x7F010008;

        public final static int color_FF9A22 = 0x7F010009;

        public final static int color_green_1 = 0x7F01000A;

        public final static int color_green_2 = 0x7F01000B;

        public final static int common_bg_grey = 0x7F01000C;

        public final static int common_black = 0x7F01000D;

        public final static int common_blue = 0x7F01000E;

        public final static int common_gray = 0x7F01000F;

        public final static int common_green = 0x7F010010;

        public final static int common_line_grey = 0x7F010011;

        public final static int common_line_item_grey = 0x7F010012;

        public final static int common_text_color = 0x7F010013;

        public final static int common_text_grey_color = 0x7F010014;

        public final static int common_white = 0x7F010015;

        public final static int default_bg_color_gray = 0x7F010024;

        public final static int default_yellow_color = 0x7F010025;

        public final static int frame_color = 0x7F010026;

        public final static int framlaylout_color = 0x7F010027;

        public final static int kkk_area_pickerview_bg_topbar = 0x7F010028;

        public final static int kkk_area_pickerview_timebtn_nor = 0x7F010029;

        public final static int kkk_area_pickerview_timebtn_pre = 0x7F01002A;

        public final static int kkk_area_pickerview_topbar_title = 0x7F01002B;

        public final static int kkk_area_pickerview_wheelview_textcolor_center = 0x7F01002C;

        public final static int kkk_area_pickerview_wheelview_textcolor_divider = 0x7F01002D;

        public final static int kkk_area_pickerview_wheelview_textcolor_out = 0x7F01002E;

        public final static int kkk_bg_color = 0x7F01002F;

        public final static int kkk_gift_state_off = 0x7F010030;

        public final static int kkk_gonelue_nav = 0x7F010031;

        public final static int kkk_gonelue_nav_pressed = 0x7F010032;

        public final static int kkk_line = 0x7F010033;

        public final static int kkk_transparent = 0x7F010034;

        public final static int kkk_white = 0x7F010035;

        public final static int layout_bg_color = 0x7F010036;

        public final static int layout_stroke_color = 0x7F010037;

        public final static int ld_button_color = 0x7F010045;

        public final static int ld_change_account_number_selector = 0x7F010046;

        public final static int ld_default_yellow_pressed_white = 0x7F010047;

        public final static int ld_line = 0x7F010038;

        public final static int ld_title_text_color = 0x7F010039;

        public final static int ld_translucent_color = 0x7F01003A;

        public final static int ld_yellow = 0x7F01003B;

        public final static int level_two_title_color = 0x7F01003C;

        public final static int main_color = 0x7F010016;

        public final static int main_selector_gray = 0x7F010017;

        public final static int main_tab_text_color = 0x7F010018;

        public final static int new_text_color = 0x7F01003D;

        public final static int new_yellow = 0x7F01003E;

        public final static int normal_text_color = 0x7F010019;

        public final static int placeholder_color = 0x7F01001A;

        public final static int port_level_two_title_color = 0x7F01003F;

        public final static int port_special_text_color = 0x7F010040;

        public final static int pressed_yellow_color = 0x7F010041;

        public final static int select_blue_color = 0x7F01001B;

        public final static int selector_grey = 0x7F01001C;

        public final static int special_text_color = 0x7F010042;

        public final static int text_grey_bg = 0x7F01001D;

        public final static int theme_color = 0x7F01001E;

        public final static int transparent = 0x7F01001F;

        public final static int two_title = 0x7F010043;

        public final static int white = 0x7F010044;
    }

    public static final class dimen {

        public final static int item_touch_helper_max_drag_scroll_per_frame = 0x7F020075;

        public final static int ld_base_layout_height = 0x7F020003;

        public final static int ld_base_layout_width = 0x7F020004;

        public final static int ld_dp_1 = 0x7F020005;

        public final static int ld_dp_10 = 0x7F020006;

        public final static int ld_dp_11 = 0x7F020007;

        public final static int ld_dp_110 = 0x7F020008;

        public final static int ld_dp_12 = 0x7F020009;

        public final static int ld_dp_13 = 0x7F02000A;

        public final static int ld_dp_14 = 0x7F02000B;

        public final static int ld_dp_140 = 0x7F02000C;

        public final static int ld_dp_15 = 0x7F02000D;

        public final static int ld_dp_16 = 0x7F02000E;

        public final static int ld_dp_160 = 0x7F02000F;

        public final static int ld_dp_17 = 0x7F020010;

        public final static int ld_dp_18 = 0x7F020011;

        public final static int ld_dp_180 = 0x7F020012;

        public final static int ld_dp_19 = 0x7F020013;

        public final static int ld_dp_2 = 0x7F020014;

        public final static int ld_dp_20 = 0x7F020015;

        public final static int ld_dp_21 = 0x7F020016;

        public final static int ld_dp_22 = 0x7F020017;

        public final static int ld_dp_23 = 0x7F020018;

        public final static int ld_dp_230 = 0x7F020019;

        public final static int ld_dp_24 = 0x7F02001A;

        public final static int ld_dp_240 = 0x7F02001B;

        public final static int ld_dp_25 = 0x7F02001C;

        public final static int ld_dp_250 = 0x7F02001D;

        public final static int ld_dp_26 = 0x7F02001E;

        public final static int ld_dp_27 = 0x7F02001F;

        public final static int ld_dp_270 = 0x7F020020;

        public final static int ld_dp_28 = 0x7F020021;

        public final static int ld_dp_280 = 0x7F020022;

        public final static int ld_dp_29 = 0x7F020023;

        public final static int ld_dp_290 = 0x7F020024;

        public final static int ld_dp_3 = 0x7F020025;

        public final static int ld_dp_30 = 0x7F020026;

        public final static int ld_dp_300 = 0x7F020027;

        public final static int ld_dp_31 = 0x7F020028;

        public final static int ld_dp_32 = 0x7F020029;

        public final static int ld_dp_33 = 0x7F02002A;

        public final static int ld_dp_34 = 0x7F02002B;

        public final static int ld_dp_35 = 0x7F02002C;

        public final static int ld_dp_36 = 0x7F02002D;

        public final static int ld_dp_360 = 0x7F02002E;

        public final static int ld_dp_37 = 0x7F02002F;

        public final static int ld_dp_38 = 0x7F020030;

        public final static int ld_dp_39 = 0x7F020031;

        public final static int ld_dp_4 = 0x7F020032;

        public final static int ld_dp_40 = 0x7F020033;

        public final static int ld_dp_400 = 0x7F020034;

        public final static int ld_dp_41 = 0x7F020035;

        public final static int ld_dp_42 = 0x7F020036;

        public final static int ld_dp_43 = 0x7F020037;

        public final static int ld_dp_44 = 0x7F020038;

        public final static int ld_dp_45 = 0x7F020039;

        public final static int ld_dp_46 = 0x7F02003A;

        public final static int ld_dp_47 = 0x7F02003B;

        public final static int ld_dp_48 = 0x7F02003C;

        public final static int ld_dp_49 = 0x7F02003D;

        public final static int ld_dp_5 = 0x7F02003E;

        public final static int ld_dp_50 = 0x7F02003F;

        public final static int ld_dp_51 = 0x7F020040;

        public final static int ld_dp_52 = 0x7F020041;

        public final static int ld_dp_53 = 0x7F020042;

        public final static int ld_dp_54 = 0x7F020043;

        public final static int ld_dp_55 = 0x7F020044;

        public final static int ld_dp_56 = 0x7F020045;

        public final static int ld_dp_57 = 0x7F020046;

        public final static int ld_dp_58 = 0x7F020047;

        public final static int ld_dp_59 = 0x7F020048;

        public final static int ld_dp_6 = 0x7F020049;

        public final static int ld_dp_60 = 0x7F02004A;

        public final static int ld_dp_61 = 0x7F02004B;

        public final static int ld_dp_62 = 0x7F02004C;

        public final static int ld_dp_63 = 0x7F02004D;

        public final static int ld_dp_64 = 0x7F02004E;

        public final static int ld_dp_65 = 0x7F02004F;

        public final static int ld_dp_66 = 0x7F020050;

        public final static int ld_dp_67 = 0x7F020051;

        public final static int ld_dp_68 = 0x7F020052;

        public final static int ld_dp_69 = 0x7F020053;

        public final static int ld_dp_7 = 0x7F020054;

        public final static int ld_dp_70 = 0x7F020055;

        public final static int ld_dp_71 = 0x7F020056;

        public final static int ld_dp_72 = 0x7F020057;

        public final static int ld_dp_73 = 0x7F020058;

        public final static int ld_dp_74 = 0x7F020059;

        public final static int ld_dp_75 = 0x7F02005A;

        public final static int ld_dp_76 = 0x7F02005B;

        public final static int ld_dp_77 = 0x7F02005C;

        public final static int ld_dp_78 = 0x7F02005D;

        public final static int ld_dp_79 = 0x7F02005E;

        public final static int ld_dp_8 = 0x7F02005F;

        public final static int ld_dp_80 = 0x7F020060;

        public final static int ld_dp_81 = 0x7F020061;

        public final static int ld_dp_82 = 0x7F020062;

        public final static int ld_dp_83 = 0x7F020063;

        public final static int ld_dp_84 = 0x7F020064;

        public final static int ld_dp_85 = 0x7F020065;

        public final static int ld_dp_9 = 0x7F020066;

        public final static int ld_sp_10 = 0x7F020067;

        public final static int ld_sp_11 = 0x7F020068;

        public final static int ld_sp_12 = 0x7F020069;

        public final static int ld_sp_13 = 0x7F02006A;

        public final static int ld_sp_14 = 0x7F02006B;

        public final static int ld_sp_15 = 0x7F02006C;

        public final static int ld_sp_16 = 0x7F02006D;

        public final static int ld_sp_17 = 0x7F02006E;

        public final static int ld_sp_18 = 0x7F02006F;

        public final static int ld_sp_19 = 0x7F020070;

        public final static int ld_sp_20 = 0x7F020071;

        public final static int ld_sp_7 = 0x7F020072;

        public final static int ld_sp_8 = 0x7F020073;

        public final static int ld_sp_9 = 0x7F020074;

        public final static int padding_large = 0x7F020000;

        public final static int padding_medium = 0x7F020001;

        public final static int padding_small = 0x7F020002;
    }

    public static final class drawable {

        public final static int bg_pan = 0x7F030000;

        public final static int cs_float_logo = 0x7F030001;

        public final static int default_float_logo = 0x7F030002;

        public final static int game_health_advice = 0x7F030003;

        public final static int ht_float_logo = 0x7F030004;

        public final static int hw_fb_icon = 0x7F030005;

        public final static int hw_kf_close = 0x7F030006;

        public final static int ic_action_search = 0x7F030007;

        public final static int ic_launcher = 0x7F030008;

        public final static int icon = 0x7F030009;

        public final static int icon_add = 0x7F03000A;

        public final static int icon_ask_normal = 0x7F03000B;

        public final static int icon_ask_select = 0x7F03000C;

        public final static int icon_guanwang = 0x7F03000D;

        public final static int icon_hide = 0x7F03000E;

        public final static int icon_huifu_normal = 0x7F03000F;

        public final static int icon_huifu_select = 0x7F030010;

        public final static int icon_jiao = 0x7F030011;

        public final static int icon_menu_1 = 0x7F030012;

        public final static int icon_menu_2 = 0x7F030013;

        public final static int icon_red_dian = 0x7F030014;

        public final static int icon_xing = 0x7F030015;

        public final static int icon_zhuye = 0x7F030016;

        public final static int iocn_kefu = 0x7F030017;

        public final static int ld_333333_button_bg = 0x7F030042;

        public final static int ld_333333_button_fillet_bg = 0x7F030043;

        public final static int ld_accept_checkbox = 0x7F030044;

        public final static int ld_account_coupons_dialog_bg = 0x7F030045;

        public final static int ld_account_list_item_right_bg = 0x7F030046;

        public final static int ld_account_login_et_clear = 0x7F030047;

        public final static int ld_account_msg_bg = 0x7F030048;

        public final static int ld_agreement_shape = 0x7F030049;

        public final static int ld_already_complete_button_bg = 0x7F03004A;

        public final static int ld_base_dialog_close_img = 0x7F03004B;

        public final static int ld_base_layout_bg = 0x7F03004C;

        public final static int ld_birthday_card_bg1 = 0x7F03004D;

        public final static int ld_birthday_card_bg2 = 0x7F03004E;

        public final static int ld_birthday_card_bg3 = 0x7F03004F;

        public final static int ld_blue_shape = 0x7F030050;

        public final static int ld_bubble_tips_left_bg = 0x7F030051;

        public final static int ld_bubble_tips_right_bg = 0x7F030052;

        public final static int ld_button_bg = 0x7F030053;

        public final static int ld_button_bg_while = 0x7F030054;

        public final static int ld_button_bg_yellow = 0x7F030055;

        public final static int ld_button_bg_yellow_active = 0x7F030056;

        public final static int ld_button_gray_stroke_bg = 0x7F030057;

        public final static int ld_button_gray_stroke_white_sold_bg = 0x7F030058;

        public final static int ld_button_yellow_bg = 0x7F030059;

        public final static int ld_button_yellow_corners_bg = 0x7F03005A;

        public final static int ld_button_yellow_no_solid_bg = 0x7F03005B;

        public final static int ld_button_yellow_stroke_bg = 0x7F03005C;

        public final static int ld_cancel_button_corners_bg = 0x7F03005D;

        public final static int ld_charge_aliplay_icon = 0x7F03005E;

        public final static int ld_charge_back = 0x7F03005F;

        public final static int ld_charge_close_img = 0x7F030060;

        public final static int ld_charge_coupon_icon = 0x7F030061;

        public final static int ld_charge_icon = 0x7F030062;

        public final static int ld_charge_item_layout_bg = 0x7F030063;

        public final static int ld_charge_layout_bg = 0x7F030064;

        public final static int ld_charge_ldbit_icon = 0x7F030065;

        public final static int ld_charge_next = 0x7F030066;

        public final static int ld_charge_qrcode_icon = 0x7F030067;

        public final static int ld_charge_select_default = 0x7F030068;

        public final static int ld_charge_selected = 0x7F030069;

        public final static int ld_charge_way_select_bg = 0x7F03006A;

        public final static int ld_charge_wechat_icon = 0x7F03006B;

        public final static int ld_charge_wechat_logo = 0x7F03006C;

        public final static int ld_coin_img = 0x7F03006D;

        public final static int ld_contact_service = 0x7F03006E;

        public final static int ld_contact_service_bg = 0x7F03006F;

        public final static int ld_content_bk = 0x7F030070;

        public final static int ld_content_bk_mid = 0x7F030071;

        public final static int ld_content_bk_small = 0x7F030072;

        public final static int ld_copy_img = 0x7F030073;

        public final static int ld_coupon_bg = 0x7F030074;

        public final static int ld_coupon_discount = 0x7F030075;

        public final static int ld_coupon_discount_no_details = 0x7F030076;

        public final static int ld_coupon_item_check_bg = 0x7F030077;

        public final static int ld_coupon_item_checked_bg = 0x7F030078;

        public final static int ld_coupon_left_top_grey_bg = 0x7F030079;

        public final static int ld_coupon_left_top_orange_bg = 0x7F03007A;

        public final static int ld_coupon_left_top_purple_bg = 0x7F03007B;

        public final static int ld_coupon_left_top_red_bg = 0x7F03007C;

        public final static int ld_coupon_no_details_discount = 0x7F03007D;

        public final static int ld_coupon_no_discount = 0x7F03007E;

        public final static int ld_coupon_not_available = 0x7F03007F;

        public final static int ld_coupon_select = 0x7F030080;

        public final static int ld_coupon_select_img = 0x7F030081;

        public final static int ld_coupon_tips_left_icon = 0x7F030082;

        public final static int ld_coupon_tips_right_icon = 0x7F030083;

        public final static int ld_coupon_tips_top_icon = 0x7F030084;

        public final static int ld_coupon_tips_top_left_icon = 0x7F030085;

        public final static int ld_coupon_tips_top_right_icon = 0x7F030086;

        public final static int ld_coupon_unselect = 0x7F030087;

        public final static int ld_coupons_empty = 0x7F030088;

        public final static int ld_default_avatar = 0x7F030089;

        public final static int ld_dialog_base_back_img = 0x7F03008A;

        public final static int ld_dialog_base_bg = 0x7F03008B;

        public final static int ld_dialog_base_bg1 = 0x7F03008C;

        public final static int ld_dialog_base_bg2 = 0x7F03008D;

        public final static int ld_dialog_base_bottom_bg = 0x7F03008E;

        public final static int ld_dialog_base_close_img = 0x7F03008F;

        public final static int ld_dialog_base_edittext_bg = 0x7F030090;

        public final static int ld_dialog_base_edittext_error_bg = 0x7F030091;

        public final static int ld_dialog_bg = 0x7F030092;

        public final static int ld_dialog_big_close_click_img = 0x7F030093;

        public final static int ld_dialog_big_close_img = 0x7F030094;

        public final static int ld_dialog_big_close_img_selector = 0x7F030095;

        public final static int ld_dialog_blue_fillet_bg = 0x7F030096;

        public final static int ld_dialog_btn_bg = 0x7F030097;

        public final static int ld_dialog_clear_btn_bg = 0x7F030098;

        public final static int ld_dialog_close = 0x7F030099;

        public final static int ld_dialog_close_img = 0x7F03009A;

        public final static int ld_dialog_edittext_bg = 0x7F03009B;

        public final static int ld_dialog_msg_item_time_bg = 0x7F03009C;

        public final static int ld_dialog_msg_top_bg = 0x7F03009D;

        public final static int ld_dialog_top_yellow_fillet_bg = 0x7F03009E;

        public final static int ld_dialog_white_bg = 0x7F03009F;

        public final static int ld_dialog_white_bottom_bg = 0x7F0300A0;

        public final static int ld_dialog_white_fillet_bg = 0x7F0300A1;

        public final static int ld_dot_red = 0x7F0300A2;

        public final static int ld_dot_red_trans = 0x7F0300A3;

        public final static int ld_download_progressbar_mini = 0x7F0300A4;

        public final static int ld_download_progressbar_yellow = 0x7F0300A5;

        public final static int ld_downloading_progressbar_mini = 0x7F0300A6;

        public final static int ld_drag_bg = 0x7F0300A7;

        public final static int ld_edittext_cursor = 0x7F0300A8;

        public final static int ld_edittext_cursor_color = 0x7F0300A9;

        public final static int ld_expire_icon = 0x7F0300AA;

        public final static int ld_fillet_white_solid_bg = 0x7F0300AB;

        public final static int ld_float_view_icon_default = 0x7F0300AC;

        public final static int ld_float_view_icon_default_half = 0x7F0300AD;

        public final static int ld_float_view_icon_hide_left = 0x7F0300AE;

        public final static int ld_float_view_icon_hide_right = 0x7F0300AF;

        public final static int ld_float_view_icon_hide_top = 0x7F0300B0;

        public final static int ld_float_view_icon_touch = 0x7F0300B1;

        public final static int ld_giftbag_empty = 0x7F0300B2;

        public final static int ld_gitbag_default = 0x7F0300B3;

        public final static int ld_gray_btn_selector = 0x7F0300B4;

        public final static int ld_gray_fillet_shape = 0x7F0300B5;

        public final static int ld_gray_shape = 0x7F0300B6;

        public final static int ld_green_shape = 0x7F0300B7;

        public final static int ld_grey_fillet_bg = 0x7F0300B8;

        public final static int ld_header = 0x7F0300B9;

        public final static int ld_help_selector = 0x7F0300BA;

        public final static int ld_hide_ball_img = 0x7F0300BB;

        public final static int ld_hide_ball_img1 = 0x7F0300BC;

        public final static int ld_hide_ball_layout_bg = 0x7F0300BD;

        public final static int ld_home_bill_icon = 0x7F0300BE;

        public final static int ld_home_bill_selected_icon = 0x7F0300BF;

        public final static int ld_home_msg_icon = 0x7F0300C0;

        public final static int ld_home_msg_selected_icon = 0x7F0300C1;

        public final static int ld_home_qq_icon = 0x7F0300C2;

        public final static int ld_home_qq_selected_icon = 0x7F0300C3;

        public final static int ld_hot_bg = 0x7F0300C4;

        public final static int ld_image_verify_default_img = 0x7F0300C5;

        public final static int ld_image_verify_seekbar_thumb_bg = 0x7F0300C6;

        public final static int ld_image_verify_seekbar_thumb_default = 0x7F0300C7;

        public final static int ld_image_verify_seekbar_thumb_press = 0x7F0300C8;

        public final static int ld_img_msg_close_img = 0x7F0300C9;

        public final static int ld_indicator_default_img = 0x7F0300CA;

        public final static int ld_indicator_selected_img = 0x7F0300CB;

        public final static int ld_install_apk_icon = 0x7F0300CC;

        public final static int ld_install_apk_info_bg = 0x7F0300CD;

        public final static int ld_integral_img = 0x7F0300CE;

        public final static int ld_ldbit_charge_et_cursor = 0x7F0300CF;

        public final static int ld_ldbit_desc_icon = 0x7F0300D0;

        public final static int ld_ldbit_deskripsi_icon = 0x7F0300D1;

        public final static int ld_ldbit_frist_charge_icon = 0x7F0300D2;

        public final static int ld_ldbit_item_check_bg = 0x7F0300D3;

        public final static int ld_ldbit_item_checked_bg = 0x7F0300D4;

        public final static int ld_ldbit_pay_desc = 0x7F0300D5;

        public final static int ld_left_switch_img = 0x7F0300D6;

        public final static int ld_load_complete_img = 0x7F0300D7;

        public final static int ld_loading0 = 0x7F0300D8;

        public final static int ld_loading1 = 0x7F0300D9;

        public final static int ld_loading2 = 0x7F0300DA;

        public final static int ld_loading3 = 0x7F0300DB;

        public final static int ld_loading4 = 0x7F0300DC;

        public final static int ld_loading5 = 0x7F0300DD;

        public final static int ld_loading6 = 0x7F0300DE;

        public final static int ld_loading7 = 0x7F0300DF;

        public final static int ld_loading_black = 0x7F0300E0;

        public final static int ld_loading_img = 0x7F0300E1;

        public final static int ld_loading_white = 0x7F0300E2;

        public final static int ld_login_register_accept_agreement_click = 0x7F0300E3;

        public final static int ld_login_register_accept_agreement_false = 0x7F0300E4;

        public final static int ld_login_register_accept_agreement_true = 0x7F0300E5;

        public final static int ld_login_register_arrow_down = 0x7F0300E6;

        public final static int ld_login_register_arrow_up = 0x7F0300E7;

        public final static int ld_login_register_gray_btn = 0x7F0300E8;

        public final static int ld_login_register_gray_btn_click = 0x7F0300E9;

        public final static int ld_login_register_help = 0x7F0300EA;

        public final static int ld_login_register_help_click = 0x7F0300EB;

        public final static int ld_login_register_org_btn = 0x7F0300EC;

        public final static int ld_login_register_org_btn_click = 0x7F0300ED;

        public final static int ld_login_register_org_line = 0x7F0300EE;

        public final static int ld_login_select_bg = 0x7F0300EF;

        public final static int ld_login_select_clear = 0x7F0300F0;

        public final static int ld_login_select_item_bg = 0x7F0300F1;

        public final static int ld_login_select_line = 0x7F0300F2;

        public final static int ld_login_top_radio_button_line = 0x7F0300F3;

        public final static int ld_logo = 0x7F0300F4;

        public final static int ld_logo_white = 0x7F0300F5;

        public final static int ld_menu_spread_img = 0x7F0300F6;

        public final static int ld_money_button_shape = 0x7F0300F7;

        public final static int ld_msg_empty = 0x7F0300F8;

        public final static int ld_new_msg_dot = 0x7F0300F9;

        public final static int ld_operate_success_img = 0x7F0300FA;

        public final static int ld_order_empty = 0x7F0300FB;

        public final static int ld_org_btn_selector = 0x7F0300FC;

        public final static int ld_org_enabled_shape = 0x7F0300FD;

        public final static int ld_org_gray_shape = 0x7F0300FE;

        public final static int ld_org_red_btn_selector = 0x7F0300FF;

        public final static int ld_org_red_shape = 0x7F030100;

        public final static int ld_org_red_shape_chick = 0x7F030101;

        public final static int ld_org_see_pwd_selector = 0x7F030102;

        public final static int ld_org_shape = 0x7F030103;

        public final static int ld_org_shape_chick = 0x7F030104;

        public final static int ld_oval_shape = 0x7F030105;

        public final static int ld_pay_alipay_app = 0x7F030106;

        public final static int ld_pay_alipay_scan = 0x7F030107;

        public final static int ld_pay_wx_app = 0x7F030108;

        public final static int ld_pay_wx_scan = 0x7F030109;

        public final static int ld_phone_login_icon = 0x7F03010A;

        public final static int ld_play_item_bg = 0x7F03010B;

        public final static int ld_port_back = 0x7F03010C;

        public final static int ld_port_function_item_bg = 0x7F03010D;

        public final static int ld_qq_group_icon = 0x7F03010E;

        public final static int ld_qq_icon = 0x7F03010F;

        public final static int ld_qq_login_icon = 0x7F030110;

        public final static int ld_qrcode_login_icon = 0x7F030111;

        public final static int ld_recharge_item_layout_bg = 0x7F030112;

        public final static int ld_register_icon = 0x7F030113;

        public final static int ld_register_success = 0x7F030114;

        public final static int ld_remind = 0x7F030115;

        public final static int ld_right_black_icom = 0x7F030116;

        public final static int ld_right_img = 0x7F030117;

        public final static int ld_right_switch_img = 0x7F030118;

        public final static int ld_scan_charge_icon = 0x7F030119;

        public final static int ld_scan_code_icon = 0x7F03011A;

        public final static int ld_scan_success_icon = 0x7F03011B;

        public final static int ld_see_pwd_click_icon = 0x7F03011C;

        public final static int ld_see_pwd_icon = 0x7F03011D;

        public final static int ld_setting_lcon = 0x7F03011E;

        public final static int ld_shape_blue_progressbar = 0x7F03011F;

        public final static int ld_show_pwd_icon = 0x7F030120;

        public final static int ld_sign_in_item_layout_blue_bg = 0x7F030121;

        public final static int ld_sign_in_item_layout_gray_bg = 0x7F030122;

        public final static int ld_sign_in_item_layout_yellow_bg = 0x7F030123;

        public final static int ld_sign_in_item_textview_blue_bg = 0x7F030124;

        public final static int ld_sign_in_item_textview_gray_bg = 0x7F030125;

        public final static int ld_sign_in_item_textview_yellow_bg = 0x7F030126;

        public final static int ld_switch_btn_bg = 0x7F030127;

        public final static int ld_text_color_3_selector = 0x7F030128;

        public final static int ld_text_color_4_selector = 0x7F030129;

        public final static int ld_text_color_5_selector = 0x7F03012A;

        public final static int ld_text_color_6_selector = 0x7F03012B;

        public final static int ld_textview_bg_recomment = 0x7F03012C;

        public final static int ld_toast_layout_bg = 0x7F03012D;

        public final static int ld_update_bg = 0x7F03012E;

        public final static int ld_user_center_account_log = 0x7F03012F;

        public final static int ld_user_center_back_img = 0x7F030130;

        public final static int ld_user_center_bg = 0x7F030131;

        public final static int ld_user_center_button_bg = 0x7F030132;

        public final static int ld_user_center_coupon_log = 0x7F030133;

        public final static int ld_user_center_coupons_log = 0x7F030134;

        public final static int ld_user_center_gift_log = 0x7F030135;

        public final static int ld_user_center_ldbit_log = 0x7F030136;

        public final static int ld_user_center_ldvip_log = 0x7F030137;

        public final static int ld_user_center_msg_log = 0x7F030138;

        public final static int ld_user_center_order_log = 0x7F030139;

        public final static int ld_user_center_qq_log = 0x7F03013A;

        public final static int ld_user_center_setting_log = 0x7F03013B;

        public final static int ld_user_center_top_bg = 0x7F03013C;

        public final static int ld_user_center_top_port_bg = 0x7F03013D;

        public final static int ld_user_center_version_log = 0x7F03013E;

        public final static int ld_user_center_vip_log = 0x7F03013F;

        public final static int ld_user_center_wx_public_account_log = 0x7F030140;

        public final static int ld_user_center_yun_phone_log = 0x7F030141;

        public final static int ld_user_data_load_fail = 0x7F030142;

        public final static int ld_user_data_loading_1 = 0x7F030143;

        public final static int ld_user_data_loading_2 = 0x7F030144;

        public final static int ld_user_data_loading_3 = 0x7F030145;

        public final static int ld_user_data_loading_4 = 0x7F030146;

        public final static int ld_user_data_loading_5 = 0x7F030147;

        public final static int ld_user_data_loading_6 = 0x7F030148;

        public final static int ld_user_data_loading_7 = 0x7F030149;

        public final static int ld_user_data_loading_8 = 0x7F03014A;

        public final static int ld_verify_bg = 0x7F03014B;

        public final static int ld_verify_dialog_close = 0x7F03014C;

        public final static int ld_verify_edittext_bg = 0x7F03014D;

        public final static int ld_verify_refresh = 0x7F03014E;

        public final static int ld_verify_refresh_code = 0x7F03014F;

        public final static int ld_version_icon = 0x7F030150;

        public final static int ld_vip0 = 0x7F030151;

        public final static int ld_vip1 = 0x7F030152;

        public final static int ld_vip10 = 0x7F030153;

        public final static int ld_vip11 = 0x7F030154;

        public final static int ld_vip12 = 0x7F030155;

        public final static int ld_vip13 = 0x7F030156;

        public final static int ld_vip14 = 0x7F030157;

        public final static int ld_vip15 = 0x7F030158;

        public final static int ld_vip2 = 0x7F030159;

        public final static int ld_vip3 = 0x7F03015A;

        public final static int ld_vip4 = 0x7F03015B;

        public final static int ld_vip5 = 0x7F03015C;

        public final static int ld_vip6 = 0x7F03015D;

        public final static int ld_vip7 = 0x7F03015E;

        public final static int ld_vip8 = 0x7F03015F;

        public final static int ld_vip9 = 0x7F030160;

        public final static int ld_vip_coupon_bg = 0x7F030161;

        public final static int ld_vip_dialog_top_bg = 0x7F030162;

        public final static int ld_vip_icon = 0x7F030163;

        public final static int ld_vip_img_1 = 0x7F030164;

        public final static int ld_vip_img_10 = 0x7F030165;

        public final static int ld_vip_img_11 = 0x7F030166;

        public final static int ld_vip_img_12 = 0x7F030167;

        public final static int ld_vip_img_13 = 0x7F030168;

        public final static int ld_vip_img_14 = 0x7F030169;

        public final static int ld_vip_img_15 = 0x7F03016A;

        public final static int ld_vip_img_16 = 0x7F03016B;

        public final static int ld_vip_img_2 = 0x7F03016C;

        public final static int ld_vip_img_3 = 0x7F03016D;

        public final static int ld_vip_img_4 = 0x7F03016E;

        public final static int ld_vip_img_5 = 0x7F03016F;

        public final static int ld_vip_img_6 = 0x7F030170;

        public final static int ld_vip_img_7 = 0x7F030171;

        public final static int ld_vip_img_8 = 0x7F030172;

        public final static int ld_vip_img_9 = 0x7F030173;

        public final static int ld_vip_img_bg = 0x7F030174;

        public final static int ld_vip_text_bg = 0x7F030175;

        public final static int ld_vip_upgrade_button_1_bg = 0x7F030176;

        public final static int ld_vip_upgrade_button_bg = 0x7F030177;

        public final static int ld_white_btn_selector = 0x7F030178;

        public final static int ld_white_shape = 0x7F030179;

        public final static int ld_white_shape_chick = 0x7F03017A;

        public final static int ld_widget_bule_stoke_bg = 0x7F03017B;

        public final static int ld_widget_gray_stoke_bg = 0x7F03017C;

        public final static int ld_wx_login_icon = 0x7F03017D;

        public final static int ld_wzry_select_region_item_bg = 0x7F03017E;

        public final static int ld_yellow_corners_button_bg = 0x7F03017F;

        public final static int ld_yellow_stroke_corners_shape = 0x7F030180;

        public final static int left_corners_bg = 0x7F030018;

        public final static int left_normal_top_corners_bg = 0x7F030019;

        public final static int left_top_corners_bg = 0x7F03001A;

        public final static int ml_cs_back = 0x7F03001B;

        public final static int ml_flash = 0x7F03001C;

        public final static int ml_float_logo = 0x7F03001D;

        public final static int ml_hb_fb_icon = 0x7F03001E;

        public final static int ml_icon_loadweb_fail = 0x7F03001F;

        public final static int ml_real_edit_bg = 0x7F030020;

        public final static int ml_real_name_bg = 0x7F030021;

        public final static int ml_selector_login_text = 0x7F030022;

        public final static int ml_splash = 0x7F030181;

        public final static int ml_tt_bg_main = 0x7F030023;

        public final static int ml_tt_btn_login = 0x7F030024;

        public final static int ml_tt_btn_switch = 0x7F030025;

        public final static int ml_tt_dialog_bg = 0x7F030026;

        public final static int ml_tt_login_bg = 0x7F030027;

        public final static int ml_tt_name_input_edit = 0x7F030028;

        public final static int ml_tt_pay_cancel = 0x7F030029;

        public final static int ml_tt_pw_xinicon = 0x7F03002A;

        public final static int ml_tt_real_edit_bg = 0x7F03002B;

        public final static int ml_tt_real_name_bg = 0x7F03002C;

        public final static int ml_vercode_icon = 0x7F03002D;

        public final static int ms_float_logo = 0x7F03002E;

        public final static int progressbar = 0x7F03002F;

        public final static int right_corners_bg = 0x7F030030;

        public final static int scrollbar_vertical_thumb = 0x7F030182;

        public final static int sd_float_logo = 0x7F030031;

        public final static int shape_5_corner_white = 0x7F030032;

        public final static int sl_btn_get_login_style = 0x7F030033;

        public final static int sl_btn_get_login_style1 = 0x7F030034;

        public final static int sl_btn_get_vercode = 0x7F030035;

        public final static int sl_btn_get_vercode1 = 0x7F030036;

        public final static int sl_btn_getvode_select = 0x7F030037;

        public final static int sl_btn_login_select = 0x7F030038;

        public final static int sl_phone_img = 0x7F030039;

        public final static int sl_tt_account_icon = 0x7F03003A;

        public final static int sl_tt_check_1 = 0x7F03003B;

        public final static int sl_tt_check_2 = 0x7F03003C;

        public final static int sl_tt_login_icon_image = 0x7F03003D;

        public final static int sl_tt_new_pwd_img = 0x7F03003E;

        public final static int sl_tt_pw_icon = 0x7F03003F;

        public final static int sl_tt_yanzhengma_icon = 0x7F030040;

        public final static int tips_default_img = 0x7F030183;

        public final static int user_default_avatar = 0x7F030184;

        public final static int ym_float_logo = 0x7F030041;
    }

    public static final class id {

        public final static int LinearLayout = 0x7F040000;

        public final static int account_back = 0x7F04007F;

        public final static int account_bind_phone = 0x7F040084;

        public final static int account_content_agreement = 0x7F040081;

        public final static int account_coupons_layout = 0x7F040108;

        public final static int account_list_layout = 0x7F04016F;

        public final static int account_list_view = 0x7F040170;

        public final static int account_login_layout = 0x7F040162;

        public final static int account_no_toast = 0x7F040086;

        public final static int account_no_toast_chick = 0x7F040087;

        public final static int account_start_game = 0x7F040085;

        public final static int account_username_success_tip = 0x7F0401C0;

        public final static int account_verify_phone = 0x7F0401E7;

        public final static int actionDesView = 0x7F040101;

        public final static int agreement_layout = 0x7F04009F;

        public final static int announcement_title_tv = 0x7F040121;

        public final static int app_desc = 0x7F040116;

        public final static int app_login_btn = 0x7F0401CB;

        public final static int app_name = 0x7F040115;

        public final static int assemble_amount = 0x7F0400E4;

        public final static int auto_jump_hint = 0x7F04019F;

        public final static int backView = 0x7F04009A;

        public final static int back_game = 0x7F040136;

        public final static int back_img = 0x7F0401E0;

        public final static int back_login = 0x7F040148;

        public final static int backgroundView = 0x7F040109;

        public final static int base_layout = 0x7F0400C7;

        public final static int bg_img = 0x7F040105;

        public final static int bg_layout = 0x7F040097;

        public final static int big_img_verify_layout = 0x7F04018B;

        public final static int bind_phone_code = 0x7F0400D8;

        public final static int bind_phone_desc = 0x7F0400D6;

        public final static int bind_phone_get_code = 0x7F0400D9;

        public final static int bind_phone_number = 0x7F0400D7;

        public final static int bind_phone_number_et = 0x7F0401B3;

        public final static int bind_phone_text = 0x7F0401CF;

        public final static int bottom_button = 0x7F040106;

        public final static int bottom_layout = 0x7F0401D3;

        public final static int bottom_line = 0x7F040126;

        public final static int btn = 0x7F040001;

        public final static int btn_account_reg = 0x7F040002;

        public final static int btn_backto_login = 0x7F040003;

        public final static int btn_bind_getVcode = 0x7F040004;

        public final static int btn_bindaccount_cancel = 0x7F040005;

        public final static int btn_bindaccount_reg = 0x7F040006;

        public final static int btn_cancel = 0x7F040007;

        public final static int btn_find_pw = 0x7F040008;

        public final static int btn_forgetmm = 0x7F040009;

        public final static int btn_getVcode = 0x7F04000A;

        public final static int btn_log_user_service = 0x7F04000B;

        public final static int btn_login = 0x7F04000C;

        public final static int btn_ok = 0x7F04000D;

        public final static int btn_phong_login = 0x7F04000E;

        public final static int btn_regbackto_login = 0x7F04000F;

        public final static int btn_retrieve_submit = 0x7F040010;

        public final static int btn_select1 = 0x7F040011;

        public final static int btn_select2 = 0x7F040012;

        public final static int btn_setting_submit = 0x7F040013;

        public final static int btn_sms_backto_login = 0x7F040014;

        public final static int btn_sms_phong_login = 0x7F040015;

        public final static int btn_sms_submit = 0x7F040016;

        public final static int btn_sure = 0x7F040017;

        public final static int btn_textPrivacy = 0x7F040018;

        public final static int btn_textService = 0x7F040019;

        public final static int btn_to_findpw = 0x7F04001A;

        public final static int btn_to_smsLogin = 0x7F04001B;

        public final static int btn_toregist = 0x7F04001C;

        public final static int btn_user_service = 0x7F04001D;

        public final static int btn_wx_login = 0x7F04001E;

        public final static int bulletinContent = 0x7F04019E;

        public final static int button_layout = 0x7F0400BA;

        public final static int button_layout_view = 0x7F0400AF;

        public final static int button_view = 0x7F04015C;

        public final static int cancel = 0x7F0400E1;

        public final static int cancel_btn = 0x7F0400A3;

        public final static int cancel_pay_btn = 0x7F0401EC;

        public final static int cancel_switch_btn = 0x7F0401B0;

        public final static int cashcoupon_pay = 0x7F0400F4;

        public final static int centerLayout = 0x7F0401DE;

        public final static int centerView = 0x7F04009D;

        public final static int center_title = 0x7F040199;

        public final static int charge_layout = 0x7F0400E2;

        public final static int charge_top_layout = 0x7F040099;

        public final static int clear_btn = 0x7F0401D4;

        public final static int close = 0x7F040160;

        public final static int close_charge = 0x7F04009C;

        public final static int close_dialog = 0x7F040185;

        public final static int close_dialog_img = 0x7F04011D;

        public final static int close_view = 0x7F040113;

        public final static int code_edittext = 0x7F04018D;

        public final static int commodity_name = 0x7F0400E3;

        public final static int complete_pay_btn = 0x7F0401EB;

        public final static int conditionView = 0x7F04010C;

        public final static int confirm = 0x7F0400E0;

        public final static int confirm_btn = 0x7F0400A2;

        public final static int confirm_content_view = 0x7F0400A4;

        public final static int confirm_layout = 0x7F0400A7;

        public final static int confirm_switch_btn = 0x7F0401B1;

        public final static int contact_service_view = 0x7F040103;

        public final static int content = 0x7F04001F;

        public final static int contentView = 0x7F040150;

        public final static int content_layout = 0x7F0400A8;

        public final static int content_view = 0x7F0400AC;

        public final static int copy_img = 0x7F0401DA;

        public final static int coupon_amount = 0x7F04012C;

        public final static int coupon_desc = 0x7F04012E;

        public final static int coupon_details_id = 0x7F04006A;

        public final static int coupon_number = 0x7F04012F;

        public final static int coupon_title = 0x7F04012D;

        public final static int couponsClickView = 0x7F0400E5;

        public final static int couponsNextView = 0x7F0400E8;

        public final static int couponsView = 0x7F0400E6;

        public final static int coupons_item_layout = 0x7F040107;

        public final static int coupons_number_tv = 0x7F04008C;

        public final static int coupons_right_img = 0x7F04008D;

        public final static int deadlineView = 0x7F04010B;

        public final static int delete_account_img = 0x7F04017B;

        public final static int delete_btn = 0x7F0401D5;

        public final static int descView = 0x7F04010A;

        public final static int desc_content = 0x7F0401EA;

        public final static int desc_layout = 0x7F0401C9;

        public final static int desc_text = 0x7F0401CC;

        public final static int desc_tv = 0x7F040186;

        public final static int dialog_cancel_button = 0x7F0400CB;

        public final static int dialog_close = 0x7F04012B;

        public final static int dialog_close_img = 0x7F0400C6;

        public final static int dialog_confirm_button = 0x7F0400CA;

        public final static int dialog_content_layout = 0x7F040127;

        public final static int dialog_desc_tv = 0x7F0400C9;

        public final static int dialog_layout = 0x7F040098;

        public final static int dialog_title_tv = 0x7F0400C8;

        public final static int dialog_view = 0x7F040020;

        public final static int discountLayoutView = 0x7F0400E9;

        public final static int discount_deduction_tv = 0x7F0400EB;

        public final static int discount_desc_tv = 0x7F0400EA;

        public final static int discount_switch = 0x7F0400EC;

        public final static int download_apk_progress_layout = 0x7F04011A;

        public final static int download_app = 0x7F04013B;

        public final static int download_btn = 0x7F0400BB;

        public final static int dragBar = 0x7F040176;

        public final static int edt_IDcard = 0x7F040021;

        public final static int edt_IDname = 0x7F040022;

        public final static int edt_account_name = 0x7F040023;

        public final static int edt_account_pw = 0x7F040024;

        public final static int edt_account_vcode = 0x7F040025;

        public final static int edt_bindaccount_name = 0x7F040026;

        public final static int edt_bindaccount_pw = 0x7F040027;

        public final static int edt_bindaccount_vcode = 0x7F040028;

        public final static int edt_customservice = 0x7F040029;

        public final static int edt_general_name = 0x7F04002A;

        public final static int edt_psw = 0x7F04002B;

        public final static int edt_pw_vcode = 0x7F04002C;

        public final static int edt_retrieve_pw = 0x7F04002D;

        public final static int edt_retrieve_username = 0x7F04002E;

        public final static int edt_setting_newpw = 0x7F04002F;

        public final static int edt_setting_oldpw = 0x7F040030;

        public final static int edt_setting_username = 0x7F040031;

        public final static int edt_sms_username = 0x7F040032;

        public final static int edt_sms_vcode = 0x7F040033;

        public final static int empower_desc_layout = 0x7F0400AD;

        public final static int et_card_number = 0x7F0400DE;

        public final static int et_money = 0x7F0400DD;

        public final static int et_pwd = 0x7F0400DF;

        public final static int exit = 0x7F04013A;

        public final static int exit_hint = 0x7F040138;

        public final static int expire_layout = 0x7F0401BC;

        public final static int expire_text = 0x7F0401BD;

        public final static int fast_login_layout = 0x7F0400D2;

        public final static int fast_login_line = 0x7F0400D4;

        public final static int fast_login_tv = 0x7F0400D3;

        public final static int find_account_password_get_code = 0x7F040146;

        public final static int flag_tv = 0x7F04017C;

        public final static int forget_phone_password = 0x7F040147;

        public final static int fullscreen = 0x7F04007C;

        public final static int function_desc = 0x7F04014D;

        public final static int function_grid = 0x7F0401DD;

        public final static int function_hot = 0x7F04014C;

        public final static int function_icon = 0x7F04014A;

        public final static int function_layout = 0x7F040149;

        public final static int function_line = 0x7F04014E;

        public final static int function_title = 0x7F04014B;

        public final static int game_icon_img = 0x7F0400BC;

        public final static int game_name_tv = 0x7F0400BD;

        public final static int game_task = 0x7F040092;

        public final static int game_task_complete = 0x7F040093;

        public final static int game_task_line = 0x7F040091;

        public final static int game_task_recycler = 0x7F040153;

        public final static int get_code_tv = 0x7F040183;

        public final static int gift_layout = 0x7F04008E;

        public final static int gift_number_tv = 0x7F04008F;

        public final static int gift_right_img = 0x7F040090;

        public final static int giftbag_line = 0x7F040152;

        public final static int hide_ball_desc = 0x7F04015A;

        public final static int hide_ball_img = 0x7F040159;

        public final static int hint_view = 0x7F0400AE;

        public final static int hot_view = 0x7F040195;

        public final static int hw_close_kf = 0x7F040034;

        public final static int hw_fb_webview = 0x7F040035;

        public final static int hw_kf_red_dian = 0x7F040036;

        public final static int hw_webview = 0x7F040037;

        public final static int iconView = 0x7F04014F;

        public final static int icon_img = 0x7F040114;

        public final static int id_accept_phone_agreement = 0x7F04006B;

        public final static int id_accept_user_agreement = 0x7F04006C;

        public final static int id_show_password = 0x7F04006D;

        public final static int id_tag_autolayout_margin = 0x7F04006E;

        public final static int id_tag_autolayout_padding = 0x7F04006F;

        public final static int id_tag_autolayout_size = 0x7F040070;

        public final static int imageView = 0x7F0400FE;

        public final static int image_ad = 0x7F040139;

        public final static int img_auto_login = 0x7F040038;

        public final static int img_layout = 0x7F04015B;

        public final static int img_view = 0x7F040112;

        public final static int install_apk_btn = 0x7F040119;

        public final static int install_apk_desc = 0x7F040118;

        public final static int install_app_clear_btn = 0x7F04011F;

        public final static int install_app_confirm_btn = 0x7F040120;

        public final static int install_app_desc = 0x7F04011E;

        public final static int install_app_title = 0x7F04011C;

        public final static int item_touch_helper_previous_elevation = 0x7F040071;

        public final static int iv_close = 0x7F0400BE;

        public final static int iv_menu = 0x7F040039;

        public final static int iv_triangle = 0x7F0401E8;

        public final static int jump_login_btn = 0x7F0401A0;

        public final static int kkk_agree = 0x7F0401AE;

        public final static int kkk_choose = 0x7F0401A1;

        public final static int kkk_dialog_close = 0x7F040137;

        public final static int kkk_fee = 0x7F0401AD;

        public final static int kkk_fee_ll = 0x7F0401AC;

        public final static int kkk_loading_img = 0x7F0400FC;

        public final static int kkk_loading_message = 0x7F0400FD;

        public final static int kkk_money_01 = 0x7F0401A2;

        public final static int kkk_money_02 = 0x7F0401A3;

        public final static int kkk_money_03 = 0x7F0401A4;

        public final static int kkk_money_04 = 0x7F0401A5;

        public final static int kkk_money_05 = 0x7F0401A6;

        public final static int kkk_money_06 = 0x7F0401A7;

        public final static int kkk_money_07 = 0x7F0401A8;

        public final static int kkk_money_08 = 0x7F0401A9;

        public final static int kkk_money_09 = 0x7F0401AA;

        public final static int kkk_money_10 = 0x7F0401AB;

        public final static int layout = 0x7F04003A;

        public final static int layout_account_reg = 0x7F04003B;

        public final static int layout_card = 0x7F04003C;

        public final static int layout_login = 0x7F04003D;

        public final static int layout_pw_setting = 0x7F04003E;

        public final static int layout_view = 0x7F040111;

        public final static int ldAidlScan = 0x7F0401CA;

        public final static int ld_dialog_back = 0x7F04011B;

        public final static int ld_login_account_verify_id_card = 0x7F04017E;

        public final static int ld_login_account_verify_name = 0x7F04017D;

        public final static int ld_login_account_verify_submit = 0x7F04017F;

        public final static int ld_login_account_verify_version_tv = 0x7F040180;

        public final static int ld_password = 0x7F0401CE;

        public final static int ld_submit_btn = 0x7F0401D0;

        public final static int ld_user_name = 0x7F0401CD;

        public final static int ld_verify_dialog_loading_img = 0x7F040193;

        public final static int ldbitLayoutView = 0x7F0400ED;

        public final static int ldbit_and_charge_amount = 0x7F0400F2;

        public final static int ldbit_charge_btn = 0x7F0400F7;

        public final static int ldbit_charge_desc = 0x7F0400F6;

        public final static int ldbit_charge_layout = 0x7F0400F5;

        public final static int ldbit_deduction_tv = 0x7F0400EF;

        public final static int ldbit_desc_img = 0x7F0400EE;

        public final static int ldbit_desc_tv = 0x7F0400F0;

        public final static int ldbit_switch = 0x7F0400F1;

        public final static int left = 0x7F04007A;

        public final static int line = 0x7F0400C1;

        public final static int listView = 0x7F0400F3;

        public final static int ll_action = 0x7F0400C3;

        public final static int ll_bottom = 0x7F0400DA;

        public final static int ll_fanpage = 0x7F04003F;

        public final static int ll_fb_main = 0x7F040040;

        public final static int ll_hide = 0x7F040041;

        public final static int ll_kefu = 0x7F040042;

        public final static int ll_main = 0x7F040043;

        public final static int ll_website = 0x7F040044;

        public final static int loading_img = 0x7F040172;

        public final static int loading_layout = 0x7F040192;

        public final static int login_account_forget_password = 0x7F040171;

        public final static int login_account_login = 0x7F040169;

        public final static int login_account_password = 0x7F040083;

        public final static int login_account_password_name = 0x7F040140;

        public final static int login_account_select = 0x7F040165;

        public final static int login_account_select_chick = 0x7F040164;

        public final static int login_account_username = 0x7F040082;

        public final static int login_account_username_layout = 0x7F040163;

        public final static int login_change_account = 0x7F040174;

        public final static int login_get_code = 0x7F040167;

        public final static int login_image_verify_desc = 0x7F040177;

        public final static int login_layout = 0x7F040117;

        public final static int login_qrcode = 0x7F0401BB;

        public final static int login_select_account_username = 0x7F04017A;

        public final static int login_select_list_view = 0x7F040178;

        public final static int login_status_tv = 0x7F040173;

        public final static int logoImageView = 0x7F040045;

        public final static int margin = 0x7F04007D;

        public final static int menu_settings = 0x7F040046;

        public final static int message = 0x7F040047;

        public final static int ml_account_bind_user = 0x7F040048;

        public final static int ml_btn_cancel = 0x7F040049;

        public final static int ml_btn_pay_cancel = 0x7F04004A;

        public final static int ml_btn_service_cancel = 0x7F04004B;

        public final static int ml_error_iv = 0x7F04004C;

        public final static int ml_error_layout = 0x7F04004D;

        public final static int ml_float_img = 0x7F04004E;

        public final static int ml_float_img_lay = 0x7F04004F;

        public final static int ml_login_btn_sel_service = 0x7F040050;

        public final static int ml_login_btn_sel_service_fw = 0x7F040051;

        public final static int ml_login_btn_sel_service_pra = 0x7F040052;

        public final static int ml_login_layout_service = 0x7F040053;

        public final static int ml_outside_view = 0x7F040054;

        public final static int ml_pay_title_tips = 0x7F040055;

        public final static int ml_splash_img = 0x7F0401EE;

        public final static int ml_splash_layout = 0x7F0401ED;

        public final static int money_bag_layout = 0x7F04008B;

        public final static int more_cancel_btn = 0x7F0400A6;

        public final static int more_confirm_btn = 0x7F0400A5;

        public final static int msg_bill_qq_grid = 0x7F0401DC;

        public final static int msg_content_layout = 0x7F040123;

        public final static int msg_img = 0x7F040125;

        public final static int msg_layout = 0x7F040088;

        public final static int msg_right_img = 0x7F04008A;

        public final static int msg_time_tv = 0x7F040122;

        public final static int msg_tv = 0x7F040124;

        public final static int nameView = 0x7F04010D;

        public final static int nav_left_text = 0x7F040198;

        public final static int nav_right_text_button = 0x7F04019A;

        public final static int net_webview = 0x7F040056;

        public final static int new_msg_dot = 0x7F040089;

        public final static int new_password_et = 0x7F0401B6;

        public final static int no_ldbit_pay_tv = 0x7F0400E7;

        public final static int none = 0x7F04007E;

        public final static int notice_desc = 0x7F04019C;

        public final static int notice_img = 0x7F04019D;

        public final static int notice_title = 0x7F04019B;

        public final static int old_amount = 0x7F04010F;

        public final static int old_pwd_modify_pwd = 0x7F0401B7;

        public final static int payItemLayout = 0x7F0400F8;

        public final static int payNameView = 0x7F0400FA;

        public final static int permission_desc_view = 0x7F0400AB;

        public final static int permissions_confirm_btn = 0x7F0400B1;

        public final static int permissions_layout = 0x7F0400B0;

        public final static int phone_desc_tv = 0x7F040155;

        public final static int phone_login_layout = 0x7F0400CC;

        public final static int phone_login_line = 0x7F0400CE;

        public final static int phone_login_tv = 0x7F0400CD;

        public final static int phone_modify_content_layout = 0x7F0401B2;

        public final static int phone_modify_pwd_get_code = 0x7F0401B5;

        public final static int phone_verify_code_et = 0x7F040156;

        public final static int phone_verify_layout = 0x7F040181;

        public final static int play_icon = 0x7F0400F9;

        public final static int play_select_status_icon = 0x7F0400FB;

        public final static int portrait_icon = 0x7F040179;

        public final static int privacy_policy = 0x7F0400A1;

        public final static int privilege_grid = 0x7F040134;

        public final static int privilege_img = 0x7F0401B9;

        public final static int privilege_name = 0x7F0401BA;

        public final static int profile_image = 0x7F0401D8;

        public final static int progressBar1 = 0x7F040057;

        public final static int progress_layout = 0x7F0400B7;

        public final static int progress_text = 0x7F0400B9;

        public final static int progressbar = 0x7F0400B8;

        public final static int pwd_login_layout = 0x7F0400CF;

        public final static int pwd_login_line = 0x7F0400D1;

        public final static int pwd_login_tv = 0x7F0400D0;

        public final static int qecode_img = 0x7F0401C6;

        public final static int qecode_time = 0x7F0401C7;

        public final static int qq_login = 0x7F04016C;

        public final static int qq_text = 0x7F040094;

        public final static int qrCodeBeOverdue = 0x7F0400FF;

        public final static int qrcode_img = 0x7F040132;

        public final static int qrcode_layout = 0x7F040131;

        public final static int qrcode_login = 0x7F04016E;

        public final static int quitAccountPageView = 0x7F040096;

        public final static int qyhxWebView = 0x7F040058;

        public final static int refreshView = 0x7F040100;

        public final static int refresh_layout = 0x7F04015F;

        public final static int register_accept_agreement = 0x7F0401C3;

        public final static int register_accept_agreement_text = 0x7F0401C4;

        public final static int register_account_agreement = 0x7F040143;

        public final static int register_account_password = 0x7F040141;

        public final static int register_account_register = 0x7F040142;

        public final static int register_account_username = 0x7F04013F;

        public final static int register_confirm_account_password = 0x7F0401BE;

        public final static int register_phone_code = 0x7F040145;

        public final static int register_phone_get_code = 0x7F0401C1;

        public final static int register_phone_number = 0x7F040144;

        public final static int register_phone_register = 0x7F0401C2;

        public final static int register_phone_show_agreement = 0x7F0401C5;

        public final static int register_view = 0x7F04016B;

        public final static int reload_btn = 0x7F040161;

        public final static int right = 0x7F04007B;

        public final static int root_layout = 0x7F0400A9;

        public final static int scan_icon = 0x7F04013E;

        public final static int scan_success_layout = 0x7F0401C8;

        public final static int sdk_update_title = 0x7F0401D1;

        public final static int see_privilege = 0x7F040135;

        public final static int see_pwd_img = 0x7F040168;

        public final static int see_pwd_img1 = 0x7F0401BF;

        public final static int selectView = 0x7F040110;

        public final static int selected_view = 0x7F040072;

        public final static int sensors_analytics_tag_view_activity = 0x7F040073;

        public final static int sensors_analytics_tag_view_fragment_name = 0x7F040074;

        public final static int sensors_analytics_tag_view_fragment_name2 = 0x7F040075;

        public final static int sensors_analytics_tag_view_id = 0x7F040076;

        public final static int sensors_analytics_tag_view_ignored = 0x7F040077;

        public final static int sensors_analytics_tag_view_rn_key = 0x7F040078;

        public final static int sensors_analytics_tag_view_webview = 0x7F040079;

        public final static int service_webview = 0x7F040059;

        public final static int show_agreement = 0x7F0400A0;

        public final static int show_reg_layout = 0x7F04016A;

        public final static int small_img_code_edittext = 0x7F040188;

        public final static int small_img_refresh_layout = 0x7F04018A;

        public final static int small_img_verify_img = 0x7F040189;

        public final static int small_img_verify_layout = 0x7F040187;

        public final static int sms_btn_getVcode = 0x7F04005A;

        public final static int submit_btn = 0x7F04018E;

        public final static int submit_verify_btn = 0x7F0401B8;

        public final static int subtitle_hot_view = 0x7F0401E3;

        public final static int subtitle_layout = 0x7F0401E1;

        public final static int subtitle_tv = 0x7F0401E2;

        public final static int swipeCaptchaView = 0x7F040175;

        public final static int switch_desc = 0x7F0401AF;

        public final static int switch_login = 0x7F04013D;

        public final static int switch_login_layout = 0x7F04013C;

        public final static int tap = 0x7F04015D;

        public final static int task_btn = 0x7F040151;

        public final static int textMessage_final = 0x7F04005B;

        public final static int textMessage_text = 0x7F04005C;

        public final static int textMessage_text1 = 0x7F04005D;

        public final static int textMessage_text2 = 0x7F04005E;

        public final static int textMessage_text3 = 0x7F04005F;

        public final static int timeOutView = 0x7F040102;

        public final static int tipTextView = 0x7F040060;

        public final static int tips_cancel_btn = 0x7F040158;

        public final static int tips_confirm_btn = 0x7F040157;

        public final static int tips_desc = 0x7F04009E;

        public final static int tips_title = 0x7F040154;

        public final static int tips_tv = 0x7F040104;

        public final static int title = 0x7F040061;

        public final static int titleView = 0x7F04009B;

        public final static int title_name_tv = 0x7F040194;

        public final static int title_tv = 0x7F040080;

        public final static int title_view = 0x7F0400AA;

        public final static int titlebackground = 0x7F040062;

        public final static int toast_layout = 0x7F040190;

        public final static int toast_tv = 0x7F040191;

        public final static int toolbar = 0x7F040197;

        public final static int top_img = 0x7F040128;

        public final static int tv_action = 0x7F0400C2;

        public final static int tv_content = 0x7F0400C0;

        public final static int tv_copyright = 0x7F0400DB;

        public final static int tv_left = 0x7F0400C4;

        public final static int tv_pay_type = 0x7F0400DC;

        public final static int tv_right = 0x7F0400C5;

        public final static int tv_title = 0x7F0400BF;

        public final static int typeView = 0x7F04010E;

        public final static int underline = 0x7F040196;

        public final static int update_btn = 0x7F0401D6;

        public final static int update_desc_text = 0x7F0401D2;

        public final static int update_desc_tv = 0x7F0400B6;

        public final static int update_layout = 0x7F0400B4;

        public final static int update_layout_bg = 0x7F0400B2;

        public final static int update_layout_mask = 0x7F0400B3;

        public final static int update_title_tv = 0x7F0400B5;

        public final static int usdk_dialog_view = 0x7F040063;

        public final static int usdk_tipTextView = 0x7F040064;

        public final static int user_center_dialog_layout = 0x7F0401DF;

        public final static int user_info_layout = 0x7F0401D7;

        public final static int user_name = 0x7F0401D9;

        public final static int user_portrait_img = 0x7F040166;

        public final static int verify_code_et = 0x7F0401B4;

        public final static int verify_code_tv = 0x7F040182;

        public final static int verify_img = 0x7F04018C;

        public final static int verify_phone_code = 0x7F0401E5;

        public final static int verify_phone_get_code = 0x7F0401E6;

        public final static int verify_phone_number = 0x7F0401E4;

        public final static int verify_suc = 0x7F04015E;

        public final static int version_text = 0x7F040095;

        public final static int view_layout = 0x7F040184;

        public final static int view_pager = 0x7F0400D5;

        public final static int vipImageView = 0x7F0401DB;

        public final static int vip_desc = 0x7F040129;

        public final static int vip_level_info_tv = 0x7F0401E9;

        public final static int vip_privilege = 0x7F040130;

        public final static int vip_privilege_desc = 0x7F04012A;

        public final static int web_layout_margin = 0x7F040065;

        public final static int webview = 0x7F040066;

        public final static int webview_layout = 0x7F04018F;

        public final static int wx_login = 0x7F04016D;

        public final static int wx_number = 0x7F040133;

        public final static int wxcode_close = 0x7F040067;

        public final static int wxcode_image = 0x7F040068;

        public final static int ysdk_service_layout = 0x7F040069;
    }

    public static final class layout {

        public final static int activity_customservice = 0x7F050000;

        public final static int activity_main = 0x7F050001;

        public final static int activity_multiple_menu = 0x7F050002;

        public final static int activity_net = 0x7F050003;

        public final static int activity_splash = 0x7F050004;

        public final static int hw_facebook_layout_activity = 0x7F050005;

        public final static int hw_kf_layout = 0x7F050006;

        public final static int ld_account_agreement = 0x7F050021;

        public final static int ld_account_complete = 0x7F050022;

        public final static int ld_account_page = 0x7F050023;

        public final static int ld_activity_charge = 0x7F050024;

        public final static int ld_agreement_agree_layout = 0x7F050025;

        public final static int ld_agreement_empower_confirm_layout = 0x7F050026;

        public final static int ld_agreement_empower_layout = 0x7F050027;

        public final static int ld_app_update_layout = 0x7F050028;

        public final static int ld_base_dialog = 0x7F050029;

        public final static int ld_base_dialog_layout = 0x7F05002A;

        public final static int ld_base_login_layout = 0x7F05002B;

        public final static int ld_base_login_report_layout = 0x7F05002C;

        public final static int ld_bind_phone = 0x7F05002D;

        public final static int ld_charge_base_dialog = 0x7F05002E;

        public final static int ld_charge_bottom = 0x7F05002F;

        public final static int ld_charge_card = 0x7F050030;

        public final static int ld_charge_list = 0x7F050031;

        public final static int ld_charge_list_item = 0x7F050032;

        public final static int ld_charge_loading = 0x7F050033;

        public final static int ld_charge_scan = 0x7F050034;

        public final static int ld_contact_service_layout = 0x7F050035;

        public final static int ld_coupon_tips_dialog_layout = 0x7F050036;

        public final static int ld_dialog_birthday_card_layout = 0x7F050037;

        public final static int ld_dialog_coupons_item = 0x7F050038;

        public final static int ld_dialog_img_msg_layout = 0x7F050039;

        public final static int ld_dialog_install_apk_layout = 0x7F05003A;

        public final static int ld_dialog_install_app_layout = 0x7F05003B;

        public final static int ld_dialog_ldbit_descrip_layout = 0x7F05003C;

        public final static int ld_dialog_msg_item_layout = 0x7F05003D;

        public final static int ld_dialog_sdk_vipnotice_layout = 0x7F05003E;

        public final static int ld_dialog_tips = 0x7F05003F;

        public final static int ld_dialog_top_icon_layout = 0x7F050040;

        public final static int ld_fast_register_account = 0x7F050041;

        public final static int ld_forget_password = 0x7F050042;

        public final static int ld_function_item_layout = 0x7F050043;

        public final static int ld_game_task_item_layout = 0x7F050044;

        public final static int ld_game_task_layout = 0x7F050045;

        public final static int ld_gift_verify_phone_dialog_layout = 0x7F050046;

        public final static int ld_h5_user_center_layout = 0x7F050047;

        public final static int ld_hide_ball_popwindow_layout = 0x7F050048;

        public final static int ld_image_page_layout = 0x7F050049;

        public final static int ld_img_verify_layout = 0x7F05004A;

        public final static int ld_load_fail_layout = 0x7F05004B;

        public final static int ld_loading = 0x7F05004C;

        public final static int ld_login_account = 0x7F05004D;

        public final static int ld_login_account_report = 0x7F05004E;

        public final static int ld_login_complete = 0x7F05004F;

        public final static int ld_login_image_verify = 0x7F050050;

        public final static int ld_login_phone = 0x7F050051;

        public final static int ld_login_select = 0x7F050052;

        public final static int ld_login_select_item = 0x7F050053;

        public final static int ld_login_verify_id_card = 0x7F050054;

        public final static int ld_logoff_dialog_layout = 0x7F050055;

        public final static int ld_man_machine_verify_layout = 0x7F050056;

        public final static int ld_msg_webview_layout = 0x7F050057;

        public final static int ld_my_radio_button_layout = 0x7F050058;

        public final static int ld_my_toolbar = 0x7F050059;

        public final static int ld_notice_dialog_layout = 0x7F05005A;

        public final static int ld_notice_layout = 0x7F05005B;

        public final static int ld_operate_success_layout = 0x7F05005C;

        public final static int ld_pay_center = 0x7F05005D;

        public final static int ld_pay_desc_dialog = 0x7F05005E;

        public final static int ld_pay_result = 0x7F05005F;

        public final static int ld_pay_switch_dialog = 0x7F050060;

        public final static int ld_phone_modify_password_layout = 0x7F050061;

        public final static int ld_privilege_item_layout = 0x7F050062;

        public final static int ld_qrcode_login = 0x7F050063;

        public final static int ld_register_account = 0x7F050064;

        public final static int ld_register_complete = 0x7F050065;

        public final static int ld_register_phone = 0x7F050066;

        public final static int ld_scan_charge_dialog_layout = 0x7F050067;

        public final static int ld_scan_code_login = 0x7F050068;

        public final static int ld_screenshot_tips_layout = 0x7F050069;

        public final static int ld_sdk_update_layout = 0x7F05006A;

        public final static int ld_tips_confirm_dialog_layout = 0x7F05006B;

        public final static int ld_update_store_dialog_layout = 0x7F05006C;

        public final static int ld_user_center_dialog_layout = 0x7F05006D;

        public final static int ld_user_center_loading = 0x7F05006E;

        public final static int ld_user_center_top_layout = 0x7F05006F;

        public final static int ld_user_service_agreement_layout = 0x7F050070;

        public final static int ld_user_service_agreement_report_layout = 0x7F050071;

        public final static int ld_verify_phone = 0x7F050072;

        public final static int ld_vip_level_info_layout = 0x7F050073;

        public final static int ld_webview_layout = 0x7F050074;

        public final static int ld_wechat_h5_dialog_layout = 0x7F050075;

        public final static int main_menu_layout = 0x7F050007;

        public final static int ml_bind_phone_user = 0x7F050008;

        public final static int ml_float_icon_view = 0x7F050009;

        public final static int ml_float_web_view = 0x7F05000A;

        public final static int ml_hw_dialog_toast = 0x7F05000B;

        public final static int ml_init_down_toast_warn = 0x7F05000C;

        public final static int ml_init_toast_warn = 0x7F05000D;

        public final static int ml_load_layout_error = 0x7F05000E;

        public final static int ml_permission_dialog = 0x7F05000F;

        public final static int ml_real_name = 0x7F050010;

        public final static int ml_realname_warn = 0x7F050011;

        public final static int ml_service_dialog = 0x7F050012;

        public final static int ml_service_game = 0x7F050013;

        public final static int ml_splash = 0x7F050076;

        public final static int ml_tt_warn = 0x7F050014;

        public final static int service_splash = 0x7F050015;

        public final static int sl_tt_loading = 0x7F050016;

        public final static int sl_tt_login = 0x7F050017;

        public final static int sl_tt_pw_retrieve = 0x7F050018;

        public final static int sl_tt_pw_setting = 0x7F050019;

        public final static int sl_tt_reg_account = 0x7F05001A;

        public final static int sl_tt_sms_login = 0x7F05001B;

        public final static int sl_tt_warn = 0x7F05001C;

        public final static int splash_layout = 0x7F05001D;

        public final static int usdk_loading = 0x7F05001E;

        public final static int web_custom_dialog = 0x7F05001F;

        public final static int wx_code_layout = 0x7F050020;
    }

    public static final class menu {

        public final static int activity_splash = 0x7F060000;
    }

    public static final class string {

        public final static int add_weChat = 0x7F07007E;

        public final static int alipay = 0x7F07007F;

        public final static int app_name = 0x7F070000;

        public final static int app_start = 0x7F070080;

        public final static int ask_title = 0x7F070001;

        public final static int bitian_hint = 0x7F070002;

        public final static int character_name = 0x7F070003;

        public final static int confirm = 0x7F070081;

        public final static int confirm_new_password_hint = 0x7F070082;

        public final static int customer_service = 0x7F070004;

        public final static int desc_hint = 0x7F070005;

        public final static int download_error = 0x7F070083;

        public final static int download_game = 0x7F070084;

        public final static int download_pause = 0x7F070085;

        public final static int download_start = 0x7F070086;

        public final static int get_ldbit = 0x7F070087;

        public final static int growth_system = 0x7F070088;

        public final static int growth_system_introduce = 0x7F070089;

        public final static int hello_world = 0x7F070006;

        public final static int hide = 0x7F070007;

        public final static int home_page = 0x7F070008;

        public final static int id_card = 0x7F07008A;

        public final static int id_card_hint = 0x7F07008B;

        public final static int install = 0x7F07008C;

        public final static int installing = 0x7F07008D;

        public final static int kkk_fee = 0x7F07008E;

        public final static int kkk_money = 0x7F07008F;

        public final static int kkk_money_01 = 0x7F070090;

        public final static int kkk_money_02 = 0x7F070091;

        public final static int kkk_money_03 = 0x7F070092;

        public final static int kkk_money_04 = 0x7F070093;

        public final static int kkk_money_05 = 0x7F070094;

        public final static int kkk_money_06 = 0x7F070095;

        public final static int kkk_money_07 = 0x7F070096;

        public final static int kkk_money_08 = 0x7F070097;

        public final static int kkk_money_09 = 0x7F070098;

        public final static int kkk_money_10 = 0x7F070099;

        public final static int kkk_select_fee = 0x7F07009A;

        public final static int ld_agreement = 0x7F07009B;

        public final static int ld_agreement_empower = 0x7F07009C;

        public final static int ldbit = 0x7F07009D;

        public final static int list_footer_end = 0x7F07009E;

        public final static int list_footer_loading = 0x7F07009F;

        public final static int list_footer_network_error = 0x7F0700A0;

        public final static int loading = 0x7F0700A1;

        public final static int loading_item = 0x7F0700A2;

        public final static int loading_item1 = 0x7F0700A3;

        public final static int loading_item2 = 0x7F0700A4;

        public final static int loading_item3 = 0x7F0700A5;

        public final static int menu_settings = 0x7F070009;

        public final static int ml_IDcard = 0x7F07000A;

        public final static int ml_IDname = 0x7F07000B;

        public final static int ml_RealNameActivity_2 = 0x7F07000C;

        public final static int ml_RealNameActivity_3 = 0x7F07000D;

        public final static int ml_RealNameActivity_4 = 0x7F07000E;

        public final static int ml_RealNameActivity_5 = 0x7F07000F;

        public final static int ml_bodys_message = 0x7F070010;

        public final static int ml_btn_cancel = 0x7F070011;

        public final static int ml_btn_init_exit = 0x7F070012;

        public final static int ml_btn_init_sure = 0x7F070013;

        public final static int ml_btn_init_text = 0x7F070014;

        public final static int ml_btn_init_title = 0x7F070015;

        public final static int ml_btn_pay_t_cancel = 0x7F070016;

        public final static int ml_btn_sure = 0x7F070017;

        public final static int ml_btn_t_cancel = 0x7F070018;

        public final static int ml_btn_t_sure = 0x7F070019;

        public final static int ml_card_message = 0x7F07001A;

        public final static int ml_custom_privacy_btn1 = 0x7F07001B;

        public final static int ml_custom_privacy_btn2 = 0x7F07001C;

        public final static int ml_custom_privacy_per_text1 = 0x7F07001D;

        public final static int ml_custom_privacy_per_title = 0x7F07001E;

        public final static int ml_custom_privacy_text1 = 0x7F07001F;

        public final static int ml_custom_privacy_text2 = 0x7F070020;

        public final static int ml_custom_privacy_text3 = 0x7F070021;

        public final static int ml_custom_privacy_text4 = 0x7F070022;

        public final static int ml_custom_privacy_text5 = 0x7F070023;

        public final static int ml_custom_privacy_text6 = 0x7F070024;

        public final static int ml_custom_privacy_text7 = 0x7F070025;

        public final static int ml_custom_privacy_title = 0x7F070026;

        public final static int ml_down_url_messages = 0x7F070027;

        public final static int ml_down_url_quit = 0x7F070028;

        public final static int ml_down_url_sure = 0x7F070029;

        public final static int ml_down_url_tips = 0x7F07002A;

        public final static int ml_login_verify = 0x7F07002B;

        public final static int ml_name_message = 0x7F07002C;

        public final static int ml_pay_recharge = 0x7F07002D;

        public final static int ml_reg_service = 0x7F07002E;

        public final static int ml_reg_sure_service = 0x7F07002F;

        public final static int ml_regi_title = 0x7F070030;

        public final static int ml_tt_auto_login = 0x7F070031;

        public final static int ml_tt_auto_regist = 0x7F070032;

        public final static int ml_tt_customerService = 0x7F070033;

        public final static int ml_tt_free_reg_btn = 0x7F070034;

        public final static int ml_tt_general_username = 0x7F070035;

        public final static int ml_tt_get_vercode = 0x7F070036;

        public final static int ml_tt_gopay_loading = 0x7F070037;

        public final static int ml_tt_guest_cancel = 0x7F070038;

        public final static int ml_tt_guest_message = 0x7F070039;

        public final static int ml_tt_guest_sure = 0x7F07003A;

        public final static int ml_tt_guest_tishi = 0x7F07003B;

        public final static int ml_tt_input_account = 0x7F07003C;

        public final static int ml_tt_input_password = 0x7F07003D;

        public final static int ml_tt_input_username = 0x7F07003E;

        public final static int ml_tt_input_vercode = 0x7F07003F;

        public final static int ml_tt_left_times = 0x7F070040;

        public final static int ml_tt_login_1 = 0x7F070041;

        public final static int ml_tt_login_10 = 0x7F070042;

        public final static int ml_tt_login_11 = 0x7F070043;

        public final static int ml_tt_login_12 = 0x7F070044;

        public final static int ml_tt_login_13 = 0x7F070045;

        public final static int ml_tt_login_14 = 0x7F070046;

        public final static int ml_tt_login_15 = 0x7F070047;

        public final static int ml_tt_login_16 = 0x7F070048;

        public final static int ml_tt_login_17 = 0x7F070049;

        public final static int ml_tt_login_18 = 0x7F07004A;

        public final static int ml_tt_login_19 = 0x7F07004B;

        public final static int ml_tt_login_2 = 0x7F07004C;

        public final static int ml_tt_login_20 = 0x7F07004D;

        public final static int ml_tt_login_3 = 0x7F07004E;

        public final static int ml_tt_login_4 = 0x7F07004F;

        public final static int ml_tt_login_5 = 0x7F070050;

        public final static int ml_tt_login_6 = 0x7F070051;

        public final static int ml_tt_login_7 = 0x7F070052;

        public final static int ml_tt_login_8 = 0x7F070053;

        public final static int ml_tt_login_9 = 0x7F070054;

        public final static int ml_tt_login_btn = 0x7F070055;

        public final static int ml_tt_login_pw = 0x7F070056;

        public final static int ml_tt_login_title = 0x7F070057;

        public final static int ml_tt_new_pw = 0x7F070058;

        public final static int ml_tt_old_pw = 0x7F070059;

        public final static int ml_tt_ping_btn = 0x7F07005A;

        public final static int ml_tt_ping_exit = 0x7F07005B;

        public final static int ml_tt_ping_tishi = 0x7F07005C;

        public final static int ml_tt_pw_retrieve = 0x7F07005D;

        public final static int ml_tt_pw_setting = 0x7F07005E;

        public final static int ml_tt_reg_queding = 0x7F07005F;

        public final static int ml_tt_reg_quxiao = 0x7F070060;

        public final static int ml_tt_reg_tishi = 0x7F070061;

        public final static int ml_tt_reg_tsnr = 0x7F070062;

        public final static int ml_tt_register_btn = 0x7F070063;

        public final static int ml_tt_save_password = 0x7F070064;

        public final static int ml_tt_submit = 0x7F070065;

        public final static int modify = 0x7F0700A6;

        public final static int name = 0x7F0700A7;

        public final static int name_hint = 0x7F0700A8;

        public final static int new_password_hint = 0x7F0700A9;

        public final static int official_website = 0x7F070066;

        public final static int old_password_hint = 0x7F0700AA;

        public final static int phone = 0x7F070067;

        public final static int question_desc = 0x7F070068;

        public final static int question_type = 0x7F070069;

        public final static int receive = 0x7F0700AB;

        public final static int refresh_retry = 0x7F0700AC;

        public final static int refresh_success = 0x7F0700AD;

        public final static int sensors_analytics_carrier = 0x7F0700AE;

        public final static int sensors_analytics_carrier1 = 0x7F0700AF;

        public final static int sensors_analytics_carrier2 = 0x7F0700B0;

        public final static int sensors_analytics_carrier_mobile = 0x7F0700B1;

        public final static int sensors_analytics_carrier_satellite = 0x7F0700B2;

        public final static int sensors_analytics_carrier_telecom = 0x7F0700B3;

        public final static int sensors_analytics_carrier_tietong = 0x7F0700B4;

        public final static int sensors_analytics_carrier_unicom = 0x7F0700B5;

        public final static int sensors_analytics_carrier_unknown = 0x7F0700B6;

        public final static int sensors_analytics_common_cancel = 0x7F0700B7;

        public final static int sensors_analytics_common_continue = 0x7F0700B8;

        public final static int sensors_analytics_common_no = 0x7F0700B9;

        public final static int sensors_analytics_common_ok = 0x7F0700BA;

        public final static int sensors_analytics_common_title = 0x7F0700BB;

        public final static int sensors_analytics_debug_and_track = 0x7F0700BC;

        public final static int sensors_analytics_debug_name_default = 0x7F0700BD;

        public final static int sensors_analytics_debug_name_only = 0x7F0700BE;

        public final static int sensors_analytics_debug_name_track = 0x7F0700BF;

        public final static int sensors_analytics_debug_only = 0x7F0700C0;

        public final static int sensors_analytics_debug_tip_off = 0x7F0700C1;

        public final static int sensors_analytics_debug_tip_only = 0x7F0700C2;

        public final static int sensors_analytics_debug_tip_track = 0x7F0700C3;

        public final static int sensors_analytics_debug_view_title = 0x7F0700C4;

        public final static int sensors_analytics_heatmap_dialog_error = 0x7F0700C5;

        public final static int sensors_analytics_popwindow_fail = 0x7F0700C6;

        public final static int sensors_analytics_remote_config = 0x7F0700C7;

        public final static int sensors_analytics_remote_fail = 0x7F0700C8;

        public final static int sensors_analytics_remote_other_error = 0x7F0700C9;

        public final static int sensors_analytics_remote_succeed = 0x7F0700CA;

        public final static int sensors_analytics_remote_tip_error_appid = 0x7F0700CB;

        public final static int sensors_analytics_remote_tip_error_disable_network = 0x7F0700CC;

        public final static int sensors_analytics_remote_tip_error_disable_remote = 0x7F0700CD;

        public final static int sensors_analytics_remote_tip_error_network = 0x7F0700CE;

        public final static int sensors_analytics_remote_tip_error_os = 0x7F0700CF;

        public final static int sensors_analytics_remote_tip_error_project = 0x7F0700D0;

        public final static int sensors_analytics_remote_tip_error_qrcode = 0x7F0700D1;

        public final static int sensors_analytics_remote_version_error = 0x7F0700D2;

        public final static int sensors_analytics_remote_version_tip = 0x7F0700D3;

        public final static int sensors_analytics_visual_code_loading = 0x7F0700D4;

        public final static int sensors_analytics_visual_dialog_error = 0x7F0700D5;

        public final static int server = 0x7F07006A;

        public final static int sl_btn_agreeservice = 0x7F07006B;

        public final static int sl_btn_back_to_login = 0x7F07006C;

        public final static int sl_btn_motify_pwd = 0x7F07006D;

        public final static int sl_btn_phone_reg_sure = 0x7F07006E;

        public final static int sl_btn_reg_phone = 0x7F07006F;

        public final static int sl_btn_sms_login = 0x7F070070;

        public final static int sl_findpwd_text = 0x7F070071;

        public final static int sl_forget_pwd_title = 0x7F070072;

        public final static int sl_motify_pwd_new = 0x7F070073;

        public final static int sl_motify_pwd_old = 0x7F070074;

        public final static int sl_motify_pwd_summit_sure = 0x7F070075;

        public final static int sl_sms_login_account = 0x7F070076;

        public final static int sl_sms_login_getvcode = 0x7F070077;

        public final static int sl_sms_login_title_top = 0x7F070078;

        public final static int sl_sms_login_vcode = 0x7F070079;

        public final static int submit_btn_text = 0x7F07007A;

        public final static int submit_verify = 0x7F0700D6;

        public final static int title_activity_splash = 0x7F07007B;

        public final static int upload_pic_desc = 0x7F07007C;

        public final static int verify_id_card_desc = 0x7F0700D7;

        public final static int wechat = 0x7F0700D8;

        public final static int xuantian_hint = 0x7F07007D;
    }

    public static final class style {

        public final static int AnimBottom = 0x7F080006;

        public final static int AnimLeft = 0x7F080007;

        public final static int AppBaseTheme = 0x7F080000;

        public final static int AppTheme = 0x7F080001;

        public final static int Dialog_tt = 0x7F080002;

        public final static int KKKDialog = 0x7F080008;

        public final static int KKKDialogNoBg = 0x7F080009;

        public final static int LoginStyle = 0x7F08000A;

        public final static int MLCustomeStyle = 0x7F080003;

        public final static int Title_TextView = 0x7F08000B;

        public final static int Transparent = 0x7F08000C;

        public final static int base_line = 0x7F08000D;

        public final static int charge_info_layout = 0x7F08000E;

        public final static int charge_info_port_layout = 0x7F08000F;

        public final static int charge_info_title = 0x7F080010;

        public final static int default_TextView = 0x7F080011;

        public final static int dialog_button = 0x7F080012;

        public final static int kkk_gift_dialog = 0x7F080013;

        public final static int kkk_no_money_text = 0x7F080014;

        public final static int ld_account_get_verify_code = 0x7F080015;

        public final static int ld_account_menu_layout = 0x7F080016;

        public final static int ld_base_edittext = 0x7F080017;

        public final static int ld_btn_cancel_base_style = 0x7F080018;

        public final static int ld_btn_confirm_base_style = 0x7F080019;

        public final static int ld_coupon_tips_dialog = 0x7F08001A;

        public final static int ld_dialog_base_edittext = 0x7F08001B;

        public final static int ld_dialog_base_title_tv = 0x7F08001C;

        public final static int ld_dialog_edittext = 0x7F08001D;

        public final static int ld_transparent_dialog = 0x7F08001E;

        public final static int ld_user_center_ui_button = 0x7F08001F;

        public final static int ld_user_center_ui_edittext = 0x7F080020;

        public final static int loading_tt_dialog = 0x7F080004;

        public final static int package_code_dialog_shadow = 0x7F080021;

        public final static int usdk_loading_dialog = 0x7F080005;

        public final static int user_center_dialog = 0x7F080022;

        public final static int yellow_line = 0x7F080023;
    }

    public static final class xml {

        public final static int file_paths = 0x7F090000;

        public final static int ld_sdk_apk_file = 0x7F090001;
    }

    public final static class styleable {

        public final static int[] DNDownloadPro = {
            0x7F0A0000
        };

        public final static int DNDownloadPro_text_size = 0;

        public final static int[] MetroLayout = {
            0x7F0A0001
        };

        public final static int MetroLayout_metro_divider = 0;

        public final static int[] SlidingMenu = {
                0x7F0A0002, 0x7F0A0003, 0x7F0A0004, 0x7F0A0005, 0x7F0A0006, 0x7F0A0007,
                0x7F0A0008, 0x7F0A0009, 0x7F0A000A, 0x7F0A000B, 0x7F0A000C, 0x7F0A000D,
                0x7F0A000E, 0x7F0A000F
        };

        public final static int SlidingMenu_behindOffset = 3;

        public final static int SlidingMenu_behindScrollScale = 5;

        public final static int SlidingMenu_behindWidth = 4;

        public final static int SlidingMenu_fadeDegree = 11;

        public final static int SlidingMenu_fadeEnabled = 10;

        public final static int SlidingMenu_mode = 0;

        public final static int SlidingMenu_selectorDrawable = 13;

        public final static int SlidingMenu_selectorEnabled = 12;

        public final static int SlidingMenu_shadowDrawable = 8;

        public final static int SlidingMenu_shadowWidth = 9;

        public final static int SlidingMenu_touchModeAbove = 6;

        public final static int SlidingMenu_touchModeBehind = 7;

        public final static int SlidingMenu_viewAbove = 1;

        public final static int SlidingMenu_viewBehind = 2;
    }
}
