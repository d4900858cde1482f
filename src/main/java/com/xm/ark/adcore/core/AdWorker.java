/*
 * Loads one ad position by asking its ad sources one at a time in priority order and keeping the
 * first that fills. load() rebuilds a linked chain of AdLoader objects from the position's config
 * and walks it synchronously. It reports start, config, result and finish to a new
 * AdRequestTracker on every call before telling the listener. show() depends on succeedLoader,
 * which only a successful load() sets.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.LoaderNode;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsEntry;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.AdSdkInitializer;

/**
 * 一个广告位的加载与展示：按优先级依次请求广告源，直到有一个填充
 */
public class AdWorker {
    /**
     * Reported when every loader in the chain declined, or when the chain was empty.
     */
    public static final int ERROR_NO_FILL = -1;
    private static final String LOAD_FROM = "load";
    private static final String CONFIG_FROM = "local";

    private final String positionId;
    private final SimpleAdListener listener;
    /**
     * Filled lazily by getStatisticsEntry and never cleared, so each hash keeps one entry for the
     * worker's whole life.
     */
    private final Map<String, StatisticsEntry> statisticsEntries = new HashMap<>();
    private AdLoader headLoader;
    private AdLoader succeedLoader;

    public AdWorker(Context context, String positionId, SimpleAdListener listener) {
        this.positionId = positionId;
        this.listener = listener;
    }

    public void load() {
        AdRequestTracker tracker = new AdRequestTracker(positionId);
        // Each call gets a new random request id, so repeated loads of one worker are reported as
        // separate requests.
        tracker.getStatBean().setRequestId(UUID.randomUUID().toString());
        tracker.start(LOAD_FROM);
        PositionConfigBean config = AdSdkInitializer.getConfig().getPositionConfig(positionId);
        tracker.bindConfig(config, CONFIG_FROM);
        buildLoaders(config);

        // Cleared before the walk so that a failed reload leaves show() with nothing to show,
        // rather than an earlier ad.
        succeedLoader = null;
        AdLoader lastLoader = null;
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            lastLoader = loader;
            // The first loader that returns true ends the walk, and the loaders after it are never
            // asked.
            if (loader.load()) {
                loader.setSelected(true);
                succeedLoader = loader;
                break;
            }
        }
        if (succeedLoader != null) {
            tracker.onSuccess(this, succeedLoader);
            listener.onAdLoaded();
        } else {
            ErrorInfo error = new ErrorInfo(ERROR_NO_FILL, "no ad filled for " + positionId);
            // lastLoader is the last loader tried, or null when the config listed no sources.
            tracker.onError(this, lastLoader, error);
            listener.onAdFailed(error.getMessage());
        }
        // Runs on both paths, and receives null when nothing filled.
        tracker.onFinish(succeedLoader);
    }

    private void buildLoaders(PositionConfigBean config) {
        // The list is copied so that sorting leaves the config's own list unchanged; an empty list
        // leaves headLoader null.
        List<PositionConfigBean.PositionConfigItem> items = new ArrayList<>(config.getAdConfig());
        // Sorted by ascending getPriorityS: priorities 3, 1, 2 become a chain of 1, then 2, then
        // 3, numbered 1, 2 and 3. List.sort is stable, so equal priorities keep their config
        // order.
        items.sort(Comparator.comparingInt(PositionConfigBean.PositionConfigItem::getPriorityS));
        headLoader = null;
        AdLoader previous = null;
        for (int i = 0; i < items.size(); i++) {
            AdLoader loader = new AdLoader(items.get(i), i + 1);
            if (previous == null) {
                headLoader = loader;
            } else {
                previous.setNextLoader(loader);
            }
            previous = loader;
        }
    }

    public void show(Activity activity) {
        // Needs an earlier successful load() and an activity; otherwise the listener gets a show
        // failure instead.
        if (succeedLoader == null || activity == null) {
            listener.onAdShowFailed();
            return;
        }
        succeedLoader.show(activity, listener);
    }

    public LoaderNode getHeadLoader() {
        return headLoader;
    }

    public StatisticsEntry getStatisticsEntry(String hash) {
        StatisticsEntry entry = statisticsEntries.get(hash);
        if (entry == null) {
            entry = new StatisticsEntry();
            statisticsEntries.put(hash, entry);
        }
        return entry;
    }
}
