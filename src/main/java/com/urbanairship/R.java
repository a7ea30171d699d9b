package com.urbanairship;

public final class R {
  private R() {}

  public static final class attr {
    public static final int mixed_content_mode = 0x7F0403F8;

    public static final int ua_state_highlighted = 0x7F04064D;

    public static final int urbanAirshipMaxHeight = 0x7F04065A;

    public static final int urbanAirshipMaxWidth = 0x7F04065B;

    private attr() {}
  }

  public static final class drawable {
    public static final int ua_default_ic_notification = 0x7F080295;

    public static final int ua_ic_close = 0x7F080298;

    public static final int ua_ic_close_white = 0x7F080299;

    public static final int ua_ic_image_placeholder = 0x7F08029C;

    public static final int ua_ic_notification_button_accept = 0x7F0802A2;

    public static final int ua_ic_notification_button_add = 0x7F0802A3;

    public static final int ua_ic_notification_button_book = 0x7F0802A4;

    public static final int ua_ic_notification_button_cart = 0x7F0802A5;

    public static final int ua_ic_notification_button_copy = 0x7F0802A6;

    public static final int ua_ic_notification_button_decline = 0x7F0802A7;

    public static final int ua_ic_notification_button_download = 0x7F0802A8;

    public static final int ua_ic_notification_button_event = 0x7F0802A9;

    public static final int ua_ic_notification_button_follow = 0x7F0802AA;

    public static final int ua_ic_notification_button_happy = 0x7F0802AB;

    public static final int ua_ic_notification_button_info = 0x7F0802AC;

    public static final int ua_ic_notification_button_open_browser = 0x7F0802AD;

    public static final int ua_ic_notification_button_remind = 0x7F0802AE;

    public static final int ua_ic_notification_button_sad = 0x7F0802AF;

    public static final int ua_ic_notification_button_save = 0x7F0802B0;

    public static final int ua_ic_notification_button_search = 0x7F0802B1;

    public static final int ua_ic_notification_button_send = 0x7F0802B2;

    public static final int ua_ic_notification_button_share = 0x7F0802B3;

    public static final int ua_ic_notification_button_thumbs_down = 0x7F0802B4;

    public static final int ua_ic_notification_button_thumbs_up = 0x7F0802B5;

    public static final int ua_ic_notification_button_unfollow = 0x7F0802B6;

    private drawable() {}
  }

  public static final class id {
    public static final int always_allow = 0x7F0A0064;

    public static final int compatibility_mode = 0x7F0A0143;

    public static final int never_allow = 0x7F0A044D;

    private id() {}
  }

  public static final class layout {
    public static final int ua_activity_wallet_loading = 0x7F0D01A5;

    private layout() {}
  }

  public static final class plurals {
    public static final int ua_selected_count = 0x7F110011;

    private plurals() {}
  }

  public static final class raw {
    public static final int ua_blank_favicon = 0x7F120006;

    public static final int ua_native_bridge = 0x7F120007;

    private raw() {}
  }

  public static final class string {
    public static final int ua_accessibility_radio_group = 0x7F13051D;

    public static final int ua_back = 0x7F130520;

    public static final int ua_cancel = 0x7F130521;

    public static final int ua_channel_copy_toast = 0x7F130522;

    public static final int ua_channel_id = 0x7F130523;

    public static final int ua_channel_notification_ticker = 0x7F130524;

    public static final int ua_close = 0x7F130525;

    public static final int ua_connection_error = 0x7F130526;

    public static final int ua_content_error = 0x7F130527;

    public static final int ua_default_channel_description = 0x7F130528;

    public static final int ua_default_channel_name = 0x7F130529;

    public static final int ua_delete = 0x7F13052A;

    public static final int ua_dismiss = 0x7F130533;

    public static final int ua_emoji_happy = 0x7F130535;

    public static final int ua_emoji_sad = 0x7F130536;

    public static final int ua_emoji_thumbs_down = 0x7F130537;

    public static final int ua_emoji_thumbs_up = 0x7F130538;

    public static final int ua_empty_message_list = 0x7F130539;

    public static final int ua_escape = 0x7F13053B;

    public static final int ua_form_processing_error = 0x7F13053C;

    public static final int ua_icon_button_backward_arrow = 0x7F13053D;

    public static final int ua_icon_button_checkmark = 0x7F13053E;

    public static final int ua_icon_button_close = 0x7F13053F;

    public static final int ua_icon_button_forward_arrow = 0x7F130540;

    public static final int ua_in_app_dismiss_accessibility_announce = 0x7F130541;

    public static final int ua_in_app_display_accessibility_announce = 0x7F130542;

    public static final int ua_invalid_form_message = 0x7F130543;

    public static final int ua_loading = 0x7F130545;

    public static final int ua_low_priority_channel_description = 0x7F130546;

    public static final int ua_low_priority_channel_id = 0x7F130547;

    public static final int ua_low_priority_channel_name = 0x7F130548;

    public static final int ua_mark_read = 0x7F13054A;

    public static final int ua_mc_failed_to_load = 0x7F130552;

    public static final int ua_mc_no_longer_available = 0x7F130553;

    public static final int ua_message_center_title = 0x7F130554;

    public static final int ua_message_not_selected = 0x7F130555;

    public static final int ua_min_priority_channel_description = 0x7F130556;

