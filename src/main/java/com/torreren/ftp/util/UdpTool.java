/*
 * Wraps the XUdp client from XUdp.getUdpClient() in a lazily created singleton. startServer binds
 * a listener on the UDP port and stopServer detaches it. The send methods post a string message to
 * a given IP or to the local address constant on that same port. startServer works as a toggle: if
 * the server is already running, the call only stops it.
 */
package com.torreren.ftp.util;

import android.util.Log;

import com.blanke.xsocket.tcp.client.bean.TargetInfo;
import com.blanke.xsocket.tcp.client.bean.TcpMsg;
import com.blanke.xsocket.udp.client.UdpClientConfig;
import com.blanke.xsocket.udp.client.XUdp;
import com.blanke.xsocket.udp.client.bean.UdpMsg;
import com.blanke.xsocket.udp.client.listener.UdpClientListener;
import com.torreren.ftp.common.FtpConstants;

public class UdpTool {
    private XUdp mXUdp = XUdp.getUdpClient();
    public static final String TAG = "FtpMonitor";
    public static final String TAG_ = "FtpMonitor";

    /**
     * Double-checked locking: the volatile field makes other threads see a fully built instance,
     * and the lock is taken only while the instance is still null.
     */
    public static UdpTool getInstance() {
        if (instance == null) {
            synchronized (UdpTool.class) {
                if (instance == null) {
                    instance = new UdpTool();
                }
            }
        }
        return instance;
    }

    public static volatile UdpTool instance;

    /**
     * A running server is only stopped, without a new listener or restart, so a restart takes two
     * calls. Each start adds the listener again; stopServer removes it.
     */
    public void startServer(UdpClientListener udpClientListener) {
        if (mXUdp != null && mXUdp.isUdpServerRuning()) {
            mXUdp.stopUdpServer();
        } else {
            mXUdp.config(new UdpClientConfig.Builder()
                    .setLocalPort(FtpConstants.UDP_PORT)
                    .create());
            mXUdp.addUdpClientListener(udpClientListener);
            mXUdp.startUdpServer();
        }
    }

    public void stopServer(UdpClientListener udpClientListener) {
        if (mXUdp != null) {
            mXUdp.removeUdpClientListener(udpClientListener);
            mXUdp.stopUdpServer();
        }
    }

    /**
     * The message goes to the given ip on the same UDP port the server listens on, so peers
     * running this code receive it.
     */
    public void sendRemoteBroadcast(String msg, String ip) {
        if (FtpUtils.isNotEmpty(mXUdp)) {
            mXUdp.sendMsg(new UdpMsg(msg, new TargetInfo(ip, FtpConstants.UDP_PORT), TcpMsg.MsgType.Send));
            Log.d(TAG_, "sendMsg"+ " json = " + msg + " ip = " + ip);
        }
    }

    public void sendLocalBroadcast(String msg) {
        if (FtpUtils.isNotEmpty(mXUdp)) {
            mXUdp.sendMsg(new UdpMsg(msg, new TargetInfo(FtpConstants.LOCAL_IP_ADDRESS, FtpConstants.UDP_PORT), TcpMsg.MsgType.Send));
        }
    }
}
