package uk.co.zentevio.PCLQube;

public final class R {
    private R() {}

    public static final class color {
        public static final int colorAccent=0x7f060032;
        public static final int colorPrimary=0x7f060033;
        public static final int colorPrimaryDark=0x7f060034;
        public static final int ic_launcher_background=0x7f060065;
        public static final int pcl_launcher_background=0x7f0602d9;

        private color() {}
    }

    public static final class dimen {
        public static final int box_inset_layout_padding=0x7f070052;
        public static final int fab_margin=0x7f070098;
        public static final int inner_frame_layout_padding=0x7f0700a3;

        private dimen() {}
    }

    public static final class drawable {
        public static final int button_1wheel_left_grey_slim=0x7f0800bb;
        public static final int button_1wheel_right_grey_slim=0x7f0800bc;
        public static final int button_axel_blank=0x7f0800bd;
        public static final int button_axel_hgv_10_off=0x7f0800be;
        public static final int button_axel_hgv_10_on=0x7f0800bf;
        public static final int button_axel_hgv_12_off=0x7f0800c0;
        public static final int button_axel_hgv_12_on=0x7f0800c1;
        public static final int button_axel_hgv_4_off=0x7f0800c2;
        public static final int button_axel_hgv_4_on=0x7f0800c3;
        public static final int button_axel_hgv_6a_off=0x7f0800c4;
        public static final int button_axel_hgv_6a_on=0x7f0800c5;
        public static final int button_axel_hgv_6b_off=0x7f0800c6;
        public static final int button_axel_hgv_6b_on=0x7f0800c7;
        public static final int button_axel_hgv_8_off=0x7f0800c8;
        public static final int button_axel_hgv_8_on=0x7f0800c9;
        public static final int button_axel_trailer_12_off=0x7f0800ca;
        public static final int button_axel_trailer_12_on=0x7f0800cb;
        public static final int button_axel_trailer_2_off=0x7f0800cc;
        public static final int button_axel_trailer_2_on=0x7f0800cd;
        public static final int button_axel_trailer_4_off=0x7f0800ce;
        public static final int button_axel_trailer_4_on=0x7f0800cf;
        public static final int button_axel_trailer_8_off=0x7f0800d0;
        public static final int button_axel_trailer_8_on=0x7f0800d1;
        public static final int button_car_off=0x7f0800d2;
        public static final int button_car_on=0x7f0800d3;
        public static final int button_commercial_off=0x7f0800d4;
        public static final int button_commercial_on=0x7f0800d5;
        public static final int button_confirm_off=0x7f0800d6;
        public static final int button_confirm_on=0x7f0800d7;
        public static final int button_continue_off=0x7f0800d8;
        public static final int button_continue_on=0x7f0800d9;
        public static final int button_done_off=0x7f0800da;
        public static final int button_done_on=0x7f0800db;
        public static final int button_hgv_off=0x7f0800dc;
        public static final int button_hgv_on=0x7f0800dd;
        public static final int button_iniciar_off=0x7f0800de;
        public static final int button_iniciar_on=0x7f0800df;
        public static final int button_lorry_off=0x7f0800e0;
        public static final int button_lorry_on=0x7f0800e1;
        public static final int button_mileage=0x7f0800e2;
        public static final int button_n2_off=0x7f0800e3;
        public static final int button_n2_on=0x7f0800e4;
        public static final int button_nitrocart_off=0x7f0800e5;
        public static final int button_nitrocart_on=0x7f0800e6;
        public static final int button_other_off=0x7f0800e7;
        public static final int button_other_on=0x7f0800e8;
        public static final int button_select_device_off=0x7f0800e9;
        public static final int button_select_device_on=0x7f0800ea;
        public static final int button_set_off=0x7f0800eb;
        public static final int button_set_on=0x7f0800ec;
        public static final int button_start_off=0x7f0800ed;
        public static final int button_start_on=0x7f0800ee;
        public static final int button_stop=0x7f0800ef;
        public static final int button_trailer_off=0x7f0800f0;
        public static final int button_trailer_on=0x7f0800f1;
        public static final int button_tyre_select_left_green=0x7f0800f2;
        public static final int button_tyre_select_left_green_76x66=0x7f0800f3;
        public static final int button_tyre_select_left_grey=0x7f0800f4;
        public static final int button_tyre_select_left_grey_76x66=0x7f0800f5;
        public static final int button_tyre_select_left_red=0x7f0800f6;
        public static final int button_tyre_select_left_red_76x66=0x7f0800f7;
        public static final int button_tyre_select_right_green=0x7f0800f8;
        public static final int button_tyre_select_right_green_76x66=0x7f0800f9;
        public static final int button_tyre_select_right_grey=0x7f0800fa;
        public static final int button_tyre_select_right_grey_76x66=0x7f0800fb;
        public static final int button_tyre_select_right_red=0x7f0800fc;
        public static final int button_tyre_select_right_red_76x66=0x7f0800fd;
        public static final int car=0x7f0800fe;
        public static final int car1024=0x7f0800ff;
        public static final int car_icon_blue=0x7f080100;
        public static final int car_icon_grey=0x7f080101;
        public static final int car_page=0x7f080102;
        public static final int car_page_org=0x7f080103;
        public static final int cartyres=0x7f080104;
        public static final int hgv10tyres=0x7f08010c;
        public static final int hgv12tyres=0x7f08010d;
        public static final int hgv4tyres=0x7f08010e;
        public static final int hgv6_page=0x7f08010f;
        public static final int hgv6atyres=0x7f080110;
        public static final int hgv6btyres=0x7f080111;
        public static final int hgv8_page=0x7f080112;
        public static final int hgv8tyres=0x7f080113;
        public static final int hgv_page=0x7f080114;
        public static final int inflateblue80=0x7f080121;
        public static final int inflategreen80=0x7f080122;
        public static final int inflategrey80=0x7f080123;
        public static final int inflatered80=0x7f080124;
        public static final int lorry_icon_blue=0x7f080125;
        public static final int masterbackground=0x7f080132;
        public static final int mgrect=0x7f08013d;
        public static final int nitro_page=0x7f080164;
        public static final int pcl128=0x7f080172;
        public static final int pcl128black=0x7f080173;
        public static final int pcl512=0x7f080174;
        public static final int pcl_logo_512x512px=0x7f080175;
        public static final int rounded_edit_text=0x7f080176;
        public static final int trailer=0x7f08017a;
        public static final int trailerpage=0x7f08017b;
        public static final int trl12tyres=0x7f08017c;
        public static final int trl2tyres=0x7f08017d;
        public static final int trl4tyres=0x7f08017e;
        public static final int trl8tyres=0x7f08017f;
        public static final int tyre_flat=0x7f080180;
        public static final int tyre_flat_120=0x7f080181;
        public static final int tyre_green=0x7f080182;
        public static final int tyre_green_120=0x7f080183;
        public static final int tyre_grey=0x7f080184;
        public static final int tyre_red=0x7f080185;
        public static final int tyre_red_120=0x7f080186;

