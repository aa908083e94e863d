package com.ld.sport.http.bean.fb;

import java.util.List;

/**
 * A league's standings: its tables and its promotion zones.
 */
public class PointDataWrapperBean {
    private List<PointTablesDataBean> tables;
    private List<PromotionDataBean> promotions;

    public List<PointTablesDataBean> getTables() {
        return tables;
    }

    public List<PromotionDataBean> getPromotions() {
        return promotions;
    }
}
