/*
 * Checks the VIP flow against the in-process AppServer: MineViewModel fetches VIP info and
 * VipRewardViewModel grants rewards, and each publishes to LiveData that the test collects into
 * lists. The helpers fire one request, wait until their list grows, and return the newest entry.
 * The first test starts the server and checks that grants add days, which then show as
 * commodityDeadline. The second test starts no server and expects a false grant and null info.
 */
package com.quavafen.wallpaper.realpage.mine

import appserver.AppServer
import com.quavafen.template.idleUntil
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.VipInfoBean
import com.quavafen.wallpaper.realpage.guide.vm.VipRewardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VipServerTest {
    private val mine = MineViewModel()
    private val reward = VipRewardViewModel().apply { setSource("guide") }
    private val infos = mutableListOf<VipInfoBean?>()
    private val results = mutableListOf<Boolean>()

    init {
        // The observers are registered before any request, so no value is missed; JUnit builds a
        // new instance for each test, so the lists start empty.
        mine.vipMsgLiveData().observeForever { infos += it }
        reward.rewardResultLiveData().observeForever { results += it }
    }

    private fun fetchInfo(): VipInfoBean? {
        // The size is taken before the request, so a value already in the list cannot end the
        // wait.
        val before = infos.size
        mine.requestVipInfo()
        assertTrue(idleUntil { infos.size > before })
        return infos.last()
    }

    private fun grant(receive: () -> Unit): Boolean {
        val before = results.size
        receive()
        assertTrue(idleUntil { results.size > before })
        return results.last()
    }

    @Test
    fun grantsAddDaysThatVipInfoShows() {
        val server = AppServer.start(RuntimeEnvironment.getApplication().getString(R.string.app_server_address))
        try {
            val unpaid = fetchInfo()!!
            assertFalse(unpaid.isMember())
            assertNull(unpaid.commodityDeadline)

            assertTrue(grant(reward::receiveDoubleReward))
            val afterDouble = fetchInfo()!!
            assertTrue(afterDouble.isMember())
            // One double grant gives DOUBLE_REWARD_DAYS, 1, so the deadline reads "1".
            assertEquals("${AppServer.DOUBLE_REWARD_DAYS}", afterDouble.commodityDeadline)

            assertTrue(grant(reward::receiveVipReward))
            // The days add up, 1 + 2 = 3, so the deadline reads "3".
            assertEquals("${AppServer.DOUBLE_REWARD_DAYS + AppServer.VIP_REWARD_DAYS}", fetchInfo()!!.commodityDeadline)
        } finally {
            // The server is stopped even when an assertion fails, which frees its port.
            server.stop()
        }
    }

    @Test
    fun unreachableServerReachesTheErrorListeners() {
        assertFalse(grant(reward::receiveDoubleReward))
        assertNull(fetchInfo())
    }
}
