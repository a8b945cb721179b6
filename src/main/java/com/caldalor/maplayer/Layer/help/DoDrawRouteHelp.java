/*
 * Draws an editable route on a Mapbox map: a marker for each point, one line through all points, a
 * rotated bearing-and-distance label at the midpoint of each leg, and coordinate labels that
 * depend on zoom. routeList holds the points and symbols holds each point's marker at the same
 * index; drawRoute reuses markers by position but deletes and recreates the line and all labels on
 * every call. Edits (undo, append, move, reverse, delete) build a new point list and pass it to
 * drawRoute, and call destory first when the route gets shorter. Click, long-press and drag
 * listeners write marker changes back into routeList and report them through DrawRouteListener.
 */
package com.caldalor.maplayer.Layer.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.normalsrc.R;
import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.basemap.utils.MapConfigManager;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolDragListener;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolLongClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DoDrawRouteHelp {
    private   SymbolManager symbolManager;
    private LineManager lineManager;
    private MapboxMap mMap;
    private MapView mapView;
    /**
     * Markers in route order: index i belongs to routeList.get(i). The indexOf lookups in the
     * listeners and in deleteSymbol rely on this.
     */
    private List<Symbol> symbols;
    /**
     * Current route, replaced as a whole by each drawRoute call. Its LatLng objects are shared
     * with the copies the edit methods make, so changing one in place also changes routeList.
     */
    private List<LatLng> routeList;
    private Context mContext;
    private DoDrawRouteHelp.DrawRouteListener drawRouteListener;
    private SymbolManager textSymbolManager;
    private SymbolManager textPointSymbolManager;
    /**
     * Index of the clicked marker. It is -1 when the clicked symbol is not a route marker, and
     * symbolChange rejects that.
     */
    private int selectPosition;//当前编辑点
    /**
     * Whole-number part of the camera zoom at the last camera idle. It stays -1 until then, so
     * earlier draws take the 11-or-below branch and label only the endpoints.
     */
    private int currentZoomLevel = -1;
    /**
     * Any message redraws the current routeList. A finished drag posts one, so the redraw runs on
     * a later pass of the looper rather than inside the drag callback.
     */
    private Handler mHandler  = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                        drawRoute(routeList);
                }
            };

    public interface DrawRouteListener {
        void onfinish(List<LatLng> routeList);
        void onSymbolClick(Symbol symbol,int idx);
    }
    public DoDrawRouteHelp(MapView mapView, MapboxMap mMap, Context context){
        this.mMap=mMap;
        this.mContext = context;
        this.mapView = mapView;
        routeList = new ArrayList<>();
        symbols = new ArrayList<>();
        initManager();
        initSource();
        // Redraws only when the whole-number zoom changes. For example, 11.7 to 12.2 turns 11 into
        // 12 and switches from endpoint-only to per-point coordinate labels, while 12.2 to 12.9
        // does nothing.
        this.mMap.addOnCameraIdleListener(() -> {
            int zoomLevel = (int) this.mMap.getCameraPosition().zoom;
            if (this.currentZoomLevel != zoomLevel) {
                this.currentZoomLevel = zoomLevel;
                if (routeList!=null && routeList.size()>0) {
                    drawRoute(routeList);
                }
            }
        });
    }

    /**
     * All four managers use the same layer id. The coordinate-label manager lets both text and
     * icons overlap and ignore placement, so background and text are not dropped by collisions.
     * Only the marker manager gets a GeoJSON tolerance of 1.
     */
    private void initManager(){
        lineManager = new LineManager(mapView,mMap,mMap.getStyle(), "STANDARD_OWN");
        textSymbolManager = new SymbolManager(mapView, mMap, mMap.getStyle(),"STANDARD_OWN");
        textSymbolManager.setTextAllowOverlap(true);

        textPointSymbolManager = new SymbolManager(mapView, mMap, mMap.getStyle(), "STANDARD_OWN");
        textPointSymbolManager.setTextAllowOverlap(true);
        textPointSymbolManager.setIconAllowOverlap(true);
        textPointSymbolManager.setTextIgnorePlacement(true);
        textPointSymbolManager.setIconIgnorePlacement(true);
        GeoJsonOptions geoJsonOptions = new GeoJsonOptions().withTolerance(1);
        symbolManager = new SymbolManager(mapView, mMap, mMap.getStyle(), "STANDARD_OWN",geoJsonOptions);
        symbolManager.setIconAllowOverlap(true);
}
    //初始化资源
    private void initSource(){
         // Each image is added only when the style lacks it, so several helpers on one style share
         // the same images.
         if (mMap.getStyle().getImage("icon_point_route_start")==null){
             mMap.getStyle().addImage("icon_point_route_start", BitmapFactory.decodeResource(mContext.getResources(), com.zallavia.normalsrc.R.mipmap.route_query_start));
         }
        if (mMap.getStyle().getImage("icon_point_route_center")==null){
            mMap.getStyle().addImage("icon_point_route_center", BitmapFactory.decodeResource(mContext.getResources(), com.caldalor.maplayer.R.mipmap.distance_middle));
        }
        if (mMap.getStyle().getImage("icon_point_route_end")==null){
            mMap.getStyle().addImage("icon_point_route_end", BitmapFactory.decodeResource(mContext.getResources(), com.zallavia.normalsrc.R.mipmap.route_query_end));
        }
        if (mMap.getStyle().getImage("white_rectangle_bg") == null) {
            // Label background is a 200x80 rounded rectangle with corner radius 10. Alpha 0x4D is
            // 77 out of 255, which is about 30% opacity.
            Bitmap rectangleBg = Bitmap.createBitmap(200,80, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rectangleBg);
            Paint drawPaint = new Paint();
            drawPaint.setColor(Color.parseColor("#4Dffffff"));//透明度30   100%不透明   00%透明
            drawPaint.setAntiAlias(true);
            RectF rectF = new RectF(0, 0, 200,80);
            canvas.drawRoundRect(rectF, 10, 10, drawPaint);
            mMap.getStyle().addImage("white_rectangle_bg", rectangleBg);
        }
    }
    //撤回
    public void withDraw(){
        // Works on a copy without the last point. destory then clears markers and labels, so the
        // shorter redraw leaves no stale last marker. Undoing the only point ends in an empty,
        // fully cleared route.
        List<LatLng> temp = new ArrayList<>();
        temp.addAll(routeList);
        if (temp.size()>0){
            temp.remove(temp.size()-1);
        }
        destory();
        drawRoute(temp);
    }
    /**
     * 画航线
     * @param l  画到当前点
     */
    public void drawRoute(LatLng l){
        // Appends to a copy, so routeList changes only through drawRoute.
        List<LatLng> temp = new ArrayList<>();
        temp.addAll(routeList);
        temp.add(l);
        drawRoute(temp);
    }
    public void drawRoute(List<LatLng> routeLatLonList){
        // An empty list clears everything and returns before the line is drawn and before onfinish
        // is called.
        if (routeLatLonList == null || routeLatLonList.size()==0){
            destory();
        }
        // The line and all labels are rebuilt on every call; only the point markers are kept and
        // updated.
        lineManager.deleteAll();
        textSymbolManager.deleteAll();
        textPointSymbolManager.deleteAll();
        routeList = routeLatLonList;
        // Icon by position: a single point gets the start icon. With two points the first is start
        // and the second is end, and every inner point uses the center icon.
        for (int i = 0;i<routeLatLonList.size();i++){
            String icon="";
            if (i==0){
                icon = "icon_point_route_start";
            }else if(i==routeLatLonList.size()-1){
                icon = "icon_point_route_end";
            }else{
                icon = "icon_point_route_center";
            }
            // Markers are reused by index and created only when the list is longer than symbols.
            // Markers past the new list's end are not removed here, so withDraw and deleteSymbol
            // call destory beforehand.
            if (i>symbols.size()-1){
                SymbolOptions symbolOptions = new SymbolOptions()
                        .withLatLng(routeLatLonList.get(i))
                        .withIconImage(icon)
                        .withIconSize(1f)
                        .withIconAnchor("center")
                        .withDraggable(false);//不可拖动  默认
                Symbol symbol = symbolManager.create(symbolOptions);
                symbols.add(symbol);
                Log.d("drag", "新增点"+ symbol.toString());
            }else{
                Log.d("drag", "更新点");
                Symbol symbol =symbols.get(i);
                symbol.setIconImage(icon);
                symbol.setLatLng(routeLatLonList.get(i));
                symbolManager.update(symbol);
            }
            // At whole-number zoom 11 or below, only the first and last points get a coordinate
            // label; above 11 every point does. Each label is a background icon offset below the
            // point plus a two-line latitude/longitude text drawn over it.
            if (currentZoomLevel <= 11) {
                if (i == 0 || i== routeLatLonList.size()-1) {
                    LatLng latLng = routeLatLonList.get(i);
                    // Coordinate format comes from the stored LATLON_FORMAT setting and defaults
                    // to 1.
                    int latlonFormat = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
                    String latitude = LatLonUtils.formatLat(latLng.getLatitude(), latlonFormat);
                    String longitude = LatLonUtils.formatLon(latLng.getLongitude(), latlonFormat);
                    String content = latitude + "\n" + longitude;
                    SymbolOptions bgOptions  = new SymbolOptions()
                            .withLatLng(latLng)
                            .withIconImage("white_rectangle_bg")
                            .withIconSize(1f)
                            .withIconAnchor("top")
                            .withIconOffset(new Float[]{0f, 13f});
                    textPointSymbolManager.create(bgOptions);

                    SymbolOptions textOptions = new SymbolOptions()
                            .withLatLng(latLng)
                            .withIconAnchor("top")
                            .withTextFont(new String[]{"Lantinghei Regular"})
                            .withTextSize(MapConfigManager.getInstance().getMapFontSize(mContext) - 2)
                            .withTextField(content).withTextOffset(new Float[]{0f, 3.5f})
                            .withTextColor("#000000").withTextHaloWidth(0f);
                    textPointSymbolManager.create(textOptions);
                }
            } else {//添加点的信息
                LatLng latLng = routeLatLonList.get(i);
                int latlonFormat = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
                String latitude = LatLonUtils.formatLat(latLng.getLatitude(), latlonFormat);
                String longitude = LatLonUtils.formatLon(latLng.getLongitude(), latlonFormat);
                String content = latitude + "\n" + longitude;
                SymbolOptions bgOptions = new SymbolOptions()
                        .withLatLng(latLng)
                        .withIconImage("white_rectangle_bg")
                        .withIconSize(1f)
                        .withIconAnchor("top")
                        .withIconOffset(new Float[]{0f, 13f});
                textPointSymbolManager.create(bgOptions);
                SymbolOptions textOptions = new SymbolOptions()
                        .withLatLng(latLng)
                        .withIconAnchor("top")
                        .withTextFont(new String[]{"Lantinghei Regular"})
                        .withTextSize(MapConfigManager.getInstance().getMapFontSize(mContext) - 2)
                        .withTextField(content).withTextOffset(new Float[]{0f, 3.5f})
                        .withTextColor("#000000")
                        .withTextHaloWidth(0f);
                textPointSymbolManager.create(textOptions);

            }
            // Each leg from point i-1 to point i gets a label at its midpoint, rotated from the
            // bearing. NaN or infinite gives -90; a bearing strictly between 180 and 360 adds 90,
            // and any other bearing subtracts 90. So bearing 20 gives -70 and the reverse bearing
            // 200 gives 290, the same angle, keeping the text the same way up whichever direction
            // the leg runs.
            if (i>0){
                LatLng point1 = routeLatLonList.get(i-1);
                LatLng point2 = routeLatLonList.get(i);
                LatLng center = MapUtil.getCenter(point1.getLatitude(),point1.getLongitude(),point2.getLatitude(),point2.getLongitude());
                float rotation =(float) MapUtil.getBearingBetweenTwoPoint(point1,point2);
                if (Float.isNaN(rotation)||Float.isInfinite(rotation)){
                    rotation = -90;
                }else if(rotation>180 && rotation<360){
                    rotation = rotation+90;
                }else{
                    rotation = rotation-90;
                }
                // The label text is the leg's angle, a dash, and its distance in nautical miles.
                String distanceText =  LayerSimpleUtils.getTextAngle(point1, point2) + "- " + LayerSimpleUtils.getTextDis(point1, point2) + "nm";
                SymbolOptions textOptions = new SymbolOptions()
                        .withLatLng(center)
                        .withIconAnchor("bottom")
                        .withTextRotate(rotation)
                        .withTextFont(new String[]{"Lantinghei Regular"})
                        .withTextSize(MapConfigManager.getInstance().getMapFontSize(mContext))
                        .withTextField(distanceText)
                        .withTextAnchor("bottom");
                textSymbolManager.create(textOptions);
            }
        }
        if (routeLatLonList.size()<1){
            return;
        }
            LineOptions lineOptions = new LineOptions().withLatLngs(routeLatLonList).withLineColor("#4876FF").withLineWidth(3f);
            lineManager.create(lineOptions);
        // The listener receives the same list that is now held as routeList.
        if (drawRouteListener!=null){
            drawRouteListener.onfinish(routeLatLonList);
        }
    }

    /**
     * Index of the marker last reported by changeSymbol. After that it is only logged.
     */
    int position =0;
    /**
     * Copies a dragged marker's position into the routeList point at that marker's index, changing
     * that LatLng in place. The line and labels catch up only when the drag finishes.
     */
    private void changeSymbol(Symbol symbol){
        position = symbols.indexOf(symbol);
        routeList.get(position).setLatitude(symbol.getLatLng().getLatitude());
        routeList.get(position).setLongitude(symbol.getLatLng().getLongitude());
    }


    private OnSymbolDragListener dragListener;
    private OnSymbolLongClickListener onSymbolLongClickListener;
    {
        onSymbolLongClickListener = new OnSymbolLongClickListener() {
            @Override
            public boolean onAnnotationLongClick(Symbol symbol) {
                //长按开始拖动
                Log.d("drag", "长按kaishi。。。。。。"+position);
                // A long press makes the marker draggable and registers the drag listener. It
                // removes the listener first, so repeated long presses never register it twice.
                symbol.setDraggable(true);
                symbolManager.removeDragListener(dragListener);
                symbolManager.addDragListener(dragListener);
                return true;
            }
        };
        dragListener = new OnSymbolDragListener() {
            @Override
            public void onAnnotationDragStarted(Symbol symbol) {
                Log.d("drag", "拖动kaishi。。。。。。" +symbols.indexOf(symbol));
                //拖动时禁止地图平移
                mMap.getUiSettings().setScrollGesturesEnabled(false);
            }

            @Override
            public void onAnnotationDrag(Symbol symbol) {
                //拖动回调
                changeSymbol(symbol);
            }

            @Override
            public void onAnnotationDragFinished(Symbol symbol) {
                //拖动完成
                Log.d("drag", "完成"+position);
                // Triggers a full redraw from routeList, which changeSymbol has already moved to
                // the drop position. The drag listener is then removed until the next long press,
                // and map panning is turned back on.
                mHandler.sendEmptyMessage(0);
                symbolManager.removeDragListener(dragListener);
                symbol.setDraggable(false);
                //拖动完成  可以移动
                mMap.getUiSettings().setScrollGesturesEnabled(true);
                Log.d("drag", "长按jieshu。。。。。。"+position);
            }
        };
    }
    /**
     * 设置是否可以点击点位
     */
    public void isCanClick(boolean isNeed){
        // Enabling doubles the marker icon size and attaches the click and long-press listeners;
        // disabling restores size 1 and detaches them. Clicks on coordinate labels also reach
        // clickListener but resolve to index -1.
        if (isNeed){
            for (Symbol symbol:symbols) {
                symbol.setIconSize(2f);
            }
            symbolManager.addLongClickListener(onSymbolLongClickListener);
            symbolManager.addClickListener(clickListener);
            textPointSymbolManager.addClickListener(clickListener);
        }else{
            for (Symbol symbol:symbols) {
                symbol.setIconSize(1f);
            }
            symbolManager.removeClickListener(clickListener);
            symbolManager.removeLongClickListener(onSymbolLongClickListener);
            textPointSymbolManager.removeClickListener(clickListener);
        }
        // Pushes the changed icon sizes of all markers to the map.
        symbolManager.update(symbols);
    }

    /**
     *  设置点位是否可拖动
     */
    public void isNeedDrag(boolean isNeed){
        // Sets draggability on the current markers only; markers that drawRoute creates later
        // start non-draggable.
        for (Symbol symbol:symbols) {
            symbol.setDraggable(isNeed);
        }
        symbolManager.update(symbols);
    }

    private OnSymbolClickListener clickListener = new OnSymbolClickListener(){


        @Override
        public boolean onAnnotationClick(Symbol symbol) {
            Log.d("tag","click");

            selectPosition = symbols.indexOf(symbol);
            if (drawRouteListener!=null){
                drawRouteListener.onSymbolClick(symbol,selectPosition);
            }
            // Returns false, so the click is not reported as consumed.
            return false;
        }
    };

    public void  symbolChange (LatLng toLatLng){
        List<LatLng> temp = new ArrayList<>();
        temp.addAll(routeList);
        // Rejects an empty route or an index outside it, such as -1 after clicking a coordinate
        // label.
        if (temp.size()<=0 || selectPosition<0 || selectPosition>=temp.size()){
            return;
        }
        // Edits the LatLng shared with routeList, then redraws through drawRoute.
        temp.get(selectPosition).setLongitude(toLatLng.getLongitude());
        temp.get(selectPosition).setLatitude(toLatLng.getLatitude());
        drawRoute(temp);

    }
    //反转
    public void reverse(){
        List<LatLng> temp = new ArrayList<>();
        temp.addAll(routeList);
        Collections.reverse(temp);
        // Reverses the markers too, so each marker stays matched to its point, and drawRoute then
        // swaps the start and end icons. For example, A,B,C becomes C,B,A, and the marker on C
        // becomes the start marker.
        Collections.reverse(symbols);
        drawRoute(temp);
    }
    /**
     * Clears all markers, the line and the labels, and swaps in new empty symbols and routeList
     * lists. Lists already passed to onfinish are left unchanged.
     */
    public void destory(){
        if (symbolManager!=null){
            symbolManager.deleteAll();
            symbols = new ArrayList<>();
        }
        if (lineManager!=null){
            lineManager.deleteAll();
        }
        if (textSymbolManager!=null){
            textSymbolManager.deleteAll();
        }
        if (routeList!=null){
            routeList = new ArrayList<>();
        }
        if (textPointSymbolManager!=null){
            textPointSymbolManager.deleteAll();
        }
    }
    //删除点
    public void deleteSymbol( Symbol symbol){
        // With one point or none left, deleting clears the whole route.
        if (routeList.size()<=1){
            destory();
            return;
        }
        // Each branch removes the marker and its point at the same index. Restyling the new start
        // or end marker is overwritten by the full rebuild at the end.
        if (symbols.indexOf(symbol)==0){//点为起始点
            //删除
            symbols.remove(0);
            symbolManager.delete(symbol);
            //更新新的起点
            Symbol newStart = symbols.get(0);
            newStart.setIconImage("icon_point_route_start");
            newStart.setIconAnchor("bottom");
            symbolManager.update(newStart);
            routeList.remove(0);
        } else if(symbols.indexOf(symbol) == symbols.size()-1 &&symbols.size()>0){//终点
            int newEndIndex = symbols.size()-1;
            if (symbols.size()>2){
                Symbol newEnd = symbols.get(symbols.size()-2);
                newEnd.setIconImage("icon_point_route_end");
                newEnd.setIconAnchor("bottom");
                symbolManager.update(newEnd);
            }
            symbols.remove(newEndIndex);
            symbolManager.delete(symbol);
            routeList.remove(newEndIndex);
        }else{//中间
            // A symbol not among the markers matches no branch and removes nothing, but still
            // leads to a full redraw.
            int seleckIndex = symbols.indexOf(symbol);
            if (seleckIndex>0 && seleckIndex<symbols.size()-1){
                LatLng start = symbols.get(seleckIndex-1).getLatLng();
                LatLng end = symbols.get(seleckIndex+1).getLatLng();
                symbols.remove(seleckIndex);
                symbolManager.delete(symbol);
                List<LatLng> list =new ArrayList<>();
                list.add(start);
                list.add(end);
                routeList.remove(seleckIndex);
            }
        }
        // Rebuilds from the shortened route: destory empties everything, then drawRoute recreates
        // the markers, labels and line.
        List<LatLng> temp = new ArrayList<>();
        temp.addAll(routeList);
        if (temp.size()<=0){
            return;
        }
        destory();
        drawRoute(temp);
    }

    /**
     * Only one listener is kept; a later call replaces it, and passing null stops callbacks.
     */
    public void setDrawRouteListener(DrawRouteListener drawRouteListener) {
        this.drawRouteListener = drawRouteListener;
    }
}
