/*
 * Static helpers for an Activity's screen: detecting a display cutout, reading status-bar height
 * and real display size, converting between dp and px, and adjusting window layout params for
 * cutouts. On API 28 and later, cutout detection reads the decor view's root window insets. Below
 * API 28 it branches on Build.MANUFACTURER to a vendor-specific probe; each probe uses reflection,
 * a system property, a package feature or a framework resource, and returns false on any
 * exception. getStatusBarHeight depends on isHasCutOut, so it reports 0 wherever no cutout is
 * detected. A static Activity reference can be stored with setActivity and read back with
 * getActivity.
 */
package com.melredor.sdk.ball.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.melredor.sdk.log.Log;
import com.melredor.sdk.log.LogUtil;
import com.melredor.sdk.utils.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class SystemUtils {

	/**
	 * Holds whatever setActivity last stored; no code here clears it.
	 */
	private static Activity currentActivity;

	/**
	 * Returns the framework "status_bar_height" dimension in pixels, but only when isHasCutOut
	 * finds a cutout. Otherwise, or when the resource lookup fails, the result stays 0.
	 */
	public static int getStatusBarHeight(Activity activity) {
		int statusBarHeight = 0;

		// 只有存在刘海时才返回状态栏高度
		if (isHasCutOut(activity)) {
			Log.d("sdf001", "有刘海");
			if (activity != null) {
				Resources resources = activity.getResources();
				int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
				// getIdentifier returns 0 when no such resource exists, so only a positive id is
				// resolved to a size.
				if (resourceId > 0) {
					//根据资源ID获取响应的尺寸值
					statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
				}
			}
		}
		return statusBarHeight;
	}

	/**
	 * getRealMetrics measures the whole display, system-bar areas included, not just the app
	 * window.
	 */
	public static int getMaxWidth(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getRealMetrics(metrics);
		return metrics.widthPixels;
	}

	/**
	 * Real full-screen height in pixels, including system bars.
	 */
	public static int getMaxHeight(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getRealMetrics(metrics);
		return metrics.heightPixels;
	}

	/**
	 * Returns true only when a cutout is found. On API 28+, a cutout counts only if it reports at
	 * least one bounding rect; a missing cutout or any exception ends at the false return. Below
	 * 28, an empty manufacturer or any manufacturer outside the five compared gives false.
	 */
	@TargetApi(Build.VERSION_CODES.P)
	public static boolean isHasCutOut(Activity activity) {
		boolean flag = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			try {
				LogUtil.d("VERSION_CODES.P");

				// getRootWindowInsets returns null until the decor view is attached, so calling
				// this too early makes the next line throw; the catch swallows it and the method
				// returns false.
				WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
				DisplayCutout displayCutout = windowInsets.getDisplayCutout();
				if (displayCutout != null) {
					List<Rect> rectList = displayCutout.getBoundingRects();
					if (rectList != null && rectList.size() > 0) {
						return true;
					}
				}
			} catch (Exception e) {

			}
			LogUtil.d("VERSION_CODES.P false");
			return false;
		} else {
			String manufacturer = Build.MANUFACTURER;
			if (StringUtils.isNullorEmpty(manufacturer))
				return flag;
			if (manufacturer.equalsIgnoreCase("HUAWEI")) {
				flag = SystemUtils.hwCutout(activity);
			} else if (manufacturer.equalsIgnoreCase("xiaomi")) {
				flag = SystemUtils.xiaomiCutout(activity);
			} else if (manufacturer.equalsIgnoreCase("oppo")) {
				flag = SystemUtils.oppoCutout(activity);
			} else if (manufacturer.equalsIgnoreCase("vivo")) {
				flag = SystemUtils.vivoCutout(activity);
			} else if (manufacturer.equalsIgnoreCase("samsung")) {
				flag = hasCutoutResource(activity);
			}
		}
		return flag;
	}

	/**
	 * Counts a cutout when the framework string resource "config_mainBuiltInDisplayCutout" exists
	 * and is non-empty. A missing resource leaves _value null and gives false.
	 */
	private static boolean hasCutoutResource(Activity activity) {
		try {
			Resources resources = activity.getResources();
			String _value = null;
			int _id = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
			if (_id > 0)
				_value = resources.getString(_id);
			return _value != null && !TextUtils.isEmpty(_value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Rounds to nearest by adding 0.5 before truncating: at density 2.75, 10dp gives 27.5 + 0.5 =
	 * 28.0, so 28px.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Inverse of dip2px with the same rounding: 28px at density 2.75 gives 10.18 + 0.5, which
	 * truncates to 10.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 华为
	 */
	public static boolean hwCutout(Activity activity) {
		boolean result = false;
		try {
			ClassLoader cl = activity.getClassLoader();
			Class hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
			Method hasNotchInScreen = hwNotchSizeUtil.getMethod("hasNotchInScreen");
			// hasNotchInScreen is invoked as a static method, so the object passed to invoke is
			// ignored; any failure to load or call it leaves result false.
			result = (boolean) hasNotchInScreen.invoke(hwNotchSizeUtil);
		} catch (Exception e) {
			//
		}
		return result;
	}

	/**
	 * 小米
	 */
	public static boolean xiaomiCutout(Activity activity) {
		int result = 0;
		try {
			@SuppressLint("PrivateApi")
			Class<?> spClass = Class.forName("android.os.SystemProperties");

			Method getMethod = spClass.getMethod("getInt", String.class, int.class);

			// The default of 0 means a missing property counts as no cutout; only a value of
			// exactly 1 returns true.
			result = (Integer) getMethod.invoke(spClass, "ro.miui.notch", 0);

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return result == 1;
	}

	/**
	 * OPPO判断是否有刘海屏
	 */
	public static boolean oppoCutout(Activity activity) {
		try {
			PackageManager packageManager = activity.getPackageManager();
			// True only when the package manager reports this system feature.
			return packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean isHuawei(Activity activity) {
		boolean result = false;
		try {
			String manufacturer = Build.MANUFACTURER;
			if (manufacturer.equalsIgnoreCase("huawei")) {
				result = true;
			}
		} catch (Exception e) {
		}
		return result;
	}

	// 针对VIVO手机的刘海屏
	public static boolean vivoCutout(Activity activity) {
		boolean result = false;
		try {
			Class ftFeature = Class.forName("android.util.FtFeature");

			// Looks up a static isFeatureSupport(int) by reflection and queries feature 32; any
			// failure, including a missing class, leaves result false.
			Method isFeatureSupport = ftFeature.getMethod("isFeatureSupport", new Class[]{Integer.TYPE});
			// 查询特性值 32 是否受支持
			result = (Boolean) isFeatureSupport.invoke(ftFeature, new Object[]{Integer.valueOf(32)});
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}


	/**
	 * 为窗口参数添加 PRIVATE_FLAG_NO_MOVE_ANIMATION 私有标志
	 *
	 * @param lp WindowManager.LayoutParams
	 */
	public static void setCenter(WindowManager.LayoutParams lp) {
		// Reads the privateFlags field and the PRIVATE_FLAG_NO_MOVE_ANIMATION constant by
		// reflection and ORs the flag into lp. If either field can't be reached, the exception is
		// swallowed and lp is left unchanged.
		try {
			Class layoutParamsClass = Class.forName("android.view.WindowManager$LayoutParams");

			Field field = layoutParamsClass.getField("privateFlags");
			int privateFlags = field.getInt(lp);
			// The constant is static, so the lp argument to getInt is ignored.
			int noMoveAnimationFlag = layoutParamsClass.getField("PRIVATE_FLAG_NO_MOVE_ANIMATION").getInt(lp);
			// OR keeps every private flag that was already set.
			privateFlags = privateFlags | noMoveAnimationFlag;

			field.setInt(lp, privateFlags);

		} catch (Exception exc) {

		}

	}

	/**
	 * 允许窗口内容延伸到刘海区域
	 *
	 * @param lp WindowManager.LayoutParams
	 */
	public static void enableDisplayCutoutMode(WindowManager.LayoutParams lp) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		}
	}

	/**
	 * 允许窗口内容延伸到刘海区域
	 *
	 * @param window 目标窗口
	 */
	public static void enableDisplayCutoutMode(Window window) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			// The field is changed on the returned attributes, and setAttributes is what makes the
			// window apply it. Below API 28, both overloads leave everything unchanged.
			WindowManager.LayoutParams attribute = window.getAttributes();
			attribute.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			window.setAttributes(attribute);
		}
	}

	public static boolean isFullScreen(Context context) {
		// Only an Activity context can be checked; any other Context gives false.
		if (context instanceof Activity) {
			if ((((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
				return true;
			}
		}
		return false;
	}

	public static void setActivity(Activity activity) {
		currentActivity = activity;
	}

	public static Activity getActivity() {
		return currentActivity;
	}
}
