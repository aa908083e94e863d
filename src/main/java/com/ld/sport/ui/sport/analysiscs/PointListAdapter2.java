/*
 * Binds each promotion zone to a legend row by painting the zone's colour swatch and writing its
 * name. The swatch follows the same colour rule as the zone strip in PointListAdapter.
 */
package com.ld.sport.ui.sport.analysiscs;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.sport.R;
import com.ld.sport.http.bean.fb.PromotionDataBean;

import java.util.List;

/**
 * The promotion-zone legend under the standings: the zone's colour and its name.
 */
public class PointListAdapter2 extends BaseQuickAdapter<PromotionDataBean, BaseViewHolder> {

    public PointListAdapter2(int layoutResId, @Nullable List<PromotionDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PromotionDataBean item) {
        // Null or empty colour text leaves the swatch transparent. Any other text goes to
        // Color.parseColor, which throws for text it cannot read.
        holder.setBackgroundColor(R.id.view_color, TextUtils.isEmpty(item.getColor()) ? Color.TRANSPARENT : Color.parseColor(item.getColor()));
        holder.setText(R.id.tv_name, item.getName());
    }
}
