package com.ld.sport.http.bean.fb;

/**
 * A promotion zone of a standings table (e.g. "Champions League"): id, legend colour and name.
 */
public class PromotionDataBean {
    private Integer id;
    private String color;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }
}
