/*
 * Receives Weixin login outcomes: success with a bean, error text, or cancellation.
 */
package unnamed;

import com.tools.base.account.bean.WeixinLoginBean;

public interface WeixinLoginCallback {
    String wechatNotInstalled = "微信未安装";
    void onSuccess(WeixinLoginBean bean);
    void onError(String errorMsg);
    void onCancel();
}
