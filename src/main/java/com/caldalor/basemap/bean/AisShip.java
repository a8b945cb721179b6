/*
 * Holds one ship's record (position, course, speed, offsets, drought, identifiers and voyage
 * strings) and carries it between Android components through a Parcel. Numeric getters turn a null
 * into 0, and the Float getters also turn NaN into 0, so callers always get a number back. Length
 * and width are worked out from the four offset distances rather than read from their own fields.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order and the same value
 * types, because a Parcel is read back strictly by position.
 */
package com.caldalor.basemap.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AisShip implements Parcelable {
	/**
	 * Text form of the update time, kept apart from the long updateTime; setUpdateDate writes it
	 * and toString prints it.
	 */
	private String updateDate;

	/***
	 * 状态信息
	 */
	/**
	 * 目的地
	 */
	private String destination;

	/**
	 * 长度和宽度
	 */
	private Integer length;
	private Integer width;

	/**
	 * 到船首、船尾、右舷、左舷的距离
	 */
	private Integer toBow;
	private Integer toStern;
	private Integer toStarboard;
	private Integer toPort;

	/**
	 * 船的吃水
	 */
	private Float drought;
	/**
	 * 船舶类型
	 */
	private String type;

	/***
	 * 基本信息
	 */
	/**
	 * 船唯一编号
	 */
	private Integer mmsi;
	/**
	 * 船名
	 */
	private String name;

	/***
	 * 信息组信息
	 */
	/**
	 * 航向角
	 */

	private Integer heading;
	/**
	 * 轨迹向
	 */
	private Float courseOverGround = (float) 0.0;

	/**
	 * 速度
	 */
	private Float speedOverGround = (float) 0.0;
	/**
	 * 经度,纬度
	 */
	private Float lon;
	private Float lat;

	/**
	 * 航行状态
	 */
	private String navigationState;

	/**
	 * 特有标识
	 */
	private String imo;
	/**
	 * 呼号
	 */
	private String callSign;
	/**
	 * 预计到岸时间
	 */
	private String eta;
	/**
	 * 数据更新时间
	 */
	private long updateTime;

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateTime) {
		this.updateDate = updateTime;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	/**
	 * The stored length field is ignored here: toBow 80 and toStern 20 give 100, and a null offset
	 * counts as 0.
	 */
	public Integer getLength() {
		// 长度由到船首与到船尾的距离相加得出
		return getToBow()+getToStern();
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	/**
	 * The stored width field is ignored here: toPort 6 and toStarboard 10 give 16.
	 */
	public Integer getWidth() {
		// 宽度由到左舷与到右舷的距离相加得出
		return getToPort()+getToStarboard();
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	public Integer getToBow() {
		return toBow==null?0:toBow;
	}

	public void setToBow(Integer toBow) {
		this.toBow = toBow;
	}

	public Integer getToStern() {
		return toStern==null?0:toStern;
	}

	public void setToStern(Integer toStern) {
		this.toStern = toStern;
	}

	public Integer getToStarboard() {
		return toStarboard==null?0:toStarboard;
	}

	public void setToStarboard(Integer toStarboard) {
		this.toStarboard = toStarboard;
	}

	public Integer getToPort() {
		return toPort==null?0:toPort;
	}

	public void setToPort(Integer toPort) {
		this.toPort = toPort;
	}

	public Float getDrought() {
		// Float.isNaN catches NaN values, which a plain null check would let through.
		return drought==null||drought.isNaN()?0:drought;
	}

	public void setDrought(Float drought) {
		this.drought = drought;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		// The name is returned only when every character belongs to the bracketed set (Latin
		// letters, digits, the CJK range, hyphen, space and the other listed characters).
		// Otherwise the MMSI is returned as text instead.
		if (name != null&& name.matches("^[A-Za-z\\d[\\u4e00-\\u9fa5]{2,4}\\- ]+$") ){
			return name;
		}
		// The raw mmsi field is concatenated here, so a null mmsi yields the text "null" instead
		// of the 0 that getMmsi gives.
		return "" + mmsi;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Float getCourseOverGround() {
		return courseOverGround==null|| courseOverGround.isNaN()?0: courseOverGround;
	}

	public void setCourseOverGround(Float trackSlant) {
		this.courseOverGround = trackSlant;
	}

	public Float getSpeedOverGround() {
		return speedOverGround==null|| speedOverGround.isNaN()?0: speedOverGround;
	}

	public void setSpeedOverGround(Float speedOverGround) {
		this.speedOverGround = speedOverGround;
	}

	public Float getLon() {
		return lon==null||lon.isNaN()?0:lon;
	}

	public void setLon(Float lon) {
		this.lon = lon;
	}

	public Float getLat() {
		return lat==null||lat.isNaN()?0:lat;
	}

	public void setLat(Float lat) {
		this.lat = lat;
	}

	public Integer getMmsi() {
		return mmsi==null?0:mmsi;
	}

	public void setMmsi(Integer mmsi) {
		this.mmsi = mmsi;
	}

	public String getNavigationState() {
		return navigationState;
	}

	public void setNavigationState(String navigationState) {
		this.navigationState = navigationState;
	}

	public String getImo() {
		return imo;
	}

	public void setImo(String imo) {
		this.imo = imo;
	}

	public String getCallSign() {
		return callSign;
	}

	public void setCallSign(String callSign) {
		this.callSign = callSign;
	}

	public String getEta() {
		return eta;
	}

	public void setEta(String eta) {
		this.eta = eta;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getHeading() {
		return heading==null?0:heading;
	}

	public void setHeading(Integer heading) {
		this.heading = heading;
	}

	@Override
	public String toString() {
		// Reads the raw fields rather than the getters, so nulls print as "null", the name is
		// unfiltered and the stored width is shown instead of the computed one.
		return "船信息:" + "经纬度:" + lat + "," + lon + "   名称:" + name + "," + type + "," + mmsi + "   船尺寸:" + drought + ","
				+ width + "," + toBow + "," + toPort + "," + toStarboard + "," + toStern + "   呼叫信息:" + imo + "," + callSign + "   航行信息:" + navigationState + ","
				+ speedOverGround + "," + courseOverGround + "," + destination + "   更新時間:" + updateDate;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each write here must match, in position and type, one read in createFromParcel;
		// reordering either side alone shifts every later value.
		dest.writeString(updateDate);
		dest.writeString(destination);
		dest.writeInt(length);
		dest.writeInt(width);
		dest.writeInt(toBow);
		dest.writeInt(toStern);
		dest.writeInt(toStarboard);
		dest.writeInt(toPort);
		dest.writeFloat(drought);
		dest.writeString(type);
		dest.writeString(name);
		dest.writeFloat(courseOverGround);
		dest.writeFloat(speedOverGround);
		dest.writeFloat(lon);
		dest.writeFloat(lat);
		dest.writeInt(mmsi);
		dest.writeString(navigationState);
		dest.writeString(imo);
		dest.writeString(callSign);
		dest.writeString(eta);
		dest.writeLong(updateTime);
		dest.writeInt(heading);
	}

	/**
	 * Required by Parcelable for rebuilding instances from a Parcel.
	 */
	public static final Parcelable.Creator<AisShip> CREATOR = new Creator<AisShip>() {

		@Override
		public AisShip[] newArray(int size) {
			return new AisShip[size];
		}

		@Override
		public AisShip createFromParcel(Parcel source) {
			// Fields are set directly and the setters are skipped; getName still filters the
			// restored name on read.
			AisShip ship = new AisShip();
			ship.updateDate = source.readString();
			ship.destination = source.readString();
			// The length is restored, but getLength still sums toBow and toStern.
			ship.length = source.readInt();
			ship.width = source.readInt();
			ship.toBow = source.readInt();
			ship.toStern = source.readInt();
			ship.toStarboard = source.readInt();
			ship.toPort = source.readInt();
			ship.drought = source.readFloat();
			ship.type = source.readString();
			ship.name = source.readString();
			ship.courseOverGround = source.readFloat();
			ship.speedOverGround = source.readFloat();
			ship.lon = source.readFloat();
			ship.lat = source.readFloat();
			ship.mmsi = source.readInt();
			ship.navigationState = source.readString();
			ship.imo = source.readString();
			ship.callSign = source.readString();
			ship.eta = source.readString();
			ship.updateTime = source.readLong();
			ship.heading = source.readInt();
			return ship;
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written to the Parcel.
		return 0;
	}

}
