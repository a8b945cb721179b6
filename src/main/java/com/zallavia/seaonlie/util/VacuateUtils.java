/*
 * Thins a GPS track in place by looking at consecutive point triples: a middle point is dropped
 * when the angle it forms is too straight or too sharp, and a third point is dropped when it lies
 * too close to the second. The time span picks stricter or looser thresholds. The same list is
 * mutated and returned, and lists of three points or fewer pass through unchanged.
 */
package com.zallavia.seaonlie.util;

import com.caldalor.maplayer.Layer.base.TrackLocation;

import java.util.List;

public class VacuateUtils {

    /*
        轨迹稀释
     **/
    public static List<TrackLocation> smokeDilute(List<TrackLocation> trackLocationList) {
        long begainTime = 0;
        // Eight days is 691,200,000 ms, which fits in an int; it lands in the second tier, giving
        // 800 m, 172.5° and 45°.
        long entTime = 8 * 24 * 3600 * 1000;
        return smokeDilute(begainTime,entTime,trackLocationList);
    }
    public static List<TrackLocation> smokeDilute(long startTime, long endTime, List<TrackLocation> trackLocationList) {
        double dis = 500;//默认500米最小距离
        double maxAngle = 175.0;//默认最大角
        double minAngle = 30.0;//默认最小角
        long timeDIff = endTime - startTime;
        // Seven days, 604,800,000 ms, still fits in an int, but 31 days needs the 31L long literal
        // because 2,678,400,000 overflows int.
        if (timeDIff <= 7 * 24 * 3600 * 1000) {
            dis = 500;
            maxAngle = 175.0;
            minAngle = 30.0;

        } else if (timeDIff <= 31L * 24 * 3600 * 1000) {
            dis = 800;
            maxAngle = 172.5;
            minAngle = 45.0;
        } else {
            dis = 1000;
            maxAngle = 170.0;
            minAngle = 60.0;
        }
        // 取连续三个点：夹角过大或过小时删除中间点，后两点距离过近时删除第三个点
        if (trackLocationList.size() > 3) {
            // The size is re-read on each pass because removals shrink the list, and removal
            // shifts later points down into the current triple's slots.
            for (int i = 0; i < trackLocationList.size() - 2; i++) {
                // The angle treats longitude and latitude as flat x and y; a result of −1 from
                // duplicate points is below every minAngle, so such a middle point is removed.
                double angle = Angle(trackLocationList.get(i).getLongitude(), trackLocationList.get(i).getLatitude(), trackLocationList.get(i + 1).getLongitude(), trackLocationList.get(i + 1).getLatitude(), trackLocationList.get(i + 2).getLongitude(), trackLocationList.get(i + 2).getLatitude());
                if (angle > maxAngle || angle < minAngle) {
                    trackLocationList.remove(i + 1);
                    continue;
                }
                double distance = getDistance(trackLocationList.get(i + 1).getLongitude(), trackLocationList.get(i + 1).getLatitude(), trackLocationList.get(i + 2).getLongitude(), trackLocationList.get(i + 2).getLatitude());
                // getDistance returns metres, compared against the tier's minimum spacing.
                if (distance < dis) {
                    trackLocationList.remove(i+2);
                }
            }
        }
        return trackLocationList;
    }

    //第二个点处的夹角（度），两向量长度为0时返回-1
    private static Double Angle(Double PointAx, Double PointAy, Double PointBx, Double PointBy, Double PointCx, Double PointCy) {
        Double VectorX = PointAx - PointBx;
        Double VectorY = PointAy - PointBy;
        Double VectorZ = PointCx - PointBx;
        Double VectorW = PointCy - PointBy;

        Double cosfi = 0.0;
        Double dfi = 0.0;
        Double fm;
        Double dCosTh;
        dCosTh = VectorX * VectorZ + VectorY * VectorW;//两个向量的点积
        fm = Math.sqrt(VectorX * VectorX + VectorY * VectorY) * Math.sqrt(VectorZ * VectorZ + VectorW * VectorW);//求模
        if (fm != 0.0) {
            cosfi = dCosTh / fm;
            dfi = Math.acos(cosfi);
            dfi = Math.toDegrees(dfi);
            return dfi;
        }
        return -1.0;
    }

    //两点间距离（米）
    private static Double getDistance(Double x1, Double y1, Double x2, Double y2) {
        // Haversine formula on a sphere of radius 6378137 m; a latitude difference of 0.01° at
        // equal longitude gives about 1113 m.
        Double theLatDifference = Math.toRadians(y2) - Math.toRadians(y1);
        Double theLngDifference = Math.toRadians(x2) - Math.toRadians(x1);
        double a = Math.pow(Math.sin(theLatDifference / 2), 2)
                + Math.cos(Math.toRadians(y1)) * Math.cos(Math.toRadians(y2))
                * Math.pow(Math.sin(theLngDifference / 2), 2);

        double c = 2 * Math.asin(Math.sqrt(a));

        double EARTH_RADIUS = 6378137;

        return EARTH_RADIUS * c;
    }
}
