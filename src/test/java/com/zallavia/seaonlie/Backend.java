package com.zallavia.seaonlie;

import backend.BackendServer;

import java.io.IOException;

/** The stand-in backend for tests, on the port the build reserved and the app's setting names. */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            server = new BackendServer();
            try {
                server.start(Integer.getInteger("backend.port"));
            } catch (IOException e) {
                throw new IllegalStateException("The backend could not start", e);
            }
        }
        return server;
    }
}
