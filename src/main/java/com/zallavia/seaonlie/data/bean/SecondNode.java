/*
 * Leaf node of a two-level tree built on the adapter library's BaseNode. All fields are final and
 * set only by the constructor, so a node never changes after creation.
 */
package com.zallavia.seaonlie.data.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Second level of the fleet tree: one ship of a fleet; it has no children.
 */
public class SecondNode extends BaseNode {
    private final String id;
    private final String groupId;
    private final String mmsi;
    private final String name;
    private final String cnName;

    public SecondNode(String id, String groupId, String mmsi, String name, String cnName) {
        this.id = id;
        this.groupId = groupId;
        this.mmsi = mmsi;
        this.name = name;
        this.cnName = cnName;
    }

    /**
     * Returns null rather than an empty list, so any code walking the tree must check for null
     * before iterating.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMmsi() {
        return mmsi;
    }

    public String getName() {
        return name;
    }

    public String getCnName() {
        return cnName;
    }
}
