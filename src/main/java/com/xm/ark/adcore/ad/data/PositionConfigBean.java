/*
 * Carries one ad position's list of sources, plus name, type, strategy and crowd fields. Only
 * adConfig is set, through the constructor. The other fields have only getters, so they read as
 * null or 0 unless something else writes them.
 */
package com.xm.ark.adcore.ad.data;

import java.util.List;

/**
 * 广告位配置
 */
public class PositionConfigBean {
    /**
     * The list is stored as passed in. AdSdkConfig passes either its own list or an empty one.
     */
    private final List<PositionConfigItem> adConfig;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;

    public PositionConfigBean(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    /**
     * 一个广告源：名称、ecpm、优先级（小者先）
     */
    public static class PositionConfigItem {
        private final String adSource;
        private final double ecpm;
        private final int priorityS;

        /**
         * All three values are fixed at construction. For example, csj with priority 1 ranks ahead
         * of gdt with priority 2.
         */
        public PositionConfigItem(String adSource, double ecpm, int priorityS) {
            this.adSource = adSource;
            this.ecpm = ecpm;
            this.priorityS = priorityS;
        }

        public String getAdSource() {
            return adSource;
        }

        public double getEcpm() {
            return ecpm;
        }

        public int getPriorityS() {
            return priorityS;
        }
    }
}
