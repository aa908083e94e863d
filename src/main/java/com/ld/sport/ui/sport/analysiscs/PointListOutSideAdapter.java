package com.ld.sport.ui.sport.analysiscs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.sport.R;
import com.ld.sport.config.Constant;
import com.ld.sport.http.bean.fb.PointTablesDataBean;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * One item per ranking table (stage); each item builds its own nested list of rows.
 */
public class PointListOutSideAdapter extends BaseQuickAdapter<PointTablesDataBean, BaseViewHolder> {
    private String sign = "showAll";

    private String ballId = "FT";
    private int homeTeamId, awayTeamId;


    // Expanded/collapsed state per item position
    private HashMap<Integer, Boolean> list = new HashMap<>();

    private DividerItemDecoration dividerItemDecoration;

    public PointListOutSideAdapter(int layoutResId, @Nullable List<PointTablesDataBean> data, Context context) {
        super(layoutResId, data);
        // One decoration instance is shared by all nested lists. The count check in convert keeps
        // it from being added twice when a list is rebound.
        dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(ResourcesCompat.getColor(context.getResources(), R.color.color_f5f5f5_2c2c2c, null)));
    }

    public void setTeamId(int homeTeamId, int awayTeamId) {
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointTablesDataBean dataBean) {
        String state = "";
        // Football switches on the app language; other ball types switch on the table's own name,
        // which lands in default unless it is a locale code. A null name is switched on as "", since
        // switching on a null String throws NullPointerException.
        switch (Objects.equals(ballId, "FT") ? Constant.LANGUAGE : (dataBean.getName() == null ? "" : dataBean.getName())) {
            case "zh_CN":
                state = dataBean.getStageName_zh();
                break;
            case "en_US":
                state = dataBean.getStageName_en();
                break;
            case "th_TH":
                state = dataBean.getStageName_th();
                break;
            case "vi_VN":
                state = dataBean.getStageName_vi();
                break;
            default:
                // Uses the English stage name only when name is empty.
                state = TextUtils.isEmpty(dataBean.getName()) ? dataBean.getStageName_en() : dataBean.getName();
                break;
        }

        helper.setText(R.id.tv_point_title, state);

        // A fresh nested adapter is created on every bind. This is how a new sign or ballId
        // reaches the rows after notifyDataSetChanged.
        PointListAdapter pointListAdapter = new PointListAdapter(Objects.equals(ballId, "FT") ? R.layout.layout_point_list_adapter : R.layout.layout_point_bk_list_adapter, dataBean.getRows());
        pointListAdapter.setTeamId(homeTeamId, awayTeamId);
        pointListAdapter.switchShowing(sign);
        pointListAdapter.setBallId(ballId);
        RecyclerView dataList = helper.getView(R.id.dataList);
        if (dataList.getItemDecorationCount() == 0) {
            dataList.addItemDecoration(dividerItemDecoration);
        }
        dataList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dataList.setAdapter(pointListAdapter);

        // Collapse state is keyed by item position. With no entry the content counts as visible,
        // so the first click hides rl_content and turns the arrow to 90°; the next click shows it
        // again with the arrow at 180°. Each bind applies the stored state, as a recycled row may
        // hold another table's.
        Boolean shown = list.get(getItemPosition(dataBean));
        helper.setGone(R.id.rl_content, Boolean.FALSE.equals(shown));
        helper.getView(R.id.ark).setRotation(Boolean.FALSE.equals(shown) ? 90f : 180f);
        helper.getView(R.id.fl_root).setOnClickListener(v -> {
            int i = getItemPosition(dataBean);
            Boolean visibility = list.get(i);
            if (visibility == null) {
                visibility = true;
            }
            helper.setGone(R.id.rl_content, visibility);
            helper.getView(R.id.ark).setRotation(visibility ? 90f : 180f);
            list.put(i, !visibility);
        });
    }

    public void switchShowing(String sign) {
        this.sign = sign;
    }

    public void setBallId(String ballId) {
        this.ballId = ballId;
    }
}
