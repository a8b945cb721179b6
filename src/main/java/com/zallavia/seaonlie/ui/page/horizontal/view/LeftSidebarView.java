/*
 * Wraps the landscape left toolbar, inflated from its layout into a FrameLayout, and forwards each
 * button click to one OnSidebarActionListener. Every constructor goes through init, which
 * inflates, binds the views and attaches handlers in that order. The host registers the listener,
 * updates the zoom number with setZoomLevel and changes button backgrounds through the setIv
 * methods; unlike LeftSidebarNavigationView it has the ivSs, ivFy and ivYh buttons and no
 * show-or-hide switch.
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
 * 封装横屏左侧工具栏视图
 * 使用 FrameLayout 作为容器，通过 OnSidebarActionListener 接口暴露点击事件
 */
public class LeftSidebarView extends FrameLayout {
    private ImageView ivJia, ivSs, ivJian, ivJz, ivQp, ivFy, ivCj, ivYh, ivCd;
    private TextView tvNum;
    /**
     * Null until setOnSidebarActionListener is called; clicks before then are dropped.
     */
    private OnSidebarActionListener listener;

    public interface OnSidebarActionListener {
        void onSsClick();
        void onZoomIn();
        void onZoomOut();
        void onCdClick(View view);
        void onCjClick();
        void onQpClick();
        void onJzClick();
        void onFyClick();
        void onYhClick();
    }

    /**
     * Replaces any earlier listener; passing null silences every button.
     */
    public void setOnSidebarActionListener(OnSidebarActionListener listener) {
        this.listener = listener;
    }

    /**
     * All four constructors call init, so views built in code and from XML get the same children
     * and handlers.
     */
    public LeftSidebarView(Context context) {
        super(context);
        init(context);
    }

    public LeftSidebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LeftSidebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LeftSidebarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Must come before bindViews, since findViewById only finds the children this inflation
        // adds to this view.
        LayoutInflater.from(context).inflate(R.layout.activity_main_horizontal_left, this, true);
        bindViews();
        setupListeners();
    }

    /**
     * Every id looked up here must exist in the layout: setupListeners dereferences each button
     * without a null check, and tvNum is the only view guarded later.
     */
    private void bindViews() {
        ivSs = findViewById(R.id.left_ss);
        ivJia = findViewById(R.id.left_jia);
        tvNum = findViewById(R.id.left_num);
        ivJian = findViewById(R.id.left_jian);
        ivCd = findViewById(R.id.left_cd);
        ivCj = findViewById(R.id.left_cj);
        ivQp = findViewById(R.id.left_qp);
        ivJz = findViewById(R.id.left_jz);
        ivFy = findViewById(R.id.left_fy);
        ivYh = findViewById(R.id.left_yh);
    }

    private void setupListeners() {
        ivSs.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSsClick();
            }
        });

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
                // The ivCd view is handed over so the receiver can use it; this is the only
                // callback with an argument.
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

        ivFy.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFyClick();
            }
        });

        ivYh.setOnClickListener(v -> {
            if (listener != null) {
                listener.onYhClick();
            }
        });
    }

    /**
     * 设置缩放级别显示
     * @param level 缩放级别
     */
    public void setZoomLevel(int level) {
        // Skipped when the layout has no left_num; otherwise level 5 shows as "5".
        if (tvNum != null) {
            tvNum.setText(String.valueOf(level));
        }
    }

    /**
     * Each setIv method sets the background resource of one button and assumes bindViews found
     * that view.
     */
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

    public void setIvSs(int drawableId) {
        ivSs.setBackgroundResource(drawableId);
    }

    public void setIvFy(int drawableId) {
        ivFy.setBackgroundResource(drawableId);
    }

    public void setIvYh(int drawableId) {
        ivYh.setBackgroundResource(drawableId);
    }
}
