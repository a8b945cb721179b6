/*
 * Lets the user pick a nationality from a list sorted by the initial of each entry's Chinese or
 * English short name, with a side letter bar that jumps to the first matching row. The list is
 * read from a JSON string cached in LocalSource, or fetched through PoiRequest when nothing is
 * cached. Fetched lists are cached, then sorted and shown the same way. Tapping a row records its
 * name, code and capital position. The confirm action returns these to the caller as result
 * extras, or shows a toast when no selection is set.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.subutil.util.PinyinUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.NationalityListBean;
import com.zallavia.seaonlie.databinding.ActivityChoiceNationalityBinding;
import com.zallavia.seaonlie.doamin.PoiRequest;
import com.zallavia.seaonlie.ui.adapter.ChoiceNationalityAdapter;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChoiceNationalityActivity extends BaseActivity {

    private ActivityChoiceNationalityBinding mBinding;
    private ChoiceNationalityAdapter choiceNationalityAdapter;
    /**
     * Selection set by row taps; ascertain requires both nationality and nationalityId to be
     * non-empty.
     */
    private String nationality;
    private String nationalityId, nationalityDw;

    private ChoiceNationalityActivityStates mStates;

    /**
     * 按拼音首字母排序
     */
    public static void sortContactsByPinYinHeadChar(List<NationalityListBean> contactsData) {
        if (contactsData == null || contactsData.isEmpty()) {
            return;
        }
        Collections.sort(contactsData, new Comparator<NationalityListBean>() {
            @Override
            public int compare(NationalityListBean o1, NationalityListBean o2) {
                // Only the first letters are compared, and Collections.sort is stable, so rows
                // with the same initial keep their incoming order. E.g. two names starting with B
                // stay in the order they arrived.
                return PinyinUtils.getPinyinFirstLetter(o1.getCnShortName()).compareTo(PinyinUtils.getPinyinFirstLetter(o2.getCnShortName()));
            }
        });
    }

    /**
     * 按拼音首字母排序
     */
    public static void sortContactsByEnglishHeadChar(List<NationalityListBean> contactsData) {
        if (contactsData == null || contactsData.isEmpty()) {
            return;
        }
        Collections.sort(contactsData, new Comparator<NationalityListBean>() {
            @Override
            public int compare(NationalityListBean o1, NationalityListBean o2) {
                // Same ordering by initial, but the English short name is passed through
                // PinyinUtils.
                return PinyinUtils.getPinyinFirstLetter(o1.getEnShortName()).compareTo(PinyinUtils.getPinyinFirstLetter(o2.getEnShortName()));
            }
        });
    }

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        mStates = new ChoiceNationalityActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_choice_nationality, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mBinding = (ActivityChoiceNationalityBinding) getBinding();
        initView();
        initState();

    }

    private void initView() {
        initRecyclerView();
        mBinding.mSideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = getPositionForSection(s.charAt(0));
            if (position != -1) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.mPortRecyclerView.getLayoutManager();
                // Offset 0 puts the matched row at the top of the viewport, not just somewhere on
                // screen.
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        mBinding.mSideBar.setTextView(mBinding.tvSideDialog);
    }


    private void initState() {
        // When a cached list exists it is shown immediately and no request is made.
        List<NationalityListBean> list = loadJsonFromAsset();

        if (list != null) {
            if (mStates.localSource.isGetLanguage(this)) {
                sortContactsByPinYinHeadChar(list);
            } else {
                sortContactsByEnglishHeadChar(list);
            }
            choiceNationalityAdapter.setList(list);
        } else {
            //获取国籍列表
            mStates.poiRequest.getNationalityList();
        }

        //获取国籍列表
        mStates.poiRequest.gainNationalityList().observe(this, nationalityListBeans -> {
            // Saved before sorting, so the stored JSON keeps the order it arrived in; each later
            // load sorts it again.
            mStates.localSource.saveNationality(new Gson().toJson(nationalityListBeans));
            if (mStates.localSource.isGetLanguage(this)) {
                sortContactsByPinYinHeadChar(nationalityListBeans);
            } else {
                sortContactsByEnglishHeadChar(nationalityListBeans);
            }

            choiceNationalityAdapter.setList(nationalityListBeans);
        });
    }


    private void initRecyclerView() {
        choiceNationalityAdapter = new ChoiceNationalityAdapter(new ArrayList<>(), this);
        mBinding.mPortRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.mPortRecyclerView.setAdapter(choiceNationalityAdapter);
        choiceNationalityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The selection is stored as the row index in string form; notifyDataSetChanged
                // redraws every row against it.
                choiceNationalityAdapter.setSelected(i + "");
                choiceNationalityAdapter.notifyDataSetChanged();
                // The returned name uses the same language test as the sort, so it matches what
                // the user saw.
                if (mStates.localSource.isGetLanguage(ChoiceNationalityActivity.this)) {
                    nationality = choiceNationalityAdapter.getData().get(i).getCnShortName();
                } else {
                    nationality = choiceNationalityAdapter.getData().get(i).getEnShortName();
                }
                // Code and capital position are stored whichever language is in use.
                nationalityId = choiceNationalityAdapter.getData().get(i).getCode();
                nationalityDw = choiceNationalityAdapter.getData().get(i).getCapitalPosition();

            }
        });

    }


    /**
     * Returns the index of the first row whose short name's initial (Chinese or English, matching
     * the sort language), upper-cased, equals
     * the given character, or -1 if none does. This is a linear scan over the adapter data.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < choiceNationalityAdapter.getData().size(); i++) {
            NationalityListBean bean = choiceNationalityAdapter.getData().get(i);
            String str = PinyinUtils.getPinyinFirstLetter(mStates.localSource.isGetLanguage(this) ? bean.getCnShortName() : bean.getEnShortName());
            // Upper-casing lets an initial of either case match the side bar's letter, e.g. 'b'
            // matches section 'B' (66).
            char first = str.toUpperCase().charAt(0);
            if (first == section) {
                return i;
            }
        }
        return -1;
    }


    public List<NationalityListBean> loadJsonFromAsset() {
        // Returns null rather than an empty list when nothing is cached, which initState takes as
        // the cue to fetch.
        if (!StringUtil.isEmpty(mStates.localSource.getNationality())) {
            return new Gson().fromJson(mStates.localSource.getNationality(), new TypeToken<List<NationalityListBean>>() {
            }.getType());
        }
        return null;
    }

    public static class ChoiceNationalityActivityStates extends StateHolder {
        public LocalSource localSource = new LocalSource();
        public PoiRequest poiRequest = new PoiRequest();

    }

    /////////////////////////////////////////////////////////////////////////
    // 页面事件类
    /////////////////////////////////////////////////////////////////////////
    public class ClickProxy {
        /**
         * 返回按钮
         */
        public void back() {
            finish();
        }

        public void ascertain() {
            // Only the name and code are checked; nationalityDw is sent even when it is null.
            if (!StringUtil.isEmpty(nationality) && !StringUtil.isEmpty(nationalityId)) {
                Intent intent = new Intent();
                intent.putExtra("nationality", nationality);
                intent.putExtra("nationalityId", nationalityId);
                intent.putExtra("nationalityDw", nationalityDw);

                // RESULT_OK with the three extras goes back to the activity that started this one.
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(ChoiceNationalityActivity.this, getString(com.zallavia.normalsrc.R.string.choice_nationality_3), Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    protected boolean fitScreen() {
        return false;
    }
}