        private drawable() {}
    }

    public static final class font {
        public static final int clanotbold=0x7f090000;
        public static final int clanotbolditalic=0x7f090001;
        public static final int clanotbook=0x7f090002;
        public static final int clanotbookitalic=0x7f090003;
        public static final int clanotextdbold=0x7f090004;
        public static final int clanotextdnews=0x7f090005;
        public static final int clanotmedium=0x7f090006;
        public static final int clanotmediumitalic=0x7f090007;
        public static final int clanotnews=0x7f090008;
        public static final int clanotnewsitalic=0x7f090009;
        public static final int days_one=0x7f09000a;

        private font() {}
    }

    public static final class id {
        public static final int button_axel_hgv_10_off=0x7f0b0066;
        public static final int button_axel_hgv_12_off=0x7f0b0067;
        public static final int button_axel_hgv_4_off=0x7f0b0068;
        public static final int button_axel_hgv_6a_off=0x7f0b0069;
        public static final int button_axel_hgv_6b_off=0x7f0b006a;
        public static final int button_axel_hgv_8_off=0x7f0b006b;
        public static final int button_axel_trailer_12_off=0x7f0b006c;
        public static final int button_axel_trailer_2_off=0x7f0b006d;
        public static final int button_axel_trailer_4_off=0x7f0b006e;
        public static final int button_axel_trailer_8_off=0x7f0b006f;
        public static final int choose_10hgv_tyre_prompt=0x7f0b007f;
        public static final int choose_10hgv_tyre_title=0x7f0b0080;
        public static final int choose_10ht10_btn=0x7f0b0081;
        public static final int choose_10ht1_btn=0x7f0b0082;
        public static final int choose_10ht2_btn=0x7f0b0083;
        public static final int choose_10ht3_btn=0x7f0b0084;
        public static final int choose_10ht4_btn=0x7f0b0085;
        public static final int choose_10ht5_btn=0x7f0b0086;
        public static final int choose_10ht6_btn=0x7f0b0087;
        public static final int choose_10ht7_btn=0x7f0b0088;
        public static final int choose_10ht8_btn=0x7f0b0089;
        public static final int choose_10ht9_btn=0x7f0b008a;
        public static final int choose_10ht_continue_btn=0x7f0b008b;
        public static final int choose_10ht_done_btn=0x7f0b008c;
        public static final int choose_12hgv_tyre_prompt=0x7f0b008d;
        public static final int choose_12hgv_tyre_title=0x7f0b008e;
        public static final int choose_12ht10_btn=0x7f0b008f;
        public static final int choose_12ht11_btn=0x7f0b0090;
        public static final int choose_12ht12_btn=0x7f0b0091;
        public static final int choose_12ht1_btn=0x7f0b0092;
        public static final int choose_12ht2_btn=0x7f0b0093;
        public static final int choose_12ht3_btn=0x7f0b0094;
        public static final int choose_12ht4_btn=0x7f0b0095;
        public static final int choose_12ht5_btn=0x7f0b0096;
        public static final int choose_12ht6_btn=0x7f0b0097;
        public static final int choose_12ht7_btn=0x7f0b0098;
        public static final int choose_12ht8_btn=0x7f0b0099;
        public static final int choose_12ht9_btn=0x7f0b009a;
        public static final int choose_12ht_continue_btn=0x7f0b009b;
        public static final int choose_12ht_done_btn=0x7f0b009c;
        public static final int choose_12trl10_btn=0x7f0b009d;
        public static final int choose_12trl11_btn=0x7f0b009e;
        public static final int choose_12trl12_btn=0x7f0b009f;
        public static final int choose_12trl1_btn=0x7f0b00a0;
        public static final int choose_12trl2_btn=0x7f0b00a1;
        public static final int choose_12trl3_btn=0x7f0b00a2;
        public static final int choose_12trl4_btn=0x7f0b00a3;
        public static final int choose_12trl5_btn=0x7f0b00a4;
        public static final int choose_12trl6_btn=0x7f0b00a5;
        public static final int choose_12trl7_btn=0x7f0b00a6;
        public static final int choose_12trl8_btn=0x7f0b00a7;
        public static final int choose_12trl9_btn=0x7f0b00a8;
        public static final int choose_12trl_continue_btn=0x7f0b00a9;
        public static final int choose_12trl_done_btn=0x7f0b00aa;
        public static final int choose_12trl_tyre_prompt=0x7f0b00ab;
        public static final int choose_12trl_tyre_title=0x7f0b00ac;
        public static final int choose_2trl1_btn=0x7f0b00ad;
        public static final int choose_2trl2_btn=0x7f0b00ae;
        public static final int choose_2trl_continue_btn=0x7f0b00af;
        public static final int choose_2trl_done_btn=0x7f0b00b0;
        public static final int choose_2trl_tyre_prompt=0x7f0b00b1;
        public static final int choose_2trl_tyre_title=0x7f0b00b2;
        public static final int choose_4hgv_tyre_prompt=0x7f0b00b3;
        public static final int choose_4hgv_tyre_title=0x7f0b00b4;
        public static final int choose_4ht1_btn=0x7f0b00b5;
        public static final int choose_4ht2_btn=0x7f0b00b6;
        public static final int choose_4ht3_btn=0x7f0b00b7;
        public static final int choose_4ht4_btn=0x7f0b00b8;
        public static final int choose_4ht4_continue_btn=0x7f0b00b9;
        public static final int choose_4ht4_done_btn=0x7f0b00ba;
        public static final int choose_4trl1_btn=0x7f0b00bb;
        public static final int choose_4trl2_btn=0x7f0b00bc;
        public static final int choose_4trl3_btn=0x7f0b00bd;
        public static final int choose_4trl4_btn=0x7f0b00be;
        public static final int choose_4trl_continue_btn=0x7f0b00bf;
        public static final int choose_4trl_done_btn=0x7f0b00c0;
        public static final int choose_4trl_tyre_prompt=0x7f0b00c1;
        public static final int choose_4trl_tyre_title=0x7f0b00c2;
        public static final int choose_6ahgv_tyre_prompt=0x7f0b00c3;
        public static final int choose_6ahgv_tyre_title=0x7f0b00c4;
        public static final int choose_6aht1_btn=0x7f0b00c5;
        public static final int choose_6aht2_btn=0x7f0b00c6;
        public static final int choose_6aht3_btn=0x7f0b00c7;
        public static final int choose_6aht4_btn=0x7f0b00c8;
        public static final int choose_6aht5_btn=0x7f0b00c9;
        public static final int choose_6aht6_btn=0x7f0b00ca;
        public static final int choose_6aht6_continue_btn=0x7f0b00cb;
        public static final int choose_6aht6_done_btn=0x7f0b00cc;
        public static final int choose_6bhgv_tyre_prompt=0x7f0b00cd;
        public static final int choose_6bhgv_tyre_title=0x7f0b00ce;
        public static final int choose_6bht1_btn=0x7f0b00cf;
        public static final int choose_6bht2_btn=0x7f0b00d0;
        public static final int choose_6bht3_btn=0x7f0b00d1;
        public static final int choose_6bht4_btn=0x7f0b00d2;
        public static final int choose_6bht5_btn=0x7f0b00d3;
        public static final int choose_6bht6_btn=0x7f0b00d4;
        public static final int choose_6bht6_continue_btn=0x7f0b00d5;
        public static final int choose_6bht6_done_btn=0x7f0b00d6;
        public static final int choose_8hgv_tyre_prompt=0x7f0b00d7;
        public static final int choose_8hgv_tyre_title=0x7f0b00d8;
        public static final int choose_8ht1_btn=0x7f0b00d9;
        public static final int choose_8ht2_btn=0x7f0b00da;
        public static final int choose_8ht3_btn=0x7f0b00db;
        public static final int choose_8ht4_btn=0x7f0b00dc;
        public static final int choose_8ht5_btn=0x7f0b00dd;
        public static final int choose_8ht6_btn=0x7f0b00de;
        public static final int choose_8ht6_continue_btn=0x7f0b00df;
        public static final int choose_8ht6_done_btn=0x7f0b00e0;
        public static final int choose_8ht7_btn=0x7f0b00e1;
        public static final int choose_8ht8_btn=0x7f0b00e2;
        public static final int choose_8trl1_btn=0x7f0b00e3;
        public static final int choose_8trl2_btn=0x7f0b00e4;
        public static final int choose_8trl3_btn=0x7f0b00e5;
        public static final int choose_8trl4_btn=0x7f0b00e6;
        public static final int choose_8trl5_btn=0x7f0b00e7;
        public static final int choose_8trl6_btn=0x7f0b00e8;
        public static final int choose_8trl7_btn=0x7f0b00e9;
        public static final int choose_8trl8_btn=0x7f0b00ea;
        public static final int choose_8trl_continue_btn=0x7f0b00eb;
        public static final int choose_8trl_done_btn=0x7f0b00ec;
        public static final int choose_8trl_tyre_prompt=0x7f0b00ed;
        public static final int choose_8trl_tyre_title=0x7f0b00ee;
        public static final int choose_car_tyre_continue_btn=0x7f0b00ef;
        public static final int choose_car_tyre_done_btn=0x7f0b00f0;
        public static final int choose_car_tyre_prompt=0x7f0b00f1;
        public static final int choose_car_tyre_title=0x7f0b00f2;
        public static final int choose_comm_tyre_continue_btn=0x7f0b00f3;
        public static final int choose_comm_tyre_done_btn=0x7f0b00f4;
        public static final int choose_comm_tyre_prompt=0x7f0b00f5;
        public static final int choose_comm_tyre_title=0x7f0b00f6;
        public static final int choose_dual_nitro_tyre_continue_btn=0x7f0b00f7;
        public static final int choose_dual_nitro_tyre_done_btn=0x7f0b00f8;
        public static final int choose_dual_nitro_tyre_prompt=0x7f0b00f9;
        public static final int choose_dual_nitro_tyre_title=0x7f0b00fa;
        public static final int choose_fl_btn=0x7f0b00fb;
        public static final int choose_fl_dual_nitro_button=0x7f0b00fc;
        public static final int choose_fl_single_nitro_button=0x7f0b00fd;
        public static final int choose_fr_button=0x7f0b00fe;
        public static final int choose_fr_dual_nitro_button=0x7f0b00ff;
        public static final int choose_fr_single_nitro_button=0x7f0b0100;
        public static final int choose_rl_button=0x7f0b0101;
        public static final int choose_rl_dual_nitro_button=0x7f0b0102;
        public static final int choose_rl_single_nitro_button=0x7f0b0103;
        public static final int choose_rr_button=0x7f0b0104;
        public static final int choose_rr_dual_nitro_button=0x7f0b0105;
        public static final int choose_rr_single_nitro_button=0x7f0b0106;
        public static final int choose_single_nitro_tyre_continue_btn=0x7f0b0107;
        public static final int choose_single_nitro_tyre_done_btn=0x7f0b0108;
        public static final int choose_single_nitro_tyre_prompt=0x7f0b0109;
        public static final int choose_single_nitro_tyre_title=0x7f0b010a;
        public static final int commercial_notes=0x7f0b0113;
        public static final int commercial_reg_text=0x7f0b0114;
        public static final int commercial_title=0x7f0b0115;
        public static final int companyname=0x7f0b0116;
        public static final int conf1_img_btn=0x7f0b0118;
        public static final int connect_car_hose_prompt=0x7f0b011a;
        public static final int connect_comm_hose_prompt=0x7f0b011b;
        public static final int connect_dual_nitro_hose_prompt=0x7f0b011c;
        public static final int connect_single_nitro_hose_prompt=0x7f0b011d;
        public static final int dateStyleTitle=0x7f0b012c;
        public static final int devlistView=0x7f0b0139;
        public static final int dual_nitro_layout=0x7f0b014b;
        public static final int editTotalTyres=0x7f0b0151;
        public static final int error_report_continue_img_btn=0x7f0b015a;
        public static final int error_report_img_btn=0x7f0b015b;
        public static final int error_report_label_tv=0x7f0b015c;
        public static final int error_report_status=0x7f0b015d;
        public static final int error_report_warning_tv=0x7f0b015e;
        public static final int final_notes_et=0x7f0b0167;
        public static final int final_notes_heading=0x7f0b0168;
        public static final int general_notes=0x7f0b0175;
        public static final int hgv_axle_prompt=0x7f0b0180;
        public static final int hgv_axle_title=0x7f0b0181;
        public static final int imageButtonStart=0x7f0b018d;
        public static final int image_button_commercial_start=0x7f0b018e;
        public static final int img_btn_finished=0x7f0b018f;
        public static final int inflateTitle=0x7f0b0193;
        public static final int label_select_10wheels=0x7f0b019c;
        public static final int label_select_12Twheels=0x7f0b019d;
        public static final int label_select_12wheels=0x7f0b019e;
        public static final int label_select_2Twheels=0x7f0b019f;
        public static final int label_select_4Twheels=0x7f0b01a0;
        public static final int label_select_4wheels=0x7f0b01a1;
        public static final int label_select_6awheels=0x7f0b01a2;
        public static final int label_select_6bwheels=0x7f0b01a3;
        public static final int label_select_8Twheels=0x7f0b01a4;
        public static final int label_select_8wheels=0x7f0b01a5;
        public static final int list_device_address=0x7f0b01af;
        public static final int list_device_name=0x7f0b01b0;
        public static final int logo=0x7f0b01b2;
        public static final int main=0x7f0b01b4;
        public static final int mileageText=0x7f0b01d1;
        public static final int nitro_mode_prompt=0x7f0b01fd;
        public static final int nitro_mode_title=0x7f0b01fe;
        public static final int pclLogo=0x7f0b0225;
        public static final int pdfImage=0x7f0b0226;
        public static final int prepare_commercial_image=0x7f0b022c;
        public static final int pres_chk_lbl_tv=0x7f0b022d;
        public static final int pressureUnitsTitle=0x7f0b022f;
        public static final int pressure_picker_n=0x7f0b0230;
        public static final int produceCsv=0x7f0b0231;
        public static final int produceDocsTitle=0x7f0b0232;
        public static final int producePdf=0x7f0b0233;
        public static final int radioBtnBar=0x7f0b0237;
        public static final int radioBtnKpa=0x7f0b0238;
        public static final int radioBtnPsi=0x7f0b0239;
        public static final int radioBtnUK=0x7f0b023a;
        public static final int radioBtnUS=0x7f0b023b;
        public static final int radioGroup=0x7f0b023c;
        public static final int radioGroup2=0x7f0b023d;
        public static final int req_pres_lbl_tv=0x7f0b0241;
        public static final int selDevButton=0x7f0b025e;
        public static final int select_car_button=0x7f0b025f;
        public static final int select_dual_nitro_button=0x7f0b0261;
        public static final int select_hgv_button=0x7f0b0262;
        public static final int select_other_button=0x7f0b0263;
        public static final int select_purge_button=0x7f0b0264;
        public static final int select_single_nitro_button=0x7f0b0265;
        public static final int select_standard_button=0x7f0b0266;
        public static final int select_trailer_button=0x7f0b0267;
        public static final int set_target_pressure=0x7f0b026a;
        public static final int set_target_pressure_button=0x7f0b026b;
        public static final int spanner=0x7f0b027d;
        public static final int target_pressureprompt_tv=0x7f0b02a3;
        public static final int textView=0x7f0b02ab;
        public static final int textView2=0x7f0b02ac;
        public static final int trailer_axle_prompt=0x7f0b02be;
        public static final int trailer_axle_title=0x7f0b02bf;
        public static final int tvActionStatus=0x7f0b02c8;
        public static final int vehicleRegText=0x7f0b02ce;
        public static final int vehicle_type_car=0x7f0b02cf;
        public static final int vehicle_type_hgv=0x7f0b02d0;
        public static final int vehicle_type_high_nitro=0x7f0b02d1;
        public static final int vehicle_type_low_nitro=0x7f0b02d2;
        public static final int vehicle_type_other=0x7f0b02d3;
        public static final int vehicle_type_prompt=0x7f0b02d4;
        public static final int vehicle_type_title=0x7f0b02d5;
        public static final int vehicle_type_trailer=0x7f0b02d6;
        public static final int warn1_img_btn=0x7f0b02e0;
        public static final int warning_tv=0x7f0b02e1;
        public static final int welcome_text=0x7f0b02e5;
        public static final int wheel_img_btn=0x7f0b02e7;

