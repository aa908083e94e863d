package com.ld.sport.http.bean;

/**
 * One row of the agent's level-change or line-change records.
 */
public class RecordBean {
    /** member account (username) */
    private String account;
    /** time the request was submitted / applied, yyyy-MM-dd HH:mm:ss */
    private String createTime;
    /** time it was audited */
    private String auditTime;
    /** the new grade (level) asked for */
    private String level;
    /** "0" applying, "1" success, "2" refused */
    private String state;

    public String getAccount() {
        return account;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getLevel() {
        return level;
    }

    public String getState() {
        return state;
    }
}
