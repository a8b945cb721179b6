// Stand-in for the kunminx architecture library's BaseApplication (not served here): an
// Application that owns a ViewModelStore, so ViewModels can be scoped to the whole app.
package com.kunminx.architecture;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class BaseApplication extends Application implements ViewModelStoreOwner {

    private ViewModelStore mAppViewModelStore;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppViewModelStore = new ViewModelStore();
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Also valid before onCreate, e.g. when a test builds the application by hand.
        if (mAppViewModelStore == null) {
            // This lazy creation is the stub's own. The library's class returns the field as it
            // is, which is null until onCreate has run.
            mAppViewModelStore = new ViewModelStore();
        }
        return mAppViewModelStore;
    }
}
