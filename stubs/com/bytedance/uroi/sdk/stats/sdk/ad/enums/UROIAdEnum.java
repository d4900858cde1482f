package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/**
 * Stand-in for the bytedance UROI ad statistics SDK's enums (not served): the types the app names, no constants.
 */
public class UROIAdEnum {
    public enum Operate {
    }

    public enum ADN {
    }

    public enum UnionType {
    }

    public enum Channel {
    }
}
