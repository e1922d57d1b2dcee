/*
 * Holds a flat table of named int constants, one per name, with no methods and no state beyond
 * these fields. Every field is public static final int and is set from an int literal, so each is
 * a compile-time constant that can also serve as a case label in a switch. Values run from
 * 2131492864 to 2131494313. Their numeric order does not follow the order of the declarations, and
 * names that belong together often hold consecutive values.
 */
package com.pelrovio.vv;

/**
 * Declared final and made only of static members, so callers read the fields through the class
 * name and never need an instance; with no constructor declared, Java supplies a public
 * no-argument one that yields an object with no state. Because every field is a constant variable,
 * a class that reads one compiles the value into itself, so a value changed here reaches such a
 * class only when that class is recompiled too.
 */
public final class R$id {
  /**
   * Lowest value in the table, 2131492864, and first in the listing because an uppercase letter
   * sorts before every lowercase one. It opens an unbroken run of 45 values ending at 2131492908
   * (serif, offset 44). The run holds this field, ddd, fourteen names ending in _id that share one
   * prefix, gridview, mineRoute, scrollview, selected_view, webview, and then twenty-four names
   * from always through serif.
   */
  public static final int DriverSayAdapterTag = 2131492864;
  
  /**
   * Declarations run largely by the character codes of their names, with digits first, then
   * uppercase letters, then the underscore, then lowercase letters. The values do not follow that
   * order: this field is 2131493589 and account_name is 2131493590, but action_settings, the next
   * entry, holds the highest value of all. The listing also has exceptions, so a name's position
   * is no guide to its value or to where a new entry must go.
   */
  public static final int account_layout = 2131493589;
  
  public static final int account_name = 2131493590;
  
  /**
   * Highest value in the table, 2131494313. It closes an unbroken top run that starts at
   * iv_red_dot, 2131494302, and has item_name at 2131494312 and tv_type_desc at 2131494311
   * directly below it. The name comes ahead of actionbarLayout because '_' (code 95) is lower than
   * 'b' (code 98), although its value is 73 higher than that field's 2131494240.
   */
  public static final int action_settings = 2131494313;
  
  /**
   * Opens a run of nineteen camel-case names holding 2131494240 through 2131494258, from this
   * field through mainRelLayout, titleLayout and the rest to checkedImageView. The run then
   * continues without a gap into slidingmenumain at 2131494259 and the splash4_ fields above it.
   * Inside the run, value order follows no alphabetical pattern. For example, divider is
   * 2131494245 and textEditText is 2131494246, while atLayout is 2131494247.
   */
  public static final int actionbarLayout = 2131494240;
  
  /**
   * Holds 2131493263, one above activity_coupon_input_code at 2131493262 and one below
   * order_info_bmapView at 2131493264. The two coupon input fields sit right after
   * activity_onsale_list (2131493261), far from the coupon detail fields near 2131493033. Code
   * that compares these ids must use the exact constant and not a neighbouring value.
   */
  public static final int activity_coupon_add_tv = 2131493263;
  
  /**
   * The three coupon detail fields hold price 2131493033, from 2131493034 and time 2131493035.
   * Their value order therefore differs from the alphabetical order from, price, time used in the
   * listing. coupon_detail_status stands at 2131493038, just past ll_content (2131493036) and
   * tv_yuan (2131493037), rather than next to its siblings.
   */
  public static final int activity_coupon_detail_from = 2131493034;
  
  public static final int activity_coupon_detail_price = 2131493033;
  
  public static final int activity_coupon_detail_time = 2131493035;
  
  public static final int activity_coupon_input_code = 2131493262;
  
  /**
   * car_info_layout 2131493954, this field 2131493955 and activity_driver_car_picture 2131493956
   * are consecutive. They are followed by activity_driver_route_car_model_text at 2131493957 and
   * activity_driver_route_car_model at 2131493958. So the _text field is one below its partner,
   * although the listing puts it after the partner.
   */
  public static final int activity_driver_car_pic_layout = 2131493955;
  
  public static final int activity_driver_car_picture = 2131493956;
  
  public static final int activity_driver_release_route_change_modify = 2131493079;
  
  /**
   * The _round and _single sets share one inner order: s_city, start, d_city, destination, change,
   * time_am. That gives 2131493973–2131493978 for round and 2131493984–2131493989 for single, so
   * each single value is its round partner plus 11 (this field's 2131493977 + 11 = change_single's
   * 2131493988). The five values between the sets go to sv_single_round, rl_afterWorkTime,
   * driver_route_time_pm_text, activity_driver_route_time_pm_round and ll_route_setting.
   */
  public static final int activity_driver_release_route_change_round = 2131493977;
  
  public static final int activity_driver_release_route_change_single = 2131493988;
  
  public static final int activity_driver_release_route_d_city_round = 2131493975;
  
  public static final int activity_driver_release_route_d_city_single = 2131493986;
  
  public static final int activity_driver_release_route_s_city_round = 2131493973;
  
  public static final int activity_driver_release_route_s_city_single = 2131493984;
  
  public static final int activity_driver_route_car_model = 2131493958;
  
  public static final int activity_driver_route_car_model_text = 2131493957;
  
  public static final int activity_driver_route_commit = 2131493087;
  
  public static final int activity_driver_route_destination = 2131493078;
  
  public static final int activity_driver_route_destination_round = 2131493976;
  
  public static final int activity_driver_route_destination_single = 2131493987;
  
  public static final int activity_driver_route_start = 2131493075;
  
  public static final int activity_driver_route_start_round = 2131493974;
  
  public static final int activity_driver_route_start_single = 2131493985;
  
  public static final int activity_driver_route_time_am_modify = 2131493081;
  
  public static final int activity_driver_route_time_am_round = 2131493978;
  
  public static final int activity_driver_route_time_am_single = 2131493989;
  
  public static final int activity_driver_route_time_pm_round = 2131493982;
  
  /**
   * The insurance-prefixed fields hold 2131493120, 2131493122, 2131493124 and this one's
   * 2131493128, with other names between them. insurance_tips_info opens the run at 2131493118.
   * text1 and text2 sit one below the two input fields (2131493119 and 2131493121), and
   * iv_insurance at 2131493123 sits one below the select field. tv_msg, line1 and txt2 fill
   * 2131493125 through 2131493127 before this field.
   */
  public static final int activity_insurance_igore = 2131493128;
  
  public static final int activity_insurance_input_cardid = 2131493122;
  
  public static final int activity_insurance_input_name = 2131493120;
  
  public static final int activity_insurance_select_cb = 2131493124;
  
  public static final int activity_label_content = 2131492942;
  
  public static final int activity_my_route_list = 2131493231;
  
  public static final int activity_onsale_list = 2131493261;
  
  public static final int activity_passenger_release_route_change = 2131493313;
  
  public static final int activity_passenger_release_route_commit = 2131493317;
  
  public static final int activity_passenger_release_route_insurance = 2131494035;
  
  public static final int activity_passenger_release_route_insurance_layout = 2131494034;
  
  /**
   * The passenger release fields for together, person sum and remark each form a triple of _layout
   * field, iv_ field and text field at consecutive values. Together is 2131494028/029/030, person
   * sum is 2131494031/032/033, and remark is 2131494036, iv_remark 2131494037, remark 2131494038.
   * Insurance breaks the pattern with only a layout and text pair at 2131494034 and 2131494035.
   * layout_intercity_is_together precedes them all at 2131494027.
   */
  public static final int activity_passenger_release_route_is_together = 2131494030;
  
  public static final int activity_passenger_release_route_is_together_layout = 2131494028;
  
  public static final int activity_passenger_release_route_person_sum = 2131494033;
  
  public static final int activity_passenger_release_route_person_sum_layout = 2131494031;
  
  public static final int activity_passenger_release_route_remark = 2131494038;
  
  public static final int activity_passenger_release_route_remark_layout = 2131494036;
  
  /**
   * Value order is the reverse of the listing: item_type is 2131493322, item_time is 2131493323
   * and this field is 2131493324. The three directly follow tv_fail_reason (2131493320) and
   * tv_pin_again (2131493321), and iv_icon takes the next value, 2131493325.
   */
  public static final int activity_payment_details_item_money = 2131493324;
  
  public static final int activity_payment_details_item_time = 2131493323;
  
  public static final int activity_payment_details_item_type = 2131493322;
  
  public static final int activity_release_route_d_city = 2131494074;
  
  public static final int activity_release_route_delete_remark = 2131494069;
  
  public static final int activity_release_route_destination = 2131494077;
  
  public static final int activity_release_route_end_icon = 2131494075;
  
  public static final int activity_release_route_more_layout = 2131493316;
  
  public static final int activity_release_route_remard_text = 2131494068;
  
  public static final int activity_release_route_s_city = 2131494070;
  
  public static final int activity_release_route_start = 2131494073;
  
  public static final int activity_release_route_start_and_end_layout = 2131493312;
  
  public static final int activity_release_route_start_icon = 2131494071;
  
  /**
   * The activity_release_route_ fields fill 2131494065 through 2131494077, except 2131494067,
   * which bsl_person_sum holds. Each side of the route takes four steps. The start side has s_city
   * 070, start_icon 071, txt1 072 and start 073, and the end side has d_city 074, end_icon 075,
   * txt2 076 and destination 077. The time pair (time_text 065 and this field 066) and the remark
   * pair (remard_text 068 and delete_remark 069) come before them.
   */
  public static final int activity_release_route_time = 2131494066;
  
  public static final int activity_release_route_time_layout = 2131493311;
  
  public static final int activity_release_route_time_text = 2131494065;
  
  public static final int activity_release_route_txt1 = 2131494072;
  
  public static final int activity_release_route_txt2 = 2131494076;
  
  public static final int activity_remark_content = 2131493344;
  
  /**
   * The setting fields mostly occupy 2131493357–2131493365: reply 357, share 358, policy 359, this
   * field 360, score 361 and update 362. tv_versionCode (363) and test (364) come next, before
   * login_out at 365. activity_setting_common_project stands apart at 2131493333, next to
   * tv_prompt_info (2131493332) and rl_useintroduce (2131493334).
   */
  public static final int activity_setting_about_us = 2131493360;
  
  public static final int activity_setting_common_project = 2131493333;
  
  public static final int activity_setting_login_out = 2131493365;
  
  public static final int activity_setting_policy_layout = 2131493359;
  
  public static final int activity_setting_reply_layout = 2131493357;
  
  public static final int activity_setting_share_layout = 2131493358;
  
  /**
   * Listed after activity_setting_share_layout although "score" sorts before "share", one of the
   * places where the listing departs from name order. Its value, 2131493361, sits between about_us
   * (2131493360) and update_layout (2131493362).
   */
  public static final int activity_setting_score_layout = 2131493361;
  
  public static final int activity_setting_update_layout = 2131493362;
  
  /**
   * Part of an unbroken run: activity_share_code_text 2131493368, this field 2131493369,
   * activity_share_content_et 2131493370, then the two activity_share_ _layout fields at
   * 2131493371 and 2131493372. Just below the run sit route_setting_tabs (2131493366) and
   * vp_route_setting_view (2131493367).
   */
  public static final int activity_share_code_et = 2131493369;
  
  public static final int activity_share_code_text = 2131493368;
  
  public static final int activity_share_content_et = 2131493370;
  
  public static final int activity_share_haoyou_layout = 2131493371;
  
  public static final int activity_share_pengyouquan_layout = 2131493372;
  
  public static final int add_new_card = 2131493635;
  
  public static final int alert_message = 2131493452;
  
  /**
   * Unlike the one-word names from always to serif, which fill 2131492885–2131492908, this field
   * sits at 2131493009. That is between recording_hint (2131493008) and image_view (2131493010),
   * so the form of a name says nothing about where its value falls.
   */
  public static final int alpha = 2131493009;
  
  public static final int always = 2131492885;
  
  /**
   * The four appointment_base groups step by 3, with layout, then title, then line. Group 1 is
   * 2131493728, 2131493729 and 2131493730, and group 4 is 2131493737, 2131493738 and 2131493739.
   * So layoutN = 2131493728 + 3 × (N − 1), titleN is one more and lineN is two more. The listing
   * instead gives all the layouts, then all the lines, then all the titles.
   */
  public static final int appointment_base_layout1 = 2131493728;
  
  public static final int appointment_base_layout2 = 2131493731;
  
  public static final int appointment_base_layout3 = 2131493734;
  
  public static final int appointment_base_layout4 = 2131493737;
  
  public static final int appointment_base_line1 = 2131493730;
  
  public static final int appointment_base_line2 = 2131493733;
  
  public static final int appointment_base_line3 = 2131493736;
  
