/*
 * Geometry and navigation helpers for a Mapbox map: path lengths, screen size, offsetting a
 * coordinate by bearing and distance, ship closest-approach estimates, arcs of points around a
 * centre, point-in-polygon tests on WKT polygons, and widening a polyline into a buffer polygon.
 * Everything is static and no state is shared; distances, bearings and destination points come
 * from the inherited MapUtil. lineToPolygon passes each offset side line through formatPoints,
 * which calls the LatLng getIntersectPoint. That method uses segIntersect as a gate before the
 * Point overload solves the crossing. isInSide parses the WKT and then hands the vertices to the
 * private ray-casting pnpoly.
 */
package com.caldalor.basemap.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.blankj.utilcode.util.FormatHelp;
import com.caldalor.architecture.utils.Log;
import com.caldalor.architecture.utils.wkt.WKT;
import com.caldalor.basemap.bean.CPA;
import com.caldalor.basemap.bean.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyMapUtil extends MapUtil{
    /**
     * 取画线上的坐标并计算距离
     *
     * @param Points
     * @return
     */
    public static double distance(List<LatLng> Points) {
        // Sums the distances between consecutive pairs; an empty or one-element list never enters
        // the loop and returns 0.
        double distance = 0;
        for (int i = 0; i < Points.size() - 1; i++) {
            distance += MapUtil.getDistBetweenTwoPoint(Points.get(i), Points.get(i + 1));
        }

        return distance;
    }

    public static double  distanceByPoints(List<Point> Points) {
        double distance = 0;
        for (int i = 0; i < Points.size() - 1; i++) {
            // Point keeps longitude in X and latitude in Y, so Y is passed first as the latitude
            // of each pair.
            distance += MapUtil.getDistBetweenTwoPoint(Points.get(i).getY(),Points.get(i).getX(),
                    Points.get(i + 1).getY(),Points.get(i + 1).getX());
        }

        return distance;
    }



    //获取屏幕宽度
    public static int getScreenWidth(Context context) {
        // Reads the default display's current metrics, so the width follows the present
        // orientation.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.widthPixels;
    }


    //获取屏幕高度
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics	displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.heightPixels;
    }

    public static  double getSafeDistance(double lat1, double lng1, double lat2, double lng2) {
        // A NaN from MapUtil.getDistance is replaced by 0 so callers can add or compare the
        // result.
        double meter= MapUtil.getDistance(lat1,lng1,lat2,lng2);
        if(Double.isNaN(meter)){
            meter=0;
        }
        return meter;
    }
    /**
     * 以北方为起点，顺时针计算角度
     * @param lon
     * @param lat
     * @param angle 角度
     * @param distance 距离（单位：米）
     * @return
     */
    public static LatLng calcLatAndlon(double lon, double lat, double angle, double distance) {
        // Math.sin and Math.cos take radians, so angle is read as radians; with 0 meaning north,
        // dx is the eastward part and dy the northward part.
        double dx = distance * Math.sin(angle);
        double dy = distance * Math.cos(angle);

        // ec is the Earth's circumference for a 6371393 m radius, and ed is metres per degree of
        // longitude, shrinking with cos(lat): at lat 60 it is about 55,600 m, so 1000 m east adds
        // about 0.018 degrees. At the poles ed is 0, so the longitude becomes infinite or NaN.
        double ec = 6371393 * 2 * Math.PI;
        double ed = ec * Math.cos(Math.toRadians(lat)) / 360;
        double newLon = lon + dx / ed;
        // 111201.786 equals ec / 360, the metres in one degree of latitude.
        double newLat = lat + dy / 111201.78578851908;

        return new LatLng(newLat,newLon);

    }


    /**
     * DCPA / TCPA 计算
     */
    public static CPA getDcpa(double ownLon, double ownLat, double own_spd, double own_hdg,
                                       double targetLon,double targetLat ,double target_spd,double target_hdg) {


        // r is metres divided by 1852, so with speeds in knots tcpa is in hours and dcpa in
        // nautical miles; intermediate values are only traced through System.out.
        double S_own_g;
        double S_r;
        double K;//夹角
        double qr;//方位角
        double f;
        double m; //角度差
        double r;//两船距离计算
        double cr;//相对航向
        double tcpa; //预计碰撞时间




        //第一步：两船重要参数初始化
        double own_lat = ownLat;
        // MapUtil takes latitude before longitude; K is the bearing from the target to own ship.
        double own_log_ = ownLon;
        double obs_lat=targetLat;
        double obs_log=targetLon;



        //第二步：两船方位计算
        K = MapUtil.getBearingBetweenTwoPoint(obs_lat, obs_log, own_lat, own_log_);
        System.out.println("夹角:" + K);


        //第三步：方位差角计算
        if (K >= 180) {
            // qr is K minus own heading when K is 180 or more, otherwise K plus own heading: K=200
            // with heading 30 gives 170, K=100 gives 130.
            qr = K - own_hdg;
        } else {
            qr = K + own_hdg;
        }
        System.out.println("方位角:" + qr);

        //第四步：两船距离计算
        r = getDistance(obs_lat,obs_log,own_lat,own_log_ ) / 1852;
        System.out.println("两船距离计算:" + r);



        //第五步：相对速度计算，这里采用余弦定理
        m= own_hdg-target_hdg;
        System.out.println("m:" + m);
        // Law of cosines on the two speed vectors, with m as the heading difference: 10 and 10
        // knots with m=60 give 100+100-200*0.5=100, so S_r=10. Equal speeds and headings give
        // S_r=0, and the later divisions by S_r yield NaN or infinity.
        S_own_g = Math.pow(own_spd, 2.0) + Math.pow(target_spd, 2.0) - 2 * own_spd * target_spd * Math.cos((m) * Math.PI / 180);
        System.out.println(S_own_g);
        S_r = Math.sqrt(S_own_g);
        System.out.println("相对速度：+" + S_r);



        //第六步：相对航向计算：
        double f1 = (Math.pow(S_r, 2) + Math.pow(own_spd, 2) - Math.pow(target_spd, 2)) / (2 * S_r * own_spd);
        double f2 = Math.acos(f1);
        if(m>=0){
            cr = own_hdg+f2;
        }else {
            cr = own_hdg-f2;
        }
        System.out.println("cr:" + cr);




        //第七步：预计碰撞时间
        qr=qr-cr;
        System.out.println("qr:" + qr);
        CPA cpa = new CPA();
        // Projects the range onto the relative course and divides by relative speed: r=2, qr=0 and
        // S_r=10 give tcpa=0.2.
        tcpa = (r * Math.cos(qr * Math.PI / 180)) / S_r;
        System.out.println("预计碰撞时间:" + tcpa);

        // Values above 1 get fixed text; anything else, negatives included, is formatted to two
        // places, so the description can show a negative time while setTcpa stores the absolute
        // value.
        if (tcpa > 1) {
            cpa.setDescription("大于1小时");
        } else {

            cpa.setDescription(FormatHelp.scale(tcpa,2) + "小时");
        }


        cpa.setTcpa(Math.abs(tcpa));


        //第八步：预计碰撞距离
        f = r * Math.sin(qr * Math.PI / 180);
        // f is the part of the range perpendicular to the relative course: r=2 and qr=30 give f=1,
        // stored as 1.
        cpa.setDcpa(Math.abs(f));
        System.out.println("预计碰撞距离:" + f);


        //第九步：到达碰撞点
        double time_ou = f / own_spd;
        System.out.println("A船到达碰撞点的时间：" + time_ou);
        double time_obs = f / target_spd;
        System.out.println("B船到达碰撞点的时间：" + time_obs);
        double minus = time_ou - time_obs;
        if (minus == 0) {
            System.out.println("两船到达碰撞点的时间：" + time_obs);
        } else if (Math.abs(minus) < 0.1) {
            // These branches only print the smaller time; the CPA is not changed.
            if (time_ou>time_obs){
                System.out.println("两船到达碰撞点的时间：" + time_obs);

            }else {
                System.out.println("两船到达碰撞点的时间：" + time_ou);

            }
        } else {
            System.out.println("两船不会碰撞");
            cpa.setDescription("距离本船越来越远");
        }
        return cpa;
    }

    //计算获取目标船的点，比如你要求十个点，就设置pointCount为10，然后传入中心点的经纬度，和偏移，
    //我这边调用mapbox的方法，获取两点之间的距离，和航向
    public static List<LatLng> calculatePoints(double centerLat, double centerLon, double radiusKm, int pointCount, double startDegree, double endDegree) {
        // Lifts endDegree above startDegree so the arc runs clockwise: start 350 and end 20 become
        // 350 to 380.
        if (startDegree>endDegree){
            endDegree=endDegree+360;
        }
        double earthRadiusKm = 6371.0;
        // 计算偏移角度
        double deltaAngle = 2 * Math.PI / pointCount;
        // 初始化结果列表
        List<LatLng> points = new ArrayList<>();
        // 循环计算每个点
        for (int i = 0; i < pointCount; i++) {
            // 计算当前点的角度
            double angle = deltaAngle * i + Math.toRadians(startDegree);
            // The step is 360/pointCount degrees, and the loop stops at the first angle past
            // endDegree. With 200 points (1.8 degree steps) from 350 to 380 it yields 17 points,
            // the last at 378.8. A pointCount of 0 never enters the loop and returns an empty
            // list.
            if (Math.toDegrees(angle)>endDegree){
                break;
            }
            // Wraps the angle back below 2π before it is used as a bearing clockwise from north.
            angle = angle % (2 * Math.PI);
            // 计算当前点的经纬度坐标
            double lat = Math.asin(Math.sin(Math.toRadians(centerLat)) * Math.cos(radiusKm / earthRadiusKm)
                    + Math.cos(Math.toRadians(centerLat)) * Math.sin(radiusKm / earthRadiusKm) * Math.cos(angle));
            // Spherical destination formula with angular distance radiusKm / 6371; the longitude
            // is not wrapped into -180..180.
            double lon = Math.toRadians(centerLon) + Math.atan2(Math.sin(angle) * Math.sin(radiusKm / earthRadiusKm) * Math.cos(Math.toRadians(centerLat)),
                    Math.cos(radiusKm / earthRadiusKm) - Math.sin(Math.toRadians(centerLat)) * Math.sin(lat));
            // 将经纬度坐标转换为角度，并添加到结果列表中
            lat = Math.toDegrees(lat);
            lon = Math.toDegrees(lon);
            LatLng point = new LatLng(lat, lon);
            points.add(point);
        }
        // 返回结果列表
        return points;
    }
    //sourceLat, sourceLon是中心点的坐标，lat, lon是航向点坐标，targetLat,targetLon是目标船，点数固定为200
    public static List<LatLng> calculatePoints(double sourceLat, double sourceLon, double lat, double lon,double targetLat,double targetLon) {
        int pointCount=200;
        // The radius is the source-to-heading-point distance divided by 1000, and the arc runs
        // from the bearing of the heading point to the bearing of the target.
        double radiusKm=MapUtil.getDistBetweenTwoPoint(sourceLat,sourceLon,lat,lon)/1000;//目标距离
        double startDegree=MapUtil.getBearingBetweenTwoPoint(sourceLat,sourceLon,lat,lon);//航向点方位
        double endDegree=MapUtil.getBearingBetweenTwoPoint(sourceLat,sourceLon,targetLat,targetLon);//targetBearing
        return calculatePoints( sourceLat,  sourceLon,  radiusKm,  pointCount, startDegree,endDegree);
    }


    //海里转米
    public static String seaMileToMeter(double seaMile){
        Log.d("seaMile", seaMile+"");
        // One or more: rounded half-up to one place, 2.345 giving "2.3海里". Below one: converted at
        // 1852 m each and rounded to a whole number, but doubleValue keeps a decimal, so 0.5 gives
        // "926.0米".
        if (seaMile>=1){
            return  BigDecimal.valueOf(seaMile).setScale(1, RoundingMode.HALF_UP).doubleValue()+"海里";
        }else {
            return BigDecimal.valueOf(seaMile*1852).setScale(0, RoundingMode.HALF_UP).doubleValue()+"米";
        }
    }

    private static boolean pnpoly(int nvert, List<Float> vertx, List<Float> verty, float testx, float testy) {
    int i, j;
    boolean c = false;
    // Even-odd ray casting: j trails i, so every edge is visited, including the closing edge from
    // the last vertex to the first. An edge toggles c when it straddles testy and its crossing x
    // lies right of testx. The straddle test also keeps the divisor verty(j) - verty(i) from being
    // zero. Points exactly on an edge may fall either way.
    for (i = 0, j = nvert - 1; i < nvert; j = i++) {
        if (((verty.get(i) > testy) != (verty.get(j) > testy)) && (testx < (vertx.get(j) - vertx.get(i)) * (testy - verty.get(i)) / (verty.get(j) - verty.get(i)) + vertx.get(i))) {
            c = !c;
        }
    }
    return c;
}


    public static boolean isInSide(String poWkt, float wgsLat, float wgsLon) {
        List<Float> pxValue = new ArrayList<>();
        List<Float> pyValue = new ArrayList<>();
        try {
            // Only the first ring is read, so holes are ignored; ring[0] is x (longitude) and
            // ring[1] is y (latitude), narrowed to float.
            List<Double[]> rings = new WKT().getPOLYGONWktToJson(poWkt, 0).getRings().get(0);
            for (Double[] ring : rings) {
                pxValue.add(ring[0].floatValue());
                pyValue.add(ring[1].floatValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("ChannelUtil", "路劲转换失败");
        }
        // A parse failure is only logged, leaving the lists empty or partial; fewer than 3
        // vertices always answers false.
        int count = pxValue.size();
        if (count < 3) {
            return false;
        }
        // Longitude is passed before latitude to match the x, y order of the vertex lists.
        return pnpoly(count, pxValue, pyValue, wgsLon, wgsLat);

    }


    /**
     * 线段转多边形
     * 返回 0:左侧的线 1:右侧的线（反向） 2:多边形
     *
     * @param latLngs
     * @param beishu
     * @return
     */
    public static List<List<com.mapbox.geojson.Point>> lineToPolygon(List<LatLng> latLngs, double beishu) {


        List<com.mapbox.geojson.Point> allPoints = new ArrayList<>();
        List<com.mapbox.geojson.Point> leftLine = new ArrayList<>();
        List<com.mapbox.geojson.Point> rightLine = new ArrayList<>();
        List<com.mapbox.geojson.Point> right = new ArrayList<>();
        for (int i = 0; i < latLngs.size(); i++) {
            LatLng latLng = new LatLng(latLngs.get(i).getLatitude(), latLngs.get(i).getLongitude());
            allPoints.add(com.mapbox.geojson.Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            // The first point has no predecessor, so n input points give 2(n-1) entries on each
            // side line.
            if (i == 0) continue;
            LatLng last = new LatLng(latLngs.get(i - 1).getLatitude(), latLngs.get(i - 1).getLongitude());
            /**
             * 线段转为两边的线段（左 ，右）
             */
            double azimuth = MapUtil.getBearingBetweenTwoPoint(last,latLng);
            // Each segment contributes its start and end offset by beishu on both perpendiculars.
            // Azimuth - 90 goes to leftLine and azimuth + 90 to rightLine, always as
            // start-then-end pairs, which formatPoints relies on.
            LatLng rightStart = MapUtil.getDesPointOfCrsAndDist(last.getLongitude(), last.getLatitude(), azimuth + 90, beishu);
            LatLng leftStart = MapUtil.getDesPointOfCrsAndDist(last.getLongitude(), last.getLatitude(), azimuth - 90, beishu);
            LatLng leftEnd = MapUtil.getDesPointOfCrsAndDist(latLng.getLongitude(), latLng.getLatitude(), azimuth - 90, beishu);
            LatLng rightEnd = MapUtil.getDesPointOfCrsAndDist(latLng.getLongitude(), latLng.getLatitude(), azimuth + 90, beishu);
            leftLine.add(com.mapbox.geojson.Point.fromLngLat(leftStart.getLongitude(), leftStart.getLatitude()));
            leftLine.add(com.mapbox.geojson.Point.fromLngLat(leftEnd.getLongitude(), leftEnd.getLatitude()));
            rightLine.add(com.mapbox.geojson.Point.fromLngLat(rightStart.getLongitude(), rightStart.getLatitude()));
            rightLine.add(com.mapbox.geojson.Point.fromLngLat(rightEnd.getLongitude(), rightEnd.getLatitude()));
        }
        //相邻的线交叉的圆角
        List<com.mapbox.geojson.Point> polygon = new ArrayList<>();
        // The ring runs forward along the left line, back along the reversed right line, then
        // closes on the first left point. With fewer than two input points left is empty and
        // left.get(0) throws.
        List<com.mapbox.geojson.Point> left = formatPoints(leftLine);
        polygon.addAll(left);
        // The returned side lines are new lists; the right one is reversed so it runs end to
        // start, as it does in the ring.
        leftLine = new ArrayList<>();
        leftLine.addAll(left);

        right = formatPoints(rightLine);
        rightLine = new ArrayList<>();
        rightLine.addAll(right);
        Collections.reverse(rightLine);

        polygon.addAll(rightLine);
        polygon.add(left.get(0));

        List<List<com.mapbox.geojson.Point>> list = new ArrayList<>();
        list.add(leftLine);
        list.add(rightLine);
        list.add(polygon);
        return list;
    }


    /**
     * 两边的线计算相邻线段交叉带角度点
     *
     * @param list
     * @return
     */
    private static List<com.mapbox.geojson.Point> formatPoints(List<com.mapbox.geojson.Point> list) {
        // Fewer than four points means a single segment with no joint to trim, and the same list
        // instance is returned.
        if (list.size() < 4) return list;
        List<com.mapbox.geojson.Point> result = new ArrayList<>();
        result.addAll(list);
        // Slides a four-point window one step at a time, always reading the untouched input list.
        // When the segments (a,b) and (c,d) cross, as on the inner side of a bend, both b and c
        // become the crossing point. Segments that do not cross keep their ends, and the edge
        // between them bridges the gap.
        for (int i = 0; i < list.size() - 3; i++) {
            LatLng a = new LatLng(list.get(i).latitude(), list.get(i).longitude());
            LatLng b = new LatLng(list.get(i + 1).latitude(), list.get(i + 1).longitude());
            LatLng c = new LatLng(list.get(i + 2).latitude(), list.get(i + 2).longitude());
            LatLng d = new LatLng(list.get(i + 3).latitude(), list.get(i + 3).longitude());
            LatLng intersectPoint = getIntersectPoint(a, b, c, d);
            if (intersectPoint == null) {
                continue;
            }
            result.remove(i + 1);
            result.add(i + 1, com.mapbox.geojson.Point.fromLngLat(intersectPoint.getLongitude(), intersectPoint.getLatitude()));
            result.remove(i + 2);
            result.add(i + 2, com.mapbox.geojson.Point.fromLngLat(intersectPoint.getLongitude(), intersectPoint.getLatitude()));
        }
        return result;
    }

    /**
     * 取两点组成的线段（a,b）(c,d)交点
     *
     * @param a
     * @param b
     * @param c
     * @param d
     * @return
     */
    public static LatLng getIntersectPoint(LatLng a, LatLng b, LatLng c, LatLng d) {
        // Treats longitude and latitude degrees as planar x and y.
        Point aP = new Point(a.getLongitude(), a.getLatitude());
        Point bP = new Point(b.getLongitude(), b.getLatitude());
        Point cP = new Point(c.getLongitude(), c.getLatitude());
        Point dP = new Point(d.getLongitude(), d.getLatitude());
        // Only result 1, a crossing at no shared endpoint, counts; 0, -1 and 2 all give null.
        boolean intersect = segIntersect(aP, bP, cP, dP) == 1;
        if (!intersect) {
            return null;
        }
        Point point = getIntersectPoint(aP, bP, cP, dP);
        if (point == null) {
            return null;
        }
        return new LatLng(point.getY(), point.getX());
    }


    public static int segIntersect(Point S1P0, Point S1P1, Point S2P0, Point S2P1) {

        Point Result = new Point();
        // Every degenerate case returns 0: both segments of zero length, either one of zero
        // length, or parallel lines with a zero cross-product.
        if (Math.abs(S1P1.getY() - S1P0.getY()) + Math.abs(S1P1.getX() - S1P0.getX()) + Math.abs(S2P1.getY() - S2P0.getY()) + Math.abs(S2P1.getX() - S2P0.getX()) == 0) {
            if ((S2P0.getX() == S1P0.getX()) && (S2P0.getY() == S1P0.getY())) {
                return 0;
            } else {
                return 0;
            }
        }
        if (Math.abs(S1P1.getY() - S1P0.getY()) + Math.abs(S1P1.getX() - S1P0.getX()) == 0) {
            if (((S1P0.getX() - S2P0.getX()) * (S1P0.getX() - S2P1.getX()) <= 0) && ((S1P0.getY() - S2P0.getY()) * (S1P0.getY() - S2P1.getY()) <= 0)) {

                return 0;
            } else {
                return 0;
            }
        }
        if (Math.abs(S2P1.getY() - S2P0.getY()) + Math.abs(S2P1.getX() - S2P0.getX()) == 0) {
            if (((S2P0.getX() - S1P0.getX()) * (S2P0.getX() - S1P1.getX()) <= 0) && ((S2P0.getY() - S1P0.getY()) * (S2P0.getY() - S1P1.getY()) <= 0)) {
                return 0;
            } else {
                return 0;
            }
        }

        if ((S1P1.getY() - S1P0.getY()) * (S2P0.getX() - S2P1.getX()) - (S1P1.getX() - S1P0.getX()) * (S2P0.getY() - S2P1.getY()) == 0) {
            return 0;
        }

        // Intersects the infinite lines, then checks that the point lies inside both segments'
        // bounding boxes. It returns 2 if the segments share an endpoint, 1 for any other
        // crossing, and -1 if the lines meet outside. All comparisons are exact floating-point
        // ones.
        Result.setX(((S1P1.getX() - S1P0.getX()) * (S2P0.getX() - S2P1.getX()) * (S2P0.getY() - S1P0.getY()) - S2P0.getX() * (S1P1.getX() - S1P0.getX()) * (S2P0.getY() - S2P1.getY()) + S1P0.getX() * (S1P1.getY() - S1P0.getY()) * (S2P0.getX() - S2P1.getX())) / ((S1P1.getY() - S1P0.getY()) * (S2P0.getX() - S2P1.getX()) - (S1P1.getX() - S1P0.getX()) * (S2P0.getY() - S2P1.getY())));
        Result.setY(((S1P1.getY() - S1P0.getY()) * (S2P0.getY() - S2P1.getY()) * (S2P0.getX() - S1P0.getX()) - S2P0.getY() * (S1P1.getY() - S1P0.getY()) * (S2P0.getX() - S2P1.getX()) + S1P0.getY() * (S1P1.getX() - S1P0.getX()) * (S2P0.getY() - S2P1.getY())) / ((S1P1.getX() - S1P0.getX()) * (S2P0.getY() - S2P1.getY()) - (S1P1.getY() - S1P0.getY()) * (S2P0.getX() - S2P1.getX())));

        if ((Result.getX() - S1P0.getX()) * (Result.getX() - S1P1.getX()) <= 0 && (Result.getX() - S2P0.getX()) * (Result.getX() - S2P1.getX()) <= 0 && (Result.getY() - S1P0.getY()) * (Result.getY() - S1P1.getY()) <= 0 && (Result.getY() - S2P0.getY()) * (Result.getY() - S2P1.getY()) <= 0) {
            if ((S1P0.getX() == S2P0.getX() && S1P0.getY() == S2P0.getY()) || (S1P0.getX() == S2P1.getX() && S1P0.getY() == S2P1.getY()) || (S1P1.getX() == S2P0.getX() && S1P1.getY() == S2P0.getY()) || (S1P1.getX() == S2P1.getX() && S1P1.getY() == S2P1.getY())) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return -1;
        }

    }

    /**
     * @param aPoint1 端点1
     * @param aPoint2 端点2
     * @param bPoint1 端点3
     * @param bPoint2 端点4
     * @return 直线a与直线b的交叉点, 如果没有交叉点返回null
     */
    public static Point getIntersectPoint(Point aPoint1, Point aPoint2, Point bPoint1, Point bPoint2) {
        double x;
        double y;

        // 首先计算出直线a、直线b的3个系数
        double a1 = aPoint1.getY() - aPoint2.getY();
        double b1 = aPoint2.getX() - aPoint1.getX();
        double c1 = aPoint1.getX() * a1 + aPoint1.getY() * b1;

        double a2 = bPoint1.getY() - bPoint2.getY();
        double b2 = bPoint2.getX() - bPoint1.getX();
        double c2 = bPoint1.getX() * a2 + bPoint1.getY() * b2;

        double derror = a1 * b2 - a2 * b1;

        // A determinant near zero means the lines are parallel or nearly so, and null is returned.
        if (Math.abs(derror) < 0.00001) {
            return null;
        }

        y = (a1 * c2 - a2 * c1) / derror;
        x = (b1 * c2 - b2 * c1) / derror * -1;

        return new Point(x, y);
    }


}
