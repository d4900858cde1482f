/*
 * Application entry point that sets up shared services and then runs a delegate chosen per
 * process. attachBaseContext initializes MMKV, turns debug off and initializes SensorDataManager
 * before onCreate runs. onCreate stores the singleton, initializes utilities and the ad SDK,
 * builds and runs the delegate, then installs SmartRefreshLayout defaults. The main process gets
 * FullAppDelegate; other processes, or one whose name can't be read, get RouterAppDelegate.
 */
package com.quavafen.template.application

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.quavafen.template.ObfuscatedStrings
import com.quavafen.template.scenead.AdSdkConfig
import com.tencent.mmkv.MMKV
import com.tools.base.utils.AppConfig
import com.tools.base.utils.Utils
import com.xm.ark.base.utils.device.AppUtils
import com.xmiles.tool.utils.DebugUtils
import kotlin.jvm.JvmStatic
import unnamed.AdSdkInitializer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SensorDataManager

/**
 * desc   : 主应用
 */
class YourApplication : MultiDexApplication() {
    private fun initSmartRefresh() {
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            initRefreshHeader(context, layout)
        }
    }

    private fun createAppDelegate(application: Application): ApplicationDelegate {
        val processName = AppUtils.getCurProcessName(applicationContext)
        if (!TextUtils.isEmpty(processName)) {
            if (processName == application.packageName) {
                // 主进程
                return FullAppDelegate(application)
            }

            // From Android P, one WebView data directory can't be shared by several processes, so
            // each non-main process gets its own suffix.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // 其他进程
        return RouterAppDelegate(application)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        MMKV.initialize(base)

        // Set before onCreate, so the isDebug check in RouterAppDelegate later sees false and
        // ARouter's log and debug modes stay off.
        DebugUtils.setDebug(false)

        SensorDataManager.init(this)

        AppConfig.extra = ObfuscatedStrings.decodeName("")
    }

    override fun onCreate() {
        super.onCreate()

        // Calling getInstance before this assignment throws, because the lateinit field is still
        // unset.
        instance = this

        Utils().init()

        AdSdkInitializer.init(this, AdSdkConfig())

        appDelegate = createAppDelegate(this)
        appDelegate.init()

        initSmartRefresh()
    }

    companion object {
        private lateinit var appDelegate: ApplicationDelegate
        private lateinit var instance: YourApplication

        @JvmStatic
        fun getInstance(): YourApplication {
            return instance
        }

        private fun initRefreshHeader(context: Context, layout: RefreshLayout) {
            layout.setRefreshHeader(ClassicsHeader(context))
            // Pull-to-refresh starts disabled; a layout that wants it must enable it itself.
            layout.setEnableRefresh(false)
        }
    }
}