  public static final int appointment_base_line4 = 2131493739;
  
  public static final int appointment_base_title1 = 2131493729;
  
  public static final int appointment_base_title2 = 2131493732;
  
  public static final int appointment_base_title3 = 2131493735;
  
  public static final int appointment_base_title4 = 2131493738;
  
  public static final int assist_tv = 2131493586;
  
  public static final int atDescTextView = 2131494252;
  
  public static final int atLayout = 2131494247;
  
  public static final int atTextView = 2131494251;
  
  public static final int backImageView = 2131494254;
  
  public static final int bank_bg_layout = 2131493689;
  
  public static final int bar_bottom = 2131492980;
  
  public static final int bdactionbar = 2131493557;
  
  public static final int bmapView = 2131492951;
  
  public static final int bold = 2131492903;
  
  public static final int both = 2131492890;
  
  public static final int bsl_person_sum = 2131494067;
  
  public static final int bt_left = 2131493487;
  
  public static final int bt_ok = 2131493400;
  
  public static final int bt_right = 2131493488;
  
  public static final int bt_save = 2131493171;
  
  public static final int btn = 2131493486;
  
  /**
   * The uppercase L sorts before every lowercase letter, which places this name directly after btn
   * and ahead of btn_answer_call. Its value, 2131493719, lies between title_bar_right_img
   * (2131493718) and title_back (2131493720), far from most btn_ fields.
   */
  public static final int btn_Login_or_reg = 2131493719;
  
  public static final int btn_answer_call = 2131493416;
  
  public static final int btn_cancel = 2131493454;
  
  public static final int btn_carpool = 2131493851;
  
  public static final int btn_carpool_warn = 2131494156;
  
  public static final int btn_close = 2131493687;
  
  public static final int btn_commit = 2131493156;
  
  public static final int btn_done = 2131493538;
  
  public static final int btn_driver_reason = 2131493749;
  
  public static final int btn_file = 2131492999;
  
  public static final int btn_hangup_call = 2131493413;
  
  public static final int btn_impression_labels_choose = 2131493143;
  
  public static final int btn_known = 2131494161;
  
  public static final int btn_location = 2131492997;
  
  public static final int btn_location_send = 2131492950;
  
  public static final int btn_more = 2131492989;
  
  public static final int btn_no_display = 2131494160;
  
  public static final int btn_ok = 2131493780;
  
  public static final int btn_order_receiving = 2131493848;
  
  public static final int btn_pass = 2131493944;
  
  public static final int btn_passenger_reason = 2131493748;
  
  public static final int btn_pay = 2131493698;
  
  public static final int btn_pay_area = 2131493696;
  
  public static final int btn_picture = 2131492996;
  
  public static final int btn_press_to_speak = 2131492984;
  
  public static final int btn_refuse_call = 2131493415;
  
  public static final int btn_save = 2131493134;
  
  public static final int btn_send = 2131492990;
  
  public static final int btn_set_mode_keyboard = 2131492983;
  
  /**
   * Holds 2131492982, one below btn_set_mode_keyboard (2131492983) although listed after it. From
   * rl_bottom at 2131492981 the values climb with no gap through btn_press_to_speak 984,
   * edittext_layout 985, et_sendmessage 986, the two emoticon fields 987 and 988, btn_more 989 and
   * btn_send 990. The run goes on through the picture, location, video and file buttons (995–999)
   * and the call fields, ending at list, 2131493005.
   */
  public static final int btn_set_mode_voice = 2131492982;
  
  public static final int btn_take_picture = 2131492995;
  
  public static final int btn_video = 2131492998;
  
  /**
   * Each call button sits one above its container: container_voice_call 2131493000, btn_voice_call
   * 2131493001, container_video_call 2131493002 and this field 2131493003. pb_load_more
   * (2131493004) and list (2131493005) follow directly.
   */
  public static final int btn_video_call = 2131493003;
  
  public static final int btn_voice_call = 2131493001;
  
  public static final int button2 = 2131493962;
  
  public static final int cancel_info_layout = 2131493068;
  
  public static final int cancel_order_viewPager = 2131493287;
  
  public static final int car_info_layout = 2131493954;
  
  public static final int card_area = 2131493597;
  
  public static final int card_area_line = 2131493596;
  
  public static final int card_clear = 2131493599;
  
  public static final int card_img = 2131493680;
  
  public static final int card_layout = 2131493701;
  
  public static final int card_name = 2131493595;
  
  public static final int card_name_area = 2131493594;
  
  public static final int cards_area = 2131493593;
  
  public static final int carpool_bubble = 2131494155;
  
  public static final int carpool_friend_main = 2131492967;
  
  /**
   * cb_1 through cb_5 hold consecutive values, 2131494174 to 2131494178, so cb_N = 2131494173 + N.
   * tv_times holds 2131494173 just below them, and mVideoView holds 2131494179 just above.
   */
  public static final int cb_1 = 2131494174;
  
  public static final int cb_2 = 2131494175;
  
  public static final int cb_3 = 2131494176;
  
  public static final int cb_4 = 2131494177;
  
  public static final int cb_5 = 2131494178;
  
  public static final int cb_balance_pay = 2131493026;
  
  public static final int cb_go = 2131494009;
  
  public static final int cb_select_icon = 2131494190;
  
  /**
   * The four reason slots alternate cb_ and tv_ fields: cb_select_reason_1 2131492953,
   * tv_select_reason_1 2131492954, and so on up to tv_select_reason_4 at 2131492960. The two et_
   * fields break the pairing: et_select_reason_4 takes 2131492961 and et_select_reason_3 takes
   * 2131492963, with fl at 2131492962 between them.
   */
  public static final int cb_select_reason_1 = 2131492953;
  
  public static final int cb_select_reason_2 = 2131492955;
  
  public static final int cb_select_reason_3 = 2131492957;
  
  public static final int cb_select_reason_4 = 2131492959;
  
  public static final int cdt_countDown = 2131493787;
  
  public static final int center_bottom_line = 2131493725;
  
  public static final int change_account = 2131493591;
  
  public static final int changing = 2131492886;
  
  public static final int chatting_click_area = 2131494207;
  
  public static final int chatting_content_iv = 2131494208;
  
  public static final int chatting_length_iv = 2131493506;
  
  public static final int chatting_size_iv = 2131493505;
  
  public static final int chatting_status_btn = 2131494211;
  
  public static final int chatting_video_data_area = 2131494209;
  
  public static final int checkedImageView = 2131494258;
  
  public static final int chronometer = 2131493405;
  
  /**
   * circle1, circle2 and circle3 hold 2131493303, 2131493304 and 2131493305. They come directly
   * after passenger_findcar_layout1 at 2131493302, so circleN = 2131493302 + N.
   */
  public static final int circle1 = 2131493303;
  
  public static final int circle2 = 2131493304;
  
  public static final int circle3 = 2131493305;
  
  public static final int city = 2131493092;
  
  public static final int cityLetterListView = 2131493018;
  
  public static final int city_layout = 2131493016;
  
  public static final int city_list = 2131493017;
  
  public static final int city_name = 2131493507;
  
  public static final int civ_avatar_msg = 2131493931;
  
  public static final int civ_avatar_new = 2131493942;
  
  public static final int civ_big_avatar = 2131493441;
  
  public static final int civ_loveCar = 2131493752;
  
  public static final int civ_small_avatar = 2131493446;
  
  public static final int closeImageView = 2131494244;
  
  public static final int contact_area = 2131493622;
  
  public static final int container = 2131492945;
  
  public static final int container_status_btn = 2131494210;
  
  public static final int container_to_group = 2131492979;
  
  public static final int container_video_call = 2131493002;
  
  public static final int container_voice_call = 2131493000;
  
  public static final int content = 2131493042;
  
  public static final int content_layout = 2131493584;
  
  public static final int content_with_list_layout = 2131493588;
  
  public static final int content_with_scroll = 2131493583;
  
  public static final int coupon_detail_status = 2131493038;
  
  public static final int covering_carpool = 2131494154;
  
  public static final int crop_image = 2131493537;
  
  public static final int ctv_bank = 2131493471;
  
  public static final int current_city = 2131493015;
  
  public static final int cust_webview = 2131493675;
  
  public static final int cvv2_area = 2131493610;
  
  public static final int cvv2_area_line = 2131493609;
  
  public static final int cvv_tip_img = 2131493612;
  
  public static final int data_area_line = 2131493604;
  
  public static final int date_list = 2131493964;
  
  public static final int date_tip_img = 2131493608;
  
  /**
   * Holds 2131492865, the second-lowest value, one above DriverSayAdapterTag, although the listing
   * places the two names far apart.
   */
  public static final int ddd = 2131492865;
  
  public static final int default_iv_userhead = 2131494085;
  
  public static final int default_tv_chatcontent = 2131494086;
  
  public static final int dialog = 2131493044;
  
  public static final int dialog_baidu_service_phone = 2131493649;
  
  public static final int dialog_bank_service_phone = 2131493648;
  
  public static final int dialog_base_content = 2131493541;
  
  public static final int dialog_base_left = 2131493542;
  
  public static final int dialog_base_right = 2131493543;
  
  public static final int dialog_btns = 2131493643;
  
  public static final int dialog_content = 2131493647;
  
  public static final int dialog_content_layout = 2131493642;
  
  public static final int dialog_image = 2131493650;
  
  public static final int dialog_image_tip = 2131493651;
  
  public static final int dialog_line = 2131493517;
  
  public static final int dialog_msg = 2131493659;
  
  public static final int dialog_tip = 2131493646;
  
  public static final int dialog_title = 2131493640;
  
  public static final int dialog_title_close = 2131493641;
  
  public static final int dialog_tv_cancel = 2131493510;
  
  public static final int dialog_tv_cancel_t = 2131493515;
  
  public static final int dialog_tv_ok = 2131493512;
  
  public static final int dialog_tv_ok_t = 2131493516;
  
  public static final int dialog_view_line = 2131493511;
  
  public static final int dialog_vv_say_ok = 2131493555;
  
  public static final int disabled = 2131492891;
  
  public static final int divider = 2131494245;
  
  public static final int divider_line = 2131493434;
  
  public static final int done_cancel_bar = 2131493536;
  
  /**
   * The driver info and person info fields fill 2131494039–2131494049 in this order:
   * driver_info_car_pic 039, driver_info_empty_text 040, then car_color 041, car_model 042 and
   * car_number 043. After them come person_info_pinche_num 044, driver_info_score 045,
   * driver_info_rating_bar 046, txt 047, driver_info_pin_num 048 and view_empty 049.
   */
  public static final int driver_car_color = 2131494041;
  
  public static final int driver_car_model = 2131494042;
  
  public static final int driver_car_number = 2131494043;
  
  public static final int driver_info_car_pic = 2131494039;
  
  public static final int driver_info_empty_text = 2131494040;
  
  public static final int driver_info_pin_num = 2131494048;
  
  public static final int driver_info_rating_bar = 2131494046;
  
  public static final int driver_info_score = 2131494045;
  
  public static final int driver_provience_list = 2131493544;
  
  public static final int driver_release_route_d_city = 2131493076;
  
  /**
   * The driver route fields used with _modify hold 2131493073 through 2131493087. The start side
   * is this field 073, driver_route_start_text 074 and activity_driver_route_start 075, and the
   * destination side repeats the same three steps at 076–078. Then come change_modify 079, the am
   * time pair 080–081, the route-setting pair 082–083, the on/off pair 084–085, swb_route_on_off
   * 086 and activity_driver_route_commit 087.
   */
  public static final int driver_release_route_s_city = 2131493073;
  
  public static final int driver_route_destination_text = 2131493077;
  
  public static final int driver_route_start_text = 2131493074;
  
  public static final int driver_route_time_am_text = 2131493080;
  
  public static final int driver_route_time_pm_text = 2131493981;
  
  public static final int ebpay_baizhuanfen_tip = 2131493663;
  
  public static final int ebpay_bank_area = 2131493601;
  
  public static final int ebpay_bank_area_line = 2131493600;
  
  public static final int ebpay_bank_name = 2131493603;
  
  /**
   * This name and thirteen others with the same prefix that end in _id (bond_card_list through
   * who) hold 2131492866 to 2131492879 in name order. That places them inside the low run that
   * starts at DriverSayAdapterTag. Other fields of this prefix sit more than 600 values higher.
   */
  public static final int ebpay_bank_name_id = 2131492866;
  
  public static final int ebpay_bank_tip = 2131493602;
  
  public static final int ebpay_bond_card_list_id = 2131492867;
  
  public static final int ebpay_card_no_id = 2131492868;
  
  public static final int ebpay_card_no_tip = 2131493598;
  
