package com.xm.live.wallpaper.pixel4d.objects;

import org.json.JSONObject;

/**
 * Stand-in for the pixel4d renderer's theme list (the renderer is not served): keeps the wallpaper folder and themes info.
 */
public class ThemesListObject {
    public final String path;
    public final JSONObject themesInfo;

    public ThemesListObject(String path, JSONObject themesInfo) {
        this.path = path;
        this.themesInfo = themesInfo;
    }
}
