/*
 * A mutable record of one ad request's ids, timings, result and error fields, defaulting to null,
 * zero or false. fillTime is the only nullable time, so an unset fill time differs from 0.
 */
package com.xm.ark.adcore.ad.statistics.bean

/**
 * 一次广告请求的统计数据
 */
class AdStatisticsBean {
    var positionId: String? = null
    var requestId: String? = null
    var sessionId: String? = null
    var startSource: String? = null
    var configSource: String? = null
    var adPosName: String? = null
    var adPositionType = 0
    var adPositionTypeName: String? = null
    var vAdPosId: String? = null
    var vadPosName: String? = null
    var stgId: String? = null
    var stgName: String? = null
    var crowdId: String? = null
    var priorityS = 0
    var startTime = 0L
    var beginTime = 0L
    var endTime = 0L
    var paasCostTime = 0L
    var finishTime = 0L
    var fillTime: Long? = null
    var elapsed = 0L
    var readyState = 0
    var success = false
    var filled = false
    var ecpm = 0.0
    var ecpmReveal = 0.0
    var resultCode = 0
    var responseCode = 0
    var exceptionCode = 0
    var errorCode = 0
    var errorMessage: String? = null
    var errorLoaderCode = 0
    var resultLoaderCode = 0
    var hash: String? = null
    /**
     * This is independent of defaultReportTag, and nothing here sets one from the other.
     */
    var reportTag: String? = null

    /**
     * This is recomputed on each read. For example, positionId "p1" gives "ad_request_p1", and an
     * unset id gives "ad_request_null".
     */
    val defaultReportTag: String
        get() = "ad_request_$positionId"
}
