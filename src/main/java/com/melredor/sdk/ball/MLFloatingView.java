/*
 * Floating icon view that inflates a layout resolved by name and picks its logo from the host
 * cached for the current channel. The channel is followed through up to two child links before the
 * host is read. The host then decides which drawable is shown, and every other case keeps the
 * default logo.
 */
package com.melredor.sdk.ball;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.utils.ResourceHelper;

public class MLFloatingView extends FloatingMagnetView {
    private final LinearLayout imageLayout;
    private final ImageView iconImage;

    public MLFloatingView(@NonNull Context context) {
        this(context, ResourceHelper.getIdentifier(context, "R.layout.ml_float_icon_view"));
    }

    public MLFloatingView(@NonNull Context context,
            @LayoutRes int layoutId) {
        super(context, null);
        inflate(context, layoutId, this);
        // Resources are looked up by name through ResourceHelper, so the inflated layout must
        // contain an image with this id.
        iconImage = findViewById(ResourceHelper.getIdentifier(context, "R.id.ml_float_img"));
        iconImage.setImageResource(ResourceHelper.getIdentifier(context,"R.drawable.default_float_logo"));
        String logoName = "R.drawable.default_float_logo";
        String host;
        // Follows childId links at most two levels: with current channel A, childId@A = B and no
        // childId@B, the host is read from mainHost@B.
        String childChannelId = MLSDK.getInstance().getCache("childId@"+MLSDK.getInstance().getCurrChannel());
        if (childChannelId != null && childChannelId.length() > 0) {
            String grandchildChannelId =  MLSDK.getInstance().getCache("childId@"+childChannelId);
            if (grandchildChannelId != null && grandchildChannelId.length() > 0) {
                host = MLSDK.getInstance().getCache("mainHost@"+grandchildChannelId);
            }else {
                host = MLSDK.getInstance().getCache("mainHost@"+childChannelId);
            }
        } else {
            host = MLSDK.getInstance().getCache("mainHost@"+MLSDK.getInstance().getCurrChannel());
        }
        // Only hosts starting with http are matched; the checks run in order and the first domain
        // substring found wins.
        if (host != null && host.startsWith("http")) {
            // 按域名选择图标
            if (host.contains("partner-a.example")) {
                logoName = "R.drawable.ml_float_logo";
            } else if (host.contains("partner-b.example")) {
                logoName = "R.drawable.cs_float_logo";

            } else if (host.contains("partner-c.example")) {
                logoName = "R.drawable.ms_float_logo";
            } else if (host.contains("partner-d.example")) {
                logoName = "R.drawable.sd_float_logo";

            } else if (host.contains("partner-e.example")) {
                logoName = "R.drawable.ht_float_logo";

            } else if (host.contains("partner-f.example")) {
                logoName = "R.drawable.ym_float_logo";

            }
        }
        iconImage.setImageResource(ResourceHelper.getIdentifier(context, logoName));
        imageLayout =
                findViewById(ResourceHelper.getIdentifier(context, "R.id.ml_float_img_lay"));
    }

    public int getImageWidth() {
        // Returns 0 when there is no image view; before layout the width is also 0.
        if (iconImage == null) {
            return 0;
        } else {
            return iconImage.getWidth();
        }
    }

    /**
     * 设置悬浮View的显示图片
     */
    public void setIconImage(@DrawableRes int resId) {
        iconImage.setImageResource(resId);
    }

    public void setImageAlpha(float alpha) {
        // Any exception from setAlpha is swallowed.
        try {
            iconImage.setAlpha(alpha);
        } catch (Exception e) {
        }
    }
}
