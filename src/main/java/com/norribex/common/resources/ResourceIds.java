/*
 * Holds the application's resource ids as int constants, grouped into nested classes by kind:
 * animations, drawables, layouts, views, menus, raw files and strings. There is no logic and no
 * shared state; callers read a field such as ResourceIds.DrawableIds.usa_tx_plate and pass the int
 * wherever a resource id is expected. Every field is a compile-time constant, so javac copies its
 * value into each caller's bytecode, and a changed value reaches a caller only after that caller
 * is recompiled. The values are plain literals that nothing here ties to the resources they name,
 * so they must be kept in step by hand.
 */
package com.norribex.common.resources;

/**
 * These are the resource ids defined by the application and used in various locations in code.
 */


public final class ResourceIds {

    /*
       Animations
     */

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static final class AnimIds {
        /**
         * The only animation id. Each nested class's values sit in their own numeric band, and no
         * other class's values enter that band: this one is 2130771968, drawables run
         * 2131099649–2131099829, views 2131165184–2131165263, layouts 2131296256–2131296279, the
         * menu 2131361792, raw files 2131427328–2131427330 and strings 2131492864–2131493101. An
         * id of one kind therefore never equals an id of another kind in this file.
         */
        public static final int anim_fade_out =       2130771968;

        /**
         * Public empty constructor. The class holds only static constants, so an instance carries
         * no state and every field is read through the class name.
         */
        public AnimIds() {
        }

    }

