/*
 * Builds a profile panel from a layout, fills it with a user's avatar, id, nickname and a
 * membership icon, and turns taps on its rows into calls on one onUserViewListener. Construction
 * inflates the layout, caches the text and image views, then wires click handlers, so setUserInfo
 * and setDms are meant to run only after the constructor has finished. Every handler reads the
 * listener field when the tap happens, so a listener set later still receives taps, and with no
 * listener the taps do nothing. The copy icon is handled inside the view: it puts the shown id on
 * the clipboard and shows a toast.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.UserInfo;

public class UserView extends FrameLayout {

    /**
     * Context from the constructor, used for string lookups in setDms and the copy toast; init
     * sets it first, before any handler exists.
     */
    private Context context;

    private TextView tv_user_view_general_dms, tv_name, tv_phone;

    private ImageView iv_head, iv_vip;

    /**
     * Single receiver for row taps; it may stay null, and every handler that uses it checks for
     * null first.
     */
    private onUserViewListener listener;

    /**
     * Replaces any earlier listener; because handlers read the field on each click, calling this
     * after construction is enough.
     */
    public void setOnUserViewListener(onUserViewListener listener) {
        this.listener = listener;
    }

    /**
     * Every constructor ends in init, so the view is fully built whichever one inflation or code
     * uses.
     */
    public UserView(Context context) {
        super(context);
        init(context);
    }

    public UserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public UserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // attachToRoot is true, so the inflated children become children of this FrameLayout,
        // which is what lets bindViews and setupListeners find them with this.findViewById.
        LayoutInflater.from(context).inflate(R.layout.activity_main_horizontal_userr, this, true);
        bindViews();
        setupListeners(context);
    }

    private void bindViews() {
        tv_user_view_general_dms = this.findViewById(R.id.tv_user_view_general_dms);
        iv_head = this.findViewById(R.id.iv_head);
        tv_name = this.findViewById(R.id.tv_name);
        tv_phone = this.findViewById(R.id.tv_phone);
        iv_vip = this.findViewById(R.id.iv_vip);
    }

    private void setupListeners(Context context) {
        this.findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
        this.findViewById(R.id.ll_user_view_my_collection).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMyCollectionClick();
                }
            }
        });
        this.findViewById(R.id.ll_user_view_general_dms).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDmsFormatClick();
                }
            }
        });
        this.findViewById(R.id.ll_user_view_collision_avoidance_safe_distance).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCollisionAvoidanceSafeDistanceClick();
                }
            }
        });
        this.findViewById(R.id.ll_user_view_change_password).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChangePasswordClick();
                }
            }
        });
        this.findViewById(R.id.tv_user_view_logout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLogoutClick();
                }
            }
        });
        this.findViewById(R.id.ll_user_view_service_agreement).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onServiceAgreementClick();
                }
            }
        });
        this.findViewById(R.id.ll_user_view_privacy_agreement).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPrivacyAgreementClick();
                }
            }
        });
        this.findViewById(R.id.ll_user_view_chart_exchange).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChartExchangeClick();
                }
            }
        });
        // Not routed through the listener: it copies whatever text tv_phone shows, which
        // setUserInfo fills from userInfo.getId(), and shows the toast only when copyStr reports
        // success.
        findViewById(R.id.iv_fz).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (copyStr(tv_phone.getText().toString())) {
                    Toast.makeText(getContext(), context.getString(com.zallavia.normalsrc.R.string.ship_information_29), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // iv_head is both the avatar target that setUserInfo loads into and the tap target for
        // editing user info.
        this.findViewById(R.id.iv_head).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditUserInfoClick();
                }
            }
        });
        this.findViewById(R.id.ll_user_view_current_version).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUpdateClick();
                }
            }
        });
        this.findViewById(R.id.ll_user_view_contact_customer_service).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContactCustomerServiceClick();
                }
            }
        });

        findViewById(R.id.ll_enter).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBuyVipClick();
                }
            }
        });
    }

    /**
     * Puts str on the primary clipboard as plain text under the label "Label"; any exception along
     * the way makes it return false, so the caller skips its toast.
     */
    private boolean copyStr(String str) {
        boolean ok = true;
        try {
            // 将文本内容放到系统剪贴板里。
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("Label", str);
            cm.setPrimaryClip(cd);
        } catch (Exception e) {
            ok = false;
        }
        return ok;
    }

    /**
     * Appends the given text in parentheses to a fixed label from the string resources, so with
     * dms "X" the row reads label + "(X)"; by Java string concatenation a null dms shows as
     * "null".
     */
    public void setDms(String dms) {
        String s = context.getString(com.zallavia.normalsrc.R.string.user_7);
        tv_user_view_general_dms.setText(s + "(" + dms + ")");
    }

    /**
     * Loads the avatar with a circular crop and falls back to a placeholder image if the load
     * fails, then shows id and nickname and picks one of two membership icons.
     */
    public void setUserInfo(UserInfo userInfo) {

        RequestOptions requestOptions = new RequestOptions().transform(new CircleCrop());
        Glide.with(getContext())
                .load(userInfo.getHead())
                .error(com.zallavia.normalsrc.R.mipmap.icon_mine_user_false)
                .apply(requestOptions)
                .into(iv_head);

        // tv_phone receives the id, and the copy icon reads it back from this view.
        tv_phone.setText(userInfo.getId());
        tv_name.setText(userInfo.getNickname());

        // The icon reflects the time of this call only: with an end date 1,000 ms ahead the yes
        // icon loads and stays until setUserInfo is called again, even after the date passes.
        if (updateMapXgList(userInfo.getHkEndDate())) {
            Glide.with(getContext()).load(com.zallavia.normalsrc.R.mipmap.icon_nov_main_user_view_yes_vip).into(iv_vip);
        } else {
            Glide.with(getContext()).load(com.zallavia.normalsrc.R.mipmap.icon_nov_main_user_view_no_vip).into(iv_vip);
        }
    }

    /**
     * 判断是否是会员
     */
    private boolean updateMapXgList(Long time) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing end date counts as not a member.
        if (time == null) {
            return false;
        }
        // Inclusive comparison: with time 5000, a current time of 5000 returns true and 5001
        // returns false.
        if (currentTimeMillis <= time) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Callbacks fired from the click handlers in setupListeners, on the thread that delivers the
     * click.
     */
    public interface onUserViewListener {
        void onCloseClick();

        void onMyCollectionClick();

        void onDmsFormatClick();

        void onCollisionAvoidanceSafeDistanceClick();

        void onChangePasswordClick();

        void onLogoutClick();

        void onServiceAgreementClick();

        void onPrivacyAgreementClick();

        void onChartExchangeClick();

        void onEditUserInfoClick();

        void onUpdateClick();

        void onContactCustomerServiceClick();

        void onBuyVipClick();

        void onChangeEmailClick();
    }
}
