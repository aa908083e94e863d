package com.ld.sport.http.bean.fb;

import java.util.ArrayList;
import java.util.List;

/**
 * One standings table (a group or stage): its name, the stage name per language and its rows.
 */
public class PointTablesDataBean {
    private String name;
    private String stageName_zh;
    private String stageName_en;
    private String stageName_th;
    private String stageName_vi;
    private List<PointDetailsData> rows = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getStageName_zh() {
        return stageName_zh;
    }

    public String getStageName_en() {
        return stageName_en;
    }

    public String getStageName_th() {
        return stageName_th;
    }

    public String getStageName_vi() {
        return stageName_vi;
    }

    public List<PointDetailsData> getRows() {
        return rows;
    }
}