  public static final int ebpay_confirm_pay_pwd_id = 2131492869;
  
  public static final int ebpay_coupon_check = 2131493636;
  
  public static final int ebpay_coupon_date = 2131493638;
  
  public static final int ebpay_coupon_discount = 2131493639;
  
  public static final int ebpay_coupon_info = 2131493637;
  
  public static final int ebpay_cvv2_id = 2131492870;
  
  public static final int ebpay_cvv2_tip = 2131493611;
  
  public static final int ebpay_dialog_content = 2131493655;
  
  public static final int ebpay_dialog_content_layout = 2131493654;
  
  public static final int ebpay_dialog_spare1 = 2131493656;
  
  public static final int ebpay_dialog_title = 2131493652;
  
  public static final int ebpay_dialog_title_close = 2131493653;
  
  public static final int ebpay_discount = 2131493658;
  
  public static final int ebpay_discount_info = 2131493657;
  
  public static final int ebpay_discount_layout = 2131493566;
  
  public static final int ebpay_discount_tip = 2131493569;
  
  public static final int ebpay_final_price_tip = 2131493567;
  
  public static final int ebpay_get_vcode_id = 2131493577;
  
  public static final int ebpay_goods_name = 2131493560;
  
  public static final int ebpay_id_card_tip = 2131493619;
  
  public static final int ebpay_identity_code_id = 2131492871;
  
  public static final int ebpay_identity_type_id = 2131492872;
  
  /**
   * Ends in _id but holds 2131493576, so the suffix does not mark the low run near 2131492866. It
   * sits between the vcode tip field (2131493575) and the get_vcode_id field (2131493577), with
   * message_vcode_area at 2131493574 and next_btn at 2131493578 around them.
   */
  public static final int ebpay_message_vcode_id = 2131493576;
  
  public static final int ebpay_mobile_phone_id = 2131492873;
  
  public static final int ebpay_need_bind_card_id = 2131492874;
  
  public static final int ebpay_nopass_lable = 2131493697;
  
  public static final int ebpay_nopass_tip = 2131493665;
  
  public static final int ebpay_order_no = 2131493565;
  
  public static final int ebpay_order_no_tip = 2131493564;
  
  public static final int ebpay_origin_order_layout = 2131493559;
  
  public static final int ebpay_origin_price = 2131493561;
  
  public static final int ebpay_other_tip = 2131493662;
  
  public static final int ebpay_pay_pwd_id = 2131492875;
  
  public static final int ebpay_phone_tip = 2131493624;
  
  public static final int ebpay_protocol = 2131493629;
  
  public static final int ebpay_protocol_text = 2131493630;
  
  public static final int ebpay_repair_ture_name_id = 2131492876;
  
  public static final int ebpay_result_icon = 2131493660;
  
  public static final int ebpay_result_tip = 2131493661;
  
  public static final int ebpay_score_tip = 2131493632;
  
  public static final int ebpay_sp_name = 2131493563;
  
  public static final int ebpay_sp_name_tip = 2131493562;
  
  public static final int ebpay_title_text = 2131493686;
  
  public static final int ebpay_to_pay = 2131493568;
  
  public static final int ebpay_true_name_id = 2131492877;
  
  public static final int ebpay_true_name_tip = 2131493615;
  
  public static final int ebpay_type_id = 2131492878;
  
  public static final int ebpay_valid_data_tip = 2131493606;
  
  public static final int ebpay_vcode_tip = 2131493575;
  
  public static final int ebpay_who_id = 2131492879;
  
  public static final int ebpay_withdraw_other_tip = 2131493678;
  
  public static final int ebpay_withdraw_result_icon = 2131493676;
  
  public static final int ebpay_withdraw_result_tip = 2131493677;
  
  public static final int edit = 2131493453;
  
  public static final int edittext_layout = 2131492985;
  
  public static final int empty = 2131493795;
  
  public static final int empty_text = 2131493823;
  
  public static final int empty_view = 2131494119;
  
  public static final int end_list = 2131494008;
  
  public static final int error_area = 2131493670;
  
  public static final int error_tip = 2131493627;
  
  public static final int et = 2131493014;
  
  public static final int et_alipay_account = 2131493913;
  
  public static final int et_carNum = 2131493218;
  
  public static final int et_card_id = 2131493924;
  
  public static final int et_evaluate = 2131493111;
  
  public static final int et_evaluate_driver = 2131493805;
  
  public static final int et_guixing = 2131492923;
  
  public static final int et_phone = 2131493155;
  
  public static final int et_phoneNum = 2131493175;
  
  public static final int et_promotionCode = 2131493331;
  
  public static final int et_realName = 2131493916;
  
  public static final int et_reason = 2131493750;
  
  public static final int et_search_addr = 2131493200;
  
  public static final int et_select_reason_3 = 2131492963;
  
  public static final int et_select_reason_4 = 2131492961;
  
  public static final int et_sendmessage = 2131492986;
  
  public static final int et_set_name = 2131493131;
  
  /**
   * Each phone or code input is followed by its cancel field: et_phoneNum 2131493175 and
   * tv_phone_cancel 2131493176, then this field 2131493177 and tv_verify_code_cancel 2131493178.
   * reg_get_code 179, tv_desc 180, tv_voice_code 181, login_ok 182, tv_protocol 183 and
   * tv_unLoginToMain 184 continue the run.
   */
  public static final int et_verCode = 2131493177;
  
  public static final int et_withdrawal_money = 2131493920;
  
  public static final int evaluate_content = 2131493994;
  
  public static final int evaluate_head = 2131493991;
  
  public static final int evaluate_line = 2131493996;
  
  public static final int evaluate_name = 2131493992;
  
  public static final int evaluate_rating_bar = 2131493993;
  
  /**
   * The evaluate score fields form three blocks of three. evaluate_score_txtN is 2131493857 + N,
   * pb_evaluate_score_N is 2131493860 + N, and evaluate_score_numN is 2131493863 + N, so this
   * field is 2131493864. Matching members of different blocks always differ by 3.
   */
  public static final int evaluate_score_num1 = 2131493864;
  
  public static final int evaluate_score_num2 = 2131493865;
  
  public static final int evaluate_score_num3 = 2131493866;
  
  public static final int evaluate_score_txt1 = 2131493858;
  
  public static final int evaluate_score_txt2 = 2131493859;
  
  public static final int evaluate_score_txt3 = 2131493860;
  
  public static final int evaluate_time = 2131493995;
  
  public static final int explain = 2131493744;
  
  public static final int fail_find_car_reason = 2131493290;
  
  public static final int fb_input_layout = 2131493346;
  
  public static final int fb_reply_list = 2131493349;
  
  public static final int fb_send_btn = 2131493347;
  
  public static final int fb_send_content = 2131493348;
  
  public static final int find_car_drivers = 2131493295;
  
  /**
   * The find-car fields run from find_car_mid_line at 2131493292 to find_car_text2 at 2131493301.
   * This field is 293, text1 294, drivers 295, rl_k 296, tv_k 297, find_car_layout2 298,
   * tv_count_down 299, find_car_layout3 300 and text2 301. So text1 sits just above layout1, while
   * text2 sits just above layout3, not layout2.
   */
  public static final int find_car_layout1 = 2131493293;
  
  public static final int find_car_layout2 = 2131493298;
  
  public static final int find_car_layout3 = 2131493300;
  
  public static final int find_car_mid_line = 2131493292;
  
  public static final int find_car_text1 = 2131493294;
  
  public static final int find_car_text2 = 2131493301;
  
  public static final int find_car_time_ring = 2131493422;
  
  public static final int fl = 2131492962;
  
  public static final int fl_banner = 2131493472;
  
  public static final int fl_bottom = 2131493319;
  
  public static final int fl_bottom_info = 2131493556;
  
  public static final int fl_botton_status = 2131493791;
  
  public static final int fl_center = 2131493724;
  
  public static final int fl_center_content = 2131493318;
  
  public static final int fl_content = 2131492946;
  
  public static final int fl_head = 2131493997;
  
  public static final int fl_head_and_route_info = 2131493790;
  
  public static final int fl_inner = 2131494166;
  
  /**
   * The left, center and right slots alternate fl_ field and bottom-line field: this field
   * 2131493722, left_bottom_line 2131493723, fl_center 2131493724, center_bottom_line 2131493725,
   * fl_right 2131493726 and right_bottom_line 2131493727. The run leads straight into
   * appointment_base_layout1 at 2131493728.
   */
  public static final int fl_left = 2131493722;
  
  public static final int fl_line = 2131493914;
  
  public static final int fl_line1 = 2131493925;
  
  public static final int fl_message_layout = 2131494147;
  
  public static final int fl_msg = 2131493808;
  
  public static final int fl_msg_or_phone = 2131493266;
  
  public static final int fl_naXieShi = 2131493192;
  
  public static final int fl_passenger_head_and_route_info = 2131493066;
  
  public static final int fl_prompts_info = 2131493289;
  
  public static final int fl_quan = 2131493022;
  
  public static final int fl_right = 2131493726;
  
  public static final int fl_shaixuan = 2131493228;
  
  public static final int flip = 2131492897;
  
  public static final int forget_pwd = 2131493671;
  
  public static final int fragment_container_carpool = 2131492976;
  
  public static final int fragment_driver_pinche_mapview = 2131493796;
  
  public static final int fragment_reason_content = 2131493742;
  
  public static final int fullscreen = 2131492901;
  
  public static final int geton_car_btn = 2131493421;
  
  public static final int geton_commit_btn = 2131493485;
  
  public static final int gl_evaluate = 2131493806;
  
  public static final int goods_name = 2131493694;
  
  public static final int gridView = 2131493065;
  
  public static final int gridView_impression_labels = 2131493141;
  
  public static final int gridview = 2131492880;
  
  public static final int gv = 2131493227;
  
  public static final int gv_attr = 2131493250;
  
  public static final int gv_attr_selected = 2131493248;
  
  public static final int gv_person_pics = 2131494110;
  
  public static final int gv_zimu = 2131493765;
  
  public static final int hScrollView = 2131494249;
  
  public static final int header = 2131493050;
  
  public static final int header_parent = 2131493049;
  
  public static final int header_text = 2131493048;
  
  public static final int history_addr_detail = 2131494184;
  
  public static final int history_addr_list = 2131493342;
  
  public static final int history_addr_name = 2131494183;
  
  public static final int hlv_list = 2131494093;
  
  public static final int hour_list = 2131493965;
  
  public static final int icon = 2131493539;
  
  public static final int id_card = 2131493620;
  
  public static final int id_card_area = 2131493618;
  
  public static final int id_card_clear = 2131493621;
  
  public static final int id_card_line = 2131493617;
  
  public static final int id_city = 2131493782;
  
  public static final int id_clipImageLayout = 2131493041;
  
  public static final int id_dir_item_count = 2131494117;
  
  public static final int id_dir_item_image = 2131494115;
  
  public static final int id_dir_item_name = 2131494116;
  
  public static final int id_gridView = 2131493327;
  
  public static final int id_item_image = 2131494125;
  
  public static final int id_item_select = 2131494126;
  
  public static final int id_list_dir = 2131493356;
  
  public static final int id_province = 2131493781;
  
  public static final int image = 2131493373;
  
  public static final int imageRemoveBtn = 2131494253;
  
  public static final int imageView = 2131493502;
  
  public static final int image_view = 2131493010;
  
  public static final int imagesLinearLayout = 2131494250;
  
  public static final int img_avatar = 2131493226;
  
  public static final int img_company_logo = 2131493466;
  
  public static final int img_marker = 2131494020;
  
  public static final int img_route_select = 2131494017;
  
  public static final int include_passenger_head_info = 2131493799;
  
  public static final int include_passenger_route_info = 2131493800;
  
  public static final int include_pinche_bottom_status = 2131493792;
  
  public static final int indicator = 2131494014;
  
  public static final int inner_view = 2131493688;
  
  public static final int input_addr_detail = 2131494186;
  
  public static final int insurance_tips_info = 2131493118;
  
  public static final int intput_addr_name = 2131494185;
  
  public static final int invisible = 2131492888;
  
  public static final int italic = 2131492904;
  
  public static final int item_layout = 2131493833;
  
  public static final int item_name = 2131494312;
  
  public static final int iv = 2131493939;
  
  public static final int iv2 = 2131493776;
  
  public static final int iv3 = 2131493778;
  
  public static final int ivIllustration = 2131494143;
  
  public static final int iv_Face = 2131492920;
  
  public static final int iv_ad = 2131492928;
  
  public static final int iv_add = 2131494054;
  
  public static final int iv_anim_image = 2131493909;
  
