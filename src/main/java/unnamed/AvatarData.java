/*
 * Loads the guide page's avatar list once, on first use of the class, by parsing avatars.json from
 * assets as UTF-8 with fastjson. A read failure prints the trace and leaves an empty list.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tools.base.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * 引导页展示的用户头像，来自 assets/avatars.json
 */
public class AvatarData {
    public static final List<User> userList = load();

    private static List<User> load() {
        try (InputStream input = Utils.getApp().getAssets().open("avatars.json")) {
            return JSON.parseArray(new String(input.readAllBytes(), "UTF-8"), User.class);
        } catch (IOException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static class User {
        public String nickName;
        public String headImg;
    }
}
