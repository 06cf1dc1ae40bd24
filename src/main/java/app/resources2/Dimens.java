/*
 * Defines a fixed table of named int values, one per field, with no methods: other code reads a
 * field such as Dimens.tooltip_margin to get its number. The values rise strictly from 2131101039
 * at the top to 2131101526 at the bottom, so no two fields share a value. Of the 326 fields, 310
 * carry their value in the declaration and 16 are blank finals that the static block at the end
 * assigns when the class is initialized. The two kinds differ in how the compiler treats them:
 * initialized ones are copied into callers at compile time, while the blank finals are read from
 * this class at run time.
 */
package app.resources2;

/**
 * Holds only static int fields, so every use is a plain field read; being final, the class cannot
 * be subclassed, which keeps the set of names fixed to those declared here.
 */
public final class Dimens {
    /**
     * Smallest value in the table; each field below it holds a larger number than the one above,
     * which is what makes every value distinct.
     */
    public static final int abc_action_bar_content_inset_material = 2131101039;
    /**
     * Because this and the other initialized fields are constant variables, a class that reads one
     * gets the number compiled into its own code, so changing a value here has no effect on that
     * class until it is recompiled too.
     */
    public static final int abc_action_bar_content_inset_with_nav = 2131101040;
    public static final int abc_action_bar_default_height_material = 2131101041;
    public static final int abc_action_bar_default_padding_end_material = 2131101042;
    public static final int abc_action_bar_default_padding_start_material = 2131101043;
    public static final int abc_action_bar_elevation_material = 2131101044;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131101045;
    public static final int abc_action_bar_overflow_padding_end_material = 2131101046;
    public static final int abc_action_bar_overflow_padding_start_material = 2131101047;
    public static final int abc_action_bar_stacked_max_height = 2131101048;
    public static final int abc_action_bar_stacked_tab_max_width = 2131101049;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131101050;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131101051;
    public static final int abc_action_button_min_height_material = 2131101052;
    public static final int abc_action_button_min_width_material = 2131101053;
    public static final int abc_action_button_min_width_overflow_material = 2131101054;
    public static final int abc_alert_dialog_button_bar_height = 2131101055;
    public static final int abc_alert_dialog_button_dimen = 2131101056;
    public static final int abc_button_inset_horizontal_material = 2131101057;
    public static final int abc_button_inset_vertical_material = 2131101058;
    public static final int abc_button_padding_horizontal_material = 2131101059;
    public static final int abc_button_padding_vertical_material = 2131101060;
    public static final int abc_cascading_menus_min_smallest_width = 2131101061;
    public static final int abc_config_prefDialogWidth = 2131101062;
    public static final int abc_control_corner_material = 2131101063;
    public static final int abc_control_inset_material = 2131101064;
    public static final int abc_control_padding_material = 2131101065;
    public static final int abc_dialog_corner_radius_material = 2131101066;
    public static final int abc_dialog_fixed_height_major = 2131101067;
    public static final int abc_dialog_fixed_height_minor = 2131101068;
    public static final int abc_dialog_fixed_width_major = 2131101069;
    public static final int abc_dialog_fixed_width_minor = 2131101070;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131101071;
    public static final int abc_dialog_list_padding_top_no_title = 2131101072;
    public static final int abc_dialog_min_width_major = 2131101073;
    public static final int abc_dialog_min_width_minor = 2131101074;
    public static final int abc_dialog_padding_material = 2131101075;
    public static final int abc_dialog_padding_top_material = 2131101076;
    public static final int abc_dialog_title_divider_material = 2131101077;
    /**
     * Despite the name, this holds the same kind of int as every other field here; nothing in this
     * class turns it into a fraction or any other number type.
     */
    public static final int abc_disabled_alpha_material_dark = 2131101078;
    public static final int abc_disabled_alpha_material_light = 2131101079;
    public static final int abc_dropdownitem_icon_width = 2131101080;
    public static final int abc_dropdownitem_text_padding_left = 2131101081;
    public static final int abc_dropdownitem_text_padding_right = 2131101082;
    public static final int abc_edit_text_inset_bottom_material = 2131101083;
    public static final int abc_edit_text_inset_horizontal_material = 2131101084;
    public static final int abc_edit_text_inset_top_material = 2131101085;
    public static final int abc_floating_window_z = 2131101086;
    public static final int abc_list_item_height_large_material = 2131101087;
    public static final int abc_list_item_height_material = 2131101088;
    public static final int abc_list_item_height_small_material = 2131101089;
    public static final int abc_list_item_padding_horizontal_material = 2131101090;
    public static final int abc_panel_menu_list_width = 2131101091;
    public static final int abc_progress_bar_height_material = 2131101092;
    public static final int abc_search_view_preferred_height = 2131101093;
    public static final int abc_search_view_preferred_width = 2131101094;
    public static final int abc_seekbar_track_background_height_material = 2131101095;
    public static final int abc_seekbar_track_progress_height_material = 2131101096;
    public static final int abc_select_dialog_padding_start_material = 2131101097;
    public static final int abc_switch_padding = 2131101098;
    public static final int abc_text_size_body_1_material = 2131101099;
    public static final int abc_text_size_body_2_material = 2131101100;
    public static final int abc_text_size_button_material = 2131101101;
    public static final int abc_text_size_caption_material = 2131101102;
    public static final int abc_text_size_display_1_material = 2131101103;
    public static final int abc_text_size_display_2_material = 2131101104;
    public static final int abc_text_size_display_3_material = 2131101105;
    public static final int abc_text_size_display_4_material = 2131101106;
    public static final int abc_text_size_headline_material = 2131101107;
    public static final int abc_text_size_large_material = 2131101108;
    public static final int abc_text_size_medium_material = 2131101109;
    public static final int abc_text_size_menu_header_material = 2131101110;
    public static final int abc_text_size_menu_material = 2131101111;
    public static final int abc_text_size_small_material = 2131101112;
    public static final int abc_text_size_subhead_material = 2131101113;
    public static final int abc_text_size_subtitle_material_toolbar = 2131101114;
    public static final int abc_text_size_title_material = 2131101115;
    public static final int abc_text_size_title_material_toolbar = 2131101116;
    public static final int action_bar_size = 2131101117;
    /**
     * The step from the previous field is 7 (2131101117 to 2131101124), so neighbouring values are
     * not always consecutive and adding one to a value does not reliably give the next name's
     * value.
     */
    public static final int appcompat_dialog_background_inset = 2131101124;
    public static final int cardview_compat_inset_shadow = 2131101173;
    public static final int cardview_default_elevation = 2131101174;
    public static final int cardview_default_radius = 2131101175;
    /**
     * Another larger step, from 2131101175 to 2131101196; only the ascending order and
     * distinctness hold across the whole table, not a fixed spacing.
     */
    public static final int compat_button_inset_horizontal_material = 2131101196;
    public static final int compat_button_inset_vertical_material = 2131101197;
    public static final int compat_button_padding_horizontal_material = 2131101198;
    public static final int compat_button_padding_vertical_material = 2131101199;
    public static final int compat_control_corner_material = 2131101200;
    public static final int compat_notification_large_icon_max_height = 2131101201;
    public static final int compat_notification_large_icon_max_width = 2131101202;
    public static final int default_dimension = 2131101210;
    public static final int design_appbar_elevation;
    public static final int design_bottom_navigation_active_item_max_width = 2131101213;
    public static final int design_bottom_navigation_active_item_min_width = 2131101214;
    public static final int design_bottom_navigation_active_text_size = 2131101215;
    public static final int design_bottom_navigation_elevation = 2131101216;
    public static final int design_bottom_navigation_height = 2131101217;
    public static final int design_bottom_navigation_icon_size = 2131101218;
    public static final int design_bottom_navigation_item_max_width = 2131101219;
    public static final int design_bottom_navigation_item_min_width = 2131101220;
    public static final int design_bottom_navigation_margin = 2131101221;
    public static final int design_bottom_navigation_shadow_height = 2131101222;
    public static final int design_bottom_navigation_text_size = 2131101223;
    public static final int design_bottom_sheet_elevation = 2131101224;
    public static final int design_bottom_sheet_modal_elevation = 2131101225;
    /**
     * Blank final set to 2131101226 in the static block, which falls between 2131101225 above and
     * 2131101227 below, so the ascending order still holds.
     */
    public static final int design_bottom_sheet_peek_height_min;
    public static final int design_fab_border_width = 2131101227;
    public static final int design_fab_elevation = 2131101228;
    public static final int design_fab_image_size = 2131101229;
    /**
     * Blank final set to 2131101230 in the static block; together with the next field it fills the
     * numbers between 2131101229 and 2131101232.
     */
    public static final int design_fab_size_mini;
    /**
     * Blank final set to 2131101231 in the static block, one above the field before it.
     */
    public static final int design_fab_size_normal;
    public static final int design_fab_translation_z_hovered_focused = 2131101232;
    public static final int design_fab_translation_z_pressed = 2131101233;
    public static final int design_navigation_elevation = 2131101234;
    public static final int design_navigation_icon_padding = 2131101235;
    /**
     * Blank final set to 2131101236 in the static block, between 2131101235 and 2131101237.
     */
    public static final int design_navigation_icon_size;
    public static final int design_navigation_item_horizontal_padding = 2131101237;
    public static final int design_navigation_item_icon_padding = 2131101238;
    public static final int design_navigation_max_width = 2131101239;
    public static final int design_navigation_padding_bottom = 2131101240;
    public static final int design_navigation_separator_vertical_padding = 2131101241;
    public static final int design_snackbar_action_inline_max_width = 2131101242;
    public static final int design_snackbar_action_text_color_alpha = 2131101243;
    public static final int design_snackbar_background_corner_radius = 2131101244;
    public static final int design_snackbar_elevation = 2131101245;
    public static final int design_snackbar_extra_spacing_horizontal = 2131101246;
    public static final int design_snackbar_max_width = 2131101247;
    public static final int design_snackbar_min_width = 2131101248;
    public static final int design_snackbar_padding_horizontal = 2131101249;
    /**
     * Blank final set to 2131101250 in the static block; like every blank final here it must be
     * assigned exactly once before the static block ends, or the class will not compile.
     */
    public static final int design_snackbar_padding_vertical;
    /**
     * Blank final set to 2131101251 in the static block, between the previous field's 2131101250
     * and 2131101252 on the next line.
     */
    public static final int design_snackbar_padding_vertical_2lines;
    public static final int design_snackbar_text_size = 2131101252;
    public static final int design_tab_max_width = 2131101253;
    public static final int design_tab_scrollable_min_width = 2131101254;
    public static final int design_tab_text_size = 2131101255;
    public static final int design_tab_text_size_2line = 2131101256;
    /**
     * Blank final set to 2131101257 in the static block, one above 2131101256; the next
     * initialized field then jumps by 11 to 2131101268.
     */
    public static final int design_textinput_caption_translate_y;
    public static final int disabled_alpha_material_dark = 2131101268;
    public static final int disabled_alpha_material_light = 2131101269;
    public static final int fastscroll_default_thickness = 2131101281;
    public static final int fastscroll_margin = 2131101282;
    public static final int fastscroll_minimum_range = 2131101283;
    public static final int highlight_alpha_material_colored = 2131101285;
    public static final int highlight_alpha_material_dark = 2131101286;
    public static final int highlight_alpha_material_light = 2131101287;
    public static final int hint_alpha_material_dark = 2131101288;
    public static final int hint_alpha_material_light = 2131101289;
    public static final int hint_pressed_alpha_material_dark = 2131101290;
    public static final int hint_pressed_alpha_material_light = 2131101291;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131101294;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131101295;
    public static final int item_touch_helper_swipe_escape_velocity = 2131101296;
    /**
     * Step of 23 from 2131101296 on the previous line to 2131101319 here.
     */
    public static final int material_emphasis_disabled = 2131101319;
    public static final int material_emphasis_high_type = 2131101320;
    public static final int material_emphasis_medium = 2131101321;
    public static final int material_text_view_test_line_height = 2131101322;
    public static final int material_text_view_test_line_height_override = 2131101323;
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131101330;
    public static final int mtrl_alert_dialog_background_inset_end = 2131101331;
    public static final int mtrl_alert_dialog_background_inset_start = 2131101332;
    public static final int mtrl_alert_dialog_background_inset_top = 2131101333;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131101334;
    public static final int mtrl_badge_horizontal_edge_offset = 2131101335;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131101336;
    public static final int mtrl_badge_radius = 2131101337;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131101338;
    public static final int mtrl_badge_text_size = 2131101339;
    public static final int mtrl_badge_with_text_radius = 2131101340;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131101341;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131101342;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131101343;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131101344;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131101345;
    public static final int mtrl_bottomappbar_height = 2131101346;
    public static final int mtrl_btn_corner_radius = 2131101347;
    public static final int mtrl_btn_dialog_btn_min_width = 2131101348;
    public static final int mtrl_btn_disabled_elevation = 2131101349;
    public static final int mtrl_btn_disabled_z = 2131101350;
    public static final int mtrl_btn_elevation = 2131101351;
    public static final int mtrl_btn_focused_z = 2131101352;
    public static final int mtrl_btn_hovered_z = 2131101353;
    public static final int mtrl_btn_icon_btn_padding_left = 2131101354;
    public static final int mtrl_btn_icon_padding = 2131101355;
    public static final int mtrl_btn_inset = 2131101356;
    public static final int mtrl_btn_letter_spacing = 2131101357;
    public static final int mtrl_btn_padding_bottom = 2131101358;
    public static final int mtrl_btn_padding_left = 2131101359;
    public static final int mtrl_btn_padding_right = 2131101360;
    public static final int mtrl_btn_padding_top = 2131101361;
    public static final int mtrl_btn_pressed_z = 2131101362;
    public static final int mtrl_btn_stroke_size = 2131101363;
    public static final int mtrl_btn_text_btn_icon_padding = 2131101364;
    public static final int mtrl_btn_text_btn_padding_left = 2131101365;
    public static final int mtrl_btn_text_btn_padding_right = 2131101366;
    public static final int mtrl_btn_text_size = 2131101367;
    public static final int mtrl_btn_z = 2131101368;
    public static final int mtrl_calendar_action_height = 2131101369;
    public static final int mtrl_calendar_action_padding = 2131101370;
    public static final int mtrl_calendar_bottom_padding = 2131101371;
    public static final int mtrl_calendar_content_padding = 2131101372;
    public static final int mtrl_calendar_day_corner = 2131101373;
    /**
     * Blank final set to 2131101374 in the static block, sitting between 2131101373 and 2131101375
     * inside the otherwise consecutive run.
     */
    public static final int mtrl_calendar_day_height;
    public static final int mtrl_calendar_day_horizontal_padding = 2131101375;
    public static final int mtrl_calendar_day_today_stroke = 2131101376;
    public static final int mtrl_calendar_day_vertical_padding = 2131101377;
    public static final int mtrl_calendar_day_width = 2131101378;
    public static final int mtrl_calendar_days_of_week_height = 2131101379;
    public static final int mtrl_calendar_dialog_background_inset = 2131101380;
    public static final int mtrl_calendar_header_content_padding = 2131101381;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131101382;
    public static final int mtrl_calendar_header_divider_thickness = 2131101383;
    public static final int mtrl_calendar_header_height = 2131101384;
    public static final int mtrl_calendar_header_height_fullscreen = 2131101385;
    public static final int mtrl_calendar_header_selection_line_height = 2131101386;
    public static final int mtrl_calendar_header_text_padding = 2131101387;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131101388;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131101389;
    public static final int mtrl_calendar_landscape_header_width = 2131101390;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131101391;
    public static final int mtrl_calendar_month_horizontal_padding = 2131101392;
    public static final int mtrl_calendar_month_vertical_padding = 2131101393;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131101394;
    public static final int mtrl_calendar_navigation_height = 2131101395;
    public static final int mtrl_calendar_navigation_top_padding = 2131101396;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131101397;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131101398;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131101399;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131101400;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131101401;
    public static final int mtrl_calendar_text_input_padding_top = 2131101402;
    public static final int mtrl_calendar_title_baseline_to_top = 2131101403;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131101404;
    public static final int mtrl_calendar_year_corner = 2131101405;
    public static final int mtrl_calendar_year_height = 2131101406;
    public static final int mtrl_calendar_year_horizontal_padding = 2131101407;
    public static final int mtrl_calendar_year_vertical_padding = 2131101408;
    public static final int mtrl_calendar_year_width = 2131101409;
    public static final int mtrl_card_checked_icon_margin = 2131101410;
    public static final int mtrl_card_checked_icon_size = 2131101411;
    public static final int mtrl_card_corner_radius = 2131101412;
    public static final int mtrl_card_dragged_z = 2131101413;
    public static final int mtrl_card_elevation = 2131101414;
    public static final int mtrl_card_spacing = 2131101415;
    public static final int mtrl_chip_pressed_translation_z = 2131101416;
    public static final int mtrl_chip_text_size = 2131101417;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131101419;
    /**
     * Blank final set to 2131101420 in the static block, between 2131101419 above and 2131101421
     * below.
     */
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
    public static final int mtrl_extended_fab_bottom_padding = 2131101421;
    public static final int mtrl_extended_fab_corner_radius = 2131101422;
    public static final int mtrl_extended_fab_disabled_elevation = 2131101423;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131101424;
    public static final int mtrl_extended_fab_elevation = 2131101425;
    public static final int mtrl_extended_fab_end_padding = 2131101426;
    public static final int mtrl_extended_fab_end_padding_icon = 2131101427;
    public static final int mtrl_extended_fab_icon_size = 2131101428;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131101429;
    public static final int mtrl_extended_fab_min_height = 2131101430;
    public static final int mtrl_extended_fab_min_width = 2131101431;
    public static final int mtrl_extended_fab_start_padding = 2131101432;
    public static final int mtrl_extended_fab_start_padding_icon = 2131101433;
    public static final int mtrl_extended_fab_top_padding = 2131101434;
    public static final int mtrl_extended_fab_translation_z_base = 2131101435;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131101436;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131101437;
    public static final int mtrl_fab_elevation = 2131101438;
    public static final int mtrl_fab_min_touch_target = 2131101439;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131101440;
    public static final int mtrl_fab_translation_z_pressed = 2131101441;
    public static final int mtrl_high_ripple_default_alpha = 2131101442;
    public static final int mtrl_high_ripple_focused_alpha = 2131101443;
    public static final int mtrl_high_ripple_hovered_alpha = 2131101444;
    public static final int mtrl_high_ripple_pressed_alpha = 2131101445;
    public static final int mtrl_large_touch_target = 2131101446;
    public static final int mtrl_low_ripple_default_alpha = 2131101447;
    public static final int mtrl_low_ripple_focused_alpha = 2131101448;
    public static final int mtrl_low_ripple_hovered_alpha = 2131101449;
    public static final int mtrl_low_ripple_pressed_alpha = 2131101450;
    public static final int mtrl_min_touch_target_size = 2131101451;
    public static final int mtrl_navigation_elevation = 2131101452;
    public static final int mtrl_navigation_item_horizontal_padding = 2131101453;
    public static final int mtrl_navigation_item_icon_padding = 2131101454;
    public static final int mtrl_navigation_item_icon_size = 2131101455;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131101456;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131101457;
    public static final int mtrl_shape_corner_size_large_component = 2131101458;
    public static final int mtrl_shape_corner_size_medium_component = 2131101459;
    /**
     * Blank final set to 2131101460 in the static block, between 2131101459 and 2131101461.
     */
    public static final int mtrl_shape_corner_size_small_component;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131101461;
    /**
     * Blank final set to 2131101462 in the static block, between 2131101461 and 2131101463.
     */
    public static final int mtrl_snackbar_background_corner_radius;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131101463;
    public static final int mtrl_snackbar_margin = 2131101464;
    public static final int mtrl_switch_thumb_elevation = 2131101465;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131101466;
    public static final int mtrl_textinput_box_corner_radius_small = 2131101467;
    /**
     * Blank final set to 2131101468 in the static block; with the next two fields it covers
     * 2131101468 to 2131101470, between 2131101467 above and 2131101471 below.
     */
    public static final int mtrl_textinput_box_label_cutout_padding;
    /**
     * Blank final set to 2131101469 in the static block.
     */
    public static final int mtrl_textinput_box_stroke_width_default;
    /**
     * Blank final set to 2131101470 in the static block, the last of the sixteen blank finals and
     * the highest value assigned there.
     */
    public static final int mtrl_textinput_box_stroke_width_focused;
    public static final int mtrl_textinput_end_icon_margin_start = 2131101471;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131101472;
    public static final int mtrl_textinput_start_icon_margin_end = 2131101473;
    public static final int mtrl_toolbar_default_height = 2131101474;
    public static final int notification_action_icon_size = 2131101475;
    public static final int notification_action_text_size = 2131101476;
    public static final int notification_big_circle_margin = 2131101477;
    public static final int notification_content_margin_start = 2131101478;
    public static final int notification_large_icon_height = 2131101479;
    public static final int notification_large_icon_width = 2131101480;
    public static final int notification_main_column_padding_top = 2131101481;
    public static final int notification_media_narrow_margin = 2131101482;
    public static final int notification_right_icon_size = 2131101483;
    public static final int notification_right_side_padding_top = 2131101484;
    public static final int notification_small_icon_background_padding = 2131101485;
    public static final int notification_small_icon_size_as_large = 2131101486;
    public static final int notification_subtext_size = 2131101487;
    public static final int notification_top_pad = 2131101488;
    public static final int notification_top_pad_large_text = 2131101489;
    /**
     * An ordinary initialized constant like its neighbours; its value 2131101512 is 23 above the
     * previous field's 2131101489.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131101512;
    public static final int tooltip_corner_radius = 2131101519;
    public static final int tooltip_horizontal_padding = 2131101520;
    public static final int tooltip_margin = 2131101521;
    public static final int tooltip_precise_anchor_extra_offset = 2131101522;
    public static final int tooltip_precise_anchor_threshold = 2131101523;
    public static final int tooltip_vertical_padding = 2131101524;
    public static final int tooltip_y_offset_non_touch = 2131101525;
    /**
     * Largest value in the table, 2131101526, which leaves 16382121 below Integer.MAX_VALUE
     * (2147483647), so every value here is a positive int with no overflow.
     */
    public static final int tooltip_y_offset_touch = 2131101526;

