/*
 * Plain holder of a fleet's id, name and colour plus its ship list, each ship a nested
 * ChildrenBean; getters return the stored values and setters replace them.
 */
package com.zallavia.seaonlie.data.bean;

import java.util.List;

/**
 * A fleet with its ships, as the fleet tree request returns it.
 */
public class FleetAndShipTreeGetBean {
    /**
     * groupId, groupName and color are the same three values CompanyNode's constructor takes.
     */
    private String groupId;
    private String groupName;
    private String color;
    /**
     * May be null when no ships were set; getChildren returns the list itself, not a copy.
     */
    private List<ChildrenBean> children;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * A ship of the fleet.
     */
    public static class ChildrenBean {
        /**
         * Id of the ship entry, separate from mmsi.
         */
        private String id;
        private String groupId;
        /**
         * MMSI kept as a String, so its digits, including leading zeros, stay exactly as received.
         */
        private String mmsi;
        /**
         * name and cnName are separate fields, and either may be null.
         */
        private String name;
        private String cnName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getMmsi() {
            return mmsi;
        }

        public void setMmsi(String mmsi) {
            this.mmsi = mmsi;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCnName() {
            return cnName;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }
    }
}
