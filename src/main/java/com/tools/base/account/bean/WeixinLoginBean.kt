package com.tools.base.account.bean

/** 微信登录结果 */
class WeixinLoginBean
