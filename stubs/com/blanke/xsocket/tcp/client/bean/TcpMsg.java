// Stand-in for XSocket: only the message direction the UDP messages use.
package com.blanke.xsocket.tcp.client.bean;

public class TcpMsg {
    public enum MsgType {
        Send, Receive
    }
}
