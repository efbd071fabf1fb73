/*
 * Builds a no-title, non-cancelable dialog from a named layout, puts the builder's message into
 * its text view and forwards the two buttons to the builder's listeners. Layout and view names go
 * through ResourceHelper, so the layout name is written as "R.layout.name".
 */
package com.solnomex.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melredor.sdk.utils.ResourceHelper;

/**
 * A dialog built from a layout holding ml_dialog_message, ml_dialog_positive and ml_dialog_negative.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Collects the layout name, message and listeners; one builder can create several dialogs,
     * each of which reads the listeners only when clicked.
     */
    public static class Builder {
        private Context context;
        private String layoutName;
        private String message;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context, String layoutName, String message) {
            this.context = context;
            this.layoutName = layoutName;
            this.message = message;
        }

        public Builder setButtons(DialogInterface.OnClickListener positive,
                DialogInterface.OnClickListener negative) {
            this.positiveListener = positive;
            this.negativeListener = negative;
            return this;
        }

        public CustomDialog createCommon() {
            final CustomDialog dialog = new CustomDialog(context);
            // Must come before setContentView, since Android refuses window features once content
            // has been set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View layout = LayoutInflater.from(context).inflate(
                    ResourceHelper.getIdentifier(context, layoutName), null);
            dialog.setContentView(layout);
            // Back presses and outside touches don't dismiss it, and the button clicks only
            // forward to the listeners, so those listeners must dismiss the dialog themselves.
            dialog.setCancelable(false);
            // An empty message keeps the layout's own text.
            if (message != null && message.length() > 0) {
                ((TextView) layout.findViewById(ResourceHelper.getIdentifier(context,
                        "R.id.ml_dialog_message"))).setText(message);
            }
            layout.findViewById(ResourceHelper.getIdentifier(context, "R.id.ml_dialog_positive"))
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Reads the builder field at click time, so setButtons may run after
                            // createCommon but must have supplied a non-null listener before any
                            // click.
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
            layout.findViewById(ResourceHelper.getIdentifier(context, "R.id.ml_dialog_negative"))
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
            return dialog;
        }
    }
}