  public static final int iv_arrow = 2131493880;
  
  public static final int iv_arrow_right = 2131493923;
  
  public static final int iv_avast = 2131494172;
  
  public static final int iv_back = 2131492948;
  
  public static final int iv_big = 2131493140;
  
  public static final int iv_bigPic = 2131493185;
  
  public static final int iv_big_photo = 2131493375;
  
  public static final int iv_call_icon = 2131494212;
  
  public static final int iv_carAttribution = 2131493217;
  
  public static final int iv_card = 2131493773;
  
  public static final int iv_carpool = 2131493930;
  
  public static final int iv_carpool_contact = 2131492974;
  
  public static final int iv_carpool_friend_photo = 2131493251;
  
  public static final int iv_carpool_message = 2131492971;
  
  public static final int iv_choose_addr = 2131493203;
  
  public static final int iv_close = 2131493554;
  
  public static final int iv_company = 2131493999;
  
  public static final int iv_company_logo = 2131493970;
  
  public static final int iv_copy = 2131493553;
  
  public static final int iv_delete = 2131493938;
  
  public static final int iv_dismiss = 2131493550;
  
  public static final int iv_drive = 2131493162;
  
  public static final int iv_emoticons_checked = 2131492988;
  
  public static final int iv_emoticons_normal = 2131492987;
  
  public static final int iv_end = 2131493236;
  
  public static final int iv_end_sfc_shunlu = 2131494237;
  
  public static final int iv_expression = 2131494193;
  
  public static final int iv_gender = 2131494056;
  
  public static final int iv_handsfree = 2131493412;
  
  public static final int iv_head = 2131493465;
  
  public static final int iv_head_sfc_near = 2131494218;
  
  public static final int iv_head_sfc_shunlu = 2131494232;
  
  public static final int iv_hongbao = 2131493904;
  
  public static final int iv_hongbao_no = 2131493905;
  
  public static final int iv_icon = 2131493325;
  
  public static final int iv_icon1 = 2131494001;
  
  public static final int iv_icon2 = 2131494003;
  
  public static final int iv_icon3 = 2131494004;
  
  public static final int iv_icon_gender = 2131493929;
  
  public static final int iv_insurance = 2131493123;
  
  public static final int iv_is_together = 2131494029;
  
  public static final int iv_line = 2131493740;
  
  public static final int iv_loadking_imag = 2131493174;
  
  public static final int iv_location = 2131493803;
  
  public static final int iv_message = 2131493256;
  
  public static final int iv_more_lable = 2131494108;
  
  public static final int iv_msg_dot = 2131494309;
  
  public static final int iv_mute = 2131493411;
  
  public static final int iv_my_route_time_icon = 2131493232;
  
  public static final int iv_netDriver = 2131493160;
  
  public static final int iv_netTravel = 2131493166;
  
  public static final int iv_pengyouquan = 2131493548;
  
  public static final int iv_people_select = 2131493241;
  
  public static final int iv_person_sum = 2131494032;
  
  public static final int iv_phone = 2131494146;
  
  public static final int iv_profession = 2131493887;
  
  /**
   * iv_ra1 to iv_ra7 each sit one above a tv_ field and two above an rl_ field that share a
   * suffix. The triples are travelCard 219/220/221, loveCar 222/223/224, driverCard 753/754/755,
   * HomeTown 890/891/892, interest 893/894/895, oftenComeGo 896/897/898 and dream 899/900/901 (all
   * 2131493xxx). This field, 2131493214, breaks the pattern, sitting below rl_carfrom at
   * 2131493215.
   */
  public static final int iv_ra0 = 2131493214;
  
  public static final int iv_ra1 = 2131493221;
  
  public static final int iv_ra2 = 2131493224;
  
  public static final int iv_ra3 = 2131493755;
  
  public static final int iv_ra4 = 2131493892;
  
  public static final int iv_ra5 = 2131493895;
  
  public static final int iv_ra6 = 2131493898;
  
  public static final int iv_ra7 = 2131493901;
  
  /**
   * Holds 2131494302 and starts the top run that ends at action_settings. The run goes rl_top 303,
   * tv_nickName 304, layout_index 305, layout_myJourney 306, layout_evaluate_mine 307,
   * layout_sys_message 308, iv_msg_dot 309, layout_settings 310, tv_type_desc 311 and item_name
   * 312.
   */
  public static final int iv_red_dot = 2131494302;
  
  public static final int iv_remark = 2131494037;
  
  public static final int iv_remark_select = 2131494188;
  
  public static final int iv_rightarrow = 2131493462;
  
  public static final int iv_rightarrow_sfc_shunlu = 2131494229;
  
  public static final int iv_select = 2131494019;
  
  public static final int iv_sendPicture = 2131494203;
  
  public static final int iv_setDefaultNotice = 2131493758;
  
  public static final int iv_show_or_hide_arrow = 2131493801;
  
  public static final int iv_shunlu_degree1 = 2131494131;
  
  /**
   * The _back fields pair ll_ and iv_ fields at consecutive values from 2131493519 to 2131493530.
   * The three shunlu_degree pairs come first, then the three time_prefer pairs, so ll_X_back is
   * odd and iv_X_back is the next even value. The fields without _back follow the same pattern at
   * 2131494130 to 2131494141, exactly 611 higher (2131493520 + 611 = 2131494131 for
   * iv_shunlu_degree1).
   */
  public static final int iv_shunlu_degree1_back = 2131493520;
  
  public static final int iv_shunlu_degree2 = 2131494133;
  
  public static final int iv_shunlu_degree2_back = 2131493522;
  
  public static final int iv_shunlu_degree3 = 2131494135;
  
  public static final int iv_shunlu_degree3_back = 2131493524;
  
  public static final int iv_smile = 2131493420;
  
  public static final int iv_start = 2131493234;
  
  public static final int iv_start_sfc_shunlu = 2131494234;
  
  public static final int iv_switch = 2131493802;
  
  public static final int iv_switch_cursor = 2131494264;
  
  public static final int iv_time = 2131493460;
  
  public static final int iv_time_prefer1 = 2131494137;
  
  public static final int iv_time_prefer1_back = 2131493526;
  
  public static final int iv_time_prefer2 = 2131494139;
  
  public static final int iv_time_prefer2_back = 2131493528;
  
  public static final int iv_time_prefer3 = 2131494141;
  
  public static final int iv_time_prefer3_back = 2131493530;
  
  public static final int iv_time_sfc_shunlu = 2131494227;
  
  public static final int iv_travel = 2131493168;
  
  public static final int iv_unread_voice = 2131494215;
  
  public static final int iv_user_pic = 2131493940;
  
  public static final int iv_userhead = 2131493493;
  
  public static final int iv_userhead2 = 2131493497;
  
  public static final int iv_voice = 2131494213;
  
  public static final int iv_wechatmoment = 2131493308;
  
  public static final int iv_weixin = 2131493549;
  
  public static final int keyboardview = 2131493587;
  
  public static final int lay_tittle = 2131492968;
  
  public static final int layout = 2131493935;
  
  public static final int layout_back = 2131493532;
  
  public static final int layout_content = 2131493193;
  
  public static final int layout_ebpay_ll = 2131493685;
  
  public static final int layout_evaluate_mine = 2131494307;
  
  public static final int layout_head = 2131493464;
  
  public static final int layout_history_addr = 2131493340;
  
  public static final int layout_index = 2131494305;
  
  public static final int layout_intercity_is_together = 2131494027;
  
  public static final int layout_is_not_together = 2131493767;
  
  public static final int layout_is_together = 2131493769;
  
  public static final int layout_map_addr = 2131493201;
  
  public static final int layout_myJourney = 2131494306;
  
  public static final int layout_person_info_car_info = 2131493396;
  
  public static final int layout_person_info_evaluate_score = 2131493397;
  
  public static final int layout_person_info_pic_info = 2131493395;
  
  public static final int layout_person_info_tab = 2131493394;
  
  public static final int layout_pic = 2131493393;
  
  public static final int layout_reply = 2131494084;
  
  public static final int layout_route_select_addr = 2131494189;
  
  public static final int layout_settings = 2131494310;
  
  public static final int layout_sys_message = 2131494308;
  
  public static final int layout_user_info = 2131493288;
  
  public static final int layout_wechat = 2131493306;
  
  public static final int layout_wechatmoment = 2131493307;
  
  public static final int left = 2131492899;
  
  public static final int left_bottom_line = 2131493723;
  
  public static final int line = 2131493518;
  
  public static final int line1 = 2131493126;
  
  public static final int line_1 = 2131493820;
  
  public static final int line_b = 2131494063;
  
  public static final int line_blue = 2131494113;
  
  public static final int line_gray = 2131494114;
  
  public static final int list = 2131493005;
  
  public static final int listView = 2131493794;
  
  public static final int listview_choose_addr = 2131493205;
  
  public static final int listview_remarks = 2131493345;
  
  public static final int listview_search_addr_list = 2131493206;
  
  public static final int listview_selections = 2131493139;
  
  public static final int ll = 2131493242;
  
  public static final int llTopicTitle = 2131494142;
  
  public static final int ll_a = 2131493069;
  
  public static final int ll_add_new = 2131494015;
  
  public static final int ll_addrs_container = 2131494104;
  
  public static final int ll_alert = 2131493819;
  
  public static final int ll_all_info = 2131493798;
  
  public static final int ll_b = 2131493070;
  
  public static final int ll_bank = 2131493922;
  
  public static final int ll_bg = 2131493032;
  
  public static final int ll_bottom_container = 2131493409;
  
  public static final int ll_btn_container = 2131492994;
  
  public static final int ll_btns = 2131493402;
  
  public static final int ll_buttom = 2131493774;
  
  public static final int ll_call = 2131493949;
  
  public static final int ll_carAttribution = 2131493088;
  
  public static final int ll_carInfo = 2131493210;
  
  public static final int ll_carPoolFriends = 2131493827;
  
  public static final int ll_carType = 2131493211;
  
  public static final int ll_click_area = 2131494206;
  
  public static final int ll_coming_call = 2131493414;
  
  public static final int ll_container = 2131493138;
  
  public static final int ll_content = 2131493036;
  
  public static final int ll_content_sfc_shunlu = 2131494225;
  
  public static final int ll_count_down = 2131493912;
  
  public static final int ll_daohang = 2131492969;
  
  public static final int ll_delete = 2131493937;
  
  public static final int ll_dream_container = 2131494106;
  
  public static final int ll_driver_block = 2131493161;
  
  public static final int ll_edit = 2131493915;
  
  public static final int ll_edit1 = 2131493917;
  
  public static final int ll_edit2 = 2131493919;
  
  public static final int ll_edit3 = 2131493926;
  
  public static final int ll_end = 2131493469;
  
  public static final int ll_end_sfc_shunlu = 2131494236;
  
  public static final int ll_face_container = 2131492992;
  
  public static final int ll_file_container = 2131494195;
  
  public static final int ll_four_button = 2131493812;
  
  public static final int ll_free_ride_main = 2131493379;
  
  public static final int ll_had_accept_order = 2131493947;
  
  public static final int ll_head = 2131494231;
  
  public static final int ll_hobby_container = 2131494101;
  
  public static final int ll_hometown_container = 2131494095;
  
  public static final int ll_impression_label_container = 2131494098;
  
  public static final int ll_income = 2131493426;
  
  public static final int ll_loading = 2131494204;
  
  public static final int ll_location = 2131494216;
  
  public static final int ll_loginStatus = 2131493811;
  
  public static final int ll_login_menu = 2131493187;
  
  public static final int ll_main = 2131493230;
  
  public static final int ll_msg = 2131493137;
  
  public static final int ll_multiSelect = 2131493095;
  
  public static final int ll_new_carpool_friend = 2131493844;
  
  public static final int ll_new_dan = 2131493821;
  
  public static final int ll_one = 2131493225;
  
  public static final int ll_passengerEvaluate = 2131493817;
  
  public static final int ll_personInfoFragment = 2131493867;
  
  public static final int ll_remark = 2131494148;
  
  public static final int ll_resume = 2131493428;
  
  public static final int ll_route_on_off_modify = 2131493084;
  
  public static final int ll_route_setting = 2131493983;
  
  public static final int ll_route_setting_modify = 2131493082;
  
  public static final int ll_send_msg = 2131493948;
  
  public static final int ll_share = 2131493551;
  
  public static final int ll_sharingCarCount = 2131493813;
  
  public static final int ll_shunlu_degree1 = 2131494130;
  
  public static final int ll_shunlu_degree1_back = 2131493519;
  
  public static final int ll_shunlu_degree2 = 2131494132;
  
  public static final int ll_shunlu_degree2_back = 2131493521;
  
