/*
 * A centred dialog with two input fields and a "get code" button. Results go out through a
 * ClickListener. Pressing the button with a non-empty first field starts a 60-second countdown
 * shown on the button and calls getCode. The countdown blocks repeat requests through isCanGetCode
 * until it finishes. Confirm needs both fields to be non-empty and passes both texts to confirm.
 * The dialog stays open afterwards, so closing it is up to the caller or the close button.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.subutil.util.ToastUtils;
import com.zallavia.seaonlie.R;
import com.caldalor.basemap.utils.StringUtil;

public class ChangeEmailAddressDialog extends Dialog {

    private Context mContext;
    private ClickListener mListener;
    /**
     * Cleared when a countdown starts and set back only in TimeCount.onFinish. While it is false,
     * code-request clicks are ignored.
     */
    private boolean isCanGetCode = true;
    private TextView tv_obtain;
    private EditText ed_password;
    private EditText ed_new_password;

    public ChangeEmailAddressDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ChangeEmailAddressDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ChangeEmailAddressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Removes the window's default background so only the layout's own background shows, and
        // sizes the window to its content.
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_change_email_address);
        setCanceledOnTouchOutside(true);
        // initView must run after setContentView, because its findViewById calls look up views in
        // that layout.
        initView();
    }

    private void initView() {
        tv_obtain = findViewById(R.id.tv_obtain);

        findViewById(R.id.dialog_latitude_and_longitude_format_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ed_password = findViewById(R.id.ed_password);
        ed_new_password = findViewById(R.id.ed_new_password);

        tv_obtain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCanGetCode) {
                    return;
                }
                if (StringUtil.isEmpty(ed_password.getText().toString())) {
                    // An empty first field blocks the request with a long toast, and no countdown
                    // starts.
                    ToastUtils.getInstance().showLongToast(getContext().getString(com.zallavia.normalsrc.R.string.horizontal_modify_email_2));
                    return;
                }
                // The countdown starts only when a listener is set, so without one the button does
                // nothing visible.
                if (null != mListener) {
                    startCountDown();
                    mListener.getCode(ed_password.getText().toString());
                }
            }
        });

        findViewById(R.id.dialog_latitude_and_longitude_format_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(ed_password.getText().toString())) {
                    ToastUtils.getInstance().showLongToast(getContext().getString(com.zallavia.normalsrc.R.string.horizontal_modify_email_2));
                    return;
                }
                if (StringUtil.isEmpty(ed_new_password.getText().toString())) {
                    ToastUtils.getInstance().showLongToast(getContext().getString(com.zallavia.normalsrc.R.string.horizontal_modify_email_3));
                    return;
                }

                if (null != mListener) {
                    mListener.confirm(ed_password.getText().toString(), ed_new_password.getText().toString());
                }
            }
        });
    }

    public void startCountDown() {
        isCanGetCode = false;
        // 60,000 ms in total, ticking every 1,000 ms. A new timer is created on each request, and
        // the isCanGetCode guard keeps two timers from running at once.
        TimeCount timeCount = new TimeCount(60 * 1000, 1000);
        timeCount.start();
    }

    @Override
    public void show() {
        super.show();
    }

    public void setOnClickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void getCode(String phone);
        void confirm(String phone, String code);
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长, 和计时的时间间隔
        }

        //计时完毕时触发
        @Override
        public void onFinish() {
            isCanGetCode = true;
            // Puts the button's original label back once the countdown ends and requests are
            // allowed again.
            tv_obtain.setText(getContext().getString(com.zallavia.normalsrc.R.string.horizontal_modify_email_4));
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            isCanGetCode = false;
            // Integer division drops the fraction. For example, 59,400 ms remaining shows as "59".
            tv_obtain.setText("" + millisUntilFinished / 1000);
        }
    }
}
