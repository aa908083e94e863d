package com.ld.sport.ui.me.businessCooperation.newbusiness_cooperation;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.sport.R;
import com.ld.sport.http.bean.RecordBean;
import com.ld.sport.ui.language.LanguageManager;

import java.util.List;

/**
 * One record per row, in the four columns of LineRecordActivity's headers: line changes show
 * submission time / username / audit time / state, level changes show username / application
 * time / new grade / state.
 */
public class RecordItemAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

    private boolean isChangeLine;

    public RecordItemAdapter(int layoutResId, @Nullable List<RecordBean> data) {
        super(layoutResId, data);
    }

    public void setIsChangeLine(boolean isChangeLine) {
        this.isChangeLine = isChangeLine;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordBean item) {
        if (isChangeLine) {
            holder.setText(R.id.tv_text1, item.getCreateTime());
            holder.setText(R.id.tv_text2, item.getAccount());
            holder.setText(R.id.tv_text3, item.getAuditTime());
        } else {
            holder.setText(R.id.tv_text1, item.getAccount());
            holder.setText(R.id.tv_text2, item.getCreateTime());
            holder.setText(R.id.tv_text3, item.getLevel());
        }
        holder.setText(R.id.tv_text4, getStateText(item.getState()));
    }

    /**
     * "0" applying, "1" success, "2" refused; any other value is shown as it is.
     */
    private String getStateText(String state) {
        if ("0".equals(state)) {
            return LanguageManager.INSTANCE.getString(R.string.record_state_applying);
        } else if ("1".equals(state)) {
            return LanguageManager.INSTANCE.getString(R.string.record_state_success);
        } else if ("2".equals(state)) {
            return LanguageManager.INSTANCE.getString(R.string.record_state_refused);
        }
        return state;
    }
}
