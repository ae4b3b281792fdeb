package com.example.presentation;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 0x7f050021;
        public static int dark_gray = 0x7f05003b;
        public static int divider_grey = 0x7f050066;
        public static int gray_black = 0x7f05006b;
        public static int grey = 0x7f05006c;
        public static int little_grey = 0x7f05006f;
        public static int red = 0x7f050308;
        public static int silver = 0x7f050310;
        public static int white = 0x7f050319;
        public static int white_bg = 0x7f05031a;
        public static int yellow = 0x7f05031b;
    }

    public static final class drawable {
        private drawable() {}

        public static int apostrophe_icon = 0x7f070078;
        public static int arrow_right_long = 0x7f070079;
        public static int background2 = 0x7f07007c;
        public static int calendar_icon = 0x7f070085;
        public static int calendar_icon2 = 0x7f070086;
        public static int circle_plus_icon = 0x7f070087;
        public static int community_icon = 0x7f07009b;
        public static int crown_icon = 0x7f07009c;
        public static int cup_white_icon = 0x7f07009d;
        public static int day_icon = 0x7f07009e;
        public static int delete_icon = 0x7f07009f;
        public static int discord_icon = 0x7f0700a5;
        public static int edit_icon = 0x7f0700a6;
        public static int erase_text_icon = 0x7f0700a7;
        public static int finger_icon = 0x7f0700a8;
        public static int flag_icon = 0x7f0700a9;
        public static int flag_lined_icon = 0x7f0700aa;
        public static int goals_icon = 0x7f0700ab;
        public static int google_black_icon = 0x7f0700ac;
        public static int ic_launcher_background = 0x7f0700b9;
        public static int ic_plus = 0x7f0700bb;
        public static int inbox_icon = 0x7f0700c3;
        public static int material_background = 0x7f0700d0;
        public static int min15_icon = 0x7f0700db;
        public static int no_ads_icon = 0x7f070102;
        public static int profile_icon = 0x7f070111;
        public static int question_icon = 0x7f070112;
        public static int ringer_icon = 0x7f070113;
        public static int send_icon = 0x7f070114;
        public static int send_icon2 = 0x7f070115;
        public static int subtask_icon = 0x7f070116;
        public static int task_plus_icon = 0x7f070117;
        public static int telegram_icon = 0x7f070118;
        public static int week_icon = 0x7f07011c;
        public static int write_free_icon = 0x7f07011d;
        public static int x_icon = 0x7f07011e;
        public static int year_icon = 0x7f07011f;
    }

    public static final class font {
        private font() {}

        public static int alfa_slab_one = 0x7f080000;
        public static int montserrat_regular = 0x7f080001;
        public static int nunito_bold = 0x7f080002;
        public static int roboto_regular = 0x7f080003;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_foreground = 0x7f0e0001;
        public static int ic_launcher_round = 0x7f0e0002;
    }

    public static final class raw {
        private raw() {}

        public static int goal5 = 0x7f100003;
        public static int notify_anim = 0x7f100004;
        public static int work4 = 0x7f100005;
    }

    public static final class string {
        private string() {}

        public static int Allow = 0x7f110000;
        public static int Back = 0x7f110001;
        public static int Cancel = 0x7f110002;
        public static int Community = 0x7f110003;
        public static int Confirm = 0x7f110004;
        public static int Day = 0x7f110005;
        public static int Delete = 0x7f110006;
        public static int Description = 0x7f110007;
        public static int Done = 0x7f110008;
        public static int Edit = 0x7f110009;
        public static int High = 0x7f11000a;
        public static int Inbox = 0x7f11000b;
        public static int Low = 0x7f11000c;
        public static int Month = 0x7f11000d;
        public static int New_goal = 0x7f11000e;
        public static int Next = 0x7f11000f;
        public static int None = 0x7f110010;
        public static int Normal = 0x7f110011;
        public static int Pause = 0x7f110012;
        public static int Profile = 0x7f110013;
        public static int Quarter = 0x7f110014;
        public static int Save = 0x7f110015;
        public static int Skip = 0x7f110016;
        public static int Start = 0x7f110017;
        public static int Stop = 0x7f110018;
        public static int Week = 0x7f110019;
        public static int Year = 0x7f11001a;
        public static int add_description = 0x7f110036;
        public static int app_name = 0x7f110038;
        public static int confirm_delete_goal = 0x7f11005f;
        public static int delete_goal = 0x7f110062;
        public static int description = 0x7f110064;
        public static int dream_and_write = 0x7f110063;
        public static int enter_goal_here = 0x7f110065;
        public static int get_inspired_and_write = 0x7f110081;
        public static int goal_description = 0x7f110086;
        public static int goal_name = 0x7f110087;
        public static int month_apr = 0x7f1100ea;
        public static int month_apr_jun = 0x7f1100eb;
        public static int month_aug = 0x7f1100ec;
        public static int month_dec = 0x7f1100ed;
        public static int month_feb = 0x7f1100ee;
        public static int month_jan = 0x7f1100ef;
        public static int month_jan_mar = 0x7f1100f0;
        public static int month_jul = 0x7f1100f1;
        public static int month_jul_sep = 0x7f1100f2;
        public static int month_jun = 0x7f1100f3;
        public static int month_mar = 0x7f1100f4;
        public static int month_may = 0x7f1100f5;
        public static int month_nov = 0x7f1100f6;
        public static int month_oct = 0x7f1100f7;
        public static int month_oct_dec = 0x7f1100f8;
        public static int month_sep = 0x7f1100f9;
        public static int name = 0x7f110140;
        public static int notify_allowed = 0x7f11014a;
        public static int notify_disabled = 0x7f11014b;
        public static int notify_do_you_want_notify = 0x7f11014c;
        public static int notify_feature1 = 0x7f11014d;
        public static int notify_feature2 = 0x7f11014e;
        public static int notify_how_about_goals = 0x7f11014f;
        public static int notify_lets_see_today = 0x7f110150;
        public static int onboarding_welcome_end_head2 = 0x7f110151;
        public static int onboarding_welcome_end_text2 = 0x7f110152;
        public static int onboarding_welcome_hint_text1 = 0x7f110153;
        public static int onboarding_welcome_hint_text2 = 0x7f110154;
        public static int onboarding_welcome_hint_text3 = 0x7f110155;
        public static int onboarding_welcome_hint_text4 = 0x7f110156;
        public static int onboarding_welcome_text1 = 0x7f110157;
        public static int onboarding_welcome_text2 = 0x7f110158;
        public static int onboarding_welcome_text3 = 0x7f110159;
        public static int onboarding_welcome_text4 = 0x7f11015a;
        public static int onboarding_welcome_text5 = 0x7f11015b;
        public static int onborading_main_text1 = 0x7f11015c;
        public static int onborading_main_text2 = 0x7f11015d;
        public static int onborading_main_text3 = 0x7f11015e;
        public static int onborading_simple_text1 = 0x7f11015f;
        public static int onborading_simple_text2 = 0x7f110160;
        public static int onborading_simple_text3 = 0x7f110161;
        public static int premium = 0x7f110167;
        public static int premium_free_days = 0x7f110168;
        public static int premium_get_more = 0x7f110169;
        public static int premium_limit1 = 0x7f11016a;
        public static int premium_limit1_desc = 0x7f11016b;
        public static int premium_limit2 = 0x7f11016c;
        public static int premium_limit2_desc = 0x7f11016d;
        public static int premium_limit3 = 0x7f11016e;
        public static int premium_limit3_desc = 0x7f11016f;
        public static int premium_then_price = 0x7f110170;
        public static int premium_unblock_all_features = 0x7f110171;
        public static int press_and_write_new = 0x7f110172;
        public static int tutorial_day = 0x7f110186;
        public static int tutorial_inbox = 0x7f110187;
        public static int tutorial_month = 0x7f110188;
        public static int tutorial_quarter = 0x7f110189;
        public static int tutorial_subtask2 = 0x7f11018a;
        public static int tutorial_task1 = 0x7f11018b;
        public static int tutorial_task2 = 0x7f11018c;
        public static int tutorial_task3 = 0x7f11018d;
        public static int tutorial_tasks2 = 0x7f11018e;
        public static int tutorial_week = 0x7f11018f;
        public static int tutorial_year = 0x7f110190;
        public static int write_goal = 0x7f110191;
    }
}
