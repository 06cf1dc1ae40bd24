/*
 * Declares named int constants in a holder class that has no methods. Most fields get their value
 * in the declaration, which makes them constant variables that javac copies into every class that
 * reads them. Twelve blank finals instead get their values in the static block at the end, so
 * readers load them at run time, and the first read triggers this class's initialization. Taken in
 * declaration order, the values rise by one within each run of related names, and the blank finals
 * fill the slots those runs would otherwise leave empty.
 */
package app.resources;

/**
 * Final, so it can't be subclassed. It declares no constructor, so Java supplies the default one,
 * and since every member is static no instance is needed to read them.
 */
public final class DimenIds {

   /**
    * Constant variable: a caller compiled against this class holds its own copy of 2131101039, so
    * a change to the number here only reaches that caller once it is recompiled too. The run
    * starting here climbs by one per declaration, up to 2131101116 at the last text-size entry.
    */
   public static final int abc_action_bar_content_inset_material = 2131101039;
   public static final int abc_action_bar_content_inset_with_nav = 2131101040;
   public static final int abc_action_bar_default_height_material = 2131101041;
   public static final int abc_action_bar_default_padding_end_material = 2131101042;
   public static final int abc_action_bar_default_padding_start_material = 2131101043;
   public static final int abc_action_bar_elevation_material = 2131101044;
   public static final int abc_action_bar_icon_vertical_padding_material = 2131101045;
   public static final int abc_action_bar_overflow_padding_end_material = 2131101046;
   public static final int abc_action_bar_overflow_padding_start_material = 2131101047;
   /**
    * Blank final with no initializer: the compiler rejects the class unless the static block
    * assigns it exactly once. Its value, 2131101048 from the static block, sits between 2131101047
    * above and 2131101050 below, and the next field takes 2131101049, so the run stays unbroken.
    */
   public static final int abc_action_bar_stacked_max_height;
   public static final int abc_action_bar_stacked_tab_max_width;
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
   /**
    * Another blank-final pair: the static block gives them 2131101061 and 2131101062, between
    * 2131101060 above and 2131101063 below.
    */
   public static final int abc_cascading_menus_min_smallest_width;
   public static final int abc_config_prefDialogWidth;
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
   public static final int abc_disabled_alpha_material_dark = 2131101078;
   public static final int abc_disabled_alpha_material_light = 2131101079;
   /**
    * Blank-final pair set to 2131101080 and 2131101081 in the static block, so the following
    * 2131101082 continues the sequence.
    */
   public static final int abc_dropdownitem_icon_width;
   public static final int abc_dropdownitem_text_padding_left;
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
   /**
    * Set later to 2131101093 and 2131101094. Unlike their neighbours, neither can serve as a
    * switch case label or an annotation value, because only constant variables can.
    */
   public static final int abc_search_view_preferred_height;
   public static final int abc_search_view_preferred_width;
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
   /**
    * A new run begins here: the values jump from 2131101116 to 2131101196 and then climb by one
    * through 2131101202, so no field here holds the numbers in between.
    */
   public static final int compat_button_inset_horizontal_material = 2131101196;
   public static final int compat_button_inset_vertical_material = 2131101197;
   public static final int compat_button_padding_horizontal_material = 2131101198;
   public static final int compat_button_padding_vertical_material = 2131101199;
   public static final int compat_control_corner_material = 2131101200;
   public static final int compat_notification_large_icon_max_height = 2131101201;
   public static final int compat_notification_large_icon_max_width = 2131101202;
   /**
    * Two-value run, 2131101268 and 2131101269.
    */
   public static final int disabled_alpha_material_dark = 2131101268;
   public static final int disabled_alpha_material_light = 2131101269;
   /**
    * Seven consecutive values, 2131101285 through 2131101291.
    */
   public static final int highlight_alpha_material_colored = 2131101285;
   public static final int highlight_alpha_material_dark = 2131101286;
   public static final int highlight_alpha_material_light = 2131101287;
   public static final int hint_alpha_material_dark = 2131101288;
   public static final int hint_alpha_material_light = 2131101289;
   public static final int hint_pressed_alpha_material_dark = 2131101290;
   public static final int hint_pressed_alpha_material_light = 2131101291;
   /**
    * Fifteen consecutive values, from 2131101475 to 2131101489, all set in their declarations.
    */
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
    * Last run, 2131101519 through 2131101526, with four of its eight slots held by blank finals
    * assigned in the static block.
    */
   public static final int tooltip_corner_radius = 2131101519;
   public static final int tooltip_horizontal_padding = 2131101520;
   public static final int tooltip_margin = 2131101521;
   /**
    * Both are set in the static block, to 2131101522 and 2131101523, filling the step after
    * 2131101521.
    */
   public static final int tooltip_precise_anchor_extra_offset;
   public static final int tooltip_precise_anchor_threshold;
   public static final int tooltip_vertical_padding = 2131101524;
   /**
    * The final two of the run, 2131101525 and 2131101526, also assigned in the static block.
    */
   public static final int tooltip_y_offset_non_touch;
   public static final int tooltip_y_offset_touch;

   // Assigned at class init, so these are not compile-time constants.
   static {
      // Each assignment is a plain literal, so their order inside the block changes no value. What
      // matters is that every blank final above appears exactly once, since a missing or repeated
      // assignment fails compilation.
      abc_action_bar_stacked_max_height = 2131101048;
      abc_action_bar_stacked_tab_max_width = 2131101049;
      abc_cascading_menus_min_smallest_width = 2131101061;
      abc_config_prefDialogWidth = 2131101062;
      abc_dropdownitem_icon_width = 2131101080;
      abc_dropdownitem_text_padding_left = 2131101081;
      abc_search_view_preferred_height = 2131101093;
      abc_search_view_preferred_width = 2131101094;
      tooltip_precise_anchor_extra_offset = 2131101522;
      tooltip_precise_anchor_threshold = 2131101523;
      tooltip_y_offset_non_touch = 2131101525;
      tooltip_y_offset_touch = 2131101526;
   }
   
}
