/*
 * Maps drawable names to fixed int identifiers, one public static final field per name, and holds
 * no other state. The class is final and its only constructor is private, so it works purely as a
 * namespace: code reads a constant such as R$drawable.tt_mute and passes that int wherever a
 * drawable resource identifier is expected. No method runs and no call order applies. Every value
 * here is a compile-time constant, which shapes how edits to this class spread to the code that
 * reads it.
 */
package com.google.ads.mediation.pangle;

/**
 * The dollar sign is a legal character in a Java identifier, so R$drawable is an ordinary
 * top-level class name and must be written exactly so, with no nested-class dot form. The class
 * has no instance fields and no methods, so there is nothing to initialise at run time beyond the
 * constants themselves. Reading the list from top to bottom, each value is strictly larger than
 * the one above it, so no two names share an identifier.
 */
public final class R$drawable {
    /**
     * This first constant has the lowest value in the class, with its low sixteen bits all zero.
     * The next field is exactly one higher, 0x7f070001, and this run of consecutive values holds
     * through abc_vector_test at 0x7f07004e.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070000;
    public static final int abc_action_bar_item_background_material = 0x7f070001;
    public static final int abc_btn_borderless_material = 0x7f070002;
    public static final int abc_btn_check_material = 0x7f070003;
    /**
     * A name that extends another, such as this _anim field after abc_btn_check_material, gets its
     * own separate identifier. The two values sit next to each other, 0x7f070003 and 0x7f070004,
     * only because of where the names fall in the list. Nothing in this class links the two fields
     * beyond that.
     */
    public static final int abc_btn_check_material_anim = 0x7f070004;
    /**
     * Each field is a static final int set from a literal, so the Java compiler copies the value
     * itself into any class that reads it and does not look the field up at run time. If a value
     * here changes, every class that reads it must be recompiled. Otherwise that class keeps using
     * the old number.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070005;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070006;
    public static final int abc_btn_colored_material = 0x7f070007;
    public static final int abc_btn_default_mtrl_shape = 0x7f070008;
    public static final int abc_btn_radio_material = 0x7f070009;
    public static final int abc_btn_radio_material_anim = 0x7f07000a;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07000d;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07000e;
    public static final int abc_cab_background_internal_bg = 0x7f07000f;
    public static final int abc_cab_background_top_material = 0x7f070010;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070011;
    public static final int abc_control_background_material = 0x7f070012;
    public static final int abc_dialog_material_background = 0x7f070013;
    public static final int abc_edit_text_material = 0x7f070014;
    public static final int abc_ic_ab_back_material = 0x7f070015;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070016;
    public static final int abc_ic_clear_material = 0x7f070017;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070018;
    public static final int abc_ic_go_search_api_material = 0x7f070019;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001a;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001b;
    public static final int abc_ic_menu_overflow_material = 0x7f07001c;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07001d;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07001f;
    public static final int abc_ic_search_api_material = 0x7f070020;
    public static final int abc_ic_voice_search_api_material = 0x7f070021;
    public static final int abc_item_background_holo_dark = 0x7f070022;
    public static final int abc_item_background_holo_light = 0x7f070023;
    public static final int abc_list_divider_material = 0x7f070024;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070025;
    public static final int abc_list_focused_holo = 0x7f070026;
    public static final int abc_list_longpressed_holo = 0x7f070027;
    public static final int abc_list_pressed_holo_dark = 0x7f070028;
    public static final int abc_list_pressed_holo_light = 0x7f070029;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f07002a;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07002b;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f07002c;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07002d;
    public static final int abc_list_selector_holo_dark = 0x7f07002e;
    public static final int abc_list_selector_holo_light = 0x7f07002f;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070030;
    public static final int abc_popup_background_mtrl_mult = 0x7f070031;
    public static final int abc_ratingbar_indicator_material = 0x7f070032;
    public static final int abc_ratingbar_material = 0x7f070033;
    public static final int abc_ratingbar_small_material = 0x7f070034;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070035;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070036;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070037;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070038;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070039;
    public static final int abc_seekbar_thumb_material = 0x7f07003a;
    public static final int abc_seekbar_tick_mark_material = 0x7f07003b;
    public static final int abc_seekbar_track_material = 0x7f07003c;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f07003d;
    public static final int abc_spinner_textfield_background_material = 0x7f07003e;
    public static final int abc_star_black_48dp = 0x7f07003f;
    public static final int abc_star_half_black_48dp = 0x7f070040;
    public static final int abc_switch_thumb_material = 0x7f070041;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070042;
    public static final int abc_tab_indicator_material = 0x7f070043;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070044;
    public static final int abc_text_cursor_material = 0x7f070045;
    public static final int abc_text_select_handle_left_mtrl = 0x7f070046;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f070047;
    public static final int abc_text_select_handle_right_mtrl = 0x7f070048;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070049;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f07004a;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07004b;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07004c;
    public static final int abc_textfield_search_material = 0x7f07004d;
    public static final int abc_vector_test = 0x7f07004e;
    /**
     * The values jump here: abc_vector_test above is 0x7f07004e and this field is 0x7f070050, so
     * no field in this class holds 0x7f07004f. Because of gaps like this one, code must refer to
     * an identifier by its field name. Working one out by adding an offset to a neighbouring value
     * is not reliable.
     */
    public static final int admob_close_button_black_circle_white_cross = 0x7f070050;
    public static final int admob_close_button_white_circle_black_cross = 0x7f070051;
    public static final int btn_checkbox_checked_mtrl = 0x7f07007b;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07007c;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f07007d;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07007e;
    public static final int btn_radio_off_mtrl = 0x7f07007f;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070080;
    public static final int btn_radio_on_mtrl = 0x7f070081;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070082;
    /**
     * A larger gap comes before this field. btn_radio_on_to_off_mtrl_animation is 0x7f070082 and
     * this field is 0x7f07009e, a step of 0x1c, or 28. No field in this class takes any of the 27
     * values in between.
     */
    public static final int common_full_open_on_phone = 0x7f07009e;
    public static final int common_google_signin_btn_icon_dark = 0x7f07009f;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0700a0;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0700a1;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0700a2;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0700a3;
    public static final int common_google_signin_btn_icon_light = 0x7f0700a4;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0700a5;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0700a6;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0700a7;
    public static final int common_google_signin_btn_text_dark = 0x7f0700a8;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0700a9;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0700aa;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700ab;
    public static final int common_google_signin_btn_text_disabled = 0x7f0700ac;
    public static final int common_google_signin_btn_text_light = 0x7f0700ad;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0700ae;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0700af;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700b0;
    /**
     * The values jump again here, from 0x7f0700b0 on the line above to 0x7f0700b5. The two googleg
     * fields then run one apart, at 0x7f0700b5 and 0x7f0700b6.
     */
    public static final int googleg_disabled_color_18 = 0x7f0700b5;
    public static final int googleg_standard_color_18 = 0x7f0700b6;
    /**
     * The notification_ fields rise by one each, from 0x7f0700dd to 0x7f0700e7. Then a small gap
     * follows before notify_panel_notification_icon_bg at 0x7f0700ea.
     */
    public static final int notification_action_background = 0x7f0700dd;
    public static final int notification_bg = 0x7f0700de;
    public static final int notification_bg_low = 0x7f0700df;
    public static final int notification_bg_low_normal = 0x7f0700e0;
    public static final int notification_bg_low_pressed = 0x7f0700e1;
    public static final int notification_bg_normal = 0x7f0700e2;
    public static final int notification_bg_normal_pressed = 0x7f0700e3;
    public static final int notification_icon_background = 0x7f0700e4;
    public static final int notification_template_icon_bg = 0x7f0700e5;
    public static final int notification_template_icon_low_bg = 0x7f0700e6;
    public static final int notification_tile_bg = 0x7f0700e7;
    public static final int notify_panel_notification_icon_bg = 0x7f0700ea;
    /**
     * After another gap, from 0x7f0700ea to 0x7f07010c, the values run without a break from this
     * field to the end of the class. For example, tooltip_frame_light is 0x7f07010d and
     * tt_ad_arrow_backward right after it is 0x7f07010e.
     */
    public static final int tooltip_frame_dark = 0x7f07010c;
    public static final int tooltip_frame_light = 0x7f07010d;
    /**
     * The fields with this prefix make up the longest run in the class, from 0x7f07010e to
     * 0x7f0701c7. They follow the same rule as the fields above: one constant per name, each one
     * higher than the last.
     */
    public static final int tt_ad_arrow_backward = 0x7f07010e;
    public static final int tt_ad_arrow_backward_wrapper = 0x7f07010f;
    public static final int tt_ad_arrow_forward = 0x7f070110;
    public static final int tt_ad_arrow_forward_wrapper = 0x7f070111;
    public static final int tt_ad_closed_background_300_250 = 0x7f070112;
    public static final int tt_ad_closed_background_320_50 = 0x7f070113;
    public static final int tt_ad_closed_logo_red = 0x7f070114;
    public static final int tt_ad_cover_btn_begin_bg = 0x7f070115;
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f070116;
    public static final int tt_ad_feedback = 0x7f070117;
    public static final int tt_ad_landing_loading_three_left = 0x7f070118;
    public static final int tt_ad_landing_loading_three_mid = 0x7f070119;
    public static final int tt_ad_landing_loading_three_right = 0x7f07011a;
    public static final int tt_ad_link = 0x7f07011b;
    public static final int tt_ad_loading_rect = 0x7f07011c;
    public static final int tt_ad_loading_three_left = 0x7f07011d;
    public static final int tt_ad_loading_three_mid = 0x7f07011e;
    public static final int tt_ad_loading_three_right = 0x7f07011f;
    public static final int tt_ad_logo = 0x7f070120;
    public static final int tt_ad_logo_new = 0x7f070121;
    public static final int tt_ad_logo_reward_full = 0x7f070122;
    public static final int tt_ad_refresh = 0x7f070123;
    public static final int tt_ad_report_info_bg = 0x7f070124;
    public static final int tt_ad_report_info_button_bg = 0x7f070125;
    public static final int tt_ad_skip_btn_bg = 0x7f070126;
    public static final int tt_ad_skip_btn_bg2 = 0x7f070127;
    public static final int tt_ad_threedots = 0x7f070128;
    public static final int tt_ad_xmark = 0x7f070129;
    public static final int tt_app_open_top_bg = 0x7f07012a;
    public static final int tt_back_video = 0x7f07012b;
    public static final int tt_backup_btn_1 = 0x7f07012c;
    public static final int tt_backup_btn_2 = 0x7f07012d;
    public static final int tt_browser_download_selector = 0x7f07012e;
    public static final int tt_browser_progress_style = 0x7f07012f;
    public static final int tt_button_back = 0x7f070130;
    public static final int tt_circle_solid_mian = 0x7f070131;
    public static final int tt_close_btn = 0x7f070132;
    public static final int tt_close_move_detail = 0x7f070133;
    public static final int tt_close_move_details_normal = 0x7f070134;
    public static final int tt_close_move_details_pressed = 0x7f070135;
    public static final int tt_custom_dialog_bg = 0x7f070136;
    public static final int tt_detail_video_btn_bg = 0x7f070137;
    /**
     * Field names are used exactly as spelled, including forms like seletor and cancle. A
     * reference has to match the spelling character for character, or it will not compile.
     */
    public static final int tt_dislike_bottom_seletor = 0x7f070138;
    public static final int tt_dislike_cancle_bg_selector = 0x7f070139;
    public static final int tt_dislike_dialog_bg = 0x7f07013a;
    public static final int tt_dislike_icon = 0x7f07013b;
    public static final int tt_dislike_icon2 = 0x7f07013c;
    public static final int tt_dislike_middle_seletor = 0x7f07013d;
    public static final int tt_dislike_top_bg = 0x7f07013e;
    public static final int tt_dislike_top_seletor = 0x7f07013f;
    public static final int tt_download_corner_bg = 0x7f070140;
    public static final int tt_enlarge_video = 0x7f070141;
    public static final int tt_forward_video = 0x7f070142;
    public static final int tt_full_reward_loading_progress_style = 0x7f070143;
    public static final int tt_interact_circle = 0x7f070144;
    public static final int tt_interact_four_transparent_round_rect = 0x7f070145;
    public static final int tt_interact_oval = 0x7f070146;
    public static final int tt_interact_round_rect = 0x7f070147;
    public static final int tt_interact_round_rect_stroke = 0x7f070148;
    public static final int tt_item_background_material = 0x7f070149;
    public static final int tt_landingpage_loading_1_progress_style = 0x7f07014a;
    public static final int tt_landingpage_loading_text_rect = 0x7f07014b;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f07014c;
    public static final int tt_leftbackicon_selector = 0x7f07014d;
    public static final int tt_leftbackicon_selector_for_dark = 0x7f07014e;
    public static final int tt_lefterbackicon_titlebar = 0x7f07014f;
    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f070150;
    public static final int tt_lefterbackicon_titlebar_press = 0x7f070151;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f070152;
    public static final int tt_lefterbackicon_titlebar_press_wrapper = 0x7f070153;
    public static final int tt_mute = 0x7f070154;
    public static final int tt_mute_btn_bg = 0x7f070155;
    public static final int tt_mute_wrapper = 0x7f070156;
    public static final int tt_new_pause_video = 0x7f070157;
    public static final int tt_new_pause_video_press = 0x7f070158;
    public static final int tt_new_play_video = 0x7f070159;
    public static final int tt_normalscreen_loading = 0x7f07015a;
    public static final int tt_pangle_ad_close_btn_bg = 0x7f07015b;
    public static final int tt_pangle_ad_close_drawable = 0x7f07015c;
    public static final int tt_pangle_ad_mute_btn_bg = 0x7f07015d;
    public static final int tt_pangle_banner_btn_bg = 0x7f07015e;
    public static final int tt_pangle_btn_bg = 0x7f07015f;
    public static final int tt_pangle_close_icon = 0x7f070160;
    public static final int tt_pangle_logo_white = 0x7f070161;
    public static final int tt_pangle_star_empty_bg = 0x7f070162;
    public static final int tt_pangle_star_full_bg = 0x7f070163;
    public static final int tt_play_movebar_textpage = 0x7f070164;
    public static final int tt_playable_btn_bk = 0x7f070165;
    public static final int tt_playable_progress_style = 0x7f070166;
    public static final int tt_privacy_back_icon = 0x7f070167;
    public static final int tt_privacy_bg = 0x7f070168;
    public static final int tt_privacy_btn_bg = 0x7f070169;
    public static final int tt_privacy_progress_style = 0x7f07016a;
    public static final int tt_privacy_webview_bg = 0x7f07016b;
    public static final int tt_refreshing_video_textpage = 0x7f07016c;
    public static final int tt_refreshing_video_textpage_normal = 0x7f07016d;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f07016e;
    public static final int tt_reward_countdown_bg = 0x7f07016f;
    public static final int tt_reward_dislike_icon = 0x7f070170;
    public static final int tt_reward_full_feedback = 0x7f070171;
    public static final int tt_reward_full_mute = 0x7f070172;
    public static final int tt_reward_full_new_bar_bg = 0x7f070173;
    public static final int tt_reward_full_new_bar_btn_bg = 0x7f070174;
    public static final int tt_reward_full_unmute = 0x7f070175;
    public static final int tt_reward_full_video_backup_btn_bg = 0x7f070176;
    public static final int tt_reward_video_download_btn_bg = 0x7f070177;
    public static final int tt_seek_progress = 0x7f070178;
    public static final int tt_seek_thumb = 0x7f070179;
    public static final int tt_seek_thumb_fullscreen = 0x7f07017a;
    public static final int tt_seek_thumb_fullscreen_press = 0x7f07017b;
    public static final int tt_seek_thumb_fullscreen_selector = 0x7f07017c;
    public static final int tt_seek_thumb_normal = 0x7f07017d;
    public static final int tt_seek_thumb_press = 0x7f07017e;
    public static final int tt_shadow_btn_back = 0x7f07017f;
    public static final int tt_shadow_btn_back_withoutnight = 0x7f070180;
    public static final int tt_shadow_fullscreen_top = 0x7f070181;
    public static final int tt_shadow_lefterback_titlebar = 0x7f070182;
    public static final int tt_shadow_lefterback_titlebar_press = 0x7f070183;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f070184;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f070185;
    public static final int tt_shrink_fullscreen = 0x7f070186;
    public static final int tt_shrink_video = 0x7f070187;
    public static final int tt_skip_btn = 0x7f070188;
    public static final int tt_skip_btn_wrapper = 0x7f070189;
    /**
     * The names are ordered character by character, not by the number they end in. So
     * tt_slide_up_1 is 0x7f07018a, tt_slide_up_10 follows at 0x7f07018b, and the run goes on
     * through tt_slide_up_15 at 0x7f070190. Code that walks these frames by number has to look
     * each one up by name and cannot add the frame number to a base value.
     */
    public static final int tt_slide_up_1 = 0x7f07018a;
    public static final int tt_slide_up_10 = 0x7f07018b;
    public static final int tt_slide_up_11 = 0x7f07018c;
    public static final int tt_slide_up_12 = 0x7f07018d;
    public static final int tt_slide_up_13 = 0x7f07018e;
    public static final int tt_slide_up_14 = 0x7f07018f;
    public static final int tt_slide_up_15 = 0x7f070190;
    /**
     * Following on from the ordering above, frame 2 comes only after frame 15, so its value is
     * 0x7f070191 and not 0x7f07018b. Working that out from frame 1 plus one would give
     * tt_slide_up_10 instead.
     */
    public static final int tt_slide_up_2 = 0x7f070191;
    public static final int tt_slide_up_3 = 0x7f070192;
    public static final int tt_slide_up_4 = 0x7f070193;
    public static final int tt_slide_up_5 = 0x7f070194;
    public static final int tt_slide_up_6 = 0x7f070195;
    public static final int tt_slide_up_7 = 0x7f070196;
    public static final int tt_slide_up_8 = 0x7f070197;
    public static final int tt_slide_up_9 = 0x7f070198;
    public static final int tt_splash_brush_bg = 0x7f070199;
    public static final int tt_splash_hand = 0x7f07019a;
    public static final int tt_splash_hand2 = 0x7f07019b;
    public static final int tt_splash_hand3 = 0x7f07019c;
    public static final int tt_splash_mute = 0x7f07019d;
    public static final int tt_splash_rock = 0x7f07019e;
    public static final int tt_splash_shake_hand = 0x7f07019f;
    public static final int tt_splash_slide_right_bg = 0x7f0701a0;
    public static final int tt_splash_slide_right_circle = 0x7f0701a1;
    /**
     * The same ordering puts this _10 name before _arrow, because the digit 1 sorts before the
     * letter a. That is why its value, 0x7f0701a2, is lower than tt_splash_slide_up_arrow at
     * 0x7f0701a3.
     */
    public static final int tt_splash_slide_up_10 = 0x7f0701a2;
    public static final int tt_splash_slide_up_arrow = 0x7f0701a3;
    public static final int tt_splash_slide_up_bg = 0x7f0701a4;
    public static final int tt_splash_slide_up_circle = 0x7f0701a5;
    public static final int tt_splash_slide_up_finger = 0x7f0701a6;
    public static final int tt_splash_twist = 0x7f0701a7;
    public static final int tt_splash_unlock_btn_bg = 0x7f0701a8;
    public static final int tt_splash_unlock_icon_empty = 0x7f0701a9;
    public static final int tt_splash_unlock_image_arrow = 0x7f0701aa;
    public static final int tt_splash_unlock_image_arrow_wrapper = 0x7f0701ab;
    public static final int tt_splash_unlock_image_go = 0x7f0701ac;
    public static final int tt_splash_unmute = 0x7f0701ad;
    public static final int tt_star = 0x7f0701ae;
    public static final int tt_star_thick = 0x7f0701af;
    public static final int tt_stop_movebar_textpage = 0x7f0701b0;
    public static final int tt_suggestion_logo = 0x7f0701b1;
    public static final int tt_titlebar_close = 0x7f0701b2;
    public static final int tt_titlebar_close_drawable = 0x7f0701b3;
    public static final int tt_titlebar_close_for_dark = 0x7f0701b4;
    public static final int tt_titlebar_close_press = 0x7f0701b5;
    public static final int tt_titlebar_close_press_for_dark = 0x7f0701b6;
    public static final int tt_titlebar_close_seletor = 0x7f0701b7;
    public static final int tt_titlebar_close_seletor_for_dark = 0x7f0701b8;
    public static final int tt_unmute = 0x7f0701b9;
    public static final int tt_unmute_wrapper = 0x7f0701ba;
    /**
     * Here up sorts after unmute because p comes after n. So tt_up_slide, at 0x7f0701bb, follows
     * tt_unmute_wrapper at 0x7f0701ba.
     */
    public static final int tt_up_slide = 0x7f0701bb;
    public static final int tt_user = 0x7f0701bc;
    public static final int tt_user_info = 0x7f0701bd;
    public static final int tt_video_black_desc_gradient = 0x7f0701be;
    public static final int tt_video_close = 0x7f0701bf;
    public static final int tt_video_close_drawable = 0x7f0701c0;
    public static final int tt_video_loading_progress_bar = 0x7f0701c1;
    public static final int tt_video_progress = 0x7f0701c2;
    public static final int tt_video_progress_drawable = 0x7f0701c3;
    public static final int tt_white_lefterbackicon_titlebar = 0x7f0701c4;
    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0701c5;
    public static final int tt_white_righterbackicon_titlebar = 0x7f0701c6;
    /**
     * This is the last field and has the highest value in the class, 0x7f0701c7. Counting from the
     * first field at 0x7f070000, the identifiers cover a range of 0x1c8 values, but gaps such as
     * those noted above leave some of them with no field.
     */
    public static final int tt_white_slide_up = 0x7f0701c7;

    /**
     * Being private, this constructor stops any other class from creating an instance. Together
     * with the final modifier on the class, which blocks subclassing, this means the static
     * constants are the only way to use it.
     */
    private R$drawable() {
    }
}
