/*
 * Maps string keys to bitmaps through references made by a subclass, so the reference type decides
 * whether entries can be collected.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.Map;

/**
 * 位图缓存，引用方式由子类决定
 */
public abstract class BitmapReferenceCache {
    private final Map<String, Reference<Bitmap>> references = new HashMap<>();

    protected abstract Reference<Bitmap> createReference(Bitmap value);

    public void put(String key, Bitmap bitmap) {
        references.put(key, createReference(bitmap));
    }

    public Bitmap get(String key) {
        Reference<Bitmap> reference = references.get(key);
        // Returns null for an unknown key or a cleared reference; cleared entries stay in the map.
        return reference == null ? null : reference.get();
    }
}
