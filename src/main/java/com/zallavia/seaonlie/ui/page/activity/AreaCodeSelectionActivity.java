/*
 * Shows a list of area codes read from the bundled "code.json" asset and lets the user pick one.
 * The rows are sorted by the pinyin initials of their Chinese names. A side letter bar scrolls to
 * the first row whose initial matches. Tapping a row stores its code and locale, and the confirm
 * action returns them to the caller as the activity result. Setup runs in a fixed order from
 * onCreate: binding, then adapter and side bar, then data load.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.subutil.util.PinyinUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.AreaCodeBean;
import com.zallavia.seaonlie.databinding.ActivityAreaCodeSelectionBinding;
import com.zallavia.seaonlie.ui.adapter.AreaCodeSelectionAdapter;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AreaCodeSelectionActivity extends BaseActivity {

    private AreaCodeSelectionActivityStates mStates;
    private AreaCodeSelectionAdapter areaCodeSelectionAdapter;
    private ActivityAreaCodeSelectionBinding mBinding;
    /**
     * Both fields stay null until a row is tapped; ascertain treats an empty nationalityId as
     * "nothing chosen".
     */
    private String nationalityId, nationalityType;

    public class ClickProxy {

        /**
         * 返回
         */
        public void back() {
            finish();
        }

        /**
         * On success it returns extras "nationalityId" and "nationalityType" with RESULT_OK and
         * closes; with no tapped row it only shows a toast and the screen stays open.
         */
        public void ascertain() {
            if (!StringUtil.isEmpty(nationalityId)) {
                Intent intent = new Intent();
                intent.putExtra("nationalityId", nationalityId);
                intent.putExtra("nationalityType", nationalityType);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(AreaCodeSelectionActivity.this, getString(com.zallavia.normalsrc.R.string.choice_nationality_3), Toast.LENGTH_SHORT)
                        .show();
            }
        }

    }

    public static class AreaCodeSelectionActivityStates extends StateHolder {

    }

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        mStates = new AreaCodeSelectionActivityStates();
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(
                R.layout.activity_area_code_selection,
                BR.vm,
                mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The order matters: initView creates the adapter that initState fills, so swapping them would
     * leave areaCodeSelectionAdapter null.
     */
    private void init() {
        mBinding = (ActivityAreaCodeSelectionBinding) getBinding();
        initView();
        initState();
    }

    private void initView() {
        initRecyclerView();
        mBinding.mSideBar.setOnTouchingLetterChangedListener(s -> {
            // Only the first character of the touched letter is used; -1 means no row starts with
            // that letter, so the list does not move.
            int position = getPositionForSection(s.charAt(0));
            if (position != -1) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.mPortRecyclerView.getLayoutManager();
                // Offset 0 places the matched row at the top of the list.
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        mBinding.mSideBar.setTextView(mBinding.tvSideDialog);
    }

    private void initState() {
        // If the asset cannot be read, the adapter keeps the empty list it was created with.
        List<AreaCodeBean> areaCodeBeanList = loadJsonFromAsset();
        if (areaCodeBeanList != null) {
            sortContactsByPinYinHeadChar(areaCodeBeanList);
            areaCodeSelectionAdapter.setList(areaCodeBeanList);
        }
    }

    private void initRecyclerView() {
        areaCodeSelectionAdapter = new AreaCodeSelectionAdapter(new ArrayList<>(), this);
        mBinding.mPortRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.mPortRecyclerView.setAdapter(areaCodeSelectionAdapter);
        areaCodeSelectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The selection is stored as a string index (position 3 becomes "3"); the full
                // redraw moves the highlight off the old row.
                areaCodeSelectionAdapter.setSelected(position + "");
                areaCodeSelectionAdapter.notifyDataSetChanged();
                // The code is turned into a string here, so a code of 86 is returned as "86".
                nationalityId = areaCodeSelectionAdapter.getData().get(position).getCode() + "";
                nationalityType = areaCodeSelectionAdapter.getData().get(position).getLocale();
            }
        });
    }

    /**
     * Linear scan over the current adapter data, converting each name to pinyin on every touch.
     * Because the list is sorted, the first match is the start of that letter's group. The initial
     * is uppercased so it matches the bar's letter.
     */
    public int getPositionForSection(int c) {
        for (int i = 0, size = areaCodeSelectionAdapter.getData().size(); i < size; i++) {
            String sortStr = PinyinUtils.getPinyinFirstLetter(areaCodeSelectionAdapter.getData().get(i).getZh()).toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == c) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads the whole asset, decodes it as UTF-8 and parses it with Gson as a JSON array of
     * AreaCodeBean. It returns null on IOException so that initState can skip filling the list.
     */
    public List<AreaCodeBean> loadJsonFromAsset() {
        String json = null;

        try {
            InputStream is = getAssets().open("code.json");

            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
            Gson gson = new Gson();
            Type listType = new TypeToken<List<AreaCodeBean>>() {
            }.getType();
            return gson.fromJson(json, listType);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Sorts in place. Collections.sort is stable, so names with equal initials keep their order
     * from the JSON file.
     */
    public static void sortContactsByPinYinHeadChar(List<AreaCodeBean> areaCodeBeanList) {
        Collections.sort(areaCodeBeanList, new Comparator<AreaCodeBean>() {
            @Override
            public int compare(AreaCodeBean o1, AreaCodeBean o2) {
                String sortStr1 = PinyinUtils.getPinyinFirstLetter(o1.getZh());
                String sortStr2 = PinyinUtils.getPinyinFirstLetter(o2.getZh());
                return sortStr1.compareTo(sortStr2);
            }
        });
    }
}
