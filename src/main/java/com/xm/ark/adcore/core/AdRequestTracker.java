/*
 * Records one ad request's lifecycle into a single AdStatisticsBean for the position key and
 * passes it to StatisticsReporter when the request starts, when a success or error result arrives,
 * when loading completes and when the request finishes. start stamps the start time and a new
 * session id, and clears the report tag and fill time before reporting the start. bindConfig
 * copies position configuration into the same bean. onSuccess and onError fill outcome fields only
 * once the bean carries a request id, then walk the worker's loader chain to resolve error and
 * result loader codes. markStage, resolveStartTime and reset share startUptime.
 */
package com.xm.ark.adcore.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.quavafen.template.ObfuscatedStrings;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.FallbackLoader;
import com.xm.ark.adcore.ad.loader.LoaderNode;
import com.xm.ark.adcore.ad.loader.WrapperLoader;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsEntry;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.SceneUtil;

import unnamed.StatisticsReporter;

/**
 * 广告请求生命周期追踪
 * 负责管理请求的统计信息记录和状态变更
 */
class AdRequestTracker {

    /**
     * Also written into the bean as its position id, once by the constructor and again by each
     * bindConfig call.
     */
    private final String positionKey;
    /**
     * The one bean that every method mutates and hands to the reporter; getStatBean returns this
     * same instance, so changes made by callers appear in later reports.
     */
    private final AdStatisticsBean statBean;
    /**
     * Uptime of the first markStage call. It stays null until then, and reset sets it back to
     * null.
     */
    private Long startUptime;

    AdRequestTracker(String positionKey) {
        this.positionKey = positionKey;
        this.statBean = new AdStatisticsBean();
        this.statBean.setPositionId(positionKey);
    }

    /**
     * 处理结果（成功/失败）通用逻辑
     */
    private void handleResult(AdWorker worker) {
        long beginMillis = System.currentTimeMillis();
        boolean shouldLog = true;
        // The duplicate check applies only to result code 500 with a non-empty hash. The first
        // such result for a hash marks the worker's entry handled and skips the loader report. Any
        // later result for the same hash, or any other result code, is reported normally.
        if (statBean.getResultCode() == 500) {
            String hash = statBean.getHash();
            
            if (!TextUtils.isEmpty(hash)) {
                StatisticsEntry entry = worker.getStatisticsEntry(hash);
                if (!entry.isHandled()) {
                    entry.setHandled(true);
                    shouldLog = false;
                }
            }
        }
        
        // Set even when the report is skipped, so the bean still carries this code into later
        // reports such as the one from onFinish.
        statBean.setErrorLoaderCode(resolveErrorCode(worker.getHeadLoader()));
        
        if (shouldLog) {
            recordLoader(worker.getHeadLoader());
        } else {
            ObfuscatedStrings.decrypt("");
            ObfuscatedStrings.decrypt("");
        }
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
    }

    /**
     * 展开WrapperLoader获取实际Loader
     */
    private LoaderNode unwrapLoader(LoaderNode loader) {
        long beginMillis = System.currentTimeMillis();
        // Unwraps a single level, and only for a wrapper whose own loader code is 0. The inner
        // loader may be null, which both resolve methods turn into -2.
        if (loader.getLoaderCode() == 0 && loader instanceof WrapperLoader) {

            loader = ((WrapperLoader) loader).getInnerLoader();
        }
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
        return loader;
    }

    /**
     * 记录加载器信息
     */
    private void recordLoader(LoaderNode loader) {
        long beginMillis = System.currentTimeMillis();
        // 记录加载结果码
        statBean.setResultLoaderCode(resolveResultCode(loader));
        
        // 上报统计数据
        StatisticsReporter.reportLoadResult(statBean);
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
    }

