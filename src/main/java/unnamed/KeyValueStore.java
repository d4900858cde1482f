/*
 * Reads strings from the default MMKV instance, returning defaultValue when the key is absent.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 键值存储（MMKV）
 */
public class KeyValueStore {
    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }
}
