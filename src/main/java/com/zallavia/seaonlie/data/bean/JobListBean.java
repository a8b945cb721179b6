/*
 * Holds one selectable occupation as a pair of strings set by the constructor; both fields stay
 * mutable through the setters, and nothing checks either for null.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * An occupation choice: id as stored in UserInfo.job and its display name.
 */
public class JobListBean {
    private String id;
    private String jobName;

    public JobListBean(String id, String jobName) {
        this.id = id;
        this.jobName = jobName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }
}
