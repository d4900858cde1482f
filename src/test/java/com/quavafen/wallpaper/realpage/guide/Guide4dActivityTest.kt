/*
 * Robolectric tests of the 4D wallpaper guide page, with a local server started before each test
 * and stopped after it. The first test checks what the page builds on start: the 4D preview bound
 * to the first wallpaper record, the avatar banner, the background, the member flag and the timed
 * tip. It also checks that the reward button opens the reward dialog and closes the guide. The
 * second test follows the agreement button into CommonWebViewActivity.
 */
package com.quavafen.wallpaper.realpage.guide

import android.view.View
import android.view.WindowManager
import android.widget.TextView
import appserver.AppServer
import com.quavafen.template.ObfuscatedStrings
import com.quavafen.template.idleUntil
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.realpage.guide.dialog.VipRewardDialog
import com.quavafen.wallpaper.realpage.guide.vm.Guide4dViewModel
import com.quavafen.wallpaper.realpage.guide.vm.VipRewardViewModel
import com.tencent.mmkv.MMKV
import com.tools.base.sceneadsdk.CustomWebInterface
import com.xm.ark.adcore.ad.view.ObservableWebView
import com.xm.ark.adcore.web.CommonWebViewActivity
import com.xm.live.wallpaper.pixel4d.preview.GLSurfaceView4D
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Guide4dActivityTest {
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start(RuntimeEnvironment.getApplication().getString(R.string.app_server_address))
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun guideShowsPreviewAvatarsBackgroundTipAndMemberState() {
        // A double reward is requested first, and it must come back true before the guide is
        // built.
        val granted = VipRewardViewModel().apply { receiveDoubleReward() }.rewardResultLiveData()
        assertTrue(idleUntil { granted.value == true })

        val activity = Robolectric.buildActivity(Guide4dActivity::class.java).setup().get()
        val binding = activity.binding
        val preview = binding.container.getChildAt(0) as GLSurfaceView4D
        val record = Guide4dViewModel.getWallpaperList()[0]
        // The preview's theme path must be the wallpaper folder joined to the first record's id
        // with the platform separator.
        assertEquals(Config.getWallpaperDir() + File.separator + record.id, preview.themes.path)
        assertEquals(10001, preview.themes.themesInfo.getInt("themeId"))
        assertEquals(0.6, preview.renderer.renderObject.itemInfo.getDouble("sensitivity"), 0.0)

        // Twenty avatars are expected, the first reading User02 and the last reading User21.
        assertEquals(20, binding.avatarBanner.childCount)
        assertEquals("User02", binding.avatarBanner.getChildAt(0).findViewById<TextView>(R.id.tv).text)
        assertEquals("User21", binding.avatarBanner.getChildAt(19).findViewById<TextView>(R.id.tv).text)
        // The background and the member state arrive from other threads, so both are awaited with
        // idleUntil instead of being read at once.
        assertTrue(idleUntil { binding.ivBackground.drawable != null })

        // isMember is private, so it is read through reflection.
        val isMember = Guide4dActivity::class.java.getDeclaredField("isMember").apply { isAccessible = true }
        assertTrue(idleUntil { isMember.getBoolean(activity) })

        assertEquals(View.VISIBLE, binding.tipView.visibility)
        // Advancing the looper by four seconds must hide the tip and leave no animation attached
        // to it.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(4))
        assertEquals(View.GONE, binding.tipView.visibility)
        assertNull(binding.tipView.animation)

        binding.btnReward.performClick()
        assertEquals(VipRewardDialog::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreementOpensStoredUrlInWebPageWithBridgeAndNoFullScreen() {
        val url = "http://localhost/agreement"
        val guide = Robolectric.buildActivity(Guide4dActivity::class.java).setup().get()
        // The url is stored after the guide is created, so the test expects the button to read it
        // at click time.
        MMKV.defaultMMKV().encode(ObfuscatedStrings.decode(""), url)
        guide.binding.btnAgreement.performClick()
        assertTrue(guide.isFinishing)

        val intent = shadowOf(guide).nextStartedActivity
        assertTrue(intent.getBooleanExtra(CommonWebViewActivity.KEY_FULL_SCREEN, false))
        // The web page is built from the very intent the guide started, and its web view must have
        // loaded the stored url.
        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
        val webView = web.findViewById<ObservableWebView>(R.id.swipe_target)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals(0, web.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN)
        assertEquals(0, web.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        assertTrue(shadowOf(webView).getJavascriptInterface(ObservableWebView.BRIDGE_NAME) is CustomWebInterface)
    }
}
