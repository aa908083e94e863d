/*
 * Lists current transactions for the type passed in the arguments, over a time range that starts
 * at "30". initData loads the list from the server and replaces it whole on each result. EventBus
 * messages, handled on the main thread, append pushed transactions, reload on a period or coin
 * change, redraw after the display preference flips, and reset the list for a new time range. The
 * arguments must be non-null and hold a "type" entry.
 */
package com.ld.sport.ui.blockchain_game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.sport.R;
import com.ld.sport.http.SP9GSportLoader;
import com.ld.sport.http.bean.CoinBean;
import com.ld.sport.http.bean.blockchain.CurrentTransactionBean;
import com.ld.sport.http.core.ErrorHandleSubscriber;
import com.ld.sport.http.core.RxErrorHandler;
import com.ld.sport.http.eventbus.BtcSelectTimeEventMessage;
import com.ld.sport.http.eventbus.BtcSwitchIncreaseDisplayEventMessage;
import com.ld.sport.http.eventbus.PeriodNoChangeEventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BTCCurrentTransactionFragment extends Fragment {

    private BTCCurrentTransactionAdapter adapter = new BTCCurrentTransactionAdapter();

    private RecyclerView rlv;
    private String time = "30";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_btc_current_transaction, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroy, so events can arrive for as long as the
        // fragment exists. A view created again (back stack, pager) finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rlv = view.findViewById(R.id.rlv);
        // reverseLayout is true, so rows are laid out in adapter order from the bottom edge
        // upward; setStackFromEnd then changes which edge a short list sits against.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        rlv.setLayoutManager(layoutManager);
        rlv.setAdapter(adapter);

        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // requireActivity throws if the fragment is detached when this runs; errors are left to
        // the ErrorHandleSubscriber base, and completion needs no action.
        SP9GSportLoader.getInstance().queryUsdtOrder(getArguments().getString("type"), time).subscribe(new ErrorHandleSubscriber<List<CurrentTransactionBean>>(RxErrorHandler.newInstance(requireActivity())) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<CurrentTransactionBean> list) {
                // Replaces the whole list with the response, dropping any rows added by push
                // messages.
                adapter.setNewInstance(list);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onMessage(CurrentTransactionBean eventMessage) {
        // Each pushed transaction is appended to the end of the current data list without a
        // reload.
        if(adapter.getData() != null) {
            adapter.addData(eventMessage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onMessage(PeriodNoChangeEventMessage eventMessage) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onMessage(BtcSwitchIncreaseDisplayEventMessage eventMessage) {
        // No data changes; the redraw makes every row run convert again and read the new
        // btc_increase_display value.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onMessage(BtcSelectTimeEventMessage eventMessage) {
        time = eventMessage.getTime();
        // The old range's rows are cleared and redrawn before the request, so they don't stay on
        // screen while the new range loads.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedCoinEventMessage(CoinBean eventMessage) {
        // Same reset as a time change, but the stored time range is kept.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        initData();
    }
}
