/*
 * Removes the ball's view from the window manager and clears the reference. Thanks to the null
 * check, a second run does nothing instead of throwing.
 */
package com.melredor.sdk.ball;

final class RemoveViewRunnable implements Runnable {
    final FloatingView floatingView;

    RemoveViewRunnable(FloatingView view) {
        this.floatingView = view;
    }

    public final void run() {
        if (floatingView.magnetView != null) {
            floatingView.windowManager.removeView(floatingView.magnetView);
            floatingView.magnetView = null;
        }
    }
}
