package com.xm.live.wallpaper.pixel4d.preview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.xm.live.wallpaper.pixel4d.objects.ThemesListObject;
import com.xm.live.wallpaper.pixel4d.render.Pixel4DRenderer;

/**
 * Stand-in for the pixel4d 4D preview surface (an OpenGL renderer, not rebuilt here):
 * a plain view that shows a solid placeholder where the wallpaper would be drawn.
 */
public class GLSurfaceView4D extends View {
    public final ThemesListObject themes;
    private Pixel4DRenderer renderer;

    public GLSurfaceView4D(Context context, ThemesListObject themes, Pixel4DRenderer renderer) {
        super(context);
        this.themes = themes;
        this.renderer = renderer;
        setBackgroundColor(Color.argb(0x66, 0x6C, 0x4B, 0xC4));
    }

    public Pixel4DRenderer getRenderer() {
        return renderer;
    }

    public void release() {
        renderer = null;
    }
}
