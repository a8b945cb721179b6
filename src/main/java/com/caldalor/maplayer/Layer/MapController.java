/*
 * Places and removes the annotations of a Mapbox map: an own-position marker, a long-press marker,
 * gangkou point symbols, maodi areas with outlines and name labels, a selected ship with its box,
 * selection boxes and dashed lines. It also hands route editing to DoDrawRouteHelp and polygon
 * plotting to PlottingPolygonHelp. The constructor builds every annotation manager once against
 * the map's current style, so that style must already be loaded. After that, the draw and remove
 * methods share those managers and the Symbol and Fill fields that remember what is on the map.
 * Each draw method registers its bitmap in the style on first use, removes the previous annotation
 * of its kind and then creates the new one. Clicks on gangkou symbols and maodi fills, and route
 * helper events, reach the caller through one ControllerListener.
 */
package com.caldalor.maplayer.Layer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.location.Location;
import android.text.TextUtils;

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.PointUtils;
import com.caldalor.basemap.R;
import com.caldalor.basemap.bean.SimpleShipEntry;
import com.caldalor.basemap.mapattr.CNMapAttrHelper;
import com.caldalor.basemap.mapattr.CNS57Attr;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.maplayer.Layer.base.IDConst;
import com.caldalor.maplayer.Layer.help.DoDrawRouteHelp;
import com.caldalor.maplayer.Layer.plotting.PlottingPolygonHelp;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.Fill;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Description：地图总控制器
 */
public class MapController {
    private static final String TAG = "MapController";
    private MapboxMap mapboxMap;
    private Context mContext;
    /**
     * Manager for the own-position marker only; its layer is placed below the style layer
     * STANDARD_SHIP.
     */
    private SymbolManager ownSymbolMananger;
    /**
     * Current own-position marker, or null when none is drawn; drawOwnLocation moves it instead of
     * creating a second one.
     */
    private Symbol ownSymbol;
    /**
     * Long-press marker kept on symbolManager; null after removeLongClickSymbol.
     */
    private Symbol longClickSymbol;
    private SymbolManager symbolManager;
    private SymbolManager maodiTextManager;
    private SymbolManager gangkouManager;
    /**
     * Symbols from the last drawGangkouListSymbol call; the click listener walks this list to
     * highlight the match and reset the rest.
     */
    private List<Symbol> gangkouSymbols;
    private FillManager maodiManager;
    /**
     * Fills from the last drawMaodiListSymbol call, matched by their data JSON text in the click
     * listener.
     */
    private List<Fill> maodiFills;
    /**
     * Name labels for the maodi entries of the last draw call, one per entry, kept on
     * maodiTextManager.
     */
    private List<Symbol> maodiTextSymbols;
    /**
     * Selected ship on symbolManager; each drawSingleShip deletes it before creating the next one.
     */
    private Symbol shipSymbol;
    /**
     * Selection boxes: xzSymbol lives on xcsymbolManager, while xzPointSymbol and
     * xzCollectPointSymbol both live on xcPointsymbolManager, each replaced only by its own draw
     * method.
     */
    private Symbol xzSymbol;
    private Symbol xzPointSymbol;
    private Symbol xzCollectPointSymbol;
    private SymbolManager xcsymbolManager;
    private SymbolManager xcPointsymbolManager;
    private LineManager lineManager;
    private LineManager dasharryLineManager;
    /**
     * Box drawn at the selected ship's position, on the same manager as shipSymbol.
     */
    private Symbol selectSymbol;
    private DoDrawRouteHelp doDrawRouteHelp;
    private PlottingPolygonHelp plottingPolygonHelp;
    /**
     * Label size shared by ship names, maodi labels and the highlighted gangkou name.
     */
    private float textSize = 10f;
    /**
     * Icon scale of a highlighted gangkou symbol; unselected ones are set back to 1.0.
     */
    private float scaleIconSize = 1.5f;
    /**
     * Single receiver for click and route events; while null, those events are dropped.
     */
    private ControllerListener mListener;

