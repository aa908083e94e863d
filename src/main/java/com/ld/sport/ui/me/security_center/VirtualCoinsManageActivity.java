/*
 * Shows a vertical list built from fixed local data, with no request. There is one entry per name
 * in coinsArray, each with the same masked card number, and one extra trailing entry of a
 * different type. initData must run before initView, because the adapter receives the filled list.
 */
package com.ld.sport.ui.me.security_center;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.sport.R;
import com.ld.sport.ui.base.BaseCustomerServiceActivity;
import com.ld.sport.ui.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class VirtualCoinsManageActivity extends BaseCustomerServiceActivity {

    private RecyclerView recyclerView;
    private VirtualCoinsItemAdapter virtualCoinsItemAdapter;

    /**
     * Four names, so initData makes five items in all.
     */
    private String[] coinsArray = {"TRC20", "ERC20", "USD11", "CHG41"};
    private List<VirtualCoinInfoBean> virtualCoinInfoBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_virtual_coins_manage_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        // one extra trailing item of a different type after the coin entries
        for (int i = 0; i < coinsArray.length + 1; i++) {
            VirtualCoinInfoBean virtualCoinInfoBean = new VirtualCoinInfoBean();
            if (i < coinsArray.length) {
                virtualCoinInfoBean.setCoinName(coinsArray[i]);
                virtualCoinInfoBean.setCardNumber("**** **** **** 3856");
            }
            // With four names, i = 0 to 3 get type 444444 plus a name and number. i = 4 gets type
            // 333333 with no name or number set.
            virtualCoinInfoBean.setType(i == coinsArray.length ? 333333 : 444444);
            virtualCoinInfoBeans.add(virtualCoinInfoBean);
        }
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp bottom gap under every item, including the last.
                outRect.set(0, 0, 0, SizeUtils.dp2px(VirtualCoinsManageActivity.this, 10));
            }
        });
        recyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        virtualCoinsItemAdapter = new VirtualCoinsItemAdapter();
        virtualCoinsItemAdapter.setNewInstance(virtualCoinInfoBeans);
        recyclerView.setAdapter(virtualCoinsItemAdapter);
    }
}
