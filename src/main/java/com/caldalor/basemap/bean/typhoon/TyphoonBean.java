/*
 * Data holder for one typhoon's track as received. It holds a list of path points, each with a WKT
 * position, an intensity string, forecasts grouped per source as ForcastPointBean, and wind-circle
 * radii for three wind levels in four quadrants. Every numeric field is boxed, so a missing value
 * stays null rather than becoming 0. The class parses and checks nothing.
 */
package com.caldalor.basemap.bean.typhoon;

import java.util.List;

/**
 * 台风路径：按时间顺序的路径点，最后一个为当前位置
 */
public class TyphoonBean {

    /**
     * 是否为当前活动台风，非空即有预报
     */
    private Integer isCurrent;
    /**
     * Nothing here sorts the points or checks their order, and the list stays null until set.
     */
    private List<PointsDTO> points;

    public Integer getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(Integer isCurrent) {
        this.isCurrent = isCurrent;
    }

    public List<PointsDTO> getPoints() {
        return points;
    }

    public void setPoints(List<PointsDTO> points) {
        this.points = points;
    }

    /**
     * 路径点
     */
    public static class PointsDTO {
        /**
         * 位置，WKT "POINT(经度 纬度)"
         */
        private String geom;
        /**
         * 强度等级
         */
        private String strong;
        /**
         * 各机构预报
         */
        private List<ForcastPointBean> forecasts;
        /**
         * 7、10、12 级风圈四个象限的半径，公里
         */
        private Double radius7QuadNe;
        /**
         * The radius fields form a 3 by 4 grid: wind level 7, 10 or 12 against quadrant NE, SE, SW
         * or NW, so a fully filled point carries twelve values.
         */
        private Double radius7QuadSe;
        private Double radius7QuadSw;
        private Double radius7QuadNw;
        /**
         * Level 10 circle, in the same quadrant order as level 7; null while unset.
         */
        private Double radius10QuadNe;
        private Double radius10QuadSe;
        private Double radius10QuadSw;
        private Double radius10QuadNw;
        /**
         * Level 12 circle, in the same quadrant order; null while unset.
         */
        private Double radius12QuadNe;
        private Double radius12QuadSe;
        private Double radius12QuadSw;
        private Double radius12QuadNw;

        public String getGeom() {
            return geom;
        }

        public void setGeom(String geom) {
            this.geom = geom;
        }

        public String getStrong() {
            return strong;
        }

        public void setStrong(String strong) {
            this.strong = strong;
        }

        /**
         * Holds one entry per forecast source, so several sources give several entries for the
         * same point.
         */
        public List<ForcastPointBean> getForecasts() {
            return forecasts;
        }

        public void setForecasts(List<ForcastPointBean> forecasts) {
            this.forecasts = forecasts;
        }

        /**
         * The quadrant getters return null rather than 0 when unset, and unboxing such a null into
         * a double throws NullPointerException.
         */
        public Double getRadius7QuadNe() {
            return radius7QuadNe;
        }

        public void setRadius7QuadNe(Double radius7QuadNe) {
            this.radius7QuadNe = radius7QuadNe;
        }

        public Double getRadius7QuadSe() {
            return radius7QuadSe;
        }

        public void setRadius7QuadSe(Double radius7QuadSe) {
            this.radius7QuadSe = radius7QuadSe;
        }

        public Double getRadius7QuadSw() {
            return radius7QuadSw;
        }

        public void setRadius7QuadSw(Double radius7QuadSw) {
            this.radius7QuadSw = radius7QuadSw;
        }

        public Double getRadius7QuadNw() {
            return radius7QuadNw;
        }

        public void setRadius7QuadNw(Double radius7QuadNw) {
            this.radius7QuadNw = radius7QuadNw;
        }

        public Double getRadius10QuadNe() {
            return radius10QuadNe;
        }

        public void setRadius10QuadNe(Double radius10QuadNe) {
            this.radius10QuadNe = radius10QuadNe;
        }

        public Double getRadius10QuadSe() {
            return radius10QuadSe;
        }

        public void setRadius10QuadSe(Double radius10QuadSe) {
            this.radius10QuadSe = radius10QuadSe;
        }

        public Double getRadius10QuadSw() {
            return radius10QuadSw;
        }

        public void setRadius10QuadSw(Double radius10QuadSw) {
            this.radius10QuadSw = radius10QuadSw;
        }

        public Double getRadius10QuadNw() {
            return radius10QuadNw;
        }

        public void setRadius10QuadNw(Double radius10QuadNw) {
            this.radius10QuadNw = radius10QuadNw;
        }

        public Double getRadius12QuadNe() {
            return radius12QuadNe;
        }

        public void setRadius12QuadNe(Double radius12QuadNe) {
            this.radius12QuadNe = radius12QuadNe;
        }

        public Double getRadius12QuadSe() {
            return radius12QuadSe;
        }

        public void setRadius12QuadSe(Double radius12QuadSe) {
            this.radius12QuadSe = radius12QuadSe;
        }

        public Double getRadius12QuadSw() {
            return radius12QuadSw;
        }

        public void setRadius12QuadSw(Double radius12QuadSw) {
            this.radius12QuadSw = radius12QuadSw;
        }

        public Double getRadius12QuadNw() {
            return radius12QuadNw;
        }

        public void setRadius12QuadNw(Double radius12QuadNw) {
            this.radius12QuadNw = radius12QuadNw;
        }
    }
}