  public static final int ll_shunlu_degree3 = 2131494134;
  
  public static final int ll_shunlu_degree3_back = 2131493523;
  
  public static final int ll_sina_weino = 2131492912;
  
  /**
   * Start and end each take an ll_ then a tv_ value: this field 2131493467, tv_start 2131493468,
   * ll_end 2131493469 and tv_end 2131493470. They follow img_company_logo (2131493466), and
   * ctv_bank, fl_banner, rl_authOwner and tv_authOwnerNotice take 2131493471–2131493474 after
   * them.
   */
  public static final int ll_start = 2131493467;
  
  public static final int ll_start_sfc_shunlu = 2131494233;
  
  public static final int ll_surface_baseline = 2131493408;
  
  public static final int ll_text = 2131493109;
  
  public static final int ll_time = 2131493090;
  
  public static final int ll_time_prefer1 = 2131494136;
  
  public static final int ll_time_prefer1_back = 2131493525;
  
  public static final int ll_time_prefer2 = 2131494138;
  
  public static final int ll_time_prefer2_back = 2131493527;
  
  public static final int ll_time_prefer3 = 2131494140;
  
  public static final int ll_time_prefer3_back = 2131493529;
  
  public static final int ll_title = 2131494051;
  
  public static final int ll_top_container = 2131493403;
  
  public static final int ll_totalIncome = 2131493815;
  
  public static final int ll_travel_block = 2131493167;
  
  public static final int ll_two = 2131493756;
  
  public static final int ll_txt = 2131493908;
  
  public static final int ll_unVisible = 2131493825;
  
  public static final int ll_verson_update = 2131492916;
  
  public static final int ll_voice_control = 2131493410;
  
  public static final int ll_weiweirexian = 2131492914;
  
  public static final int ll_weixin = 2131492910;
  
  public static final int ll_withdraw = 2131493430;
  
  public static final int loading = 2131493832;
  
  public static final int loading_layout = 2131493376;
  
  public static final int loading_progress_bar = 2131493571;
  
  public static final int loading_view = 2131494118;
  
  public static final int local_surface = 2131493407;
  
  public static final int login_ok = 2131493182;
  
  public static final int logoImageView = 2131494256;
  
  public static final int lstView_message = 2131493509;
  
  public static final int lstView_route_intercity = 2131494091;
  
  public static final int lv_Evaluate = 2131492941;
  
  public static final int lv_bond_card_list = 2131493634;
  
  public static final int lv_car_brand = 2131493354;
  
  public static final int lv_car_model = 2131493046;
  
  public static final int lv_car_sub_brand = 2131493355;
  
  public static final int lv_carpool_friend = 2131493845;
  
  public static final int lv_carpool_friend_message = 2131493760;
  
  public static final int lv_color_list = 2131493047;
  
  public static final int lv_details = 2131493433;
  
  public static final int lv_homeDriver = 2131493810;
  
  public static final int lv_inviteNum = 2131493146;
  
  public static final int lv_new_carpool_friend = 2131493244;
  
  public static final int lv_subListView = 2131493051;
  
  public static final int ly = 2131493260;
  
  public static final int ly_evaluate_title = 2131493877;
  
  public static final int mVideoView = 2131494179;
  
  public static final int main = 2131493186;
  
  public static final int mainRelLayout = 2131494241;
  
  public static final int main_gv_iv = 2131493959;
  
  public static final int main_gv_tv = 2131493960;
  
  public static final int manage_passenger_route_container = 2131493195;
  
  /**
   * The manage-passenger-route fields run 2131493194–2131493198:
   * manger_passenger_pinche_complete_list 194, manage_passenger_route_container 195, this field
   * 196, tabs 197 and manage_passenger_route_viewPager 198. txt_search_addr follows at 2131493199.
   */
  public static final int manage_passenger_route_radioView = 2131493196;
  
  public static final int manage_passenger_route_viewPager = 2131493198;
  
  public static final int manger_passenger_pinche_complete_list = 2131493194;
  
  public static final int manualOnly = 2131492892;
  
  public static final int mapview_choose_addr = 2131493202;
  
  public static final int margin = 2131492902;
  
  public static final int menu_frame = 2131494124;
  
  public static final int message_vcode_area = 2131493574;
  
  public static final int mic_image = 2131493007;
  
  public static final int mineRoute = 2131492881;
  
  public static final int minute_list = 2131493966;
  
  public static final int mobile_phone_area = 2131493623;
  
  public static final int monospace = 2131492906;
  
  public static final int more = 2131492991;
  
  public static final int msg_status = 2131493499;
  
  public static final int mv_mapView = 2131493797;
  
  public static final int my_route_destination = 2131493237;
  
  public static final int my_route_startplace = 2131493235;
  
  public static final int my_route_time = 2131493233;
  
  public static final int name = 2131493011;
  
  public static final int nameTextView = 2131494257;
  
  public static final int name_clear = 2131493616;
  
  public static final int negative_btn = 2131493644;
  
  public static final int never = 2131492887;
  
  public static final int next_btn = 2131493578;
  
  public static final int nopass_ckbox = 2131493673;
  
  public static final int nopass_ckbox_lable = 2131493674;
  
  public static final int normal = 2131492905;
  
  /**
   * Date, hour and minute fields appear as three consecutive blocks in three places. There are
   * np_date, np_hour and np_minute at 2131493545–2131493547, date_list, hour_list and minute_list
   * at 2131493964–2131493966, and time_count_hh, _mm and _ss at 2131493967–2131493969. Between the
   * two later groups the offset is a constant 3: 2131493964 + 3 = 2131493967.
   */
  public static final int np_date = 2131493545;
  
  public static final int np_hour = 2131493546;
  
  public static final int np_minute = 2131493547;
  
  public static final int npb = 2131494064;
  
  public static final int number = 2131493012;
  
  public static final int okImageView = 2131494255;
  
  public static final int opposite_surface = 2131493401;
  
  /**
   * The order_info fields fill 2131493264–2131493284 together with fl_msg_or_phone (266) and
   * relativeLayout (268). Each route item puts its iv_ field one below its text field: time_iv 274
   * and time 275, startplace_iv 276 and startplace 277, destination_iv 278 and destination 279.
   * remark 280, price 281, drag_layout 282, drag 283 and commit 284 close the run.
   */
  public static final int order_info_bmapView = 2131493264;
  
  public static final int order_info_commit = 2131493284;
  
  public static final int order_info_destination = 2131493279;
  
  public static final int order_info_destination_iv = 2131493278;
  
  public static final int order_info_drag = 2131493283;
  
  public static final int order_info_drag_layout = 2131493282;
  
  public static final int order_info_price = 2131493281;
  
  public static final int order_info_remark = 2131493280;
  
  public static final int order_info_route_layout = 2131493273;
  
  public static final int order_info_startplace = 2131493277;
  
  public static final int order_info_startplace_iv = 2131493276;
  
  public static final int order_info_time = 2131493275;
  
  public static final int order_info_time_iv = 2131493274;
  
  public static final int order_info_user_head = 2131493265;
  
  public static final int order_info_user_message = 2131493267;
  
  public static final int order_info_user_name = 2131493269;
  
  public static final int order_info_user_pin_num = 2131493272;
  
  public static final int order_info_user_stars = 2131493271;
  
  public static final int order_info_user_v = 2131493270;
  
  public static final int overlay = 2131493019;
  
  public static final int overlay_text = 2131493020;
  
  public static final int page_bt = 2131494121;
  
  public static final int page_iv = 2131494120;
  
  public static final int pager = 2131493116;
  
  public static final int passenger_findcar_layout1 = 2131493302;
  
  public static final int passenger_findcar_once_btn = 2131493291;
  
  public static final int passenger_order_step_bar = 2131492964;
  
  public static final int passenger_pinche_destination = 2131493841;
  
  public static final int passenger_pinche_end_iv = 2131493840;
  
  public static final int passenger_pinche_price = 2131493836;
  
  public static final int passenger_pinche_startplace = 2131493839;
  
  public static final int passenger_pinche_startplace_iv = 2131493838;
  
  public static final int passenger_pinche_status = 2131493842;
  
  /**
   * The passenger_pinche fields put each _iv field one below its text field, as the order_info
   * fields do. time_iv is 2131493834 and this field 2131493835, startplace_iv 2131493838 and
   * startplace 2131493839, end_iv 2131493840 and destination 2131493841. price 2131493836 and
   * tr_layout 2131493837 sit between, and status 2131493842 ends the run.
   */
  public static final int passenger_pinche_time = 2131493835;
  
  public static final int passenger_pinche_time_iv = 2131493834;
  
  public static final int passenger_pinche_tr_layout = 2131493837;
  
  public static final int pay_amount = 2131493693;
  
  public static final int pay_amount_layout = 2131493692;
  
  public static final int pay_amount_tip = 2131493695;
  
  public static final int pay_balance_amount_tip = 2131493691;
  
  public static final int pay_cancel = 2131493667;
  
  public static final int pay_success_bt = 2131493664;
  
  public static final int pb = 2131493249;
  
  /**
   * The drive and travel blocks have the same inner order and differ by exactly 6. rl_jsbzb 159
   * maps to rl_xsbzb 165, iv_netDriver 160 to iv_netTravel 166, ll_driver_block 161 to
   * ll_travel_block 167, iv_drive 162 to iv_travel 168, rl_pb_Drive 163 to rl_pb_Travel 169, and
   * this field 164 to pb_Travel 170 (all 2131493xxx). bt_save follows at 2131493171.
   */
  public static final int pb_Drive = 2131493164;
  
  public static final int pb_Travel = 2131493170;
  
  public static final int pb_evaluate_score_1 = 2131493861;
  
  public static final int pb_evaluate_score_2 = 2131493862;
  
  public static final int pb_evaluate_score_3 = 2131493863;
  
  public static final int pb_load_local = 2131493374;
  
  public static final int pb_load_more = 2131493004;
  
  public static final int pb_sending = 2131494196;
  
  public static final int percentage = 2131494205;
  
  public static final int person_info_age = 2131494058;
  
  public static final int person_info_head = 2131494055;
  
  public static final int person_info_name = 2131494057;
  
  public static final int person_info_pinche_num = 2131494044;
  
  public static final int person_info_profession = 2131494059;
  
  public static final int person_info_pull_refresh_list = 2131493878;
  
  public static final int phone_tip_img = 2131493625;
  
  public static final int photo_iv = 2131493436;
  
  public static final int positive_btn = 2131493645;
  
  public static final int preview_view = 2131494165;
  
  public static final int profession_info_listview = 2131493328;
  
  public static final int profession_item_icon_iv = 2131493329;
  
  public static final int profession_item_tv = 2131493330;
  
  public static final int progressBar = 2131493377;
  
  public static final int protocol_area = 2131493628;
  
  public static final int pullDownFromTop = 2131492893;
  
  public static final int pullFromEnd = 2131492894;
  
  public static final int pullFromStart = 2131492895;
  
  public static final int pullUpFromBottom = 2131492896;
  
  public static final int pull_refresh_list = 2131493057;
  
  /**
   * Holds 2131493910, with pull_refresh_list_sfc_shunlu at 2131493911 between iv_anim_image (909)
   * and ll_count_down (912). The other pull lists sit far apart: pull_refresh_list is 2131493057
   * and person_info_pull_refresh_list is 2131493878. Among the pull_to_refresh_ fields, text is
   * 2131494169 and sub_text is 2131494170, the reverse of their listing order.
   */
  public static final int pull_refresh_list_sfc_near = 2131493910;
  
  public static final int pull_refresh_list_sfc_shunlu = 2131493911;
  
  public static final int pull_to_refresh_image = 2131494167;
  
  public static final int pull_to_refresh_progress = 2131494168;
  
  public static final int pull_to_refresh_sub_text = 2131494170;
  
  public static final int pull_to_refresh_text = 2131494169;
  
  public static final int put_in_addr_et = 2131493339;
  
  public static final int put_in_addr_list = 2131493343;
  
  public static final int pwdInputBox = 2131493669;
  
  public static final int pwd_bg = 2131493690;
  
  public static final int pwd_done = 2131493672;
  
  public static final int pwd_input = 2131493716;
  
  /**
   * The six pwd slots alternate a pwd_warpN and a pwd_iv_N. pwd_warpN = 2131493702 + 2N and
   * pwd_iv_N is one more, so this field is 2131493705 and pwd_iv_6 is 2131493715. pwd_input takes
   * 2131493716, directly after the last slot.
   */
  public static final int pwd_iv_1 = 2131493705;
  
  public static final int pwd_iv_2 = 2131493707;
  
  public static final int pwd_iv_3 = 2131493709;
  
