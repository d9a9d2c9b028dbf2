package cn.net.selvadex.zhongyinandroid;

import backend.BackendServer;

/** Starts the backend stand-in once, on the port that the JVM's http.proxyPort points the app at. */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            server = BackendServer.start(Integer.parseInt(System.getProperty("http.proxyPort", "18089")));
        }
        return server;
    }
}
