/*
 * Dialog for naming a map point and choosing its kind before it is saved. The caller shows the
 * dialog, then calls one of the setData overloads to supply the coordinates and prefill the name
 * and kind. The radio group keeps the type field in step with the selection, and the confirm
 * button hands the coordinates, name and type to the registered listener. Confirming needs both a
 * non-empty name and a chosen kind, and the confirm button never closes the dialog itself.
 */
package com.zallavia.seaonlie.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zallavia.seaonlie.R;
import com.caldalor.basemap.utils.StringUtil;

public class CollectionPointDialog extends Dialog {

    public CollectionPointDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_collection_poit);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private RadioButton mRadioButton1, mRadioButton2, mRadioButton3;
    private EditText mSearchEdit;
    /**
     * Point kind code: 0 means none chosen; otherwise it is 4, 3 or 1 for the first, second and
     * third radio button.
     */
    private int type = 0;
    private Context mContext;

    private void initView() {
        findViewById(R.id.mQuit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mSearchEdit = findViewById(R.id.mSearchEdit);
        // Rejects any typed or pasted chunk that contains surrogate or other-symbol characters,
        // which keeps emoji out of point names.
        mSearchEdit.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        mRadioButton1 = findViewById(R.id.mRadioButton1);
        mRadioButton2 = findViewById(R.id.mRadioButton2);
        mRadioButton3 = findViewById(R.id.mRadioButton3);
        ((RadioGroup) findViewById(R.id.mRadioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mRadioButton1) {
                    type = 4;
                } else if (checkedId == R.id.mRadioButton2) {
                    type = 3;
                } else if (checkedId == R.id.mRadioButton3) {
                    type = 1;
                }
            }
        });
        findViewById(R.id.mButton_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtil.isEmpty(mSearchEdit.getText().toString())){
                    Toast.makeText(mContext,mContext.getString(com.zallavia.normalsrc.R.string.bc_point_information_6),Toast.LENGTH_SHORT).show();
                }else {
                    // Type 0 blocks saving even when a name is present, so either the user picks a
                    // kind or the caller passes one.
                    if(type==0){
                        Toast.makeText(mContext,mContext.getString(com.zallavia.normalsrc.R.string.collection_dialog_2),Toast.LENGTH_SHORT).show();
                    }else {
                        if (mCollectPointListener != null)
                            mCollectPointListener.savePoint(lon, lat, mSearchEdit.getText().toString(), type);
                    }
                }
            }
        });
    }

    /**
     * Set only through setData; until then both stay 0.0 and would reach the listener unchanged.
     */
    private double lon, lat;

    /**
     * The dialog must already be created, because mSearchEdit and the radio buttons are bound in
     * onCreate. Checking a button fires the group listener, which writes the same code back to
     * type; for example, type 3 checks the second button and type stays 3. A code other than 4, 3
     * or 1 is stored but checks no button.
     */
    public CollectionPointDialog setData(double lon, double lat, String name, int type) {
        this.lat = lat;
        this.lon = lon;
        if (name != null) {
            mSearchEdit.setText(name);
        } else {
            mSearchEdit.setText("");
        }
        this.type = type;
        switch (type) {
            case 4:
                mRadioButton1.setChecked(true);
                break;
            case 3:
                mRadioButton2.setChecked(true);
                break;
            case 1:
                mRadioButton3.setChecked(true);
                break;
        }
        return this;
    }

    /**
     * Leaves type and the radio selection untouched, so a kind chosen earlier in the same dialog
     * carries over.
     */
    public CollectionPointDialog setData(double lon, double lat, String name) {
        this.lat = lat;
        this.lon = lon;
        if (name != null) {
            mSearchEdit.setText(name);
        } else {
            mSearchEdit.setText("");
        }
        return this;
    }

    public interface CollectPointListener {
        void savePoint(double lon, double lat, String name, int type);
    }

    private CollectPointListener mCollectPointListener;

    public void setOnCollectPointListener(CollectPointListener mCollectPointListener) {
        this.mCollectPointListener = mCollectPointListener;
    }
}
