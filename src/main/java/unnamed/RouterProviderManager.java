/*
 * Lazily created singleton that looks up ARouter service providers by route path and keeps each
 * looked-up instance in a map, so later requests for the same path skip navigation. Every typed
 * getter delegates to getProvider, which alone reads and fills the cache.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.ObfuscatedStrings;

import java.util.HashMap;

/**
 * Router Provider 管理
 */

public class  RouterProviderManager {
    /**
     * Volatile so a thread that sees a non-null value also sees a fully constructed instance.
     */
    private static volatile RouterProviderManager instance;
    private HashMap<String, IProvider> providers = new HashMap<>();

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * passed the first check from each creating an instance.
     */
    public static RouterProviderManager getInstance(){
        if (instance == null){
            synchronized (RouterProviderManager.class){
                if (instance == null){
                    instance = new RouterProviderManager();
                }
            }
        }
        return instance;
    }

    @Nullable
    public SplashProvider getSplashProvider() {
        return getProvider(ObfuscatedStrings.decodeName(""));
    }

    @Nullable
    public AdProvider getAdProvider() {
        return getProvider(ObfuscatedStrings.decodeName(""));
    }

    @Nullable
    public UserProvider getUserProvider() {
        return getProvider(ObfuscatedStrings.decodeName(""));
    }

    @Nullable
    public ShareProvider getShareProvider() {
        return getProvider(ObfuscatedStrings.decodeName(""));
    }

    @Nullable
    public PushProvider getPushProvider() {
        return getProvider(ObfuscatedStrings.decodeName(""));
    }

    /**
     * An empty or null path returns null at once. A cached path returns its stored value, which
     * can be null because a null navigation result is stored too and is then never retried. If
     * lookup throws, the trace is printed, nothing is cached and null is returned, so the next
     * call tries again. The cast to T is unchecked, so asking for the wrong type fails with
     * ClassCastException at the caller.
     */
    public <T extends IProvider> T getProvider(String path) {
        T t = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (providers.containsKey(path)) {
            return (T) providers.get(path);
        }
        try {
            t = (T) ARouter.getInstance().build(path).navigation();
            providers.put(path, t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    @Nullable
    public StatProvider getStatProvider() {
        return getProvider(ObfuscatedStrings.decodeName(""));
    }
}
