/*
 * Wraps one fleet as a node of the adapter library's expandable node model; all fields are final
 * and set once in the constructor.
 */
package com.zallavia.seaonlie.data.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * First level of the fleet tree: one fleet, whose children are SecondNode ships. Starts collapsed.
 */
public class CompanyNode extends BaseExpandNode {
    private final String groupId;
    private final String groupName;
    private final String color;
    private final List<BaseNode> children;

    public CompanyNode(String groupId, String groupName, String color, List<BaseNode> children) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.color = color;
        this.children = children;
        // Collapsed at start, so the tree shows only the fleet row until it is expanded.
        setExpanded(false);
    }

    /**
     * The tree reads children through this. It returns the list passed in, not a copy, so edits to
     * that list change the tree.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }

    public List<BaseNode> getChildren() {
        return children;
    }

    /**
     * False for a null list as well as an empty one.
     */
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getColor() {
        return color;
    }
}
