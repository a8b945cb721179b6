/*
 * Watches connectivity for pages that add the shared instance as a lifecycle observer. onResume
 * registers a fresh receiver on the page's context and stores it under the page. onPause removes
 * that receiver and unregisters it, so a registration lasts exactly as long as the page is
 * resumed. The receiver shows a toast when a connectivity broadcast arrives while the device has
 * no connection.
 */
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

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Follows a page's lifecycle: while the page is resumed, a lost connection is reported with a
 * toast.
 */
public class NetworkStateManager implements DefaultLifecycleObserver {

    /**
     * One instance serves every page, and mReceivers keeps their registrations apart.
     */
    private static final NetworkStateManager S_MANAGER = new NetworkStateManager();

    // One receiver per resumed page, so a page only ever unregisters what it registered itself
    private final Map<LifecycleOwner, NetworkStateReceiver> mReceivers = new WeakHashMap<>();

    private NetworkStateManager() {
    }

    public static NetworkStateManager getInstance() {
        return S_MANAGER;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // A fragment not attached to an activity yields no context, and then nothing is
        // registered.
        Context context = contextOf(owner);
        if (context == null) {
            return;
        }
        // Any receiver left for this page is dropped first, so a second onResume without an
        // onPause cannot register two receivers.
        onPause(owner);
        NetworkStateReceiver receiver = new NetworkStateReceiver();
        // Weak keys keep the map from holding a page in memory.
        mReceivers.put(owner, receiver);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // The entry is removed even when no context is found, so the map keeps no receiver for a
        // page that has paused.
        NetworkStateReceiver receiver = mReceivers.remove(owner);
        Context context = contextOf(owner);
        if (receiver != null && context != null) {
            // The receiver must be unregistered on the context that registered it. contextOf
            // returns the same activity for a fragment that is still attached.
            context.unregisterReceiver(receiver);
        }
    }

    private static Context contextOf(LifecycleOwner owner) {
        // A fragment resolves to its host activity and an activity resolves to itself; any other
        // owner gives null.
        return owner instanceof Fragment ? ((Fragment) owner).getActivity() : owner instanceof Context ? (Context) owner : null;
    }

    private static class NetworkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sticky broadcast delivered on registration is the current state, not a change.
            if (isInitialStickyBroadcast()) {
                return;
            }
            // NetworkUtils.isConnected reads the current state, so a broadcast for a restored
            // connection shows nothing.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && !NetworkUtils.isConnected()) {
                Toast.makeText(context, "网络不给力", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
