// Stand-in for XSocket: UDP settings (the local port the server listens on).
package com.blanke.xsocket.udp.client;

public class UdpClientConfig {
    private int localPort;

    public int getLocalPort() {
        return localPort;
    }

    public static class Builder {
        private final UdpClientConfig config = new UdpClientConfig();

        public Builder setLocalPort(int port) {
            config.localPort = port;
            return this;
        }

        public UdpClientConfig create() {
            return config;
        }
    }
}
