/*
 * Request holder with setters and no getters, so its values leave the object only by reflection
 * over the private fields, and renaming a field changes what a reflective serializer writes.
 */
package com.ld.sport.http.bean;

/**
 * Request of the level-change and line-change record lists.
 */
public class MemberChangeLineRequestBean {
    /**
     * The page and pageCount values are strings, so the caller formats them before setting.
     */
    private String page;
    private String pageCount;
    private String account;
    /** yyyy-MM-dd */
    private String startTime;
    /** yyyy-MM-dd */
    private String endTime;
    /** "" all, "0" applying, "1" success, "2" refused */
    private String is_handle;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIs_handle(String is_handle) {
        this.is_handle = is_handle;
    }
}
