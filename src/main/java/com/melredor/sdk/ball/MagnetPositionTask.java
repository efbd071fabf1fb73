/*
 * Runnable that, when run, hands its stored view and position to
 * FloatingMagnetView.startEdgeAnimator.
 */
package com.melredor.sdk.ball;

final class MagnetPositionTask implements Runnable {
    final FloatingMagnetView magnetView;
    private final int position;

    MagnetPositionTask(FloatingMagnetView view, int position) {
        this.magnetView = view;
        this.position = position;
    }

    public final void run() {
        FloatingMagnetView.startEdgeAnimator( this.magnetView,this.position);
    }
}
