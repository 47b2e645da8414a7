/*
 * Runs an Apache FtpServer that the tests' uploads can reach. start() makes a new temporary root
 * and adds one write-enabled user whose home is that root. It then keeps retrying until the fixed
 * port binds. Tests read what arrived through file() and must call stop() to free the port for the
 * next start.
 */
package com.torreren.tubo.harness;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerConfigurationException;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

/** The PC's (or peer device's) FTP server: Apache FtpServer on 127.0.0.1:2121, user admin/123456, a fresh root. */
public final class PcFtpServer {
    /**
     * A new temporary directory on each start, so files from earlier servers never show here.
     */
    public final File root;
    private final FtpServer server;

    private PcFtpServer(File root, FtpServer server) {
        this.root = root;
        this.server = server;
    }

    public static PcFtpServer start() throws IOException, FtpException {
        File root = Files.createTempDirectory("pc-ftp").toFile();
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(2121);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("admin");
        user.setPassword("123456");
        user.setHomeDirectory(root.getAbsolutePath());
        // WritePermission lets the user store files on the server.
        user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        FtpServer server = factory.createServer();
        // Port 2121 is fixed by the app; another test JVM on this machine may hold it for a while.
        for (int tries = 0; ; tries++) {
            try {
                server.start();
                return new PcFtpServer(root, server);
            } catch (FtpServerConfigurationException e) {
                // Tries 0 through 300 give 301 attempts with a one-second sleep between them, so a
                // held port is waited on for about five minutes before the last error is thrown.
                if (tries >= 300) throw e;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    // An interrupt during the wait ends start with an IOException instead of
                    // retrying.
                    throw new IOException(ie);
                }
            }
        }
    }

    /** The file at {@code path} under the server's root. */
    public File file(String path) {
        // path is taken relative to root, so "a/b.jpg" names root/a/b.jpg.
        return new File(root, path);
    }

    public void stop() {
        // Releases port 2121 so a later start, in this JVM or another, can bind it.
        server.stop();
    }
}
