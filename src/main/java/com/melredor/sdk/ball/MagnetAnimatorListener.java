/*
 * Docks the floating magnet view against a screen edge when its edge animation ends, and detaches
 * the animator if the animation is cancelled. From the drop point rawX/rawY it picks a side and
 * computes a target x and y. It pushes them into the FloatingView singleton through
 * updateX/updateY and dims it to half opacity. The pair is then stored in the SDK cache under
 * int_floatview_x and int_floatview_y. Landscape and portrait follow separate rules.
 */
package com.melredor.sdk.ball;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.log.LogUtil;

final class MagnetAnimatorListener extends AnimatorListenerAdapter {
    final FloatingMagnetView magnetView;

    MagnetAnimatorListener(FloatingMagnetView view) {
        this.magnetView = view;
    }

    /**
     * Removes every update and lifecycle listener from the view's edgeAnimator before
     * FloatingMagnetView clears it, so this listener gets no further callbacks from that animator.
     */
    public final void onAnimationCancel(Animator animator) {
        this.magnetView.edgeAnimator.removeAllUpdateListeners();
        this.magnetView.edgeAnimator.removeAllListeners();
        FloatingMagnetView.clearEdgeAnimator(this.magnetView);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        FloatingMagnetView.resetClickState(this.magnetView);
        LogUtil.d("imgHeight:" + magnetView.iconSize);
        LogUtil.d("mStatusBarHeight:" + magnetView.statusBarHeight);
        LogUtil.d("navigationHeight:" + magnetView.navBarHeight);
        LogUtil.d("mScreenWidth:" + magnetView.mScreenWidth);
        LogUtil.d("mScreenHeight:" + magnetView.screenHeight);
        LogUtil.d("screenWidth:" + magnetView.screenWidth);
        LogUtil.d("screenHeight:" + magnetView.maxHeight);
        int orientation = MLSDK.getInstance().getContext().getResources().getConfiguration().orientation;
        // These are the bands for the middle snap. With screenHeight 1080, oneThird is 360 and
        // twoThirds is 720, so a drop at y 500 moves the view and rawY up to 1080/4 = 270.
        int oneThird = magnetView.screenHeight / 3;
        int twoThirds = magnetView.screenHeight * 2 / 3;
        int x = 0;
        int y = 0;
        // Orientation values 1 and 7 take the else branch, which its own comment marks as
        // portrait. Every other value uses the rules here.
        if (orientation != 1 && orientation != 7) {
            // A drop on the left half, below statusBarHeight + 80, tucks half the icon past the
            // left edge and keeps the drop height, subject to the two snaps below.
            if ( magnetView.rawX < magnetView.mScreenWidth / 2 && magnetView.rawY > magnetView.statusBarHeight + 80) {
                // 左下角
                x = -magnetView.iconSize / 2;
                y = (int) magnetView.rawY;
                if (y > oneThird && y < twoThirds) {
                    magnetView.rawY = magnetView.screenHeight / 4;
                    FloatingView.get(MLSDK.getInstance().getContext()).updateY((int) magnetView.rawY);
                }
                // For the bottom snap, with screenHeight 1080, statusBarHeight 60 and iconSize 120
                // the threshold is 900, so a drop at 950 is raised to 1080*4/5 = 864.
                if (y > magnetView.screenHeight - magnetView.statusBarHeight - magnetView.iconSize) { // 下半边
                    y = magnetView.screenHeight * 4 / 5;
                    FloatingView.get(MLSDK.getInstance().getContext()).updateY(y);
                }
                FloatingView.get(MLSDK.getInstance().getContext()).updateX(x);
            } else if (magnetView.rawX > magnetView.mScreenWidth / 2 && magnetView.rawY > magnetView.statusBarHeight + 80) {
                // 右下角
                x = magnetView.screenWidth - magnetView.iconSize / 2;
                // On the right half, x is taken from screenWidth while the side test uses
                // mScreenWidth. The bottom threshold below also subtracts navBarHeight.
                y = (int) magnetView.rawY;
                if (y > oneThird && y < twoThirds) { // 中间偏上位置
                    magnetView.rawY = magnetView.screenHeight / 4;
                    FloatingView.get(MLSDK.getInstance().getContext()).updateY((int) magnetView.rawY);
                }
                if (y > magnetView.screenHeight - magnetView.statusBarHeight - magnetView.iconSize - magnetView.navBarHeight) { // 下半边
                    // 导航栏
                    y = magnetView.screenHeight * 4 / 5;
                    FloatingView.get(MLSDK.getInstance().getContext()).updateY(y);
                }
                FloatingView.get(MLSDK.getInstance().getContext()).updateX(x);
            } else if (magnetView.rawY < magnetView.statusBarHeight + 120) {
                // 上半边
                x = (int) magnetView.rawX;
                // In the top strip (rawY under statusBarHeight + 120), x is kept unless it is
                // within 40 px of either side, where it becomes 80. y = -height/2 hides half the
                // view above the top.
                if (magnetView.rawX < 40 || magnetView.rawX > magnetView.mScreenWidth - 40) {
                    x = 80;
                }
                y = -magnetView.getHeight() / 2;
                FloatingView.get(MLSDK.getInstance().getContext()).updateX(x);
                FloatingView.get(MLSDK.getInstance().getContext()).updateY(y);
            } else {
                // Reached only when rawX equals mScreenWidth/2 exactly and rawY is at least
                // statusBarHeight + 120. Every other drop matched a branch above.
                x = -magnetView.iconSize / 2 - magnetView.statusBarHeight;
                y = (int) magnetView.rawY;
                if (y > oneThird && y < twoThirds) {
                    magnetView.rawY = magnetView.screenHeight / 4;
                    FloatingView.get(MLSDK.getInstance().getContext()).updateY((int) magnetView.rawY);
                }
                if (y > magnetView.screenHeight - magnetView.statusBarHeight - magnetView.iconSize) { // 下半边
                    y = magnetView.screenHeight * 4 / 5;
                    FloatingView.get(MLSDK.getInstance().getContext()).updateY(y);
                }
                FloatingView.get(MLSDK.getInstance().getContext()).updateX(x);
            }
        }
        else {
            // 竖屏处理
            if (magnetView.rawX < magnetView.mScreenWidth / 2 && magnetView.rawY > magnetView.statusBarHeight + 80) {
                // 左下角
                x = -magnetView.iconSize / 2;
                // The portrait sides work like the landscape ones, but they have no middle snap,
                // the right edge uses mScreenWidth, and both bottom thresholds include
                // navBarHeight.
                y = (int) magnetView.rawY;
                if (y > magnetView.screenHeight - magnetView.statusBarHeight - magnetView.iconSize - magnetView.navBarHeight) {
                    y = magnetView.screenHeight * 4 / 5;
                }
            } else if (magnetView.rawX > magnetView.mScreenWidth / 2 && magnetView.rawY > magnetView.statusBarHeight + 80) {
                // 右下角
                x = magnetView.mScreenWidth - magnetView.iconSize / 2;
                y = (int) magnetView.rawY;
                if (y > magnetView.screenHeight - magnetView.statusBarHeight - magnetView.iconSize - magnetView.navBarHeight) {
                    y = magnetView.screenHeight * 4 / 5;
                }
            } else {
                // For the top strip or exact centre: with mScreenWidth 1080 and iconSize 120, a
                // drop at rawX 500 lies in the middle third and gives x = 360 - 120 = 240. Drops
                // within iconSize of a side are clamped into [iconSize, mScreenWidth - iconSize].
                x = (int) magnetView.rawX;
                if (magnetView.rawX > magnetView.mScreenWidth / 3 && magnetView.rawX < magnetView.mScreenWidth * 2 / 3) {// 中间位置
                    x = magnetView.mScreenWidth / 3 - magnetView.iconSize;
                } else if (magnetView.rawX < magnetView.iconSize || magnetView.rawX > magnetView.mScreenWidth - magnetView.iconSize) {
                    if (magnetView.rawX < magnetView.iconSize) {
                        x = magnetView.iconSize;
                    }
                    if (magnetView.rawX > magnetView.mScreenWidth - magnetView.iconSize) {
                        x = magnetView.mScreenWidth - magnetView.iconSize;
                    }
                }
                y = -magnetView.iconSize / 2;
                FloatingView.get(MLSDK.getInstance().getContext()).updateX(x);
                FloatingView.get(MLSDK.getInstance().getContext()).updateY(y);
            }
            // This applies x and y for every portrait branch. The two side branches set no
            // position before this point.
            FloatingView.get(MLSDK.getInstance().getContext()).updateX(x);
            FloatingView.get(MLSDK.getInstance().getContext()).updateY(y);
        }
        LogUtil.d("int_floatview_x:"+x);
        LogUtil.d("int_floatview_y:"+y);
        // The cached pair is the local x and y, not the view's current position.
        FloatingView.get(MLSDK.getInstance().getContext()).setAlpha(0.5f);
        MLSDK.getInstance().setCache("int_floatview_x", x+"");
        MLSDK.getInstance().setCache("int_floatview_y", y+"");
    }
}
