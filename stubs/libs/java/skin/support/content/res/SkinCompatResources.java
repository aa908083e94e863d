package skin.support.content.res;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for skin-support's SkinCompatResources (skin.support:skin-support), which is not served
 * here. There is no skin switching: a colour comes from the app's resources for the current
 * configuration, so values-night applies in night mode.
 */
public class SkinCompatResources {

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
