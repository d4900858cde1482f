/*
 * Contract for a card host built around a view: it exposes its root and target views, takes touch
 * and scroll events, handles drops for a CardController, builds per-position animator listeners,
 * and reports drag and animation state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface CardViewHost {
    @NonNull
    View getView();

    @NonNull
    View getTargetView();

    void onTouch(MotionEvent event);

    void onScrolled(int dx, int dy, int newState);

    void handleDrop(CardController controller, View view, View view2);

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int position);

    void setListener(CardLifecycleListener cardLifecycleListener);

    boolean isDragging();

    boolean isAnimating();

    void setScrollEnabled(boolean enabled);
}
