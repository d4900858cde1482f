/*
 * Sends a reward claim through VipNetController and publishes the outcome to one LiveData. The
 * source is read when the request is built, so setSource has to be called before either receive
 * method.
 */
package com.quavafen.wallpaper.realpage.guide.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavafen.wallpaper.realpage.mine.VipNetController
import com.tools.base.utils.Utils

/**
 * 会员奖励领取：结果 true 成功，false 失败
 */
class VipRewardViewModel {
    private var source = ""
    private val rewardResult = MutableLiveData<Boolean>()
    private val controller by lazy { VipNetController(Utils.getApp()) }

    fun setSource(source: String) {
        this.source = source
    }

    fun rewardResultLiveData(): LiveData<Boolean> = rewardResult

    fun receiveDoubleReward() = receiveReward("double")

    fun receiveVipReward() = receiveReward("vip")

    private fun receiveReward(type: String) {
        // A response without a true "success" field counts as failure, because optBoolean gives
        // false when the field is missing. If postValue is called twice before the main thread
        // runs, observers see only the last result.
        controller.receiveReward(type, source,
            { rewardResult.postValue(it.optBoolean("success")) },
            { rewardResult.postValue(false) }
        )
    }
}
