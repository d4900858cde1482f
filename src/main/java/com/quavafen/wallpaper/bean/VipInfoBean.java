/*
 * A mutable holder for a member flag and a deadline string, filled through its setters when
 * MineViewModel parses the vip info response with fastjson.
 */
package com.quavafen.wallpaper.bean;

/**
 * 会员信息
 */
public class VipInfoBean {
    /**
     * This is kept as the raw string received, and no date parsing happens here.
     */
    private String commodityDeadline;
    private boolean member;

    public String getCommodityDeadline() {
        return commodityDeadline;
    }

    public void setCommodityDeadline(String commodityDeadline) {
        this.commodityDeadline = commodityDeadline;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }
}
