/*
 * Hosts a three-page search screen whose pager holds a ship-place search, a latitude/longitude
 * search and a ship search fragment, in that order. The layout's click bindings switch between the
 * pages. A search started from the search button or the keyboard's editor action logs an analytics
 * event, hides the soft keyboard, jumps to the ship page and passes the field's text to that
 * fragment's getList. The ship fragment reference is captured while the pager list is built in
 * onCreate, so both search paths rely on init having run.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivitySearchBinding;
import com.zallavia.seaonlie.ui.page.fragment.LatLonSearchFragment;
import com.zallavia.seaonlie.ui.page.fragment.SearchShipFragment;
import com.zallavia.seaonlie.ui.page.fragment.ShipPlaceSearchFragment;
import com.caldalor.architecture.ui.adapter.BasePagerAdapter;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索船舶
 */
public class SearchActivity extends BaseActivity {

    public static class SearchActivityStates extends StateHolder {
        public final State<String> searchText = new State<>("");
    }

    public class ClickProxy {
        public void back() {
            finish();
        }

        public void search() {
            // The button path ignores an empty field; the editor-action listener in init has no
            // such check and passes whatever text is present.
            if(!StringUtils.isEmpty(mBinding.mSearchEdit.getText().toString())){
                MobclickAgent.onEvent(SearchActivity.this, "HOME-SOUSUO-ANNIU");
                hideInputKeyboard();
                // Index 2 is the SearchShipFragment because initFragment adds the pages as place,
                // lat/lon, ship; reordering that list changes which page these indexes open. The
                // false argument switches without a scroll animation.
                mBinding.mScrollView.setCurrentItem(2, false);
                searchShipFragment.getList(mBinding.mSearchEdit.getText().toString());
            }
        }

        public void latLonSearch() {
            // Moving to another search mode clears the shared input field before the page change.
            mBinding.mSearchEdit.setText("");
            mBinding.mScrollView.setCurrentItem(1, false);
        }

        public void shipPlaceSearch() {
            mBinding.mSearchEdit.setText("");
            mBinding.mScrollView.setCurrentItem(0, false);
        }

    }

    /**
     * Created in initViewModel and bound into the layout as vm by getDataBindingConfig.
     */
    private SearchActivityStates mStates;
    private ActivitySearchBinding mBinding;
    /**
     * The same instance is added to the pager list, so getList calls reach the page that index 2
     * shows.
     */
    private SearchShipFragment searchShipFragment;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        mStates = new SearchActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_search, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Cast to ActivitySearchBinding because getDataBindingConfig names
        // R.layout.activity_search as this screen's layout.
        mBinding = (ActivitySearchBinding) getBinding();
        initView();
        initState();

        mBinding.mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                MobclickAgent.onEvent(SearchActivity.this, "HOME-SOUSUO-ANNIU");
                hideInputKeyboard();
                mBinding.mScrollView.setCurrentItem(2, false);
                searchShipFragment.getList(mBinding.mSearchEdit.getText().toString());
                // Returning false leaves the editor action unconsumed, so the input method's
                // default handling of it still runs.
                return false;
            }
        });


    }

    private ArrayList<Fragment> list;

    private void initView() {
        initViewPage();
    }

    private void initViewPage() {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is moved to the resumed
        // state; the other pages stay started.
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, initFragment());
        mBinding.mScrollView.setAdapter(adapter);
    }

    private List<Fragment> initFragment(){
        list = new ArrayList<>();
        list.add(ShipPlaceSearchFragment.newInstance());
        list.add(LatLonSearchFragment.newInstance());
        searchShipFragment = SearchShipFragment.newInstance();
        list.add(searchShipFragment);
        return list;
    }



    @Override
    protected boolean fitScreen() {
        return false;
    }

    private void initState() {}

    /**
     * 关闭软键盘。
     */
    protected void hideInputKeyboard() {
        // The decor view's window token belongs to the whole window, so the keyboard is hidden
        // whichever view has focus; flag 0 sets no extra hide condition.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                this.getWindow().getDecorView().getWindowToken(), 0);
    }



}
