/*
 * Keeps the countdown TextView only through a weak reference, so holding this callback does not
 * keep the view alive. Subclasses implement CountdownCallback and must handle a null view from
 * getTextView.
 */
package unnamed;

import android.widget.TextView;

import com.quavafen.template.ObfuscatedStrings;

import java.lang.ref.WeakReference;

public abstract class CountdownViewBinder implements CountdownCallback {

    /**
     * Stays null when the constructor receives a null view.
     */
    private WeakReference<TextView> mCountdownTvRef;

    public CountdownViewBinder(TextView countdownTv) {
        if (countdownTv != null) {
            mCountdownTvRef = new WeakReference<TextView>(countdownTv);
        }
    }

    /**
     * 返回可能为空
     */
    protected TextView getTextView() {
        long startTime = System.currentTimeMillis();
        WeakReference<TextView> countdownTvRef = mCountdownTvRef;
        // Null either when no view was given or when the view has been garbage collected.
        TextView textView = countdownTvRef == null ? null : countdownTvRef.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1680609845346L) {
            System.out.println(elapsed + ObfuscatedStrings.decodeName(""));
        }
        return textView;
    }
}
