// Stand-in for the channel's login/pay SDK (com.ld.sdk, VerifyManager): the captcha service behind
// VerifyActivity/VerifyDialog. It makes a random code per captcha and checks the entered text
// against it; answers come later on the main looper, as the real service's would.
package com.ld.sdk.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.ld.sdk.account.bean.ManMachineVerifyBean;
import com.ld.sdk.account.listener.VerifyResultListener;
import com.ld.sdk.account.ui.VerifyActivity;

import java.io.ByteArrayOutputStream;
import java.util.Random;
import java.util.UUID;

public class VerifyManager {
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static VerifyManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private VerifyResultListener listener;
    private ManMachineVerifyBean.DataBean bean;
    private String code;

    public static VerifyManager getInstance() {
        if (instance == null) {
            instance = new VerifyManager();
        }
        return instance;
    }

    /**
     * Opens VerifyActivity as the channel SDK does. The caller sets captchaType, width, height,
     * captchaTips (and for type 2 the page URL in captchaData); a new captchaId and code are made
     * here and, for type 1, the code is drawn into captchaData. Returns the code the captcha
     * expects (what the channel's server keeps).
     */
    public static String startVerify(Context context, ManMachineVerifyBean.DataBean bean) {
        VerifyManager manager = getInstance();
        bean.captchaId = UUID.randomUUID().toString();
        manager.bean = bean;
        manager.newCode();
        Intent intent = new Intent(context, VerifyActivity.class).putExtra("bean", bean);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return manager.code;
    }

    public void setVerifyResultListener(VerifyResultListener listener) {
        this.listener = listener;
    }

    public void submit(final String captchaId, final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isOpen(captchaId) && text.equalsIgnoreCase(code)) {
                    bean = null;
                    listener.verifySuccess();
                } else {
                    listener.showToast("验证码错误");
                }
            }
        });
    }

    public void refresh(final String captchaId, int type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isOpen(captchaId)) {
                    newCode();
                    listener.refreshResult("", bean);
                }
            }
        });
    }

    public void cancel(String captchaId) {
        if (isOpen(captchaId)) {
            bean = null;
        }
    }

    private boolean isOpen(String captchaId) {
        return bean != null && bean.captchaId.equals(captchaId);
    }

    private void newCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();
        if (bean.captchaType == 1) {
            bean.captchaData = draw(code, bean.width, bean.height);
        }
    }

    /** The code as a Base64 PNG of the captcha's size. */
    private static String draw(String text, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(height * 0.6f);
        canvas.drawText(text, width * 0.1f, height * 0.75f, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