    /**
     * Every manager is built from mapboxMap.getStyle(), so construct this only after the style has
     * loaded. The fourth argument names the layer that each manager's layer is placed below. The
     * maodi fills go below STANDARD_SHIP, lineManager below the fill layer, and the ship and
     * selection symbol managers below the line layer, so symbols render beneath maodi lines, which
     * render beneath maodi fills.
     */
    public MapController(MapboxMap mapboxMap, MapView mapView, Context mContext) {
        this.mapboxMap = mapboxMap;
        this.mContext = mContext;
        // own ship
        ownSymbolMananger = new SymbolManager(mapView, mapboxMap, mapboxMap.getStyle(), "STANDARD_SHIP");
        maodiTextManager = new SymbolManager(mapView, mapboxMap, mapboxMap.getStyle(), "STANDARD_SHIP");
        maodiTextManager.setIconAllowOverlap(true);
        maodiTextManager.setTextAllowOverlap(true);
        gangkouManager = new SymbolManager(mapView, mapboxMap, mapboxMap.getStyle(), "STANDARD_SHIP");
        gangkouManager.setIconAllowOverlap(true);
        gangkouManager.setTextAllowOverlap(true);
        // On a gangkou click, each symbol whose data JSON text equals the clicked one is enlarged
        // to scaleIconSize and shows its name below the icon. Every other symbol is set to size
        // 1.0 with empty text. Two entries with identical data are both highlighted. The data must
        // hold a name, because it is read with getAsString.
        gangkouManager.addClickListener(symbol -> {
            for (Symbol portSymbol : gangkouSymbols) {
                String oldJson = portSymbol.getData().toString();
                String newJson = symbol.getData().toString();
                if (oldJson.equals(newJson)) {
                    portSymbol.setIconSize(scaleIconSize);
                    portSymbol.setTextField(portSymbol.getData().getAsJsonObject().get("name").getAsString());
                    portSymbol.setTextSize(textSize);
                    portSymbol.setTextAnchor("top");
                    Log.d(TAG, "存在相同" + portSymbol.getData().getAsJsonObject().get("name").getAsString());
                } else {
                    portSymbol.setIconSize(1.0f);
                    portSymbol.setTextField("");
                }
                // The setters change only the Symbol object; the map shows the new size and text
                // after update.
                gangkouManager.update(portSymbol);
            }
            if (mListener != null) {
                mListener.palceSelect(symbol.getData().toString());
            }
            // Returning false leaves the click unconsumed, so other click listeners on the manager
            // still receive it.
            return false;
        });
        // maodi
        maodiManager = new FillManager(mapView, mapboxMap, mapboxMap.getStyle(), "STANDARD_SHIP");
        // Same matching as for gangkou symbols: the clicked fill, and any fill with identical data
        // JSON, gets the red outline; the others get the outline color #00ff0000.
        maodiManager.addClickListener(fill -> {
            for (Fill anchorageFill : maodiFills) {
                String oldJson = anchorageFill.getData().toString();
                String newJson = fill.getData().toString();
                if (oldJson.equals(newJson)) {
                    anchorageFill.setFillOutlineColor("#ff0000");
                    Log.d(TAG, "存在相同" + anchorageFill.getData().getAsJsonObject().get("name").getAsString());
                } else {
                    anchorageFill.setFillOutlineColor("#00ff0000");
                }
                maodiManager.update(anchorageFill);
            }
            if (mListener != null) {
                // The listener receives the whole data JSON as a string, not a bare id.
                mListener.palceSelect(fill.getData().toString());
            }
            return false;
        });
        maodiTextManager.setIconAllowOverlap(true);
        maodiTextManager.setTextAllowOverlap(true);
        // line
        lineManager = new LineManager(mapView, mapboxMap, mapboxMap.getStyle(), maodiManager.getLayerId());
        // single ships
        symbolManager = new SymbolManager(mapView, mapboxMap, mapboxMap.getStyle(), lineManager.getLayerId());
        symbolManager.setIconAllowOverlap(true);
        symbolManager.setTextAllowOverlap(true);
        // select ship
        xcsymbolManager = new SymbolManager(mapView, mapboxMap, mapboxMap.getStyle(), lineManager.getLayerId());
        xcsymbolManager.setIconAllowOverlap(true);
        xcsymbolManager.setTextAllowOverlap(true);
        // select point
        xcPointsymbolManager = new SymbolManager(mapView, mapboxMap, mapboxMap.getStyle(), lineManager.getLayerId());
        xcPointsymbolManager.setIconAllowOverlap(true);
        xcPointsymbolManager.setTextAllowOverlap(true);
        // Dashed lines use their own manager, placed below STANDARD_OWN. The dash array {4, 4}
        // gives equal dash and gap lengths, which Mapbox measures in line widths.
        dasharryLineManager = new LineManager(mapView, mapboxMap, mapboxMap.getStyle(), "STANDARD_OWN");
        Float[] dash = new Float[2];
        dash[0] = 4f;
        dash[1] = 4f;
        dasharryLineManager.setLineDasharray(dash);
        plottingPolygonHelp = new PlottingPolygonHelp(mapboxMap, mContext);
        // routes
        doDrawRouteHelp = new DoDrawRouteHelp(mapView, mapboxMap, mContext);
        // Helper events are forwarded to mListener when they fire, so a listener set after
        // construction still receives them.
        doDrawRouteHelp.setDrawRouteListener(new DoDrawRouteHelp.DrawRouteListener() {
            @Override
            public void onfinish(List<LatLng> latLngList) {
                if (mListener != null) {
                    mListener.drawRouteFinish(latLngList);
                }
            }

            @Override
            public void onSymbolClick(Symbol symbol, int requestCode) {
                if (mListener != null) {
                    mListener.drawRouteSymbolClick(symbol, requestCode);
                }
            }
        });
    }

