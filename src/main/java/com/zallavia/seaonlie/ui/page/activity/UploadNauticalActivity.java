/*
 * Lets the user pick an intention type from a ten-item wheel and submit it with optional extra
 * text. The picker writes the chosen id into mStates.select and shows or hides the extra-text
 * area. trapezeSearch validates that id, and the text as well when the id is "9", then sends both
 * through MapRequest.getMapIntention. The observer in initState closes the page once the reply is
 * exactly "成功". mStates.select is the only state shared between picking and submitting.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.JobListBean;
import com.zallavia.seaonlie.databinding.ActivityUploadNauticalBinding;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.util.DensityUtil;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.MapConfigManager;
import com.caldalor.basemap.utils.StringUtil;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploadNauticalActivity extends BaseActivity {

    private UploadNauticalActivityStates mStates;
    private ActivityUploadNauticalBinding mBinding;


    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }


    @Override
    protected boolean fitScreen() {
        return true;
    }

    @Override
    protected void initViewModel() {
        mStates = new UploadNauticalActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Exposes mStates to the layout as vm and a ClickProxy as click.
        return new DataBindingConfig(R.layout.activity_upload_nautical, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    /**
     * @des 点击事件与实体
     */
    public class ClickProxy {

        public void back() {
            finish();
        }


        public void trapezeSearch() {
            // An empty id means nothing has been picked yet, because select starts as an empty
            // string; a toast asks for a choice and nothing is sent.
            if (StringUtil.isEmpty(mStates.select.get())) {
                Toast.makeText(context, getString(com.zallavia.normalsrc.R.string.upload_1_1_2), Toast.LENGTH_SHORT).show();
            } else {
                // Id "9" is the choice that reveals the extra-text area, so the text is required
                // for it, and an empty box blocks the request with a toast.
                if (mStates.select.get().equals("9")) {
                    if (StringUtil.isEmpty(mBinding.selectAreaEd.getText().toString())) {
                        Toast.makeText(context, getString(com.zallavia.normalsrc.R.string.upload_1_1_3), Toast.LENGTH_SHORT).show();
                    } else {

                        HashMap<String, String> map = new HashMap<>();
                        map.put("intentionType", mStates.select.get());
                        map.put("otherIntention", mBinding.selectAreaEd.getText().toString());
                        mStates.response.getMapIntention(map);
                    }
                } else {
                    // For other ids the box is hidden, but its text is still sent as
                    // otherIntention: empty if nothing was ever typed, or whatever remains from an
                    // earlier "9" pick.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("intentionType", mStates.select.get());
                    map.put("otherIntention", mBinding.selectAreaEd.getText().toString());
                    mStates.response.getMapIntention(map);
                }
            }
        }

        public void select() {
            showIntentionTypePicker();
        }

    }

    /**
     * @des 页面内所需数据
     */
    public static class UploadNauticalActivityStates extends StateHolder {

        /**
         * Holds the picked intention id, "0" to "9", or "" before any pick; trapezeSearch reads
         * it.
         */
        public final State<String> select = new State<>("");

        /**
         * Issues the intention request and exposes the reply that initState observes.
         */
        public MapRequest response = new MapRequest();

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    private void init() {
        initView();
        initState();
    }

    private void initView() {
        // mBinding is set here, before initState runs, so the picker and trapezeSearch can reach
        // the views.
        mBinding = (ActivityUploadNauticalBinding) getBinding();
    }

    private void initState() {


        mStates.response.gainMapIntention().observe(this, s -> {
            // Only the exact reply "成功" closes the page; any other reply leaves the form as it was
            // filled.
            if (s.equals("成功")) {
                finish();
            }
        });

    }


    /**
     * intentionTypes and intentionLabels must keep the same order. The picker reports only a
     * position, and that position indexes intentionTypes to get the id "0" to "9". Reordering one
     * list without the other would store the wrong id.
     */
    public void showIntentionTypePicker() {
        // Each entry pairs the id that is sent with its label. Labels are resolved through
        // getString on every call, so they follow the current resources.
        List<JobListBean> intentionTypes = new ArrayList<>();
        intentionTypes.add(new JobListBean("0", getString(com.zallavia.normalsrc.R.string.map_dy_1)));
        intentionTypes.add(new JobListBean("1", getString(com.zallavia.normalsrc.R.string.map_dy_2)));
        intentionTypes.add(new JobListBean("2", getString(com.zallavia.normalsrc.R.string.map_dy_3)));
        intentionTypes.add(new JobListBean("3", getString(com.zallavia.normalsrc.R.string.map_dy_4)));
        intentionTypes.add(new JobListBean("4", getString(com.zallavia.normalsrc.R.string.map_dy_5)));
        intentionTypes.add(new JobListBean("5", getString(com.zallavia.normalsrc.R.string.map_dy_6)));
        intentionTypes.add(new JobListBean("6", getString(com.zallavia.normalsrc.R.string.map_dy_7)));
        intentionTypes.add(new JobListBean("7", getString(com.zallavia.normalsrc.R.string.map_dy_8)));
        intentionTypes.add(new JobListBean("8", getString(com.zallavia.normalsrc.R.string.map_dy_9)));
        intentionTypes.add(new JobListBean("9", getString(com.zallavia.normalsrc.R.string.map_dy_10)));

        List<String> intentionLabels = new ArrayList<>();
        intentionLabels.add(getString(com.zallavia.normalsrc.R.string.map_dy_1));
        intentionLabels.add(getString(com.zallavia.normalsrc.R.string.map_dy_2));
        intentionLabels.add(getString(com.zallavia.normalsrc.R.string.map_dy_3));
        intentionLabels.add(getString(com.zallavia.normalsrc.R.string.map_dy_4));
        intentionLabels.add(getString(com.zallavia.normalsrc.R.string.map_dy_5));
        intentionLabels.add(getString(com.zallavia.normalsrc.R.string.map_dy_6));
        intentionLabels.add(getString(com.zallavia.normalsrc.R.string.map_dy_7));
        intentionLabels.add(getString(com.zallavia.normalsrc.R.string.map_dy_8));
        intentionLabels.add(getString(com.zallavia.normalsrc.R.string.map_dy_9));
        intentionLabels.add(getString(com.zallavia.normalsrc.R.string.map_dy_10));

        // The wheel's start position comes from MapConfigManager.getSafeRadiusCurrentIndex and is
        // not derived from mStates.select.
        int safeRadiusCurrentIndex = MapConfigManager.getInstance().getSafeRadiusCurrentIndex(this);

        OptionPicker picker = new OptionPicker(this);
        picker.setTitle(getString(com.zallavia.normalsrc.R.string.upload_1_1_2));
        // Sizes are converted from dp to pixels with DensityUtil; for example, 100 dp on a density
        // 2.0 screen comes to about 200 px.
        picker.setBodyHeight(DensityUtil.dip2px(this, 100.0F));
        picker.setData(intentionLabels);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {

                // position indexes intentionTypes; for example, position 9 shows the map_dy_10
                // label, stores id "9" and makes the extra-text area visible.
                mBinding.select.setText(intentionTypes.get(position).getJobName());
                mStates.select.set(intentionTypes.get(position).getId());

                // 选择“其他”时显示补充输入区域
                if (intentionTypes.get(position).getId().equals("9")) {
                    mBinding.selectArea.setVisibility(View.VISIBLE);
                } else {
                    mBinding.selectArea.setVisibility(View.GONE);
                }


            }
        });
        picker.setDefaultPosition(safeRadiusCurrentIndex);
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextSize(DensityUtil.dip2px(this, 14.0F));
        wheelLayout.setSelectedTextSize(DensityUtil.dip2px(this, 16.0F));
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                // While the wheel scrolls, the title shows the item under the selector, replacing
                // the upload_1_1_2 title set above; only a confirmed pick changes the stored id.
                picker.getTitleView().setText(picker.getWheelView().formatItem(position));
            }
        });

        // Nothing is stored until the user confirms, so dismissing the picker keeps the previous
        // selection.
        picker.show();

    }


}
