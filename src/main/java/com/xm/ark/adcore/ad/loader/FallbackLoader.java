/*
 * Behaves exactly like AdLoader and adds no members, so callers can tell it apart only by its
 * type.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 兜底广告源：结果不计入广告源排序
 */
public class FallbackLoader extends AdLoader {
    public FallbackLoader(PositionConfigBean.PositionConfigItem item, int loaderCode) {
        super(item, loaderCode);
    }
}
