package com.urbanairship.android.layout;

public final class R {

    private R() {
    }

    public static final class animator {
        public static final int ua_layout_slide_in_bottom = 2130837549;
        public static final int ua_layout_slide_in_top = 2130837550;
        public static final int ua_layout_slide_out_bottom = 2130837551;
        public static final int ua_layout_slide_out_top = 2130837552;
        public static final int ua_layout_rotation = 2130837548;

        private animator() {
        }
    }

    public static final class attr {
        public static final int maxPercentHeight = 2130969575;
        public static final int maxPercentWidth = 2130969576;

        private attr() {
        }
    }

    public static final class color {
        public static final int system_bar_scrim_dark = 2131100752;
        public static final int system_bar_scrim_light = 2131100753;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ua_layout_animated_progress_spinner = 2131231418;
        public static final int ua_layout_ic_arrow_back = 2131231419;
        public static final int ua_layout_ic_arrow_forward = 2131231420;
        public static final int ua_layout_ic_asterisk = 2131231421;
        public static final int ua_layout_ic_asterisk_circle_filled = 2131231422;
        public static final int ua_layout_ic_check = 2131231423;
        public static final int ua_layout_ic_close = 2131231424;
        public static final int ua_layout_ic_error_circle_filled = 2131231425;
        public static final int ua_layout_ic_heart = 2131231426;
        public static final int ua_layout_ic_heart_fill = 2131231427;
        public static final int ua_layout_ic_pause = 2131231428;
        public static final int ua_layout_ic_play = 2131231429;
        public static final int ua_layout_ic_progress_spinner = 2131231430;
        public static final int ua_layout_ic_star = 2131231431;
        public static final int ua_layout_ic_star_fill = 2131231432;
        public static final int ua_layout_imagebutton_ripple = 2131231433;

        private drawable() {
        }
    }

    public static final class id {
        public static final int selected_item = 2131363136;

        private id() {
        }
    }

    public static final class integer {
        public static final int ua_layout_banner_animation_duration = 2131427411;

        private integer() {
        }
    }

    public static final class layout {
        public static final int ua_layout_ic_dropdown = 2131558839;
        public static final int ua_layout_ic_dropdown_item = 2131558840;

        private layout() {
        }
    }

    public static final class style {
        public static final int UrbanAirship_Layout = 2132018192;
        public static final int UrbanAirship_Layout_ModalActivity = 2132018193;
        public static final int UrbanAirship_Layout_ModalActivityBase = 2132018194;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] WeightlessLinearLayout = {16842927, 16842948};
        public static final int WeightlessLinearLayout_android_gravity = 0;
        public static final int WeightlessLinearLayout_android_orientation = 1;
        public static final int[] WeightlessLinearLayout_Layout = {16842931, 16842996, 16842997, 2130969575, 2130969576};
        public static final int WeightlessLinearLayout_Layout_android_layout_gravity = 0;
        public static final int WeightlessLinearLayout_Layout_android_layout_height = 2;
        public static final int WeightlessLinearLayout_Layout_android_layout_width = 1;
        public static final int WeightlessLinearLayout_Layout_maxPercentHeight = 3;
        public static final int WeightlessLinearLayout_Layout_maxPercentWidth = 4;

        private styleable() {
        }
    }

    public static final class transition {
        public static final int fade = 2132148224;

        private transition() {
        }
    }
}
