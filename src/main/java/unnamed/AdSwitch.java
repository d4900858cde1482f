/*
 * Process-wide ad switch, on by default until setEnabled changes it.
 */
package unnamed;

/**
 * 广告开关，由服务端下发；默认开启
 */
public class AdSwitch {
    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }
}
