/*
 * Ad worker that the app uses; it adds nothing, so it behaves exactly like AdWorker.
 */
package com.xm.ark.ext;

import android.content.Context;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;

/**
 * 应用使用的广告加载器
 */
public class AdWorkerExt extends AdWorker {
    public AdWorkerExt(Context context, String positionId, SimpleAdListener listener) {
        super(context, positionId, listener);
    }
}
