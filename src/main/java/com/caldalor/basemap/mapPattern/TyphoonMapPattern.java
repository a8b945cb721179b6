/*
 * Draws one typhoon on a Mapbox map: a red line through the observed positions, a symbol for each
 * observed point, dashed forecast tracks with their forecast points, three translucent wind-radius
 * fills around the latest position, and a spinning marker at that position. The constructor
 * creates the annotation managers and registers the symbol images. withValue stores the data, then
 * build draws everything at once, while buildFlick replays the track by feeding buildFrame ever
 * longer prefixes of the points. Both drawing paths share the managers, the reusable line, fills
 * and marker, and the hisPoitSize counter. destory stops both animators before tearing the
 * managers down.
 */
package com.caldalor.basemap.mapPattern;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.caldalor.architecture.utils.wkt.PointObject;
import com.caldalor.architecture.utils.wkt.WKT;
import com.caldalor.basemap.R;
import com.caldalor.basemap.bean.typhoon.ForcastPointBean;
import com.caldalor.basemap.bean.typhoon.TyphoonBean;
import com.caldalor.basemap.utils.MyMapUtil;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.log.Logger;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.Fill;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerView;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerViewManager;
import com.mapbox.mapboxsdk.style.layers.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TyphoonMapPattern {

    /**
     * Fill colors for the three wind-radius areas drawn around the latest point; all three share
     * the outline color below.
     */
    public static final String FILL_COLOR_7 = "#3FBB56";
    public static final String FILL_COLOR_10 = "#E4DB5B";
    public static final String FILL_COLOR_12 = "#DE291B";
    public static final String FILL_COLOR_OUTLINE = "#825A19";
    /**
     * Maps a forecast set key to the color of its dashed track; the "未知预测" entry is the fallback
     * getNationColor uses for any key not listed here.
     */
    public static Map<String, String> nationColorMap = Map.of(
        "中国", "#FF6C79",
        "中国香港", "#FF79FF",
        "中国台湾", "#FFAB58",
        "日本", "#5AFF62",
        "美国", "#5AE2FF",
        "韩国", "#79A6A6",
        "未知预测", "#fb5614"
    );

    /**
     * Maps a strength label to a style image id registered in initSource; TD and the "未知预测"
     * fallback share the same image.
     */
    public static Map<String, String> typhoonPointMap = Map.of(
        "未知预测", "image_typhoon_td_point_id",
        "热带低压(TD)", "image_typhoon_td_point_id",

        "热带风暴(TS)", "image_typhoon_ts_point_id",

        "强热带风暴(STS)", "image_typhoon_sts_point_id",

        "台风(TY)", "image_typhoon_ty_point_id",

        "强台风(STY)", "image_typhoon_sty_point_id",

        "超强台风(Super TY)", "image_typhoon_super_ty_point_id"

    );

    /**
     * Maps a strength label to the drawable shown in the rotating marker at the latest position,
     * with the same fallback entry as the map above.
     */
    public static Map<String, Integer> typhoonOwnPointMap = Map.of(
        "未知预测", R.mipmap.icon_td_own_typhoon,
        "热带低压(TD)", R.mipmap.icon_td_own_typhoon,

        "热带风暴(TS)", R.mipmap.icon_ts_own_typhoon,

        "强热带风暴(STS)", R.mipmap.icon_sts_own_typhoon,

        "台风(TY)", R.mipmap.icon_ty_own_typhoon,

        "强台风(STY)", R.mipmap.icon_sty_own_typhoon,

        "超强台风(Super TY)", R.mipmap.icon_super_ty_own_typhoon

    );

    protected MapboxMap mMap;
    protected Context mContext;
    /**
     * Parses a WKT POINT geometry into a PointObject; every caller builds a LatLng with getY as
     * latitude and getX as longitude.
     */
    WKT wkt;
    private FillManager fillManager;
    private LineManager lineManager;
    private LineManager dashLineManager;
    private SymbolManager symbolManager;
    private SymbolManager hisSymbolManager;
    /**
     * The three fills are kept so later frames can update them in place; null means no fill has
     * been created yet.
     */
    private Fill area7;
    private Fill area10;
    private Fill area12;
    /**
     * Single track polyline, created on the first drawLine call and then only updated.
     */
    private Line line;
    private TyphoonBean typhoonBean;
    protected MapView mMapView;
    /**
     * Number of history points addPoint has already drawn during playback; addPoint starts drawing
     * at index hisPoitSize - 1, so this must stay at least 1, and buildFlick resets it to 1.
     */
    private int hisPoitSize = 1;
    private MarkerViewManager markerViewManager;
    /**
     * The marker and its image view are created once, on the first drawOwnPoint call, and are then
     * moved and re-iconed rather than recreated.
     */
    MarkerView marker;
    ImageView ownPointImageView;
    /**
     * animator spins the marker image without end; trakAnimator drives the one-shot track playback
     * in buildFlick.
     */
    private ValueAnimator animator;
    private ValueAnimator trakAnimator;

    /**
     * The map's style must already be available here, because initSource attaches every annotation
     * manager and symbol image to mMap.getStyle() straight away.
     */
    public TyphoonMapPattern(MapboxMap mMap, MapView mapView, Context context) {
        this.mMap = mMap;
        this.mContext = context;
        this.mMapView = mapView;
        this.wkt = new WKT();
        initSource();
    }

    /**
     * Only stores the data and returns this so a call to build or buildFlick can be chained;
     * nothing is drawn yet.
     */
    public TyphoonMapPattern withValue(TyphoonBean bean) {
        this.typhoonBean = bean;
        return this;
    }

    /**
     * Draws the whole track in one pass. It throws if the map, the data or its point list is
     * empty. Unlike buildFrame, it redraws every history symbol through drawPoint.
     */
    public void build() {
        if (this.mMap == null || this.mMapView == null) {
            throw new UnsupportedOperationException("map不能为空");
        }
        if (this.typhoonBean == null || this.typhoonBean.getPoints().isEmpty()) {
            throw new UnsupportedOperationException("台风数据不能为空");
        }
        // pointMap is keyed by forecast set, and put replaces any earlier entry. So when several
        // observed points carry a forecast with the same set key, only the one from the latest
        // point survives. For example, if points A and B both have set X, the dashed line for X
        // starts at B.
        List<TyphoonBean.PointsDTO> pointsDTOList = new ArrayList<>();
        List<LatLng> latLngList = new ArrayList<>();
        Map<String, List<ForcastPointBean.PointsDTO>> pointMap = new HashMap<>();
        typhoonBean.getPoints().forEach(pointsDTO -> {
            PointObject pointObject = wkt.getPOINTWktToJson(pointsDTO.getGeom(), 0);
            latLngList.add(new LatLng(pointObject.getY(), pointObject.getX()));
            pointsDTOList.add(pointsDTO);

            if (!pointsDTO.getForecasts().isEmpty()) {
                pointsDTO.getForecasts().forEach(forecastsDTO -> {
                    // A forecast with no points is skipped, so it neither adds nor replaces an
                    // entry in pointMap.
                    if (forecastsDTO.getPoints().isEmpty()) return;
                    List<ForcastPointBean.PointsDTO> pointsDTOS = new ArrayList<>();
                    forecastsDTO.getPoints().forEach(pointsDTO1 -> {
                        pointsDTOS.add(pointsDTO1);
                    });
                    // A synthetic point holding only the observed geometry is put first, so each
                    // dashed line starts at the observed position. Only its geometry is set, which
                    // is why the forecast-symbol loop below starts at index 1.
                    ForcastPointBean.PointsDTO observedPoint = new ForcastPointBean.PointsDTO();
                    observedPoint.setGeom(pointsDTO.getGeom());
                    pointsDTOS.add(0, observedPoint);
                    pointMap.put(forecastsDTO.getSets(), pointsDTOS);
                });
            }
        });

        // The last observed point is treated as the current position; it places the marker and
        // centers the wind areas.
        int typhoonSSize = typhoonBean.getPoints().size();
        TyphoonBean.PointsDTO currentPointsDTO = typhoonBean.getPoints().get(typhoonSSize - 1);
        PointObject currentPointObject = wkt.getPOINTWktToJson(currentPointsDTO.getGeom(), 0);
        // drawLine and drawOwnPoint update existing annotations in place, while drawPoint clears
        // and recreates all history symbols.
        drawLine(latLngList);
        drawOwnPoint(currentPointsDTO);
        drawPoint(pointsDTOList);
        // The old dashed lines and forecast symbols are cleared before redrawing so they do not
        // pile up. This runs even when getIsCurrent is null, so such a typhoon ends up with no
        // forecast tracks shown.
        dashLineManager.deleteAll();
        symbolManager.deleteAll();
        // Forecasts are drawn only when getIsCurrent is non-null; its actual value is not
        // inspected.
        if (typhoonBean.getIsCurrent() != null) {
            //根据预测点绘制虚线
            pointMap.forEach((key, value) -> {
                List<LatLng> dashLatLngList = new ArrayList<>();
                value.forEach(pointsDTO -> {
                    PointObject pointObject = wkt.getPOINTWktToJson(pointsDTO.getGeom(), 0);
                    dashLatLngList.add(new LatLng(pointObject.getY(), pointObject.getX()));
                });
                drawDashLine(dashLatLngList, getNationColor(key));
                //绘制预测点
                for (int i = 1; i < value.size(); i++) {
                    darwForcastPoint(value.get(i));
                }
            });
        }
        // A wind area is drawn only when all four quadrant radii are present, each converted with
        // intValue. If any is missing, an empty list is passed, which drops the old fill and
        // leaves a fill with no rings. The 10 and 12 levels below follow the same rule.
        if (currentPointsDTO.getRadius7QuadNe() != null && currentPointsDTO.getRadius7QuadSe() != null && currentPointsDTO.getRadius7QuadSw() != null && currentPointsDTO.getRadius7QuadNw() != null) {
            drawArea7(getAreas(currentPointObject.getY(), currentPointObject.getX(), currentPointsDTO.getRadius7QuadNe().intValue(), currentPointsDTO.getRadius7QuadSe().intValue(), currentPointsDTO.getRadius7QuadSw().intValue(), currentPointsDTO.getRadius7QuadNw().intValue()));
        } else {
            drawArea7(new ArrayList<>());
        }
        if (currentPointsDTO.getRadius10QuadNe() != null && currentPointsDTO.getRadius10QuadSe() != null && currentPointsDTO.getRadius10QuadSw() != null && currentPointsDTO.getRadius10QuadNw() != null) {
            drawArea10(getAreas(currentPointObject.getY(), currentPointObject.getX(), currentPointsDTO.getRadius10QuadNe().intValue(), currentPointsDTO.getRadius10QuadSe().intValue(), currentPointsDTO.getRadius10QuadSw().intValue(), currentPointsDTO.getRadius10QuadNw().intValue()));
        } else {
            drawArea10(new ArrayList<>());
        }
        if (currentPointsDTO.getRadius12QuadNe() != null && currentPointsDTO.getRadius12QuadSe() != null && currentPointsDTO.getRadius12QuadSw() != null && currentPointsDTO.getRadius12QuadNw() != null) {
            drawArea12(getAreas(currentPointObject.getY(), currentPointObject.getX(), currentPointsDTO.getRadius12QuadNe().intValue(), currentPointsDTO.getRadius12QuadSe().intValue(), currentPointsDTO.getRadius12QuadSw().intValue(), currentPointsDTO.getRadius12QuadNw().intValue()));
        } else {
            drawArea12(new ArrayList<>());
        }
    }

    /**
     * Replays the track over five seconds. Each animation update rebuilds the map from the first k
     * observed points, where k grows linearly from 0 to the total count. The validation matches
     * build.
     */
    public void buildFlick() {
        if (this.mMap == null || this.mMapView == null) {
            throw new UnsupportedOperationException("map不能为空");
        }
        if (this.typhoonBean == null || this.typhoonBean.getPoints().isEmpty()) {
            throw new UnsupportedOperationException("台风数据不能为空");
        }

        // Only one track animator is kept. A running one is stopped first so that two animators do
        // not feed buildFrame at the same time.
        if (trakAnimator != null && trakAnimator.isRunning()) {
            Logger.d("sMap", "动画已执行，停止...");
            stopTrackAnim();
        }

        // Clears the history symbols and resets the counter so addPoint starts again from the
        // first point. The line, the fills and the marker are kept and updated in place by the
        // frames.
        hisSymbolManager.deleteAll();
        hisPoitSize = 1;

        // With 10 points, the value moves linearly from 0 to 10 over 5000 ms and runs once. An
        // update fires on every display frame, so the same k is often delivered several times in a
        // row.
        trakAnimator = ValueAnimator.ofInt(0, typhoonBean.getPoints().size()).setDuration(5000);
        trakAnimator.setInterpolator(new LinearInterpolator());
        trakAnimator.setRepeatCount(0);
        trakAnimator.setRepeatMode(ValueAnimator.RESTART);
        trakAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (typhoonBean != null) {
                    int currentValue = (int) valueAnimator.getAnimatedValue();
                    // A Gson round trip makes a separate copy of the bean, so setPoints can swap
                    // in the prefix while the copy keeps the other fields, such as getIsCurrent.
                    // typhoonBean itself stays unchanged.
                    String typhoonBeanJson = new Gson().toJson(typhoonBean);
                    TyphoonBean visibleTyphoonBean = new Gson().fromJson(typhoonBeanJson, TyphoonBean.class);
                    // A value of 0 would mean an empty prefix, so that frame is skipped. Otherwise
                    // the prefix is a subList view backed by the stored bean's list.
                    if (currentValue > 0 && currentValue <= typhoonBean.getPoints().size()) {
                        visibleTyphoonBean.setPoints(TyphoonMapPattern.this.typhoonBean.getPoints().subList(0, currentValue));
                    } else {
                        return;
                    }
                    buildFrame(visibleTyphoonBean);
                    Logger.d("sMap", "当前动画帧:" + currentValue);
                } else {
                    Logger.d("sMap", "停止动画");
                    if (trakAnimator != null) {
                        trakAnimator.cancel();
                        trakAnimator = null;
                    }
                }
            }
        });
        trakAnimator.start();
    }


    /**
     * 停止动画
     */
    public void stopTrackAnim() {
        // Stopping leaves whatever the last frame drew on the map; only the animation stops.
        if (trakAnimator != null && trakAnimator.isRunning()) {
            trakAnimator.cancel();
        }
        // Listeners are removed so that a frame already queued cannot call buildFrame after stopping.
        if (trakAnimator != null) {
            trakAnimator.removeAllUpdateListeners();
        }
        // Clearing the reference lets the next buildFlick create a fresh animator.
        trakAnimator = null;

    }


    /**
     * Both animators are stopped first so no queued update draws into managers that are about to
     * be destroyed. Each manager's annotations are deleted before it is destroyed.
     */
    public void destory() {
        stopAnim();
        stopTrackAnim();
        if (fillManager != null) {
            area7 = null;
            area10 = null;
            area12 = null;
            fillManager.deleteAll();
            fillManager.onDestroy();
        }
        if (lineManager != null) {
            line = null;
            lineManager.deleteAll();
            lineManager.onDestroy();
        }
        if (dashLineManager != null) {
            dashLineManager.deleteAll();
            dashLineManager.onDestroy();
        }
        if (symbolManager != null) {
            symbolManager.deleteAll();
            symbolManager.onDestroy();
        }
        if (hisSymbolManager != null) {
            hisSymbolManager.deleteAll();
            hisSymbolManager.onDestroy();
        }
        if (markerViewManager != null) {
            // Removes the marker view from the map before its manager is destroyed.
            markerViewManager.removeMarker(marker);
            markerViewManager.onDestroy();
        }
    }

    /**
     * Each manager is created only if absent. All of them are given "STANDARD_OWN" as the layer to
     * insert below, so each new layer lands just under that layer and above the ones created
     * earlier. This puts the fills lowest, then the track line, dashed lines, forecast symbols and
     * history symbols.
     */
    private void initSource() {
        if (fillManager == null) {
            fillManager = new FillManager(mMapView, mMap, mMap.getStyle(), "STANDARD_OWN");
        }
        if (lineManager == null) {
            lineManager = new LineManager(mMapView, mMap, mMap.getStyle(), "STANDARD_OWN");
        }
        if (dashLineManager == null) {
            dashLineManager = new LineManager(mMapView, mMap, mMap.getStyle(), "STANDARD_OWN");
            // A dash array of 2, 2 gives dashes and gaps of equal length, each two line widths
            // long.
            dashLineManager.setLineDasharray(new Float[]{2f, 2f});
        }
        if (symbolManager == null) {
            symbolManager = new SymbolManager(mMapView, mMap, mMap.getStyle(), "STANDARD_OWN");
            // Overlap is allowed so dense track points are not hidden by symbol collision; the
            // history manager below does the same.
            symbolManager.setIconAllowOverlap(true);
        }
        if (hisSymbolManager == null) {
            hisSymbolManager = new SymbolManager(mMapView, mMap, mMap.getStyle(), "STANDARD_OWN");
            hisSymbolManager.setIconAllowOverlap(true);
        }
        // Each image is decoded and added only if the style lacks it, so a second instance on the
        // same style reuses the existing image. The ids match the values in typhoonPointMap.
        if (mMap.getStyle().getImage("image_typhoon_td_point_id") == null) {
            Bitmap icon_get_end = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_td_typhoon);
            mMap.getStyle().addImage("image_typhoon_td_point_id", icon_get_end);
        }
        if (mMap.getStyle().getImage("image_typhoon_ts_point_id") == null) {
            Bitmap icon_get_end = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_ts_typhoon);
            mMap.getStyle().addImage("image_typhoon_ts_point_id", icon_get_end);
        }
        if (mMap.getStyle().getImage("image_typhoon_sts_point_id") == null) {
            Bitmap icon_get_end = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_sts_typhoon);
            mMap.getStyle().addImage("image_typhoon_sts_point_id", icon_get_end);
        }
        if (mMap.getStyle().getImage("image_typhoon_ty_point_id") == null) {
            Bitmap icon_get_end = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_ty_typhoon);
            mMap.getStyle().addImage("image_typhoon_ty_point_id", icon_get_end);
        }
        if (mMap.getStyle().getImage("image_typhoon_sty_point_id") == null) {
            Bitmap icon_get_end = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_sty_typhoon);
            mMap.getStyle().addImage("image_typhoon_sty_point_id", icon_get_end);
        }
        if (mMap.getStyle().getImage("image_typhoon_super_ty_point_id") == null) {
            Bitmap icon_get_end = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_super_ty_typhoon);
            mMap.getStyle().addImage("image_typhoon_super_ty_point_id", icon_get_end);
        }

        if (mMap.getStyle().getImage("image_typhoon_td_own_point_id") == null) {
            Bitmap icon_get_end = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_sts_own_typhoon);
            mMap.getStyle().addImage("image_typhoon_td_own_point_id", icon_get_end);
        }
    }

    /**
     * Rebuilds every history symbol from scratch. Unknown strength labels fall back to the TD
     * image through getTyphoonColor.
     */
    private void drawPoint(List<TyphoonBean.PointsDTO> pointsDTOList) {
        //清空点
        hisSymbolManager.deleteAll();
        List<SymbolOptions> pointList = new ArrayList<>();
        pointsDTOList.forEach(pointsDTO -> {
            PointObject pointObject = wkt.getPOINTWktToJson(pointsDTO.getGeom(), 0);
            LatLng latLng = new LatLng(pointObject.getY(), pointObject.getX());
            SymbolOptions symbolOptions = new SymbolOptions().withLatLng(latLng).withIconImage(getTyphoonColor(pointsDTO.getStrong())).withIconAnchor(Property.ICON_ANCHOR_CENTER);
            pointList.add(symbolOptions);
        });
        hisSymbolManager.create(pointList);
    }

    /**
     * Appends symbols for the points past the last drawn one. The subList starts at hisPoitSize -
     * 1, which is the last point drawn by the previous call. With hisPoitSize 3 and 5 points,
     * subList(2, 5) creates symbols for indexes 2 to 4, and hisPoitSize becomes 5. The call throws
     * if hisPoitSize - 1 exceeds the list size, so prefixes must not shrink between calls.
     */
    private void addPoint(List<TyphoonBean.PointsDTO> pointsDTOList) {
        List<SymbolOptions> pointList = new ArrayList<>();
        List<TyphoonBean.PointsDTO> subList = pointsDTOList.subList(this.hisPoitSize - 1, pointsDTOList.size());
        subList.forEach(pointsDTO -> {
            PointObject pointObject = wkt.getPOINTWktToJson(pointsDTO.getGeom(), 0);
            LatLng latLng = new LatLng(pointObject.getY(), pointObject.getX());
            SymbolOptions symbolOptions = new SymbolOptions().withLatLng(latLng).withIconImage(getTyphoonColor(pointsDTO.getStrong())).withIconAnchor(Property.ICON_ANCHOR_CENTER);
            pointList.add(symbolOptions);
        });
        hisSymbolManager.create(pointList);
        this.hisPoitSize = pointsDTOList.size();
    }

    /**
     * Adds one forecast symbol without clearing anything; the caller empties symbolManager before
     * drawing each batch.
     */
    private void darwForcastPoint(ForcastPointBean.PointsDTO pointsDTO) {
        PointObject pointObject = wkt.getPOINTWktToJson(pointsDTO.getGeom(), 0);
        LatLng latLng = new LatLng(pointObject.getY(), pointObject.getX());
        SymbolOptions symbolOptions = new SymbolOptions().withLatLng(latLng).withIconImage(getTyphoonColor(pointsDTO.getStrong())).withIconAnchor(Property.ICON_ANCHOR_CENTER);
        symbolManager.create(symbolOptions);
    }

    /**
     * The first call creates a red line of width 1; later calls replace its coordinates and push
     * the change through update.
     */
    private void drawLine(List<LatLng> latLngList) {
        if (line == null) {
            LineOptions lineOptions = new LineOptions().withLatLngs(latLngList).withLineColor("#ff0000").withLineWidth(1f);
            line = lineManager.create(lineOptions);
        } else {
            line.setLatLngs(latLngList);
            lineManager.update(line);
        }
    }

    /**
     * Creates a new dashed line on every call; old ones go only when the caller runs
     * dashLineManager.deleteAll.
     */
    private void drawDashLine(List<LatLng> latLngList, String colorld) {
        LineOptions lineOptions = new LineOptions().withLatLngs(latLngList).withLineColor(colorld).withLineWidth(1f);
        dashLineManager.create(lineOptions);
    }

    /**
     * An empty ring list deletes the existing fill and then falls through to create a fill with no
     * rings. With a non-empty list, the existing fill is updated in place, or a fill is created if
     * none exists yet.
     */
    private void drawArea7(List<List<LatLng>> latLngList) {
        if (latLngList.isEmpty() && area7 != null) {
            fillManager.delete(area7);
            area7 = null;
        }
        if (area7 == null) {
            FillOptions fillOptions = new FillOptions().withFillColor(FILL_COLOR_7).withFillOpacity(0.4f).withLatLngs(latLngList).withFillOutlineColor(FILL_COLOR_OUTLINE);
            area7 = fillManager.create(fillOptions);
        } else {
            area7.setLatLngs(latLngList);
            fillManager.update(area7);
        }
    }

    /**
     * Same create, update or delete logic as drawArea7, using the color for the 10 level.
     */
    private void drawArea10(List<List<LatLng>> latLngList) {
        if (latLngList.isEmpty() && area10 != null) {
            fillManager.delete(area10);
            area10 = null;
        }
        if (area10 == null) {
            FillOptions fillOptions = new FillOptions().withFillColor(FILL_COLOR_10).withFillOpacity(0.4f).withLatLngs(latLngList).withFillOutlineColor(FILL_COLOR_OUTLINE);
            area10 = fillManager.create(fillOptions);
        } else {
            area10.setLatLngs(latLngList);
            fillManager.update(area10);
        }
    }

    /**
     * Same logic again, using the color for the 12 level.
     */
    private void drawArea12(List<List<LatLng>> latLngList) {
        if (latLngList.isEmpty() && area12 != null) {
            fillManager.delete(area12);
            area12 = null;
        }
        if (area12 == null) {
            FillOptions fillOptions = new FillOptions().withFillColor(FILL_COLOR_12).withFillOpacity(0.4f).withLatLngs(latLngList).withFillOutlineColor(FILL_COLOR_OUTLINE);
            area12 = fillManager.create(fillOptions);
        } else {
            area12.setLatLngs(latLngList);
            fillManager.update(area12);
        }
    }


    /**
     * The first call builds the marker manager, image view and marker, then starts the endless
     * rotation. Later calls only move the marker and swap its drawable, so startAnim runs once per
     * instance.
     */
    private void drawOwnPoint(TyphoonBean.PointsDTO pointObject) {
        PointObject position = wkt.getPOINTWktToJson(pointObject.getGeom(), 0);
        LatLng latLng = new LatLng(position.getY(), position.getX());
        if (marker == null) {
            markerViewManager = new MarkerViewManager(mMapView, mMap);
            ownPointImageView = new ImageView(mContext);
            ownPointImageView.setImageResource(getTyphoonOwnColor(pointObject.getStrong()));
            marker = new MarkerView(latLng, ownPointImageView);
            markerViewManager.addMarker(marker);
            // The layout params are read only after addMarker, because a new ImageView has none
            // until it is added to a parent. WRAP_CONTENT then sizes the view to its drawable.
            ViewGroup.LayoutParams layoutParams = ownPointImageView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ownPointImageView.setLayoutParams(layoutParams);
            startAnim();
        } else {
            marker.setLatLng(latLng);
            ownPointImageView.setImageResource(getTyphoonOwnColor(pointObject.getStrong()));
        }

    }

    /**
     * Draws one playback frame. It mirrors build, with two differences: an empty frame returns
     * quietly instead of throwing, and history symbols are appended through addPoint instead of
     * being redrawn in full.
     */
    private void buildFrame(TyphoonBean typhoon) {
        if (this.mMap == null || this.mMapView == null) {
            throw new UnsupportedOperationException("map不能为空");
        }
        if (typhoon == null || typhoon.getPoints().isEmpty()) {
            return;
        }
        List<TyphoonBean.PointsDTO> pointsDTOList = new ArrayList<>();
        List<LatLng> latLngList = new ArrayList<>();
        Map<String, List<ForcastPointBean.PointsDTO>> pointMap = new HashMap<>();
        typhoon.getPoints().forEach(pointsDTO -> {
            PointObject pointObject = wkt.getPOINTWktToJson(pointsDTO.getGeom(), 0);
            latLngList.add(new LatLng(pointObject.getY(), pointObject.getX()));
            pointsDTOList.add(pointsDTO);

            if (!pointsDTO.getForecasts().isEmpty()) {
                pointsDTO.getForecasts().forEach(forecastsDTO -> {
                    if (forecastsDTO.getPoints().isEmpty()) return;
                    List<ForcastPointBean.PointsDTO> pointsDTOS = new ArrayList<>();
                    forecastsDTO.getPoints().forEach(pointsDTO1 -> {
                        pointsDTOS.add(pointsDTO1);
                    });
                    ForcastPointBean.PointsDTO observedPoint = new ForcastPointBean.PointsDTO();
                    observedPoint.setGeom(pointsDTO.getGeom());
                    pointsDTOS.add(0, observedPoint);
                    // As in build, the last observed point in this prefix that carries a given set
                    // decides where that set's dashed line starts.
                    pointMap.put(forecastsDTO.getSets(), pointsDTOS);
                });
            }
        });

        int typhoonSSize = typhoon.getPoints().size();
        TyphoonBean.PointsDTO currentPointsDTO = typhoon.getPoints().get(typhoonSSize - 1);
        PointObject currentPointObject = wkt.getPOINTWktToJson(currentPointsDTO.getGeom(), 0);
        drawLine(latLngList);
        drawOwnPoint(currentPointsDTO);
        // Appends only the points new since the previous frame, keeping the symbols already on the
        // map.
        addPoint(pointsDTOList);
        dashLineManager.deleteAll();
        symbolManager.deleteAll();
        if (typhoon.getIsCurrent() != null) {
            //根据预测点绘制虚线
            pointMap.forEach((key, value) -> {
                List<LatLng> dashLatLngList = new ArrayList<>();
                value.forEach(pointsDTO -> {
                    PointObject pointObject = wkt.getPOINTWktToJson(pointsDTO.getGeom(), 0);
                    dashLatLngList.add(new LatLng(pointObject.getY(), pointObject.getX()));
                });
                drawDashLine(dashLatLngList, getNationColor(key));
                //绘制预测点
                for (int i = 1; i < value.size(); i++) {
                    darwForcastPoint(value.get(i));
                }
            });
        }
        // The wind areas follow the last point of the prefix, so they move along the track as the
        // frames advance.
        if (currentPointsDTO.getRadius7QuadNe() != null && currentPointsDTO.getRadius7QuadSe() != null && currentPointsDTO.getRadius7QuadSw() != null && currentPointsDTO.getRadius7QuadNw() != null) {
            drawArea7(getAreas(currentPointObject.getY(), currentPointObject.getX(), currentPointsDTO.getRadius7QuadNe().intValue(), currentPointsDTO.getRadius7QuadSe().intValue(), currentPointsDTO.getRadius7QuadSw().intValue(), currentPointsDTO.getRadius7QuadNw().intValue()));
        } else {
            drawArea7(new ArrayList<>());
        }
        if (currentPointsDTO.getRadius10QuadNe() != null && currentPointsDTO.getRadius10QuadSe() != null && currentPointsDTO.getRadius10QuadSw() != null && currentPointsDTO.getRadius10QuadNw() != null) {
            drawArea10(getAreas(currentPointObject.getY(), currentPointObject.getX(), currentPointsDTO.getRadius10QuadNe().intValue(), currentPointsDTO.getRadius10QuadSe().intValue(), currentPointsDTO.getRadius10QuadSw().intValue(), currentPointsDTO.getRadius10QuadNw().intValue()));
        } else {
            drawArea10(new ArrayList<>());
        }
        if (currentPointsDTO.getRadius12QuadNe() != null && currentPointsDTO.getRadius12QuadSe() != null && currentPointsDTO.getRadius12QuadSw() != null && currentPointsDTO.getRadius12QuadNw() != null) {
            drawArea12(getAreas(currentPointObject.getY(), currentPointObject.getX(), currentPointsDTO.getRadius12QuadNe().intValue(), currentPointsDTO.getRadius12QuadSe().intValue(), currentPointsDTO.getRadius12QuadSw().intValue(), currentPointsDTO.getRadius12QuadNw().intValue()));
        } else {
            drawArea12(new ArrayList<>());
        }
    }

    /**
     * Builds one closed ring from four quarter arcs, one per quadrant radius, each produced by
     * MyMapUtil.calculatePoints with 100 as its count argument. The arcs are joined in the order
     * NE, NW, SW, SE, and the first NE point is appended so the ring ends where it starts, as a
     * polygon ring requires. The result holds this single ring and no holes.
     */
    private List<List<LatLng>> getAreas(double lat, double lng, double NE, double SE, double SW, double NW) {
        List<List<LatLng>> list = new ArrayList<>();
        List<LatLng> path = new ArrayList<>();

        List<LatLng> circlePointsNE = MyMapUtil.calculatePoints(lat, lng, NE, 100, 90.0, 180.0);
        List<LatLng> circlePointsNW = MyMapUtil.calculatePoints(lat, lng, NW, 100, 180.0, 270.0);
        List<LatLng> circlePointsSW = MyMapUtil.calculatePoints(lat, lng, SW, 100, 270.0, 360.0);
        List<LatLng> circlePointsSE = MyMapUtil.calculatePoints(lat, lng, SE, 100, 0.0, 90.0);
        path.addAll(circlePointsNE);
        path.addAll(circlePointsNW);
        path.addAll(circlePointsSW);
        path.addAll(circlePointsSE);
        // Requires the NE arc to be non-empty; get(0) throws on an empty list.
        path.add(circlePointsNE.get(0));
        list.add(path);

        return list;
    }

    private String getNationColor(String nation) {
        // A key missing from the map, or null, falls back to the "未知预测" color, "#fb5614".
        return nationColorMap.get(nation) == null ? nationColorMap.get("未知预测") : nationColorMap.get(nation);
    }

    private String getTyphoonColor(String typhoon) {
        // A strength label missing from the map falls back to the TD point image id.
        return typhoonPointMap.get(typhoon) == null ? typhoonPointMap.get("未知预测") : typhoonPointMap.get(typhoon);
    }

    private Integer getTyphoonOwnColor(String typhoon) {
        // A strength label missing from the map falls back to the TD marker drawable.
        return typhoonOwnPointMap.get(typhoon) == null ? typhoonOwnPointMap.get("未知预测") : typhoonOwnPointMap.get(typhoon);
    }


    /**
     * start自由动画
     */
    private void startAnim() {
        // The value runs from 0 to 60 each second and the rotation is six times that, so the
        // marker turns once per second. At 500 ms the value is 30 and the rotation is 180 degrees.
        Logger.d("sMap", "开始动画...");
        if (animator != null && animator.isRunning()) {
            Logger.d("sMap", "动画已执行，停止...");
        }
        animator = ValueAnimator.ofFloat(0, 60).setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);// 设置循环次数，负数表示循环执行
        animator.setRepeatMode(ValueAnimator.RESTART);// 重始执行
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // If the image view is gone, the animator cancels itself instead of rotating a
                // missing view.
                if (ownPointImageView != null) {
                    float angle = (float) valueAnimator.getAnimatedValue();

                    // 设置旋转角度
                    ownPointImageView.setRotation(6 * angle);
                    Logger.d("sMap", "当前动画帧:" + angle);
                } else {
                    Logger.d("sMap", "停止动画");
                    if (animator != null) {
                        animator.cancel();
                        animator = null;
                    }
                }

            }
        });
        animator.start();
    }

    /**
     * 停止动画
     */
    private void stopAnim() {
        // Removing the listeners as well as cancelling keeps an update that is already queued from
        // touching the view. Clearing the field lets a later startAnim create a new animator.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        if (animator != null) {
            animator.removeAllUpdateListeners();
        }
        animator = null;
    }
}
