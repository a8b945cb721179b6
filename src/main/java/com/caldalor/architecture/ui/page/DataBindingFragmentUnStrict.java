/*
 * Fragment base with the same data-binding setup as the activity base, spread over the fragment
 * lifecycle. onAttach keeps the host activity, onCreate lets the subclass build its state,
 * onCreateView inflates and binds the layout, and onDestroyView unbinds it. The view can be
 * destroyed and recreated while the fragment lives on, so the binding follows the view, while the
 * state built in initViewModel outlasts it.
 */
package com.caldalor.architecture.ui.page;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Fragment whose view is the data-binding layout named by getDataBindingConfig(), bound to the
 * view's lifecycle. Subclasses may take the binding itself through getBinding().
 */
public abstract class DataBindingFragmentUnStrict extends Fragment {

    /** The host activity, set in onAttach. */
    protected AppCompatActivity mActivity;

    /**
     * Set in each onCreateView and cleared in onDestroyView, so it is null whenever the fragment
     * has no view.
     */
    private ViewDataBinding mBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = (AppCompatActivity) context;
    }

    /** Runs in onCreate, before the view and its binding exist. */
    protected abstract void initViewModel();

    protected abstract DataBindingConfig getDataBindingConfig();

    protected ViewDataBinding getBinding() {
        return mBinding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, not once per view, so state built here survives a
        // recreated view.
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DataBindingConfig config = getDataBindingConfig();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, config.getLayout(), container, false);
        // The view's lifecycle owner stops layout observers when the view is destroyed, even
        // though the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(config.getVmVariableId(), config.getStateViewModel());
        SparseArray<Object> params = config.getBindingParams();
        // Parameters are applied in SparseArray key order, after the state holder, so a parameter
        // with the same variable id as the state holder replaces it.
        for (int i = 0, length = params.size(); i < length; i++) {
            binding.setVariable(params.keyAt(i), params.valueAt(i));
        }
        mBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinding != null) {
            // Unbinding here releases the binding's hold on the old view tree.
            mBinding.unbind();
            mBinding = null;
        }
    }
}
