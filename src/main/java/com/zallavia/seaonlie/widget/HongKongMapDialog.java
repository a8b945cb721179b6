/*
 * Bottom sheet that shows one product's name, current price and old price, lets the user choose
 * between the WXPay and ZFBPay options, and hands the purchase to a HongKongMapDialogListener. A
 * caller registers the listener with setOnClickListener, then calls show(String, String, String,
 * int) to fill in the texts. The pay button first checks the agreement box, then checks whether
 * the chosen app is available, and only then calls payment(). The listener reads the choice back
 * through getPayType(). Tapping the agreement text calls agreement() instead, and every action
 * that reaches the listener also closes the dialog.
 */
package com.zallavia.seaonlie.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.subutil.util.ToastUtils;
import com.zallavia.seaonlie.R;

public class HongKongMapDialog extends Dialog {


    /**
     * Receives payment() and agreement(); both calls are skipped while this is null.
     */
    private HongKongMapDialogListener mListener;
    private TextView tv_hk_map_ms;
    private TextView tv_vip_map_jg;
    private TextView tv_vip_map_jg_y;
    private CheckBox cb_vip_map_zf_tips;
    /**
     * payType holds either WXPay or ZFBPay and starts equal to WXPay, so that option stays
     * selected until the user taps the ZFBPay row.
     */
    public int WXPay = 1;//微信
    public int payType = 1;//微信
    public int ZFBPay = 0;//支付宝
    private ImageView ivVipWxSelect, ivVipZfbSelect;
    private Context context;

    public HongKongMapDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置页面窗口属性
        Window window = getWindow();
        // Dropping the decor background here, and its padding below, lets the layout's own
        // background span the full screen width at the bottom edge.
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        setContentView(R.layout.dialog_hong_kong_map);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        tv_hk_map_ms = findViewById(R.id.tv_hk_map_ms);
        tv_vip_map_jg = findViewById(R.id.tv_vip_map_jg);
        tv_vip_map_jg_y = findViewById(R.id.tv_vip_map_jg_y);
        ivVipWxSelect = findViewById(R.id.iv_vip_wx_select);
        ivVipZfbSelect = findViewById(R.id.iv_vip_zfb_select);

        cb_vip_map_zf_tips = findViewById(R.id.cb_vip_map_zf_tips);

        findViewById(R.id.iv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        //微信支付
        findViewById(R.id.ll_vip_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the field and the two indicator icons change here; nothing goes to the
                // listener until the pay button is tapped.
                payType = WXPay;
                ivVipWxSelect.setBackgroundResource(R.mipmap.icon_select);
                ivVipZfbSelect.setBackgroundResource(R.mipmap.icon_un_select);
            }
        });


        //支付宝支付
        findViewById(R.id.ll_vip_zfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = ZFBPay;
                ivVipWxSelect.setBackgroundResource(R.mipmap.icon_un_select);
                ivVipZfbSelect.setBackgroundResource(R.mipmap.icon_select);
            }
        });


        //支付
        findViewById(R.id.tv_vip_map_zf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agreement box gates everything: while it is unchecked, a toast is shown and
                // the dialog stays open.
                if (!cb_vip_map_zf_tips.isChecked()) {
                    ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.other_11));
                    return;
                }

                // The two checks are separate ifs, but payType holds one value, so at most one
                // branch runs. payment() takes no argument, so the listener must call getPayType()
                // to learn the method.
                if (payType == WXPay) {
                    if (PayUtils.isWeixinAvilible()) {
                        if (mListener != null) {
                            mListener.payment();
                        }
                    } else {
                        ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.pay_tools_wx));
                    }
                }

                if (payType == ZFBPay) {
                    if (PayUtils.isZfbAvilible()) {
                        if (mListener != null) {
                            mListener.payment();
                        }
                    } else {
                        ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.pay_tools_zfb));
                    }
                }

                // Reached both when payment() was called and when the unavailable-app toast was
                // shown, so the dialog closes in either case.
                dismiss();
            }
        });


        findViewById(R.id.tv_vip_map_zf_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.agreement();
                }
                dismiss();
            }
        });

    }

    public void show(String productsName, String productsNowPrice, String productsOldPrice, int isETTeam) {
        // super.show() runs first because onCreate, which finds the TextViews, only runs on the
        // first show; setting text before it would hit null fields.
        super.show();
        tv_hk_map_ms.setText(productsName);
        tv_vip_map_jg.setText(productsNowPrice);
        // An isETTeam of 1 shows the old price as plain text; any other value strikes it through,
        // e.g. "99" gets a StrikethroughSpan over characters 0 to 2.
        if (isETTeam == 1) {
            tv_vip_map_jg_y.setText(productsOldPrice);
        } else {
            SpannableString spannableString = new SpannableString(productsOldPrice);
            spannableString.setSpan(new StrikethroughSpan(), 0, productsOldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_vip_map_jg_y.setText(spannableString);
        }

    }

    public int getPayType() {
        return payType;
    }


    public void setOnClickListener(HongKongMapDialogListener listener) {
        this.mListener = listener;
    }

    public interface HongKongMapDialogListener {
        void payment();

        void agreement();
    }


}
