package com.xm.live.wallpaper.pixel4d.objects;

import org.json.JSONObject;

/**
 * Stand-in for the pixel4d renderer's item description (the renderer is not served): keeps the item info.
 */
public class RenderObject {
    public final JSONObject itemInfo;

    public RenderObject(JSONObject itemInfo) {
        this.itemInfo = itemInfo;
    }
}