    /*
       Drawables
     */

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static final class DrawableIds {
        /**
         * Within this class the values rise with the ASCII order of the field names, not with the
         * order of declaration, so the first fields listed here carry some of the highest numbers.
         * For example, row_border_orange (…718) and summary_plate (…719) fall just below
         * usa_4h_plate (…720), because "r" and "s" sort before "u".
         */
        public static final int row_border_orange = 2131099718;
        public static final int summary_plate = 2131099719;
        public static final int cars = 2131099664;
        /**
         * The annotation only silences an unused-member warning for this field; it changes neither
         * the value nor how callers may read it.
         */
        @SuppressWarnings("unused")
        public static final int list_divider = 2131099669;
        public static final int ic_action_view_filter = 2131099666;
        public static final int ic_action_go_to = 2131099665;

        // Country flags and maps
        public static final int can_flag = 2131099651;
        /**
         * can_flag (…651) and can_map (…652) fall between can_bc_plate (…650) and can_mb_plate
         * (…653), because "fl" and "ma" sort between "bc" and "mb". Flags and maps are thus
         * numbered inside the plate sequence of their country.
         */
        public static final int can_map = 2131099652;
        public static final int mex_flag = 2131099682;
        public static final int mex_map = 2131099687;
        public static final int usa_flag = 2131099747;
        public static final int usa_map = 2131099768;

        //  Splash screen
        public static final int lib_common_splash = 2131099668;

        //  Logos
        public static final int lib_common_logo = 2131099667;

        // Notification backgrounds
        public static final int notification_action_background = 2131099706;
        /**
         * These ids are contiguous, …706 to …717, because every name begins with "notifi" or
         * "notify" and so sorts as one group. notify_panel_notification_icon_bg comes last because
         * "notify" sorts after "notification".
         */
        public static final int notification_bg = 2131099707;
        public static final int notification_bg_low = 2131099708;
        public static final int notification_bg_low_normal = 2131099709;
        public static final int notification_bg_low_pressed = 2131099710;
        public static final int notification_bg_normal = 2131099711;
        public static final int notification_bg_normal_pressed = 2131099712;
        public static final int notification_icon_background = 2131099713;
        public static final int notification_template_icon_bg = 2131099714;
        public static final int notification_template_icon_low_bg = 2131099715;
        public static final int notification_tile_bg = 2131099716;
        public static final int notify_panel_notification_icon_bg = 2131099717;

        // Canadian plates
        public static final int can_ab_plate = 2131099649;
        /**
         * The Canadian plate ids are not one unbroken run: the two ids of can_flag and can_map sit
         * between can_bc_plate and can_mb_plate, so a caller cannot step from the first plate id
         * to the last by adding one.
         */
        public static final int can_bc_plate = 2131099650;
        public static final int can_mb_plate = 2131099653;
        public static final int can_nb_plate = 2131099654;
        public static final int can_nl_plate = 2131099655;
        public static final int can_ns_plate = 2131099656;
        public static final int can_nt_plate = 2131099657;
        public static final int can_nu_plate = 2131099658;
        public static final int can_on_plate = 2131099659;
        public static final int can_pi_plate = 2131099660;
        public static final int can_qc_plate = 2131099661;
        public static final int can_sk_plate = 2131099662;
        public static final int can_yk_plate = 2131099663;

        // Mexican plates
        public static final int mex_ag_plate = 2131099670;
        /**
         * The same gaps appear here: mex_flag (…682) lies between mex_dg_plate (…681) and
         * mex_gr_plate (…683), and mex_map (…687) lies between mex_ja_plate (…686) and
         * mex_me_plate (…688).
         */
        public static final int mex_bc_plate = 2131099671;
        public static final int mex_bs_plate = 2131099672;
        public static final int mex_cd_plate = 2131099673;
        public static final int mex_ch_plate = 2131099674;
        public static final int mex_cl_plate = 2131099675;
        public static final int mex_cm_plate = 2131099676;
        public static final int mex_co_plate = 2131099677;
        public static final int mex_cs_plate = 2131099678;
        public static final int mex_cu_plate = 2131099679;
        public static final int mex_df_plate = 2131099680;
        public static final int mex_dg_plate = 2131099681;
        public static final int mex_gr_plate = 2131099683;
        public static final int mex_gt_plate = 2131099684;
        public static final int mex_hg_plate = 2131099685;
        public static final int mex_ja_plate = 2131099686;
        public static final int mex_me_plate = 2131099688;
        public static final int mex_mi_plate = 2131099689;
        public static final int mex_mo_plate = 2131099690;
        public static final int mex_na_plate = 2131099691;
        public static final int mex_nl_plate = 2131099692;
        public static final int mex_oa_plate = 2131099693;
        public static final int mex_pb_plate = 2131099694;
        public static final int mex_qe_plate = 2131099695;
        public static final int mex_qr_plate = 2131099696;
        public static final int mex_si_plate = 2131099697;
        public static final int mex_sl_plate = 2131099698;
        public static final int mex_so_plate = 2131099699;
        public static final int mex_tb_plate = 2131099700;
        public static final int mex_tl_plate = 2131099701;
        public static final int mex_tm_plate = 2131099702;
        public static final int mex_ve_plate = 2131099703;
        public static final int mex_yu_plate = 2131099704;
        public static final int mex_za_plate = 2131099705;

        // United States plates
        public static final int usa_4h_plate = 2131099720;
        /**
         * usa_4h_plate has the lowest value of the US group (…720) because the digit "4" sorts
         * before every letter. Two-letter codes and longer words such as antique or autism share
         * one alphabetical sequence, so the value alone does not separate them.
         */
        public static final int usa_ak_plate = 2131099721;
        public static final int usa_al_plate = 2131099722;
        public static final int usa_antique_plate = 2131099723;
        public static final int usa_ar_plate = 2131099724;
        public static final int usa_as_plate = 2131099725;
        public static final int usa_autism_plate = 2131099726;
        public static final int usa_az_plate = 2131099727;
        public static final int usa_baseball_plate = 2131099728;
        public static final int usa_basketball_plate = 2131099729;
        public static final int usa_bbbs_plate = 2131099730;
        public static final int usa_breastcancer_plate = 2131099731;
        public static final int usa_ca_plate = 2131099732;
        public static final int usa_childabuse_plate = 2131099733;
        public static final int usa_co_plate = 2131099734;
        public static final int usa_college_plate = 2131099735;
        public static final int usa_commercial_plate = 2131099736;
        public static final int usa_consulate_plate = 2131099737;
        public static final int usa_ct_plate = 2131099738;
        public static final int usa_dc_plate = 2131099739;
        public static final int usa_de_plate = 2131099740;
        public static final int usa_dealer_plate = 2131099741;
        public static final int usa_ducks_plate = 2131099742;
        public static final int usa_ems_plate = 2131099743;
        public static final int usa_fire_plate = 2131099744;
        public static final int usa_fishing_plate = 2131099745;
        /**
         * usa_flag, declared further up, takes …747 between this field (…746) and
         * usa_football_plate (…748), because "fl_" sorts before "fla" and "fla" sorts before
         * "foo".
         */
        public static final int usa_fl_plate = 2131099746;
        public static final int usa_football_plate = 2131099748;
        public static final int usa_ga_plate = 2131099749;
        public static final int usa_godtrust_plate = 2131099750;
        public static final int usa_govt_plate = 2131099751;
        public static final int usa_greeklife_plate = 2131099752;
        public static final int usa_gu_plate = 2131099753;
        public static final int usa_handicapped_plate = 2131099754;
        public static final int usa_hi_plate = 2131099755;
        public static final int usa_hockey_plate = 2131099756;
        public static final int usa_hwy_plate = 2131099757;
        public static final int usa_ia_plate = 2131099758;
        public static final int usa_id_plate = 2131099759;
        public static final int usa_il_plate = 2131099760;
        public static final int usa_in_plate = 2131099761;
        public static final int usa_ks_plate = 2131099762;
        public static final int usa_ky_plate = 2131099763;
        public static final int usa_la_plate = 2131099764;
        public static final int usa_life_plate = 2131099765;
        public static final int usa_limousine_plate = 2131099766;
        public static final int usa_ma_plate = 2131099767;
        /**
         * The gap at …768 between usa_ma_plate (…767) and this field (…769) belongs to usa_map,
         * declared with the flags and maps above.
         */
        public static final int usa_md_plate = 2131099769;
        public static final int usa_me_plate = 2131099770;
        public static final int usa_mi_plate = 2131099771;
        public static final int usa_mn_plate = 2131099772;
        public static final int usa_mo_plate = 2131099773;
        public static final int usa_motorcycle_plate = 2131099774;
        public static final int usa_mp_plate = 2131099775;
        public static final int usa_ms_plate = 2131099776;
        public static final int usa_mt_plate = 2131099777;
        public static final int usa_native_plate = 2131099778;
        public static final int usa_nc_plate = 2131099779;
        public static final int usa_nd_plate = 2131099780;
        public static final int usa_ne_plate = 2131099781;
        public static final int usa_ng_plate = 2131099782;
        public static final int usa_nh_plate = 2131099783;
        public static final int usa_nj_plate = 2131099784;
        public static final int usa_nm_plate = 2131099785;
        public static final int usa_nv_plate = 2131099786;
        public static final int usa_ny_plate = 2131099787;
        public static final int usa_oh_plate = 2131099788;
        public static final int usa_ok_plate = 2131099789;
        public static final int usa_or_plate = 2131099790;
        public static final int usa_organdonor_plate = 2131099791;
        public static final int usa_pa_plate = 2131099792;
        public static final int usa_pets_plate = 2131099793;
        public static final int usa_police_plate = 2131099794;
        public static final int usa_powmia_plate = 2131099795;
        public static final int usa_pr_plate = 2131099796;
        /**
         * The matching area-name string is StringIds.usa_purpleheart, without the inner
         * underscore, so a plate field's name minus "_plate" does not always name its string.
         */
        public static final int usa_purple_heart_plate = 2131099797;
        public static final int usa_redcross_plate = 2131099798;
        public static final int usa_retiredmilitary_plate = 2131099799;
        public static final int usa_ri_plate = 2131099800;
        public static final int usa_rv_plate = 2131099801;
        public static final int usa_sc_plate = 2131099802;
        public static final int usa_sd_plate = 2131099803;
        public static final int usa_shareroad_plate = 2131099804;
        public static final int usa_soccer_plate = 2131099805;
        public static final int usa_specialolympics_plate = 2131099806;
        /**
         * Two separate constants with different values, …807 and …808, whose names differ only by
         * an underscore. StringIds has only usa_state_govt, so the name of this field, minus
         * "_plate", matches a string and the next field's does not.
         */
        public static final int usa_state_govt_plate = 2131099807;
        public static final int usa_stategovt_plate = 2131099808;
        public static final int usa_taxi_plate = 2131099809;
        public static final int usa_temp_plate = 2131099810;
        public static final int usa_tn_plate = 2131099811;
        public static final int usa_trailer_plate = 2131099812;
        public static final int usa_troops_plate = 2131099813;
        public static final int usa_tx_plate = 2131099814;
        public static final int usa_usa_plate = 2131099815;
        public static final int usa_usaf_plate = 2131099816;
        public static final int usa_uscg_plate = 2131099817;
        public static final int usa_usmc_plate = 2131099818;
        public static final int usa_usn_plate = 2131099819;
        public static final int usa_ut_plate = 2131099820;
        public static final int usa_va_plate = 2131099821;
        /**
         * The matching string is StringIds.usa_vet, not usa_veteran, another case where the two
         * names do not line up.
         */
        public static final int usa_veteran_plate = 2131099822;
        public static final int usa_vi_plate = 2131099823;
        public static final int usa_vt_plate = 2131099824;
        public static final int usa_wa_plate = 2131099825;
        public static final int usa_wi_plate = 2131099826;
        public static final int usa_wildlife_plate = 2131099827;
        public static final int usa_wv_plate = 2131099828;
        public static final int usa_wy_plate = 2131099829;

        /**
         * Public empty constructor; like the other nested classes, instances hold nothing and
         * every id is static.
         */
        public DrawableIds() {
        }


    }

