package com.ld.sport.http.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of level-change or line-change records.
 */
public class RecordWrapperBean {
    private List<RecordBean> data = new ArrayList<>();

    /** The page's records; never null. */
    public List<RecordBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
