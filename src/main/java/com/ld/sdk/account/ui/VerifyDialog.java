/*
 * Shows a human-verification challenge sized to the given screen and sends the user's answer to
 * the VerifyManager singleton. The constructor inflates the layout and shows the dialog at once;
 * setData then picks a mode from the record's captchaType: 1 shows an image with a text field, and
 * 2 loads a web page whose script calls back through the Android bridge. Submit, refresh and
 * cancel go to VerifyManager keyed by mCaptchaId. Replies come back through the registered
 * VerifyResultListener, which swaps the image, shows messages or dismisses. Dismissing destroys
 * any WebView, then calls the caller's listener.
 */
package com.ld.sdk.account.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.sdk.account.VerifyManager;
import com.ld.sdk.account.bean.ManMachineVerifyBean;
import com.ld.sdk.account.listener.VerifyResultListener;
import com.ld.sdk.account.utils.LdUtils;

public class VerifyDialog extends Dialog {

    /**
     * Display size from the caller; it is used for the window size, the WebView size and as query
     * parameters on the web captcha URL.
     */
    private final int mScreenHeight;
    private final int mScreenWidth;
    private FrameLayout mWebViewLayout;//webView布局
    private TextView mToastTv;
    /**
     * Identifies this challenge in every submit, refresh and cancel call; it is set only by
     * setData.
     */
    private String mCaptchaId;
    /**
     * Captcha type from the record, passed back to VerifyManager on refresh.
     */
    private int mType;
    /**
     * Web captcha URL, rewritten with size parameters just before it is loaded.
     */
    private String mVerifyUrl;
    /**
     * Time of the last accepted refresh click in milliseconds; 0 lets the next refresh through.
     */
    private long clickTime;
    /**
     * Null unless image mode was chosen, which setVerifyContent uses to tell the two modes apart.
     */
    private ImageView mVerifyImg;
    private EditText mEditText;
    private View mRefreshLayout;
    private View mToastLayout;
    private View mLoadingLayout;
    private android.graphics.drawable.AnimationDrawable animationDrawable;
    private TextView mDescTv;
    private View mView;
    private LinearLayout mRootLayout;

