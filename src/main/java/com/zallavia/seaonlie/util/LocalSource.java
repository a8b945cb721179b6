/*
 * Persists app settings and session data as key-value pairs in the default preferences store
 * through SPUtils, mostly as save/get pairs for each key. The class has no fields, so every
 * instance reads and writes the same store, and the values survive app restarts. When a key is
 * missing, a getter returns the explicit second argument if one is given, otherwise SPUtils'
 * default of false or an empty string. getUserPhone and isGetLanguage derive their values instead
 * of returning one key directly.
 */
package com.zallavia.seaonlie.util;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.google.gson.Gson;

public class LocalSource {

    public void saveVisitor(boolean isVisitor) {
        SPUtils.getInstance().put("IS_VISITOR", isVisitor);
    }

    public boolean getVisitor() {
        return SPUtils.getInstance().getBoolean("IS_VISITOR");
    }

    public void saveToken(String token) {
        // saveToken and getToken share this key literal; changing it in one place, or in both,
        // would leave previously stored tokens unreadable.
        SPUtils.getInstance().put("TOKNE", token);
    }

    public String getToken() {
        return SPUtils.getInstance().getString("TOKNE");
    }

    public void saveUser(String user) {
        // The third argument makes SPUtils commit synchronously instead of applying in the
        // background, so the user string is on disk before saveUser returns.
        SPUtils.getInstance().put("USER", user, true);
    }

    public String getUser() {
        // Returns an empty string when no user is saved; MapHorizontalViewModel treats that as not
        // logged in, and getUserPhone parses this value as JSON.
        return SPUtils.getInstance().getString("USER");
    }

    public void saveUploadCollectPointTime(long time) {
        SPUtils.getInstance().put("UPLOAD_COLLECT_POINT_TIME", time);
    }

    public long getUploadCollectPointTime() {
        // Defaults to 0 when no upload time has been saved.
        return SPUtils.getInstance().getLong("UPLOAD_COLLECT_POINT_TIME", 0);
    }

    public void saveLatLonFormat(int latLonFormat) {
        SPUtils.getInstance().put("LATLON_FORMAT", latLonFormat);
    }

    public int getLatLonFormat() {
        // Defaults to 1 when no format has been saved.
        return SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
    }

    public void saveLanguage(String language) {
        SPUtils.getInstance().put("LANGUAGE", language);
    }

    public String getLanguage() {
        return SPUtils.getInstance().getString("LANGUAGE", "");
    }

    /**
     * Ignores the saved LANGUAGE value and checks the current language from LanguageUtils instead.
     * The result is true only for an exact, case-sensitive match with "zh", so a value such as
     * "zh-CN" gives false.
     */
    public Boolean isGetLanguage(Context context) {
        if (LanguageUtils.getCurrentLanguage(context).equals("zh"))
            return true;
        else
            return false;
    }

    public void saveSearchLatLon(String searchLatLon) {
        SPUtils.getInstance().put("SEARCH_LATLON", searchLatLon);
    }

    public String getSearchLatLon() {
        return SPUtils.getInstance().getString("SEARCH_LATLON", "");
    }

    public void saveSearchShip(String searchShip) {
        SPUtils.getInstance().put("SEARCH_SHIP", searchShip);
    }

    public String getSearchShip() {
        return SPUtils.getInstance().getString("SEARCH_SHIP", "");
    }

    public void saveMapType(int mapType) {
        SPUtils.getInstance().put("MAP_TYPE", mapType);
    }

    public int getMapType() {
        // Defaults to 1, which upDateLayer publishes as the selected map when nothing was saved.
        return SPUtils.getInstance().getInt("MAP_TYPE", 1);
    }

    public void saveGreenShip(boolean isShowGreenShip) {
        SPUtils.getInstance().put("GREEN_SHIP", isShowGreenShip);
    }

    public boolean getGreenShip() {
        // The green ship and AIS ship layers default to shown, unlike the later layer flags, which
        // fall back to SPUtils' false.
        return SPUtils.getInstance().getBoolean("GREEN_SHIP", true);
    }

    public void saveAisShip(boolean isShowAisShip) {
        SPUtils.getInstance().put("AIS_SHIP", isShowAisShip);
    }

    public boolean getAisShip() {
        return SPUtils.getInstance().getBoolean("AIS_SHIP", true);
    }

