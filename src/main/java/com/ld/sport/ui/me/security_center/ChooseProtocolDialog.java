/*
 * Shows a full-width dialog at the bottom of the screen with a vertical list of UnBindBankCardBean
 * entries. Entries handed in through setList are shown directly. If there are none, the dialog
 * loads the company USDT account list from queryMemberIfBind, using currencyType. Both setList and
 * setCurrencyType must be called before onCreate runs, that is before the first show, or they have
 * no effect on the initial list. Tapping a row posts the chosen entry on the default EventBus
 * inside a Bundle and closes the dialog.
 */
package com.ld.sport.ui.me.security_center;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ld.sport.R;
import com.ld.sport.http.TicketControllerLoader;
import com.ld.sport.http.bean.BankCardInfoBean;
import com.ld.sport.http.bean.UnBindBankCardBean;
import com.ld.sport.http.core.BaseResponse;
import com.ld.sport.http.core.ErrorHandleSubscriber;
import com.ld.sport.http.core.RxErrorHandler;
import com.ld.sport.ui.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseProtocolDialog extends Dialog implements View.OnClickListener {

    private ImageView delete_img;
    private RecyclerView protocol_list;
    // 数字货币适配器
    private BindDCLinkAdapter bindDCLinkAdapter = new BindDCLinkAdapter();
    /**
     * The one list the adapter shows. Entries from setList build up here before onCreate, and
     * fetched entries are appended to it too, so onCreate can read its emptiness to choose between
     * fetching and showing.
     */
    private List<UnBindBankCardBean> unBindBankCardBeanList = new ArrayList<>();
    private TicketControllerLoader controllerLoader = TicketControllerLoader.getInstance();
    /**
     * Sent as the request argument when the list has to be fetched; it is still null if
     * setCurrencyType was never called.
     */
    private String currencyType;

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public ChooseProtocolDialog(Context context) {
        super(context);
    }

    public ChooseProtocolDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_choose_protocol_dialog);
        // Resizes the window after setContentView: it matches the screen width, wraps its content
        // height and sits at the bottom edge.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        initView();
        initListener();
        // A list given through setList skips the network call entirely; only an empty list
        // triggers getDigitalCoinslist.
        if (unBindBankCardBeanList.isEmpty()) {
            getDigitalCoinslist();
        } else {
            bindDCLinkAdapter.setNewInstance(unBindBankCardBeanList);
        }

    }

    /**
     * Appends instead of replacing, so two calls show both batches. Entries added after onCreate
     * reach the list object but do not refresh the adapter.
     */
    public void setList(List<UnBindBankCardBean> unBindBankCardBeanList) {
        this.unBindBankCardBeanList.addAll(unBindBankCardBeanList);
    }

    private void initView() {
        delete_img = findViewById(R.id.delete_img);
        protocol_list = findViewById(R.id.protocol_list);
        protocol_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp top gap to every row except adapter position 0. Positions 0, 1 and 2
                // get 0, 10dp and 10dp, so space appears only between rows.
                outRect.set(0, parent.getChildAdapterPosition(view) == 0 ? 0 : SizeUtils.dp2px(getContext(), 10), 0, 0);
            }
        });
        protocol_list.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        protocol_list.setAdapter(bindDCLinkAdapter);
        bindDCLinkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 将点击的数字货币信息传出去
                UnBindBankCardBean item = (UnBindBankCardBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Subscribers find the selection under the key "VirtualCoinsBean". The same Bundle
                // type also reaches SafeCenterActivity.onEvent, which only reacts to its own key.
                bundle.putParcelable("VirtualCoinsBean", item);
                EventBus.getDefault().post(bundle);
                dismiss();
            }
        });
    }

    private void initListener() {
        delete_img.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.delete_img) {
            dismiss();
        }
    }

    //查看银行卡信息
    private void getDigitalCoinslist() {
        // Errors go to RxErrorHandler. On success the company USDT accounts are appended to the
        // shared list, and the adapter gets that same list.
        controllerLoader.queryMemberIfBind(currencyType).subscribe(new ErrorHandleSubscriber<BaseResponse<BankCardInfoBean>>(RxErrorHandler.newInstance(getContext())) {
            @Override
            public void onNext(BaseResponse<BankCardInfoBean> bankCardInfoBeanBaseResponse) {
                List<UnBindBankCardBean> companyUsdtAccountList = bankCardInfoBeanBaseResponse.data.getCompanyUsdtAccountList();
                unBindBankCardBeanList.addAll(companyUsdtAccountList);
                bindDCLinkAdapter.setNewInstance(unBindBankCardBeanList);
            }
            @Override
            public void onComplete() {
            }
        });
    }
}