    /*
       Layouts
    */

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static final class LayoutIds {
        /**
         * Layout ids also rise in ASCII order of name: header_row …256, history_dialog …257, the
         * lib_common_ layouts …258–…259, the notification layouts …260–…274, then plate_row,
         * plates_screen, save_game_dialog, status_bar and summary_section …275–…279.
         */
        public static final int header_row = 2131296256;
        public static final int history_dialog = 2131296257;
        /**
         * A field named plate_row also exists in ViewIds with the value 2131165242, and
         * plates_screen also exists in ViewIds and MenuIds. The names are the same and the values
         * differ, so a caller must qualify the field by its class; importing both classes' members
         * statically by name would make the simple name ambiguous.
         */
        public static final int plate_row = 2131296275;
        public static final int plates_screen = 2131296276;
        public static final int save_game_dialog = 2131296277;
        public static final int summary_section = 2131296279;

        // App layout
        public static final int lib_common_splash_screen = 2131296259;
        /**
         * ViewIds also has a lib_common_about_dialog, with the value 2131165227; this one is the
         * layout id, 2131296258.
         */
        public static final int lib_common_about_dialog = 2131296258;

        // Notification layouts
        public static final int status_bar = 2131296278;
        /**
         * The notification layouts are contiguous from notification_action (…260) to
         * notification_template_part_time (…274); status_bar, declared first in this group, takes
         * …278 because "s" sorts after "plates_screen".
         */
        public static final int notification_action = 2131296260;
        public static final int notification_template_big_media = 2131296264;
        public static final int notification_action_tombstone = 2131296261;
        public static final int notification_media_action = 2131296262;
        public static final int notification_media_cancel_action = 2131296263;
        public static final int notification_template_big_media_custom = 2131296265;
        public static final int notification_template_big_media_narrow = 2131296266;
        public static final int notification_template_big_media_narrow_custom = 2131296267;
        public static final int notification_template_custom_big = 2131296268;
        public static final int notification_template_icon_group = 2131296269;
        public static final int notification_template_lines_media = 2131296270;
        public static final int notification_template_media = 2131296271;
        public static final int notification_template_media_custom = 2131296272;
        public static final int notification_template_part_chronometer = 2131296273;
        public static final int notification_template_part_time = 2131296274;

        /**
         * Public empty constructor for a class that holds only static constants.
         */
        public LayoutIds() {
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static final class ViewIds {
        /**
         * View and menu-item ids share one numbering in this class, again ordered by ASCII name.
         * For example, highScore (…216) is declared after history_table_scroller (…218) yet has
         * the smaller value, because "hig" sorts before "his"; the uppercase "S" plays no part in
         * that comparison.
         */
        public static final int area_country_code = 2131165192;
        public static final int area_name = 2131165193;
        public static final int bonus_found_count = 2131165196;
        public static final int chkFound = 2131165198;
        public static final int country_flag_image = 2131165201;
        public static final int country_name = 2131165202;
        public static final int empty_list_item = 2131165203;
        public static final int game_bonus_header = 2131165207;
        public static final int game_description = 2131165208;
        public static final int game_description_header = 2131165209;
        public static final int game_end_date_header = 2131165210;
        public static final int game_score_header = 2131165211;
        public static final int game_start_date_header = 2131165212;
        public static final int header = 2131165215;
        public static final int history_table = 2131165217;
        public static final int history_table_scroller = 2131165218;
        /**
         * Declared out of alphabetical order, so its value is lower than the two fields just above
         * it.
         */
        public static final int highScore = 2131165216;
        public static final int listShowGroup = 2131165232;
        public static final int new_high_score = 2131165234;
        public static final int num_visible_plates = 2131165239;
        public static final int plate_image = 2131165240;
        public static final int plate_list = 2131165241;
        public static final int plate_row = 2131165242;
        public static final int plates_screen = 2131165243;
        public static final int primary_found_count = 2131165244;
        public static final int score_country_code = 2131165248;
        public static final int score_flag_image = 2131165249;
        public static final int trip_start_date = 2131165262;


        // Menu options
        public static final int aboutMenuItem = 2131165184;
        public static final int clearHighScoreMenuItem = 2131165200;
        public static final int enableSoundMenuItem = 2131165204;
        /**
         * goToMenu (…213) and goToTempItem (…214) are adjacent because "goToM" sorts directly
         * before "goToT".
         */
        public static final int goToMenu = 2131165213;
        public static final int goToTempItem = 2131165214;
        public static final int resetGameMenuItem = 2131165245;
        public static final int showAllPlatesMenuItem = 2131165250;
        public static final int showFoundPlatesMenuItem = 2131165251;
        public static final int showHistoryMenuItem = 2131165252;
        public static final int showMenu = 2131165253;
        public static final int showMissingPlatesMenuItem = 2131165254;
        public static final int showSpecialtyPlatesMenuItem = 2131165255;
        public static final int startNewGameMenuItem = 2131165256;
        public static final int upgradeAppMenuItem = 2131165263;


        // Ad
        public static final int adView = 2131165191;

        // App version
        public static final int lib_common_aboutAppVersion = 2131165226;

        // Splash screen

        public static final int lib_common_splash_image = 2131165229;

        // Notification views
        public static final int action_container = 2131165186;
        public static final int action_text = 2131165189;
        public static final int async = 2131165194;
        public static final int blocking = 2131165195;

        /**
         * action0 (…185) comes right after aboutMenuItem and before action_container (…186),
         * because the digit "0" sorts before "_" in ASCII.
         */
        public static final int action0 = 2131165185;
        public static final int actions = 2131165190;
        public static final int media_actions = 2131165233;

        /**
         * action_divider and action_image take …187 and …188, between action_container (…186) and
         * action_text (…189).
         */
        public static final int action_divider = 2131165187;
        public static final int action_image = 2131165188;

        public static final int cancel_action = 2131165197;
        public static final int chronometer = 2131165199;

        public static final int end_padder = 2131165205;
        /**
         * forever (…206) and end_padder (…205) sit next to the game_ header ids (…207 onward)
         * because of alphabetical placement, not because they are related.
         */
        public static final int forever = 2131165206;
        public static final int icon = 2131165219;
        public static final int icon_group = 2131165220;


        public static final int info = 2131165221;
        public static final int italic = 2131165222;

        public static final int right_icon = 2131165246;
        public static final int right_side = 2131165247;
        /**
         * line1 and line3 are consecutive values (…230, …231); this class holds no line2 field, so
         * no id sits between them.
         */
        public static final int line1 = 2131165230;
        public static final int line3 = 2131165231;
        public static final int notification_background = 2131165236;
        public static final int notification_main_column = 2131165237;
        public static final int notification_main_column_container = 2131165238;

        /**
         * normal (…235) takes its place between new_high_score (…234) and notification_background
         * (…236) because of its name alone.
         */
        public static final int normal = 2131165235;
        public static final int text = 2131165258;
        public static final int text2 = 2131165259;

        public static final int time = 2131165260;
        public static final int title = 2131165261;
        public static final int status_bar_latest_event_content = 2131165257;

        // About dialog views
        public static final int lib_common_about_dialog = 2131165227;

        /**
         * The lib_common_about ids run aboutAppIcon …223, aboutAppInfo …224, aboutAppName …225,
         * aboutAppVersion …226 and about_dialog …227, since uppercase "A" sorts before "_"; the
         * order of declaration here does not follow that.
         */
        public static final int lib_common_aboutAppInfo = 2131165224;
        public static final int lib_common_aboutAppIcon = 2131165223;
        public static final int lib_common_aboutAppName = 2131165225;
        public static final int lib_common_legal_text = 2131165228;

        /**
         * Public empty constructor; no instance state.
         */
        public ViewIds() {
        }

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static final class MenuIds {
        /**
         * The only menu id. Its name matches LayoutIds.plates_screen_ and ViewIds.plates_screen
         * only in part, and each of those three fields has its own value.
         */
        public static final int plates_screen_menu = 2131361792;

        /**
         * Public empty constructor for a holder of one constant.
         */
        public MenuIds() {
        }

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static final class RawIds {
        /**
         * Raw file ids in ASCII order of name: applause …328, aww …329, lib_common_legal …330.
         */
        public static final int applause = 2131427328;
        public static final int aww = 2131427329;
        public static final int lib_common_legal = 2131427330;

        /**
         * Public empty constructor; no instance state.
         */
        public RawIds() {
        }

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static final class StringIds {
        /**
         * String ids follow the same ASCII ordering. Upgrade, which starts with an uppercase
         * letter, holds the lowest value (…864) and so sorts before aboutDialogTitle (…865).
         */
        public static final int Upgrade = 2131492864;
        public static final int appName = 2131492867;
        public static final int bonusScoreHeader  = 2131492869;
        public static final int descriptionHeader = 2131492891;
        public static final int emptyListMessage = 2131492892;
        public static final int endDateHeader = 2131492893;
        /**
         * Seven consecutive values, …968 to …974, one for each field from s1 to s7 in order.
         */
        public static final int s1 = 2131492968;
        public static final int s2 = 2131492969;
        public static final int s3 = 2131492970;
        public static final int s4 = 2131492971;
        public static final int s5 = 2131492972;
        public static final int s6 = 2131492973;
        public static final int s7 = 2131492974;
        public static final int scoreHeader = 2131492978;
        public static final int startDateHeader = 2131492985;
        public static final int summaryPlateBackgroundDescription = 2131492987;
        public static final int tempItem = 2131492988;

        // Country information
        public static final int countryUsa = 2131492890;
        /**
         * In numeric order these run countryCan …887, countryFlagDescription …888, countryMex
         * …889, countryUsa …890; the declaration order above differs.
         */
        public static final int countryCan = 2131492887;
        public static final int countryMex = 2131492889;

        // Country flag description
        public static final int countryFlagDescription = 2131492888;

        // Dialog titles and text
        public static final int clearHighScoreDialogQuestion = 2131492883;
        public static final int clearHighScoreDialogTitle = 2131492884;
        public static final int aboutDialogTitle = 2131492865;
        public static final int appAboutInfo = 2131492866;
        public static final int newHighScore = 2131492959;
        public static final int resetGameDialogQuestion = 2131492965;
        public static final int resetGameDialogTitle = 2131492966;
        public static final int saveGameDialogQuestion = 2131492975;
        public static final int saveGameDialogTitle = 2131492976;
        public static final int savedGamesDialogTitle = 2131492977;

        // Labels
        public static final int bonusCountLabel = 2131492868;
        public static final int highScoreLabel = 2131492895;
        public static final int primaryCountLabel = 2131492962;

        // Area names
        public static final int can_ab = 2131492870;
        /**
         * The Canadian area-name strings form one unbroken run from …870 to …882, and their
         * suffixes match the DrawableIds can_*_plate fields one for one, so can_ab pairs with
         * can_ab_plate and so on through can_yk.
         */
        public static final int can_bc = 2131492871;
        public static final int can_mb = 2131492872;
        public static final int can_nb = 2131492873;
        public static final int can_nl = 2131492874;
        public static final int can_ns = 2131492875;
        public static final int can_nt = 2131492876;
        public static final int can_nu = 2131492877;
        public static final int can_on = 2131492878;
        public static final int can_pi = 2131492879;
        public static final int can_qc = 2131492880;
        public static final int can_sk = 2131492881;
        public static final int can_yk = 2131492882;

        /**
         * The Mexican area names run without gaps from …925 to …958, and each suffix matches a
         * DrawableIds mex_*_plate field, so for this country adding "_plate" to a string's name
         * gives the plate drawable's name.
         */
        public static final int mex_ag = 2131492925;
        public static final int mex_bc = 2131492926;
        public static final int mex_bs = 2131492927;
        public static final int mex_cd = 2131492928;
        public static final int mex_ch = 2131492929;
        public static final int mex_cl = 2131492930;
        public static final int mex_cm = 2131492931;
        public static final int mex_co = 2131492932;
        public static final int mex_cs = 2131492933;
        public static final int mex_cu = 2131492934;
        public static final int mex_df = 2131492935;
        public static final int mex_dg = 2131492936;
        public static final int mex_gr = 2131492937;
        public static final int mex_gt = 2131492938;
        public static final int mex_hg = 2131492939;
        public static final int mex_ja = 2131492940;
        public static final int mex_me = 2131492941;
        public static final int mex_mi = 2131492942;
        public static final int mex_mo = 2131492943;
        public static final int mex_na = 2131492944;
        public static final int mex_nl = 2131492945;
        public static final int mex_oa = 2131492946;
        public static final int mex_pb = 2131492947;
        public static final int mex_qe = 2131492948;
        public static final int mex_qr = 2131492949;
        public static final int mex_si = 2131492950;
        public static final int mex_sl = 2131492951;
        public static final int mex_so = 2131492952;
        public static final int mex_tb = 2131492953;
        public static final int mex_tl = 2131492954;
        public static final int mex_tm = 2131492955;
        public static final int mex_ve = 2131492956;
        public static final int mex_yu = 2131492957;
        public static final int mex_za = 2131492958;

        /**
         * The US area names run without gaps from …993 to …101. Unlike the other two countries,
         * some of these names do not map to a plate drawable by adding "_plate"; the exceptions
         * are noted at the fields concerned.
         */
        public static final int usa_4h = 2131492993;
        public static final int usa_ak = 2131492994;
        public static final int usa_al = 2131492995;
        public static final int usa_antique = 2131492996;
        public static final int usa_ar = 2131492997;
        public static final int usa_as = 2131492998;
        public static final int usa_autism = 2131492999;
        public static final int usa_az = 2131493000;
        public static final int usa_baseball = 2131493001;
        public static final int usa_basketball = 2131493002;
        public static final int usa_bbbs = 2131493003;
        public static final int usa_breastcancer = 2131493004;
        public static final int usa_ca = 2131493005;
        public static final int usa_childabuse = 2131493006;
        public static final int usa_co = 2131493007;
        public static final int usa_college = 2131493008;
        public static final int usa_commercial = 2131493009;
        public static final int usa_consulate = 2131493010;
        public static final int usa_ct = 2131493011;
        public static final int usa_dc = 2131493012;
        public static final int usa_de = 2131493013;
        public static final int usa_dealer = 2131493014;
        public static final int usa_ducks = 2131493015;
        public static final int usa_ems = 2131493016;
        public static final int usa_fire = 2131493017;
        public static final int usa_fishing = 2131493018;
        public static final int usa_fl = 2131493019;
        public static final int usa_football = 2131493020;
        public static final int usa_ga = 2131493021;
        public static final int usa_godtrust = 2131493022;
        public static final int usa_govt = 2131493023;
        public static final int usa_greeklife = 2131493024;
        public static final int usa_gu = 2131493025;
        public static final int usa_handicapped = 2131493026;
        public static final int usa_hi = 2131493027;
        public static final int usa_hockey = 2131493028;
        public static final int usa_hwy = 2131493029;
        public static final int usa_ia = 2131493030;
        public static final int usa_id = 2131493031;
        public static final int usa_il = 2131493032;
        public static final int usa_in = 2131493033;
        public static final int usa_ks = 2131493034;
        public static final int usa_ky = 2131493035;
        public static final int usa_la = 2131493036;
        public static final int usa_life = 2131493037;
        public static final int usa_limousine = 2131493038;
        public static final int usa_ma = 2131493039;
        public static final int usa_md = 2131493040;
        public static final int usa_me = 2131493041;
        public static final int usa_mi = 2131493042;
        /**
         * DrawableIds has no usa_military_plate field; its nearest names there are
         * usa_retiredmilitary_plate and the service-branch plates.
         */
        public static final int usa_military = 2131493043;
        public static final int usa_mn = 2131493044;
        public static final int usa_mo = 2131493045;
        public static final int usa_motorcycle = 2131493046;
        public static final int usa_mp = 2131493047;
        public static final int usa_ms = 2131493048;
        public static final int usa_mt = 2131493049;
        public static final int usa_native = 2131493050;
        public static final int usa_nc = 2131493051;
        public static final int usa_nd = 2131493052;
        public static final int usa_ne = 2131493053;
        public static final int usa_ng = 2131493054;
        public static final int usa_nh = 2131493055;
        public static final int usa_nj = 2131493056;
        public static final int usa_nm = 2131493057;
        public static final int usa_nv = 2131493058;
        public static final int usa_ny = 2131493059;
        public static final int usa_oh = 2131493060;
        public static final int usa_ok = 2131493061;
        public static final int usa_or = 2131493062;
        public static final int usa_organdonor = 2131493063;
        public static final int usa_pa = 2131493064;
        public static final int usa_pets = 2131493065;
        public static final int usa_police = 2131493066;
        public static final int usa_powmia = 2131493067;
        public static final int usa_pr = 2131493068;
        /**
         * The drawable for this string is named usa_purple_heart_plate, with an underscore this
         * name lacks.
         */
        public static final int usa_purpleheart = 2131493069;
        public static final int usa_redcross = 2131493070;
        public static final int usa_retiredmilitary = 2131493071;
        public static final int usa_ri = 2131493072;
        public static final int usa_rv = 2131493073;
        public static final int usa_sc = 2131493074;
        public static final int usa_sd = 2131493075;
        public static final int usa_shareroad = 2131493076;
        public static final int usa_soccer = 2131493077;
        public static final int usa_specialolympics = 2131493078;
        /**
         * DrawableIds has no usa_sports_plate field, so this string has no plate drawable whose
         * name matches it.
         */
        public static final int usa_sports = 2131493079;
        /**
         * Only this spelling exists among the strings; DrawableIds has both usa_state_govt_plate
         * and usa_stategovt_plate.
         */
        public static final int usa_state_govt = 2131493080;
        public static final int usa_taxi = 2131493081;
        public static final int usa_temp = 2131493082;
        public static final int usa_tn = 2131493083;
        public static final int usa_trailer = 2131493084;
        public static final int usa_troops = 2131493085;
        public static final int usa_tx = 2131493086;
        public static final int usa_usa = 2131493087;
        public static final int usa_usaf = 2131493088;
        public static final int usa_uscg = 2131493089;
        public static final int usa_usmc = 2131493090;
        public static final int usa_usn = 2131493091;
        public static final int usa_ut = 2131493092;
        public static final int usa_va = 2131493093;
        /**
         * The drawable with the matching role is named usa_veteran_plate, so the short form here
         * does not map to it by suffix.
         */
        public static final int usa_vet = 2131493094;
        public static final int usa_vi = 2131493095;
        public static final int usa_vt = 2131493096;
        public static final int usa_wa = 2131493097;
        public static final int usa_wi = 2131493098;
        public static final int usa_wildlife = 2131493099;
        public static final int usa_wv = 2131493100;
        public static final int usa_wy = 2131493101;

        // Hints
        public static final int tripDescriptionHint = 2131492991;
        /**
         * plateImageDescription (…961) and tripDescriptionHint (…991) are far apart in value
         * although declared together, because the numbering follows the names.
         */
        public static final int plateImageDescription = 2131492961;

        // Strings for things that can happen in activities
        public static final int numVisiblePlates = 2131492960;
        /**
         * The menu-title strings are spread across the range by name, for example
         * clearHighScoreMenuTitle …885, goToMenuTitle …894 and resetGameMenuTitle …967.
         */
        public static final int goToMenuTitle = 2131492894;
        public static final int clearHighScoreMenuTitle = 2131492885;
        public static final int resetGameMenuTitle = 2131492967;
        public static final int primaryCountryMenuTitle = 2131492963;
        public static final int primaryCountrySubMenuTitle = 2131492964;
        public static final int showMenuTitle = 2131492982;
        public static final int showAllPlates = 2131492979;
        public static final int showFoundPlates = 2131492980;
        public static final int showHistoryMenuTitle = 2131492981;
        public static final int showMissingPlates = 2131492983;
        public static final int showSpecialtyPlates = 2131492984;
        public static final int tripDates = 2131492989;
        public static final int tripDescriptionEmpty = 2131492990;
        public static final int tripStartStatusLabel = 2131492992;

        /**
         * The lib_common_ strings sit together from …896 to …924. Within that run, the names whose
         * suffix starts with an uppercase letter come first: Discard, No, OK, Save, Version,
         * Version_string and Yes occupy …896 to …902.
         */
        public static final int lib_common_Version = 2131492900;
        public static final int lib_common_Version_string = 2131492901;
        public static final int lib_common_Yes = 2131492902;
        public static final int lib_common_No = 2131492897;
        public static final int lib_common_Discard = 2131492896;
        public static final int lib_common_OK = 2131492898;
        public static final int lib_common_Save = 2131492899;
        public static final int lib_common_appVersionProblem = 2131492906;
        public static final int lib_common_newGameDialogTitle = 2131492914;
        public static final int lib_common_newGameDialogQuestion = 2131492913;
        public static final int lib_common_play_store_not_found = 2131492917;
        /**
         * The rate-dialog strings run msg …918, negative_btn …919, neutral_btn …920, positive_btn
         * …921 and title …922, which is the reverse of the order in which title and msg are
         * declared here.
         */
        public static final int lib_common_rate_dialog_title = 2131492922;
        public static final int lib_common_rate_dialog_msg = 2131492918;
        public static final int lib_common_rate_dialog_positive_btn = 2131492921;
        public static final int lib_common_rate_dialog_neutral_btn = 2131492920;
        public static final int lib_common_rate_dialog_negative_btn = 2131492919;
        public static final int lib_common_unknown_app_name = 2131492924;

        //  Menus

        public static final int lib_common_newGameMenuTitle = 2131492915;
        /**
         * Each menu title has a separately numbered condensed variant one above it, for example
         * lib_common_newGameMenuTitle …915 and its Condensed form …916.
         */
        public static final int lib_common_newGameMenuTitleCondensed = 2131492916;
        public static final int lib_common_enableSoundMenuTitle = 2131492909;
        public static final int lib_common_enableSoundMenuTitleCondensed = 2131492910;
        public static final int lib_common_aboutMenuTitle = 2131492905;
        public static final int lib_common_aboutAppImageDescription = 2131492903;
        public static final int lib_common_aboutLogoImageDescription = 2131492904;

        // Error handling and logging
        public static final int lib_common_caught_exception = 2131492908;
        public static final int lib_common_callback_error = 2131492907;
        public static final int lib_common_error_dialog_title = 2131492912;
        public static final int lib_common_error_dialog_msg = 2131492911;
        /**
         * These two names lack the lib_common_ prefix, so their values (…986 and …886) fall
         * outside the lib_common_ run even though they are declared inside it.
         */
        public static final int status_bar_notification_info_overflow = 2131492986;
        public static final int common_google_play_services_unknown_issue = 2131492886;

        //  Splash screen
        public static final int lib_common_splashScreenImageDescription = 2131492923;


        /**
         * Public empty constructor; this class too holds only static constants, so instances carry
         * no state.
         */
        public StringIds() {
        }
    }

}
