package com.ld.sport.http.bean.fb;

/**
 * A live text event of a football match. hwFlag "1" = home team; eventType "1" goal, "2" corner,
 * "3" yellow card, "4" red card, "9" substitution, "10" whistle, "11" half time, others text only.
 */
public class FbLiveTextBean {
    private String hwFlag;
    private String data;
    private String eventTime;
    private String eventType = "";

    public String getHwFlag() {
        return hwFlag;
    }

    public String getData() {
        return data;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventType() {
        return eventType;
    }
}