    /**
     * Description：绘制本船
     */
    private void drawOwnLocation(Location location) {
        // Registers the bitmap once per style, then creates the marker on the first location and
        // only moves it on later ones, with the icon's bottom edge on the coordinate.
        if (mapboxMap.getStyle().getImage(IDConst.OWN_SYMBOL) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_own_location);
            mapboxMap.getStyle().addImage(IDConst.OWN_SYMBOL, bitmap);
        }
        if (ownSymbol == null) {
            SymbolOptions symbolOptions = new SymbolOptions()
                    .withLatLng(new LatLng(location.getLatitude(), location.getLongitude()))
                    .withIconImage(IDConst.OWN_SYMBOL)
                    .withIconAnchor("bottom")
                    .withIconRotate(0f);
            ownSymbol = ownSymbolMananger.create(symbolOptions);
        } else {
            ownSymbol.setLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
            ownSymbolMananger.update(ownSymbol);
        }
    }

    /**
     * Description：删除本船标记
     */
    public void removeOwnSymbol() {
        // Setting the field to null makes the next draw create a fresh symbol instead of updating
        // a deleted one.
        if (ownSymbol != null) {
            ownSymbolMananger.delete(ownSymbol);
            ownSymbol = null;
        }
    }

    /**
     * Description：绘制常规标记
     */
    public void drawNormalMarkSymbol(double lat, double lon) {
        // Same create-or-move pattern as the own marker, kept on symbolManager: repeated long
        // presses reuse one symbol, so at most one long-press marker exists.
        if (mapboxMap.getStyle().getImage(IDConst.LONG_CLICK_SYMBOL) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_select_loc);
            mapboxMap.getStyle().addImage(IDConst.LONG_CLICK_SYMBOL, bitmap);
        }
        if (longClickSymbol == null) {
            SymbolOptions symbolOptions = new SymbolOptions()
                    .withLatLng(new LatLng(lat, lon))
                    .withIconImage(IDConst.LONG_CLICK_SYMBOL)
                    .withIconAnchor("bottom")
                    .withIconRotate(0f);
            longClickSymbol = symbolManager.create(symbolOptions);
        } else {
            longClickSymbol.setLatLng(new LatLng(lat, lon));
            symbolManager.update(longClickSymbol);
        }
    }

    /**
     * Description：删除常规标记symbol
     */
    public void removeLongClickSymbol() {
        // Setting the field to null makes the next drawNormalMarkSymbol create a new symbol rather
        // than move the deleted one.
        if (longClickSymbol != null) {
            symbolManager.delete(longClickSymbol);
            longClickSymbol = null;
        }
    }

    /**
     * Description：绘制港口
     */
    public void drawGangkouListSymbol(List<JsonObject> gangkouList, String id) {
        Log.d("tag", "绘制港口");
        if (mapboxMap.getStyle().getImage(IDConst.GANGKOU_SYMBOL) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_gangkou);
            mapboxMap.getStyle().addImage(IDConst.GANGKOU_SYMBOL, bitmap);
        }
        // The previous gangkou symbols are deleted first, so each call replaces the set instead of
        // adding to it.
        removeGangkouSymbols();
        gangkouSymbols = new ArrayList<>();
        for (JsonObject gangkou : gangkouList) {
            // The path is "lon,lat" text; for example, "121.5,31.2" gives lon 121.5 and lat 31.2.
            // Entries without a comma are skipped, and a non-numeric part makes parseDouble throw
            // NumberFormatException.
            String position = gangkou.get("path").getAsString();
            if (position.contains(",")) {
                double lon = Double.parseDouble(position.split(",")[0]);
                double lat = Double.parseDouble(position.split(",")[1]);
                SymbolOptions symbolOptions = new SymbolOptions()
                        .withLatLng(new LatLng(lat, lon))
                        .withIconImage(IDConst.GANGKOU_SYMBOL)
                        .withIconAnchor("bottom")
                        .withTextFont(new String[]{"Lantinghei Regular"})
                        .withData(gangkou)
                        .withIconRotate(0f);
                // Only the entry whose wyid equals id starts highlighted, which matches the state
                // a click on it produces. Entries without a wyid never match.
                if (gangkou.get("wyid") != null && gangkou.get("wyid").getAsString().equals(id)) {
                    symbolOptions.withIconSize(scaleIconSize);
                    symbolOptions.withTextField(gangkou.get("name").getAsString());
                    symbolOptions.withTextSize(textSize);
                    symbolOptions.withTextAnchor("top");
                }
                Symbol symbol = gangkouManager.create(symbolOptions);
                gangkouSymbols.add(symbol);
            }
        }
    }

    /**
     * Description：删除港口symbol
     */
    public void removeGangkouSymbols() {
        // The symbols are deleted from the map and the list is emptied; the next draw call
        // replaces the list object.
        if (gangkouSymbols != null && gangkouSymbols.size() > 0) {
            gangkouManager.delete(gangkouSymbols);
            gangkouSymbols.clear();
        }
    }

    /**
     * Description：绘制锚地
     */
    public void drawMaodiListSymbol(List<JsonObject> maodiList, String id) {
        Log.d("tag", "绘制锚地");
        // Old fills and labels, and every line on lineManager, are removed before drawing.
        removeMaodiFills();
        maodiFills = new ArrayList<>();
        maodiTextSymbols = new ArrayList<>();
        for (JsonObject maodi : maodiList) {
            double lon;
            double lat;
            String path = maodi.get("path").getAsString();
            // Closes the path text: "a|b|c" becomes "a|b|c|a" when the first and last points
            // differ. An empty path skips this step.
            if (!TextUtils.isEmpty(path)) {
                // 首尾不相同时闭合路径
                String[] points = path.split("\\|");
                if (!points[0].equals(points[points.length - 1])) {
                    path = path + "|" + points[0];
                }
            }
            List<LatLng> latLngList = PointUtils.pathToLatLngList(path);
            // A single point with a radius becomes a circle of 360 vertices, one for each whole
            // degree of bearing from 0 to 359. Each vertex lies at radius × 1852 from the point; a
            // radius of 2 gives a distance of 3704.
            if (latLngList.size() == 1 && maodi.get("radius") != null) {
                //如果锚地只有一个点，并且有半径标示，则标绘为半径圆
                List<LatLng> radius = new ArrayList<>();
                for (int i = 0; i < 360; i++) {
                    radius.add(MapUtil.getDesPointOfCrsAndDist(latLngList.get(0).getLongitude(), latLngList.get(0).getLatitude(), i, maodi.get("radius").getAsFloat() * 1852));
                }
                List<List<LatLng>> arr = new ArrayList<>();
                arr.add(radius);
                FillOptions fillOptions = new FillOptions()
                        .withLatLngs(arr)
                        .withFillColor("#FF7676")
                        .withFillOpacity(0.4f)
                        .withData(maodi);
                Fill fill = maodiManager.create(fillOptions);
                maodiFills.add(fill);
            } else {
                //多点 绘制 面
                List<LatLng> polygonPoints = latLngList.stream().distinct().collect(Collectors.toList());
                List<List<LatLng>> polygonList = new ArrayList<>();
                polygonPoints.add(polygonPoints.get(0));
                polygonList.add(polygonPoints);
                FillOptions fillOptions = new FillOptions()
                        .withLatLngs(polygonList)
                        .withFillColor("#FF7676")
                        .withFillOpacity(0.4f)
                        .withData(maodi);
                // A red outline marks the entry whose wyid equals id, the same look a click gives.
                if (maodi.get("wyid").getAsString().equals(id)) {
                    fillOptions.withFillOutlineColor("#ff0000");
                }
                Fill fill = maodiManager.create(fillOptions);
                maodiFills.add(fill);
                // 绘制点群的连线
                LineOptions lineOptions = new LineOptions()
                        .withLatLngs(latLngList)
                        .withLineColor("#ff0000");
                lineManager.create(lineOptions);
            }
            // The label sits on the single point, or else on the center that MapUtil.getCenter
            // returns for all the parsed points.
            if (latLngList.size() == 1) {
                lon = latLngList.get(0).getLongitude();
                lat = latLngList.get(0).getLatitude();
            } else {
                LatLng center = MapUtil.getCenter(latLngList);
                lon = center.getLongitude();
                lat = center.getLatitude();
            }
            SymbolOptions symbolOptions = new SymbolOptions()
                    .withLatLng(new LatLng(lat, lon))
                    .withTextFont(new String[]{"Lantinghei Regular"})
                    .withTextField(maodi.get("name").getAsString())
                    .withTextSize(textSize);
            Symbol symbol = maodiTextManager.create(symbolOptions);
            maodiTextSymbols.add(symbol);
        }
    }

    /**
     * Description：删除锚地点
     */
    public void removeMaodiFills() {
        if (maodiFills != null && maodiFills.size() > 0) {
            maodiManager.delete(maodiFills);
            maodiFills.clear();
        }
        if (maodiTextSymbols != null && maodiTextSymbols.size() > 0) {
            maodiTextManager.delete(maodiTextSymbols);
            maodiTextSymbols.clear();
        }
        if (lineManager != null) {
            // Every line on lineManager is deleted; in this class, lines are created on it only by
            // drawMaodiListSymbol.
            lineManager.deleteAll();
        }
    }

    /**
     * 查询框选
     */
    public void XzSymbol(LatLng latLng) {
        // The box bitmap is registered under its own image id, and the previous box is then
        // removed, so at most one xz box is shown at a time.
        if (mapboxMap.getStyle().getImage("image_select_ship_point_box") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_select_box);
            mapboxMap.getStyle().addImage("image_select_ship_point_box", bitmap);
        }
        removexzSelectSymbol();
        SymbolOptions symbolOptions = new SymbolOptions()
                .withLatLng(latLng)
                .withIconImage("image_select_ship_point_box")
                .withIconSize(2f);

        xzSymbol = xcsymbolManager.create(symbolOptions);
    }

    /**
     * 选择框删除
     */
    public void removexzSelectSymbol() {
        // The field still refers to the deleted symbol until XzSymbol overwrites it.
        if (xzSymbol != null) {
            xcsymbolManager.delete(xzSymbol);
        }
    }

    /**
     * 查询框选
     */
    public void XzPointSymbol(LatLng latLng) {
        // Same bitmap as XzSymbol under a separate image id; this box goes on xcPointsymbolManager
        // and is independent of xzSymbol.
        if (mapboxMap.getStyle().getImage("image_select_ship_point_collection_box") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_select_box);
            mapboxMap.getStyle().addImage("image_select_ship_point_collection_box", bitmap);
        }
        removexzPointSelectSymbol();
        SymbolOptions symbolOptions = new SymbolOptions()
                .withLatLng(latLng)
                .withIconImage("image_select_ship_point_collection_box")
                .withIconSize(2f);
        xzPointSymbol = xcPointsymbolManager.create(symbolOptions);
    }

    /**
     * 选择框删除
     */
    public void removexzPointSelectSymbol() {
        if (xzPointSymbol != null) {
            xcPointsymbolManager.delete(xzPointSymbol);
        }
    }

    /**
     * 按采集点类型绘制选择标记
     */
    public void XzPointSymbol(LatLng latLng, int type) {
        // All three collection images are registered before use. Types 4, 3 and 1 each pick one of
        // them; any other type creates the symbol with no icon image. The symbol shares
        // xcPointsymbolManager with xzPointSymbol but is tracked and removed separately.
        if (mapboxMap.getStyle().getImage("image_collection_other_id_1") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), com.caldalor.maplayer.R.mipmap.icon_collection_poit_dd);
            mapboxMap.getStyle().addImage("image_collection_other_id_1", bitmap);
        }
        if (mapboxMap.getStyle().getImage("image_collection_fish_id_1") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), com.caldalor.maplayer.R.mipmap.icon_collection_poit_yq);
            mapboxMap.getStyle().addImage("image_collection_fish_id_1", bitmap);
        }
        if (mapboxMap.getStyle().getImage("image_collection_incident_id_1") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), com.caldalor.maplayer.R.mipmap.icon_collection_poit_qt);
            mapboxMap.getStyle().addImage("image_collection_incident_id_1", bitmap);
        }
        removexzCollectPointSelectSymbol();
        SymbolOptions symbolOptions = new SymbolOptions()
                .withLatLng(latLng)
                .withIconSize(2f);
        if (type == 4) {
            symbolOptions.withIconImage("image_collection_other_id_1");
        } else if (type == 3) {
            symbolOptions.withIconImage("image_collection_fish_id_1");
        } else if (type == 1) {
            symbolOptions.withIconImage("image_collection_incident_id_1");
        }
        xzCollectPointSymbol = xcPointsymbolManager.create(symbolOptions);
    }

    /**
     * 选择框删除
     */
    public void removexzCollectPointSelectSymbol() {
        if (xzCollectPointSymbol != null) {
            xcPointsymbolManager.delete(xzCollectPointSymbol);
        }
    }

    /**
     * 绘制单船
     *
     * @param entry 单船
     */
    public void drawSingleShip(SimpleShipEntry entry) {
        // Image ids are registered only when absent. The bitmap behind image_select_ship therefore
        // comes from whichever drawSingleShip overload runs first in a style: ship_green_normal
        // here, ship_fish_green_normal in the other one.
        if (mapboxMap.getStyle().getImage("image_select_ship") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), com.caldalor.maplayer.R.mipmap.ship_green_normal);
            mapboxMap.getStyle().addImage("image_select_ship", bitmap);
        }
        if (mapboxMap.getStyle().getImage("image_select_ship_gray") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_fish_gray);
            mapboxMap.getStyle().addImage("image_select_ship_gray", bitmap);
        }
        if (mapboxMap.getStyle().getImage("image_select_ship_box") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_select_box);
            mapboxMap.getStyle().addImage("image_select_ship_box", bitmap);
        }
        double lon = entry.getLon();
        double lat = entry.getLat();
        // The icon is rotated by course over ground, and the English name is the label.
        SymbolOptions symbolOptions = new SymbolOptions()
                .withLatLng(new LatLng(lat, lon))
                .withIconRotate((float) entry.getCourseOverGround())
                .withTextFont(new String[]{"Lantinghei Regular"})
                .withTextField(entry.getEnName())
                .withTextSize(textSize);
        // The previous ship is deleted first, so only one selected ship is shown.
        if (shipSymbol != null) {
            symbolManager.delete(shipSymbol);
        }
        shipSymbol = symbolManager.create(symbolOptions);
        shipSymbol.setIconImage("image_select_ship");
        // The box at the ship's coordinate uses image_select_ship_box, which is registered above.
        drawSelectSymbol(new LatLng(lat, lon));
    }

    public void drawSingleShip(double lon, double lat, double co, String entry, int statusEnum) {
        if (mapboxMap.getStyle().getImage("image_select_ship") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_fish_green_normal);
            mapboxMap.getStyle().addImage("image_select_ship", bitmap);
        }
        if (mapboxMap.getStyle().getImage("image_select_ship_gray") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_fish_gray);
            mapboxMap.getStyle().addImage("image_select_ship_gray", bitmap);
        }
        if (mapboxMap.getStyle().getImage("image_select_ship_box") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_select_box);
            mapboxMap.getStyle().addImage("image_select_ship_box", bitmap);
        }
        SymbolOptions symbolOptions = new SymbolOptions()
                .withLatLng(new LatLng(lat, lon))
                .withIconRotate((float) co)
                .withTextFont(new String[]{"Lantinghei Regular"})
                .withTextField(entry)
                .withTextSize(textSize);
        if (shipSymbol != null) {
            symbolManager.delete(shipSymbol);
        }
        shipSymbol = symbolManager.create(symbolOptions);
        // A statusEnum of 3 or higher picks the gray icon, and lower values the green one; for
        // example, 2 shows green and 3 shows gray.
        if (statusEnum >= 3) {
            shipSymbol.setIconImage("image_select_ship_gray");
        } else {
            shipSymbol.setIconImage("image_select_ship");
        }
        // This overload draws the ship icon at 1.5 times its size; the entry overload keeps the
        // default size.
        shipSymbol.setIconSize(1.5f);
        drawSelectSymbol(new LatLng(lat, lon));
    }

    /**
     * 绘制单船选择框
     */
    public void drawSelectSymbol(LatLng latLng) {
        // Uses image_select_ship_box, which only the drawSingleShip overloads register, so call
        // one of them in this style before calling this directly.
        removeSelectSymbol();
        SymbolOptions symbolOptions = new SymbolOptions()
                .withLatLng(latLng)
                .withIconImage("image_select_ship_box")
                .withIconSize(2f);
        selectSymbol = symbolManager.create(symbolOptions);
    }

    /**
     * 删除选择框
     */
    public void removeSelectSymbol() {
        if (selectSymbol != null) {
            symbolManager.delete(selectSymbol);
        }
    }

    /**
     * 删除单船
     */
    public void removeSingleShip() {
        // selectSymbol is deleted together with the ship, and only while a ship symbol exists.
        if (shipSymbol != null) {
            symbolManager.delete(shipSymbol);
            symbolManager.delete(selectSymbol);
        }
    }

    /**
     * 根据经纬度查询海图属性
     */
    public List<CNS57Attr> getMapAttr(LatLng position) {
        // The coordinate is projected to a screen pixel, and the features rendered at that pixel
        // are handed to CNMapAttrHelper. Returns null, not an empty list, when the position or the
        // map is null.
        if (position != null && mapboxMap != null) {
            PointF pointf = mapboxMap.getProjection().toScreenLocation(position);
            List<Feature> featureList = mapboxMap.queryRenderedFeatures(pointf);
            return CNMapAttrHelper.parseAttr(featureList);
        } else {
            Log.e("sAttr", "查询海图信息错误:经纬度或者地图为空");
            return null;
        }

    }

    /**
     * Description：绘制航线点
     */
    public void drawRoute(LatLng latLng) {
        // Route editing is delegated to doDrawRouteHelp; its finish and symbol-click events come
        // back through the listener set in the constructor.
        doDrawRouteHelp.drawRoute(latLng);
    }

    /**
     * Description：设置航线点是否可以点击
     */
    public void isRoutePointCanClick(boolean isCanClick) {
        doDrawRouteHelp.isCanClick(isCanClick);
    }

    /**
     * Description：设置航线点是否可以拖动
     */
    public void isNeedDrag(boolean isNeedDrag) {
        doDrawRouteHelp.isNeedDrag(isNeedDrag);
    }

    /**
     * Description：撤销
     */
    public void withDrawRoute() {
        doDrawRouteHelp.withDraw();
    }

    /**
     * Description：反转航线
     */
    public void reverseRoute() {
        doDrawRouteHelp.reverse();
    }

    /**
     * Description：画航线
     */
    public void drawRoute(List<LatLng> latLngList) {
        // Draws a whole route from a list, unlike the single-point overload, which adds one point.
        doDrawRouteHelp.drawRoute(latLngList);
    }

    /**
     * Description：改变航点
     */
    public void routeSymbolChange(LatLng latLng) {
        doDrawRouteHelp.symbolChange(latLng);
    }

    /**
     * Description：删除航线
     */
    public void removeRoute() {
        // The helper's teardown for the route; releaseMap calls this as well.
        doDrawRouteHelp.destory();
    }

    /**
     * Description：删除点
     */
    public void deleteRoute(Symbol symbol) {
        doDrawRouteHelp.deleteSymbol(symbol);
    }

    /**
     * Description：绘制标绘多边形
     */
    public void updatePlottingPolygonHelp(LatLng latLng) {
        // Polygon plotting is delegated to plottingPolygonHelp; getPoints and getPointList read
        // its point list.
        plottingPolygonHelp.addPointToPolygon(latLng);
    }

    /**
     * Description：标绘的撤销
     */
    public void withPlottingPolygonHelp() {
        plottingPolygonHelp.undoLastPoint();
    }

    /**
     * Description：关闭标绘
     */
    public void destroyPlottingPolygonHelp() {
        plottingPolygonHelp.clearPolygon();
    }

    /**
     * 获取标绘点数
     */
    public int getPoints() {
        // The number of plotted points, or 0 when the helper has no list.
        return plottingPolygonHelp.getPoints() != null ? plottingPolygonHelp.getPoints().size() : 0;
    }

    /**
     * 获取标绘点
     */
    public List<LatLng> getPointList() {
        // Returns the helper's list as it is, which may be null.
        return plottingPolygonHelp.getPoints();
    }

    /**
     * 绘制虚线
     */
    public void drawDasharryLine(LatLng start, LatLng end) {
        // Each call adds one two-point dashed segment; the segments accumulate until
        // clearDashaddyLine.
        List<LatLng> atlngList = new ArrayList<>();
        atlngList.add(start);
        atlngList.add(end);
        LineOptions lineOptions = new LineOptions()
                .withLatLngs(atlngList)
                .withLineColor("#212121");
        dasharryLineManager.create(lineOptions);
    }

    /**
     * 清除虚线
     */
    public void clearDashaddyLine() {
        if (dasharryLineManager != null) {
            dasharryLineManager.deleteAll();
        }
    }

    /**
     * Description：释放地图上的标记
     */
    public void releaseMap() {
        // Clears the own, long-press, gangkou, maodi, single-ship, route and dashed-line
        // annotations. The xz selection boxes and the plotting polygon are cleared by their own
        // methods.
        removeOwnSymbol();
        removeLongClickSymbol();
        removeGangkouSymbols();
        removeMaodiFills();
        removeSingleShip();
        removeRoute();
        clearDashaddyLine();
    }

    /**
     * drawRouteSymbolClick receives the helper's requestCode as position, and palceSelect receives
     * the clicked annotation's data JSON text.
     */
    public interface ControllerListener {
        void drawRouteSymbolClick(Symbol symbol, int position);

        void drawRouteFinish(List<LatLng> latLngList);

        void palceSelect(String id);
    }

    /**
     * Replaces any earlier listener; passing null stops the events from being delivered.
     */
    public void setOnControllerListener(ControllerListener listener) {
        this.mListener = listener;
    }
}
