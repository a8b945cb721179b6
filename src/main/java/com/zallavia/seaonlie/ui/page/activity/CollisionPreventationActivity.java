/*
 * Settings screen for the collision-avoidance safe zone. The current radius option and sector
 * angle are stored as indices in MapConfigManager; initView loads them into dispos and degpos.
 * refresh turns the indices into labels and a redraw of the svSafe preview. refresh runs on every
 * onStart and after each pick. Tapping a row opens a wheel picker, and the picked position is
 * saved, copied into the matching field and redrawn.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityCollisionPreventationBinding;
import com.zallavia.seaonlie.util.DensityUtil;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.utils.MapConfigManager;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.Arrays;

public class CollisionPreventationActivity extends BaseActivity {
    private ActivityCollisionPreventationBinding mBinding;
    private CollisionPreventationActivityStates mStates;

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
        mStates = new CollisionPreventationActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_collision_preventation,
                BR.vm,
                mStates).addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mBinding = (ActivityCollisionPreventationBinding) getBinding();
        initView();
        initState();
    }

    private void initView() {
        mBinding.rlSafeRadius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radiusPick();
            }
        });
        mBinding.rlSafeDegree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degreePick();
            }
        });

        // Loaded once at creation. onStart reads these fields, so a pick made here is kept when
        // the screen comes back to the front.
        degpos = MapConfigManager.getInstance().getSafeDrgreesCurrentIndex(this);
        dispos = MapConfigManager.getInstance().getSafeRadiusCurrentIndex(this);
    }

    private int degpos, dispos;

    @Override
    protected void onStart() {
        super.onStart();
        // Redraws from the fields each time the screen becomes visible, including the first time
        // after onCreate.
        refresh(dispos, degpos);
    }

    /**
     * The degpos parameter shadows the field of the same name; refresh uses only its arguments.
     */
    private void refresh(int dpos, int degpos) {
        // Both indices must be in range for their arrays, or the lookup throws before any label is
        // set.
        String safeRadius = MapConfigManager.SAFE_RADIUS[dpos];
        int safeSectorDegrees = MapConfigManager.SAFE_SECTOR_DEGREES[degpos];
        // Index 0 or 1 is labelled in meters, and index 2 or higher in nautical miles. For
        // example, dpos 3 shows "(…)nmi".
        if (dpos >= 2) {
            mBinding.tvSafeDistance.setText("(" + safeRadius + ")nmi");
        } else {
            mBinding.tvSafeDistance.setText("(" + safeRadius + ")m");
        }

        mBinding.tvSafeDegree.setText(safeSectorDegrees + "°");

        try {
            // Each radius entry is a comma-separated triple read as centre, outer, inner, and
            // passed to changeRadius in inner, outer, centre order. With fewer than three parts or
            // a non-numeric part, the exception is logged and the preview keeps its old shape,
            // though the text labels are already updated.
            String[] values = safeRadius.split(",");
            float innerRadius = Float.parseFloat(values[2]);
            float outerRadius = Float.parseFloat(values[1]);
            float centerRadius = Float.parseFloat(values[0]);
            mBinding.svSafe.changeRadius(innerRadius, outerRadius, centerRadius);
            mBinding.svSafe.changeDegree(safeSectorDegrees);
            mBinding.svSafe.invalidate();
        } catch (Exception ex) {
            Log.d("sMap", "安全距离界面-数据转换错误:" + ex.getMessage());
        }

    }

    /**
     * 选择安全半径
     */
    private void radiusPick() {
        // This local reread of the saved index shadows the field, so the picker opens on the
        // stored value.
        int dispos = MapConfigManager.getInstance().getSafeRadiusCurrentIndex(this);
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle(getString(com.zallavia.normalsrc.R.string.collision_preventation_7));
        picker.setBodyHeight(DensityUtil.dip2px(this, 50));
        // The picked position is later used as an index into SAFE_RADIUS, so this display list
        // must match that array item for item.
        picker.setData(Arrays.asList(MapConfigManager.getSafeRadiusStr()));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // The field is set before refresh, because refresh is passed the fields and would
                // otherwise redraw the old value.
                CollisionPreventationActivity.this.dispos = position;
                MapConfigManager.getInstance().saveSafeRadiusCurrentIndex(CollisionPreventationActivity.this, position);
                CollisionPreventationActivity.this.refresh(CollisionPreventationActivity.this.dispos, CollisionPreventationActivity.this.degpos);
            }
        });
        picker.setDefaultPosition(dispos);

        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextSize(DensityUtil.dip2px(this, 14));
        wheelLayout.setSelectedTextSize(DensityUtil.dip2px(this, 16));
        wheelLayout.setSelectedTextBold(true);
        // While the wheel scrolls, the title is replaced with the highlighted item's text,
        // overriding the title set above.
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                picker.getTitleView().setText(picker.getWheelView().formatItem(position));
            }
        });
        picker.show();
    }

    /**
     * 选择安全角度
     */
    private void degreePick() {
        // Same flow as radiusPick, but for the sector-angle index and list.
        int degpos = MapConfigManager.getInstance().getSafeDrgreesCurrentIndex(this);
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle(getString(com.zallavia.normalsrc.R.string.collision_preventation_6));
        picker.setBodyHeight(DensityUtil.dip2px(this, 50));
        picker.setData(Arrays.asList(MapConfigManager.SAFE_SECTOR_DEGREES));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // Updates the field, persists the index and redraws, in the same order as the
                // radius picker.
                CollisionPreventationActivity.this.degpos = position;
                MapConfigManager.getInstance().saveSafeDrgreesCurrentIndex(CollisionPreventationActivity.this, position);
                CollisionPreventationActivity.this.refresh(CollisionPreventationActivity.this.dispos, CollisionPreventationActivity.this.degpos);
            }
        });
        picker.setDefaultPosition(degpos);

        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextSize(DensityUtil.dip2px(this, 14));
        wheelLayout.setSelectedTextSize(DensityUtil.dip2px(this, 16));
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                picker.getTitleView().setText(picker.getWheelView().formatItem(position));
            }
        });
        picker.show();
    }

    private void initState() {

    }

    /**
     * Bound into the layout as the click handler; back only closes the screen.
     */
    public class ClickProxy {
        public void back() {
            finish();
        }
    }

    public static class CollisionPreventationActivityStates extends StateHolder {
        public LocalSource localSource = new LocalSource();
    }

}
