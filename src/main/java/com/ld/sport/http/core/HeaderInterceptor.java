package com.ld.sport.http.core;

import android.text.TextUtils;

import com.ld.sport.config.Constant;
import com.ld.sport.config.Constants;
import com.ld.sport.config.ConstantsUrls;
import com.ld.sport.ui.utils.AppSPUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common headers to every outgoing request. Each call fills its own copy of the map passed
 * in, so requests running at once on different threads neither share nor mix their values.
 */
public class HeaderInterceptor implements Interceptor {

    private Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        String token = AppSPUtils.getInstance().getString("token");
        // With no stored token, a temporary token is sent so that the "token" header is never
        // empty.
        if (TextUtils.isEmpty(token)) {
            token = Constants.temporarilyToken;
        }
        String userAccount = AppSPUtils.getInstance().getString("user_account");
        Map<String, String> headers = new HashMap<>(this.headers);
        headers.put("Content-Type", "application/json; charset=UTF-8");
        headers.put("token", token);
        headers.put("loginFrom", Constant.LOGINFROM);
        headers.put("account", userAccount);
        headers.put("deviceId", Constant.DEVICE_ID);
        headers.put("deviceModel", Constant.DEVICE_MODEL);
        headers.put("Accept-Language", Constant.LANGUAGE);
        headers.put("currencyType", Constant.CURRENCY_TYPE);
        headers.put("nightMode", Constants.nightMode + "");
        headers.put("verison", "2.2.0621");
        headers.put("package", "com.ld.sport");
        headers.put("appType", ConstantsUrls.APPTYPE);
        // This must come after the generic loginFrom put so it overrides it, but only for
        // language-translation URLs.
        if (original.url().toString().contains("queryLanguageTrans")) {
            headers.put("loginFrom", "3");
        }
        // When no host URL is set, a hostUrl in the map passed in is left as it is and still sent.
        if (!TextUtils.isEmpty(Constants.currenthostUrl)) {
            headers.put("hostUrl", Constants.currenthostUrl);
        }
        if (headers != null) {
            if (headers.size() > 0) {
                Set keys = headers.keySet();
                Iterator iterator = keys.iterator();
                while (iterator.hasNext()) {
                    String headerKey = (String) iterator.next();
                    // addHeader appends rather than replaces. Headers with the same name already
                    // on the original request are sent alongside these ones.
                    requestBuilder.addHeader(headerKey, headers.get(headerKey)).build();
                }
            }
            return chain.proceed(requestBuilder.build());
        } else {
            return chain.proceed(requestBuilder.build());
        }


    }

}
