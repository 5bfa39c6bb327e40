/*
 * Stand-in for the AI advisor (bot.AiBotHelper), a service that can't be had here: it is always
 * enabled and its float mode follows the stored gps_bot switch (-1 = on).
 */
package bot;

import android.app.Activity;

import com.wanway.utils.common.Acache;

public class AiBotHelper {

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isFloatMode() {
        return Acache.get().getInt("gps_bot") == -1;
    }

    public static void showFloat(Activity activity) {
    }

    public static void hideFloat() {
    }

    /** The advisor's own screen is the service that can't be had. */
    public static void open(Activity activity) {
    }
}
