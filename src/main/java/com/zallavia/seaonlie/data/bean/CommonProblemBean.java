/*
 * Holds one question text and its reply text, with a getter and setter each.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * A frequently asked question and its answer.
 */
public class CommonProblemBean {
    private String problemContent;
    private String problemReply;

    /**
     * Leaves both fields null for the setters to fill later.
     */
    public CommonProblemBean() {
    }

    /**
     * Sets both texts at once; nothing checks them, so either may be null.
     */
    public CommonProblemBean(String problemContent, String problemReply) {
        this.problemContent = problemContent;
        this.problemReply = problemReply;
    }

    public String getProblemContent() {
        return problemContent;
    }

    public void setProblemContent(String problemContent) {
        this.problemContent = problemContent;
    }

    public String getProblemReply() {
        return problemReply;
    }

    public void setProblemReply(String problemReply) {
        this.problemReply = problemReply;
    }
}
