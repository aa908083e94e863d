package com.ld.sport.http.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * Shows a failed request's message as a toast. It holds the application context, so an Activity,
 * a dialog's themed context or a popup's context all do.
 */
public class RxErrorHandler {

    private static final String TAG = "RxErrorHandler";

    private final Context mContext;

    private RxErrorHandler(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        this.mContext = app != null ? app : context;
    }

    public static RxErrorHandler newInstance(Context context) {
        return new RxErrorHandler(context);
    }

    public void handleError(Throwable t) {
        String message = t.getMessage();
        if (TextUtils.isEmpty(message)) {
            message = t.getClass().getSimpleName();
        }
        Log.w(TAG, message, t);
        if (mContext != null) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
