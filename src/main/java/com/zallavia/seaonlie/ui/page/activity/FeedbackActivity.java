/*
 * Help screen with two tabs on a radio group. One tab shows a fixed list of common problems built
 * from string resources; the other shows the user's past feedback loaded from the server.
 * Switching tabs swaps which list and bottom bar are visible and fires the matching request.
 * History results reach historyAdapter through the gainFeedbackAll observer. onResume calls getAll
 * on every return. Tapping a history item opens its result page by id, and the feedback button
 * opens a new-feedback form.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.CommonProblemBean;
import com.zallavia.seaonlie.data.bean.HistoricalFeedbackBean;
import com.zallavia.seaonlie.databinding.ActivityFeedbackBinding;
import com.zallavia.seaonlie.doamin.FeedbackRequest;
import com.zallavia.seaonlie.ui.adapter.CommonProblemAdapter;
import com.zallavia.seaonlie.ui.adapter.HistoricalFeedbackAdapter;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {
    private ActivityFeedbackBinding mBinding;
    private FeedbackActivityStates mStates;
    private CommonProblemAdapter   commonProblemAdapter;
    private HistoricalFeedbackAdapter historyAdapter;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected void initViewModel() {
        mStates = new FeedbackActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {

        return new DataBindingConfig(R.layout.activity_feedback, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mBinding = (ActivityFeedbackBinding) getBinding();
        initView();
        // Must run after initView, because the observer below writes to historyAdapter, which
        // initRecyclerView creates.
        initState();
    }

    private void initView() {
        initRadioGroup();
        initRecyclerView();
    }

    private void initState() {
        mStates.request.gainFeedbackAll().observe(this, data -> {
            // Replaces the whole history list with each emission instead of appending to it.
            historyAdapter.setList(data);
        });
    }

    private void initRadioGroup() {
        // Fires only when the selection changes, so the starting visibility comes from the layout.
        mBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.common_problem) {
                    mBinding.recyclerViewCommonProblem.setVisibility(View.VISIBLE);
                    mBinding.recyclerViewHistoricalFeedback.setVisibility(View.GONE);
                    // The bottom bar shows only on the common-problems tab.
                    mBinding.linearBottom.setVisibility(View.VISIBLE);

                    mStates.request.getAll();
                } else if (i == R.id.historical_feedback) {
                    mBinding.recyclerViewCommonProblem.setVisibility(View.GONE);
                    mBinding.recyclerViewHistoricalFeedback.setVisibility(View.VISIBLE);
                    mBinding.linearBottom.setVisibility(View.GONE);

                    // The response arrives through the gainFeedbackAll observer registered in
                    // initState.
                    mStates.request.getFeedbackAll();
                }
            }
        });
    }

    private void initRecyclerView() {

        // Seven entries built from consecutive string resources taken in pairs: 1 with 2, 3 with
        // 4, and so on up to 13 with 14.
        List<CommonProblemBean> commonProblemBeans = new ArrayList<>();
        commonProblemBeans.add(new CommonProblemBean(getString(com.zallavia.normalsrc.R.string.question_1), getString(com.zallavia.normalsrc.R.string.question_2)));
        commonProblemBeans.add(new CommonProblemBean(getString(com.zallavia.normalsrc.R.string.question_3), getString(com.zallavia.normalsrc.R.string.question_4)));
        commonProblemBeans.add(new CommonProblemBean(getString(com.zallavia.normalsrc.R.string.question_5), getString(com.zallavia.normalsrc.R.string.question_6)));
        commonProblemBeans.add(new CommonProblemBean(getString(com.zallavia.normalsrc.R.string.question_7), getString(com.zallavia.normalsrc.R.string.question_8)));
        commonProblemBeans.add(new CommonProblemBean(getString(com.zallavia.normalsrc.R.string.question_9), getString(com.zallavia.normalsrc.R.string.question_10)));
        commonProblemBeans.add(new CommonProblemBean(getString(com.zallavia.normalsrc.R.string.question_11), getString(com.zallavia.normalsrc.R.string.question_12)));
        commonProblemBeans.add(new CommonProblemBean(getString(com.zallavia.normalsrc.R.string.question_13), getString(com.zallavia.normalsrc.R.string.question_14)));
        commonProblemAdapter = new CommonProblemAdapter(commonProblemBeans, this);
        mBinding.recyclerViewCommonProblem.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerViewCommonProblem.setAdapter(commonProblemAdapter);


        // Starts empty and is filled later, when the observer receives history data.
        List<HistoricalFeedbackBean> historicalFeedbackBeans = new ArrayList<>();
        historyAdapter = new HistoricalFeedbackAdapter(historicalFeedbackBeans, this);
        mBinding.recyclerViewHistoricalFeedback.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerViewHistoricalFeedback.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(FeedbackActivity.this,ProblemFeedbackResultActivity.class);
                // The position indexes the adapter's current data, so the id matches the row shown
                // after the latest setList.
                intent.putExtra("id", historyAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    public class ClickProxy {

        public void back() {
            finish();
        }

        public void feedback() {
            // Opens the feedback form; returning from it triggers onResume again.
            Intent intent = new Intent(FeedbackActivity.this, ProblemFeedbackActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on the first display and on each return from another screen, such as the feedback
        // form or a result page.
        mStates.request.getAll();
    }

    public static class FeedbackActivityStates extends StateHolder {
        public FeedbackRequest request = new FeedbackRequest();
    }

}