  public static final int pwd_iv_4 = 2131493711;
  
  public static final int pwd_iv_5 = 2131493713;
  
  public static final int pwd_iv_6 = 2131493715;
  
  public static final int pwd_tip = 2131493668;
  
  public static final int pwd_warp1 = 2131493704;
  
  public static final int pwd_warp2 = 2131493706;
  
  public static final int pwd_warp3 = 2131493708;
  
  public static final int pwd_warp4 = 2131493710;
  
  public static final int pwd_warp5 = 2131493712;
  
  public static final int pwd_warp6 = 2131493714;
  
  public static final int qcBar = 2131494145;
  
  public static final int radioGroup = 2131493113;
  
  public static final int radioView = 2131493229;
  
  public static final int rating_bar = 2131493254;
  
  public static final int rb_SmallScore = 2131493449;
  
  public static final int rb_alipay_pay = 2131493028;
  
  public static final int rb_baidu_pay = 2131493030;
  
  public static final int rb_man = 2131492926;
  
  public static final int rb_my_rating_bar = 2131492939;
  
  /**
   * Each select group steps by 4 in the order tv_selectN, rg_selectN, rb_selectN_y, rb_selectN_n,
   * starting with tv_select1 at 2131493096. So this field is 2131493099, and rb_select3_n is
   * 2131493099 + 8 = 2131493107. The _n fields are listed before the _y fields because 'n' sorts
   * before 'y', yet each _n value is one higher than its _y partner.
   */
  public static final int rb_select1_n = 2131493099;
  
  public static final int rb_select1_y = 2131493098;
  
  public static final int rb_select2_n = 2131493103;
  
  public static final int rb_select2_y = 2131493102;
  
  public static final int rb_select3_n = 2131493107;
  
  public static final int rb_select3_y = 2131493106;
  
  public static final int rb_wechat_pay = 2131493029;
  
  public static final int rb_woman = 2131492927;
  
  public static final int rc_roundCircle = 2131493852;
  
  public static final int recorder_start = 2131494181;
  
  public static final int recorder_stop = 2131494182;
  
  public static final int recording_container = 2131493006;
  
  public static final int recording_hint = 2131493008;
  
  public static final int reg_get_code = 2131493179;
  
  public static final int relativeLayout = 2131493268;
  
  /**
   * The reply fields run from reply_timestamp 2131494078 to reply_tv_delivered 2131494088. This
   * field is 079, reply_tv_chatcontent 080, reply_msg_status 081, reply_tv_userid 082 and
   * reply_pb_sending 083. layout_reply 084, default_iv_userhead 085, default_tv_chatcontent 086
   * and tv_text_tips 087 fall between them and reply_tv_delivered.
   */
  public static final int reply_iv_userhead = 2131494079;
  
  public static final int reply_msg_status = 2131494081;
  
  public static final int reply_pb_sending = 2131494083;
  
  public static final int reply_timestamp = 2131494078;
  
  public static final int reply_tv_chatcontent = 2131494080;
  
  public static final int reply_tv_delivered = 2131494088;
  
  public static final int reply_tv_userid = 2131494082;
  
  public static final int rg_gender = 2131492925;
  
  public static final int rg_select1 = 2131493097;
  
  public static final int rg_select2 = 2131493101;
  
  public static final int rg_select3 = 2131493105;
  
  public static final int right = 2131492900;
  
  public static final int right_bottom_line = 2131493727;
  
  public static final int rl = 2131493208;
  
  public static final int rlBottomContent = 2131493804;
  
  public static final int rlTop = 2131493258;
  
  /**
   * Listed first among the rl_ names because its uppercase D sorts before every lowercase letter.
   * It holds 2131492933 with tv_DND_time at 2131492934. The rl_ and tv_ pairs before it also
   * alternate: rl_one_way 929, tv_one_way_degree 930, rl_time_preference 931 and
   * tv_time_preference 932. After them come swb_sys_push 935, swb_prompt_tone 936, rl_route 937
   * and tv_route_count 938.
   */
  public static final int rl_DND = 2131492933;
  
  public static final int rl_Gallery = 2131493775;
  
  public static final int rl_HomeTown = 2131493890;
  
  public static final int rl_Industry = 2131493883;
  
  public static final int rl_afterWorkReqCarSharing = 2131493829;
  
  public static final int rl_afterWorkReqCarSharing2 = 2131493831;
  
  public static final int rl_afterWorkTime = 2131493980;
  
  public static final int rl_age_bracket = 2131493888;
  
  public static final int rl_all = 2131493093;
  
  public static final int rl_allDismiss = 2131493772;
  
  public static final int rl_authOwner = 2131493473;
  
  public static final int rl_back = 2131493338;
  
  public static final int rl_baoxianPro = 2131493335;
  
  public static final int rl_bottom = 2131492981;
  
  public static final int rl_cancel_reason = 2131494150;
  
  public static final int rl_car = 2131493871;
  
  public static final int rl_carfrom = 2131493215;
  
  public static final int rl_changeContent = 2131493843;
  
  public static final int rl_commit_layout = 2131493154;
  
  public static final int rl_contact = 2131492973;
  
  public static final int rl_content = 2131493927;
  
  public static final int rl_defaultSelect = 2131493757;
  
  public static final int rl_dream = 2131493899;
  
  public static final int rl_driverCard = 2131493753;
  
  public static final int rl_driver_no_friend = 2131493846;
  
  public static final int rl_edit = 2131493741;
  
  public static final int rl_go_photo = 2131493879;
  
  public static final int rl_head_layout = 2131492919;
  
  public static final int rl_industry = 2131493885;
  
  public static final int rl_insurance = 2131493903;
  
  public static final int rl_insurance_status = 2131493881;
  
  public static final int rl_interest = 2131493893;
  
  public static final int rl_jsbzb = 2131493159;
  
  public static final int rl_k = 2131493296;
  
  public static final int rl_loveCar = 2131493222;
  
  public static final int rl_map = 2131493136;
  
  public static final int rl_msg = 2131492970;
  
  public static final int rl_oftenComeGo = 2131493896;
  
  public static final int rl_one_way = 2131492929;
  
  public static final int rl_owner = 2131493874;
  
  public static final int rl_passenger_no_friend = 2131493849;
  
  public static final int rl_pb_Drive = 2131493163;
  
  public static final int rl_pb_Travel = 2131493169;
  
  public static final int rl_person = 2131493868;
  
  public static final int rl_photo = 2131493777;
  
  public static final int rl_picture = 2131494217;
  
  public static final int rl_pingchePro = 2131493337;
  
  public static final int rl_prompt_info_bg = 2131493786;
  
  public static final int rl_refresh = 2131494012;
  
  public static final int rl_rightClick = 2131493380;
  
  public static final int rl_route = 2131492937;
  
  public static final int rl_route_info = 2131493135;
  
  public static final int rl_selection = 2131494010;
  
  public static final int rl_setting = 2131494011;
  
  public static final int rl_start = 2131493463;
  
  public static final int rl_start_sfc_shunlu = 2131494230;
  
  public static final int rl_time = 2131493459;
  
  public static final int rl_time_preference = 2131492931;
  
  public static final int rl_time_sfc_shunlu = 2131494226;
  
  public static final int rl_title = 2131493013;
  
  public static final int rl_title_bar = 2131494050;
  
  public static final int rl_title_bar_on_top = 2131493398;
  
  public static final int rl_title_layout = 2131493239;
  
  public static final int rl_title_left = 2131492947;
  
  public static final int rl_top = 2131494303;
  
  public static final int rl_travelCard = 2131493219;
  
  public static final int rl_useintroduce = 2131493334;
  
  public static final int rl_userPro = 2131493336;
  
  public static final int rl_workReqCarSharing = 2131493826;
  
  public static final int rl_workReqCarSharing1 = 2131493830;
  
  public static final int rl_xsbzb = 2131493165;
  
  public static final int rl_yellow_notice = 2131493207;
  
  public static final int root_layout = 2131492977;
  
  public static final int root_view = 2131493580;
  
  public static final int rotate = 2131492898;
  
  public static final int route_setting_tabs = 2131493366;
  
  public static final int row_rec_location = 2131494200;
  
  public static final int row_recv_pic = 2131494202;
  
  public static final int row_title = 2131494194;
  
  public static final int sans = 2131492907;
  
  public static final int sb_defaultSelect = 2131493759;
  
  /**
   * Part of an unbroken run from tv_change at 2131493108 to tv_evaluate at 2131493117. The run is
   * ll_text 109, this field 110, et_evaluate 111, tv_size 112, radioGroup 113, tv_journey_d 114,
   * tv_journey_p 115 and pager 116. insurance_tips_info follows at 2131493118.
   */
  public static final int scoreTv = 2131493110;
  
  public static final int scrollView = 2131493793;
  
  public static final int scrollView1 = 2131493573;
  
  public static final int scrollview = 2131492882;
  
  public static final int section_list_view = 2131493043;
  
  public static final int selectLayout = 2131493052;
  
  public static final int select_other_paytype = 2131493699;
  
  public static final int select_pay_card = 2131493633;
  
  public static final int select_paytype_bt = 2131493666;
  
  public static final int selected_view = 2131492883;
  
  public static final int serif = 2131492908;
  
  public static final int sidrbar = 2131493045;
  
  public static final int slidingmenumain = 2131494259;
  
  public static final int sms_code_line = 2131493626;
  
  /**
   * The driver and passenger choices take 2131494260 and 2131494261, directly after
   * slidingmenumain at 2131494259. tv_text (262) and sv_container (263) follow, and then the
   * switch fields.
   */
  public static final int splash4_choose_identy_driver = 2131494260;
  
  public static final int splash4_choose_identy_passenger = 2131494261;
  
  public static final int splash_viewpager = 2131493384;
  
  public static final int start_list = 2131494007;
  
  public static final int step_bar_eva_iv = 2131493483;
  
  public static final int step_bar_eva_text = 2131493484;
  
  /**
   * The step bar fields are consecutive from 2131493475 to 2131493484 in the order line1, find_iv,
   * find_text, line2, line3, geton_iv, geton_text, line4, eva_iv, eva_text. So each _iv field is
   * one below its _text field, and line2 and line3 sit next to each other. geton_commit_btn
   * follows at 2131493485.
   */
  public static final int step_bar_find_iv = 2131493476;
  
  public static final int step_bar_find_text = 2131493477;
  
  public static final int step_bar_geton_iv = 2131493480;
  
  public static final int step_bar_geton_text = 2131493481;
  
  public static final int step_bar_line1 = 2131493475;
  
  public static final int step_bar_line2 = 2131493478;
  
  public static final int step_bar_line3 = 2131493479;
  
  public static final int step_bar_line4 = 2131493482;
  
  public static final int sub_title = 2131493592;
  
  public static final int submit_btn = 2131493585;
  
  public static final int sv_container = 2131494263;
  
  public static final int sv_single_round = 2131493979;
  
  public static final int swb_prompt_tone = 2131492936;
  
  public static final int swb_route_on_off = 2131493086;
  
  public static final int swb_sys_push = 2131492935;
  
  public static final int swing_card = 2131493419;
  
  public static final int switch_btn = 2131494180;
  
  /**
   * iv_switch_cursor 2131494264, switch_single 2131494265 and this field 2131494266 are
   * consecutive. So single comes before round in value, even though the listing puts round first.
   * tv_msg_time at 2131494267 then leads into the title_bar fields.
   */
  public static final int switch_round = 2131494266;
  
  public static final int switch_single = 2131494265;
  
  public static final int tabs = 2131493197;
  
  /**
   * Holds 2131493382 in a run that starts with ll_free_ride_main at 2131493379. rl_rightClick 380
   * and title_iv_right 381 come next, then this field, viewPager_sfc at 383 and splash_viewpager
   * at 384. After the run, v2, v3 and v4 continue at 385–387.
   */
  public static final int tabs_sfc = 2131493382;
  
  public static final int test = 2131493364;
  
  public static final int text = 2131493540;
  
  public static final int text1 = 2131493119;
  
  public static final int text2 = 2131493121;
  
  public static final int textCounterTextView = 2131494248;
  
  public static final int textEditText = 2131494246;
  
  public static final int textView = 2131493378;
  
  public static final int time_count_hh = 2131493967;
  
  public static final int time_count_mm = 2131493968;
  
  public static final int time_count_ss = 2131493969;
  
  public static final int time_ring = 2131493489;
  
  public static final int time_ring_text = 2131493490;
  
  public static final int time_ring_text_1 = 2131493491;
  
  public static final int timestamp = 2131493492;
  
  public static final int timestamp2 = 2131493496;
  
