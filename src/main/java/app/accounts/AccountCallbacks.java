/*
 * Registers one global-layout listener on mainLayout when the object is built. On every layout
 * pass the listener compares the window's visible frame with the root view's height to decide
 * whether the keyboard is up. It calls the callback held in animator only when that answer
 * changes. keyboardShown holds the last answer and starts false, so a keyboard already open at the
 * first pass is reported as shown.
 */
package app.accounts;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Watches an account screen's layout for the soft keyboard opening and closing, and tells the
 * animator's callback, which can move the screen's views out of the keyboard's way.
 */
public class AccountCallbacks {

    /** Told when the keyboard opens or closes; a screen overrides what it reacts to. */
    public interface AccountCallbackListener {
        default void onKeyboardShown() {
        }

        default void onKeyboardHidden() {
        }
    }

    /** Holds the callback that keyboard changes go to. */
    public static class Animator {
        /**
         * May be null or swapped at any time; it is read again at each change.
         */
        public AccountCallbackListener callback;
    }

    public final Animator animator = new Animator();
    public boolean keyboardShown;

    /** Only mainLayout is watched; the other arguments are the screen's and are not kept. */
    public AccountCallbacks(final ViewGroup mainLayout, InputMethodManager inputMethodManager,
                            ViewGroup backgroundLayout, Activity activity) {
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View root = mainLayout.getRootView();
                Rect visible = new Rect();
                mainLayout.getWindowVisibleDisplayFrame(visible);
                // The keyboard counts as open when it covers more than a quarter of the window.
                boolean shown = root.getHeight() - visible.height() > root.getHeight() / 4;
                // With a 2000-px root and a 1200-px visible frame the gap is 800, which is more
                // than 500, so the keyboard counts as shown; a 1700-px frame leaves 300, so it
                // counts as hidden. Only a change gets past this test, so repeated layouts with
                // the keyboard open call the callback once.
                if (shown != keyboardShown) {
                    keyboardShown = shown;
                    // The state is updated even when there is no callback, so a callback set later
                    // hears only the next change.
                    if (animator.callback != null) {
                        if (shown) {
                            animator.callback.onKeyboardShown();
                        } else {
                            animator.callback.onKeyboardHidden();
                        }
                    }
                }
            }
        });
    }
}
