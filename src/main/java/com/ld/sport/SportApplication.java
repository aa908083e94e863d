package com.ld.sport;

import android.app.Application;

import com.ld.sport.ui.language.LanguageManager;
import com.ld.sport.ui.utils.AppSPUtils;

/**
 * Sets up what the app's code reads statically: the language resources and the preferences.
 */
public class SportApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LanguageManager.INSTANCE.init(this);
        AppSPUtils.init(this);
    }
}
