package com.dalrotra.mediinfo;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int gnt_template_type = 0x7f030212;
  }

  public static final class color {
    private color() {}

    public static final int Black = 0x7f050000;
    public static final int BrandBlack = 0x7f050001;
    public static final int Grey_10 = 0x7f050002;
    public static final int Grey_11 = 0x7f050003;
    public static final int Grey_12 = 0x7f050004;
    public static final int Grey_13 = 0x7f050005;
    public static final int Grey_14 = 0x7f050006;
    public static final int Grey_15 = 0x7f050007;
    public static final int Grey_16 = 0x7f050008;
    public static final int Grey_17 = 0x7f050009;
    public static final int Grey_2 = 0x7f05000a;
    public static final int Grey_3 = 0x7f05000b;
    public static final int Grey_4 = 0x7f05000c;
    public static final int Grey_5 = 0x7f05000d;
    public static final int Grey_6 = 0x7f05000e;
    public static final int Grey_7 = 0x7f05000f;
    public static final int Grey_8 = 0x7f050010;
    public static final int Grey_9 = 0x7f050011;
    public static final int app_background = 0x7f05002f;
    public static final int bnv_tab_background = 0x7f050038;
    public static final int bottom_back_color = 0x7f050039;
    public static final int bottom_menu_back = 0x7f05003a;
    public static final int colorAccent = 0x7f05004b;
    public static final int colorApp = 0x7f05004c;
    public static final int colorApp1 = 0x7f05004d;
    public static final int colorApp2 = 0x7f05004e;
    public static final int colorApp3 = 0x7f05004f;
    public static final int colorApp4 = 0x7f050050;
    public static final int colorAppTheme = 0x7f050051;
    public static final int colorAppTheme2 = 0x7f050052;
    public static final int colorPrimary = 0x7f050053;
    public static final int colorPrimaryDark = 0x7f050054;
    public static final int colorView = 0x7f050055;
    public static final int colorWhite = 0x7f050056;
    public static final int color_green = 0x7f050057;
    public static final int colorbg = 0x7f050058;
    public static final int font_color = 0x7f050090;
    public static final int font_color2 = 0x7f050091;
    public static final int font_color3 = 0x7f050092;
    public static final int gnt_bg = 0x7f050095;
    public static final int gnt_gray = 0x7f050096;
    public static final int gnt_test_background_color = 0x7f050097;
    public static final int gnt_text_primary = 0x7f050098;
    public static final int gnt_text_secondary = 0x7f050099;
    public static final int gnt_text_tertiary = 0x7f05009a;
    public static final int gnt_white = 0x7f05009b;
    public static final int gray_858f = 0x7f05009c;
    public static final int gray_color = 0x7f05009d;
    public static final int gray_f8f9 = 0x7f05009e;
    public static final int green = 0x7f05009f;
    public static final int header_background = 0x7f0500a0;
    public static final int ic_launcher_background = 0x7f0500a3;
    public static final int ios_bg = 0x7f0500a4;
    public static final int ios_blue = 0x7f0500a5;
    public static final int ios_btn_normal = 0x7f0500a6;
    public static final int ios_btn_press = 0x7f0500a7;
    public static final int ios_grey = 0x7f0500a8;
    public static final int ios_red = 0x7f0500a9;
    public static final int ios_reds = 0x7f0500aa;
    public static final int light_background = 0x7f0500ab;
    public static final int light_tab_background = 0x7f0500ac;
    public static final int new_blue = 0x7f05031d;
    public static final int red = 0x7f05032c;
    public static final int transparent = 0x7f05033b;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activityPadding = 0x7f060051;
    public static final int gnt_ad_indicator_height = 0x7f060096;
    public static final int gnt_ad_indicator_text_size = 0x7f060097;
    public static final int gnt_ad_indicator_top_margin = 0x7f060098;
    public static final int gnt_ad_indicator_width = 0x7f060099;
    public static final int gnt_default_margin = 0x7f06009a;
    public static final int gnt_no_margin = 0x7f06009b;
    public static final int gnt_no_size = 0x7f06009c;
    public static final int gnt_text_row_weight = 0x7f06009d;
    public static final int gnt_text_size_large = 0x7f06009e;
    public static final int gnt_text_size_small = 0x7f06009f;
    public static final int ios_dialog_radius = 0x7f0600a7;
    public static final int padding_10 = 0x7f060321;
    public static final int placeholderImage = 0x7f060322;
    public static final int placeholderTextHeight = 0x7f060323;
  }

  public static final class drawable {
    private drawable() {}

    public static final int baseline_chevron_left_24 = 0x7f07007c;
    public static final int divider = 0x7f07009f;
    public static final int gnt_ad_mark = 0x7f0700a0;
    public static final int gnt_bg_ad_btn_common = 0x7f0700a1;
    public static final int gnt_outline_shape = 0x7f0700a2;
    public static final int ic_ayurveda = 0x7f0700a6;
    public static final int ic_chevron_right_black_24dp = 0x7f0700a7;
    public static final int ic_drug_info = 0x7f0700aa;
    public static final int ic_herbal_medicine = 0x7f0700ab;
    public static final int ic_home = 0x7f0700ac;
    public static final int ic_homeo = 0x7f0700ad;
    public static final int ic_launcher_background = 0x7f0700af;
    public static final int ic_launcher_foreground = 0x7f0700b0;
    public static final int ic_medical_terms = 0x7f0700b4;
    public static final int ic_medical_test = 0x7f0700b5;
    public static final int ic_more = 0x7f0700b6;
    public static final int ic_nhi = 0x7f0700bb;
    public static final int ic_pharmacy = 0x7f0700bc;
  }

  public static final class id {
    private id() {}

    public static final int activity_main = 0x7f080046;
    public static final int adContainerView = 0x7f080047;
    public static final int ad_container = 0x7f080048;
    public static final int ad_notification_view = 0x7f080049;
    public static final int background = 0x7f08005d;
    public static final int body = 0x7f080064;
    public static final int bottomNav = 0x7f080066;
    public static final int btn_submit = 0x7f080070;
    public static final int content = 0x7f08008c;
    public static final int cta = 0x7f080094;
    public static final int cvInfoSettings = 0x7f080099;
    public static final int etEmail = 0x7f0800c5;
    public static final int etUSerName = 0x7f0800c6;
    public static final int et_feedback = 0x7f0800c7;
    public static final int frame_layout = 0x7f0800da;
    public static final int header = 0x7f0800e6;
    public static final int headline = 0x7f0800e8;
    public static final int icon = 0x7f0800ee;
    public static final int idClParent = 0x7f0800f1;
    public static final int idCvAyurveda = 0x7f0800f2;
    public static final int idCvDrugInfo = 0x7f0800f3;
    public static final int idCvHerbalMedicine = 0x7f0800f4;
    public static final int idCvHomeo = 0x7f0800f5;
    public static final int idCvMedicalTerms = 0x7f0800f6;
    public static final int idCvMedicalTest = 0x7f0800f7;
    public static final int idCvNihLab = 0x7f0800f8;
    public static final int idCvPharamacy = 0x7f0800f9;
    public static final int idIvClose = 0x7f0800fa;
    public static final int idIvSearch = 0x7f0800fb;
    public static final int idIvUp = 0x7f0800fc;
    public static final int idLLAbout = 0x7f0800fd;
    public static final int idLLAds = 0x7f0800fe;
    public static final int idRlChildItem = 0x7f0800ff;
    public static final int idRlHeader = 0x7f080100;
    public static final int idRvAppList = 0x7f080101;
    public static final int idRvMed = 0x7f080102;
    public static final int idRvMedSearch = 0x7f080103;
    public static final int idSearchInvoice = 0x7f080104;
    public static final int idTvAlpha = 0x7f080105;
    public static final int idTvAppDesc = 0x7f080106;
    public static final int idTvAppTitle = 0x7f080107;
    public static final int idTvDesc = 0x7f080108;
    public static final int idTvMed = 0x7f080109;
    public static final int idTvMedDesc = 0x7f08010a;
    public static final int idTvMedName = 0x7f08010b;
    public static final int idTvRating = 0x7f08010c;
    public static final int idTvSendFeedback = 0x7f08010d;
    public static final int idTvTitle = 0x7f08010e;
    public static final int idllViewAllApps = 0x7f08010f;
    public static final int ivAppIcon = 0x7f08011c;
    public static final int ivBack = 0x7f08011d;
    public static final int ivCancel = 0x7f08011e;
    public static final int ivIcon = 0x7f08011f;
    public static final int llAbout = 0x7f08012e;
    public static final int llApp = 0x7f08012f;
    public static final int llDisclaimer = 0x7f080130;
    public static final int llFeedback = 0x7f080131;
    public static final int media_view = 0x7f08014c;
    public static final int menu_home = 0x7f08014d;
    public static final int menu_more = 0x7f08014e;
    public static final int middle = 0x7f080151;
    public static final int my_templatecustom = 0x7f080172;
    public static final int my_templatemedium = 0x7f080173;
    public static final int my_templatesmall = 0x7f080174;
    public static final int native_ad_container = 0x7f080175;
    public static final int native_ad_view = 0x7f080176;
    public static final int primary = 0x7f0801b4;
    public static final int rating_bar = 0x7f0801bb;
    public static final int row_two = 0x7f0801c6;
    public static final int secondary = 0x7f0801db;
    public static final int text_section = 0x7f08021f;
    public static final int tvCName = 0x7f080238;
    public static final int tvCancel = 0x7f080239;
    public static final int tvInfo = 0x7f08023a;
    public static final int tvMessage = 0x7f08023b;
    public static final int tvTitle = 0x7f08023c;
    public static final int tvUpdate = 0x7f08023d;
    public static final int tvUpdateInfo = 0x7f08023e;
    public static final int tvVersion = 0x7f08023f;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about_us = 0x7f0b001c;
    public static final int activity_feedback = 0x7f0b001d;
    public static final int activity_main = 0x7f0b001e;
    public static final int activity_med = 0x7f0b001f;
    public static final int activity_med_detail = 0x7f0b0020;
    public static final int activity_splash_screen = 0x7f0b0021;
    public static final int dash_header = 0x7f0b0026;
    public static final int dialog_info = 0x7f0b0036;
    public static final int fragment_home = 0x7f0b0037;
    public static final int fragment_more = 0x7f0b0038;
    public static final int header = 0x7f0b0039;
    public static final int med_expand_child_item = 0x7f0b004e;
    public static final int med_expand_parent_item = 0x7f0b004f;
    public static final int native_custom_small_template_view = 0x7f0b0070;
    public static final int native_item_admob_native_ad = 0x7f0b0071;
    public static final int native_item_admob_native_ad_outline = 0x7f0b0072;
    public static final int native_medium_template_view = 0x7f0b0073;
    public static final int native_small_template_view = 0x7f0b0074;
    public static final int rv_app_list = 0x7f0b007d;
    public static final int rv_med_search = 0x7f0b007e;
    public static final int update_app_layout = 0x7f0b0083;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_menu = 0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_about_us = 0x7f0e0000;
    public static final int ic_arrow_up = 0x7f0e0001;
    public static final int ic_close = 0x7f0e0002;
    public static final int ic_disclaimer = 0x7f0e0003;
    public static final int ic_down_arrow = 0x7f0e0004;
    public static final int ic_feedback = 0x7f0e0005;
    public static final int ic_launcher = 0x7f0e0006;
    public static final int ic_launcher_foreground = 0x7f0e0007;
    public static final int ic_launcher_round = 0x7f0e0008;
    public static final int ic_logo = 0x7f0e0009;
    public static final int ic_loop_logo = 0x7f0e000a;
    public static final int ic_search = 0x7f0e000b;
    public static final int ic_searchs = 0x7f0e000c;
    public static final int ic_share = 0x7f0e000d;
  }

  public static final class string {
    private string() {}

    public static final int AdMobId = 0x7f100000;
    public static final int about_us = 0x7f10001c;
    public static final int add_another_item = 0x7f10001d;
    public static final int add_customer_details = 0x7f10001e;
    public static final int add_item_details = 0x7f10001f;
    public static final int address = 0x7f100020;
    public static final int address_line = 0x7f100021;
    public static final int allow = 0x7f100022;
    public static final int amount = 0x7f100023;
    public static final int app_name = 0x7f100025;
    public static final int ayurveda = 0x7f100027;
    public static final int bannerId = 0x7f100028;
    public static final int business_added = 0x7f10002f;
    public static final int business_details = 0x7f100030;
    public static final int business_location = 0x7f100031;
    public static final int business_name = 0x7f100032;
    public static final int business_updated = 0x7f100033;
    public static final int cancel = 0x7f100034;
    public static final int cess = 0x7f100035;
    public static final int cgst = 0x7f100036;
    public static final int change_details_settings = 0x7f100037;
    public static final int check_connection = 0x7f10003b;
    public static final int choose_gallery = 0x7f10003c;
    public static final int city = 0x7f10003d;
    public static final int close_app_info = 0x7f10003f;
    public static final int com_crashlytics_android_build_id = 0x7f100040;
    public static final int currency = 0x7f100054;
    public static final int customer = 0x7f100055;
    public static final int customer_delete_success = 0x7f100056;
    public static final int customer_exists = 0x7f100057;
    public static final int customer_inserted = 0x7f100058;
    public static final int customer_name = 0x7f100059;
    public static final int customer_updated = 0x7f10005a;
    public static final int data_not_found = 0x7f10005b;
    public static final int date = 0x7f10005c;
    public static final int date_format = 0x7f10005d;
    public static final int default_date_format = 0x7f10005e;
    public static final int default_inv = 0x7f10005f;
    public static final int default_web_client_id = 0x7f100060;
    public static final int delete = 0x7f100061;
    public static final int delete_info = 0x7f100062;
    public static final int delete_success = 0x7f100063;
    public static final int details = 0x7f100064;
    public static final int disclaimer_info = 0x7f100065;
    public static final int done = 0x7f100066;
    public static final int drug_info = 0x7f100067;
    public static final int due_date = 0x7f100068;
    public static final int email = 0x7f100069;
    public static final int enter_business_name = 0x7f10006a;
    public static final int enter_customer_name = 0x7f10006b;
    public static final int enter_invoice_pref = 0x7f10006c;
    public static final int enter_item_name = 0x7f10006d;
    public static final int enter_item_rate = 0x7f10006e;
    public static final int enter_tax_name = 0x7f10006f;
    public static final int feedback_error = 0x7f100079;
    public static final int feedback_hint = 0x7f10007a;
    public static final int feedback_info = 0x7f10007b;
    public static final int feedback_title = 0x7f10007c;
    public static final int gcm_defaultSenderId = 0x7f10007d;
    public static final int generate_voice = 0x7f10007e;
    public static final int google_api_key = 0x7f10007f;
    public static final int google_app_id = 0x7f100080;
    public static final int google_crash_reporting_api_key = 0x7f100081;
    public static final int google_storage_bucket = 0x7f100082;
    public static final int gstin = 0x7f100083;
    public static final int herbal_medicine = 0x7f100084;
    public static final int home = 0x7f100086;
    public static final int homeo_medicine = 0x7f100087;
    public static final int interstitial_full_screen_id = 0x7f100089;
    public static final int invoice_date = 0x7f10008a;
    public static final int invoice_generate = 0x7f10008b;
    public static final int invoice_number = 0x7f10008c;
    public static final int invoice_number_prefix = 0x7f10008d;
    public static final int item_deleted = 0x7f10008e;
    public static final int item_name = 0x7f10008f;
    public static final int items = 0x7f100091;
    public static final int items_added = 0x7f100092;
    public static final int items_exists = 0x7f100093;
    public static final int items_updated = 0x7f100094;
    public static final int leave_review = 0x7f100095;
    public static final int medical_terms = 0x7f1000bd;
    public static final int medical_test = 0x7f1000be;
    public static final int minus = 0x7f1000bf;
    public static final int mobile = 0x7f1000c0;
    public static final int mobile_no = 0x7f1000c1;
    public static final int more = 0x7f1000c2;
    public static final int more_apps = 0x7f1000c3;
    public static final int native_ad = 0x7f100102;
    public static final int new_customer_header = 0x7f100106;
    public static final int new_customer_header2 = 0x7f100107;
    public static final int new_invoice_header = 0x7f100108;
    public static final int new_invoice_header2 = 0x7f100109;
    public static final int new_items_header = 0x7f10010a;
    public static final int new_voice_info = 0x7f10010b;
    public static final int next = 0x7f10010c;
    public static final int nihlabtest = 0x7f10010d;
    public static final int no = 0x7f10010e;
    public static final int notes = 0x7f10010f;
    public static final int notes_info = 0x7f100110;
    public static final int ok = 0x7f100118;
    public static final int outstanding_receivable = 0x7f100119;
    public static final int paid = 0x7f10011a;
    public static final int permission_settings = 0x7f100120;
    public static final int pharmacy_terms = 0x7f100128;
    public static final int please_enter_customer = 0x7f100129;
    public static final int please_select_date = 0x7f10012a;
    public static final int please_select_items = 0x7f10012b;
    public static final int please_wait = 0x7f10012c;
    public static final int plus = 0x7f10012d;
    public static final int postal_code = 0x7f10012e;
    public static final int price_breakup = 0x7f10012f;
    public static final int profile_photo = 0x7f100130;
    public static final int project_id = 0x7f100132;
    public static final int quantity = 0x7f100133;
    public static final int rate = 0x7f100134;
    public static final int save = 0x7f10013c;
    public static final int search_hint = 0x7f10013d;
    public static final int select_currency = 0x7f100142;
    public static final int select_gst = 0x7f100143;
    public static final int select_other = 0x7f100144;
    public static final int select_tax_type = 0x7f100145;
    public static final int select_tax_value = 0x7f100146;
    public static final int select_vat = 0x7f100147;
    public static final int send_feedback = 0x7f100148;
    public static final int settings = 0x7f100149;
    public static final int sgst = 0x7f10014a;
    public static final int skip = 0x7f10014d;
    public static final int state = 0x7f10014e;
    public static final int sub_total = 0x7f100150;
    public static final int take_photo = 0x7f100151;
    public static final int tax = 0x7f100152;
    public static final int tax_cess = 0x7f100153;
    public static final int tax_perc_hint = 0x7f100154;
    public static final int terms_conditions = 0x7f100155;
    public static final int terms_conditions_info = 0x7f100156;
    public static final int total = 0x7f100158;
    public static final int total_tax = 0x7f100159;
    public static final int undo = 0x7f10015a;
    public static final int unpaid = 0x7f10015b;
    public static final int update = 0x7f10015c;
    public static final int vat = 0x7f10015d;
    public static final int vat_number = 0x7f10015e;
    public static final int view_all_apps = 0x7f10015f;
    public static final int watt = 0x7f100160;
    public static final int website = 0x7f100161;
    public static final int yes = 0x7f100162;
    public static final int your_name = 0x7f100163;
    public static final int common_base_url = 0x7f100164;
    public static final int med_base_url = 0x7f100165;
  }

  public static final class style {
    private style() {}

    public static final int BottomNavigationView = 0x7f11011f;
    public static final int Circular = 0x7f110123;
    public static final int DialogTheme = 0x7f110124;
    public static final int SplashScreenTheme = 0x7f110197;
    public static final int TextAppearance_BottomNavigation_Overline = 0x7f1101c8;
    public static final int ThemeOverlay_SearchView = 0x7f1102ec;
    public static final int Theme_InvoiceGenerator = 0x7f11022e;
    public static final int Theme_Medics = 0x7f110279;
    public static final int common_button_style = 0x7f110465;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] TemplateView = { 0x7f030212 };
    public static final int TemplateView_gnt_template_type = 0;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f130000;
    public static final int data_extraction_rules = 0x7f130001;
  }
}
