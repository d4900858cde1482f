/*
 * Process-wide pay switch, off by default until setOpen changes it.
 */
package unnamed;

/**
 * 付费开关，由服务端下发；默认关闭
 */
public class PaySwitch {
    private static boolean open = false;

    public static boolean isOpen() {
        return open;
    }

    public static void setOpen(boolean isOpen) {
        open = isOpen;
    }
}
