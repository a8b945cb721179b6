// Stand-in for the map renderer's Mapbox entry point (not served here): keeps the application
// context and access token.
package com.mapbox.mapboxsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Mapbox {

    private static Mapbox INSTANCE;

    private final Context context;
    @Nullable
    private String accessToken;

    private Mapbox(Context context, @Nullable String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    @NonNull
    public static synchronized Mapbox getInstance(@NonNull Context context, @Nullable String accessToken) {
        if (INSTANCE == null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            INSTANCE = new Mapbox(appContext, accessToken);
        } else {
            INSTANCE.accessToken = accessToken;
        }
        return INSTANCE;
    }

    @Nullable
    public static String getAccessToken() {
        // Before getInstance has run, this stub returns null, where the Mapbox SDK throws a
        // MapboxConfigurationException.
        return INSTANCE == null ? null : INSTANCE.accessToken;
    }

    @NonNull
    public static Context getApplicationContext() {
        if (INSTANCE == null) {
            // The Mapbox SDK throws MapboxConfigurationException here rather than
            // IllegalStateException.
            throw new IllegalStateException("Mapbox.getInstance(Context, String) has not been called");
        }
        return INSTANCE.context;
    }
}
