/*
 * Checks, under Robolectric, the LAN transfer rules: a UDP poster and auth reply exchanged with a
 * PeerDevice, the parsing of received file paths into FtpEntity fields, the per-task counter that
 * reports the last file, and the FtpDb device and task records. The first test changes the static
 * local IP and starts the UdpTool singleton, then stops both in finally so later tests find the
 * port free.
 */
package com.torreren.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blanke.xsocket.udp.client.XUdp;
import com.blanke.xsocket.udp.client.bean.UdpMsg;
import com.blanke.xsocket.udp.client.listener.UdpClientListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torreren.ftp.bean.FtpDevConnEntity;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.bean.FtpTaskEntity;
import com.torreren.ftp.bean.UdpEntity;
import com.torreren.ftp.common.FtpConstants;
import com.torreren.ftp.db.FtpDb;
import com.torreren.ftp.util.FtpUtils;
import com.torreren.ftp.util.UdpTool;
import com.torreren.stub.peer.PeerDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The UDP handshake messages, the paths a received file is read from, and the transfer records. */
@RunWith(RobolectricTestRunner.class)
public class FtpRulesTest {

    @Test
    public void handshakeGoesToTheBroadcastSettingAndPeersAreReadBack() throws Exception {
        // The broadcast is sent to this address, which is where the peer listens.
        FtpConstants.LOCAL_IP_ADDRESS = PeerDevice.IP;
        PeerDevice peer = new PeerDevice("peer-1", "Ann的Pixel", FtpConstants.UDP_PORT, FtpConstants.FTP_PORT,
                Files.createTempDirectory("peer").toFile()).start();
        List<UdpEntity> heard = new ArrayList<>();
        UdpClientListener listener = new UdpClientListener() {
            public void onStarted(XUdp x) { }
            public void onStoped(XUdp x) { }
            public void onSended(XUdp x, UdpMsg m) { }
            public void onError(XUdp x, String s, Exception e) { }
            public void onReceive(XUdp x, UdpMsg m) {
                heard.add(new Gson().fromJson(m.getSourceDataString(), UdpEntity.class));
            }
        };
        try {
            UdpTool.getInstance().startServer(listener);
            UdpTool.getInstance().sendLocalBroadcast(new Gson().toJson(FtpUtils.getUdpInfo("poster", "android", "Me的Phone",
                    "127.0.0.2", "me", "", "", false, "42")));
            // Waits up to 3000 ms for the peer to receive a message with action poster.
            JsonObject poster = peer.next("poster", 3000);
            assertEquals("Me的Phone", poster.getAsJsonObject("value").get("name").getAsString());
            // The poster was built with an empty user, and the key is then absent from the value.
            assertFalse(poster.getAsJsonObject("value").has("user"));

            peer.send("response-auth", null, "127.0.0.2");
            // Polls up to 100 times, 20 ms apart, about 2 s in all, idling the main looper each
            // round so callbacks queued there can run.
            for (int i = 0; i < 100 && heard.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            UdpEntity.ValueDTO answer = heard.get(0).getValue();
            assertEquals("response-auth", heard.get(0).getAction());
            assertTrue(answer.isAccept());
            // Checks the credentials the peer grants, joined by "&".
            assertEquals("admin&123456", answer.getUser() + "&" + answer.getPassword());
            assertEquals("peer-1", answer.getId());
        } finally {
            UdpTool.getInstance().stopServer(listener);
            peer.stop();
        }
        // Built with a refusal reason, the reply carries accept false and no password.
        UdpEntity.ValueDTO refused = FtpUtils.getUdpInfo("response-auth", "android", "n", "ip", "id", "", "busy", false, "1").getValue();
        assertFalse(refused.isAccept());
        assertNull(refused.getPassword());
    }

    @Test
    public void receivedPathsNameTheTransferAndProgressCountsToTheLastFile() {
        // The folder after the device id carries the type prefix, then createdAt 1000 and, last,
        // the file count 3.
        String pictures = "/QYTransfer/dev9/pictures_1000_2_3/a.jpg";
        assertTrue(FtpUtils.verifyPathIsValid(pictures, "pictures_"));
        // A path with no folder starting with the type prefix is refused.
        assertFalse(FtpUtils.verifyPathIsValid("/QYTransfer/a.jpg", "pictures_"));
        FtpEntity entity = FtpUtils.parseClientAndServerToBean(true, FtpUtils.getTransferType(pictures), "android", "Ann", pictures, "/r" + pictures);
        assertEquals("pictures_", entity.getTransferType());
        assertEquals(1000, entity.getCreatedAt());
        assertEquals(3, entity.getSumSize());
        assertEquals("dev9", entity.getUid());
        assertEquals("a.jpg", entity.getFileName());
        FtpEntity album = FtpUtils.parseClientAndServerToBean(true, "albums_", "android", "Ann",
                "/QYTransfer/dev9/Trip_2000_1_2/b.mp4", "/r/b.mp4");
        // For albums, the album name is the folder name's part before the first underscore.
        assertEquals("Trip", album.getAlbumsName());
        assertEquals(1, album.getType());
        assertEquals("QYSmartBackUp_", FtpUtils.getTransferType("/QYSmartBackUp/7/QYSmartBackUp_dev9_3000_10_2/c.png"));

        // The counter is keyed by the second argument and counts calls: with a count of 3 in the
        // path, the third call returns true and resets, so these four calls must stay in this
        // order.
        assertFalse(FtpUtils.verityIsReceiveSuccess(pictures, "task"));
        assertFalse(FtpUtils.verityIsReceiveSuccess(pictures, "task"));
        assertTrue(FtpUtils.verityIsReceiveSuccess(pictures, "task"));
        assertFalse("a new round starts after the last file", FtpUtils.verityIsReceiveSuccess(pictures, "task"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aPathLeavingTheStorageRootIsRefused() {
        // A path whose ".." segments climb above the storage root is rejected with an exception.
        FtpUtils.parseUrlToBeanLocal("/7/../../etc/x.jpg", "pictures_", new FtpDevConnEntity(), true, "/r");
    }

    @Test
    public void connectedDevicesKeepTheirFirstNameAndFollowTheirIp() {
        UdpEntity.ValueDTO dev = FtpUtils.getUdpInfo("request-auth", "android", "Ann", "10.0.0.5", "dev1", "", "", false, "7").getValue();
        assertFalse(FtpDb.isConnectStatus("dev1"));
        FtpDb.ftpDevInfoSaveOrUpdate(dev, true);
        dev.setIp("10.0.0.6");
        dev.setName("Renamed");
        // The second save updates the IP but keeps the name first stored.
        FtpDb.ftpDevInfoSaveOrUpdate(dev, true);
        FtpDevConnEntity saved = FtpDb.getFtpDevInfo("dev1");
        assertEquals("10.0.0.6", saved.getIp());
        assertEquals("Ann", saved.getName());
        assertEquals("dev1", FtpDb.byIpSearchFtpDevInfo("10.0.0.6").getUid());
        FtpDb.deleteConnDev("dev1");
        assertFalse(FtpDb.isConnectStatus("dev1"));
    }

    @Test
    public void recordsAreFoundByDateAndADeletedFileShrinksItsTask() {
        // Two received tasks (created at 1000 and 5000) and one sent task (at 3000); the two files
        // below belong to task 1000.
        new FtpTaskEntity("pictures_", 2, 1000, 2, "", "", "android", "Ann", "", "", "/r/a.jpg", true).save();
        new FtpTaskEntity("pictures_", 2, 5000, 1, "", "", "android", "Bob", "", "", "/r/c.jpg", true).save();
        new FtpTaskEntity("pictures_", 2, 3000, 1, "", "", "android", "Ann", "", "", "/r/d.jpg", false).save();
        FtpEntity a = new FtpEntity("pictures_", "a.jpg", 1000, "/r/a.jpg", "", "", 2, 2, "android", 0, "", "", "u", "Ann", true);
        FtpEntity b = new FtpEntity("pictures_", "b.jpg", 1000, "/r/b.jpg", "", "", 2, 2, "android", 0, "", "", "u", "Ann", true);
        a.save();
        b.save();

        // Both ends of the date range are included, and the newest task comes first.
        List<FtpTaskEntity> received = FtpDb.searchTaskList(true, "1000", "5000");
        assertEquals(2, received.size());
        assertEquals(5000, received.get(0).getCreatedAt());
        assertEquals(1, FtpDb.searchTaskList(true, "1001", "5000").size());
        assertEquals(1, FtpDb.searchTaskList(false, "0", "9999").size());

        // Deleting a file returns 1 and lowers its task's count from 2 to 1.
        assertEquals(1, FtpDb.deleteSinglePhoto(a));
        assertEquals(1, FtpDb.searchTaskList(true, "1000", "1000").get(0).getSumSize());
        assertEquals(1, FtpDb.searchRealSize(1000, false));
        assertEquals("/r/b.jpg", FtpDb.getTaskInfo("1000", "pictures_").get(0).getSource());
        FtpDb.deleteSinglePhoto(b);
        // Deleting the task's last file removes the task.
        assertTrue(FtpDb.searchTaskList(true, "1000", "1000").isEmpty());
    }
}
