/*
 * A single flag that is false when created and changes only through setHandled.
 */
package com.xm.ark.adcore.ad.statistics.bean;

/**
 * 一次统计是否已处理
 */
public class StatisticsEntry {
    private boolean handled;

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
