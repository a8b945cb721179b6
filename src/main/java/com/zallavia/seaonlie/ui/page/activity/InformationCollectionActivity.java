/*
 * Runs a two-page questionnaire that records sex, age range, job and nationality and posts them as
 * a user-info update. The first page holds a radio group and two three-column grids. The second
 * page holds a nationality list with a letter side bar, and ClickProxy swaps the pages by toggling
 * llOne and llTwo. Each field keeps a chosen flag and a value in the shared state holder, and the
 * first pick of each field adds 25 to the progress bar. The nationality list comes from a JSON
 * cache in LocalSource, or from PoiRequest when that cache is empty. A PoiRequest result is
 * cached, sorted by the first letter of the Chinese or English short name, and shown.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.subutil.util.PinyinUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.JobListBean;
import com.zallavia.seaonlie.data.bean.NationalityListBean;
import com.zallavia.seaonlie.databinding.ActivityInformationCollectionBinding;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.doamin.PoiRequest;
import com.zallavia.seaonlie.ui.adapter.ChoiceNationalityAdapter;
import com.zallavia.seaonlie.ui.adapter.GridSpacingItemDecoration;
import com.zallavia.seaonlie.ui.adapter.InformationCollectionAdapter;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.data.response.DataResult;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class InformationCollectionActivity extends BaseActivity {

    private InformationCollectionActivityStates mStates;
    private ActivityInformationCollectionBinding mBinding;
    private ChoiceNationalityAdapter choiceNationalityAdapter;

    //按首字母排列
    public static void sortContactsByPinYinHeadChar(List<NationalityListBean> contactsList){
        // Only the first letter of each name is compared, and Collections.sort is stable, so names
        // sharing a letter keep their earlier relative order; for example, initials B(x), A, B(y)
        // sort to A, B(x), B(y).
        Collections.sort(contactsList, new Comparator<NationalityListBean>() {
            public int compare(NationalityListBean o1, NationalityListBean o2) {
                //提取拼音中的第一个字符并做比较
                return PinyinUtils.getPinyinFirstLetter(o1.getCnShortName()).compareTo(PinyinUtils.getPinyinFirstLetter(o2.getCnShortName()));
            }
        });
    }

    /**
     * Same letter-only ordering as the Chinese variant, keyed on the English short name;
     * getPositionForSection reads the same name, so side-bar jumps land on these letter groups.
     */
    public static void sortContactsByEnglishHeadChar(List<NationalityListBean> contactsList){
        Collections.sort(contactsList, new Comparator<NationalityListBean>() {
            public int compare(NationalityListBean o1, NationalityListBean o2) {
                //提取拼音中的第一个字符并做比较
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
        // mStates is created here because getDataBindingConfig passes it as the layout's vm
        // variable, and every handler below reads it.
        mStates = new InformationCollectionActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds the state holder as vm and a ClickProxy as click, so layout expressions can reach
        // the ClickProxy handlers.
        return new DataBindingConfig(R.layout.activity_information_collection, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init(){
        // The binding must be set before initView, because all of its listeners and adapters go
        // through mBinding.
        mBinding = (ActivityInformationCollectionBinding) getBinding();

        initView();

        // initState runs after initView because it hands data to choiceNationalityAdapter, which
        // initRecyclerView creates; in the other order setList would be called on null.
        initState();

        // Maps a touched side-bar letter to the first list row with that initial and scrolls that
        // row flush to the top (offset 0). A letter with no row (-1) leaves the list where it is.
        // The cast holds because initRecyclerView gives this list a LinearLayoutManager.
        mBinding.mSideBar.setOnTouchingLetterChangedListener((s -> {
            //该字母首次出现的位置
            int position = getPositionForSection(s.charAt(0));
            if (position != -1) {
                ((LinearLayoutManager)  mBinding.mPortRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        }));
        mBinding.mSideBar.setTextView(mBinding.tvSideDialog);
    }

    private void initView(){

        initRadioGroup();

        initRecyclerView();

    }

    private void initState(){
        // 获取国籍信息
        if (!StringUtil.isEmpty(mStates.localSource.getNationality())){
            // A non-empty cache is parsed from JSON and shown directly with no request; only an
            // empty cache triggers getNationalityList.
            ArrayList<NationalityListBean> nationalityList = new Gson().fromJson(mStates.localSource.getNationality(), new TypeToken<List<NationalityListBean>>() {
            }.getType());
            // Gson returns null for JSON content such as the literal null, so the list is only
            // shown when parsing produced one.
            if (nationalityList != null){
                // isGetLanguage true selects the Chinese short name as sort key, otherwise the
                // English one; getPositionForSection checks the same flag so its lookups match
                // this order.
                if (mStates.localSource.isGetLanguage(this)){
                    sortContactsByPinYinHeadChar(nationalityList);
                }else {
                    sortContactsByEnglishHeadChar(nationalityList);
                }
                choiceNationalityAdapter.setList(nationalityList);
            }
        }else {
            mStates.poiRequest.getNationalityList();
        }
        // Whatever the request posts is first written back to the cache as JSON, then sorted and
        // shown, so the next visit reads the cache instead of requesting again.
        mStates.poiRequest.gainNationalityList().observe(this,(List<NationalityListBean> nationalityListBeans) ->{
            mStates.localSource.saveNationality(new Gson().toJson(nationalityListBeans));
            if (mStates.localSource.isGetLanguage(this)){
                sortContactsByPinYinHeadChar(nationalityListBeans);
            }else {
                sortContactsByEnglishHeadChar(nationalityListBeans);
            }
            choiceNationalityAdapter.setList(nationalityListBeans);
        });

        // 提交信息
        mStates.request.getUpdateUserInfo().observe(this,(DataResult<Boolean> result)->{
            // The result's value is not read: any posted reply opens MainActivity, without
            // finishing this activity.
            startActivity(new Intent(InformationCollectionActivity.this, MainActivity.class));
        });
    }

    private void initRadioGroup(){
        mBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each chosen flag is set once and never cleared, so changing the answer later
                // adds no more progress. The four fields add 25 each, reaching 100 when all are
                // chosen.
                if (!mStates.xb.get()){
                    mStates.xb.set(true);
                    // 获取当前进度
                    int currentProgress = mBinding.progressBar.getProgress();
                    // 增加进度
                    mBinding.progressBar.setProgress(currentProgress + 25);
                }

                // Only these two button ids set a value; the strings stored here are what confirm
                // sends as sex.
                if (checkedId == R.id.radioButton){
                    mStates.xb1.set("2");
                }else if (checkedId == R.id.radioButton1){
                    mStates.xb1.set("1");
                }
            }
        });
    }

    /**
     * Each id travels with its label, and that id, not the row position, is what confirm submits
     * for job and age range.
     */
    private void initRecyclerView(){
        // 职业
        List<JobListBean> jobs = new ArrayList<>();
        jobs.add(new JobListBean("1",getString(com.zallavia.normalsrc.R.string.occupation_1)));
        jobs.add(new JobListBean("2",getString(com.zallavia.normalsrc.R.string.occupation_2)));
        jobs.add(new JobListBean("3",getString(com.zallavia.normalsrc.R.string.occupation_3)));
        jobs.add(new JobListBean("4",getString(com.zallavia.normalsrc.R.string.occupation_4)));
        jobs.add(new JobListBean("5",getString(com.zallavia.normalsrc.R.string.occupation_5)));
        jobs.add(new JobListBean("6",getString(com.zallavia.normalsrc.R.string.occupation_6)));
        jobs.add(new JobListBean("7",getString(com.zallavia.normalsrc.R.string.occupation_7)));
        jobs.add(new JobListBean("8",getString(com.zallavia.normalsrc.R.string.occupation_8)));
        InformationCollectionAdapter jobAdapter = new InformationCollectionAdapter(jobs,InformationCollectionActivity.this);
        mBinding.recyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyclerView1.addItemDecoration(new GridSpacingItemDecoration(3, 16, true));
        mBinding.recyclerView1.setAdapter(jobAdapter);
        jobAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!mStates.zy.get()){
                    mStates.zy.set(true);
                    // 获取当前进度
                    int currentProgress = mBinding.progressBar.getProgress();
                    // 增加进度
                    mBinding.progressBar.setProgress(currentProgress + 25);
                }
                // The adapter tracks selection by row position as a string, while the state keeps
                // the bean id. notifyDataSetChanged rebinds every cell against the new selection.
                jobAdapter.setSelected(position+"");
                mStates.zy1.set(jobAdapter.getData().get(position).getId());
                jobAdapter.notifyDataSetChanged();
            }
        });


        // 年龄
        List<JobListBean> ages = new ArrayList<>();
        ages.add(new JobListBean("1",getString(com.zallavia.normalsrc.R.string.information_collection_5)));
        ages.add(new JobListBean("2",getString(com.zallavia.normalsrc.R.string.information_collection_6)));
        ages.add(new JobListBean("3",getString(com.zallavia.normalsrc.R.string.information_collection_7)));
        ages.add(new JobListBean("4",getString(com.zallavia.normalsrc.R.string.information_collection_8)));
        InformationCollectionAdapter ageAdapter = new InformationCollectionAdapter(ages,InformationCollectionActivity.this);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 16, true));
        mBinding.recyclerView.setAdapter(ageAdapter);
        ageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull  View view, int position) {
                if (!mStates.nl.get()){
                    mStates.nl.set(true);
                    // 获取当前进度
                    int currentProgress = mBinding.progressBar.getProgress();
                    // 增加进度
                    mBinding.progressBar.setProgress(currentProgress + 25);
                }
                // Same pattern as the job grid: the position drives the adapter's selection, and
                // the id goes to nl1.
                ageAdapter.setSelected(position+"");
                mStates.nl1.set(ageAdapter.getData().get(position).getId());
                ageAdapter.notifyDataSetChanged();
            }
        });

        // 国籍
        choiceNationalityAdapter = new ChoiceNationalityAdapter(new ArrayList<>(),InformationCollectionActivity.this);
        // A linear layout is required here because the side-bar handler casts this layout manager
        // to LinearLayoutManager.
        mBinding.mPortRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.mPortRecyclerView.setAdapter(choiceNationalityAdapter);
        choiceNationalityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!mStates.gj.get()){
                    mStates.gj.set(true);
                    // 获取当前进度
                    int currentProgress = mBinding.progressBar.getProgress();
                    // 增加进度
                    mBinding.progressBar.setProgress(currentProgress + 25);
                }
                choiceNationalityAdapter.setSelected(position+"");
                choiceNationalityAdapter.notifyDataSetChanged();
                // For nationality the submitted value is the bean's code rather than an id.
                mStates.gj1.set(choiceNationalityAdapter.getData().get(position).getCode());
            }
        });

    }


    //根据首字母查找其首次出现的位置
    public int getPositionForSection(int section) {
        // Linear scan where the first match wins, so the side bar lands on the start of a letter
        // group only when the list is sorted by that same letter. Positions are taken from the
        // same short name the list was sorted by.
        boolean chinese = mStates.localSource.isGetLanguage(this);
        for (int i = 0; i < choiceNationalityAdapter.getData().size(); i++) {
            NationalityListBean bean = choiceNationalityAdapter.getData().get(i);
            // The initial is upper-cased before comparing with section, so a lowercase initial
            // still matches an uppercase side-bar letter.
            String sortStr = PinyinUtils.getPinyinFirstLetter(chinese ? bean.getCnShortName() : bean.getEnShortName()).toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // -1 means no row has that initial, and the side-bar handler then skips scrolling.
        return -1;
    }

    /**
     * Click handlers bound to the layout; they read the shared flags in mStates and move between
     * the llOne and llTwo pages.
     */
    public class ClickProxy  {

        // 返回
        public void finish(){
            // On page one, back closes the activity; on page two it returns to page one with all
            // choices kept. Only VISIBLE and GONE are handled, so an INVISIBLE llOne does nothing.
            if (mBinding.llOne.getVisibility() == View.VISIBLE){
                InformationCollectionActivity.this.finish();
            }
            if (mBinding.llOne.getVisibility() == View.GONE){
                mBinding.llOne.setVisibility(View.VISIBLE);
                mBinding.llTwo.setVisibility(View.GONE);
            }
        }

        public void nextStep(){
            // Checks sex, age, then job, stopping at the first missing one with its toast;
            // nationality is left out because it is chosen on the second page.
            if (!mStates.xb.get()){
                Toast.makeText(InformationCollectionActivity.this,getString(com.zallavia.normalsrc.R.string.information_collection_12),Toast.LENGTH_SHORT).show();
                return;
            }
            if (!mStates.nl.get()){
                Toast.makeText(InformationCollectionActivity.this,getString(com.zallavia.normalsrc.R.string.information_collection_13),Toast.LENGTH_SHORT).show();
                return;
            }
            if (!mStates.zy.get()){
                Toast.makeText(InformationCollectionActivity.this,getString(com.zallavia.normalsrc.R.string.information_collection_14),Toast.LENGTH_SHORT).show();
                return;
            }
            mBinding.llOne.setVisibility(View.GONE);
            mBinding.llTwo.setVisibility(View.VISIBLE);
        }

        public void confirm(){
            // Repeats the three first-page checks in the same order, then nationality, so each gap
            // gets the same message as in nextStep.
            if (!mStates.xb.get()){
                Toast.makeText(InformationCollectionActivity.this,getString(com.zallavia.normalsrc.R.string.information_collection_12),Toast.LENGTH_SHORT).show();
                return;
            }
            if (!mStates.nl.get()){
                Toast.makeText(InformationCollectionActivity.this,getString(com.zallavia.normalsrc.R.string.information_collection_13),Toast.LENGTH_SHORT).show();
                return;
            }
            if (!mStates.zy.get()){
                Toast.makeText(InformationCollectionActivity.this,getString(com.zallavia.normalsrc.R.string.information_collection_14),Toast.LENGTH_SHORT).show();
                return;
            }
            if (!mStates.gj.get()){
                Toast.makeText(InformationCollectionActivity.this,getString(com.zallavia.normalsrc.R.string.information_collection_18),Toast.LENGTH_SHORT).show();
                return;
            }
            // The reply arrives through the getUpdateUserInfo observer registered in initState.
            HashMap<String, String> params = new HashMap<>();
            params.put("sex",mStates.xb1.get());
            params.put("ageRange",mStates.nl1.get());
            params.put("job",mStates.zy1.get());
            params.put("nationality",mStates.gj1.get());
            mStates.request.updateUserInfoPost(params);

        }

    }

    /**
     * Holds each field as a pair: a Boolean that gates progress and validation, and the String
     * value submitted. All pairs start as false and empty.
     */
    public static class InformationCollectionActivityStates extends StateHolder {

        // 性别是否选择
        public final State<Boolean> xb = new State<>(false);
        // 性别值
        public final State<String> xb1 = new State<>("");
        // 年龄是否选择
        public final State<Boolean> nl = new State<>(false);
        // 年龄值
        public final State<String> nl1 = new State<>("");
        // 职业是否选择
        public final State<Boolean> zy = new State<>(false);
        // 职业值
        public final State<String> zy1 = new State<>("");
        // 国籍是否选择
        public final State<Boolean> gj = new State<>(false);
        // 国籍值
        public final State<String> gj1 =new State<>("");

        // 本地信息
        public LocalSource localSource;

        public PoiRequest poiRequest;

        public LogInRequest request;

        {
            // Each holder builds its own LocalSource and request objects, which every handler in
            // the activity shares through mStates.
            localSource = new LocalSource();
            poiRequest = new PoiRequest();
            request = new LogInRequest();
        }

    }

    @Override
    protected boolean fitScreen() {
        return true;
    }

}
