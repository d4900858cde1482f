/*
 * Loads the new-user guide JSON once, lazily, and serves its wallpaper list, preview data and
 * background URL from that single parsed object.
 */
package com.quavafen.wallpaper.realpage.guide.vm

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.tools.base.utils.Utils

/**
 * 新用户 4D 引导数据，读取一次自 assets/new_user_guide.json
 */
object Guide4dViewModel {
    class PreviewData(val themesInfo: JSONObject?, val itemInfo: JSONObject?)

    class UserGuideBean(val newUserBackgroundUrl: String?)

    private val guideData: JSONObject by lazy {
        /**
         * The first access reads the asset synchronously on the caller's thread and needs
         * Utils.init to have run. If it throws, lazy stores nothing and the read is retried on the
         * next access.
         */
        JSON.parseObject(Utils.getApp().assets.open("new_user_guide.json").bufferedReader().use { it.readText() })
    }

    /**
     * A missing 'wallpapers' object or a missing records list gives an empty list.
     */
    fun getWallpaperList(): List<WallPaperSourceBean.RecordsBean> =
        guideData.getObject("wallpapers", WallPaperSourceBean::class.java)?.records ?: emptyList()

    fun getPreviewData(): PreviewData? = guideData.getJSONObject("previewData")?.let {
        PreviewData(it.getJSONObject("themesInfo"), it.getJSONObject("itemInfo"))
    }

    /**
     * This always returns a bean, and its URL is null when the key is absent.
     */
    fun getUserGuideBean(): UserGuideBean? = UserGuideBean(guideData.getString("newUserBackgroundUrl"))
}
