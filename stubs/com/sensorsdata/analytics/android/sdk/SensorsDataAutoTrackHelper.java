package com.sensorsdata.analytics.android.sdk;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Sensors Analytics click auto-tracking: a click becomes a logged $AppClick event.
 */
public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
        // Only $element_id is recorded here; the SDK's $AppClick also carries properties such as
        // $element_type and $screen_name.
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_id", view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }
}
