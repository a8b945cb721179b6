/*
 * Runs a coordinate search page with a latitude field, a longitude field and a saved history of
 * searched points. The history is a JSON list of LatLng stored through LocalSource and mirrored in
 * LatLonSearchAdapter. Every change to the list is written back as JSON. Searching a new point, or
 * tapping a history entry, sends the LatLng to the application-scoped MapShareViewModel and
 * finishes the hosting activity. Switching the coordinate format reapplies the stored format to
 * both fields and reloads the history.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.FragmentLatLonSearchBinding;
import com.zallavia.seaonlie.ui.adapter.LatLonSearchAdapter;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.zallavia.seaonlie.widget.LatLonFormatSwitchDialog;
import com.caldalor.architecture.ui.page.BaseFragment;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LatLonSearchFragment extends BaseFragment {

    private LatLonSearchFragmentStates mStates;
    private FragmentLatLonSearchBinding mBinding;
    private MapShareViewModel mMapEvent;

    private LatLonSearchAdapter lonSearchAdapter;

    public static LatLonSearchFragment newInstance() {
        Bundle args = new Bundle();
        LatLonSearchFragment fragment = new LatLonSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        mStates = new LatLonSearchFragmentStates();
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_lat_lon_search, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        // Setup runs from lazyInit, so the binding and adapter are not ready before the base class
        // calls it.
        init();

    }

    public void init() {
        initView();
        initState();
    }

    private void initView() {
        mBinding = (FragmentLatLonSearchBinding) getBinding();

        mBinding.mLatTv.setText();
        mBinding.mLonTv.setText();

        initRecyclerView();

        // Loads saved history as soon as the adapter exists.
        getSearchHistory();
    }


    private void initState() {

    }

    private void initRecyclerView() {
        lonSearchAdapter = new LatLonSearchAdapter(new ArrayList<>(), getContext());
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.rv.setAdapter(lonSearchAdapter);
        lonSearchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the delete icon reacts. The entry is removed from the adapter, and the
                // adapter's remaining data is saved as the new history.
                if (view.getId() == R.id.iv_del) {
                    lonSearchAdapter.remove(position);
                    mStates.localSource.saveSearchLatLon(new Gson().toJson(lonSearchAdapter.getData()));
                    // An emptied history hides the list.
                    if (lonSearchAdapter.getData().size() == 0) {
                        mBinding.rv.setVisibility(View.GONE);
                    }
                }
            }
        });
        lonSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping an entry sends it to the map unchanged and closes the page, without
                // adding it to history again.
                mMapEvent.requestLatLng(lonSearchAdapter.getData().get(position));
                getActivity().finish();
            }
        });
    }

    public static class LatLonSearchFragmentStates extends StateHolder {

        public LocalSource localSource = new LocalSource();

    }

    public class ClickProxy {

        public void empty() {
            // Clears the stored history and the shown list together.
            mStates.localSource.saveSearchLatLon("");
            lonSearchAdapter.setList(null);
        }

        public void trapezeSearch() {
            // A latitude or longitude of exactly 0 counts as not entered, and the search stops
            // there.
            if (mBinding.mLatTv.getRealValue() == 0 || mBinding.mLonTv.getRealValue() == 0)
                return;
            // The point is added to history before the keyboard is hidden and the page closes.
            addToHistory(new LatLng(mBinding.mLatTv.getRealValue(), mBinding.mLonTv.getRealValue()));
            hideInputKeyboard();
            mMapEvent.requestLatLng(new LatLng(mBinding.mLatTv.getRealValue(), mBinding.mLonTv.getRealValue()));
            getActivity().finish();
        }

        public void cut() {
            LatLonFormatSwitchDialog dialog = new LatLonFormatSwitchDialog(getContext());
            dialog.setOnClickListener(new LatLonFormatSwitchDialog.LatLonFormatSwitchDialogListener() {
                @Override
                public void onLatLonFormatSwitchDialogListener(int format) {
                    // The callback's format value is not used; changeLatLonType rereads the stored
                    // format, and the history is reloaded so entries redraw in it.
                    changeLatLonType();
                    getSearchHistory();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    public void addToHistory(LatLng latLng) {
        String searchLatLon = mStates.localSource.getSearchLatLon();
        // With nothing stored, the point goes straight into the adapter, and the adapter's data
        // becomes the saved history.
        if (StringUtil.isEmpty(searchLatLon)) {
            lonSearchAdapter.addData(latLng);
            mStates.localSource.saveSearchLatLon(new Gson().toJson(lonSearchAdapter.getData()));
        } else {
            ArrayList<LatLng> lists = new Gson().fromJson(searchLatLon, new TypeToken<List<LatLng>>() {
            }.getType());
            // A search identical to the last saved entry is not stored twice. Repeats that are not
            // the last entry are still added.
            if (lists.size() > 0 && lists.get(lists.size() - 1).equals(new LatLng(mBinding.mLatTv.getRealValue(), mBinding.mLonTv.getRealValue()))) {
                return;
            }
            // The new point goes at the end. The list is saved and then replaces the adapter
            // contents.
            lists.add(latLng);
            mStates.localSource.saveSearchLatLon(new Gson().toJson(lists));
            lonSearchAdapter.setList(lists);
        }
        mBinding.rv.setVisibility(View.VISIBLE);
    }

    public void getSearchHistory() {
        String searchLatLon = mStates.localSource.getSearchLatLon();
        // A stored "[]" is treated like no history, so the list stays hidden.
        if (!StringUtil.isEmpty(searchLatLon) && !searchLatLon.trim().equals("[]")) {
            ArrayList<LatLng> lists = new Gson().fromJson(searchLatLon, new TypeToken<List<LatLng>>() {
            }.getType());
            lonSearchAdapter.setList(lists);
            mBinding.rv.setVisibility(View.VISIBLE);
        } else {
            lonSearchAdapter.setList(null);
            mBinding.rv.setVisibility(View.GONE);
        }
    }

    protected void hideInputKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the window token of the activity's decor view.
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    private void changeLatLonType() {
        // Both fields get the same stored format type.
        int type = mStates.localSource.getLatLonFormat();
        mBinding.mLatTv.setType(type);
        mBinding.mLonTv.setType(type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so a format changed elsewhere takes effect on return.
        changeLatLonType();
    }

}
