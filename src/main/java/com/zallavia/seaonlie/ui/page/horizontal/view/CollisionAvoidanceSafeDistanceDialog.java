/*
 * Shows a centered, wrap-content dialog for choosing a collision-avoidance safe radius and a
 * sector angle, each through its own wheel option picker. The choice is saved through
 * MapConfigManager only when confirm is tapped. show() loads the stored indexes into dispos and
 * degpos and fills both labels. Each picker then writes its picked position into the matching
 * field and refreshes both labels, so the labels track the pending, unsaved pair. Close dismisses
 * without saving anything.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.util.DensityUtil;
import com.caldalor.basemap.utils.MapConfigManager;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.Arrays;

public class CollisionAvoidanceSafeDistanceDialog extends Dialog {

    /**
     * Used for reading and writing the stored indexes and for building the pickers, which cast it
     * to Activity, so the dialog must be created with an Activity context.
     */
    private Context mContext;
    private TextView tv_safe_distance;
    private TextView tv_safe_degree;
    private ClickListener mListener;

    /**
     * Pending selection: indexes into SAFE_RADIUS and SAFE_SECTOR_DEGREES. They are seeded in
     * show(), changed by the pickers and persisted only by confirm.
     */
    private int dispos;
    private int degpos;

    public CollisionAvoidanceSafeDistanceDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public CollisionAvoidanceSafeDistanceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected CollisionAvoidanceSafeDistanceDialog(@NonNull Context context, boolean cancelable,
                                                   DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Clearing the decor background leaves only the layout's own background visible, without
        // the default dialog frame behind it.
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_collision_avoidance_safe_distance);
        setCanceledOnTouchOutside(true);
        // Must follow setContentView, because findViewById only searches the layout that has
        // already been inflated.
        initView();
    }

    private void initView() {
        tv_safe_distance = findViewById(R.id.tv_safe_distance);
        tv_safe_degree = findViewById(R.id.tv_safe_degree);
        findViewById(R.id.dialog_collision_avoidance_safe_distance_r1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radiusPick();
            }
        });
        findViewById(R.id.dialog_collision_avoidance_safe_distance_r2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degreePick();
            }
        });
        findViewById(R.id.dialog_latitude_and_longitude_format_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_latitude_and_longitude_format_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both indexes are saved together; one whose picker was never used still holds the
                // value loaded in show(), so it is written back unchanged.
                MapConfigManager.getInstance().saveSafeRadiusCurrentIndex(mContext,dispos);
                MapConfigManager.getInstance().saveSafeDrgreesCurrentIndex(mContext,degpos);
                dismiss();
            }
        });
    }

    private void radiusPick(){
        // The picker opens on the stored index, not on dispos, so reopening it after an
        // unconfirmed pick starts from the saved value.
        int safeRadiusCurrentIndex = MapConfigManager.getInstance().getSafeRadiusCurrentIndex(mContext);
        OptionPicker picker = new OptionPicker((Activity) mContext);
        picker.setTitle(mContext.getString(com.zallavia.normalsrc.R.string.collision_preventation_7));
        picker.setBodyHeight(DensityUtil.dip2px(mContext,50f));
        // The picked position is later used to index SAFE_RADIUS in refresh, so this string list
        // and that array must hold the same options in the same order.
        picker.setData(Arrays.asList(MapConfigManager.getSafeRadiusStr()));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                dispos = position;
                refresh(position,degpos);
            }
        });
        picker.setDefaultPosition(safeRadiusCurrentIndex);
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextSize(DensityUtil.dip2px(mContext,14f));
        wheelLayout.setSelectedTextSize(DensityUtil.dip2px(mContext,16f));
        wheelLayout.setSelectedTextBold(true);
        // Fires while the wheel scrolls, replacing the picker title with the formatted item under
        // the wheel as a live preview; the stored position changes only in onOptionPicked.
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                picker.getTitleView().setText((picker.getWheelView().formatItem(position)));
            }
        });
        picker.show();
    }

    /**
     * Both indexes are used directly as array positions, so an index outside either array throws
     * ArrayIndexOutOfBoundsException. For example, disIndex 1 gives "(" + SAFE_RADIUS[1] + ")m",
     * while disIndex 2 gives "(" + SAFE_RADIUS[2] + ")nmi".
     */
    private void refresh(int disIndex,int degIndex){
        String safeRadius = MapConfigManager.SAFE_RADIUS[disIndex];
        int degree = MapConfigManager.SAFE_SECTOR_DEGREES[degIndex];
        // the first two radius options are in metres, the rest in nautical miles
        if (disIndex>=2){
            tv_safe_distance.setText("("+safeRadius+")nmi");
        }else {
            tv_safe_distance.setText("("+safeRadius+")m");
        }
        tv_safe_degree.setText(degree+"°");
    }

    private void degreePick(){
        int safeDrgreesCurrentIndex = MapConfigManager.getInstance().getSafeDrgreesCurrentIndex(mContext);
        OptionPicker picker = new OptionPicker((Activity) mContext);
        picker.setTitle(mContext.getString(com.zallavia.normalsrc.R.string.collision_preventation_6));
        picker.setBodyHeight(DensityUtil.dip2px(mContext,50f));
        // The same positions index SAFE_SECTOR_DEGREES in refresh, so the wheel shows the entries
        // of the array that the label reads.
        picker.setData(Arrays.asList(MapConfigManager.SAFE_SECTOR_DEGREES));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // Passing dispos keeps the radius label on its pending value while only the angle
                // changes.
                degpos = position;
                refresh(dispos,degpos);
            }
        });
        picker.setDefaultPosition(safeDrgreesCurrentIndex);
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextSize(DensityUtil.dip2px(mContext,14f));
        wheelLayout.setSelectedTextSize(DensityUtil.dip2px(mContext,16f));
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                picker.getTitleView().setText((picker.getWheelView().formatItem(position)));
            }
        });
        picker.show();
    }

    @Override
    public void show() {
        // super.show() runs first because on the first show it triggers onCreate, which inflates
        // the layout and binds the TextViews that refresh writes to.
        super.show();

        int dDegreeCurrentIndex = MapConfigManager.getInstance().getSafeDrgreesCurrentIndex(mContext);
        int dRadiusIndex = MapConfigManager.getInstance().getSafeRadiusCurrentIndex(mContext);
        this.degpos = dDegreeCurrentIndex;
        this.dispos = dRadiusIndex;
        refresh(dRadiusIndex,dDegreeCurrentIndex);
    }

    public void setOnClickListener(ClickListener mListener) {
        this.mListener = mListener;
    }


    public interface ClickListener {
        void confirm(int index);
    }
}
