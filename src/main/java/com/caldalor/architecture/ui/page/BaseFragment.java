/*
 * Base for fragments built on DataBindingFragmentUnStrict, using its mActivity field for ViewModel
 * scopes, the keyboard and the application context. Three lazily created providers hand out
 * fragment, activity and application scoped ViewModels. onResume calls the lazyInit hook once, the
 * first time the fragment resumes while not hidden. showDialog and dismissDialog manage one reused
 * LoadingDialog on the host activity's UI thread.
 */
package com.caldalor.architecture.ui.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.caldalor.architecture.utils.Log;
import com.caldalor.architecture.widget.LoadingDialog;
import com.kunminx.architecture.BaseApplication;

public abstract class BaseFragment extends DataBindingFragmentUnStrict {
    private ViewModelProvider mFragmentProvider;
    private ViewModelProvider mActivityProvider;
    private ViewModelProvider mApplicationProvider;

    /**
     * Set after the first lazyInit and never cleared, so lazyInit runs at most once per fragment
     * instance.
     */
    private boolean isLoaded = false;
    private LoadingDialog loadingDialog;

    protected <T extends ViewModel> T getFragmentScopeViewModel(Class<T> modelClass) {
        if (mFragmentProvider == null) {
            mFragmentProvider = new ViewModelProvider(this);
        }
        return mFragmentProvider.get(modelClass);
    }

    protected <T extends ViewModel> T getActivityScopeViewModel(Class<T> modelClass) {
        if (mActivityProvider == null) {
            // Scoped to the host activity, so every fragment of that activity gets the same
            // instance for a given class.
            mActivityProvider = new ViewModelProvider(mActivity);
        }
        return mActivityProvider.get(modelClass);
    }

    protected <T extends ViewModel> T getApplicationScopeViewModel(Class<T> modelClass) {
        if (mApplicationProvider == null) {
            // mActivity's application is cast to BaseApplication, which acts as the
            // ViewModelStoreOwner.
            mApplicationProvider = new ViewModelProvider((BaseApplication) mActivity.getApplicationContext());
        }
        return mApplicationProvider.get(modelClass);
    }

    protected void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected void openUrlInBrowser(String url) {
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that resumes while hidden skips lazyInit here and tries again on a later
        // resume.
        if (!isLoaded && !isHidden()) {
            lazyInit();
            Log.d("BaseFragment", "lazyInit:!!!!!!!");
            isLoaded = true;
        }
    }

    protected void lazyInit() {
    }

    protected Context getApplicationContext() {
        return mActivity.getApplicationContext();
    }

    /**
     * 显示进度条
     */
    public void showDialog() {
        // On first use the dialog is built with getContext() and no message. It is shown only if
        // it is not already visible.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    LoadingDialog.Builder builder = new LoadingDialog.Builder(getContext())
                            .setCancelable(true)
                            .setCancelOutside(false);
                    loadingDialog = builder.create();
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * 取消进度条
     */
    public void dismissDialog() {
        Activity activity = getActivity();
        // A fragment with no activity has nothing to post to, so dismissal is skipped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
}
