package com.syrora;

public final class R {

    private R() {}

    public static final class color {

        private color() {}

        public static int background_dark = 0x7f06001d;

        public static int black = 0x7f060023;

        public static int bottom_nav = 0x7f060024;

        public static int bright_blue_primary_dark = 0x7f060025;

        public static int card_background = 0x7f060034;

        public static int card_surface_dark = 0x7f060035;

        public static int card_surface_light = 0x7f060036;

        public static int coral_tertiary = 0x7f060042;

        public static int fab_accent = 0x7f060049;

        public static int home_icon_active = 0x7f06004e;

        public static int light_blue_secondary = 0x7f06004f;

        public static int light_red_tertiary_dark = 0x7f060050;

        public static int main_blue_background = 0x7f060051;

        public static int navy_background = 0x7f06005e;

        public static int orange_primary = 0x7f060061;

        public static int purple_200 = 0x7f06006a;

        public static int purple_500 = 0x7f06006b;

        public static int purple_700 = 0x7f06006c;

        public static int selected_filter = 0x7f060073;

        public static int soft_green_secondary_dark = 0x7f060074;

        public static int teal_200 = 0x7f06007b;

        public static int teal_700 = 0x7f06007c;

        public static int text_on_background_light = 0x7f06007d;

        public static int text_on_surface_light = 0x7f06007e;

        public static int title_card = 0x7f06007f;

        public static int topBar_color = 0x7f060082;

        public static int unselected_filter = 0x7f060083;

        public static int white = 0x7f060086;
    }

    public static final class drawable {

        private drawable() {}

        public static int blacklogotransparent = 0x7f080057;

        public static int book = 0x7f080058;

        public static int chordiowhitetransparent = 0x7f080061;

        public static int edit_user_image = 0x7f080075;

        public static int generateqrcode = 0x7f080078;

        public static int ic_launcher_background = 0x7f080082;

        public static int ic_launcher_foreground = 0x7f080083;

        public static int ic_music_note = 0x7f080084;

        public static int next = 0x7f080088;

        public static int playlisticon = 0x7f080096;

        public static int scanner = 0x7f080097;

        public static int scanning = 0x7f080098;

        public static int user_icon = 0x7f08009b;

        public static int more_horiz_light = 0x7f08009c;

        public static int more_vert_light = 0x7f08009d;

        public static int playlist_add_light = 0x7f08009e;
    }

    public static final class mipmap {

        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;

        public static int ic_launcher_foreground = 0x7f0d0001;

        public static int ic_launcher_round = 0x7f0d0002;
    }

    public static final class raw {

        private raw() {}

        public static int splash_sound = 0x7f0e0001;

        public static int splash_sound2 = 0x7f0e0002;
    }

    public static final class string {

        private string() {}

        public static int Are_u_looking_for_something_text = 0x7f0f0000;

        public static int Are_you_sure_you_want_to_delete_account = 0x7f0f0001;

        public static int Are_you_sure_you_want_to_logout = 0x7f0f0002;

        public static int Create_a_playlist_text = 0x7f0f0003;

        public static int Discover_something_new_text = 0x7f0f0004;

        public static int Library_text = 0x7f0f0005;

        public static int Options_header = 0x7f0f0006;

        public static int Save_as_pdf_text = 0x7f0f0007;

        public static int Transpose_by_text = 0x7f0f0008;

        public static int X_Text = 0x7f0f0009;

        public static int account_created_successfully = 0x7f0f0025;

        public static int add_song_text = 0x7f0f0026;

        public static int add_song_text2 = 0x7f0f0027;

        public static int add_to_playlist = 0x7f0f0028;

        public static int all_filter = 0x7f0f0029;

        public static int already_exists_the_name_of_playlist = 0x7f0f002a;

        public static int already_have_account = 0x7f0f002b;

        public static int app_name = 0x7f0f002f;

        public static int artists_filter = 0x7f0f0031;

        public static int cancel_button_text = 0x7f0f0039;

        public static int circular_image_description = 0x7f0f003a;

        public static int confirm_password = 0x7f0f0050;

        public static int create_account = 0x7f0f0052;

        public static int create_text = 0x7f0f0053;

        public static int dark_mode_text = 0x7f0f0054;

        public static int delete_acc_text = 0x7f0f0059;