    /**
     * Returns -1 for a null loader or when no erroring node is found, -2 when unwrapping yields
     * null, and otherwise the code of the first node that neither succeeded nor failed and was
     * never requested.
     */
    private int resolveErrorCode(LoaderNode loader) {
        long beginMillis = System.currentTimeMillis();
        ObfuscatedStrings.decrypt("");
        int result = -1;
        if (loader == null) {
            ObfuscatedStrings.decrypt("");
            long costMillis = System.currentTimeMillis() - beginMillis;
            if (costMillis > 1680609845382L) {
                System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
            }
            return -1;
        }

        LoaderNode failedLoader = unwrapLoader(loader);

        if (failedLoader == null) {
            ObfuscatedStrings.decrypt("");
            long costMillis = System.currentTimeMillis() - beginMillis;
            if (costMillis > 1680609845382L) {
                System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
            }
            return -2;
        }

        do {
            String trace = ObfuscatedStrings.decrypt("") + failedLoader.getLoaderCode();
            // 已成功的节点没有错误，结果保持 -1
            if (failedLoader.isLoadSucceed()) {
                String detail = ObfuscatedStrings.decrypt("")
                        + failedLoader.getLoaderCode();
                break;
            }

            // Failed nodes and requested-but-unfinished nodes are passed over. For example, with A
            // failed, then B requested and pending, then C unrequested with code 7, the walk skips
            // A and B and returns 7.
            if (failedLoader.isLoadFailed()) {
                failedLoader = failedLoader.getNextLoader();
            } else {
                if (!failedLoader.isRequested()) {
                    result = failedLoader.getLoaderCode();
                    String detail = ObfuscatedStrings.decrypt("") + result;
                    break;
                }
                failedLoader = failedLoader.getNextLoader();
            }
        } while (failedLoader != null);
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
        return result;
    }

    /**
     * Returns -1 for a null loader, for a FallbackLoader, or when no node qualifies; returns -2
     * when unwrapping yields null; otherwise returns the code of the first node that is selected
     * or succeeded.
     */
    int resolveResultCode(LoaderNode loader) {
        long beginMillis = System.currentTimeMillis();
        ObfuscatedStrings.decrypt("");
        int result = -1;
        if (loader == null) {
            ObfuscatedStrings.decrypt("");
            long costMillis = System.currentTimeMillis() - beginMillis;
            if (costMillis > 1680609845382L) {
                System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
            }
            return -1;
        }

        LoaderNode failedLoader = unwrapLoader(loader);
        if (failedLoader == null) {
            ObfuscatedStrings.decrypt("");
            long costMillis = System.currentTimeMillis() - beginMillis;
            if (costMillis > 1680609845382L) {
                System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
            }
            return -2;
        }

        if (failedLoader instanceof FallbackLoader) {
            ObfuscatedStrings.decrypt("");
            long costMillis = System.currentTimeMillis() - beginMillis;
            if (costMillis > 1680609845382L) {
                System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
            }
            return -1;
        }

        do {
            String trace = ObfuscatedStrings.decrypt("") + failedLoader.getLoaderCode();
            // Selection wins over every other state. For example, with A neither selected nor
            // succeeded, then B selected with code 3, the walk moves past A and returns 3.
            if (failedLoader.isSelected()) {
                result = failedLoader.getLoaderCode();
                String detail = ObfuscatedStrings.decrypt("") + result;
                break;
            }

            boolean isLastChild = failedLoader.getNextLoader() == null;
            boolean isFallback = failedLoader.isTimedOut();

            // The timeout check runs before the success check, so a last node that timed out gives
            // -1 even if it also succeeded. A timed-out node that is not last is still examined
            // for success.
            if (isLastChild && isFallback) {
                ObfuscatedStrings.decrypt("");
                long costMillis = System.currentTimeMillis() - beginMillis;
                if (costMillis > 1680609845382L) {
                    System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
                }
                return -1;
            }

            if (failedLoader.isLoadSucceed()) {
                result = failedLoader.getLoaderCode();
                String detail = ObfuscatedStrings.decrypt("") + result;
                break;
            }

            failedLoader = failedLoader.getNextLoader();
        } while (failedLoader != null);
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
        return result;
    }

