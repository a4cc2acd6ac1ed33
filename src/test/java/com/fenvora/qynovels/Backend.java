package com.fenvora.qynovels;

import com.fenvora.qynovels.server.BackendServer;

/**
 * Starts the backend replacement once on a loopback port and sets the one setting that points the
 * app's API clients at it.
 */
public final class Backend {
    private static BackendServer server;

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("qynovels.server", "http://127.0.0.1:" + server.port());
        }
        return server;
    }
}
