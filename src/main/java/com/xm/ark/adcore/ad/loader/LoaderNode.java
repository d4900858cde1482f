/*
 * A read-only view of a loader's state and its successor, so AdLoader and WrapperLoader can be
 * walked as one chain.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 广告源加载链上的一个节点
 */
public interface LoaderNode {
    int getLoaderCode();

    boolean isLoadSucceed();

    boolean isLoadFailed();

    boolean isRequested();

    boolean isSelected();

    boolean isTimedOut();

    LoaderNode getNextLoader();
}
