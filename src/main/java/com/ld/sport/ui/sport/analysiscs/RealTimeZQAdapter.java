/*
 * Binds one live-text event row. It shows the home or away team's logo and name according to the
 * event's hwFlag, then the event text and time, and then either an event icon or a plain view,
 * according to the event type. The team logos and names come from the setters, so they should be
 * set before rows are bound, and until then they stay empty strings.
 */
package com.ld.sport.ui.sport.analysiscs;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.sport.R;
import com.ld.sport.http.bean.fb.FbLiveTextBean;

import java.util.Objects;

public class RealTimeZQAdapter extends BaseQuickAdapter<FbLiveTextBean, BaseViewHolder> {
    /**
     * Default to empty strings, so an unset team shows a blank name.
     */
    private String homeUrl = "", gusteUrl = "";
    private String homeName = "", gusteName = "";

    public RealTimeZQAdapter() {
        super(R.layout.item_zq_realtime);
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public void setGusteUrl(String gusteUrl) {
        this.gusteUrl = gusteUrl;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setGusteName(String gusteName) {
        this.gusteName = gusteName;
    }


    @Override
    protected void convert(BaseViewHolder helper, FbLiveTextBean item) {
        // hwFlag "1" picks the home team. Any other value, including null, picks the away team,
        // because Objects.equals treats null safely. ledong_icon shows while the logo loads.
        Glide.with(getContext()).load(Objects.equals(item.getHwFlag(), "1") ? homeUrl : gusteUrl).placeholder(R.drawable.ledong_icon).into((ImageView) helper.getView(R.id.logo));
        helper.setText(R.id.name, Objects.equals(item.getHwFlag(), "1") ? homeName : gusteName);

        // A null or empty text or time is shown as "", so a recycled row never keeps the previous
        // event's values.
        helper.setText(R.id.tv_itemcontent, TextUtils.isEmpty(item.getData()) ? "" : item.getData());
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getEventTime()) ? "" : item.getEventTime());

        // Only these event types have an icon
        if (item.getEventType().equals("1") || item.getEventType().equals("2") || item.getEventType().equals("3") ||
                item.getEventType().equals("4") || item.getEventType().equals("9") || item.getEventType().equals("10") || item.getEventType().equals("11")) {
            // Reached only for event types 1, 2, 3, 4, 9, 10 and 11. The icon is shown and
            // R.id.view is hidden. getEventType() must not be null, since equals is called on it.
            helper.setGone(R.id.content, false);
            helper.setGone(R.id.view, true);
            // Each listed type maps to one fixed drawable, loaded through Glide with ledong_icon
            // as the placeholder.
            switch (item.getEventType()) {
                case "1":
                    Glide.with(getContext()).load(R.drawable.image_jinqiu).placeholder(R.drawable.ledong_icon).into((ImageView) helper.getView(R.id.content));
                    break;
                case "2":
                    Glide.with(getContext()).load(R.drawable.image_jiaoqiu).placeholder(R.drawable.ledong_icon).into((ImageView) helper.getView(R.id.content));
                    break;
                case "3":
                    Glide.with(getContext()).load(R.drawable.image_huangpai_two).placeholder(R.drawable.ledong_icon).into((ImageView) helper.getView(R.id.content));
                    break;
                case "4":
                    Glide.with(getContext()).load(R.drawable.image_hongpai).placeholder(R.drawable.ledong_icon).into((ImageView) helper.getView(R.id.content));
                    break;
                case "9":
                    Glide.with(getContext()).load(R.drawable.image_huanren).placeholder(R.drawable.ledong_icon).into((ImageView) helper.getView(R.id.content));
                    break;
                case "10":
                    Glide.with(getContext()).load(R.drawable.image_saozi).placeholder(R.drawable.ledong_icon).into((ImageView) helper.getView(R.id.content));
                    break;
                case "11":
                    Glide.with(getContext()).load(R.drawable.image_zhongchang).placeholder(R.drawable.ledong_icon).into((ImageView) helper.getView(R.id.content));
                    break;
            }
        } else {
            // For every other type the icon is hidden and R.id.view is shown in its place, which
            // also clears any icon a recycled row showed before.
            helper.setGone(R.id.content, true);
            helper.setGone(R.id.view, false);
        }
    }
}
