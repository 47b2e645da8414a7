// Stand-in for XSocket: one UDP datagram as text, with its peer and direction.
package com.blanke.xsocket.udp.client.bean;

import com.blanke.xsocket.tcp.client.bean.TargetInfo;
import com.blanke.xsocket.tcp.client.bean.TcpMsg;

public class UdpMsg {
    private final String sourceDataString;
    private final TargetInfo target;
    private final TcpMsg.MsgType msgType;

    public UdpMsg(String sourceDataString, TargetInfo target, TcpMsg.MsgType msgType) {
        this.sourceDataString = sourceDataString;
        this.target = target;
        this.msgType = msgType;
    }

    public String getSourceDataString() {
        return sourceDataString;
    }

    public TargetInfo getTarget() {
        return target;
    }

    public TcpMsg.MsgType getMsgType() {
        return msgType;
    }

    @Override
    public String toString() {
        return msgType + " " + target + " " + sourceDataString;
    }
}
