/*
 * Gives the wallpaper folder, which sits under the app's internal files directory.
 */
package unnamed;

import com.tools.base.utils.Utils;

import java.io.File;

public class Config {
    /**
     * 壁纸资源目录
     */
    public static String getWallpaperDir() {
        return new File(Utils.getApp().getFilesDir(), "wallpaper").getAbsolutePath();
    }
}
