/*
 * Mutable holder for one depth area's attributes. Every value, depths included, is kept as text,
 * so no number is parsed or checked here. toString lists all six fields and prints null as "null".
 */
package com.caldalor.basemap.mapattr;

/**
 * 水深区属性（取自带 DRVAL1 的海图要素），值保留 JSON 文本形式
 */
public class MapAttr {

    /**
     * The id is only stored, returned and printed; this class gives it no further meaning.
     */
    private String id;
    /**
     * 最小水深 DRVAL1
     */
    private String minDeep;
    /**
     * 最大水深 DRVAL2
     */
    private String maxDeep;
    /**
     * 名称 NOBJNM
     */
    private String name;
    /**
     * 图幅编号
     */
    private String cname;
    /**
     * 图幅名称
     */
    private String lname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMinDeep() {
        return minDeep;
    }

    public void setMinDeep(String minDeep) {
        this.minDeep = minDeep;
    }

    public String getMaxDeep() {
        return maxDeep;
    }

    public void setMaxDeep(String maxDeep) {
        this.maxDeep = maxDeep;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    @Override
    public String toString() {
        return "MapAttr{id=" + id + ", minDeep=" + minDeep + ", maxDeep=" + maxDeep + ", name=" + name
                + ", cname=" + cname + ", lname=" + lname + "}";
    }
}
