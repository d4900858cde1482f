package unnamed;

/** 卡片生命周期监听 */
public interface CardLifecycleListener {
}
