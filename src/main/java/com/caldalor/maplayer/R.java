package com.caldalor.maplayer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class attr {
        public static int isLat = 2130903653;
        public static int latlonText = 2130903698;
        public static int realValue = 2130904102;
        public static int showType = 2130904156;
        public static int titleName = 2130904419;
        public static int type = 2130904460;
        public static int typeString = 2130904461;
        public static int typeUnit = 2130904462;

        private attr() {}
    }
    public static final class color {
        public static int lat_lon_l_day = 2131034223;
        public static int lat_lon_t_day = 2131034224;

        private color() {}
    }
    public static final class drawable {
        public static int back_pltting_polygon = 2131165374;
        public static int back_range_finding_layer = 2131165382;
        public static int back_range_finding_layer_nov = 2131165383;
        public static int history_end_icon = 2131165464;
        public static int history_start_icon = 2131165465;
        public static int icon_map_changjianghangbiao = 2131165494;
        public static int icon_map_gaugingstation = 2131165495;
        public static int icon_map_sos = 2131165496;
        public static int icon_ship_rectangle = 2131165498;
        public static int icon_sos_user = 2131165499;
        public static int layer_dot_red = 2131165510;
        public static int layer_dot_yellow = 2131165511;
        public static int search_stoke_cir_gray = 2131165634;
        public static int track_manual_icon = 2131165646;
        public static int track_marker_bg = 2131165647;
        public static int track_middle_icon = 2131165648;
        public static int weather_weather_bg = 2131165655;
        public static int weather_weather_black_bg = 2131165656;
        public static int weather_wind_arrow = 2131165657;
        public static int weather_wind_warning_icon = 2131165658;

        private drawable() {}
    }
    public static final class id {
        public static int iv_warn = 2131231129;
        public static int iv_weather = 2131231130;
        public static int iv_wind = 2131231131;
        public static int ll_alarm = 2131231177;
        public static int ll_content = 2131231190;
        public static int mCusTEdit = 2131231313;
        public static int mDBox = 2131231316;
        public static int mDFBox = 2131231317;
        public static int mDFMBox = 2131231318;
        public static int mDText = 2131231321;
        public static int mDText2 = 2131231322;
        public static int mDText3 = 2131231323;
        public static int mFText = 2131231327;
        public static int mFText2 = 2131231328;
        public static int mSText = 2131231381;
        public static int mTitleName = 2131231402;
        public static int mType = 2131231413;
        public static int range_finding_num = 2131231616;
        public static int tv_loc_lat = 2131231921;
        public static int tv_loc_lon = 2131231922;
        public static int tv_name = 2131231949;
        public static int tv_temp = 2131231998;
        public static int tv_time = 2131232003;
        public static int tv_wind = 2131232041;

        private id() {}
    }
    public static final class layout {
        public static int basemap_track_marker_icon = 2131427427;
        public static int basemap_view_main_port = 2131427428;
        public static int basemap_wweather_marker_icon = 2131427429;
        public static int lat_lon_text_layout_nov = 2131427544;
        public static int range_finding_layer_layout = 2131427640;
        public static int range_finding_layer_layout_nov = 2131427641;
        public static int view_lat_lon_edit_text = 2131427659;

        private layout() {}
    }
    public static final class mipmap {
        public static int distance_end = 2131558406;
        public static int distance_middle = 2131558407;
        public static int distance_start = 2131558408;
        public static int distance_zjd = 2131558409;
        public static int icon_buoy = 2131558415;
        public static int icon_chenchuan_img = 2131558418;
        public static int icon_collection_poit_dd = 2131558424;
        public static int icon_collection_poit_qt = 2131558426;
        public static int icon_collection_poit_yq = 2131558428;
        public static int icon_daoyu_img = 2131558433;
        public static int icon_diaodian = 2131558436;
        public static int icon_diaodian_img = 2131558437;
        public static int icon_gangkou_layer_img = 2131558441;
        public static int icon_login_selection_back = 2131558469;
        public static int icon_tarck_direction = 2131558723;
        public static int icon_yujiao_img = 2131558757;
        public static int ship_dot_green = 2131558760;
        public static int ship_green_normal = 2131558763;
        public static int ship_green_normal_select = 2131558764;
        public static int ship_guest = 2131558765;
        public static int ship_guest_grey = 2131558766;
        public static int ship_guest_yellow = 2131558767;
        public static int ship_hangbiao = 2131558768;
        public static int ship_select_box = 2131558769;
        public static int ship_sh = 2131558770;
        public static int ship_sh_grey = 2131558771;
        public static int ship_sh_yellow = 2131558772;
        public static int ship_unknow = 2131558773;
        public static int ship_unknow_grey = 2131558774;
        public static int ship_unknow_yellow = 2131558775;
        public static int ship_you = 2131558776;
        public static int ship_you_grey = 2131558777;
        public static int ship_you_yellow = 2131558778;
        public static int ship_yu = 2131558779;
        public static int ship_yu_grey = 2131558780;
        public static int ship_yu_yellow = 2131558781;

        private mipmap() {}
    }
    public static final class styleable {
        public static int[] LatLonEditText = {
            2130903653, 2130904102, 2130904156, 2130904462
        };
        /**
         * <p>This symbol is the offset where the {@link com.caldalor.maplayer.R.attr#isLat}
         * attribute's value can be found in the {@link #LatLonEditText} array.
         * 
         * 
         * @attr name com.caldalor.maplayer:isLat
         */
        public static int LatLonEditText_isLat = 0;
        /**
         * <p>This symbol is the offset where the {@link com.caldalor.maplayer.R.attr#realValue}
         * attribute's value can be found in the {@link #LatLonEditText} array.
         * 
         * 
         * @attr name com.caldalor.maplayer:realValue
         */
        public static int LatLonEditText_realValue = 1;
        public static int LatLonEditText_showType = 2;
        public static int LatLonEditText_typeUnit = 3;
        public static int[] PointLayout = {
            2130903698, 2130904419, 2130904460, 2130904461
        };
        public static int PointLayout_latlonText = 0;
        public static int PointLayout_titleName = 1;
        public static int PointLayout_type = 2;
        public static int PointLayout_typeString = 3;

        private styleable() {}
    }
}
