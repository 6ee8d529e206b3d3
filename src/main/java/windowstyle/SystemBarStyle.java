package windowstyle;

import android.view.WindowInsetsController;

/**
 * Light or dark system bars through the window's insets controller (Android 11 and later), as the
 * player sheet sets them: dark bars while the full player is shown, light bars otherwise.
 */
public final class SystemBarStyle {
    private static final int LIGHT_BARS = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;

    private SystemBarStyle() {
    }

    public static void clearLightBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, LIGHT_BARS);
    }

    public static void applyLightBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(LIGHT_BARS, LIGHT_BARS);
    }
}