    public VerifyDialog(Context context, int width, int height, final DialogInterface.OnDismissListener dismissListener) {
        // The dialog style is looked up by resource name at runtime.
        super(context, LdUtils.getResId(context, "style", "ld_transparent_dialog"));
        mScreenHeight = height;
        mScreenWidth = width;
        // initView also shows the dialog, so it is on screen before setData supplies any content.
        initView(context);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Drops any pending hide so it cannot run after dismissal.
                if (mToastLayout != null) {
                    mToastLayout.removeCallbacks(mHideToastRunnable);
                }
                if (mWebViewLayout != null && mWebViewLayout.getChildCount() > 0) {
                    // The captcha page and its bridge go with the dialog.
                    WebView webView = (WebView) mWebViewLayout.getChildAt(0);
                    mWebViewLayout.removeAllViews();
                    webView.destroy();
                }
                // The outer listener runs last, after this dialog's own cleanup; VerifyActivity
                // finishes itself here.
                dismissListener.onDismiss(dialog);
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is handled on key release only, so one press reports a single cancel;
                // returning false leaves default key handling in place.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    VerifyManager.getInstance().cancel(mCaptchaId);
                    dismiss();
                }
                return false;
            }
        });
    }

    private void initView(Context context) {
        mView = LdUtils.getResLayout(context, "ld_man_machine_verify_layout");
        mRootLayout = (LinearLayout) LdUtils.getResViewId(context, "root_layout", mView);
        mToastLayout = LdUtils.getResViewId(context, "toast_layout", mView);
        setContentView(mView);
        mToastTv = (TextView) LdUtils.getResViewId(context, "toast_tv", mView);
        Window window = getWindow();
        // getWindow can return null, in which case sizing and the window type change are skipped.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mScreenWidth;
            params.height = mScreenHeight;
            window.setAttributes(params);
            // When both conditions hold, the window type is raised to an overlay: the overlay type
            // from API 26 on, and the older alert type below it.
            if (LdUtils.isLdPlayer() && context.getPackageName().equals("com.android.flysilkworm")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
        }
        show();
    }

    public void setData(final ManMachineVerifyBean.DataBean bean) {
        // A null record closes the dialog at once, which also runs the dismiss listener and so
        // finishes the host.
        if (bean != null) {
            mCaptchaId = bean.captchaId;
            mType = bean.captchaType;
            if (bean.captchaType == 1) {//图片验证码显示
                mDescTv = (TextView) LdUtils.getResViewId(getContext(), "desc_tv", mView);
                View small_img_verify_layout = LdUtils.getResViewId(getContext(), "small_img_verify_layout", mView);
                View big_img_verify_layout = LdUtils.getResViewId(getContext(), "big_img_verify_layout", mView);
                // Both sides must be under 200 for the compact layout: 150x80 uses it, while
                // 150x250 falls to the large one.
                if (bean.height < 200 && bean.width < 200) {//宽高小于200使用小图片验证码显示，否则使用大图
                    small_img_verify_layout.setVisibility(View.VISIBLE);
                    mVerifyImg = (ImageView) LdUtils.getResViewId(getContext(), "small_img_verify_img", mView);
                    mEditText = (EditText) LdUtils.getResViewId(getContext(), "small_img_code_edittext", mView);
                    mRefreshLayout = LdUtils.getResViewId(getContext(), "small_img_refresh_layout", mView);
                } else {
                    mVerifyImg = (ImageView) LdUtils.getResViewId(getContext(), "verify_img", mView);
                    mEditText = (EditText) LdUtils.getResViewId(getContext(), "code_edittext", mView);
                    mRefreshLayout = LdUtils.getResViewId(getContext(), "refresh_layout", mView);
                    mEditText.setVisibility(View.VISIBLE);
                    small_img_verify_layout.setVisibility(View.GONE);
                    big_img_verify_layout.setVisibility(View.VISIBLE);
                }
                // Buttons are wired only in image mode; web mode acts through the page's bridge
                // calls instead.
                setClickListener(mView);
            } else if (bean.captchaType == 2) {//webView验证码
                showWebView(bean, mView);
            }
            // This runs for both modes; in web mode it only resets the refresh timer, since
            // mVerifyImg stays null.
            setVerifyContent(bean);
            setVerifyResultListener();
        } else {
            dismiss();
        }
    }

    private void showWebView(final ManMachineVerifyBean.DataBean bean, View view) {
        mVerifyUrl = bean.captchaData;
        // The image-mode layout is hidden so the page fills the dialog.
        mRootLayout.setVisibility(View.GONE);
        mWebViewLayout = (FrameLayout) LdUtils.getResViewId(getContext(), "webview_layout", view);
        mLoadingLayout = LdUtils.getResViewId(getContext(), "loading_layout", view);
        mLoadingLayout.setVisibility(View.VISIBLE);
        ImageView loading_img = (ImageView) LdUtils.getResViewId(getContext(), "ld_verify_dialog_loading_img", view);
        // The loading image's drawable must be an AnimationDrawable for this cast to succeed.
        animationDrawable = (android.graphics.drawable.AnimationDrawable) loading_img.getDrawable();
        animationDrawable.start();
        //加载WebView
        mWebViewLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The WebView is built in a runnable posted 20 ms later, after the loading
                // animation has started.
                WebView webView = new WebView(getContext());
                mWebViewLayout.addView(webView);
                // addView gave the WebView FrameLayout params, so the cast holds; the view is then
                // stretched to the full screen size.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
                layoutParams.width = mScreenWidth;
                layoutParams.height = mScreenHeight;
                webView.setLayoutParams(layoutParams);
                // Page script reaches JavaScriptInterface as the global object named Android.
                webView.addJavascriptInterface(new JavaScriptInterface(), "Android");
                webView.getSettings().setDefaultTextEncodingName("utf-8");
                webView.getSettings().setJavaScriptEnabled(true);//设置支持Javascript
                webView.getSettings().setSupportZoom(true);//设置可以支持缩放
                webView.getSettings().setBuiltInZoomControls(true);//设置出现缩放工具
                webView.getSettings().setUseWideViewPort(true);//设置可在大视野范围内上下左右拖动，并且可以任意比例缩放
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置排版适应屏幕
                webView.getSettings().setLoadWithOverviewMode(true);//设置webview加载的页面的模式，也设置网页自适应屏幕大小
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
                webView.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Every link is loaded in this same WebView instead of leaving the dialog.
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                    }
                });
                // Example: a 1080x1920 screen and a 300x200 record add screenWidth=1080,
                // screenHeight=1920, webViewWidth=300 and webViewHeight=200 to the captchaData
                // URL, keeping any query it already has.
                Uri.Builder builder = Uri.parse(mVerifyUrl).buildUpon();
                builder.appendQueryParameter("screenWidth", String.valueOf(mScreenWidth));
                builder.appendQueryParameter("screenHeight", String.valueOf(mScreenHeight));
                builder.appendQueryParameter("webViewWidth", String.valueOf(bean.width));
                builder.appendQueryParameter("webViewHeight", String.valueOf(bean.height));
                mVerifyUrl = builder.toString();
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // Whichever comes first, full progress or the 5 s timer below, hides the
                        // loading view; the visibility check keeps the other one from stopping it
                        // again.
                        if (newProgress == 100) {
                            if (mLoadingLayout != null && mLoadingLayout.getVisibility() == View.VISIBLE) {
                                animationDrawable.stop();
                                mLoadingLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                webView.loadUrl(mVerifyUrl);
            }
        }, 20);
        //加载5s后加载动画还在则关掉加载动画
        mWebViewLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // As a fallback, after 5 s the loading view is hidden even if the page never
                // reached 100%.
                if (mLoadingLayout != null && mLoadingLayout.getVisibility() == View.VISIBLE) {
                    animationDrawable.stop();
                    mLoadingLayout.setVisibility(View.GONE);
                }
            }
        }, 5000);
    }

    /**
     * Bridge exposed to page script; its methods are called from JavaScript on a WebView
     * background thread, not the main thread.
     */
    public class JavaScriptInterface {
        @JavascriptInterface
        public void closeView() {
            // The cancel is reported to VerifyManager before the dialog closes.
            VerifyManager.getInstance().cancel(mCaptchaId);
            dismiss();
        }

        @JavascriptInterface
        public void closeAndTransmit(String captchaResult) {
            // This only submits; the dialog stays open until VerifyManager reports success through
            // verifySuccess or sends a new challenge through refreshResult.
            VerifyManager.getInstance().submit(mCaptchaId, captchaResult);
        }

        @JavascriptInterface
        public void resizeView(int width, int height) {
            setWebViewSize(width, height);
        }
    }

    private void setWebViewSize(int width, int height) {
        //暂不处理尺寸调整
    }

    private void setVerifyResultListener() {
        VerifyManager.getInstance().setVerifyResultListener(new VerifyResultListener() {
            @Override
            public void refreshResult(final String result, final ManMachineVerifyBean.DataBean bean) {
                // Posted to the root layout so that view updates run on the main thread, whatever
                // thread delivers the result.
                mRootLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null bean keeps the current challenge, and a null or empty result
                        // shows no message.
                        if (bean != null) {
                            setVerifyContent(bean);
                        }
                        if (result != null && !result.equals("")) {
                            showToastLayout(result);
                        }
                    }
                });
            }

            @Override
            public void verifySuccess() {
                // Success closes the dialog, which tears down the WebView and finishes the host
                // through the dismiss listener.
                dismiss();
            }

            @Override
            public void showToast(String text) {
                showToastLayout(text);
            }
        });
    }

    private void setClickListener(View view) {
        final Button submit_btn = (Button) LdUtils.getResViewId(getContext(), "submit_btn", view);
        Button cancel_btn = (Button) LdUtils.getResViewId(getContext(), "cancel_btn", view);
        View close_dialog = LdUtils.getResViewId(getContext(), "close_dialog", view);
        // Cancel and close share one listener, so both report a cancel before dismissing.
        cancel_btn.setOnClickListener(closeOnClickListener);
        close_dialog.setOnClickListener(closeOnClickListener);
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEditText.getText().toString();
                // Empty input is stopped here with a message and never sent.
                if (text.isEmpty()) {
                    showToastLayout("内容不能为空");
                    return;
                }
                VerifyManager.getInstance().submit(mCaptchaId, text);
            }
        });
        mRefreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes closer than 2000 ms apart are refused: a click at 10000 then one at
                // 11500 is blocked (a gap of 1500), while one at 12100 goes through.
                // setVerifyContent zeroes clickTime, so a fresh challenge allows an immediate
                // refresh.
                if (System.currentTimeMillis() - clickTime < 2000) {
                    showToastLayout("刷新太频繁");
                    return;
                }
                clickTime = System.currentTimeMillis();
                VerifyManager.getInstance().refresh(mCaptchaId, mType);
            }
        });
    }

    private final View.OnClickListener closeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VerifyManager.getInstance().cancel(mCaptchaId);
            dismiss();
        }
    };

    private void setVerifyContent(final ManMachineVerifyBean.DataBean bean) {
        clickTime = 0;
        if (mVerifyImg != null) {
            // Posted through the edit field so it runs on the main thread; it clears the old
            // answer, turns captchaData into the image via LdUtils and shows captchaTips.
            mEditText.post(new Runnable() {
                @Override
                public void run() {
                    mEditText.setText("");
                    mVerifyImg.setImageBitmap(LdUtils.stringToBitmap(bean.captchaData));
                    mDescTv.setText(bean.captchaTips);
                }
            });
        }
    }

    private Runnable mHideToastRunnable = new Runnable() {
        @Override
        public void run() {
            // The message is hidden only while the dialog is still showing.
            if (isShowing() && mToastLayout != null) {
                mToastLayout.setVisibility(View.GONE);
            }
        }
    };

    private void showToastLayout(String text) {
        // Messages are dropped while the dialog is not showing.
        if (isShowing() && mToastLayout != null) {
            // Cancelling the pending hide first restarts the 2500 ms window, so each message stays
            // up its full time: messages at 0 and at 2000 hide together at 4500, not at 2500.
            mToastLayout.removeCallbacks(mHideToastRunnable);
            mToastTv.setText(text);
            mToastLayout.setVisibility(View.VISIBLE);
            mToastLayout.postDelayed(mHideToastRunnable, 2500);
        }
    }
}
