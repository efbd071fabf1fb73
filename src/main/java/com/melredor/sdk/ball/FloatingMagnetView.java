/*
 * Draggable floating icon view that moves its own overlay window through the FloatingView
 * singleton as the finger moves. A press records its start point and time, and a press near the
 * left, right or top edge pulls the window inward. Moves recenter the window under the finger.
 * Release tells a tap from a drag and posts a delayed repositioning task. Screen sizes are
 * refreshed on creation, on configuration change and on every press.
 */
package com.melredor.sdk.ball;

import android.animation.ValueAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.melredor.menusdk.UiUtil;
import com.melredor.sdk.MLSDK;
import com.melredor.sdk.ball.utils.SystemUtils;

/**
 * 磁力球的父类，如果集成新的悬浮球，请继承自这个。
 */
public class FloatingMagnetView extends FrameLayout {
    protected int mScreenWidth;//屏幕宽
    protected int screenWidth;//屏幕最大宽度
    TimeInterpolator interpolator;

    private float viewX;//当前View的X坐标
    private float viewY;//当前View的Y坐标

    float rawX;//当前手指的X坐标
    float rawY;//当前手指的Y坐标
    int statusBarHeight;//状态栏高度
    int navBarHeight;

    /**
     * Icon size is 45dp converted to pixels; half of it is the width of the edge zone tested on
     * press.
     */
    int iconSize;
    private long pressTime;//按下的时间
    private MLFloatClickListener clickListener;//对外公布的点击事件
    float downRawX;
    int screenHeight;
    int maxHeight;
    float downRawY;
    int clickState; // 0 按下时靠近左/上/右边缘 , 1 其他位置
    public static final int MARGIN_EDGE = 13;
    /**
     * Edge animation of the last release; a new press cancels it while it is still running.
     */
    ValueAnimator edgeAnimator;

