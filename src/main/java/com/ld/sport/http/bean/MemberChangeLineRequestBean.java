package com.ld.sport.http.bean;

/**
 * Request of the level-change and line-change record lists.
 */
public class MemberChangeLineRequestBean {
    private String page;
    private String pageCount;
    private String account;
    /** yyyy-MM-dd */
    private String startTime;
    /** yyyy-MM-dd */
    private String endTime;
    /** "" all, "0" applying, "1" success, "2" refused */
    private String is_handle;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIs_handle() {
        return is_handle;
    }

    public void setIs_handle(String is_handle) {
        this.is_handle = is_handle;
    }
}
