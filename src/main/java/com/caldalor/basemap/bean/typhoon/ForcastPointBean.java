/*
 * Data holder for one forecast source's track: sets names the source, and points lists its
 * forecast positions, each a WKT geom text plus an intensity string. Nothing is parsed here; geom
 * stays as received, and the lists and strings stay null until set.
 */
package com.caldalor.basemap.bean.typhoon;

import java.util.List;

/**
 * 台风预报：一个预报机构（sets）给出的预报点
 */
public class ForcastPointBean {

    /**
     * 预报机构
     */
    private String sets;
    private List<PointsDTO> points;

    public String getSets() {
        return sets;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public List<PointsDTO> getPoints() {
        return points;
    }

    public void setPoints(List<PointsDTO> points) {
        this.points = points;
    }

    /**
     * 预报点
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
    }
}
