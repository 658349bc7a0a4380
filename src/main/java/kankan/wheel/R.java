package kankan.wheel;

/**
 * Wrapper class for application resources.
 */
public final class R {

    public static final class anim {
        public static final int zoom_enter=0x7f040000;
        public static final int zoom_enter_back=0x7f040001;
        public static final int zoom_exit=0x7f040002;
        public static final int zoom_exit_back=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int test=0x7f070000;
    }
    public static final class dimen {
        public static final int padding_large=0x7f080002;
        public static final int padding_medium=0x7f080001;
        public static final int padding_small=0x7f080000;
    }
    public static final class drawable {
        public static final int about_btn=0x7f020000;
        public static final int about_btn_normal=0x7f020001;
        public static final int about_btn_pressed=0x7f020002;
        public static final int app_bg_repeat=0x7f020003;
        public static final int appwidget=0x7f020004;
        public static final int appwidget_bg=0x7f020005;
        public static final int appwidget_bg_focused=0x7f020006;
        public static final int appwidget_bg_pressed=0x7f020007;
        public static final int back_btn_layout=0x7f020008;
        public static final int back_btn_normal=0x7f020009;
        public static final int back_btn_pressed=0x7f02000a;
        public static final int background=0x7f02000b;
        public static final int bottom_bar_repeat=0x7f02000c;
        public static final int btn_check_off_normal=0x7f02000d;
        public static final int btn_check_on_normal=0x7f02000e;
        public static final int btn_star_off_normal=0x7f02000f;
        public static final int btn_star_on_normal=0x7f020010;
        public static final int dialog_title_bg=0x7f020011;
        public static final int dialog_title_gradient=0x7f020012;
        public static final int divider=0x7f020013;
        public static final int drop_shadow=0x7f020014;
        public static final int filled_box=0x7f020015;
        public static final int headbar_repeat=0x7f020016;
        public static final int header=0x7f020017;
        public static final int header_bg_repeat=0x7f020018;
        public static final int ic_action_search=0x7f020019;
        public static final int ic_cheese=0x7f02001a;
        public static final int ic_launcher=0x7f02001b;
        public static final int image1=0x7f02001c;
        public static final int image2=0x7f02001d;
        public static final int item_bg=0x7f02001e;
        public static final int item_bg_pressed=0x7f02001f;
        public static final int layout_bg=0x7f020020;
        public static final int list_selector=0x7f020021;
        public static final int list_selector_normal=0x7f020022;
        public static final int list_selector_pressed=0x7f020023;
        public static final int more_apps_btn=0x7f020024;
        public static final int more_apps_normal=0x7f020025;
        public static final int more_apps_pressed=0x7f020026;
        public static final int more_btn=0x7f020027;
        public static final int morebtn=0x7f020028;
        public static final int morebtndown=0x7f020029;
        public static final int pause_btn=0x7f02002a;
        public static final int play_btn=0x7f02002b;
        public static final int repeat_widget_title_bar=0x7f02002c;
        public static final int repeatbackground=0x7f02002d;
        public static final int repeatbar=0x7f02002e;
        public static final int repeatbottombackground=0x7f02002f;
        public static final int repeatheaderbackground=0x7f020030;
        public static final int seek_thumb=0x7f020031;
        public static final int seek_thumb_normal=0x7f020032;
        public static final int seek_thumb_pressed=0x7f020033;
        public static final int seekbar_background=0x7f020034;
        public static final int seekbar_progress=0x7f020035;
        public static final int seekbar_progress_bg=0x7f020036;
        public static final int set_as_down=0x7f020037;
        public static final int set_as_normal=0x7f020038;
        public static final int setas_btn=0x7f020039;
        public static final int share_btn=0x7f02003a;
        public static final int share_btn_down=0x7f02003b;
        public static final int share_btn_layout=0x7f02003c;
        public static final int splash=0x7f02003d;
        public static final int splashairhorn=0x7f02003e;
        public static final int stripe_bg=0x7f02003f;
        public static final int volumebar_wrap_bg=0x7f020040;
        public static final int wheel_bg=0x7f020041;
        public static final int wheel_val=0x7f020042;
        public static final int widget_btn_states_1=0x7f020043;
        public static final int widget_btn_states_10=0x7f020044;
        public static final int widget_btn_states_11=0x7f020045;
        public static final int widget_btn_states_12=0x7f020046;
        public static final int widget_btn_states_13=0x7f020047;
        public static final int widget_btn_states_14=0x7f020048;
        public static final int widget_btn_states_15=0x7f020049;
        public static final int widget_btn_states_16=0x7f02004a;
        public static final int widget_btn_states_2=0x7f02004b;
        public static final int widget_btn_states_3=0x7f02004c;
        public static final int widget_btn_states_4=0x7f02004d;
        public static final int widget_btn_states_5=0x7f02004e;
        public static final int widget_btn_states_6=0x7f02004f;
        public static final int widget_btn_states_7=0x7f020050;
        public static final int widget_btn_states_8=0x7f020051;
        public static final int widget_btn_states_9=0x7f020052;
        public static final int widget_normal_1=0x7f020053;
        public static final int widget_normal_10=0x7f020054;
        public static final int widget_normal_11=0x7f020055;
        public static final int widget_normal_12=0x7f020056;
        public static final int widget_normal_13=0x7f020057;
        public static final int widget_normal_14=0x7f020058;
        public static final int widget_normal_15=0x7f020059;
        public static final int widget_normal_16=0x7f02005a;
        public static final int widget_normal_2=0x7f02005b;
        public static final int widget_normal_3=0x7f02005c;
        public static final int widget_normal_4=0x7f02005d;
        public static final int widget_normal_5=0x7f02005e;
        public static final int widget_normal_6=0x7f02005f;
        public static final int widget_normal_7=0x7f020060;
        public static final int widget_normal_8=0x7f020061;
        public static final int widget_normal_9=0x7f020062;
        public static final int widget_pressed_1=0x7f020063;
        public static final int widget_pressed_10=0x7f020064;
        public static final int widget_pressed_11=0x7f020065;
        public static final int widget_pressed_12=0x7f020066;
        public static final int widget_pressed_13=0x7f020067;
        public static final int widget_pressed_14=0x7f020068;
        public static final int widget_pressed_15=0x7f020069;
        public static final int widget_pressed_16=0x7f02006a;
        public static final int widget_pressed_2=0x7f02006b;
        public static final int widget_pressed_3=0x7f02006c;
        public static final int widget_pressed_4=0x7f02006d;
        public static final int widget_pressed_5=0x7f02006e;
        public static final int widget_pressed_6=0x7f02006f;
        public static final int widget_pressed_7=0x7f020070;
        public static final int widget_pressed_8=0x7f020071;
        public static final int widget_pressed_9=0x7f020072;
    }
    public static final class id {
        public static final int Corners=0x7f0c0030;
        public static final int ImageView01=0x7f0c0010;
        public static final int RelativeLayout1=0x7f0c001a;
        public static final int RelativeLayout2=0x7f0c0004;
        public static final int TextView01=0x7f0c0012;
        public static final int TextView02=0x7f0c0011;
        public static final int alarm=0x7f0c0020;
        public static final int backButton=0x7f0c0007;
        public static final int bottomBar=0x7f0c0008;
        public static final int btn_buy=0x7f0c0003;
        public static final int button=0x7f0c002a;
        public static final int button2=0x7f0c0009;
        public static final int button3=0x7f0c000a;
        public static final int contact_ringtone=0x7f0c0021;
        public static final int content=0x7f0c0002;
        public static final int dialog_cancel_button=0x7f0c0029;
        public static final int dialog_time_button=0x7f0c0028;
        public static final int exit=0x7f0c0017;
        public static final int header_layout_root=0x7f0c0018;
        public static final int imageView1=0x7f0c0001;
        public static final int imageView2=0x7f0c0000;
        public static final int imageViewSound=0x7f0c002c;
        public static final int lista=0x7f0c0026;
        public static final int main=0x7f0c0023;
        public static final int menu_settings=0x7f0c0031;
        public static final int more=0x7f0c0016;
        public static final int notification=0x7f0c001f;
        public static final int rate=0x7f0c0015;
        public static final int ringtone=0x7f0c001e;
        public static final int savetosdcard=0x7f0c0022;
        public static final int scrollView1=0x7f0c000b;
        public static final int separator=0x7f0c0013;
        public static final int setaswidget=0x7f0c001d;
        public static final int sharebtn=0x7f0c0006;
        public static final int splashImage=0x7f0c0019;
        public static final int subtitle=0x7f0c0014;
        public static final int textView1=0x7f0c000c;
        public static final int textView2=0x7f0c000d;
        public static final int textView3=0x7f0c000e;
        public static final int textView4=0x7f0c000f;
        public static final int timer=0x7f0c001c;
        public static final int timer_wheel=0x7f0c0027;
        public static final int timeriwidget=0x7f0c001b;
        public static final int title=0x7f0c0005;
        public static final int volumeBarLayout=0x7f0c0024;
        public static final int volumebar=0x7f0c0025;
        public static final int widget1label=0x7f0c002b;
        public static final int widgetGuide=0x7f0c002d;
        public static final int widget_dialog_cancel_button=0x7f0c002e;
        public static final int widget_list_item_name=0x7f0c002f;
    }
    public static final class layout {
        public static final int exit_dialog=0x7f030003;
        public static final int list_header=0x7f030004;
        public static final int timer_dialog=0x7f03000a;
        public static final int widget_list_item=0x7f03000d;
        public static final int accessories_item=0x7f030000;
        public static final int prvi=0x7f030005;
        public static final int audio_list_item=0x7f030002;
        public static final int sound_dialog=0x7f030008;
        public static final int widget_dialog=0x7f03000c;
        public static final int activity_about_app=0x7f030001;
        public static final int single_sound=0x7f030006;
        public static final int text_item=0x7f030009;
        public static final int sound=0x7f030007;
        public static final int widget1=0x7f03000b;
    }
    public static final class menu {
        public static final int activity_about_app=0x7f0b0000;
        public static final int activity_main=0x7f0b0001;
        public static final int activity_more_apps=0x7f0b0002;
    }
    public static final class raw {
        public static final int sound1=0x7f060000;
        public static final int sound10=0x7f060001;
        public static final int sound11=0x7f060002;
        public static final int sound12=0x7f060003;
        public static final int sound13=0x7f060004;
        public static final int sound14=0x7f060005;
        public static final int sound15=0x7f060006;
        public static final int sound16=0x7f060007;
        public static final int sound2=0x7f060008;
        public static final int sound3=0x7f060009;
        public static final int sound4=0x7f06000a;
        public static final int sound5=0x7f06000b;
        public static final int sound6=0x7f06000c;
        public static final int sound7=0x7f06000d;
        public static final int sound8=0x7f06000e;
        public static final int sound9=0x7f06000f;
    }
    public static final class string {
        public static final int about_app_title=0x7f090016;
        public static final int savetosd=0x7f090015;
        public static final int alarm_sounds_title_guide=0x7f090017;
        public static final int alarm_sound_text_guide=0x7f090018;
        public static final int widget_title_guide=0x7f090019;
        public static final int widget_title_text_guide=0x7f09001a;
        public static final int credits_guide=0x7f09001b;
        public static final int credits_text_guide=0x7f09001c;
        public static final int app_id=0x7f090001;
        public static final int app_name=0x7f090000;
        public static final int author_id=0x7f090003;
        public static final int airPushAdKey=0x7f090009;
        public static final int airPushAppID=0x7f090008;
        public static final int br_zvukova=0x7f09000d;
        public static final int cb_app_id=0x7f09000b;
        public static final int cb_app_signature=0x7f09000c;
        public static final int exittext=0x7f090002;
        public static final int flurryAnalyticsID=0x7f09000a;
        public static final int leadboltAppiconID=0x7f090004;
        public static final int leadboltPushID=0x7f090006;
        public static final int leadboltWidgetID=0x7f090005;
        public static final int menu_settings=0x7f09000e;
        public static final int revMobID=0x7f090007;
        public static final int set_as_alarm=0x7f090011;
        public static final int set_as_contact_ringtone=0x7f090013;
        public static final int set_as_notification=0x7f090010;
        public static final int set_as_ringtone=0x7f09000f;
        public static final int set_as_widget=0x7f090014;
        public static final int set_timer=0x7f090012;
    }
    public static final class style {
        public static final int Theme_CustomDialog=0x7f0a0000;
        public static final int dialog_title_style=0x7f0a0001;
    }
    public static final class xml {
        public static final int widget1_info=0x7f050000;
    }
}