        private id() {}
    }

    public static final class layout {
        public static final int activity_choose12trl_wheels=0x7f0e001c;
        public static final int activity_choose2_trl_wheels=0x7f0e001d;
        public static final int activity_choose4trl_wheels=0x7f0e001e;
        public static final int activity_choose8trl_wheels=0x7f0e001f;
        public static final int activity_choose_10hgv_wheels=0x7f0e0020;
        public static final int activity_choose_12_hgv_wheels=0x7f0e0021;
        public static final int activity_choose_4hgv_wheels=0x7f0e0022;
        public static final int activity_choose_6ahgv_wheels=0x7f0e0023;
        public static final int activity_choose_6bhgv_wheels=0x7f0e0024;
        public static final int activity_choose_8hgv_wheels=0x7f0e0025;
        public static final int activity_choose_car_tyre=0x7f0e0026;
        public static final int activity_choose_comm_tyre=0x7f0e0027;
        public static final int activity_choose_hgv_axle=0x7f0e0028;
        public static final int activity_choose_trailer_axle=0x7f0e0029;
        public static final int activity_dev_list=0x7f0e002a;
        public static final int activity_dual_nitro=0x7f0e002b;
        public static final int activity_error_report=0x7f0e002c;
        public static final int activity_final_notes=0x7f0e002d;
        public static final int activity_mileage_etc=0x7f0e002e;
        public static final int activity_other=0x7f0e002f;
        public static final int activity_pdf=0x7f0e0030;
        public static final int activity_pressure_check=0x7f0e0031;
        public static final int activity_select_nitro_mode=0x7f0e0032;
        public static final int activity_set_target_pressure_n=0x7f0e0033;
        public static final int activity_settings=0x7f0e0034;
        public static final int activity_single_nitro=0x7f0e0035;
        public static final int activity_splash=0x7f0e0036;
        public static final int activity_vehicle_type=0x7f0e0037;
        public static final int activity_vehicle_type6=0x7f0e0038;
        public static final int ble_dev_select=0x7f0e0039;

