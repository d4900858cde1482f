/*
 * Requests VIP info and publishes the resulting VipInfoBean, or null on a network error, to one
 * LiveData.
 */
package com.quavafen.wallpaper.realpage.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.quavafen.wallpaper.bean.VipInfoBean
import com.tools.base.utils.Utils

class MineViewModel {
    private val vipMsg = MutableLiveData<VipInfoBean?>()
    private val controller by lazy { VipNetController(Utils.getApp()) }

    fun vipMsgLiveData(): LiveData<VipInfoBean?> = vipMsg

    fun requestVipInfo() {
        controller.requestVipInfo(
            { vipMsg.postValue(JSON.parseObject(it.toString(), VipInfoBean::class.java)) },
            { vipMsg.postValue(null) }
        )
    }
}
