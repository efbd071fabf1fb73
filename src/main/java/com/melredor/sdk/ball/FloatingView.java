/*
 * Process-wide holder of the floating icon's overlay window: it keeps one WindowManager, one
 * LayoutParams and the current icon view. add() builds the params, restores the saved position or
 * picks a default, replaces any previous icon with a new MLFloatingView and adds it. The update
 * methods write coordinates into the shared params, mirror them in posX and posY, and relayout the
 * window. remove() hands removal to the main thread, and move calls need the view added first.
 */
package com.melredor.sdk.ball;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.melredor.menusdk.UiUtil;
import com.melredor.sdk.MLSDK;
import com.melredor.sdk.ball.utils.GetApplication;
import com.melredor.sdk.ball.utils.SystemUtils;
import com.melredor.sdk.utils.ResourceHelper;
import com.melredor.sdk.utils.StringUtils;

public class FloatingView implements IFloatingView {
    final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams;
    FloatingMagnetView magnetView;
    private int posX;
    private int posY;
    private MLFloatingView floatingIcon;

    private static FloatingView instance;

    private FloatingView(Context context) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.layoutParams = new WindowManager.LayoutParams();
    }

    /**
     * Double-checked creation; only the first caller's context is used to get the WindowManager,
     * and later contexts are ignored.
     */
    public static FloatingView get(Context context) {
        if (instance == null) {
            synchronized (FloatingView.class) {
                if (instance == null) {
                    instance = new FloatingView(context);
                }
            }
        }
        return instance;
    }

    @Override
    public FloatingView customView(FloatingMagnetView view) {
        this.magnetView = view;
        return this;
    }

    @Override
    public FloatingView customView(int layoutId) {
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        return this;
    }

    @Override
    public FloatingView icon(int resId) {
        return this;
    }

    @Override
    public FloatingMagnetView getView() {
        return magnetView;
    }

    @Override
    public FloatingView listener(MLFloatClickListener clickListener) {
        // add() replaces magnetView with a fresh view that has no listener, so set the listener
        // after add(); before any view exists the call only logs.
        if (magnetView != null) {
            magnetView.setMagnetViewListener(clickListener);
        } else {
            Log.e("MLSDK", "mEnFloatingView is null");
        }

        return this;
    }



    @Override
    public FloatingView add() {
        Log.e("test", "add...");
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable and not touch modal, so key input and touches outside the icon go to the
        // app window beneath it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // 画面位置
        String x = MLSDK.getInstance().getCache("int_floatview_x");
        String y = MLSDK.getInstance().getCache("int_floatview_y");
        Log.d("sdf001", "int_floatview_x:" + x + " int_floatview_y:" + y);
        // Both keys must be present, otherwise a default is used: a quarter of the maximum width
        // when orientation is neither portrait nor 7, a sixth otherwise, with y at minus half the
        // icon. For a 2400 px width in landscape and a 90 px icon this gives x 600, y -45.
        if (StringUtils.isNullorEmpty(y) || StringUtils.isNullorEmpty(x)) {
            int orientation = MLSDK.getInstance()
                    .getContext()
                    .getResources()
                    .getConfiguration().orientation; // 获取屏幕方向
            if (orientation != Configuration.ORIENTATION_PORTRAIT && orientation != 7) {
                layoutParams.x = SystemUtils.getMaxWidth(GetApplication.get()) / 4;
            } else {
                layoutParams.x = SystemUtils.getMaxWidth(GetApplication.get()) / 6;
            }
            layoutParams.y = -UiUtil.dp2px(MLSDK.getInstance().getContext(), 45f)/ 2;
        } else {
            // A cached value that is not a valid integer falls back to x at minus half the icon
            // and y at 80.
            try {
                layoutParams.x = Integer.valueOf(x);
                layoutParams.y = Integer.valueOf(y);
            } catch (Exception e) {
                // 设置默认的故障数据
                layoutParams.x = -UiUtil.dp2px(MLSDK.getInstance().getContext(), 45f)/ 2;
                layoutParams.y = 80;
            }
        }

        // posX and posY mirror the params so getX and getY answer without querying the window.
        posX = layoutParams.x;
        posY = layoutParams.y;

        if (SystemUtils.isFullScreen(MLSDK.getInstance().getContext())) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            SystemUtils.enableDisplayCutoutMode(layoutParams);//设置全屏还能绘制到刘海里面
        }
        // START and TOP each carry the axis-specified bit, so START|TOP masked with CENTER (0x11)
        // equals CENTER and this branch is taken for the gravity set above.
        if ((layoutParams.gravity & Gravity.CENTER) == Gravity.CENTER) {
            SystemUtils.setCenter(layoutParams);
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // Serializes add() calls on this instance; any previous icon is removed first, and removal
        // errors, such as a view that was never attached, are ignored.
        synchronized (this) {
            try {
                if (magnetView != null) {
                    windowManager.removeView(magnetView);
                    magnetView = null;
                }
            } catch (Exception e) {

            }
            // Built on the application context; the previous view's listener is not carried over.
            floatingIcon = new MLFloatingView(GetApplication.get(),
                    ResourceHelper.getIdentifier(GetApplication.get()
                            .getApplicationContext(),
                            "R.layout.ml_float_icon_view"));
            magnetView = floatingIcon;
            floatingIcon.setImageAlpha(0.5f);
            Log.d("test", "addViewToWindow..." + layoutParams.x);
            windowManager.addView(magnetView, layoutParams);
        }

        return this;
    }

    @Override
    public FloatingView remove() {
        //必须确保在主线程中remove
        new Handler(Looper.getMainLooper()).post(new RemoveViewRunnable(this));
        return this;
    }

    public void setAlpha(float alpha) {
        // Does nothing before add() has created the icon.
        if (floatingIcon != null) {
            floatingIcon.setImageAlpha(alpha);
        }
    }

    @Override
    public void updateX(int x) {
        this.posX = x;
        layoutParams.x = x;
        // magnetView must already be added to this WindowManager for the relayout to work.
        windowManager.updateViewLayout(magnetView, layoutParams);
    }

    @Override
    public void updateY(int y) {
        this.posY = y;
        layoutParams.y = y;
        windowManager.updateViewLayout(magnetView, layoutParams);
    }

    @Override
    public void updateXY(int x, int y) {
        this.posX = x;
        layoutParams.x = x;
        this.posY = y;
        layoutParams.y = y;
        windowManager.updateViewLayout(magnetView, layoutParams);
    }

    @Override
    public int getX() {
        return posX;
    }

    @Override
    public int getY() {
        return posY;
    }
}
