package com.xm.ark.adcore.core;

import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserInfoBean;

/**
 * 用户账户回调接口
 * 
 * 用于监听用户登录状态、金币变化等事件。
 * 
 */
public interface AccountCallback {
    
    /**
     * 用户登录
     */
    void onLogin();
    
    /**
     * 用户登出
     */
    void onLogout();
    
    /**
     * 金币更新
     * 
     *
     * @param coinBean 金币数据
     */
    void onCoinUpdate(CoinBean coinBean);
    
    /**
     * 用户信息更新
     * 
     *
     * @param userInfo 用户信息
     */
    void onUserInfo(UserInfoBean userInfo);
    
    /**
     * 账户状态变化
     * 
     *
     * @param status 状态码
     */
    void onStatusChange(int status);
    
    /**
     * 账户消息通知
     * 
     *
     * @param message 消息内容
     */
    void onMessage(String message);
}
