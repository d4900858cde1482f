/*
 * Builds a Pixel4DRenderer from a render object and a themes list, for use by the 4D wallpaper
 * preview.
 */
package unnamed;

import com.xm.live.wallpaper.pixel4d.objects.RenderObject;
import com.xm.live.wallpaper.pixel4d.objects.ThemesListObject;
import com.xm.live.wallpaper.pixel4d.render.Pixel4DRenderer;

public class UserRightHelper {
    /**
     * 4D 壁纸预览使用的渲染器
     */
    public static Pixel4DRenderer createRenderer(RenderObject renderObject, ThemesListObject themes) {
        return new Pixel4DRenderer(renderObject, themes);
    }
}