        public static int delete_playlist_text = 0x7f0f005a;

        public static int dialog_text_restart_required = 0x7f0f005b;

        public static int dialog_title_theme_change = 0x7f0f005c;

        public static int dont_have_account = 0x7f0f005d;

        public static int downloads_filter = 0x7f0f005e;

        public static int edit_username_text = 0x7f0f0060;

        public static int email = 0x7f0f0061;

        public static int failed_to_save_user_role = 0x7f0f0062;

        public static int font_sample_text = 0x7f0f006d;

        public static int font_size_dynamic = 0x7f0f006e;

        public static int font_size_text = 0x7f0f006f;

        public static int full_name = 0x7f0f0070;

        public static int gcm_defaultSenderId = 0x7f0f0071;

        public static int generate_qr_code_text = 0x7f0f0072;

        public static int give_a_name_to_playlist = 0x7f0f0076;

        public static int google_api_key = 0x7f0f0077;

        public static int google_app_id = 0x7f0f0078;

        public static int google_crash_reporting_api_key = 0x7f0f0079;

        public static int google_storage_bucket = 0x7f0f007a;

        public static int language_text = 0x7f0f007d;

        public static int last_songs_u_see = 0x7f0f007e;

        public static int login_failed = 0x7f0f0088;

        public static int logout_text = 0x7f0f0089;

        public static int name_of_playlist_text = 0x7f0f00c2;

        public static int new_name_text = 0x7f0f00c4;

        public static int no_recents = 0x7f0f00c5;

        public static int no_songs_here = 0x7f0f00c6;

        public static int no_thanks_text = 0x7f0f00c7;

        public static int not_playlists_yet = 0x7f0f00c8;

        public static int password = 0x7f0f00ca;

        public static int passwords_do_not_match = 0x7f0f00cb;

        public static int please_fill_fields = 0x7f0f00cc;

        public static int project_id = 0x7f0f00cd;

        public static int recent_text = 0x7f0f00d0;

        public static int rename_playlist_text = 0x7f0f00d1;

        public static int resetPassword_text = 0x7f0f00d2;

        public static int save_button_text = 0x7f0f00d3;

        public static int save_changes_text = 0x7f0f00d4;

        public static int scan_qr_code_text = 0x7f0f00d5;

        public static int scroll_speed_text = 0x7f0f00d6;

        public static int search_text = 0x7f0f00d8;

        public static int settings_text = 0x7f0f00da;

        public static int sign_in = 0x7f0f00db;

        public static int sign_in_to = 0x7f0f00dc;

        public static int sign_up_failed = 0x7f0f00dd;

        public static int song_artist = 0x7f0f00de;

        public static int song_chords = 0x7f0f00df;

        public static int song_key = 0x7f0f00e0;

        public static int song_lyrics = 0x7f0f00e1;

        public static int song_title = 0x7f0f00e2;

        public static int submit_song = 0x7f0f00e7;

        public static int top_song = 0x7f0f00ed;

        public static int unfortunately_text = 0x7f0f00ee;

        public static int username_text = 0x7f0f00ef;

        public static int view_profile_text = 0x7f0f00f0;

        public static int weekly_statistics = 0x7f0f00f1;

        public static int welcome_text = 0x7f0f00f2;

        public static int yes_text = 0x7f0f00f3;

        public static int add_song = 0x7f0f00f4;

        public static int add_song_to_specific_playlist = 0x7f0f00f5;

        public static int cancel = 0x7f0f00f6;

        public static int close = 0x7f0f00f7;

        public static int create = 0x7f0f00f8;

        public static int create_playlist = 0x7f0f00f9;

        public static int delete_playlist_button = 0x7f0f00fa;

        public static int library_screen_text = 0x7f0f00fb;

        public static int more_settings = 0x7f0f00fc;

        public static int name_new_playlist = 0x7f0f00fd;

        public static int rename = 0x7f0f00fe;

        public static int rename_playlist = 0x7f0f00ff;

        public static int rename_playlist_title = 0x7f0f0100;
    }

    public static final class style {

        private style() {}

        public static int Theme_ChordsHub = 0x7f10010d;
    }

    public static final class xml {

        private xml() {}

        public static int backup_rules = 0x7f120000;

        public static int data_extraction_rules = 0x7f120001;
    }
}
