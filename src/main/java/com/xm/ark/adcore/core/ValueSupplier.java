package com.xm.ark.adcore.core;

/**
 * 简单的供应商接口（类似 Java 8 的 Supplier）
 *
 * @param <T> 供应的值类型
 */
public interface ValueSupplier<T> {
    
    /**
     * 获取值
     *
     * @return 值
     */
    T get();
}
