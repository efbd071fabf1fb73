/*
 * Interface for the holder of the floating ball. Setters return IFloatingView, so calls can chain,
 * as in icon(id).listener(l).add(). The update methods move the ball, getX and getY read its
 * position, and getView gives its current view.
 */
package com.melredor.sdk.ball;

import android.view.ViewGroup;

/**
 * What the holder of the floating ball offers.
 */
public interface IFloatingView {
    IFloatingView customView(FloatingMagnetView view);

    IFloatingView customView(int layoutId);

    IFloatingView layoutParams(ViewGroup.LayoutParams params);

    IFloatingView icon(int resId);

    FloatingMagnetView getView();

    IFloatingView listener(MLFloatClickListener clickListener);

    IFloatingView add();

    IFloatingView remove();

    void updateX(int x);

    void updateY(int y);

    void updateXY(int x, int y);

    int getX();

    int getY();
}