    /**
     * Nothing is written or reported while the request id is null. Ecpm values are copied only
     * when an entry is given; otherwise the bean keeps its earlier values.
     */
    void onSuccess(AdWorker worker, AdLoader entry) {
        long beginMillis = System.currentTimeMillis();
        if (statBean.getRequestId() != null) {
            if (entry != null) {
                statBean.setEcpm(entry.getStatisticsAdBean().getAdEcpm());
                statBean.setEcpmReveal(entry.getStatisticsAdBean().getAdEcpmReveal());
            }
            statBean.setSuccess(true);
            statBean.setExceptionCode(0);
            statBean.setResponseCode(200);
            statBean.setErrorMessage("");
            
            handleResult(worker);
        }
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
    }

    void setElapsed(long elapsed) {
        long beginMillis = System.currentTimeMillis();
        statBean.setElapsed(elapsed);
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
    }

    /**
     * Uses the uptime clock, like start and markStage, so the stored times can be compared with
     * one another.
     */
    void onFinish(AdLoader entry) {
        long beginMillis = System.currentTimeMillis();
        long finishTime = SystemClock.uptimeMillis();
        statBean.setFinishTime(finishTime);
        
        // start clears fill time, so when no fill time was recorded during this run the finish
        // time is used instead.
        if (statBean.getFillTime() == null) {
            statBean.setFillTime(finishTime);
        }

        long apiCostTime = statBean.getEndTime() - statBean.getBeginTime();
        long paasCostTime = statBean.getPaasCostTime();
        String totalCostTime = ObfuscatedStrings.decrypt("") + apiCostTime
                + ObfuscatedStrings.decrypt("") + paasCostTime;

        // Filled means only that an entry was passed in. Ecpm comes from that entry, just as in
        // onSuccess and onError.
        if (entry != null) {
            statBean.setFilled(true);
            statBean.setEcpm(entry.getStatisticsAdBean().getAdEcpm());
            statBean.setEcpmReveal(entry.getStatisticsAdBean().getAdEcpmReveal());
        } else {
            statBean.setFilled(false);
        }

        // Falls back to the default tag when nothing set a tag after start cleared it.
        if (statBean.getReportTag() == null) {
            statBean.setReportTag(statBean.getDefaultReportTag());
        }
        StatisticsReporter.reportRequestFinish(statBean);
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
    }

    /**
     * Returns the live bean, not a copy.
     */
    AdStatisticsBean getStatBean() {
        long beginMillis = System.currentTimeMillis();
        AdStatisticsBean bean = statBean;
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
        return bean;
    }

    String getRequestId() {
        long beginMillis = System.currentTimeMillis();
        String requestId = statBean.getRequestId();
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
        return requestId;
    }

    /**
     * Guarded by the same request-id check as onSuccess; error is dereferenced, so it must be
     * non-null once a request id exists. Response code and exception code are left as they were.
     */
    void onError(AdWorker worker, AdLoader entry, ErrorInfo error) {
        long beginMillis = System.currentTimeMillis();
        if (statBean.getRequestId() != null) {
            if (entry != null) {
                statBean.setEcpm(entry.getStatisticsAdBean().getAdEcpm());
                statBean.setEcpmReveal(entry.getStatisticsAdBean().getAdEcpmReveal());
            }
            statBean.setSuccess(false);
            statBean.setErrorCode(error.getCode());
            statBean.setErrorMessage(error.getMessage());
            handleResult(worker);
        }
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
    }

