/*
 * Shows a purchase panel for one package: the user's avatar, name, id and end date, the package
 * price, and a choice between three pay types that becomes an order request. Tapping a pay row
 * stores its code in payType and swaps the three check icons; tapping pay now reads that code
 * together with the package given to setPrice, builds the request map with createOrder and hands
 * it to the listener. Three areas, method choice, QR code and result, are switched by visibility:
 * showPay and showPayStatus move away from the choice area, and defaultState brings it back with
 * WXPay selected.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.subutil.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.MapPackagesBean;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.widget.PayUtils;
import com.caldalor.maplayer.utils.LayerSimpleUtils;

import java.util.HashMap;

public class VipView extends FrameLayout {

    private TextView tv_vip_name, tv_vip_id, tv_vip_q, tv_vip_q1, tv_vip_time;

    private LinearLayout ll_vip_wx, ll_vip_zfb, ll_vip_sm, ll_vip_pay_way, ll_vip_pay_way_qr, ll_vip_pay_way_zfzt, ll_zf_cg, ll_zf_sb,ll_vip_time;

    private ImageView iv_vip_tx, iv_vip_wx, iv_vip_zfb, iv_vip_sm, iv_vip_pay_way_qr;

    /**
     * payType starts as WXPay and is written into the order as its payMethod text, so SMPay is
     * sent as "4"; the pay handler and showPay compare against these fields.
     */
    public int WXPay = 1, SMPay = 4, payType = WXPay, ZFBPay = 0;

    /**
     * Assigned before init in every constructor, and used later for toasts, string lookups and the
     * image loads in defaultState.
     */
    private Context mContext;

    /**
     * May stay null; every call on it is preceded by a null check.
     */
    private onVipViewListener listener;

    /**
     * Accepts an onVipViewListener and replaces any earlier one; handlers read the field at click
     * time.
     */
    public void setOnUserViewListener(onVipViewListener listener) {
        this.listener = listener;
    }

    /**
     * All four constructors store the context and then call init, so the view is built the same
     * way whichever one runs.
     */
    public VipView(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    public VipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    public VipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context);
    }

    public VipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so bindViews can look them up directly.
        LayoutInflater.from(context).inflate(R.layout.activity_main_horizontal_vip, this, true);
        bindViews();
        setupListeners(context);
    }

    private void bindViews() {
        iv_vip_tx = findViewById(R.id.iv_vip_tx);
        tv_vip_name = findViewById(R.id.tv_vip_name);
        tv_vip_id = findViewById(R.id.tv_vip_id);
        tv_vip_q = findViewById(R.id.tv_vip_q);
        tv_vip_q1 = findViewById(R.id.tv_vip_q1);
        ll_vip_wx = findViewById(R.id.ll_vip_wx);
        ll_vip_zfb = findViewById(R.id.ll_vip_zfb);
        ll_vip_sm = findViewById(R.id.ll_vip_sm);
        iv_vip_wx = findViewById(R.id.iv_vip_wx);
        iv_vip_zfb = findViewById(R.id.iv_vip_zfb);
        iv_vip_sm = findViewById(R.id.iv_vip_sm);
        ll_vip_pay_way = findViewById(R.id.ll_vip_pay_way);
        ll_vip_pay_way_qr = findViewById(R.id.ll_vip_pay_way_qr);
        iv_vip_pay_way_qr = findViewById(R.id.iv_vip_pay_way_qr);
        ll_vip_pay_way_zfzt = findViewById(R.id.ll_vip_pay_way_zfzt);
        ll_zf_cg = findViewById(R.id.ll_zf_cg);
        ll_zf_sb = findViewById(R.id.ll_zf_sb);
        ll_vip_time = findViewById(R.id.ll_vip_time);
        tv_vip_time = findViewById(R.id.tv_vip_time);
    }

    private void setupListeners(Context context) {
        findViewById(R.id.tv_vip_protocol).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.agreement();
                }
            }
        });
        // Each pay row sets payType and loads the _t icon into its own check image and the _f icon
        // into the other two, so the chosen row's icon differs from the rest.
        ll_vip_wx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = WXPay;
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_t).into(iv_vip_wx);
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_f).into(iv_vip_zfb);
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_f).into(iv_vip_sm);
            }
        });
        ll_vip_zfb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = ZFBPay;
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_f).into(iv_vip_wx);
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_t).into(iv_vip_zfb);
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_f).into(iv_vip_sm);
            }
        });
        ll_vip_sm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = SMPay;
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_f).into(iv_vip_wx);
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_f).into(iv_vip_zfb);
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_t).into(iv_vip_sm);
            }
        });
        findViewById(R.id.icon_member_center_fish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.back();
                }
            }
        });
        // Does nothing until setPrice has stored a package. For WXPay and ZFBPay the order is
        // built only when PayUtils.isWeixinAvilible() or isZfbAvilible() returns true; otherwise a
        // long toast is shown and nothing reaches the listener. SMPay builds the order without
        // such a check.
        findViewById(R.id.tv_vip_pay_now).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapPackagesBean != null) {
                    if(payType == WXPay){
                        if (PayUtils.isWeixinAvilible()) {
                            // The price becomes text through +"", so a price whose string form is
                            // 9.9 is sent as "9.9", and payType 1 as "1".
                            HashMap<String, String> param = createOrder(mapPackagesBean.getDiscountPrice()+"" , payType+"", mapPackagesBean.getId(), mapPackagesBean.getPackageName());
                            if (listener != null)
                                listener.createMapPackageOrder(param);
                        }else{
                            ToastUtils.getInstance().showLongToast(mContext.getString(com.zallavia.normalsrc.R.string.pay_tools_wx));
                        }
                    }else if(payType == ZFBPay){
                        if (PayUtils.isZfbAvilible()) {
                            HashMap<String, String> param = createOrder(mapPackagesBean.getDiscountPrice()+"", payType+"", mapPackagesBean.getId(), mapPackagesBean.getPackageName());
                            if (listener != null)
                                listener.createMapPackageOrder(param);
                        }else{
                            ToastUtils.getInstance().showLongToast(mContext.getString(com.zallavia.normalsrc.R.string.pay_tools_zfb));
                        }
                    }else if(payType == SMPay){
                        HashMap<String, String> param = createOrder(mapPackagesBean.getDiscountPrice()+"", payType+"", mapPackagesBean.getId(), mapPackagesBean.getPackageName());
                        if (listener != null)
                            listener.createMapPackageOrder(param);
                    }
                }
            }
        });
        findViewById(R.id.tv_vip_subscription_record).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.record();
                }
            }
        });
    }

    /**
     * Loads the avatar with a circular crop and a placeholder on failure, then shows nickname and
     * id; the end-date row depends on the check below.
     */
    public void setUserInfo(UserInfo userInfo) {
        RequestOptions requestOptions = new RequestOptions().transform(new CircleCrop());
        Glide.with(getContext())
                .load(userInfo.getHead())
                .error(com.zallavia.normalsrc.R.mipmap.icon_mine_user_false)
                .apply(requestOptions)
                .into(iv_vip_tx);


        tv_vip_name.setText(userInfo.getNickname());
        tv_vip_id.setText(userInfo.getId());

        // When the end date has not passed, both the row and its text become visible with the date
        // formatted by LayerSimpleUtils using the pattern given; otherwise both are hidden, which
        // also covers a null date.
        if (updateMapXgList(userInfo.getHkEndDate())) {
            ll_vip_time.setVisibility(VISIBLE);
            tv_vip_time.setVisibility(VISIBLE);
            tv_vip_time.setText(LayerSimpleUtils.getDateToString(userInfo.getHkEndDate(),"YYYY-MM-dd HH:mm"));
        } else {
            ll_vip_time.setVisibility(GONE);
            tv_vip_time.setVisibility(GONE);
        }
    }

    /**
     * 判断是否是会员
     */
    private boolean updateMapXgList(Long time) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing end date counts as not a member and hides the date row.
        if (time == null) {
            return false;
        }
        // Inclusive: an end date equal to the current millisecond still counts, so time 5000 at
        // now 5000 returns true and at 5001 false.
        if (currentTimeMillis <= time) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Package chosen through setPrice; while it is null the pay-now button has no effect.
     */
    private MapPackagesBean mapPackagesBean;

    /**
     * Stores the package for the pay-now handler and shows its discount price in two text views;
     * the argument is dereferenced directly, so it must not be null.
     */
    public void setPrice(MapPackagesBean mapPackagesBean) {
        this.mapPackagesBean = mapPackagesBean;

        tv_vip_q.setText(mapPackagesBean.getDiscountPrice() + "");
        tv_vip_q1.setText(mapPackagesBean.getDiscountPrice() + "");
    }

    /**
     * Builds a new request map on each call; both money fields carry the same value, total is
     * always "1" and orderType always "6". For example createOrder("9.9","1","p1","Name") gives
     * totalOrderMoney=9.9, totalPayMoney=9.9, payMethod=1, total=1, businessId=p1,
     * businessName=Name, orderType=6.
     */
    public HashMap<String, String> createOrder(String totalOrderMoney, String payMethod, String businessId,String businessName) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("totalOrderMoney", totalOrderMoney);
        stringStringHashMap.put("payMethod", payMethod);
        stringStringHashMap.put("totalPayMoney", totalOrderMoney);
        stringStringHashMap.put("total", "1");
        stringStringHashMap.put("businessId", businessId);
        stringStringHashMap.put("businessName", businessName);
        stringStringHashMap.put("orderType", "6");

        return stringStringHashMap;
    }

    /**
     * Shows only the method choice area and resets the selection to WXPay with the same icon
     * pattern a tap on the WX row produces.
     */
    public void defaultState() {
        ll_vip_pay_way_qr.setVisibility(GONE);
        ll_vip_pay_way_zfzt.setVisibility(GONE);
        ll_vip_pay_way.setVisibility(VISIBLE);
        payType = WXPay;
        Glide.with(mContext).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_t).into(iv_vip_wx);
        Glide.with(mContext).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_f).into(iv_vip_zfb);
        Glide.with(mContext).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_f).into(iv_vip_sm);
    }

    /**
     * Reads payType when called: with SMPay, data is loaded as an image into the QR area, which
     * becomes the only visible area; any other type parses data as a URI and opens it with an
     * ACTION_VIEW intent.
     */
    public void showPay(String data) {
        if(payType == SMPay){
            ll_vip_pay_way_qr.setVisibility(VISIBLE);
            ll_vip_pay_way_zfzt.setVisibility(GONE);
            ll_vip_pay_way.setVisibility(GONE);
            Glide.with(getContext()).load(data).into(iv_vip_pay_way_qr);
        }else{
            Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
            // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an Activity.
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(localIntent);
        }
    }
    /**
     * Shows only the result area and, inside it, the success block when s is true or the failure
     * block when it is false.
     */
    public void showPayStatus(boolean s) {
        ll_vip_pay_way_qr.setVisibility(GONE);
        ll_vip_pay_way_zfzt.setVisibility(VISIBLE);
        ll_vip_pay_way.setVisibility(GONE);
        if(s){
            ll_zf_cg.setVisibility(VISIBLE);
            ll_zf_sb.setVisibility(GONE);
        }else{
            ll_zf_cg.setVisibility(GONE);
            ll_zf_sb.setVisibility(VISIBLE);
        }
    }

    /**
     * Host callbacks; createMapPackageOrder receives the map built by createOrder, with payMethod
     * matching payType at the time of the tap.
     */
    public interface onVipViewListener {
        void record();
        void agreement();
        void back();
        void createMapPackageOrder(HashMap<String, String> stringStringHashMap);
    }

}
