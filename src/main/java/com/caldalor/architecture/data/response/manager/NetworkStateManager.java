package com.caldalor.architecture.data.response.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Follows a page's lifecycle: while the page is resumed, a lost connection is reported with a
 * toast.
 */
public class NetworkStateManager implements DefaultLifecycleObserver {

    private static final NetworkStateManager S_MANAGER = new NetworkStateManager();

    private NetworkStateReceiver mNetworkStateReceiver;
    private Context mRegisteredContext;

    private NetworkStateManager() {
    }

    public static NetworkStateManager getInstance() {
        return S_MANAGER;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Context context = owner instanceof Fragment ? ((Fragment) owner).getActivity() : owner instanceof Context ? (Context) owner : null;
        if (context == null) {
            return;
        }
        unregister();
        mNetworkStateReceiver = new NetworkStateReceiver();
        mRegisteredContext = context;
        context.registerReceiver(mNetworkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        unregister();
    }

    private void unregister() {
        if (mRegisteredContext != null && mNetworkStateReceiver != null) {
            try {
                mRegisteredContext.unregisterReceiver(mNetworkStateReceiver);
            } catch (IllegalArgumentException e) {
                // The page's context is already gone (its receivers with it), as when the
                // singleton outlives the application it was registered in.
            }
        }
        mRegisteredContext = null;
        mNetworkStateReceiver = null;
    }

    private static class NetworkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sticky broadcast delivered on registration is the current state, not a change.
            if (isInitialStickyBroadcast()) {
                return;
            }
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && !NetworkUtils.isConnected()) {
                Toast.makeText(context, "网络不给力", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
