package com.ld.sport.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ld.sport.R;
import com.ld.sport.ui.language.LanguageManager;

/**
 * The app's preferences: the user's "token" and "user_account", and settings such as
 * "btc_increase_display" and "isGamesSort". The application hands over its context in {@link #init}.
 */
public class AppSPUtils {

    private static final String FILE_NAME = "sport_preferences";
    private static final AppSPUtils instance = new AppSPUtils();

    private SharedPreferences preferences;

    private AppSPUtils() {
    }

    public static void init(Context context) {
        Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        instance.preferences = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static AppSPUtils getInstance() {
        return instance;
    }

    /**
     * The stored text, or "" when there is none.
     */
    public String getString(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Logged in means a token is stored.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getString("token"));
    }

    /**
     * True when logged in; otherwise asks the user to log in first and returns false.
     */
    public boolean isLoginAndShowDialog(FragmentActivity activity) {
        if (isLogin()) {
            return true;
        }
        Toast.makeText(activity, LanguageManager.INSTANCE.getString(R.string.please_log_in_first), Toast.LENGTH_SHORT).show();
        return false;
    }
}
