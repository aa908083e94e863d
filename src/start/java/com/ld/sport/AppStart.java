package com.ld.sport;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ld.sport.config.ConstantsUrls;
import com.ld.sport.stub.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): does the host's part and no more. It starts the backend stand-in of stubs/ on a free port,
 * points the app's base URL at it, launches the launcher activity (or the one named by -Dactivity=...) under
 * Robolectric and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            ConstantsUrls.baseUrl = server.url();
            String name = System.getProperty("activity", "com.ld.sport.ui.me.security_center.SafeCenterActivity");
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name)).setup().get();
            // the loaders answer on the main thread: let their answers arrive
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("== " + name);
            print(activity.getWindow().getDecorView());
        } finally {
            server.shutdown();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
