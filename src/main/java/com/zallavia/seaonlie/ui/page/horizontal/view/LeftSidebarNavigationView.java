/*
 * Wraps a left-hand toolbar, inflated from a layout into a FrameLayout, and turns each button
 * click into a call on one OnSidebarActionListener. Every constructor runs init, which inflates
 * the layout, binds the child views and then attaches click handlers, in that order. The host sets
 * the listener, pushes the zoom number with setZoomLevel, swaps button backgrounds through the
 * setIv methods and shows or hides the ivJzSd pair with setVisibility.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavia.seaonlie.R;

/**
 * 封装导航模式左侧工具栏视图
 * 使用 FrameLayout 作为容器，通过 OnSidebarActionListener 接口暴露点击事件
 */
public class LeftSidebarNavigationView extends FrameLayout {
    private ImageView ivJia, ivJian, ivJz, ivQp, ivCj, ivCd, ivJzSd;
    /**
     * Shown and hidden together with ivJzSd by setVisibility; it has no click handler.
     */
    private View ivJzSdView;
    private TextView tvNum;
    /**
     * Single receiver for all clicks; it is null until set, and clicks while it is null do
     * nothing.
     */
    private OnSidebarActionListener listener;

    public interface OnSidebarActionListener {
        void onZoomIn();
        void onZoomOut();
        void onCdClick(View view);
        void onCjClick();
        void onQpClick();
        void onJzClick();
        void onJzSdClick();
    }

    public void setOnSidebarActionListener(OnSidebarActionListener listener) {
        this.listener = listener;
    }

    public LeftSidebarNavigationView(Context context) {
        super(context);
        init(context);
    }

    public LeftSidebarNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LeftSidebarNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LeftSidebarNavigationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view makes the layout's children ours, so this has to run before
        // bindViews, whose lookups search this view's descendants.
        LayoutInflater.from(context).inflate(R.layout.activity_navigation_horizontal_left, this, true);
        bindViews();
        setupListeners();
    }

    private void bindViews() {
        ivJia = findViewById(R.id.left_jia);
        tvNum = findViewById(R.id.left_num);
        ivJian = findViewById(R.id.left_jian);
        ivCd = findViewById(R.id.left_cd);
        ivCj = findViewById(R.id.left_cj);
        ivQp = findViewById(R.id.left_qp);
        ivJz = findViewById(R.id.left_jz);
        ivJzSd = findViewById(R.id.left_jzsd);
        ivJzSdView = findViewById(R.id.left_jzsd_view);
    }

    /**
     * Each handler reads listener at click time, so the listener may be set or replaced after
     * construction. Every bound button is dereferenced here, so the layout must contain each of
     * these ids.
     */
    private void setupListeners() {
        ivJia.setOnClickListener(v -> {
            if (listener != null) {
                listener.onZoomIn();
            }
        });

        ivJian.setOnClickListener(v -> {
            if (listener != null) {
                listener.onZoomOut();
            }
        });

        ivCd.setOnClickListener(v -> {
            if (listener != null) {
                // Passes the ivCd view itself so the receiver can use it.
                listener.onCdClick(ivCd);
            }
        });

        ivCj.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCjClick();
            }
        });

        ivQp.setOnClickListener(v -> {
            if (listener != null) {
                listener.onQpClick();
            }
        });

        ivJz.setOnClickListener(v -> {
            if (listener != null) {
                listener.onJzClick();
            }
        });

        ivJzSd.setOnClickListener(v -> {
            if (listener != null) {
                listener.onJzSdClick();
            }
        });
    }

    /**
     * 设置缩放级别显示数值
     * @param level 缩放级别
     */
    public void setZoomLevel(int level) {
        // A layout without left_num leaves tvNum null and makes this a no-op; otherwise level 12
        // shows as "12".
        if (tvNum != null) {
            tvNum.setText(String.valueOf(level));
        }
    }

    public void setIvJz(int drawableId) {
        ivJz.setBackgroundResource(drawableId);
    }

    public void setIvQp(int drawableId) {
        ivQp.setBackgroundResource(drawableId);
    }

    public void setIvCj(int drawableId) {
        ivCj.setBackgroundResource(drawableId);
    }

    public void setIvCd(int drawableId) {
        ivCd.setBackgroundResource(drawableId);
    }

    public void setIvJzSd(int drawableId) {
        ivJzSd.setBackgroundResource(drawableId);
    }

    /**
     * Overloads, not overrides, View.setVisibility(int) and only affects the ivJzSd pair; a null
     * Boolean fails on unboxing.
     */
    public void setVisibility(Boolean visibility) {
        if (visibility) {
            ivJzSd.setVisibility(View.VISIBLE);
            ivJzSdView.setVisibility(View.VISIBLE);
        } else {
            ivJzSd.setVisibility(View.GONE);
            ivJzSdView.setVisibility(View.GONE);
        }
    }
}
