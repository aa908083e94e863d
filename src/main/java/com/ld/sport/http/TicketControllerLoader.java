/*
 * Issues member, banner and activity calls and supplies the plumbing the sibling loaders reuse.
 * getOkHttpClient lazily builds one shared client with HeaderInterceptor and 15-second connect and
 * read timeouts. createService builds a new Retrofit around it on ConstantsUrls.baseUrl on every
 * call, with Gson and RxJava2 adapters. Each request is then composed with unwrapped, which emits
 * only the data field, or checked, which emits the whole envelope. Both throw ServerException when
 * code is not BaseResponse.SUCCESS, subscribe on the io scheduler and deliver on the main thread.
 */
package com.ld.sport.http;

import com.ld.sport.config.ConstantsUrls;
import com.ld.sport.http.bean.BankCardInfoBean;
import com.ld.sport.http.bean.DaySignRecordBean;
import com.ld.sport.http.bean.MemberChangeLineRequestBean;
import com.ld.sport.http.bean.PromotionBean;
import com.ld.sport.http.bean.RecordWrapperBean;
import com.ld.sport.http.bean.UnbindRequestBean;
import com.ld.sport.http.bean.UserInfoDetailsBean;
import com.ld.sport.http.core.BaseResponse;
import com.ld.sport.http.core.HeaderInterceptor;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Member, banner and activity requests. Also holds what the three loaders share: the one OkHttp
 * client (with {@link HeaderInterceptor}), the Retrofit setup on {@link ConstantsUrls#baseUrl}, and
 * the envelope check that turns a failure code into onError.
 */
public class TicketControllerLoader {

    interface Api {
        @POST("member/changeLeveList")
        Observable<BaseResponse<RecordWrapperBean>> changeLeveList(@Body MemberChangeLineRequestBean body);

        @POST("member/changeLineRecordsList")
        Observable<BaseResponse<RecordWrapperBean>> changeLineRecordsList(@Body MemberChangeLineRequestBean body);

        @GET("member/queryUserDetails")
        Observable<BaseResponse<UserInfoDetailsBean>> queryUserDetails();

        @GET("member/queryMemberIfBind")
        Observable<BaseResponse<BankCardInfoBean>> queryMemberIfBind(@Query("currencyType") String currencyType);

        @POST("member/unBundBank")
        Observable<BaseResponse<Object>> unBundBank(@Body UnbindRequestBean body);

        @GET("banner/queryBannerById")
        Observable<BaseResponse<PromotionBean>> queryBannerById(@Query("id") String id);

        @GET("banner/queryBannerByRouteUrl")
        Observable<BaseResponse<PromotionBean>> queryBannerByRouteUrl(@Query("routeUrl") String routeUrl);

        @GET("activity/queryDaySignOnRecord")
        Observable<BaseResponse<List<DaySignRecordBean>>> queryDaySignOnRecord();
    }

    /**
     * Volatile for the double-checked getInstance; the instance has no fields, so each call's
     * state lives only in its Observable.
     */
    private static volatile TicketControllerLoader instance;
    /**
     * Not volatile: it is read and written only inside the synchronized getOkHttpClient, which
     * guards it with the class lock.
     */
    private static OkHttpClient okHttpClient;

    private TicketControllerLoader() {
    }

    public static TicketControllerLoader getInstance() {
        if (instance == null) {
            synchronized (TicketControllerLoader.class) {
                if (instance == null) {
                    instance = new TicketControllerLoader();
                }
            }
        }
        return instance;
    }

    /** The one client of the app's requests and its socket. */
    public static synchronized OkHttpClient getOkHttpClient() {
        // Built on the first call only; later calls return the same client, so all services share
        // its connection pool and header interceptor.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor(new HashMap<>()))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /** A Retrofit service on the current base URL. */
    static <S> S createService(Class<S> service) {
        // A new Retrofit per call is what makes a changed base URL apply at once; Retrofit rejects
        // a base URL that does not end with '/', as the default does.
        return new Retrofit.Builder()
                .baseUrl(ConstantsUrls.baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /** Passes a success envelope on whole; a failure code becomes onError with the message. */
    static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> checked() {
        // subscribeOn puts the HTTP call and the code check on the io thread; observeOn moves
        // onNext and onError, including the ServerException, to the main thread.
        return upstream -> upstream
                .map(TicketControllerLoader::check)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Passes a success envelope's data on (nothing when it is null); a failure code becomes onError. */
    static <T> ObservableTransformer<BaseResponse<T>, T> unwrapped() {
        return upstream -> upstream
                .flatMap(response -> {
                    // check throws inside flatMap, so a failure code reaches subscribers as
                    // onError before data is read.
                    T data = check(response).data;
                    // RxJava does not allow null items, so null data ends the stream with
                    // onComplete alone; a success with data null emits nothing.
                    return data == null ? Observable.<T>empty() : Observable.just(data);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> BaseResponse<T> check(BaseResponse<T> response) {
        // Only the exact success constant passes; any other code throws ServerException carrying
        // the server's message, even when data is present.
        if (response.code != BaseResponse.SUCCESS) {
            throw new BaseResponse.ServerException(response.message);
        }
        return response;
    }

    /** The service on the current base URL. */
    private Api api() {
        return createService(Api.class);
    }

    public Observable<RecordWrapperBean> changeLeveList(MemberChangeLineRequestBean requestBean) {
        return api().changeLeveList(requestBean).compose(unwrapped());
    }

    public Observable<RecordWrapperBean> changeLineRecordsList(MemberChangeLineRequestBean requestBean) {
        return api().changeLineRecordsList(requestBean).compose(unwrapped());
    }

    public Observable<UserInfoDetailsBean> queryUserDetails() {
        return api().queryUserDetails().compose(unwrapped());
    }

    /**
     * Uses checked, not unwrapped, so the caller gets the envelope and sees a success whose data
     * is null instead of a silent completion.
     */
    public Observable<BaseResponse<BankCardInfoBean>> queryMemberIfBind(String currencyType) {
        return api().queryMemberIfBind(currencyType).compose(checked());
    }

    /**
     * Data is typed Object because only the code matters to the caller; the payload is not
     * inspected here.
     */
    public Observable<BaseResponse<Object>> unBundBank(UnbindRequestBean requestBean) {
        return api().unBundBank(requestBean).compose(checked());
    }

    public Observable<BaseResponse<PromotionBean>> queryBannerById(String id) {
        return api().queryBannerById(id).compose(checked());
    }

    public Observable<BaseResponse<PromotionBean>> queryBannerByRouteUrl(String routeUrl) {
        return api().queryBannerByRouteUrl(routeUrl).compose(checked());
    }

    public Observable<BaseResponse<List<DaySignRecordBean>>> queryDaySignOnRecord() {
        return api().queryDaySignOnRecord().compose(checked());
    }
}
