/*
 * Shows the ship search history that LocalSource stores as a JSON array of ShipBean, with an empty
 * view when there is none. getSearchHistory reads and parses that string on first layout and on
 * every resume. Deleting a row writes the remaining list back to storage. Tapping a row sends its
 * MMSI through the application-scoped MapShareViewModel and closes the hosting activity.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.ShipBean;
import com.zallavia.seaonlie.databinding.FragmentShipPlaceSearchBinding;
import com.zallavia.seaonlie.ui.adapter.ShipPlaceSearchHistoryAdapter;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.caldalor.architecture.ui.page.BaseFragment;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

public class ShipPlaceSearchFragment extends BaseFragment {
    private FragmentShipPlaceSearchBinding mBinding;
    private ShipPlaceSearchFragmentStates mStates;
    private MapShareViewModel mMapEvent;
    private ShipPlaceSearchHistoryAdapter shipPlaceSearchHistoryAdapter;
    public static ShipPlaceSearchFragment newInstance() {
        Bundle args = new Bundle();
        ShipPlaceSearchFragment fragment = new ShipPlaceSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        mStates = new ShipPlaceSearchFragmentStates();
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_ship_place_search, BR.vm, mStates)
                .addBindingParam(BR.click,new ClickProxy());
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        init();
    }

    public void init() {
        initView();
        initState();
    }

    public static class ShipPlaceSearchFragmentStates extends StateHolder {
        /**
         * Both reading and writing of the stored history go through this LocalSource.
         */
        public LocalSource localSource = new LocalSource();

    }

    private void initView() {
        mBinding = (FragmentShipPlaceSearchBinding) getBinding();
        initRecyclerView();
        getSearchHistory();
    }

    private void initState() {
    }

    private void initRecyclerView() {
        shipPlaceSearchHistoryAdapter = new ShipPlaceSearchHistoryAdapter(new ArrayList<>(), getContext());
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.rv.setAdapter(shipPlaceSearchHistoryAdapter);
        shipPlaceSearchHistoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    // Removes the row, then saves what remains as JSON. Deleting the last row
                    // stores "[]", which getSearchHistory treats as empty.
                    shipPlaceSearchHistoryAdapter.remove(position);
                    mStates.localSource.saveSearchShip(new Gson().toJson(shipPlaceSearchHistoryAdapter.getData()));
                }
            }
        });
        shipPlaceSearchHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes only the MMSI of the tapped ship to the shared view model, and then
                // finishes the activity.
                mMapEvent.requestShipClick(shipPlaceSearchHistoryAdapter.getData().get(position).getMmsi());
                getActivity().finish();
            }
        });

    }

    public void getSearchHistory() {
        String list = mStates.localSource.getSearchShip();
        // Treats an empty string and an empty JSON array the same way: the adapter is cleared and
        // the empty view replaces the list.
        if (StringUtil.isEmpty(list) || list.trim().equals("[]")) {
            shipPlaceSearchHistoryAdapter.setList(null);
            mBinding.empty.setVisibility(View.VISIBLE);
            mBinding.rv.setVisibility(View.GONE);
        } else {
            // The TypeToken keeps the element type so that Gson builds ShipBean objects rather
            // than generic maps.
            List<ShipBean> beans = new Gson().fromJson(list, new TypeToken<List<ShipBean>>() {
            }.getType());
            shipPlaceSearchHistoryAdapter.setList(beans);
            mBinding.empty.setVisibility(View.GONE);
            mBinding.rv.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Reloads from storage on each resume, so the history written elsewhere is shown here.
        getSearchHistory();
    }

    public class ClickProxy {

        public void empty(){
            // Clears the stored history and the adapter. The visibility of the empty view and the
            // list stays as it is until getSearchHistory runs again, for example on the next
            // resume.
            mStates.localSource.saveSearchShip("");
            shipPlaceSearchHistoryAdapter.setList(null);
        }

    }

}
