package cyroza.oldclock10;

public final class R {
    public static final class array {
        public static final int arrowValues = 0x7f05000d;
        public static final int arrows = 0x7f05000c;
        public static final int backgroundValues = 0x7f050007;
        public static final int backgrounds = 0x7f050006;
        public static final int bodies = 0x7f05000a;
        public static final int bodyValues = 0x7f05000b;
        public static final int changeModeValues = 0x7f050005;
        public static final int changeModes = 0x7f050004;
        public static final int decorationValues = 0x7f050009;
        public static final int decorations = 0x7f050008;
        public static final int positionValues = 0x7f050003;
        public static final int positions = 0x7f050002;
        public static final int scaleValues = 0x7f050001;
        public static final int scales = 0x7f050000;
        public static final int screenBackgroundValues = 0x7f05000f;
        public static final int screenBackgrounds = 0x7f05000e;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int arrow_11=0x7f020000;
        public static final int arrow_11s=0x7f020001;
        public static final int arrow_12=0x7f020002;
        public static final int arrow_12s=0x7f020003;
        public static final int arrow_13=0x7f020004;
        public static final int arrow_13s=0x7f020005;
        public static final int arrow_21=0x7f020006;
        public static final int arrow_21s=0x7f020007;
        public static final int arrow_22=0x7f020008;
        public static final int arrow_22s=0x7f020009;
        public static final int arrow_23=0x7f02000a;
        public static final int arrow_23s=0x7f02000b;
        public static final int arrow_31=0x7f02000c;
        public static final int arrow_31s=0x7f02000d;
        public static final int arrow_32=0x7f02000e;
        public static final int arrow_32s=0x7f02000f;
        public static final int arrow_33=0x7f020010;
        public static final int arrow_33s=0x7f020011;
        public static final int arrow_41=0x7f020012;
        public static final int arrow_41s=0x7f020013;
        public static final int arrow_42=0x7f020014;
        public static final int arrow_42s=0x7f020015;
        public static final int arrow_43=0x7f020016;
        public static final int arrow_43s=0x7f020017;
        public static final int arrow_51=0x7f020018;
        public static final int arrow_51s=0x7f020019;
        public static final int arrow_52=0x7f02001a;
        public static final int arrow_52s=0x7f02001b;
        public static final int arrow_53=0x7f02001c;
        public static final int arrow_53s=0x7f02001d;
        public static final int arrow_61=0x7f02001e;
        public static final int arrow_61s=0x7f02001f;
        public static final int arrow_62=0x7f020020;
        public static final int arrow_62s=0x7f020021;
        public static final int arrow_63=0x7f020022;
        public static final int arrow_63s=0x7f020023;
        public static final int arrow_71=0x7f020024;
        public static final int arrow_71s=0x7f020025;
        public static final int arrow_72=0x7f020026;
        public static final int arrow_72s=0x7f020027;
        public static final int arrow_73=0x7f020028;
        public static final int arrow_73s=0x7f020029;
        public static final int arrow_81=0x7f02002a;
        public static final int arrow_81s=0x7f02002b;
        public static final int arrow_82=0x7f02002c;
        public static final int arrow_82s=0x7f02002d;
        public static final int arrow_83=0x7f02002e;
        public static final int arrow_83s=0x7f02002f;
        public static final int back_1=0x7f020030;
        public static final int back_2=0x7f020031;
        public static final int back_3=0x7f020032;
        public static final int back_4=0x7f020033;
        public static final int body_1=0x7f020034;
        public static final int body_2=0x7f020035;
        public static final int body_3=0x7f020036;
        public static final int body_4=0x7f020037;
        public static final int body_5=0x7f020038;
        public static final int body_6=0x7f020039;
        public static final int body_7=0x7f02003a;
        public static final int body_8=0x7f02003b;
        public static final int decor_1=0x7f02003c;
        public static final int decor_10=0x7f02003d;
        public static final int decor_11=0x7f02003e;
        public static final int decor_12=0x7f02003f;
        public static final int decor_2=0x7f020040;
        public static final int decor_3=0x7f020041;
        public static final int decor_4=0x7f020042;
        public static final int decor_5=0x7f020043;
        public static final int decor_6=0x7f020044;
        public static final int decor_7=0x7f020045;
        public static final int decor_8=0x7f020046;
        public static final int decor_9=0x7f020047;
        public static final int icon=0x7f020048;
        public static final int thumbnail=0x7f020049;
    }
    public static final class id {
        public static final int tapcontext_application_icon_image_view=0x7f070005;
        public static final int tapcontext_background_view=0x7f070000;
        public static final int tapcontext_content_text_view=0x7f070004;
        public static final int tapcontext_extra_content_text_view=0x7f070003;
        public static final int tapcontext_icon_image_view=0x7f070001;
        public static final int tapcontext_title_text_view=0x7f070002;
    }
    public static final class layout {
        public static final int ad=0x7f030000;
        public static final int main=0x7f030001;
        public static final int tapcontext_notification_layout=0x7f030002;
    }
    public static final class string {
        public static final int app_name1=0x7f060000;
        public static final int app_name2=0x7f060001;
        public static final int author=0x7f060002;
        public static final int description=0x7f060003;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