    public void saveTailTrack(boolean isShowTailTrack) {
        SPUtils.getInstance().put("TAIL_TRACK", isShowTailTrack);
    }

    public boolean getTailTrack() {
        return SPUtils.getInstance().getBoolean("TAIL_TRACK");
    }

    public void saveFleet(boolean isShowFleet) {
        SPUtils.getInstance().put("FLEET", isShowFleet);
    }

    public boolean getFleet() {
        // upDateLayer also forces the fleet and collect point flags to false when no user is
        // stored.
        return SPUtils.getInstance().getBoolean("FLEET");
    }

    public void saveCollectPoint(boolean isShowCollectPoint) {
        SPUtils.getInstance().put("COLLECT_POINT", isShowCollectPoint);
    }

    public boolean getCollectPoint() {
        return SPUtils.getInstance().getBoolean("COLLECT_POINT");
    }

    public void saveGaugingStation(boolean isShowGaugingStation) {
        SPUtils.getInstance().put("GAUGING_STATION", isShowGaugingStation);
    }

    public boolean getGaugingStation() {
        return SPUtils.getInstance().getBoolean("GAUGING_STATION");
    }

    public void saveCJBuoy(boolean isShowCJBuoy) {
        SPUtils.getInstance().put("CJ_BUOY", isShowCJBuoy);
    }

    public boolean getCJBuoy() {
        return SPUtils.getInstance().getBoolean("CJ_BUOY");
    }


    public void saveNationality(String nationality) {
        SPUtils.getInstance().put("NATIONALITY", nationality);
    }

    public String getNationality() {
        return SPUtils.getInstance().getString("NATIONALITY", "");
    }

    public void saveLayerShow(boolean isLayerShow) {
        SPUtils.getInstance().put("LAYER_SHOW", isLayerShow);
    }

    public boolean getLayerShow() {
        return SPUtils.getInstance().getBoolean("LAYER_SHOW");
    }

    public void saveEcmapList(String ecmapList) {
        SPUtils.getInstance().put("ECMAP_LIST", ecmapList);
    }

    public String getEcmapList() {
        // Returns an empty string when no list was saved.
        return SPUtils.getInstance().getString("ECMAP_LIST");
    }

    public String getUserPhone() {
        // Gson returns null for an empty string, so with no saved user this yields an empty phone;
        // malformed JSON makes fromJson throw JsonSyntaxException, which is not caught here.
        UserInfo userInfo = new Gson().fromJson(getUser(), UserInfo.class);
        if (userInfo == null) {
            return "";
        }
        return userInfo.getPhone();
    }

    public void saveMapUpate(boolean isMapUpdate) {
        SPUtils.getInstance().put("MAPUPDATE", isMapUpdate);
    }

    public boolean getMapUpate() {
        return SPUtils.getInstance().getBoolean("MAPUPDATE", false);
    }

    public Boolean getPermission() {
        // The primitive result is boxed, so this never returns null, and an unset value reads as
        // false; getNoClick behaves the same way.
        return SPUtils.getInstance().getBoolean("PERMISSION");
    }

    public void savePermission(Boolean permission) {
        SPUtils.getInstance().put("PERMISSION", permission);
    }

    public void saveNoClick(Boolean noClick) {
        SPUtils.getInstance().put("NOCLICK", noClick);
    }

    public Boolean getNoClick() {
        return SPUtils.getInstance().getBoolean("NOCLICK");
    }

    public void saveAMapPrivacyAgree(boolean isAgree){
        SPUtils.getInstance().put("AMPA_PRIVACY_AGREEN", isAgree);
    }

    public boolean getAMapPrivacyAgree(){
        // The explicit default is false, so consent counts as not given until
        // saveAMapPrivacyAgree(true) is called.
        return SPUtils.getInstance().getBoolean("AMPA_PRIVACY_AGREEN", false);
    }

    public void saveNavigation(String navigation) {
        SPUtils.getInstance().put("NAVIGATION", navigation);
    }

    public String getNavigation() {
        // Returns an empty string when nothing was saved.
        return SPUtils.getInstance().getString("NAVIGATION");
    }

    public void saveIsSupport(boolean isSupport) {
        SPUtils.getInstance().put("IS_SUPPORT", isSupport);
    }

    public boolean getIsSupport() {
        return SPUtils.getInstance().getBoolean("IS_SUPPORT", false);
    }

}
