/*
 * Puts its own loader code on an inner node and reports that inner node's state and successor. A
 * null inner node reads false on every flag and has no successor.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 包装另一个加载节点，状态取自被包装者
 */
public class WrapperLoader implements LoaderNode {
    private final int loaderCode;
    private final LoaderNode innerLoader;

    /**
     * getLoaderCode returns this wrapper's code, and the inner node's code is reachable only
     * through getInnerLoader.
     */
    public WrapperLoader(int loaderCode, LoaderNode innerLoader) {
        this.loaderCode = loaderCode;
        this.innerLoader = innerLoader;
    }

    public LoaderNode getInnerLoader() {
        return innerLoader;
    }

    @Override
    public int getLoaderCode() {
        return loaderCode;
    }

    @Override
    public boolean isLoadSucceed() {
        return innerLoader != null && innerLoader.isLoadSucceed();
    }

    @Override
    public boolean isLoadFailed() {
        return innerLoader != null && innerLoader.isLoadFailed();
    }

    @Override
    public boolean isRequested() {
        return innerLoader != null && innerLoader.isRequested();
    }

    @Override
    public boolean isSelected() {
        return innerLoader != null && innerLoader.isSelected();
    }

    @Override
    public boolean isTimedOut() {
        return innerLoader != null && innerLoader.isTimedOut();
    }

    @Override
    public LoaderNode getNextLoader() {
        // The successor comes from the inner node, so walking the chain moves to the inner node's
        // next node, not to another wrapper.
        return innerLoader == null ? null : innerLoader.getNextLoader();
    }
}
