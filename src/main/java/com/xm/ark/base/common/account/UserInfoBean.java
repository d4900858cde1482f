package com.xm.ark.base.common.account;

/** 用户信息 */
public class UserInfoBean {
}
