/*
 * Creates a new ship group or edits an existing one, with a name, a remark and a color. A "gson"
 * intent extra holding a GroupByPageBean switches the screen to edit mode: its id is kept and the
 * fields are filled from it. The color comes from a picker and is stored in ShipColor as "#RRGGBB"
 * via toHexString. affirm validates the fields and calls saveOrEditGroup, passing the id only when
 * editing. When the save result reads "成功" the screen shows a create or edit toast, closes, and
 * signals the application-scoped MapShareViewModel with requestRevocationCd(true).
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.GroupByPageBean;
import com.zallavia.seaonlie.databinding.ActivityShipAddBinding;
import com.zallavia.seaonlie.doamin.ShipRequest;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.github.gzuliyujiang.colorpicker.ColorPicker;
import com.github.gzuliyujiang.colorpicker.OnColorPickedListener;
import com.github.gzuliyujiang.dialog.DialogLog;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.Locale;

public class ShipAddActivity extends BaseActivity {

    public static class ShipAddActivityStates extends StateHolder {
        public ShipRequest shipRequest = new ShipRequest();
    }

    public class ClickProxy {
        public void back() {
            finish();
        }

        public void modifyColor() {
            setColor();
        }

        public void affirm() {
            // Checks run in the order name, remark, color; the first failing check shows its own
            // toast and stops the save.
            if(StringUtils.isEmpty(mBinding.mNameEdit.getText().toString())) {
                Toast.makeText(ShipAddActivity.this, getString(com.zallavia.normalsrc.R.string.collection_ship_11), Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            if(StringUtils.isEmpty(mBinding.mRemarkEdit.getText().toString())) {
                Toast.makeText(ShipAddActivity.this, getString(com.zallavia.normalsrc.R.string.collection_ship_12), Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            // ShipColor starts as "#000000", so this check can only fail when an edited group
            // supplied an empty or missing color.
            if(StringUtils.isEmpty(ShipColor)) {
                Toast.makeText(ShipAddActivity.this, getString(com.zallavia.normalsrc.R.string.collection_ship_13), Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            // A null or empty ShipId means create mode, so the overload without an id is used;
            // otherwise the id is sent so the existing group is edited.
            if (StringUtils.isEmpty(ShipId)){
                mStates.shipRequest.saveOrEditGroup(ShipColor,mBinding.mNameEdit.getText().toString(),mBinding.mRemarkEdit.getText().toString());
            }else {
                mStates.shipRequest.saveOrEditGroup(ShipColor,mBinding.mNameEdit.getText().toString(),mBinding.mRemarkEdit.getText().toString(),ShipId);
            }
        }
    }

    /**
     * Splits the ARGB int into its four channels and joins them as two-digit lowercase hex.
     * Example: 0xFF0A80FF gives alpha "ff", red "a" padded to "0a", green "80" and blue "ff". With
     * includeAlpha false it returns "0a80ff"; with true it returns "ff0a80ff".
     */
    public static String toHexString(int color, boolean includeAlpha) {
        String alpha = Integer.toHexString(Color.alpha(color));
        String red = Integer.toHexString(Color.red(color));
        String green = Integer.toHexString(Color.green(color));
        String blue = Integer.toHexString(Color.blue(color));
        // Integer.toHexString drops leading zeros, so a channel below 16 yields one digit; padding
        // keeps every channel exactly two characters wide.
        if(alpha.length() == 1) {
            alpha = "0" + alpha;
        }
        if(red.length() == 1) {
            red = "0" + red;
        }
        if(green.length() == 1) {
            green = "0" + green;
        }
        if(blue.length() == 1) {
            blue = "0" + blue;
        }
        String colorString;
        if(includeAlpha) {
            colorString = alpha + red + green + blue;
            DialogLog.print(String.format("%s to color string is %s", color, colorString));
        } else {
            colorString = red + green + blue;
            DialogLog.print(String.format("%s to color string is %s%s%s%s, exclude alpha is %s",
                    color, alpha, red, green, blue, colorString));
        }
        return colorString;
    }

    private ShipAddActivityStates mStates;
    private ActivityShipAddBinding mBinding;
    /**
     * Default black lets a new group be saved without ever opening the picker.
     */
    private String ShipColor = "#000000";
    /**
     * Stays null for a new group and is set only from the intent's bean; it selects both the
     * saveOrEditGroup overload and which success toast is shown.
     */
    private String ShipId;
    private MapShareViewModel mMapEvent;

    @Override
    protected void initViewModel() {
        mStates = new ShipAddActivityStates();
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_ship_add, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        initView();
        initState();
    }

    private void initView() {
        mBinding = (ActivityShipAddBinding) getBinding();
        Intent intent = getIntent();
        if (intent!=null) {
            String gson = intent.getStringExtra("gson");
            if (!StringUtils.isEmpty(gson)){
                // Gson maps the JSON extra onto GroupByPageBean, whose id, name, color and remark
                // prefill the form.
                GroupByPageBean mGroupListBean= new Gson().fromJson(gson, GroupByPageBean.class);
                ShipId = mGroupListBean.getId();
                mBinding.mNameEdit.setText(mGroupListBean.getName());
                ShipColor = mGroupListBean.getColor();
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the bean's color must be a form such as "#RRGGBB".
                mBinding.mColorBtn.setBackgroundColor(Color.parseColor(mGroupListBean.getColor()));
                mBinding.mRemarkEdit.setText(mGroupListBean.getRemark());
            }
        }
    }

    private void initState() {
        mStates.shipRequest.gainSaveShip().observe(ShipAddActivity.this, result -> {
            // Any other result is ignored: no toast appears and the screen stays open.
            if (result.equals("成功")) {
                if (StringUtils.isEmpty(ShipId)){
                    Toast.makeText(ShipAddActivity.this, getString(com.zallavia.normalsrc.R.string.collection_ship_14), Toast.LENGTH_SHORT)
                            .show();
                }else {
                    Toast.makeText(ShipAddActivity.this, getString(com.zallavia.normalsrc.R.string.collection_ship_15), Toast.LENGTH_SHORT)
                            .show();
                }
                // finish only schedules the close, so the signal to MapShareViewModel on the next
                // line still runs within this callback.
                finish();
                mMapEvent.requestRevocationCd(true);
            }
        });
    }

    public void setColor(){
        ColorPicker picker = new ColorPicker(this);
        picker.setOnColorPickListener(new OnColorPickedListener() {
            @Override
            public void onColorPicked(int pickedColor) {
                // Passing false drops the alpha channel, so a translucent pick is stored as an
                // opaque six-digit color.
                String hexString = toHexString(pickedColor, false);
                // Upper-casing with a fixed locale turns "0a80ff" into "0A80FF", giving ShipColor
                // "#0A80FF".
                hexString = hexString.toUpperCase(Locale.PRC);
                ShipColor = "#"+hexString;
                mBinding.mColorBtn.setBackgroundColor(Color.parseColor(ShipColor));
            }
        });
        picker.show();
    }

}
