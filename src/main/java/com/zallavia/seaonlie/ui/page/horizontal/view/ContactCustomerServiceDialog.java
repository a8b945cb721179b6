/*
 * Shows a customer-service dialog with two panels: a main panel that switches between a fixed list
 * of seven question entries and the user's past feedback, and a feedback form with three image
 * slots, a text box and a type picker. The dialog does no uploading or network work itself;
 * everything goes through ClickListener. uploadImage(index) asks the host for an image, and the
 * host answers through setImageRedId1/2/3. Submit checks the form and calls commit. Tapping a
 * feedback entry with status 2 or 3 calls getDetail, and the host then calls showDetail. Views are
 * bound only in onCreate, so the setters and showDetail need the dialog to have been shown once.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.subutil.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.CommonProblemBean;
import com.zallavia.seaonlie.data.bean.HistoricalFeedbackBean;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.FeedBackAdapter;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.QaAdapter;
import com.zallavia.seaonlie.util.DensityUtil;
import com.caldalor.basemap.utils.StringUtil;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.ArrayList;
import java.util.List;

public class ContactCustomerServiceDialog extends Dialog {
    private Context mContext;
    private LinearLayout ll_dialog_contact_customer_service;
    private LinearLayout ll_dialog_contact_customer_service_feedback;
    private LinearLayout linearAddImage1;
    private LinearLayout linearAddImage2;
    private LinearLayout linearAddImage3;
    private TextView tv_feedback_content_yh;
    private TextView tv_feedback_content_gf;
    private ImageView iv_feedback_image1;
    private ImageView iv_feedback_image2;
    private ImageView iv_feedback_image3;
    private LinearLayout ll_feedback_content;
    private EditText et_feedback;
    private RadioGroup rg_qa_feedback;
    private RelativeLayout rl_qa;
    private RecyclerView rv_feedback;
    private RecyclerView rv_qa;
    private FeedBackAdapter feedBackAdapter;
    /**
     * 0 means no type chosen yet, and submit refuses it; the picker stores its position plus one,
     * so a chosen type is always 1 to 4.
     */
    private int feedbackType = 0;
    /**
     * The three feedbackTypeName fields hold the image paths of slots 1 to 3; an empty string
     * marks an unused slot.
     */
    private String feedbackTypeName1 = "";
    private String feedbackTypeName2 = "";
    private String feedbackTypeName3 = "";
    private TextView tv_feedback_type;
    /**
     * Can be null; every callback below checks it first, so without a listener the buttons do
     * nothing.
     */
    private ClickListener mListener;

    public ContactCustomerServiceDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ContactCustomerServiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ContactCustomerServiceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Clears the decor view background so the window draws nothing around the layout's own
        // background.
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // With both sizes set to WRAP_CONTENT, the window takes the size of the inflated layout
        // instead of the default dialog width.
        windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        window.setGravity(Gravity.CENTER);
        // Must come before initView, because every findViewById there looks up views in this
        // layout.
        setContentView(R.layout.dialog_contact_customer_service);
        setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * 设置图片1
     *
     * @param path
     */
    public void setImageRedId1(String path) {
        // Swaps the slot's add placeholder for the image view; the stored path is what submit
        // later joins into the images string.
        linearAddImage1.setVisibility(View.GONE);
        iv_feedback_image1.setVisibility(View.VISIBLE);
        feedbackTypeName1 = path;
        Glide.with(mContext).load(path).into(iv_feedback_image1);
    }

    /**
     * 设置图片2
     *
     * @param path
     */
    public void setImageRedId2(String path) {
        linearAddImage2.setVisibility(View.GONE);
        iv_feedback_image2.setVisibility(View.VISIBLE);
        feedbackTypeName2 = path;
        Glide.with(mContext).load(path).into(iv_feedback_image2);
    }

    /**
     * 设置图片3
     *
     * @param path
     */
    public void setImageRedId3(String path) {
        linearAddImage3.setVisibility(View.GONE);
        iv_feedback_image3.setVisibility(View.VISIBLE);
        feedbackTypeName3 = path;
        Glide.with(mContext).load(path).into(iv_feedback_image3);
    }

    /**
     * Binds views and wires every click handler; it runs once from onCreate, so the fields stay
     * null until the dialog is first shown.
     */
    private void initView() {
        tv_feedback_content_yh = findViewById(R.id.tv_feedback_content_yh);
        tv_feedback_content_gf = findViewById(R.id.tv_feedback_content_gf);
        ll_feedback_content = findViewById(R.id.ll_feedback_content);
        linearAddImage1 = findViewById(R.id.linear_Add_Image1);
        iv_feedback_image1 = findViewById(R.id.iv_feedback_image1);
        linearAddImage2 = findViewById(R.id.linear_Add_Image2);
        iv_feedback_image2 = findViewById(R.id.iv_feedback_image2);
        linearAddImage3 = findViewById(R.id.linear_Add_Image3);
        iv_feedback_image3 = findViewById(R.id.iv_feedback_image3);
        et_feedback = findViewById(R.id.et_feedback);
        tv_feedback_type = findViewById(R.id.tv_feedback_type);
        ll_dialog_contact_customer_service = findViewById(R.id.ll_dialog_contact_customer_service);
        ll_dialog_contact_customer_service_feedback = findViewById(R.id.ll_dialog_contact_customer_service_feedback);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rg_qa_feedback = findViewById(R.id.rg_qa_feedback);
        rl_qa = findViewById(R.id.rl_qa);
        rv_feedback = findViewById(R.id.rv_feedback);
        rv_qa = findViewById(R.id.rv_qa);
        // Inside the main panel, the radio group picks which content is visible: the question list
        // (rl_qa) or the feedback history (rv_feedback).
        rg_qa_feedback.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_qa) {
                    rl_qa.setVisibility(View.VISIBLE);
                    rv_feedback.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_feedback) {
                    rl_qa.setVisibility(View.GONE);
                    rv_feedback.setVisibility(View.VISIBLE);
                }
            }
        });
        // Moves from the main panel to the feedback form; iv_feedback_icon below moves back.
        findViewById(R.id.tv_qa_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_dialog_contact_customer_service.setVisibility(View.GONE);
                ll_dialog_contact_customer_service_feedback.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.iv_feedback_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_dialog_contact_customer_service.setVisibility(View.VISIBLE);
                ll_dialog_contact_customer_service_feedback.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.ll_feedback_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackType();
            }
        });
        // The index passed to uploadImage matches the setter for that slot: 1 goes with
        // setImageRedId1, and so on.
        linearAddImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.uploadImage(1);
                }
            }
        });
        linearAddImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.uploadImage(2);
                }
            }
        });
        linearAddImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.uploadImage(3);
                }
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in a fixed order (at least one image, then text, then type), and
                // the first one that fails shows its toast and stops.
                if (StringUtil.isEmpty(feedbackTypeName1) && StringUtil.isEmpty(feedbackTypeName2) && StringUtil.isEmpty(feedbackTypeName3)) {
                    ToastUtils.getInstance().showLongToast(getContext().getString(com.zallavia.normalsrc.R.string.horizontal_contact_customer_service_7));
                    return;
                }
                // Joins the non-empty paths with commas and skips empty slots, so with slot 1
                // empty, slot 2 "a.jpg" and slot 3 "b.jpg" the result is "a.jpg,b.jpg" with no
                // leading comma.
                String images = "";
                if (!StringUtil.isEmpty(feedbackTypeName1)) {
                    images = feedbackTypeName1;
                }
                if (!StringUtil.isEmpty(feedbackTypeName2)) {
                    if (StringUtil.isEmpty(images)) {
                        images = feedbackTypeName2;
                    } else {
                        images = images + "," + feedbackTypeName2;
                    }
                }
                if (!StringUtil.isEmpty(feedbackTypeName3)) {
                    if (StringUtil.isEmpty(images)) {
                        images = feedbackTypeName3;
                    } else {
                        images = images + "," + feedbackTypeName3;
                    }
                }
                String content = et_feedback.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    Toast.makeText(mContext, mContext.getString(com.zallavia.normalsrc.R.string.feedback_16), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (feedbackType == 0) {
                    Toast.makeText(mContext, mContext.getString(com.zallavia.normalsrc.R.string.feedback_17), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mListener != null) {
                    // The type is sent as its decimal string, for example "3" when the third
                    // picker option was chosen.
                    mListener.commit(images, content, String.valueOf(feedbackType));
                }
            }
        });
        // Leaves the detail panel that showDetail opened and returns to the main panel.
        findViewById(R.id.iv_feedback_icon_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_dialog_contact_customer_service.setVisibility(View.VISIBLE);
                ll_feedback_content.setVisibility(View.GONE);
            }
        });
        initRecyclerView();
    }

    /**
     * Builds the question list from fourteen string resources taken in consecutive pairs, giving
     * seven CommonProblemBean entries.
     */
    private void initRecyclerView() {
        ArrayList<CommonProblemBean> list = new ArrayList<>();
        list.add(new CommonProblemBean(mContext.getString(com.zallavia.normalsrc.R.string.question_1), mContext.getString(com.zallavia.normalsrc.R.string.question_2)));
        list.add(new CommonProblemBean(mContext.getString(com.zallavia.normalsrc.R.string.question_3), mContext.getString(com.zallavia.normalsrc.R.string.question_4)));
        list.add(new CommonProblemBean(mContext.getString(com.zallavia.normalsrc.R.string.question_5), mContext.getString(com.zallavia.normalsrc.R.string.question_6)));
        list.add(new CommonProblemBean(mContext.getString(com.zallavia.normalsrc.R.string.question_7), mContext.getString(com.zallavia.normalsrc.R.string.question_8)));
        list.add(new CommonProblemBean(mContext.getString(com.zallavia.normalsrc.R.string.question_9), mContext.getString(com.zallavia.normalsrc.R.string.question_10)));
        list.add(new CommonProblemBean(mContext.getString(com.zallavia.normalsrc.R.string.question_11), mContext.getString(com.zallavia.normalsrc.R.string.question_12)));
        list.add(new CommonProblemBean(mContext.getString(com.zallavia.normalsrc.R.string.question_13), mContext.getString(com.zallavia.normalsrc.R.string.question_14)));
        QaAdapter qaAdapter = new QaAdapter(list, mContext);
        rv_qa.setLayoutManager(new LinearLayoutManager(mContext));
        rv_qa.setAdapter(qaAdapter);

        // Starts empty; show(list) fills it with the history each time the dialog is opened that
        // way.
        feedBackAdapter = new FeedBackAdapter(new ArrayList<>(), mContext);
        rv_feedback.setLayoutManager(new LinearLayoutManager(mContext));
        rv_feedback.setAdapter(feedBackAdapter);
        feedBackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only entries with status 3 or 2 respond to taps, and they pass their id to
                // getDetail; taps on any other status are ignored.
                if (feedBackAdapter.getData().get(position).getStatus() == 3 || feedBackAdapter.getData().get(position).getStatus() == 2) {
                    if (mListener != null) {
                        mListener.getDetail(feedBackAdapter.getData().get(position).getId());
                    }
                }
            }
        });
    }

    /**
     * super.show() must come first: on the first show it runs onCreate, which creates
     * feedBackAdapter, and calling setList before that would find it null.
     */
    public void show(List<HistoricalFeedbackBean> list) {
        super.show();
        feedBackAdapter.setList(list);
    }

    /**
     * Opens a wheel picker with four fixed options. The picked position (0 to 3) becomes
     * feedbackType 1 to 4, and the label shows the option's text, so picking the second option
     * stores 2.
     */
    public void feedbackType() {
        List<String> list = new ArrayList<>();
        list.add(mContext.getString(com.zallavia.normalsrc.R.string.problem_type_2));
        list.add(mContext.getString(com.zallavia.normalsrc.R.string.problem_type_3));
        list.add(mContext.getString(com.zallavia.normalsrc.R.string.occupation_8));
        list.add(mContext.getString(com.zallavia.normalsrc.R.string.problem_type_5));
        // The cast needs the dialog to have been built with an Activity context; any other Context
        // type throws ClassCastException here.
        OptionPicker picker = new OptionPicker((Activity) mContext);
        picker.setTitle(mContext.getString(com.zallavia.normalsrc.R.string.feedback_6));
        // 中间内容高度
        picker.setBodyHeight(DensityUtil.dip2px(mContext, 50));
        picker.setData(list);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                feedbackType = position + 1;
                tv_feedback_type.setText(item.toString());
            }
        });

        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        // 不显示分割线
        wheelLayout.setIndicatorEnabled(false);
        // 字体大小
        wheelLayout.setTextSize(DensityUtil.dip2px(mContext, 14));
        // 选中字体大小
        wheelLayout.setSelectedTextSize(DensityUtil.dip2px(mContext, 16));
        // 选中字体黑体
        wheelLayout.setSelectedTextBold(true);
        // 滚动选中时将当前选项显示在标题上
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                picker.getTitleView().setText(picker.getWheelView().formatItem(position));
            }
        });
        picker.show();
    }

    /**
     * Fills the user text and the reply text, then swaps the main panel for the detail panel. It
     * needs onCreate to have run so that these views are bound.
     */
    public void showDetail(String yhContent, String gfContent) {
        tv_feedback_content_yh.setText(yhContent);
        tv_feedback_content_gf.setText(gfContent);
        ll_dialog_contact_customer_service.setVisibility(View.GONE);
        ll_feedback_content.setVisibility(View.VISIBLE);
    }

    public void setOnClickListener(ClickListener onClickListener) {
        this.mListener = onClickListener;
    }

    /**
     * Callbacks through which the host does the dialog's image picking, submission and detail
     * loading.
     */
    public interface ClickListener {
        void commit(String images, String content, String feedbackType);

        void uploadImage(int index);

        void getDetail(String feedbackId);
    }
}
