package com.app.testproject;

public final class R {
    private R() {}

    public static final class color {
        public static final int blue_text_color = 2131099759;
        public static final int deep_white = 2131099836;
        public static final int share_translucent = 2131100092;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165260;
        public static final int activity_vertical_margin = 2131165261;

        private dimen() {}
    }

    public static final class drawable {
        public static final int cancel = 2131230999;

        public static final int cancel_s = 2131231001;

        public static final int divider_line1 = 2131231124;

        public static final int divider_line2 = 2131231125;

        public static final int header_line = 2131231241;

        public static final int share_cancelbtn = 2131232053;

        private drawable() {}
    }

    public static final class id {
        public static final int appname = 2131296534;

        public static final int butMediashare = 2131296647;

        public static final int butTextshare = 2131296648;

        public static final int close_popup_new = 2131296727;

        public static final int frameLayout2 = 2131296950;
        public static final int gridView1 = 2131296990;
        public static final int imageline = 2131297097;
        public static final int imgshare = 2131297122;
        public static final int linearLayout1 = 2131297191;

        public static final int linearlayapp = 2131297218;

        public static final int textView1 = 2131297958;

        private id() {}
    }

    public static final class layout {
        public static final int gridview_items = 2131493123;

        public static final int open_sharepage = 2131493259;
        public static final int share_dialog = 2131493330;

        private layout() {}
    }

    public static final class string {
        public static final int action_settings = 2131689569;

        public static final int app_name = 2131689636;
        public static final int hello_world = 2131689930;

        private string() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 2131755029;

        public static final int AppTheme = 2131755031;

        private style() {}
    }
}