    private Handler handler;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new Handler();
        statusBarHeight = SystemUtils.getStatusBarHeight(MLSDK.getInstance().getContext());
        navBarHeight = UiUtil.getNavigationBarHeight(MLSDK.getInstance().getContext());
        iconSize = UiUtil.dp2px(MLSDK.getInstance().getContext(), 45F);
        setClickable(true);
        updateSize();
    }

    // 启动从 start 到 0 的减速动画
    static void startEdgeAnimator(FloatingMagnetView view, int start) {
        // The interpolator is created once and reused by later edge animations of the same view.
        if (view.interpolator == null) {
            view.interpolator = new DecelerateInterpolator();
        }
        view.edgeAnimator = ValueAnimator.ofInt(start, 0);
        view.edgeAnimator.setInterpolator(view.interpolator);
        view.edgeAnimator.addListener(new MagnetAnimatorListener(view));
        view.edgeAnimator.setDuration(500L).start();
    }

    static void clearEdgeAnimator(FloatingMagnetView view) {
        view.edgeAnimator = null;
    }

    static void resetClickState(FloatingMagnetView view) {
        view.clickState = 0;
    }

    protected boolean isOnClickEvent() {
        // A press shorter than 300 ms counts as a tap; pressTime is set on ACTION_DOWN.
        if (System.currentTimeMillis() - pressTime < 300) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation swaps width and height, so the edge limits must be recomputed.
        updateSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are screen-relative, so they stay valid while the window itself is being
        // moved.
        float touchX = event.getRawX();
        float touchY = event.getRawY();
        viewX = getX();
        viewY = getY();
        this.rawX = event.getRawX();
        this.rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downRawX = touchX;
                this.downRawY = touchY;

                // Stops an edge animation still running from the previous release so its updates
                // end before the new gesture starts.
                if (edgeAnimator != null && edgeAnimator.isRunning()) {
                    edgeAnimator.cancel();
                }

                updateSize();

                // Restores full opacity; add() creates the icon at half alpha.
                FloatingView.get(MLSDK.getInstance().getContext()).setAlpha(1.0f);
                this.pressTime = System.currentTimeMillis();

                // With a 45dp icon at density 2 (90 px), halfIcon is 45: a press at rawY 30 is a
                // top-edge press and sets y to 80, one at rawX 20 is a left-edge press and sets x
                // to 80, and one within 45 px of the maximum width moves x to screenWidth - 135.
                // The top test is checked first.
                int halfIcon = iconSize / 2;
                if (this.rawX <= halfIcon
                        || Math.abs(SystemUtils.getMaxWidth(getContext()) - this.rawX) < halfIcon
                        || this.rawY <= halfIcon) {
                    clickState = 0;
                    if (this.rawY <= halfIcon) {
                        FloatingView.get(MLSDK.getInstance().getContext())
                                .updateY(80);
                    } else if (this.rawX <= halfIcon) {
                        FloatingView.get(MLSDK.getInstance().getContext()).updateX(80);
                    } else {
                        FloatingView.get(MLSDK.getInstance().getContext())
                                .updateX(screenWidth - halfIcon * 3);
                    }
                } else {
                    clickState = 1;
                }
                Log.d("sdf001", "clickTime：" + clickState);
                break;
            case MotionEvent.ACTION_MOVE:
                // Centers the icon under the finger; out-of-range values are replaced with fixed
                // positions (status bar height, screenHeight - 90, mScreenWidth, 40) rather than
                // clamped to the boundary.
                int moveX = (int) (event.getRawX() - getWidth() / 2);
                int moveY = (int) (event.getRawY() - getHeight() / 2);
                if (moveY < 0) {
                    moveY = statusBarHeight;
                }
                if (moveY > screenHeight - statusBarHeight) {
                    moveY = screenHeight - 90;
                }
                if (moveX > mScreenWidth - getWidth() / 2) {
                    moveX = mScreenWidth;
                }
                if (moveX < 0) {
                    moveX = 40;
                }
                FloatingView.get(MLSDK.getInstance().getContext()).updateXY(moveX, moveY);
                break;
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getRawX();
                int upY = (int) event.getRawY();
                // Stores the release raw Y as a string; add() reads this key when placing the
                // window later.
                MLSDK.getInstance().setCache("int_floatview_y",
                        upY + "");
                // A drag is a press of 300 ms or more, or a move beyond 8dp on either axis from
                // the down point; touchX and touchY here hold the release coordinates.
                if (!isOnClickEvent()
                        || (Math.abs(
                                touchX - this.downRawX) > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                8,
                                MLSDK.getInstance()
                                        .getContext()
                                        .getResources()
                                        .getDisplayMetrics()))
                        || (Math.abs(
                                touchY - this.downRawY) > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                8,
                                MLSDK.getInstance()
                                        .getContext()
                                        .getResources()
                                        .getDisplayMetrics()))) {
                    // For a drag, MagnetPositionTask gets the release X and runs after 500 ms.
                    handler.postDelayed(new MagnetPositionTask(this, upX), 500);
                } else {
                    // A tap that started at an edge waits 1500 ms before MagnetOffsetTask runs;
                    // other taps wait 200 ms.
                    long delay = 0;
                    if (clickState == 0) {
                        delay = 1500;
                    } else {
                        delay = 200;
                    }
                    handler.postDelayed(new MagnetOffsetTask(this, upX), delay);
                    // The listener hears only about taps away from the edges; an edge tap just
                    // pulls the icon inward.
                    if (clickState == 1) {
                        if (this.clickListener != null) {
                            Log.e("test", "dealClickEvent");
                            this.clickListener.onClick(this);
                        } else {
                            Log.e("test", "dealClickEvent is null");
                        }
                    }
                }
                break;
        }

        return false;
    }

    public void setMagnetViewListener(MLFloatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 刷新屏幕尺寸
     */
    protected void updateSize() {
        // Two widths are kept: screenWidth from SystemUtils max width, used for right-edge
        // placement on press, and mScreenWidth from UiUtil, used to limit moves.
        this.screenWidth = SystemUtils.getMaxWidth(getContext());
        this.maxHeight = SystemUtils.getMaxHeight(getContext());
        mScreenWidth = UiUtil.getScreenSize(MLSDK.getInstance().getContext())[0];
        screenHeight = UiUtil.getScreenSize(MLSDK.getInstance().getContext())[1];

    }

}
