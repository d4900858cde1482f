package com.xm.live.wallpaper.pixel4d.render;

import com.xm.live.wallpaper.pixel4d.objects.RenderObject;
import com.xm.live.wallpaper.pixel4d.objects.ThemesListObject;

/**
 * Stand-in for the pixel4d OpenGL renderer (a renderer, not rebuilt here): keeps what it would draw.
 */
public class Pixel4DRenderer {
    public final RenderObject renderObject;
    public final ThemesListObject themes;

    public Pixel4DRenderer(RenderObject renderObject, ThemesListObject themes) {
        this.renderObject = renderObject;
        this.themes = themes;
    }
}
