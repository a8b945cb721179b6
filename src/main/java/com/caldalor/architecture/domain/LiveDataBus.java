/*
 * Registry of named event channels shared across the app. get creates a channel on first use and
 * returns that same channel on later calls, under the class lock. Channel.post chooses setValue or
 * postValue by thread, so callers may post from any thread.
 */
package com.caldalor.architecture.domain;

import android.os.Looper;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event channels keyed by name. A channel does not replay its last value to observers
 * that subscribe after it was posted.
 */
public class LiveDataBus {

    /**
     * Nothing ever removes a channel, so a channel created for a key lasts as long as the process.
     */
    private static final Map<String, Channel<Object>> CHANNELS = new HashMap<>();

    private LiveDataBus() {
    }

    public static Channel<Object> get(String key) {
        return get(key, Object.class);
    }

    /**
     * The type only fixes the observer's value type; every call with the same key returns the
     * same channel.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> Channel<T> get(String key, Class<T> type) {
        // The check and the insert both run under the class lock, so two threads asking for a new
        // key get the same channel.
        Channel<Object> channel = CHANNELS.get(key);
        if (channel == null) {
            channel = new Channel<>();
            CHANNELS.put(key, channel);
        }
        // The cast is unchecked. One key asked for with two types gives both callers the same
        // channel, and a value of the wrong type fails with ClassCastException only where an
        // observer uses it.
        return (Channel<T>) channel;
    }

    public static class Channel<T> extends UnPeekLiveData<T> {
        /** Delivers at once on the main thread; from other threads the value is posted to it. */
        public void post(T value) {
            // setValue must run on the main thread. postValue may be called from any thread but
            // delivers later, and when several posts come before delivery, only the last one
            // arrives.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                postValue(value);
            }
        }
    }
}
