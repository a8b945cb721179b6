/*
 * Shows a single feedback entry. It reads the "id" extra, asks the FeedbackRequest for that
 * entry's detail, and fills the text views when the detail LiveData emits. The reply block is
 * shown only when a reply exists.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityProblemFeedbackResuitBinding;
import com.zallavia.seaonlie.doamin.FeedbackRequest;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class ProblemFeedbackResultActivity extends BaseActivity {

    private ActivityProblemFeedbackResuitBinding mBinding;
    private ProblemFeedbackResultActivityStates mStates;

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        // Created here because getDataBindingConfig passes mStates to the layout.
        mStates = new ProblemFeedbackResultActivityStates();

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_problem_feedback_resuit, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mBinding = ((ActivityProblemFeedbackResuitBinding) getBinding());
        initView();
        initState();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives a null id, which is still passed to the request as is.
            String id = intent.getStringExtra("id");
            mStates.request.getDetail(id);
        }

    }

    private void initState() {
        // Fills the views each time the detail arrives, so a later emission overwrites the earlier
        // values.
        mStates.request.getDetail().observe(this, feedbackDetailBean -> {
            // With no reply text, the whole reply block is hidden instead of showing empty fields.
            if (StringUtils.isEmpty(feedbackDetailBean.getReplyContent())) {
                mBinding.rlReply.setVisibility(View.GONE);
            } else {
                mBinding.rlReply.setVisibility(View.VISIBLE);
            }
            // Formats the creation time to minute precision with the pattern shown.
            mBinding.tvTime.setText(LayerSimpleUtils.getDateToString(feedbackDetailBean.getCreateDate(),"yyyy-MM-dd HH:mm"));
            // The reply time is set only when present; otherwise tvTime2 keeps whatever text the
            // layout gives it.
            if (feedbackDetailBean.getReplyDate() != null)
                mBinding.tvTime2.setText( LayerSimpleUtils.getDateToString(feedbackDetailBean.getReplyDate(),"yyyy-MM-dd HH:mm"));
            // Types 1 to 4 each map to a label string; any other value leaves tvType unchanged.
            switch (feedbackDetailBean.getProblemType()) {
                case 1:
                    mBinding.tvType.setText(getString(com.zallavia.normalsrc.R.string.problem_type_2));
                    break;
                case 2:
                    mBinding.tvType.setText(getString(com.zallavia.normalsrc.R.string.problem_type_3));
                    break;
                case 3:
                    mBinding.tvType.setText(getString(com.zallavia.normalsrc.R.string.occupation_8));
                    break;
                case 4:
                    mBinding.tvType.setText(getString(com.zallavia.normalsrc.R.string.problem_type_5));
                    break;
            }
            mBinding.tvContent.setText(feedbackDetailBean.getProblemContent());
            // Set even when empty, since the block is already hidden in that case.
            mBinding.tvContent2.setText(feedbackDetailBean.getReplyContent());

        });
    }

    /**
     * Holds the request whose detail LiveData the observer listens to.
     */
    public static class ProblemFeedbackResultActivityStates extends StateHolder {
        public FeedbackRequest request = new FeedbackRequest();
    }

    public class ClickProxy {
        public void back() {
            finish();
        }

    }
}
