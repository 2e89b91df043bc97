package com.dorsabex.app.mymoneytracker;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int BrightGreek = 0x7f050000;

        public static int LightSeaGreen = 0x7f050001;

        public static int Olive = 0x7f050002;

        public static int black = 0x7f050024;

        public static int blue1 = 0x7f050025;

        public static int blue3 = 0x7f050026;

        public static int blue4 = 0x7f050027;

        public static int colorAccent = 0x7f05003a;

        public static int colorPrimary = 0x7f05003b;

        public static int colorPrimaryDark = 0x7f05003c;

        public static int darkgray = 0x7f05003d;

        public static int expense = 0x7f05006a;

        public static int gray5 = 0x7f05006d;

        public static int ic_launcher_background = 0x7f050070;

        public static int income = 0x7f050071;

        public static int lesswhite = 0x7f050072;

        public static int lightgray = 0x7f050073;

        public static int lightyellow = 0x7f050074;

        public static int midnightblue = 0x7f0502cc;

        public static int midnightblue2 = 0x7f0502cd;

        public static int orange = 0x7f050307;

        public static int random = 0x7f050310;

        public static int random2 = 0x7f050311;

        public static int red = 0x7f050312;

        public static int silver = 0x7f050319;

        public static int white = 0x7f050322;
    }

    public static final class drawable {
        private drawable() {}

        public static int add_icon = 0x7f070078;

        public static int btnbg = 0x7f070083;

        public static int expense_icon = 0x7f070089;

        public static int homebg = 0x7f07008a;

        public static int ic_baseline_arrow_back_24 = 0x7f07008c;

        public static int ic_credit_card_black_24dp = 0x7f070095;

        public static int ic_format_list_bulleted_black_24dp = 0x7f070096;

        public static int ic_launcher_background = 0x7f070098;

        public static int ic_launcher_foreground = 0x7f070099;

        public static int ic_library_add_black_24dp = 0x7f07009a;

        public static int income_icon = 0x7f0700a3;

        public static int listbg = 0x7f0700a5;

        public static int popupbg1 = 0x7f0700ee;
    }

    public static final class id {
        private id() {}

        public static int Flayout_container = 0x7f080005;

        public static int adView = 0x7f080044;

        public static int addpopupbtn = 0x7f080046;

        public static int amountpopupet = 0x7f08004b;

        public static int animatedPieView = 0x7f08004e;

        public static int btnalltransactions = 0x7f080062;

        public static int btnexpenseadd = 0x7f080063;

        public static int btnincomeadd = 0x7f080064;

        public static int cancelpopupbtn = 0x7f080067;

        public static int categorypopupet = 0x7f080068;

        public static int container = 0x7f08007b;

        public static int dateTv = 0x7f080086;

        public static int discriptionlayer = 0x7f080098;

        public static int discriptionpopupet = 0x7f080099;

        public static int layer1 = 0x7f0800de;

        public static int lini11 = 0x7f0800e6;

        public static int listhome = 0x7f0800e9;

        public static int mainlayer = 0x7f0800eb;

        public static int navigation = 0x7f080126;

        public static int navigation_EXPENSE = 0x7f080127;

        public static int navigation_INCOME = 0x7f080128;

        public static int popuplayer_add = 0x7f080155;

        public static int reset = 0x7f08015f;

        public static int textView = 0x7f0801b3;

        public static int textViewBalance = 0x7f0801b4;

        public static int textViewExpense = 0x7f0801b5;

        public static int textViewIncome = 0x7f0801b6;

        public static int textViewMonth = 0x7f0801b7;

        public static int textViewType = 0x7f0801b8;

        public static int textViewamt = 0x7f0801b9;

        public static int textViewctg = 0x7f0801ba;

        public static int textViewdicription = 0x7f0801bb;

        public static int textViewtime = 0x7f0801bc;

        public static int timeTv = 0x7f0801c7;

        public static int transdamo = 0x7f0801cf;

        public static int yesbtn = 0x7f0801ec;
    }

    public static final class layout {
        private layout() {}

        public static int activity_fragment = 0x7f0b001c;

        public static int activity_home = 0x7f0b001d;

        public static int activity_transactions = 0x7f0b001e;

        public static int damotransaction_activity = 0x7f0b0023;

        public static int popup_add = 0x7f0b006e;

        public static int poputreset = 0x7f0b006f;
    }

    public static final class menu {
        private menu() {}

        public static int navigation = 0x7f0d0000;

        public static int resetmenu = 0x7f0d0001;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0e0000;

        public static int ic_launcher_foreground = 0x7f0e0001;

        public static int ic_launcher_round = 0x7f0e0002;
    }

    public static final class string {
        private string() {}

        public static int admob_appid = 0x7f10001b;

        public static int app_name = 0x7f10001d;

        public static int bannerad_id = 0x7f10001f;

        public static int inad_id = 0x7f10003d;

        public static int tvwarning = 0x7f1000af;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f11000b;
    }
}