    static {
        // Runs once, when Dimens is first initialized, and assigns the sixteen blank finals in
        // declaration order; each must be assigned exactly once, so deleting a line here, or
        // giving the field an initializer while keeping its line, fails to compile.
        design_appbar_elevation = 2131101212;
        design_bottom_sheet_peek_height_min = 2131101226;
        design_fab_size_mini = 2131101230;
        design_fab_size_normal = 2131101231;
        // Assigning 2131101236 here rather than in the declaration is what makes readers of
        // design_navigation_icon_size see a change after only Dimens is recompiled, unlike an
        // initialized field.
        design_navigation_icon_size = 2131101236;
        design_snackbar_padding_vertical = 2131101250;
        design_snackbar_padding_vertical_2lines = 2131101251;
        design_textinput_caption_translate_y = 2131101257;
        mtrl_calendar_day_height = 2131101374;
        mtrl_exposed_dropdown_menu_popup_elevation = 2131101418;
        mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131101420;
        mtrl_shape_corner_size_small_component = 2131101460;
        mtrl_snackbar_background_corner_radius = 2131101462;
        mtrl_textinput_box_label_cutout_padding = 2131101468;
        mtrl_textinput_box_stroke_width_default = 2131101469;
        mtrl_textinput_box_stroke_width_focused = 2131101470;
    }
}