        private layout() {}
    }

    public static final class menu {
        public static final int main=0x7f100000;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher=0x7f110000;
        public static final int ic_launcher_background=0x7f110001;
        public static final int ic_launcher_foreground=0x7f110002;
        public static final int ic_launcher_round=0x7f110003;
        public static final int pcl144=0x7f110004;
        public static final int pcl192=0x7f110005;
        public static final int pcl48=0x7f110006;
        public static final int pcl72=0x7f110007;
        public static final int pcl96=0x7f110008;
        public static final int pcl_launcher=0x7f110009;
        public static final int pcl_launcher_foreground=0x7f11000a;
        public static final int pcl_launcher_round=0x7f11000b;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name=0x7f13001c;
        public static final int ble_not_supported=0x7f13001e;
        public static final int connected=0x7f13002c;
        public static final int disconnected=0x7f13002d;
        public static final int error_bluetooth_not_supported=0x7f13002f;
        public static final int first_fragment_label=0x7f130034;
        public static final int hello_first_fragment=0x7f130035;
        public static final int hello_world=0x7f130036;
        public static final int label_data=0x7f13003a;
        public static final int label_device_address=0x7f13003b;
        public static final int label_state=0x7f13003c;
        public static final int menu_connect=0x7f130063;
        public static final int menu_disconnect=0x7f130064;
        public static final int menu_refresh=0x7f130065;
        public static final int menu_scan=0x7f130066;
        public static final int menu_stop=0x7f130067;
        public static final int next=0x7f1300a6;
        public static final int no_data=0x7f1300a7;
        public static final int previous=0x7f1300ad;
        public static final int second_fragment_label=0x7f1300b2;
        public static final int title_activity_set_time=0x7f1300b6;
        public static final int title_devices=0x7f1300b7;
        public static final int unknown_characteristic=0x7f1300b8;
        public static final int unknown_device=0x7f1300b9;
        public static final int unknown_service=0x7f1300ba;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme=0x7f14000b;
        public static final int MikeG=0x7f140138;
        public static final int ToolBarStyle=0x7f1402eb;
        public static final int myTimePickerStyle=0x7f14046c;

        private style() {}
    }
}
