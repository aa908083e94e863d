/*
 * Turns four GET endpoints into Observables of their data. Each public method builds a Retrofit
 * service through TicketControllerLoader and applies unwrapped(). That runs the call on the io
 * scheduler and delivers on the main thread. It throws ServerException for a non-success code and
 * completes without an item when data is null. The lazily created singleton keeps no state of its
 * own.
 */
package com.ld.sport.http;

import com.ld.sport.http.bean.blockchain.BtcIncreaseBean;
import com.ld.sport.http.bean.blockchain.BtcMyTransactionBean;
import com.ld.sport.http.bean.blockchain.CurrentTransactionBean;
import com.ld.sport.http.bean.fb.PointDataWrapperBean;
import com.ld.sport.http.core.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Blockchain-game (USDT) and standings requests. Results arrive unwrapped on the main thread; a
 * failure code arrives as onError.
 */
public class SP9GSportLoader {

    interface Api {
        @GET("usdt/queryUsdtOrder")
        Observable<BaseResponse<List<CurrentTransactionBean>>> queryUsdtOrder(@Query("type") String type, @Query("time") String time);

        @GET("usdt/queryMyUsdtOrder")
        Observable<BaseResponse<List<BtcMyTransactionBean>>> queryMyUsdtOrder(@Query("type") String type, @Query("time") String time);

        @GET("usdt/usdtZf")
        Observable<BaseResponse<List<BtcIncreaseBean>>> usdtZf();

        @GET("sport/getRanking")
        Observable<BaseResponse<PointDataWrapperBean>> getRanking(@Query("seasonId") String seasonId, @Query("ballId") String ballId);
    }

    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile SP9GSportLoader instance;

    private SP9GSportLoader() {
    }

    public static SP9GSportLoader getInstance() {
        if (instance == null) {
            synchronized (SP9GSportLoader.class) {
                if (instance == null) {
                    instance = new SP9GSportLoader();
                }
            }
        }
        return instance;
    }

    /** The service on the current base URL. */
    private Api api() {
        // A new service is built on each call, so a changed ConstantsUrls.baseUrl applies to the
        // next request; the OkHttp client underneath is shared.
        return TicketControllerLoader.createService(Api.class);
    }

    public Observable<List<CurrentTransactionBean>> queryUsdtOrder(String type, String time) {
        // Null data in a success envelope makes this Observable complete with no onNext, so a
        // subscriber must not rely on receiving a list.
        return api().queryUsdtOrder(type, time).compose(TicketControllerLoader.unwrapped());
    }

    public Observable<List<BtcMyTransactionBean>> queryMyUsdtOrder(String type, String time) {
        return api().queryMyUsdtOrder(type, time).compose(TicketControllerLoader.unwrapped());
    }

    public Observable<List<BtcIncreaseBean>> usdtZf() {
        return api().usdtZf().compose(TicketControllerLoader.unwrapped());
    }

    public Observable<PointDataWrapperBean> getRanking(String seasonId, String ballId) {
        return api().getRanking(seasonId, ballId).compose(TicketControllerLoader.unwrapped());
    }
}
