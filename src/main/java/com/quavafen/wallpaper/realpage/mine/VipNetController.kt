/*
 * Builds the two VIP endpoints, vip info and reward claim, on the base class's sendRequest.
 */
package com.quavafen.wallpaper.realpage.mine

import android.content.Context
import android.net.Uri
import com.android.volley.Response
import org.json.JSONObject
import unnamed.JsonRequestController

/**
 * 会员相关接口
 */
class VipNetController(context: Context) : JsonRequestController(context) {

    fun requestVipInfo(success: Response.Listener<JSONObject>, fail: Response.ErrorListener) {
        sendRequest("vip/info", success, fail)
    }

    fun receiveReward(type: String, source: String, success: Response.Listener<JSONObject>, fail: Response.ErrorListener) {
        // type goes into the path as given, while source is percent-encoded. For example, type
        // "double" with source "a b" gives vip/reward/double?source=a%20b.
        sendRequest("vip/reward/$type?source=" + Uri.encode(source), success, fail)
    }
}
