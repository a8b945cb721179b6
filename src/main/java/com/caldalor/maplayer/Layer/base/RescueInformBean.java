/*
 * Bean for one rescue notification record, holding the fields of the member who received it and
 * the sos-prefixed fields of the request it concerns. It has only plain getters and setters and no
 * validation.
 */
package com.caldalor.maplayer.Layer.base;

public class RescueInformBean {
    private String id;
    /**
     * The int fields default to 0 when a value is never set, so 0 cannot be told apart from an
     * absent value.
     */
    private int appNum;
    private String memberId;
    private String phone;
    private String nickName;
    private int status;
    /**
     * Typed as Object, so it holds whatever value a deserializer supplies, and callers must check
     * the runtime type before using it.
     */
    private Object readFlag;
    /**
     * mmsi is an int here, while sosMmsi is a String, so comparing the two needs a conversion.
     */
    private int mmsi;
    private String shipName;
    private String sosId;
    private String sosMemberId;
    private String sosName;
    private String sosPhone;
    /**
     * Raw geometry text; nothing in this class parses it.
     */
    private String sosGeom;
    /**
     * Also typed as Object, with the same need to check its runtime type as readFlag.
     */
    private Object sosGeomType;
    /**
     * Only the raw int is stored; the meaning of each value is decided by the code that reads it.
     */
    private int sosType;
    private String sosMmsi;
    private String sosShipName;
    private String sosCallSign;
    private int sosNum;
    private String sosSituation;
    private String sosNeeds;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAppNum() {
        return this.appNum;
    }

    public void setAppNum(int appNum) {
        this.appNum = appNum;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getReadFlag() {
        return this.readFlag;
    }

    public void setReadFlag(Object readFlag) {
        this.readFlag = readFlag;
    }

    public int getMmsi() {
        return this.mmsi;
    }

    public void setMmsi(int mmsi) {
        this.mmsi = mmsi;
    }

    public String getShipName() {
        return this.shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getSosId() {
        return this.sosId;
    }

    public void setSosId(String sosId) {
        this.sosId = sosId;
    }

    public String getSosMemberId() {
        return this.sosMemberId;
    }

    public void setSosMemberId(String sosMemberId) {
        this.sosMemberId = sosMemberId;
    }

    public String getSosName() {
        return this.sosName;
    }

    public void setSosName(String sosName) {
        this.sosName = sosName;
    }

    public String getSosPhone() {
        return this.sosPhone;
    }

    public void setSosPhone(String sosPhone) {
        this.sosPhone = sosPhone;
    }

    public String getSosGeom() {
        return this.sosGeom;
    }

    public void setSosGeom(String sosGeom) {
        this.sosGeom = sosGeom;
    }

    public Object getSosGeomType() {
        return this.sosGeomType;
    }

    public void setSosGeomType(Object sosGeomType) {
        this.sosGeomType = sosGeomType;
    }

    public int getSosType() {
        return this.sosType;
    }

    public void setSosType(int sosType) {
        this.sosType = sosType;
    }

    public String getSosMmsi() {
        return this.sosMmsi;
    }

    public void setSosMmsi(String sosMmsi) {
        this.sosMmsi = sosMmsi;
    }

    public String getSosShipName() {
        return this.sosShipName;
    }

    public void setSosShipName(String sosShipName) {
        this.sosShipName = sosShipName;
    }

    public String getSosCallSign() {
        return this.sosCallSign;
    }

    public void setSosCallSign(String sosCallSign) {
        this.sosCallSign = sosCallSign;
    }

    public int getSosNum() {
        return this.sosNum;
    }

    public void setSosNum(int sosNum) {
        this.sosNum = sosNum;
    }

    public String getSosSituation() {
        return this.sosSituation;
    }

    public void setSosSituation(String sosSituation) {
        this.sosSituation = sosSituation;
    }

    public String getSosNeeds() {
        return this.sosNeeds;
    }

    public void setSosNeeds(String sosNeeds) {
        this.sosNeeds = sosNeeds;
    }
}
