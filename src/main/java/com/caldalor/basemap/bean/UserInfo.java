/*
 * Holds one field. hkEndDate is a boxed Long, so unlike a long it can stay null when no value was
 * set.
 */
package com.caldalor.basemap.bean;

/**
 * 地图模块读取的用户信息（由保存的 "USER" JSON 解析）
 */
public class UserInfo {

    /**
     * 海图会员到期时间，毫秒时间戳
     */
    private Long hkEndDate;

    public Long getHkEndDate() {
        return hkEndDate;
    }

    public void setHkEndDate(Long hkEndDate) {
        this.hkEndDate = hkEndDate;
    }
}
