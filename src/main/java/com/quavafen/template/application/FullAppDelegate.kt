/*
 * Runs the main-process startup: it first does the router setup inherited from RouterAppDelegate,
 * then passes the launch config to StartupConfig, registers a lifecycle listener, registers the
 * charge receiver and initializes LocalNotificationJudge. The listener acts only on
 * CommonWebViewActivity. When that activity starts, it leaves fullscreen and sets a dark-icon
 * status bar. When it resumes, it adds a CustomWebInterface to the web view found under
 * swipe_target.
 */
package com.quavafen.template.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.WindowManager
import com.noah.pushactivity.LocalNotificationJudge
import com.quavafen.template.R
import com.quavafen.template.module.launch.LaunchHelper
import com.quavafen.wallpaper.realpage.charge.ChargeReceiver
import com.tools.base.sceneadsdk.CustomWebInterface
import com.xm.ark.adcore.ad.view.ObservableWebView
import com.xm.ark.adcore.web.CommonWebViewActivity
import com.xmiles.tool.utils.StatusBarUtil
import unnamed.StartupConfig

/**
 * desc   : 主应用代理类
 */
class FullAppDelegate(application: Application) : RouterAppDelegate(application) {
    private var timestamp = 0L

    override fun init() {
        // The inherited ARouter setup runs before any of the main-process additions.
        super.init()

        StartupConfig.setLaunchConfig(LaunchHelper.getLaunchConfig())

        application.registerActivityLifecycleCallbacks(WebViewLifecycleCallbacks())
        ChargeReceiver.register(application)
        LocalNotificationJudge.init()
    }

    class WebViewLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {
            if (activity is CommonWebViewActivity) {
                // Clearing fullscreen brings the status bar back for web pages, so the status-bar
                // styling on the next line has something to act on.
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                StatusBarUtil.setLightStatusBar(activity, false)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if (activity is CommonWebViewActivity) {
                val webView = activity.findViewById<ObservableWebView>(R.id.swipe_target)
                // The safe call skips this when the layout has no such view; it runs on every
                // resume, not once per activity.
                webView?.addJavascriptInterface(CustomWebInterface())
            }
        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }
}
