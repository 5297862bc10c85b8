package com.dorneno.ifuvirtualkungfugame;

/*
 * Klasa je dizajnirana da u memoriji cuva informacije o resursima
 * koji se nalaze u android projektu.
 */

public final class R {
    public static final class array {
        /*
         * Sve stavke u kolekciji su niz stringova
         * gde se za svaki nalazi odgovarajuci naziv zvuka koji ce se
         * ucitati iz resursa
         */
        public static final int bg_sound_names=0x7f050001;
        public static final int sound_names=0x7f050000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int activity_main=0x7f020000;
        public static final int app_bg=0x7f020001;
        public static final int app_title=0x7f020002;
        public static final int content_bg=0x7f020003;
        public static final int drawer_btn=0x7f020004;
        public static final int drop_shadow=0x7f020005;
        public static final int headbar_repeat=0x7f020006;
        public static final int ic_action_search=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int img1=0x7f020009;
        public static final int img2=0x7f02000a;
        public static final int img3=0x7f02000b;
        public static final int img4=0x7f02000c;
        public static final int img5=0x7f02000d;
        public static final int img6=0x7f02000e;
        public static final int img7=0x7f02000f;
        public static final int img8=0x7f020010;
        public static final int img9=0x7f020011;
        public static final int music_btn_layout=0x7f020012;
        public static final int music_mute_btn_layout=0x7f020013;
        public static final int music_mute_normal=0x7f020014;
        public static final int music_mute_pressed=0x7f020015;
        public static final int music_normal=0x7f020016;
        public static final int music_pressed=0x7f020017;
        public static final int ok_button=0x7f020018;
        public static final int prikaz=0x7f020019;
        public static final int repeatbar=0x7f02001a;
        public static final int share_btn=0x7f02001b;
        public static final int share_btn_down=0x7f02001c;
        public static final int share_btn_layout=0x7f02001d;
        public static final int sound_background_state_1=0x7f02001e;
        public static final int sound_background_state_2=0x7f02001f;
        public static final int sound_background_state_3=0x7f020020;
        public static final int sound_background_state_4=0x7f020021;
        public static final int sound_background_state_5=0x7f020022;
        public static final int sound_background_state_6=0x7f020023;
        public static final int sound_background_state_7=0x7f020024;
        public static final int sound_background_state_8=0x7f020025;
        public static final int sound_background_state_9=0x7f020026;
        public static final int soundbg_disable_1=0x7f020027;
        public static final int soundbg_disable_2=0x7f020028;
        public static final int soundbg_disable_3=0x7f020029;
        public static final int soundbg_disable_4=0x7f02002a;
        public static final int soundbg_disable_5=0x7f02002b;
        public static final int soundbg_disable_6=0x7f02002c;
        public static final int soundbg_disable_7=0x7f02002d;
        public static final int soundbg_disable_8=0x7f02002e;
        public static final int soundbg_disable_9=0x7f02002f;
        public static final int soundbg_normal_1=0x7f020030;
        public static final int soundbg_normal_2=0x7f020031;
        public static final int soundbg_normal_3=0x7f020032;
        public static final int soundbg_normal_4=0x7f020033;
        public static final int soundbg_normal_5=0x7f020034;
        public static final int soundbg_normal_6=0x7f020035;
        public static final int soundbg_normal_7=0x7f020036;
        public static final int soundbg_normal_8=0x7f020037;
        public static final int soundbg_normal_9=0x7f020038;
        public static final int soundbg_pressed_1=0x7f020039;
        public static final int soundbg_pressed_2=0x7f02003a;
        public static final int soundbg_pressed_3=0x7f02003b;
        public static final int soundbg_pressed_4=0x7f02003c;
        public static final int soundbg_pressed_5=0x7f02003d;
        public static final int soundbg_pressed_6=0x7f02003e;
        public static final int soundbg_pressed_7=0x7f02003f;
        public static final int soundbg_pressed_8=0x7f020040;
        public static final int soundbg_pressed_9=0x7f020041;
        public static final int volume_high=0x7f020042;
        public static final int volume_low=0x7f020043;
        public static final int x_button=0x7f020044;
    }
    /*
     * Cuva ID-eve za elemente u layout-u
     */
    public static final class id {
        public static final int ItemImage=0x7f080017;
        public static final int ItemText=0x7f080018;
        public static final int RelativeLayout1=0x7f080000;
        public static final int RelativeLayout2=0x7f080004;
        public static final int appBg=0x7f080003;
        public static final int background_sound_button=0x7f080006;
        public static final int btnAction=0x7f080015;
        public static final int choose_sound_button=0x7f08001b;
        public static final int content=0x7f08000e;
        public static final int imageView=0x7f080011;
        public static final int imageView1=0x7f08000a;
        public static final int imageView2=0x7f08000c;
        public static final int imageView3=0x7f08001a;
        public static final int imgb=0x7f080014;
        public static final int lin_lay_volume=0x7f080009;
        public static final int list=0x7f080016;
        public static final int main=0x7f080002;
        public static final int naslov=0x7f08001d;
        public static final int pozadinska_slika=0x7f080008;
        public static final int radioButton1=0x7f080019;
        public static final int share_button=0x7f080007;
        public static final int slidingDrawer1=0x7f08000d;
        public static final int sliding_drawer_button=0x7f08000f;
        public static final int slika_image_view=0x7f08001c;
        public static final int textView=0x7f080010;
        public static final int textView1=0x7f080013;
        public static final int title=0x7f080005;
        public static final int tlayout=0x7f080012;
        public static final int volume_bar=0x7f08000b;
        public static final int zvuk=0x7f080001;
    }
    /*
     * Cuva ID-eve naziva layout-a
     * Layouti se mogu naci u resursima
     */  
    public static final class layout {
        public static final int accessories_item=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int airpush_notify=0x7f030002;
        public static final int choose_dialog=0x7f030003;
        public static final int image_view=0x7f030004;
        public static final int list_item=0x7f030005;
        public static final int slika_dialog=0x7f030006;
    }
    /*
     * Sadrzi ID-eve za sve zvukove iz raw resursa
     */  
    public static final class raw {
        public static final int bgsound1=0x7f040000;
        public static final int bgsound2=0x7f040001;
        public static final int bgsound3=0x7f040002;
        public static final int prelaz=0x7f040003;
        public static final int sound1=0x7f040004;
        public static final int sound2=0x7f040005;
        public static final int sound3=0x7f040006;
        public static final int sound4=0x7f040007;
        public static final int sound5=0x7f040008;
        public static final int sound6=0x7f040009;
        public static final int sound7=0x7f04000a;
        public static final int sound8=0x7f04000b;
        public static final int sound9=0x7f04000c;
    }
    /*
     * Sve ID-eve za stringove
     */
    public static final class string {
        public static final int airPushAdKey=0x7f06000c;
        public static final int airPushAppID=0x7f06000b;
        public static final int app_name=0x7f060000;
        public static final int br_pozadinskih_zvukova=0x7f060006;
        public static final int br_zvukova=0x7f060005;
        public static final int cb_app_id=0x7f060007;
        public static final int cb_app_signature=0x7f060008;
        public static final int dugme_uputstvo_tekst=0x7f06000f;
        public static final int flurryAnalyticsID=0x7f06000d;
        public static final int hello_world=0x7f060003;
        public static final int leadboltAppiconID=0x7f060009;
        public static final int leadboltPushID=0x7f06000a;
        public static final int menu_settings=0x7f060004;
        public static final int package_id=0x7f060002;
        public static final int title_activity_main=0x7f060001;
        public static final int uputstvo=0x7f06000e;
    }
    /*
     * Stilovi koji su postavljeni na android aplikaciju
     * a ujedno i stilovi koji se mogu postaviti na aktivnosti
     */  
    public static final class style {
        public static final int AppTheme=0x7f070000;
        public static final int Theme_D1NoTitleDim=0x7f070001;
    }
}