    /**
     * The first call after construction or reset records the current uptime as startUptime. Later
     * calls leave it unchanged, so it keeps the time of the first stage.
     */
    void markStage(String stage, String message) {
        long beginMillis = System.currentTimeMillis();
        if (startUptime == null) {
            long uptime = SystemClock.uptimeMillis();
            String trace = ObfuscatedStrings.decrypt("") + stage
                    + ObfuscatedStrings.decrypt("") + message
                    + ObfuscatedStrings.decrypt("") + uptime;
            startUptime = uptime;
        } else {
            String trace = ObfuscatedStrings.decrypt("") + stage + ObfuscatedStrings.decrypt("")
                    + message + ObfuscatedStrings.decrypt("")
                    + SystemClock.uptimeMillis() + ObfuscatedStrings.decrypt("")
                    + startUptime;
        }
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
    }

    /**
     * Each start gets a new session id and sets ready state to -1, which stays until markReady
     * sets it to 1. Report tag and fill time are cleared so that onFinish's fallbacks apply to
     * this run.
     */
    void start(String from) {
        long beginMillis = System.currentTimeMillis();
        statBean.setStartTime(SystemClock.uptimeMillis());
        if (!TextUtils.isEmpty(from)) {
            statBean.setStartSource(from);
        }
        statBean.setReadyState(-1);
        
        statBean.setSessionId(SceneUtil.newSessionId());

        statBean.setReportTag(null);
        statBean.setFillTime(null);

        StatisticsReporter.reportRequestStart(statBean);
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
    }

    /**
     * Returns startUptime once a stage has been marked; otherwise it returns the current uptime
     * without storing it, so calls made before markStage can return different values.
     */
    long resolveStartTime(String from) {
        long beginMillis = System.currentTimeMillis();
        long base = startUptime != null ? startUptime : SystemClock.uptimeMillis();
        String trace = ObfuscatedStrings.decrypt("") + positionKey
                + ObfuscatedStrings.decrypt("") + from
                + ObfuscatedStrings.decrypt("") + base;
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
        return base;
    }

    void markReady() {
        long beginMillis = System.currentTimeMillis();
        statBean.setReadyState(1);
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
    }

    /**
     * Reports a result code resolved from the given loader directly. This skips handleResult's
     * duplicate-hash check and leaves the error loader code unchanged.
     */
    void onLoadComplete(LoaderNode backupLoader) {
        long beginMillis = System.currentTimeMillis();
        ObfuscatedStrings.decrypt("");
        ObfuscatedStrings.decrypt("");
        recordLoader(backupLoader);
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
    }

    /**
     * Clears only elapsed time and the stage start time. All other bean fields, including the
     * request id, carry over to the next run.
     */
    void reset() {
        long beginMillis = System.currentTimeMillis();
        statBean.setElapsed(0L);
        startUptime = null;
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
    }

    /**
     * config must be non-null. priorityS comes from the last item in the ad config list, and is 0
     * when that list is null or empty. For example, with three items, the third item's priorityS
     * is used.
     */
    void bindConfig(PositionConfigBean config, String from) {
        long beginMillis = System.currentTimeMillis();
        statBean.setPositionId(positionKey);
        statBean.setAdPosName(config.getAdPosName());
        statBean.setAdPositionType(config.getAdPositionType());
        statBean.setAdPositionTypeName(config.getAdPositionTypeName());
        statBean.setVAdPosId(config.getVAdPosId());
        statBean.setVadPosName(config.getVadPosName());
        statBean.setStgId(config.getStgId());
        statBean.setStgName(config.getStgName());
        statBean.setCrowdId(config.getCrowdId());
        statBean.setConfigSource(from);
        PositionConfigBean.PositionConfigItem lastItem =
            (config.getAdConfig() != null && config.getAdConfig().size() > 0)
                ? config.getAdConfig().get(config.getAdConfig().size() - 1)
                : null;
        
        int priorityS = 0;

        if (lastItem != null) {

            priorityS = lastItem.getPriorityS();
        }
        statBean.setPriorityS(priorityS);
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1680609845382L) {
            System.out.println(costMillis + ObfuscatedStrings.decrypt(""));
        }
    }
}