  public static final int tip_bottom_right = 2131493579;
  
  public static final int tip_center_left = 2131493631;
  
  public static final int tip_content = 2131493703;
  
  public static final int tip_list_layout = 2131493700;
  
  public static final int tip_top_left = 2131493572;
  
  public static final int tip_type = 2131493702;
  
  public static final int title = 2131492943;
  
  public static final int titleContent = 2131493766;
  
  public static final int titleEditText = 2131494243;
  
  public static final int titleLayout = 2131494242;
  
  public static final int title_back = 2131493720;
  
  public static final int title_bar = 2131493581;
  
  /**
   * title_bar_left, title_bar_title and title_bar_right hold 2131494268, 2131494269 and
   * 2131494270, in left-title-right order. The listing orders them left, right, title and puts
   * title_bar_logo (2131493717) and title_bar_right_img (2131493718) between them, although those
   * two sit about 550 values lower.
   */
  public static final int title_bar_left = 2131494268;
  
  public static final int title_bar_logo = 2131493717;
  
  public static final int title_bar_right = 2131494270;
  
  public static final int title_bar_right_img = 2131493718;
  
  public static final int title_bar_title = 2131494269;
  
  public static final int title_desc = 2131493094;
  
  public static final int title_iv_right = 2131493381;
  
  public static final int title_tv_center = 2131493240;
  
  public static final int title_tv_right = 2131493531;
  
  public static final int topLayout = 2131493417;
  
  public static final int top_bar = 2131492978;
  
  public static final int true_name_area = 2131493614;
  
  public static final int tv = 2131492952;
  
  public static final int tv1 = 2131493148;
  
  public static final int tv2 = 2131493149;
  
  public static final int tv3 = 2131493150;
  
  public static final int tv6 = 2131493153;
  
  public static final int tvText = 2131494144;
  
  /**
   * Holds 2131494285, inside the run from 2131494279 to 2131494294 that is otherwise held by
   * fields sharing one prefix near the end of the listing. That run therefore has fifteen members
   * of the prefix plus this field.
   */
  public static final int tv_1 = 2131494285;
  
  public static final int tv_3 = 2131493399;
  
  public static final int tv_BigCarType = 2131493443;
  
  public static final int tv_BigComment = 2131493445;
  
  public static final int tv_BigName = 2131493442;
  
  public static final int tv_BigShareCount = 2131493444;
  
  public static final int tv_DND_time = 2131492934;
  
  public static final int tv_HomeTown = 2131493891;
  
  public static final int tv_Industry = 2131493884;
  
  public static final int tv_SmallCarType = 2131493451;
  
  public static final int tv_SmallShareCount = 2131493448;
  
  public static final int tv_a = 2131493071;
  
  public static final int tv_accept_order = 2131493946;
  
  public static final int tv_accept_pinche = 2131493067;
  
  public static final int tv_account = 2131493061;
  
  public static final int tv_account_balance = 2131493424;
  
  public static final int tv_ack = 2131493500;
  
  public static final int tv_activity_passenger_release_route_price_msg = 2131493314;
  
  public static final int tv_add_photo = 2131494127;
  
  public static final int tv_addr_nearby_detail = 2131494192;
  
  public static final int tv_addr_nearby_name = 2131494191;
  
  public static final int tv_address = 2131494123;
  
  public static final int tv_addrs = 2131494103;
  
  public static final int tv_age_bracket = 2131493889;
  
  public static final int tv_agree = 2131493785;
  
  public static final int tv_all_people = 2131494022;
  
  public static final int tv_attention = 2131494053;
  
  public static final int tv_authOwnerNotice = 2131493474;
  
  public static final int tv_b = 2131493072;
  
  public static final int tv_baidu = 2131494089;
  
  public static final int tv_balance = 2131493853;
  
  public static final int tv_bank_name = 2131493682;
  
  public static final int tv_bindZFB = 2131493285;
  
  public static final int tv_call_state = 2131493404;
  
  public static final int tv_calling_duration = 2131493418;
  
  public static final int tv_camera = 2131494060;
  
  public static final int tv_cancel = 2131493039;
  
  public static final int tv_cancel_instruction = 2131494151;
  
  public static final int tv_cancel_reason = 2131494153;
  
  public static final int tv_cancel_result = 2131493743;
  
  public static final int tv_canceled = 2131494026;
  
  public static final int tv_cancle = 2131493513;
  
  public static final int tv_car = 2131493872;
  
  public static final int tv_carAttribution = 2131493216;
  
  public static final int tv_carColor = 2131493212;
  
  public static final int tv_carModel = 2131493213;
  
  public static final int tv_carNumber = 2131493763;
  
  public static final int tv_carType = 2131493762;
  
  public static final int tv_car_info = 2131493945;
  
  public static final int tv_carbonEmission = 2131493818;
  
  public static final int tv_card_name = 2131493681;
  
  public static final int tv_card_no = 2131493683;
  
  public static final int tv_carinfo = 2131493253;
  
  public static final int tv_carpool_contact = 2131492975;
  
  public static final int tv_carpool_message = 2131492972;
  
  public static final int tv_cash = 2131493854;
  
  public static final int tv_cashing = 2131493425;
  
  public static final int tv_center = 2131493534;
  
  public static final int tv_change = 2131493108;
  
  /**
   * The two message rows repeat one pattern 4 apart: timestamp 2131493492, iv_userhead 493 and
   * this field 494, against timestamp2 496, iv_userhead2 497 and tv_chatcontent2 498. tv_userid
   * (495) sits between the rows. msg_status 499, tv_ack 500 and tv_delivered 501 follow, and the
   * image, video, size and length fields run on to 2131493506.
   */
  public static final int tv_chatcontent = 2131493494;
  
  public static final int tv_chatcontent2 = 2131493498;
  
  public static final int tv_choose_addr_commit = 2131493341;
  
  public static final int tv_circle_num = 2131494092;
  
  public static final int tv_cishu = 2131493928;
  
  public static final int tv_comment_item = 2131493721;
  
  public static final int tv_completed = 2131494025;
  
  public static final int tv_confirm = 2131493040;
  
  public static final int tv_confirm_pay = 2131493031;
  
  public static final int tv_content = 2131493172;
  
  public static final int tv_count = 2131493132;
  
  public static final int tv_count_down = 2131493299;
  
  public static final int tv_create_new_label = 2131493142;
  
  public static final int tv_current_desc = 2131493822;
  
  public static final int tv_date = 2131494128;
  
  /**
   * The _sfc_near fields other than the pull list hold 2131494218–2131494224: iv_head 218, tv_name
   * 219, this field 220, tv_start 221, tv_distance 222, tv_end 223 and tv_status 224. The
   * _sfc_shunlu fields take 225–239 straight after, except 231, which ll_head holds. In that block
   * each iv_ field is one below its tv_ partner, for example iv_end 237 and tv_end 238.
   */
  public static final int tv_date_sfc_near = 2131494220;
  
  public static final int tv_delivered = 2131493501;
  
  public static final int tv_desc = 2131493180;
  
  public static final int tv_desp = 2131492965;
  
  public static final int tv_desp_sfc_shunlu = 2131494239;
  
  public static final int tv_destination = 2131494002;
  
  /**
   * The four detail tabs hold all 2131493053, withdrawal 2131493054, income 2131493055 and consume
   * 2131493056. The listing orders them all, consume, income, withdrawal instead. They sit between
   * selectLayout (2131493052) and pull_refresh_list (2131493057).
   */
  public static final int tv_detail_all = 2131493053;
  
  public static final int tv_detail_consume = 2131493056;
  
  public static final int tv_detail_income = 2131493055;
  
  public static final int tv_detail_withdrawal = 2131493054;
  
  public static final int tv_distance = 2131494129;
  
  public static final int tv_distance_sfc_near = 2131494222;
  
  public static final int tv_dream = 2131493900;
  
  public static final int tv_driver = 2131493190;
  
  public static final int tv_driverCard = 2131493754;
  
  public static final int tv_driver_evaluate_passenger = 2131493310;
  
  public static final int tv_empty = 2131493204;
  
  public static final int tv_empty_addrs = 2131494105;
  
  public static final int tv_empty_data = 2131493147;
  
  public static final int tv_empty_dream = 2131494107;
  
  public static final int tv_empty_hobby = 2131494102;
  
  public static final int tv_empty_hometown = 2131494096;
  
  public static final int tv_empty_impression_label = 2131494099;
  
  public static final int tv_empty_pic = 2131494109;
  
  public static final int tv_end = 2131493470;
  
  public static final int tv_end_sfc_near = 2131494223;
  
  public static final int tv_end_sfc_shunlu = 2131494238;
  
  public static final int tv_end_time = 2131493247;
  
  public static final int tv_evaluate = 2131493117;
  
  public static final int tv_explain_1 = 2131493745;
  
  public static final int tv_explain_2 = 2131493746;
  
  public static final int tv_explain_3 = 2131493747;
  
  public static final int tv_f = 2131494152;
  
  public static final int tv_fail_reason = 2131493320;
  
  public static final int tv_file_name = 2131494197;
  
  public static final int tv_file_size = 2131494198;
  
  public static final int tv_file_state = 2131494199;
  
  public static final int tv_gallery = 2131494163;
  
  public static final int tv_gaode = 2131494090;
  
  public static final int tv_go_pay = 2131493423;
  
  public static final int tv_guixing = 2131492922;
  
  public static final int tv_head_marker = 2131493998;
  
  public static final int tv_hobby = 2131494100;
  
  public static final int tv_hometown = 2131494094;
  
  public static final int tv_hongbaoNo = 2131493906;
  
  public static final int tv_hongbaoNo2 = 2131493907;
  
  public static final int tv_impression_label = 2131494097;
  
  public static final int tv_impression_lable = 2131493941;
  
  public static final int tv_income = 2131493950;
  
  public static final int tv_insurance_status = 2131493882;
  
  public static final int tv_insurance_title = 2131493902;
  
  public static final int tv_interest = 2131493894;
  
  public static final int tv_journey_d = 2131493114;
  
  public static final int tv_journey_p = 2131493115;
  
  public static final int tv_k = 2131493297;
  
  public static final int tv_lable = 2131494018;
  
  public static final int tv_last_msg = 2131493933;
  
  public static final int tv_leave_cout = 2131492944;
  
  public static final int tv_left = 2131493533;
  
  public static final int tv_length = 2131494214;
  
  public static final int tv_location = 2131494201;
  
  public static final int tv_loveCar = 2131493223;
  
  public static final int tv_man = 2131494023;
  
  public static final int tv_menu_unread_coupon = 2131493189;
  
  public static final int tv_message = 2131493809;
  
  public static final int tv_money = 2131493058;
  
  public static final int tv_money_mark = 2131493431;
  
  public static final int tv_more_account_detail = 2131493435;
  
  public static final int tv_msg = 2131493125;
  
  public static final int tv_msg_num = 2131493257;
  
  public static final int tv_msg_time = 2131494267;
  
  public static final int tv_my_achievement = 2131493152;
  
  public static final int tv_my_balance = 2131493025;
  
  public static final int tv_my_invite_code = 2131493151;
  
  public static final int tv_my_route_setting = 2131494062;
  
  public static final int tv_name = 2131493059;
  
  public static final int tv_name_sfc_near = 2131494219;
  
  public static final int tv_named = 2131493252;
  
  public static final int tv_navi = 2131494122;
  
  public static final int tv_nick = 2131493406;
  
  public static final int tv_nickName = 2131494304;
  
  public static final int tv_nick_name = 2131493456;
  
  public static final int tv_nick_name_msg = 2131493932;
  
  public static final int tv_nick_name_new = 2131493943;
  
  public static final int tv_nickname = 2131494000;
  
  public static final int tv_no_message = 2131493761;
  
  public static final int tv_no_new_friend = 2131493245;
  
  public static final int tv_non_carpool = 2131493847;
  
  public static final int tv_non_carpool1 = 2131493850;
  
  public static final int tv_notice = 2131493158;
  
  public static final int tv_num = 2131493144;
  
  public static final int tv_oftenComeGo = 2131493897;
  
  public static final int tv_oneLine = 2131493326;
  
  public static final int tv_one_way_degree = 2131492930;
  
  public static final int tv_other = 2131493952;
  
  public static final int tv_owner = 2131493875;
  
  public static final int tv_ownerVerify = 2131493857;
  
  public static final int tv_passenger = 2131493191;
  
  public static final int tv_passenger_evaluate_deriver = 2131493789;
  
  public static final int tv_passenger_evaluate_driver = 2131493309;
  
  public static final int tv_payed = 2131493855;
  
  public static final int tv_per_evaluate_info = 2131493458;
  
