/*
 * Opens a URL in the common web view screen, with a full-screen option.
 */
package com.quavafen.wallpaper.utils

import android.content.Context
import android.content.Intent
import com.xm.ark.adcore.web.CommonWebViewActivity

object WebPageRouter {
    fun open(context: Context, url: String?, fullScreen: Boolean) {
        // No NEW_TASK flag is added here, so context should be an Activity.
        context.startActivity(
            Intent(context, CommonWebViewActivity::class.java)
                .putExtra(CommonWebViewActivity.KEY_URL, url)
                .putExtra(CommonWebViewActivity.KEY_FULL_SCREEN, fullScreen)
        )
    }
}
