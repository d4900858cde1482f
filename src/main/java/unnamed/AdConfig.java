package unnamed;

/**
 * 广告配置，由服务端下发
 */
public class AdConfig {
    /** 关闭弹窗时是否展示广告；默认否 */
    public static boolean closeAdEnabled = false;
}
