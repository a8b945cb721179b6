/*
 * Builder collects the message and the cancel flags, and create builds the whole view in code: a
 * vertical, rounded, translucent dark box holding a ProgressBar and, when a message is set, a
 * white label under it. The dialog's own window is made transparent and undimmed, so only that box
 * shows over the screen. create returns the dialog without showing it.
 */
package com.caldalor.architecture.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small centred box with a spinner and an optional message, built through {@link Builder}.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = false;
        private boolean cancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        /** Text under the spinner; without it only the spinner shows. */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Whether the back key closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a touch outside the box closes the dialog. */
        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // requestWindowFeature has to run before setContentView, which follows below; calling
            // it after content is added throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // All sizes go through dp so they scale with screen density; 20 dp is 40 px on a
            // screen with density factor 2.
            int padding = dp(20);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(padding, padding, padding, padding);
            box.setMinimumWidth(dp(100));
            GradientDrawable background = new GradientDrawable();
            // The colour text is ARGB, and its first byte is the alpha, so the black fill is
            // partly see-through.
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(dp(8));
            box.setBackground(background);

            box.addView(new ProgressBar(context));
            // isEmpty treats null and "" alike, so either one leaves only the spinner.
            if (!TextUtils.isEmpty(message)) {
                TextView text = new TextView(context);
                text.setText(message);
                text.setTextColor(Color.WHITE);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Top padding only, to separate the label from the spinner above it.
                text.setPadding(0, dp(10), 0, 0);
                box.addView(text);
            }

            dialog.setContentView(box);
            // Both flags default to false, so unless the builder sets them the dialog is not
            // cancelled by the back key or by an outside touch.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            Window window = dialog.getWindow();
            // getWindow can return null, hence the check. The transparent background removes the
            // default dialog frame so the rounded corners show, and a dim amount of 0 leaves the
            // screen behind unshaded.
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(0f);
            }
            return dialog;
        }

        private int dp(float value) {
            // Rounds the pixel value to the nearest int; e.g. 8 dp at density 1.5 gives 12 px.
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics()));
        }
    }
}
