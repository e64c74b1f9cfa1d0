package findmobile.packet;

public final class R {
    public static final class anim {
        public static final int blink=0x7f040000;
        public static final int box_with_pages_slide_up_page1=0x7f040001;
        public static final int box_with_pages_slide_up_page2=0x7f040002;
        public static final int box_with_pages_slide_up_page3=0x7f040003;
        public static final int cab_deselect=0x7f040004;
        public static final int cab_select=0x7f040005;
        public static final int cycle_5=0x7f040006;
        public static final int do_nothing=0x7f040007;
        public static final int fade_in_compat=0x7f040008;
        public static final int fade_out=0x7f040009;
        public static final int reader_flyin=0x7f04000a;
        public static final int reader_flyout=0x7f04000b;
        public static final int reader_listview_row=0x7f04000c;
        public static final int reader_message_bar_in=0x7f04000d;
        public static final int reader_message_bar_out=0x7f04000e;
        public static final int reader_top_bar_in=0x7f04000f;
        public static final int reader_top_bar_out=0x7f040010;
        public static final int reader_zoom_action=0x7f040011;
        public static final int rotate_zoom_in=0x7f040012;
        public static final int rotate_zoom_out=0x7f040013;
        public static final int shake=0x7f040014;
        public static final int slide_down=0x7f040015;
        public static final int slide_up=0x7f040016;
        public static final int stats_fade_in=0x7f040017;
        public static final int stats_fade_out=0x7f040018;
        public static final int zoom=0x7f040019;
    }


    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int fontVariation=0x7f010015;
        public static final int horizontalSpacing=0x7f010011;
        public static final int layout_horizontalSpacing=0x7f010013;
        public static final int layout_verticalSpacing=0x7f010014;
        public static final int mapType=0x7f010003;
        public static final int maxHeight=0x7f010017;
        public static final int maxWidth=0x7f010016;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int verticalSpacing=0x7f010012;
        public static final int zOrderOnTop=0x7f010010;
    }


    public static final class color {
        public static final int background_grey=0x7f050014;
        public static final int black=0x7f05000f;
        public static final int blue_dark=0x7f050033;
        public static final int blue_extra_dark=0x7f050034;
        public static final int blue_extra_light=0x7f05002f;
        public static final int blue_light=0x7f050030;
        public static final int blue_medium=0x7f050032;
        public static final int blue_new_kid=0x7f050031;
        public static final int comment_status_approved=0x7f050047;
        public static final int comment_status_spam=0x7f050049;
        public static final int comment_status_unapproved=0x7f050048;
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f050051;
        public static final int common_signin_btn_text_light=0x7f050052;
        public static final int gray=0x7f05000d;
        public static final int grey_dark=0x7f05003c;
        public static final int grey_extra_dark=0x7f05003d;
        public static final int grey_extra_light=0x7f050037;
        public static final int grey_light=0x7f050038;
        public static final int grey_medium=0x7f05003a;
        public static final int grey_medium_dark=0x7f05003b;
        public static final int grey_medium_light=0x7f050039;
        public static final int image_options_label=0x7f050010;
        public static final int image_options_text=0x7f050011;
        public static final int light_gray=0x7f05000c;
        public static final int list_row_selected=0x7f050013;
        public static final int md__defaultBackground=0x7f050015;
        public static final int md__iconTintColor=0x7f050017;
        public static final int md__itemBackground=0x7f050016;
        public static final int md__shadowColor=0x7f050018;
        public static final int media_gallery_bg=0x7f05001e;
        public static final int media_gallery_grid_label=0x7f05001b;
        public static final int media_gallery_grid_label_bg=0x7f05001a;
        public static final int media_gallery_image_bg=0x7f05001c;
        public static final int media_gallery_option_default=0x7f050020;
        public static final int media_gallery_option_selected=0x7f05001f;
        public static final int media_gallery_shadow=0x7f05001d;
        public static final int nux_alert_bg=0x7f05004b;
        public static final int nux_background=0x7f05004c;
        public static final int nux_eye_icon_color=0x7f05004d;
        public static final int nux_grey_button=0x7f05004a;
        public static final int orange_dark=0x7f050036;
        public static final int orange_medium=0x7f050035;
        public static final int page_indicator_selected_color=0x7f05004e;
        public static final int page_indicator_unselected_color=0x7f05004f;
        public static final int post_detail_icon_tint=0x7f050050;
        public static final int pressed_wordpress=0x7f050012;
        public static final int reader_actionbar_text=0x7f050043;
        public static final int reader_background=0x7f05003f;
        public static final int reader_divider_blue=0x7f050041;
        public static final int reader_divider_grey=0x7f050040;
        public static final int reader_hyperlink=0x7f050042;
        public static final int reader_list_selector=0x7f050046;
        public static final int reader_message_bar_blue=0x7f050044;
        public static final int reader_message_bar_orange=0x7f050045;
        public static final int semi_transparent_blue_medium=0x7f05003e;
        public static final int stats_activity_bg=0x7f05002e;
        public static final int stats_alt_row=0x7f05002c;
        public static final int stats_bar_graph_grid=0x7f05002a;
        public static final int stats_bar_graph_views=0x7f050028;
        public static final int stats_bar_graph_visitors=0x7f050029;
        public static final int stats_div_color=0x7f05002d;
        public static final int stats_tablet_header_title=0x7f05002b;
        public static final int tab_background=0x7f050026;
        public static final int tab_divider=0x7f050025;
        public static final int tab_text=0x7f050027;
        public static final int theme_details_button=0x7f050022;
        public static final int theme_details_name=0x7f050021;
        public static final int theme_details_premium=0x7f050023;
        public static final int theme_feature_text=0x7f050024;
        public static final int translucent=0x7f05000a;
        public static final int transparent=0x7f05000b;
        public static final int white=0x7f05000e;
        public static final int wordpress_blue=0x7f050019;
    }


    public static final class dimen {
        public static final int action_bar_spinner_width=0x7f090019;
        public static final int action_bar_spinner_y_offset=0x7f09001a;
        public static final int actionbar_refresh_margin=0x7f09003a;
        public static final int add_account_width=0x7f09000e;
        public static final int arrow_tip_size=0x7f090043;
        public static final int avatar_sz_large=0x7f090032;
        public static final int avatar_sz_medium=0x7f090030;
        public static final int avatar_sz_small=0x7f090031;
        public static final int category_parent_spinner_row_height=0x7f090011;
        public static final int category_row_height=0x7f090010;
        public static final int chart_height=0x7f090008;
        public static final int chart_width=0x7f090007;
        public static final int clickable_margin=0x7f090005;
        public static final int comment_detail_font_size=0x7f090006;
        public static final int default_dialog_width=0x7f09001c;
        public static final int empty_list_description_bottom_margin=0x7f090041;
        public static final int empty_list_description_side_margin=0x7f090042;
        public static final int empty_list_description_text_size=0x7f09003e;
        public static final int empty_list_title_bottom_margin=0x7f090040;
        public static final int empty_list_title_side_margin=0x7f09003f;
        public static final int empty_list_title_text_size=0x7f09003d;
        public static final int field_top_margin=0x7f090003;
        public static final int first_field_top_margin=0x7f090002;
        public static final int format_bar_height=0x7f09000b;
        public static final int graph_font_size=0x7f09001b;
        public static final int height_normal=0x7f090004;
        public static final int margin_extra_large=0x7f090024;
        public static final int margin_extra_small=0x7f090020;
        public static final int margin_large=0x7f090023;
        public static final int margin_medium=0x7f090022;
        public static final int margin_small=0x7f090021;
        public static final int media_grid_local_image_width=0x7f090013;
        public static final int media_grid_progress_height=0x7f090014;
        public static final int menu_drawer_width=0x7f090012;
        public static final int menu_image_size=0x7f09000c;
        public static final int menu_shadow_width=0x7f09000d;
        public static final int note_avatar_sz=0x7f09004c;
        public static final int note_icon_sz=0x7f09004b;
        public static final int nux_button_height=0x7f090049;
        public static final int nux_edit_field_font_size=0x7f090048;
        public static final int nux_title_font_size=0x7f090047;
        public static final int nux_width=0x7f09004a;
        public static final int page_indicator_gap_width=0x7f090045;
        public static final int page_indicator_line_width=0x7f090044;
        public static final int page_indicator_stroke_width=0x7f090046;
        public static final int page_margin_horizontal=0x7f090000;
        public static final int page_margin_top=0x7f090001;
        public static final int post_detail_button_size=0x7f09001f;
        public static final int post_editor_content_side_margin=0x7f09001d;
        public static final int post_editor_content_side_margin_gingerbread=0x7f09001e;
        public static final int progress_bar_height=0x7f09004d;
        public static final int ptr_tip_margin_top=0x7f09004e;
        public static final int reader_button_icon=0x7f090033;
        public static final int reader_button_icon_small=0x7f090034;
        public static final int reader_comment_indent_per_level=0x7f09003b;
        public static final int reader_comment_max_image_size=0x7f09003c;
        public static final int reader_featured_image_height=0x7f090038;
        public static final int reader_featured_image_height_default=0x7f090035;
        public static final int reader_featured_image_height_tablet=0x7f090036;
        public static final int reader_featured_image_height_tablet_large=0x7f090037;
        public static final int reader_list_margin=0x7f09002b;
        public static final int reader_list_margin_landscape=0x7f090026;
        public static final int reader_list_margin_landscape_tablet=0x7f090028;
        public static final int reader_list_margin_landscape_tablet_large=0x7f09002a;
        public static final int reader_list_margin_normal=0x7f090025;
        public static final int reader_list_margin_tablet=0x7f090027;
        public static final int reader_list_margin_tablet_large=0x7f090029;
        public static final int reader_video_overlay_size=0x7f090039;
        public static final int refresh_icon_padding=0x7f09000f;
        public static final int settings_list_item_padding=0x7f09000a;
        public static final int settings_padding=0x7f090009;
        public static final int stats_button_corner_radius=0x7f09004f;
        public static final int text_sz_extra_large=0x7f09002f;
        public static final int text_sz_large=0x7f09002e;
        public static final int text_sz_medium=0x7f09002d;
        public static final int text_sz_small=0x7f09002c;
        public static final int theme_details_dialog_height=0x7f090018;
        public static final int theme_details_dialog_min_width=0x7f090017;
        public static final int theme_details_fragment_height=0x7f090016;
        public static final int theme_details_fragment_width=0x7f090015;
    }


    public static final class drawable {
        public static final int ab_web_site=0x7f020000;
        public static final int button=0x7f020001;
        public static final int common_signin_btn_icon_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020003;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020004;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020005;
        public static final int common_signin_btn_icon_disabled_light=0x7f020006;
        public static final int common_signin_btn_icon_focus_dark=0x7f020007;
        public static final int common_signin_btn_icon_focus_light=0x7f020008;
        public static final int common_signin_btn_icon_light=0x7f020009;
        public static final int common_signin_btn_icon_normal_dark=0x7f02000a;
        public static final int common_signin_btn_icon_normal_light=0x7f02000b;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000c;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000d;
        public static final int common_signin_btn_text_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000f;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020010;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020011;
        public static final int common_signin_btn_text_disabled_light=0x7f020012;
        public static final int common_signin_btn_text_focus_dark=0x7f020013;
        public static final int common_signin_btn_text_focus_light=0x7f020014;
        public static final int common_signin_btn_text_light=0x7f020015;
        public static final int common_signin_btn_text_normal_dark=0x7f020016;
        public static final int common_signin_btn_text_normal_light=0x7f020017;
        public static final int common_signin_btn_text_pressed_dark=0x7f020018;
        public static final int common_signin_btn_text_pressed_light=0x7f020019;
        public static final int degradado=0x7f02001a;
        public static final int esmobile=0x7f02001b;
        public static final int field=0x7f02001c;
        public static final int fondo_degradado=0x7f02001d;
        public static final int fondotransp=0x7f02001e;
        public static final int ic_plusone_medium_off_client=0x7f02001f;
        public static final int ic_plusone_small_off_client=0x7f020020;
        public static final int ic_plusone_standard_off_client=0x7f020021;
        public static final int ic_plusone_tall_off_client=0x7f020022;
        public static final int icon=0x7f020023;
        public static final int icon_record=0x7f020024;
        public static final int interior=0x7f020025;
        public static final int mundo1=0x7f020026;
        public static final int primary_button_selector=0x7f020027;
        public static final int punto=0x7f020028;
        public static final int puntosa=0x7f020029;
        public static final int puntosn=0x7f02002a;
        public static final int puntosr=0x7f02002b;
        public static final int puntosv=0x7f02002c;
        public static final int slideron=0x7f02002d;
        public static final int text_color=0x7f02002e;
    }


    public static final class id {
        public static final int EditText01=0x7f06001d;
        public static final int adView=0x7f060009;
        public static final int btR=0x7f06001f;
        public static final int buttonND=0x7f06000f;
        public static final int click_remove=0x7f060008;
        public static final int content=0x7f060019;
        public static final int drag_handle=0x7f060007;
        public static final int editNameDevice=0x7f06000e;
        public static final int group1=0x7f060025;
        public static final int group2=0x7f06002c;
        public static final int handle=0x7f06001a;
        public static final int have_acc=0x7f06000d;
        public static final int hybrid=0x7f060004;
        public static final int imageView1=0x7f06000a;
        public static final int include1=0x7f06001b;
        public static final int item1=0x7f06002b;
        public static final int itemEstadoBoton=0x7f06002e;
        public static final int itemLeyenda=0x7f06002d;
        public static final int light=0x7f060005;
        public static final int linearLayout1=0x7f060011;
        public static final int loginButton=0x7f060014;
        public static final int logo_esmobile=0x7f060010;
        public static final int map=0x7f060017;
        public static final int menuMapItem1=0x7f060022;
        public static final int menuMapItem2=0x7f060023;
        public static final int menuMapItem3=0x7f060024;
        public static final int menu_web=0x7f060021;
        public static final int none=0x7f060000;
        public static final int normal=0x7f060001;
        public static final int passEditText=0x7f060013;
        public static final int point1=0x7f060026;
        public static final int point1000=0x7f060029;
        public static final int point200=0x7f060028;
        public static final int point50=0x7f060027;
        public static final int pointIlimited=0x7f06002a;
        public static final int register=0x7f060015;
        public static final int relativeLayout1=0x7f060016;
        public static final int repeatPassLabel=0x7f06001e;
        public static final int row_post_id=0x7f060006;
        public static final int satellite=0x7f060002;
        public static final int slidingDrawer1=0x7f060018;
        public static final int terrain=0x7f060003;
        public static final int title=0x7f06001c;
        public static final int tittle=0x7f06000c;
        public static final int userEditText=0x7f060012;
        public static final int userLabel=0x7f06000b;
        public static final int webView=0x7f060020;
    }


    public static final class integer {
        public static final int gone=0x7f080004;
        public static final int google_play_services_version=0x7f080000;
        public static final int isTablet=0x7f080006;
        public static final int media_editor_save_button_visibility=0x7f080005;
        public static final int media_grid_num_columns=0x7f080001;
        public static final int reader_max_length_topic_name=0x7f080008;
        public static final int smallest_width_dp=0x7f080007;
        public static final int themes_grid_num_columns=0x7f080002;
        public static final int visible=0x7f080003;
    }


    public static final class layout {
        public static final int anuncios=0x7f030000;
        public static final int deslizador=0x7f030001;
        public static final int insertadisp=0x7f030002;
        public static final int main=0x7f030003;
        public static final int mapa=0x7f030004;
        public static final int register=0x7f030005;
        public static final int weblayout=0x7f030006;
    }


    public static final class menu {
        public static final int map=0x7f0b0000;
    }


    public static final class string {
        public static final int Accept=0x7f07002f;
        public static final int AccesoDatos=0x7f07003c;
        public static final int IO_Exception_getFromLocation=0x7f07005e;
        public static final int RepeatPass=0x7f070030;
        public static final int Web=0x7f07003b;
        public static final int activeinternet=0x7f07004e;
        public static final int app_name=0x7f07002e;
        public static final int auth_client_needs_enabling_title=0x7f070015;
        public static final int auth_client_needs_installation_title=0x7f070016;
        public static final int auth_client_needs_update_title=0x7f070017;
        public static final int auth_client_play_services_err_notification_msg=0x7f070018;
        public static final int auth_client_requested_by_msg=0x7f070019;
        public static final int auth_client_using_bad_version_title=0x7f070014;
        public static final int common_google_play_services_enable_button=0x7f070006;
        public static final int common_google_play_services_enable_text=0x7f070005;
        public static final int common_google_play_services_enable_title=0x7f070004;
        public static final int common_google_play_services_install_button=0x7f070003;
        public static final int common_google_play_services_install_text_phone=0x7f070001;
        public static final int common_google_play_services_install_text_tablet=0x7f070002;
        public static final int common_google_play_services_install_title=0x7f070000;
        public static final int common_google_play_services_invalid_account_text=0x7f07000c;
        public static final int common_google_play_services_invalid_account_title=0x7f07000b;
        public static final int common_google_play_services_network_error_text=0x7f07000a;
        public static final int common_google_play_services_network_error_title=0x7f070009;
        public static final int common_google_play_services_unknown_issue=0x7f07000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f070010;
        public static final int common_google_play_services_unsupported_text=0x7f07000f;
        public static final int common_google_play_services_unsupported_title=0x7f07000e;
        public static final int common_google_play_services_update_button=0x7f070011;
        public static final int common_google_play_services_update_text=0x7f070008;
        public static final int common_google_play_services_update_title=0x7f070007;
        public static final int common_signin_button_text=0x7f070012;
        public static final int common_signin_button_text_long=0x7f070013;
        public static final int connected=0x7f070055;
        public static final int connection_error_code=0x7f07001b;
        public static final int connection_error_code_unknown=0x7f070056;
        public static final int connection_error_disabled=0x7f07001c;
        public static final int connection_error_internal=0x7f07001d;
        public static final int connection_error_invalid=0x7f07001e;
        public static final int connection_error_invalid_account=0x7f07001f;
        public static final int connection_error_license_check_failed=0x7f070020;
        public static final int connection_error_message=0x7f070021;
        public static final int connection_error_misconfigured=0x7f070022;
        public static final int connection_error_missing=0x7f070023;
        public static final int connection_error_needs_resolution=0x7f070024;
        public static final int connection_error_network=0x7f070025;
        public static final int connection_error_outdated=0x7f070026;
        public static final int connection_error_sign_in_required=0x7f070027;
        public static final int connection_error_unknown=0x7f070028;
        public static final int connection_failed=0x7f070057;
        public static final int desloguear=0x7f070035;
        public static final int disconnected=0x7f070058;
        public static final int dont_have_account=0x7f07002d;
        public static final int enlaceWeb=0x7f07003d;
        public static final int enlaceWeb2=0x7f07003e;
        public static final int error=0x7f070041;
        public static final int estadoC=0x7f070049;
        public static final int estadodato=0x7f07004d;
        public static final int get_address=0x7f070059;
        public static final int get_location=0x7f07005a;
        public static final int illegal_argument_exception=0x7f07005b;
        public static final int infinito=0x7f070046;
        public static final int insertD=0x7f070031;
        public static final int invalid_action=0x7f07005c;
        public static final int invalid_integer_id=0x7f07005d;
        public static final int latitud=0x7f070033;
        public static final int latitude_longitude=0x7f070054;
        public static final int leyenda=0x7f070047;
        public static final int locNoInternet=0x7f07004f;
        public static final int location_client_powered_by_google=0x7f07001a;
        public static final int location_requested=0x7f07005f;
        public static final int location_update_error=0x7f070061;
        public static final int location_update_error_detail=0x7f070062;
        public static final int location_update_missing_update=0x7f070063;
        public static final int location_updated=0x7f070060;
        public static final int location_updates_stopped=0x7f070064;
        public static final int log_new_location=0x7f070065;
        public static final int logueo=0x7f070029;
        public static final int longitud=0x7f070034;
        public static final int map_not_ready=0x7f070053;
        public static final int mostrar=0x7f07004c;
        public static final int no=0x7f07003a;
        public static final int noGPS=0x7f070038;
        public static final int noLatLong=0x7f070036;
        public static final int noSeguir=0x7f070044;
        public static final int no_address_found=0x7f070066;
        public static final int no_connection=0x7f070067;
        public static final int no_geocoder_available=0x7f070068;
        public static final int no_location_available=0x7f070069;
        public static final int no_resolution=0x7f07006b;
        public static final int notifText=0x7f070051;
        public static final int notifTitle=0x7f070050;
        public static final int password=0x7f07002b;
        public static final int periodic_update_stop=0x7f07006c;
        public static final int play_services_available=0x7f07006d;
        public static final int precision=0x7f070048;
        public static final int register=0x7f07002c;
        public static final int registerWeb=0x7f070052;
        public static final int registroCorrecto=0x7f070040;
        public static final int request_location_updates_in_progress=0x7f07006e;
        public static final int resolved=0x7f07006a;
        public static final int seguir=0x7f070043;
        public static final int sendLoc=0x7f070032;
        public static final int setPoints=0x7f070045;
        public static final int si=0x7f070039;
        public static final int start_updates=0x7f07006f;
        public static final int statusNo=0x7f07004a;
        public static final int statusYes=0x7f07004b;
        public static final int stop_updates=0x7f070070;
        public static final int unknown=0x7f070071;
        public static final int unknown_activity_request_code=0x7f070072;
        public static final int user=0x7f07002a;
        public static final int usuarioExiste=0x7f07003f;
        public static final int usuarioNoExiste=0x7f070037;
        public static final int velocidad=0x7f070042;
    }


    public static final class style {
        public static final int EmptyListText=0x7f0a0018;
        public static final int MediaGalleryText=0x7f0a0016;
        public static final int MediaGalleryTypeCheckbox=0x7f0a0017;
        public static final int StatsHeaderTotals=0x7f0a0014;
        public static final int StatsHeaderTotalsLabel=0x7f0a0015;
        public static final int ThemeDetailsHeader=0x7f0a0013;
        public static final int Tracking=0x7f0a0000;
        public static final int TrackingListRowBackground=0x7f0a0011;
        public static final int TrackingSectionHeader=0x7f0a000d;
        public static final int TrackingSubHeader=0x7f0a000e;
        public static final int TrackingTitleAppearance=0x7f0a0010;
        public static final int TrackingWelcomeStyle=0x7f0a0012;
        public static final int Tracking_Button=0x7f0a000a;
        public static final int Tracking_EditText=0x7f0a0009;
        public static final int Tracking_EmptyList=0x7f0a001e;
        public static final int Tracking_EmptyList_Description=0x7f0a0020;
        public static final int Tracking_EmptyList_Title=0x7f0a001f;
        public static final int Tracking_Horizontal=0x7f0a000b;
        public static final int Tracking_Horizontal_Center=0x7f0a000c;
        public static final int Tracking_Margins=0x7f0a0003;
        public static final int Tracking_ModerateButton=0x7f0a0021;
        public static final int Tracking_NUXEditText=0x7f0a001c;
        public static final int Tracking_NUXGreyButtonNoBg=0x7f0a001b;
        public static final int Tracking_NUXPrimaryButton=0x7f0a0019;
        public static final int Tracking_NUXTitle=0x7f0a001d;
        public static final int Tracking_NUXWhiteButtonNoBg=0x7f0a001a;
        public static final int Tracking_OnTopMessage=0x7f0a0022;
        public static final int Tracking_Page=0x7f0a0002;
        public static final int Tracking_Text=0x7f0a0006;
        public static final int Tracking_TextWrap=0x7f0a0004;
        public static final int Tracking_TextWrap_clickable=0x7f0a0005;
        public static final int Tracking_Text_Label=0x7f0a0008;
        public static final int Tracking_Text_Title1=0x7f0a0007;
        public static final int Tracking_Theme_NoBackground=0x7f0a0001;
        public static final int Tracking_ToggleButton=0x7f0a000f;
    }


    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };

        public static final int AdsAttrs_adSize=0x00000000;

        public static final int AdsAttrs_adSizes=0x00000001;

        public static final int AdsAttrs_adUnitId=0x00000002;

        public static final int[] FlowLayout = {
            0x7f010011, 0x7f010012
        };

        public static final int[] FlowLayout_LayoutParams = {
            0x7f010013, 0x7f010014
        };

        public static final int FlowLayout_LayoutParams_layout_horizontalSpacing=0x00000000;

        public static final int FlowLayout_LayoutParams_layout_verticalSpacing=0x00000001;

        public static final int FlowLayout_horizontalSpacing=0x00000000;

        public static final int FlowLayout_verticalSpacing=0x00000001;

        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };

        public static final int MapAttrs_cameraBearing=0x00000001;

        public static final int MapAttrs_cameraTargetLat=0x00000002;

        public static final int MapAttrs_cameraTargetLng=0x00000003;

        public static final int MapAttrs_cameraTilt=0x00000004;

        public static final int MapAttrs_cameraZoom=0x00000005;

        public static final int MapAttrs_mapType=0x00000000;

        public static final int MapAttrs_uiCompass=0x00000006;

        public static final int MapAttrs_uiRotateGestures=0x00000007;

        public static final int MapAttrs_uiScrollGestures=0x00000008;

        public static final int MapAttrs_uiTiltGestures=0x00000009;

        public static final int MapAttrs_uiZoomControls=0x0000000a;

        public static final int MapAttrs_uiZoomGestures=0x0000000b;

        public static final int MapAttrs_useViewLifecycle=0x0000000c;

        public static final int MapAttrs_zOrderOnTop=0x0000000d;

        public static final int[] WPLinearLayoutSizeBound = {
            0x7f010016, 0x7f010017
        };

        public static final int WPLinearLayoutSizeBound_maxHeight=0x00000001;

        public static final int WPLinearLayoutSizeBound_maxWidth=0x00000000;

        public static final int[] WPTypeface = {
            0x7f010015
        };

        public static final int WPTypeface_fontVariation=0x00000000;
    }

}
