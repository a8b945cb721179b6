/*
 * Finds the shortest distance from point C to segment AB, with every side length taken from
 * MapUtil.getDistance. getMinDistance uses Heron's formula for the triangle's area and divides
 * twice that area by AB to get the height. When the triangle is obtuse at A or B, it returns the
 * nearer endpoint distance instead. getPLDistance decides obtuseness once on the original points.
 * If the result is NaN, it keeps moving B halfway toward A and tries again.
 */
package com.caldalor.basemap.bean;

import com.caldalor.basemap.utils.MapUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

public class DistanceUtils {

	/**
	 * 计算点C到点A、B所在线段的最短距离
	 *
	 * @param A
	 *            点A
	 * @param B
	 *            点B
	 * @param C
	 *            点C
	 * @return 点C到点A、B所在线段的最短距离
	 */
	public static double getPLDistance(LatLng A, LatLng B, LatLng C) {
		// AB shorter than AC or BC means AB is not the longest side, so the obtuse angle sits at A
		// or B. The foot of the perpendicular then falls outside the segment.
		boolean isObtuse = false;
		double AB = MapUtil.getDistance(A.getLatitude(), A.getLongitude(),
				B.getLatitude(), B.getLongitude());
		double AC = MapUtil.getDistance(A.getLatitude(), A.getLongitude(),
				C.getLatitude(), C.getLongitude());
		double BC = MapUtil.getDistance(B.getLatitude(), B.getLongitude(),
				C.getLatitude(), C.getLongitude());
		// 只有钝角三角形才考虑
		if (isObtuseTriangle(AB, AC, BC) && (AB < AC || AB < BC)) {
			isObtuse = true;
		}

		LatLng margin = B;
		// 求最小距离
		double maxDis = getMinDistance(A, B, C, isObtuse);

		// 结果为NaN时，把点B移到它与点A的中点后重新计算
		while (Double.isNaN(maxDis)) {
			double lat = (A.getLatitude() + margin.getLatitude()) / 2;
			double lng = (A.getLongitude() + margin.getLongitude()) / 2;
			margin = new LatLng(lat, lng);

			maxDis = getMinDistance(A, margin, C, isObtuse);
		}

		return maxDis;
	}
	// 求最小的距离
	public static double getMinDistance(LatLng A, LatLng B, LatLng C,
			boolean isObtuse) {
		double AB = MapUtil.getDistance(A.getLatitude(), A.getLongitude(),
				B.getLatitude(), B.getLongitude());
		double AC = MapUtil.getDistance(A.getLatitude(), A.getLongitude(),
				C.getLatitude(), C.getLongitude());
		double BC = MapUtil.getDistance(B.getLatitude(), B.getLongitude(),
				C.getLatitude(), C.getLongitude());
		DecimalFormat df = new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US));
		// Example: AB 4, AC 3, BC 5 gives p 6 and area sqrt(6·2·3·1) = 6; the height is then 2·6/4
		// = 3.
		double p = (AB + AC + BC) / 2.0;
		double maxDis = Math.sqrt(p * (p - AB) * (p - AC) * (p - BC));

		// A zero-length segment returns the smaller endpoint distance, before anything is divided
		// by AB.
		if (AB == 0) {
			return Double.compare(AC, BC) > 0 ? BC : AC;
		}

		if (Double.isNaN(maxDis)) {
			return maxDis;
		}
		// 钝角三角形时返回点C到A、B两点中的较小距离
		if (isObtuseTriangle(AB, AC, BC) && (AB < AC || AB < BC) && isObtuse) {
			if (Double.compare(BC, AC) > 0) {
				return AC;
			} else {
				return BC;
			}
		} else {
			maxDis = maxDis * 2 / AB;
		}

		// Rounds to four decimals; Locale.US keeps a dot separator, so parseDouble can read the
		// text back.
		return Double.parseDouble(df.format(maxDis));
	}


	/**
	 * 判断是否为钝角三角形
	 *
	 * @param AB
	 *            点A到点B的距离
	 * @param AC
	 *            点A到点C的距离
	 * @param BC
	 *            点B到点C的距离
	 * @return true：钝角三角形；false：直角三角形或锐角三角形
	 */
	private static boolean isObtuseTriangle(double AB, double AC, double BC) {
		// Sorting lets the longest side be compared with the other two: 3, 4, 6 gives 36 > 25,
		// which is obtuse, while 3, 4, 5 is right-angled and gives false.
		double[] arr = {AB,AC,BC};
		Arrays.sort(arr);
		double shortest =  arr[0];
		double middle =  arr[1];
		double longest =  arr[2];

		if (longest * longest > (middle * middle + shortest * shortest)) {
			return true;
		}
		return false;
	}
}
