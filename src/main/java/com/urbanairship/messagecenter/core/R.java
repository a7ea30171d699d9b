package com.urbanairship.messagecenter.core;

public final class R {

    public static final class color {
        public static final int ua_message_center_accent = 2131100759;
        public static final int ua_message_center_background = 2131100760;
        public static final int ua_message_center_error = 2131100761;
        public static final int ua_message_center_secondary_variant = 2131100762;
        public static final int ua_message_center_surface = 2131100763;
        public static final int ua_message_center_surface_container = 2131100764;
        public static final int ua_message_center_surface_variant = 2131100765;
        public static final int ua_message_center_ui_text_color = 2131100766;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ua_ic_edit_24 = 2131231386;
        public static final int ua_ic_edit_off_24 = 2131231387;
        public static final int ua_ic_message_center_arrow_back = 2131231389;
        public static final int ua_ic_message_center_delete = 2131231390;
        public static final int ua_ic_message_center_info = 2131231391;
        public static final int ua_ic_message_center_more_vertical = 2131231392;
        public static final int ua_ic_message_center_round_error_outline = 2131231393;
        public static final int ua_ic_refresh_24 = 2131231415;
        public static final int ua_ic_thumbnail_placeholder_24 = 2131231416;
        public static final int ua_ic_thumbnail_placeholder_36 = 2131231417;
        public static final int ua_message_item_thumbnail_placeholder = 2131231434;
        public static final int ua_message_item_unread_indicator = 2131231435;
        public static final int ua_message_list_item_background = 2131231436;

        private drawable() {
        }
    }

    public static final class plurals {
        public static final int ua_mc_description_deleted = 2131820559;
        public static final int ua_mc_description_marked_read = 2131820560;

        private plurals() {
        }
    }

    public static final class string {
        public static final int ua_announce_enter_edit_mode = 2131952926;
        public static final int ua_announce_leave_edit_mode = 2131952927;
        public static final int ua_delete_all = 2131952939;
        public static final int ua_description_delete = 2131952940;
        public static final int ua_description_delete_all = 2131952941;
        public static final int ua_description_mark_all_read = 2131952942;
        public static final int ua_description_mark_read = 2131952943;
        public static final int ua_description_mark_unread = 2131952944;
        public static final int ua_description_message_list_pane = 2131952945;
        public static final int ua_description_message_pane = 2131952946;
        public static final int ua_edit_toolbar_item_title_with_count = 2131952948;
        public static final int ua_enter_edit_mode = 2131952954;
        public static final int ua_leave_edit_mode = 2131952964;
        public static final int ua_mark_all_read = 2131952969;
        public static final int ua_mark_unread = 2131952971;
        public static final int ua_mc_action_click = 2131952972;
        public static final int ua_mc_action_select = 2131952973;
        public static final int ua_mc_action_unselect = 2131952974;
        public static final int ua_mc_description_state_selected = 2131952975;
        public static final int ua_mc_description_state_unread = 2131952976;
        public static final int ua_mc_description_title_and_date = 2131952977;

        private string() {
        }
    }

    private R() {
    }
}
