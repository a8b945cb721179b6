/*
 * Activity base that builds its content from a data-binding config. onCreate first lets the
 * subclass build its state. It then inflates the configured layout, binds the state holder and
 * every extra parameter, and keeps the binding until onDestroy unbinds it.
 */
package com.caldalor.architecture.ui.page;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Activity whose content is the data-binding layout named by getDataBindingConfig(). Unlike the
 * strict base, subclasses may take the binding itself through getBinding().
 */
public abstract class DataBindingActivityUnStrict extends AppCompatActivity {

    /**
     * Null before onCreate has finished and after onDestroy.
     */
    private ViewDataBinding mBinding;

    /** Runs in onCreate before getDataBindingConfig(), so the state it builds can be bound. */
    protected abstract void initViewModel();

    protected abstract DataBindingConfig getDataBindingConfig();

    protected ViewDataBinding getBinding() {
        return mBinding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        DataBindingConfig config = getDataBindingConfig();
        // Inflates the layout and sets it as the window content in one step.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, config.getLayout());
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        binding.setLifecycleOwner(this);
        binding.setVariable(config.getVmVariableId(), config.getStateViewModel());
        SparseArray<Object> params = config.getBindingParams();
        // Extra parameters are set after the state holder, so a parameter with the same variable
        // id would replace it.
        for (int i = 0, length = params.size(); i < length; i++) {
            binding.setVariable(params.keyAt(i), params.valueAt(i));
        }
        mBinding = binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that threw before the binding was stored.
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }
}
