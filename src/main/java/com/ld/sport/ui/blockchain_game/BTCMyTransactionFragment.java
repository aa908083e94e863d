/*
 * Keeps the user's own orders for the argument's type up to date by polling: a Handler reruns
 * initData every three seconds from view creation until onDestroy, and each result replaces the
 * list whole. A successful-bet message triggers an extra immediate load, a time-range message
 * stores the new range for later loads, and a display-preference message only redraws the rows.
 */
package com.ld.sport.ui.blockchain_game;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.sport.R;
import com.ld.sport.http.SP9GSportLoader;
import com.ld.sport.http.bean.blockchain.BtcMyTransactionBean;
import com.ld.sport.http.core.ErrorHandleSubscriber;
import com.ld.sport.http.core.RxErrorHandler;
import com.ld.sport.http.eventbus.BtcBetSuccessEventMessage;
import com.ld.sport.http.eventbus.BtcSelectTimeEventMessage;
import com.ld.sport.http.eventbus.BtcSwitchIncreaseDisplayEventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BTCMyTransactionFragment extends Fragment {

    private BTCMyTransactionAdapter adapter = new BTCMyTransactionAdapter();

    private RecyclerView rlv;

    /**
     * Created along with the fragment, so it binds to the looper of the thread that constructs it,
     * and the polling runnable runs on that thread.
     */
    private Handler handler = new Handler() {
    };
    private String time = "30";

    // Reloads the list every 3 seconds until the fragment is destroyed
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Loading comes before rescheduling, so each three-second delay counts from when a
            // request was sent, not from when its response arrived.
            initData();
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_btc_my_transaction, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A view created again (back stack, pager) finds the fragment registered and polling already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rlv = view.findViewById(R.id.rlv);
        rlv.setAdapter(adapter);

        // post runs the first load right away. After that the runnable reschedules itself; a
        // pending run is removed first so that only one polling loop runs.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing all callbacks ends the polling loop; without it the runnable would keep
        // reposting itself after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BtcBetSuccessEventMessage eventMessage) {
        initData();
    }

    private void initData() {
        // Needs non-null arguments and an attached activity; each poll issues a new request, and
        // responses replace the list in the order they arrive.
        SP9GSportLoader.getInstance().queryMyUsdtOrder(getArguments().getString("type"), time).subscribe(new ErrorHandleSubscriber<List<BtcMyTransactionBean>>(RxErrorHandler.newInstance(requireActivity())) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<BtcMyTransactionBean> list) {
                adapter.setNewInstance(list);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onMessage(BtcSwitchIncreaseDisplayEventMessage eventMessage) {
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onMessage(BtcSelectTimeEventMessage eventMessage) {
        time = eventMessage.getTime();
        // The list is not cleared here; old rows stay until the reload's response replaces them.
        initData();
    }
}
