package com.ld.sport.http;

import com.ld.sport.http.bean.LeagueListRequest;
import com.ld.sport.http.bean.LeagueWrapperEntity;
import com.ld.sport.http.core.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * FB sports requests: the league list with its matches. Results arrive unwrapped on the main
 * thread; a failure code arrives as onError.
 */
public class FbSportLoader {

    interface Api {
        @POST("fb/getLeagueList")
        Observable<BaseResponse<LeagueWrapperEntity>> getLeagueList(@Body LeagueListRequest body);
    }

    private static volatile FbSportLoader instance;

    private FbSportLoader() {
    }

    public static FbSportLoader getInstance() {
        if (instance == null) {
            synchronized (FbSportLoader.class) {
                if (instance == null) {
                    instance = new FbSportLoader();
                }
            }
        }
        return instance;
    }

    /** The service on the current base URL. */
    private Api api() {
        return TicketControllerLoader.createService(Api.class);
    }

    public Observable<LeagueWrapperEntity> getLeagueList(LeagueListRequest request) {
        return api().getLeagueList(request).compose(TicketControllerLoader.unwrapped());
    }
}
