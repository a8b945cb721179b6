/*
 * Keeps one BackendServer per copy of this class and makes sure, on each get, that this copy's
 * server is the one recorded in system properties as holding the port. The holder property is the
 * only state the copies share.
 */
package com.zallavia.seaonlie;

import backend.BackendServer;

import java.io.IOException;

/**
 * The stand-in backend for tests, on the port the build reserved and the app's setting names.
 * Each Robolectric sandbox (one per SDK / graphics mode ...) loads its own copy of this class, so
 * the server that holds the port is named in the JVM's system properties: a sandbox that needs
 * the port back stops the other one's server and restarts its own (which keeps its accounts).
 */
public final class Backend {
    private static final String HOLDER = "backend.server";
    private static BackendServer server;

    private Backend() {
    }

    /**
     * The lock covers only this copy of the class; copies in other sandboxes share the holder
     * property but not this monitor.
     */
    public static synchronized BackendServer get() {
        if (server == null) {
            server = new BackendServer();
        }
        Object holder = System.getProperties().get(HOLDER);
        if (holder != server) {
            try {
                if (holder != null) {
                    // The holder comes from another class loader, so its type is not this copy's
                    // BackendServer and stop can only be called by reflection.
                    holder.getClass().getMethod("stop").invoke(holder);
                }
                server.start(Integer.getInteger("backend.port"));
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalStateException("The backend could not start", e);
            }
            // Recorded only after a successful start, so a failed start leaves the old holder
            // named.
            System.getProperties().put(HOLDER, server);
        }
        return server;
    }
}
