package com.renvarel.sparkli;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131034889;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg = 2131165305;
        public static int bt_play = 2131165306;
        public static int bt_privacy = 2131165307;
        public static int bt_retry = 2131165308;
        public static int logo = 2131165385;
        public static int no_internet = 2131165455;
        public static int text = 2131165470;

        private drawable() {
        }
    }

    public static final class id {
        public static int connection = 2131230867;
        public static int contentLoadingProgress = 2131230871;
        public static int game = 2131230948;
        public static int gameView = 2131230949;
        public static int header = 2131230958;
        public static int launcher = 2131230986;
        public static int logo = 2131230998;
        public static int myLine = 2131231062;
        public static int myLogo = 2131231063;
        public static int myPrivacyButton = 2131231064;
        public static int myStartButton = 2131231065;
        public static int nav_graph = 2131231067;
        public static int nav_host_fragment = 2131231068;
        public static int retryButton = 2131231138;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int connection = 2131427364;
        public static int game = 2131427381;
        public static int launcher = 2131427384;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_background = 2131558401;
        public static int ic_launcher_foreground = 2131558402;
        public static int ic_launcher_round = 2131558403;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131623936;

        private navigation() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int game_server_url = 2131820573;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_AztecGold = 2131886169;
        public static int Theme_AztecGold = 2131886645;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int nav_graph = 2132017154;

        private xml() {
        }
    }

}
