/*
 * Sends ad request events to SensorsData. Each public method picks one of three event names.
 * report() turns the bean into event properties by serializing it with fastjson and parsing that
 * string into an org.json JSONObject.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告请求统计上报
 */
public class StatisticsReporter {
    public static final String EVENT_REQUEST_START = "ad_request_start";
    public static final String EVENT_LOAD_RESULT = "ad_load_result";
    public static final String EVENT_REQUEST_FINISH = "ad_request_finish";

    public static void reportRequestStart(AdStatisticsBean bean) {
        report(EVENT_REQUEST_START, bean);
    }

    public static void reportLoadResult(AdStatisticsBean bean) {
        report(EVENT_LOAD_RESULT, bean);
    }

    public static void reportRequestFinish(AdStatisticsBean bean) {
        report(EVENT_REQUEST_FINISH, bean);
    }

    private static void report(String event, AdStatisticsBean bean) {
        try {
            SensorsDataAPI.sharedInstance().track(event, new JSONObject(JSON.toJSONString(bean)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
