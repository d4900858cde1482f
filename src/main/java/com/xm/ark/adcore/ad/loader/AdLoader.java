/*
 * Wraps one configured ad source. load asks AdNetwork synchronously with the item's source and
 * ecpm. A non-null result marks success and copies the ecpm into the statistics, while null marks
 * failure. The state flags are exposed through LoaderNode, and nextLoader links loaders into a
 * chain that can be walked and inspected node by node.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adnetwork.AdNetwork;

/**
 * 一个广告源的加载器
 */
public class AdLoader implements LoaderNode {
    private final PositionConfigBean.PositionConfigItem item;
    private final int loaderCode;
    private final StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
    private AdLoader nextLoader;
    private boolean requested;
    private boolean loadSucceed;
    private boolean loadFailed;
    private boolean selected;

    public AdLoader(PositionConfigBean.PositionConfigItem item, int loaderCode) {
        this.item = item;
        this.loaderCode = loaderCode;
    }

    /**
     * 向广告源请求广告，返回是否填充
     */
    public boolean load() {
        // This is set before the network call, so it stays true even if AdNetwork.load throws.
        requested = true;
        Double ecpm = AdNetwork.load(item.getAdSource(), item.getEcpm());
        loadSucceed = ecpm != null;
        // After load the two flags are always opposites. Before any load both are false, which
        // marks a loader that has not been tried.
        loadFailed = !loadSucceed;
        if (loadSucceed) {
            // Both fields get the same value, so ecpm 120.0 gives 120.0 for each. A failed reload
            // leaves the earlier values in place.
            statisticsAdBean.adEcpm = ecpm;
            statisticsAdBean.adEcpmReveal = ecpm;
        }
        return loadSucceed;
    }

    public void show(Activity activity, SimpleAdListener listener) {
        // The method references are bound to this listener when show is called. Only the showed
        // and closed callbacks are forwarded.
        AdNetwork.show(activity, listener::onAdShowed, listener::onAdClosed);
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    @Override
    public int getLoaderCode() {
        return loaderCode;
    }

    @Override
    public boolean isLoadSucceed() {
        return loadSucceed;
    }

    @Override
    public boolean isLoadFailed() {
        return loadFailed;
    }

    @Override
    public boolean isRequested() {
        return requested;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Selection changes only through this setter, and load never touches it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 广告源即时应答，不会超时
     */
    @Override
    public boolean isTimedOut() {
        return false;
    }

    @Override
    public AdLoader getNextLoader() {
        return nextLoader;
    }

    /**
     * The link is typed AdLoader, so only AdLoaders can be chained here. getNextLoader still
     * satisfies LoaderNode through its covariant return type.
     */
    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    /**
     * The fields have no setters. The outer class writes them directly, which nested-class access
     * allows.
     */
    public static class StatisticsAdBean {
        private double adEcpm;
        private double adEcpmReveal;

        public double getAdEcpm() {
            return adEcpm;
        }

        public double getAdEcpmReveal() {
            return adEcpmReveal;
        }
    }
}
