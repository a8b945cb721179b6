/*
 * Centered image-carousel dialog that pages through three bundled drawables with a circle
 * indicator. The content view is built in onCreate, and the inherited show creates the dialog on
 * first display. The overridden show therefore calls it first and fills the banner afterwards,
 * when mBanner is already bound. Touching outside does not close the dialog; only its two close
 * controls do.
 */
package com.zallavia.seaonlie.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.adapter.DialogBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.Arrays;
import java.util.List;

public class CrosswiseNovDialog  extends Dialog {
    public CrosswiseNovDialog(Context context) {
        super(context);
    }

    public CrosswiseNovDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CrosswiseNovDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window  window=getWindow();
        // A transparent window background leaves only the layout's own drawing visible around the
        // wrap-content content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        this.setContentView(R.layout.crosswise_nov_dialog);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private Banner mBanner;

    private void initView(){
        mBanner=findViewById(R.id.mBanner);
        findViewById(R.id.membership_expiration_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    @Override
    public void show() {
        super.show();
        //初始化适配器
        List<Integer>images= Arrays.asList(R.drawable.image_1
                ,R.drawable.image_2,R.drawable.image_3);
        // A new adapter is built on every show, so each opening gives the banner a fresh adapter
        // over the same three images.
        DialogBannerAdapter mAdapter=new DialogBannerAdapter(images);
        setupBanner(mAdapter);

    }

    /**
     * Public so callers can supply another adapter; it does nothing while the banner view is
     * unbound, such as before the dialog's first show.
     */
    public void setupBanner(DialogBannerAdapter mAdapter){
        if (mBanner!=null){
            mBanner.setAdapter(mAdapter)
                    .setIndicator(new CircleIndicator(getContext()));

        }
    }

}
