/*
 * Drives the app through the launcher path inside Robolectric with native graphics. It brings up a
 * local server at the configured address and waits for the background image, then dumps the
 * visible view tree and renders the decor view to a PNG. The server is stopped in finally, even
 * when a step fails.
 */
package com.quavafen.template

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import appserver.AppServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the host's part, as a phone does it. Robolectric creates the application that the manifest names;
 * this starts the app-server stand-in, opens the manifest's MAIN/LAUNCHER activity, prints what the screen shows
 * and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val server = AppServer.start(app.getString(R.string.app_server_address))
        try {
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            // first() throws if this package has no MAIN/LAUNCHER activity.
            val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(launcher.name) as Class<Activity>
            // setClassName makes the intent explicit, naming the activity that was found.
            val activity = Robolectric.buildActivity(type, launch.setClassName(app, launcher.name)).setup().get()
            val root = activity.window.decorView
            // The background arrives asynchronously. idleUntil gives up after five seconds and its
            // result is not checked, so the dump and the picture go ahead either way.
            idleUntil { activity.findViewById<ImageView>(R.id.iv_background).drawable != null }
            println("Started ${launcher.name}; the screen shows:")
            printViews(root, "  ")
            // The decor view must already be laid out, because createBitmap throws on a width or
            // height of zero.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved target/start-screen.png")
        } finally {
            server.stop()
        }
    }

    private fun printViews(view: View, indent: String) {
        // Returning here also skips every child of an invisible view.
        if (view.visibility != View.VISIBLE) return
        // Ids of 0 or less, View.NO_ID among them, are skipped, and runCatching turns ids with no
        // resource entry into null.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        // Only views with an id or text are printed, but the children of unprinted groups are
        // still visited one level deeper.
        if (id != null || text.isNotEmpty()) println("$indent${id ?: "-"} (${view.javaClass.simpleName})$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
    }
}
