package unnamed;

/** 卡片控制器 */
public interface CardController {
}
