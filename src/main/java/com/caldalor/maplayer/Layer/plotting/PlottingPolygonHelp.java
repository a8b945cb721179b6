/*
 * Collects polygon vertices and keeps a PlottingPolygonLayer in step with them. The layer is
 * created lazily by the first added or replaced point list, and each change passes the whole
 * vertex list to its update(). Undoing down to an empty list, clearing or destroying drops the
 * layer, so the next point builds a new one.
 */
package com.caldalor.maplayer.Layer.plotting;

import android.content.Context;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

public class PlottingPolygonHelp {

    private MapboxMap mMap;
    private Context mContext;
    private PlottingPolygonLayer plottingPolygonLayer;

    /**
     * Vertex list in drawing order. It is replaced by a copy in updatePlottingPolygon and is never
     * handed out directly, because getPoints returns a copy.
     */
    private List<LatLng> pointList;

    public PlottingPolygonHelp(MapboxMap mMap, Context context) {
        this.mMap = mMap;
        this.mContext = context;
        pointList = new ArrayList<>();
    }


    /**
     * 添加点到多边形
     * @param latLng 添加的点坐标
     */
    public void addPointToPolygon(LatLng latLng) {
        // The layer is created on demand here and in updatePlottingPolygon, since a clear or an
        // undo to empty leaves it null.
        if(plottingPolygonLayer == null){
            plottingPolygonLayer = new PlottingPolygonLayer(mMap, mContext);
        }
        pointList.add(latLng);
        plottingPolygonLayer.update(pointList);
    }

    /**
     * 更新绘制
     * @param latLngs 传入点集合
     */
    public void updatePlottingPolygon(List<LatLng> latLngs) {
        if(plottingPolygonLayer == null){
            plottingPolygonLayer = new PlottingPolygonLayer(mMap, mContext);
        }
        // The caller's list is copied, so later changes to it and additions through
        // addPointToPolygon do not affect each other.
        pointList = new ArrayList<>(latLngs);
        plottingPolygonLayer.update(pointList);
    }

    /**
     * 撤销上一步绘制的点
     */
    public void undoLastPoint(){
        if (plottingPolygonLayer != null && !pointList.isEmpty()) {
            // Example: with vertices A, B, C, undo leaves A, B and redraws. Two more undos empty
            // the list and destroy the layer instead of drawing an empty shape.
            pointList.remove(pointList.size() - 1);
            if(pointList.isEmpty()){
                plottingPolygonLayer.destroy();
                plottingPolygonLayer = null;
            } else{
                plottingPolygonLayer.update(pointList);
            }
        }
    }

    /**
     * 清除绘制,即：完能删除图层，也删除点集合
     */
    public void clearPolygon() {
        if(plottingPolygonLayer != null){
            plottingPolygonLayer.destroy();
            plottingPolygonLayer = null;
        }
        pointList.clear();
    }

    /**
     * 获取绘制的点集合
     * @return 点集合的副本
     */
    public List<LatLng> getPoints() {
        return new ArrayList<>(pointList);
    }

    /**
     * 设置面填充色
     * @param colorStr 十六进制颜色
     */
    public void setFillColor(String colorStr){
        // Styling calls made while no layer exists are dropped, and a layer created later does not
        // receive them.
        if(plottingPolygonLayer != null){
            plottingPolygonLayer.setFillColor(colorStr);
        }
    }


    /**
     * 设置线的颜（包括顶边和侧边轮廓边框）
     * @param colorStr 十六进制颜色
     */
    public void setLineColor(String colorStr){
        if(plottingPolygonLayer != null){
            plottingPolygonLayer.setLineColor(colorStr);
        }
    }

    /**
     * 设置线宽
     * @param width 宽度。比如：1.5f
     */
    public void setLineWidth(float width){
        if(plottingPolygonLayer != null){
            plottingPolygonLayer.setLineWidth(width);
        }
    }

    /**
     * 设置点样式大小
     * @param iconSize  点样式大小值。比如：0.5f
     */
    public void setPointIconSize(float iconSize){
        if(plottingPolygonLayer != null){
            plottingPolygonLayer.setPointIconSize(iconSize);
        }
    }

    /**
     * 销毁图层
     */
    public void destroy(){
        if(plottingPolygonLayer != null){
            plottingPolygonLayer.destroy();
            plottingPolygonLayer = null;
        }
        // The helper stays usable after destroy(), because the next added point creates a new
        // layer.
        pointList.clear();
    }

}