  public static final int tv_per_score = 2131493457;
  
  public static final int tv_person = 2131493869;
  
  public static final int tv_person_sum = 2131494006;
  
  public static final int tv_phone = 2131492921;
  
  public static final int tv_phone_cancel = 2131493176;
  
  public static final int tv_photograph = 2131494164;
  
  public static final int tv_photos = 2131494061;
  
  public static final int tv_pin_again = 2131493321;
  
  public static final int tv_pin_num = 2131493255;
  
  public static final int tv_place = 2131493450;
  
  /**
   * Holds 2131493461 in a run that starts with rl_time 2131493459 and iv_time 2131493460. It
   * continues with iv_rightarrow 462, rl_start 463, layout_head 464, iv_head 465 and
   * img_company_logo 466, and leads into ll_start at 467.
   */
  public static final int tv_price = 2131493461;
  
  public static final int tv_profession = 2131493886;
  
  public static final int tv_prompt = 2131493440;
  
  public static final int tv_promptInfo = 2131493972;
  
  public static final int tv_prompt_info = 2131493332;
  
  public static final int tv_prompt_info_common = 2131493788;
  
  public static final int tv_protocol = 2131493183;
  
  public static final int tv_quan = 2131493023;
  
  public static final int tv_rank = 2131493824;
  
  public static final int tv_refresh = 2131494013;
  
  public static final int tv_reject = 2131493784;
  
  public static final int tv_remark = 2131494149;
  
  public static final int tv_resume = 2131493951;
  
  public static final int tv_resume_num = 2131493816;
  
  public static final int tv_rexian = 2131492915;
  
  public static final int tv_right = 2131493535;
  
  public static final int tv_route_count = 2131492938;
  
  public static final int tv_route_delete = 2131494159;
  
  public static final int tv_route_modify = 2131494158;
  
  public static final int tv_route_off_on = 2131494157;
  
  public static final int tv_route_on_off_modify = 2131493085;
  
  public static final int tv_route_price = 2131493021;
  
  public static final int tv_route_remark = 2131494187;
  
  public static final int tv_route_setting = 2131493083;
  
  public static final int tv_route_type = 2131493936;
  
  public static final int tv_score = 2131492940;
  
  public static final int tv_select1 = 2131493096;
  
  public static final int tv_select2 = 2131493100;
  
  public static final int tv_select3 = 2131493104;
  
  public static final int tv_select_reason_1 = 2131492954;
  
  public static final int tv_select_reason_2 = 2131492956;
  
  public static final int tv_select_reason_3 = 2131492958;
  
  public static final int tv_select_reason_4 = 2131492960;
  
  public static final int tv_selected = 2131493684;
  
  public static final int tv_send_time = 2131493064;
  
  public static final int tv_sequence = 2131494171;
  
  public static final int tv_set_route = 2131493130;
  
  public static final int tv_set_time = 2131493129;
  
  public static final int tv_sex = 2131492924;
  
  public static final int tv_share_qq = 2131493390;
  
  public static final int tv_share_sina_weibo = 2131493391;
  
  public static final int tv_share_wechat = 2131493388;
  
  public static final int tv_share_wechat_moment = 2131493389;
  
  public static final int tv_size = 2131493112;
  
  public static final int tv_skip = 2131493286;
  
  public static final int tv_smallName = 2131493447;
  
  public static final int tv_start = 2131493468;
  
  public static final int tv_start_sfc_near = 2131494221;
  
  public static final int tv_start_sfc_shunlu = 2131494235;
  
  public static final int tv_start_time = 2131493246;
  
  public static final int tv_status = 2131493063;
  
  public static final int tv_status_desc = 2131493971;
  
  public static final int tv_status_sfc_near = 2131494224;
  
  public static final int tv_submit_evaluate = 2131493807;
  
  public static final int tv_tab_car_pic = 2131494112;
  
  public static final int tv_tab_user_pics = 2131494111;
  
  public static final int tv_text = 2131494262;
  
  public static final int tv_text_length = 2131493751;
  
  public static final int tv_text_tips = 2131494087;
  
  public static final int tv_time = 2131493062;
  
  public static final int tv_time_cancel = 2131493961;
  
  public static final int tv_time_msg = 2131493934;
  
  public static final int tv_time_ok = 2131493963;
  
  public static final int tv_time_preference = 2131492932;
  
  public static final int tv_time_sfc_shunlu = 2131494228;
  
  public static final int tv_times = 2131494173;
  
  public static final int tv_title_1 = 2131493351;
  
  public static final int tv_title_2 = 2131493353;
  
  public static final int tv_title_num_1 = 2131493350;
  
  public static final int tv_title_num_2 = 2131493352;
  
  public static final int tv_to_other_page = 2131493990;
  
  public static final int tv_total = 2131493145;
  
  public static final int tv_total_income = 2131493427;
  
  public static final int tv_total_money = 2131493918;
  
  public static final int tv_total_pinche_num = 2131493814;
  
  public static final int tv_total_price = 2131494005;
  
  public static final int tv_total_resume = 2131493429;
  
  public static final int tv_total_withdraw = 2131493432;
  
  public static final int tv_travelCard = 2131493220;
  
  public static final int tv_try_again = 2131492966;
  
  public static final int tv_twoLine = 2131493209;
  
  public static final int tv_type_desc = 2131494311;
  
  public static final int tv_unLoginToMain = 2131493184;
  
  public static final int tv_unread_mineCarPoolFriends = 2131493828;
  
  public static final int tv_url = 2131493552;
  
  public static final int tv_useRule = 2131493259;
  
  public static final int tv_use_favorable = 2131493024;
  
  public static final int tv_userid = 2131493495;
  
  public static final int tv_verify_code_cancel = 2131493178;
  
  /**
   * Holds 2131492909, the first value past the unbroken low run that ends at serif (2131492908).
   * From here on, values go to ordinary prefixed names, and no further one-word names of that run
   * appear.
   */
  public static final int tv_version = 2131492909;
  
  public static final int tv_version1 = 2131492917;
  
  public static final int tv_versionCode = 2131493363;
  
  public static final int tv_voice_code = 2131493181;
  
  public static final int tv_weibo = 2131492913;
  
  public static final int tv_weixin = 2131492911;
  
  public static final int tv_who_invite = 2131493157;
  
  public static final int tv_will_num = 2131493027;
  
  public static final int tv_withdrawal = 2131493856;
  
  public static final int tv_withdrawal_rule = 2131493921;
  
  public static final int tv_withdrawal_to = 2131493060;
  
  public static final int tv_woman = 2131494024;
  
  public static final int tv_yuan = 2131493037;
  
  public static final int tv_zhengJian = 2131493764;
  
  public static final int txt = 2131494047;
  
  public static final int txt2 = 2131493127;
  
  public static final int txt_apply_intercity_route = 2131493133;
  
  public static final int txt_is_not_together = 2131493768;
  
  public static final int txt_is_together = 2131493770;
  
  public static final int txt_login = 2131493188;
  
  public static final int txt_message = 2131493455;
  
  public static final int txt_name_route = 2131494016;
  
  public static final int txt_price = 2131494021;
  
  public static final int txt_search_addr = 2131493199;
  
  public static final int txt_tip = 2131493771;
  
  public static final int txt_title = 2131493508;
  
  public static final int txt_title_t = 2131493514;
  
  /**
   * This declaration and the next twenty-nine share one prefix and hold 2131494271 through
   * 2131494301, leaving out only 2131494285, which tv_1 holds. Inside the group, values do not
   * follow the listing. For example, this field is 2131494271, the notification field listed next
   * is 2131494275, and the controller field listed after that is 2131494272.
   */
  public static final int umeng_common_icon_view = 2131494271;
  
  public static final int umeng_common_notification = 2131494275;
  
  public static final int umeng_common_notification_controller = 2131494272;
  
  public static final int umeng_common_progress_bar = 2131494278;
  
  public static final int umeng_common_progress_text = 2131494277;
  
  public static final int umeng_common_rich_notification_cancel = 2131494274;
  
  public static final int umeng_common_rich_notification_continue = 2131494273;
  
  public static final int umeng_common_title = 2131494276;
  
  public static final int umeng_fb_back = 2131494280;
  
  public static final int umeng_fb_contact_header = 2131494279;
  
  public static final int umeng_fb_contact_info = 2131494282;
  
  public static final int umeng_fb_contact_update_at = 2131494283;
  
  public static final int umeng_fb_conversation_contact_entry = 2131494286;
  
  public static final int umeng_fb_conversation_header = 2131494284;
  
  public static final int umeng_fb_conversation_list_wrapper = 2131494287;
  
  public static final int umeng_fb_conversation_umeng_logo = 2131494292;
  
  public static final int umeng_fb_list_reply_header = 2131494293;
  
  public static final int umeng_fb_reply_content = 2131494291;
  
  public static final int umeng_fb_reply_content_wrapper = 2131494289;
  
  public static final int umeng_fb_reply_date = 2131494294;
  
  public static final int umeng_fb_reply_list = 2131494288;
  
  public static final int umeng_fb_save = 2131494281;
  
  public static final int umeng_fb_send = 2131494290;
  
  /**
   * The last seven declarations of the group take 2131494295 to 2131494301 in the value order
   * content, cancel, ok, wifi indicator, check, ignore, close. The listing instead orders them
   * content, cancel, check, close, ignore, ok, wifi indicator.
   */
  public static final int umeng_update_content = 2131494295;
  
  public static final int umeng_update_id_cancel = 2131494296;
  
  public static final int umeng_update_id_check = 2131494299;
  
  public static final int umeng_update_id_close = 2131494301;
  
  public static final int umeng_update_id_ignore = 2131494300;
  
  public static final int umeng_update_id_ok = 2131494297;
  
  public static final int umeng_update_wifi_indicator = 2131494298;
  
  /**
   * Opens an unbroken run from 2131493613 to 2131493628: true_name_area 614, then the tip and
   * name_clear fields 615–616, then the id card block of line, area, tip, card and clear at
   * 617–621. contact_area 622, mobile_phone_area 623, the phone tip fields 624–625, sms_code_line
   * 626, error_tip 627 and protocol_area 628 complete it.
   */
  public static final int user_area = 2131493613;
  
  public static final int user_info_scrollview = 2131493392;
  
  /**
   * v2, v3 and v4 hold 2131493385, 2131493386 and 2131493387, directly after splash_viewpager at
   * 2131493384, so the value is 2131493383 plus the digit. No v1 appears in the table.
   */
  public static final int v2 = 2131493385;
  
  public static final int v3 = 2131493386;
  
  public static final int v4 = 2131493387;
  
  public static final int vPager = 2131492993;
  
  public static final int v_car = 2131493873;
  
  public static final int v_empty = 2131494052;
  
  public static final int v_line = 2131492949;
  
  public static final int v_owner = 2131493876;
  
  public static final int v_person = 2131493870;
  
  public static final int v_v = 2131494162;
  
  public static final int valid_data = 2131493607;
  
  public static final int valid_date_area = 2131493605;
  
  public static final int video_data_area = 2131493504;
  
  public static final int video_icon = 2131493503;
  
  public static final int viewGray = 2131493089;
  
  public static final int viewPager = 2131493243;
  
  public static final int viewPager_sfc = 2131493383;
  
  public static final int view_empty = 2131494049;
  
  /**
   * Holds 2131492889, one above invisible (2131492888), although the two are listed far apart.
   * Within the low run, 2131492885 through 2131492889 go to always, changing, never, invisible and
   * visible, in that order.
   */
  public static final int visible = 2131492889;
  
  public static final int vp_fragment = 2131493238;
  
  public static final int vp_route_setting_view = 2131493367;
  
  public static final int vv = 2131492918;
  
  public static final int vv_loading = 2131493173;
  
  public static final int vv_pay_tips = 2131493315;
  
  public static final int wallet_btn_layout = 2131493558;
  
  public static final int webview = 2131492884;
  
  public static final int webview_weiwei_answers = 2131493438;
  
  public static final int welcome_image = 2131493439;
  
  public static final int welcome_page = 2131493570;
  
  public static final int withdraw_success_bt = 2131493679;
  
  public static final int wrap = 2131493582;
  
  public static final int wv_action_web = 2131493437;
  
  public static final int wv_age_bracket = 2131493779;
  
  public static final int wv_bank = 2131493953;
  
  /**
   * Last declaration, yet its value, 2131493783, sits mid-range between id_city (2131493782) and
   * tv_reject (2131493784). wv_age_bracket, two entries earlier, is 2131493779, four below. The
   * end of the listing is not the top of the value range, which action_settings holds at
   * 2131494313.
   */
  public static final int wv_num_people = 2131493783;
}