    public static final int ua_min_priority_channel_id = 0x7F130557;

    public static final int ua_min_priority_channel_name = 0x7F130558;

    public static final int ua_mute = 0x7F130559;

    public static final int ua_news_channel_description = 0x7F13055A;

    public static final int ua_news_channel_id = 0x7F13055B;

    public static final int ua_news_channel_name = 0x7F13055C;

    public static final int ua_next = 0x7F13055D;

    public static final int ua_not_selected = 0x7F13055E;

    public static final int ua_notification_button_accept = 0x7F13055F;

    public static final int ua_notification_button_add = 0x7F130560;

    public static final int ua_notification_button_add_to_calendar = 0x7F130561;

    public static final int ua_notification_button_book_now = 0x7F130562;

    public static final int ua_notification_button_buy_now = 0x7F130563;

    public static final int ua_notification_button_copy = 0x7F130564;

    public static final int ua_notification_button_decline = 0x7F130565;

    public static final int ua_notification_button_dislike = 0x7F130566;

    public static final int ua_notification_button_download = 0x7F130567;

    public static final int ua_notification_button_follow = 0x7F130568;

    public static final int ua_notification_button_less_like = 0x7F130569;

    public static final int ua_notification_button_like = 0x7F13056A;

    public static final int ua_notification_button_more_like = 0x7F13056B;

    public static final int ua_notification_button_no = 0x7F13056C;

    public static final int ua_notification_button_opt_in = 0x7F13056D;

    public static final int ua_notification_button_opt_out = 0x7F13056E;

    public static final int ua_notification_button_rate_now = 0x7F13056F;

    public static final int ua_notification_button_remind = 0x7F130570;

    public static final int ua_notification_button_save = 0x7F130571;

    public static final int ua_notification_button_search = 0x7F130572;

    public static final int ua_notification_button_send_info = 0x7F130573;

    public static final int ua_notification_button_share = 0x7F130574;

    public static final int ua_notification_button_shop_now = 0x7F130575;

    public static final int ua_notification_button_tell_me_more = 0x7F130576;

    public static final int ua_notification_button_unfollow = 0x7F130577;

    public static final int ua_notification_button_yes = 0x7F130578;

    public static final int ua_ok = 0x7F130579;

    public static final int ua_open = 0x7F13057A;

    public static final int ua_pager_progress = 0x7F13057B;

    public static final int ua_pause = 0x7F13057C;

    public static final int ua_play = 0x7F13057D;

    public static final int ua_previous = 0x7F13057E;

    public static final int ua_rate_app_action_default_body = 0x7F13057F;

    public static final int ua_rate_app_action_default_rate_negative_button = 0x7F130580;

    public static final int ua_rate_app_action_default_rate_positive_button = 0x7F130581;

    public static final int ua_rate_app_action_default_title = 0x7F130582;

    public static final int ua_rate_app_action_generic_display_name = 0x7F130583;

    public static final int ua_refresh = 0x7F130584;

    public static final int ua_required_field = 0x7F130585;

    public static final int ua_retry_button = 0x7F130586;

    public static final int ua_score_selected_state_description = 0x7F130587;

    public static final int ua_select_all = 0x7F130588;

    public static final int ua_select_none = 0x7F130589;

    public static final int ua_selected = 0x7F13058A;

    public static final int ua_service_channel_description = 0x7F13058B;

    public static final int ua_service_channel_id = 0x7F13058C;

    public static final int ua_service_channel_name = 0x7F13058D;

    public static final int ua_share_dialog_title = 0x7F13058E;

    public static final int ua_stop = 0x7F13058F;

    public static final int ua_submit = 0x7F130590;

    public static final int ua_unmute = 0x7F130591;

    public static final int ua_urgent_channel_description = 0x7F130592;

    public static final int ua_urgent_channel_id = 0x7F130593;

    public static final int ua_urgent_channel_name = 0x7F130594;

    private string() {}
  }

  public static final class style {
    public static final int UrbanAirship = 0x7F1403C2;

    public static final int UrbanAirship_PermissionsActivity = 0x7F140413;

    public static final int UrbanAirship_RateAppActivity = 0x7F140414;

    private style() {}
  }

  public static final class styleable {
    public static final int AirshipWebView_mixed_content_mode = 0;

    public static final int States_ua_state_highlighted = 0;

    public static final int UrbanAirshipActionButton_android_icon = 1;

    public static final int UrbanAirshipActionButton_android_label = 0;

    public static final int UrbanAirshipLayout_urbanAirshipMaxHeight = 0;

    public static final int UrbanAirshipLayout_urbanAirshipMaxWidth = 1;

    public static final int[] AirshipWebView;

    public static final int[] States;

    public static final int[] UrbanAirshipActionButton;

    public static final int[] UrbanAirshipLayout;

    static {
      AirshipWebView = new int[] { 0x7F0403F8 };
      States = new int[] { 0x7F04064D };
      UrbanAirshipActionButton = new int[] { 0x01010001, 0x01010002 };
      UrbanAirshipLayout = new int[] { 0x7F04065A, 0x7F04065B };
    }

    private styleable() {}
  }

  public static final class xml {
    public static final int ua_default_channels = 0x7F17000B;

    public static final int ua_notification_button_overrides = 0x7F17000C;

    public static final int ua_notification_buttons = 0x7F17000D;

    private xml() {}
  }
}
