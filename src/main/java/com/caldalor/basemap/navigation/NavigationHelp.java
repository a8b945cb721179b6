/*
 * Turns each position fix into navigation feedback along a route given as a list of points.
 * calculationDis first asks isInRoute whether the fix lies within 100, as measured by
 * DistanceUtils.getPLDistance, of any route segment. If no segment is that close, it reports the
 * distance to a rejoin point: the first point, or in emulator mode the nearest point found by
 * judgeSistances. Otherwise it measures the distance to the segment's end point and the remaining
 * route length through getTotal. Results go out through NavigationListener, and startNavSpeak and
 * curRoutePosition keep one-off announcements from repeating across calls until setStartNavSpeak
 * or setCurRoutePosition re-arms them.
 */
package com.caldalor.basemap.navigation;

import android.content.Context;
import android.location.Location;

import com.blankj.utilcode.util.CommonUtil;
import com.blankj.utilcode.util.TimeUtils;
import com.zallavia.normalsrc.R;
import com.caldalor.basemap.bean.DistanceUtils;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.basemap.utils.MyMapUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class NavigationHelp {
   private  final NavigationListener mListener;
   private final Context mContext;
   /**
    * Index of the segment end point last announced by the under-100 check; -1 means none, so the
    * next close approach to any segment end is spoken.
    */
   private int curRoutePosition = -1;
   /**
    * True until the opening announcement has been spoken once, in either branch of calculationDis.
    */
   private boolean startNavSpeak =true;
   /**
    * Nearest route point index from judgeSistances; it is refreshed only in emulator mode, so
    * other modes keep the last value.
    */
   private int judgeSistances;


    public NavigationHelp(NavigationListener obj, Context context) {
        mListener = obj;
        mContext = context;
    }
    /**
     * Receives every result of calculationDis; moveShip's boolean is true only on arrival, and
     * offCourse's int is the rejoin point index when off route, or 0.
     */
    public interface NavigationListener {
        void nextCourse(double value);

        void moveShip(double value, String info, boolean isArrived);

        void offCourse(boolean state,int end);

        void onSpeak(String info);
    }

    /**
     * Returns the index of the smallest value; ties keep the earliest index because only a
     * strictly smaller value replaces the minimum, e.g. [5, 3, 3] gives 1. Null or empty input
     * throws IllegalArgumentException.
     */
    public static int findMinIndex(List<Double> numbers) {
        if (numbers == null || numbers.isEmpty()) {
            throw new IllegalArgumentException("List must not be empty");
        }

        int minIndex = 0;
        double min = numbers.get(0);

        for (int i = 1; i < numbers.size(); i++) {
            double current = numbers.get(i);
            if (current < min) {
                min = current;
                minIndex = i;
            }
        }

        return minIndex;
    }

    /**
     * Handles one fix: inRoute is the end index of the first segment near the fix, or -1 when none
     * is within 100. The emulator lookup runs before the branch because the off-route path reads
     * judgeSistances.
     */
    public void calculationDis(Location location, List<LatLng> points,boolean isEmulatorNav) {
        int inRoute = isInRoute(location, points,100);
        if(isEmulatorNav)judgeSistances=judgeSistances(location,points);
        if (inRoute == -1) {
            double value = 0;
            LatLng point2;
            if(isEmulatorNav){
                point2 = points.get(judgeSistances);
                value = MapUtil.getDistance(location.getLatitude(), location.getLongitude(), point2.getLatitude(), point2.getLongitude());
            }else {
                point2 = points.get(0);
                value = MapUtil.getDistance(location.getLatitude(), location.getLongitude(), point2.getLatitude(), point2.getLongitude());
            }

            double total = getTotal(points);
            if (mListener != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(mContext.getString(R.string.navigation_ts_7)).append("\t\t");
                // Under 1000 the distance is shown whole in metres, otherwise as nautical miles
                // (divided by 1852) rounded half-up to one decimal: 2500 gives 1.349, shown as
                // 1.3.
                if (value < 1000) {
                    sb.append((int) value).append("m\t\t");
                } else {
                    sb.append(BigDecimal.valueOf(value / 1852).setScale(1, RoundingMode.HALF_UP).doubleValue()).append("n mile\t\t");
                }
                String disDescribe = sb.toString();
                mListener.nextCourse(value);
                // Off route, the reported remaining length is the whole route plus the distance to
                // reach the rejoin point, while the time text covers only that approach distance.
                mListener.moveShip(total + value, disDescribe+mContext.getString(R.string.navigation_11)+
                        getMinute(value, location.getSpeed()), false);
                if(isEmulatorNav){
                    mListener.offCourse(true,judgeSistances);
                }else {
                    mListener.offCourse(true,0);
                }
                // Spoken once; later calls skip this until setStartNavSpeak(true) re-arms it.
                if(startNavSpeak){
                    if(mListener!=null)mListener.onSpeak(mContext.getString(R.string.navigation_ts_8)+disDescribe);
                    startNavSpeak=false;
                }
            }
        } else {
            // On-route opening announcement: the total route length, divided by 1852 and passed to
            // CommonUtil.seaMileToMeter, plus the time to cover it at the current speed, spoken
            // once.
            if(startNavSpeak){
                if(mListener!=null){
                    double disSum = MyMapUtil.distance(points);
                    String minute = getMinute(disSum, location.getSpeed());
                    mListener.onSpeak(mContext.getString(R.string.navigation_ts_9)+ CommonUtil.seaMileToMeter(disSum/1852)+ mContext.getString(R.string.navigation_ts_10)+minute);
                }
                startNavSpeak=false;
            }

            LatLng point2 = points.get(inRoute);
            // isInRoute only returns indexes from 1 upward, so inRoute - 1 is the start point of
            // the matched segment.
            LatLng point1 = points.get(inRoute - 1);
            double distanceToStart = MapUtil.getDistance(location.getLatitude(), location.getLongitude(),
                    point1.getLatitude(), point1.getLongitude());
            double distanceToNext = MapUtil.getDistance(location.getLatitude(), location.getLongitude(),
                    point2.getLatitude(), point2.getLongitude());
            // When the fix is nearer the segment start, the distance to point2 is taken along the
            // segment instead: with a 500 segment and 100 to point1, distanceToNext = 400.
            if (distanceToStart < distanceToNext) {
                distanceToNext = MapUtil.getDistance(point2.getLatitude(), point2.getLongitude(),
                        point1.getLatitude(), point1.getLongitude()) - distanceToStart;
            }
            // Remaining length is everything from point2 to the last point, plus distanceToNext.
            double remainingDistance = getTotal(points.subList(inRoute, points.size() - 0)) + distanceToNext;
            // Within 1800 of the end, a countdown is spoken on every call, rounded down to a
            // multiple of 200 because the int cast applies before the multiply: 1750 gives 8.75,
            // spoken as 1600m, and 40 gives 0.2, spoken as 0m.
            if(remainingDistance<1800){
                double nextCourse = remainingDistance/200;
                if(nextCourse>0){
                    mListener.onSpeak(mContext.getString(R.string.navigation_ts_11)+(int)nextCourse*200+"m");
                }
            }
            // Arrival at 50 or less: nextCourse gets a fresh Location's latitude, 0, and moveShip
            // signals arrival with an empty text.
            if (remainingDistance <= 50) {
                Location blankLocation = new Location("");
                mListener.nextCourse(blankLocation.getLatitude());
                mListener.moveShip(0, "", true);
                mListener.onSpeak(mContext.getString(R.string.navigation_ts_12));
            } else {
                if (mListener != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(mContext.getString(R.string.navigation_ts_13));
                    sb.append(mContext.getString(R.string.navigation_ts_15)).append("\t\t");
                    if (distanceToNext < 1000) {
                        sb.append((int) distanceToNext).append("m\t\t");
                    }else {
                        sb.append(BigDecimal.valueOf(distanceToNext / 1852).setScale(1, RoundingMode.HALF_UP).doubleValue()).append("n mile\t\t");
                    }
                    String disDescribe = sb.toString();
                    mListener.nextCourse(distanceToNext);
                    mListener.moveShip(remainingDistance, disDescribe+mContext.getString(R.string.navigation_11)+
                            getMinute(distanceToNext, location.getSpeed()), false);
                    mListener.offCourse(false,0);
                    // Each segment end is announced once, when the fix first comes within 100 of
                    // it; curRoutePosition records it until setCurRoutePosition clears it.
                    if (curRoutePosition != inRoute) {
                        if (distanceToNext < 100) {
                            curRoutePosition = inRoute;
                            mListener.onSpeak(disDescribe);
                        }

                    }
                }
            }
        }
    }

    /**
     * Scans segments in route order and returns the end index of the first one whose getPLDistance
     * to the fix is below offRoad, so an earlier segment wins over a nearer later one. Fewer than
     * two points, or no match, gives -1.
     */
    private int isInRoute(Location location, List<LatLng> points,float offRoad) {
        for (int i = 1; i < points.size(); i++) {
            LatLng point2 = points.get(i);
            LatLng point1 = points.get(i - 1);
            double dist = DistanceUtils.getPLDistance(point1, point2,
                    new LatLng(location.getLatitude(), location.getLongitude()));
            if (dist < offRoad) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Sums getDistance over consecutive point pairs; a list of zero or one point has length 0.
     */
    private double getTotal(List<LatLng> points) {
        if (points.size() < 2) return 0;
        double totalNum = 0;
        for (int i = 1; i < points.size(); i++) {
            totalNum = totalNum + MapUtil.getDistance(points.get(i - 1).getLatitude(), points.get(i - 1).getLongitude(),
                    points.get(i).getLatitude(), points.get(i).getLongitude());
        }
        return totalNum;
    }
    /**
     * Travel time text for the distance at the given speed, or empty when it cannot be known.
     */
    private String getMinute(double distance, float speed) {
        // A zero speed gives infinity or NaN here; the check rejects non-positive or NaN speed and
        // times too large to convert to milliseconds. The cast truncates before multiplying, so
        // only whole seconds are kept: 600 at speed 5 gives 120 s, or 120000 ms.
        double seconds = distance / speed;
        if (!(speed > 0) || !(seconds < Long.MAX_VALUE / 1000)) return "";
        return TimeUtils.getMinute((long) seconds * 1000);
    }
    public void setStartNavSpeak(Boolean state){
        startNavSpeak=state;
    }

    /**
     * Clears the announced segment so calculationDis can speak a segment-end announcement again.
     */
    public void setCurRoutePosition() {
        curRoutePosition=-1;
    }


    /**
     * Returns the index of the route point nearest the fix by getDistance; ties resolve to the
     * earliest point through findMinIndex, and an empty list throws.
     */
    public int judgeSistances(Location objLocation, List<LatLng> points) {
        List<Double> distanceList = new ArrayList<>();
        for(LatLng latLng:points){
            double distance = MapUtil.getDistance(objLocation.getLatitude(),
                    objLocation.getLongitude(), latLng.getLatitude(), latLng.getLongitude());
            distanceList.add(distance);
        }
        return findMinIndex(distanceList);
    }

}
