/*
 * Runs an Apache FtpServer inside an Android foreground service and reacts to finished uploads.
 * onCreate shows the foreground notification, and onStartCommand calls init. init stops any
 * running server through release, then startFtp builds one user rooted at the app's remote path, a
 * listener on the given port with a passive port range, and the CustomFile ftplet. After each
 * STOR, CustomFile checks the stored file, reads uid and createAt from its path, skips files
 * already recorded in FtpDb, and when connection info exists for that uid, keeps the session in
 * TorrerenApp and posts events through dealOneKeySend. The server field holds the running instance
 * between start and stop.
 */
package com.torreren.tubo.udp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.torreren.ftp.bean.FtpDevConnEntity;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.bean.FtpTaskEntity;
import com.torreren.ftp.bean.VideoEvent;
import com.torreren.ftp.db.FtpDb;
import com.torreren.ftp.util.FtpUtils;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.xuexiang.xutil.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ftpserver.ConnectionConfigFactory;
import org.apache.ftpserver.DataConnectionConfiguration;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpReply;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.Ftplet;
import org.apache.ftpserver.ftplet.FtpletContext;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.TransferRatePermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.greenrobot.eventbus.EventBus;

/**
 * Ftp文件服务采用的是 Apache FtpServer 库
 *<p>
 *    1、实现一键发送功能:
 *    文件上传完成后，如果对应设备存在连接信息则自动发送
 *</p>
 * 
 */
public class FtpServer extends Service {

    public static final String FTP_SERVICE = "FTP 文件服务器";
    /**
     * Channel id shared by the channel created in onCreate and the notification builder; both must
     * use the same value or the notification has no channel on API 26+.
     */
    public static final String FTP_Notify_Channel = "8765";
    public static final String FTP_SERVICE_NAME = " ";
    /**
     * Notification id passed to startForeground; it identifies the one notification this service
     * keeps while running.
     */
    public static final int FTP_FOREGROUND_NUMBER = 6543;
    /**
     * Port used by onStartCommand; it is above 1023, so an app can bind it without special
     * privilege.
     */
    public static final int FTP_PORT = 2121;
    /**
     * Account and password for the single user that onStartCommand passes to init.
     */
    public static final String FTP_USER_NAME = "admin";
    public static final String FTP_PWD = "123456";

    private static final String TAG = "FtpMonitor";
    /**
     * Set by startFtp and set back to null by stopFtp once a running server is stopped.
     */
    private org.apache.ftpserver.FtpServer server;
    static int i = 0;
    /**
     * Refreshed from TorrerenApp on every startFtp call; CustomFile reads the remote path again
     * itself instead of using this field.
     */
    private String rootPath = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Channels only exist from API 26, so older devices skip this and the builder's channel id
        // is ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0以后如果需要使用通知需要创建通道
            NotificationChannel notificationChannel = new NotificationChannel(FTP_Notify_Channel, FTP_SERVICE, NotificationManager.IMPORTANCE_DEFAULT);//这里注意ID一定要与下面通知中的相同
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent;
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there; older versions use FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Notification notification = new NotificationCompat.Builder(this, FTP_Notify_Channel)
                .setContentTitle(FTP_SERVICE)
                .setContentText(FTP_SERVICE_NAME)
                .setSmallIcon(R.mipmap.ic_launcher)//必传属性
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .build();
        // Runs once per service instance, so the notification is posted before any server is
        // started in onStartCommand.
        startForeground(FTP_FOREGROUND_NUMBER, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The FTP server is stopped before the notification is removed, so the service stops
        // listening before it leaves the foreground.
        release();
        //取消前台服务通知
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    /**
     * Public entry that onStartCommand calls with the class constants; since release runs first,
     * calling it again replaces a running server rather than binding the port twice.
     */
    public void init(String account, String pwd, int port) throws FtpException {
        // 启动ftp之前，先清理之前的服务。此方法在主线程执行（可能会阻塞主线程）。
        release();

        // Any failure from startFtp is printed here and passed on to the caller as an FtpException.
        try {
            startFtp(account, pwd, port);
        } catch (Throwable e) {
            e.printStackTrace();
            throw e instanceof FtpException ? (FtpException) e : new FtpException("ftp server start failed", e);
        }
    }

    /**
     * Order matters: the connection config, user and listener must all be registered on the
     * factory before createServer, because the server is built from the factory's state at that
     * point.
     */
    private void startFtp(String account, String pwd, int port) throws FtpException {
        org.apache.ftpserver.FtpServerFactory serverFactory = new org.apache.ftpserver.FtpServerFactory();
        ConnectionConfigFactory connectionConfigFactory = new ConnectionConfigFactory();
        // Caps the server's worker thread pool at 18, which bounds how many connections are served
        // at once.
        connectionConfigFactory.setMaxThreads(18);
        org.apache.ftpserver.ConnectionConfig connectionConfig = connectionConfigFactory.createConnectionConfig();
        serverFactory.setConnectionConfig(connectionConfig);
        // 定义一个用户
        BaseUser user = new BaseUser();
        // 用户名 和 密码
        user.setName(account);//用户登入账户
        user.setPassword(pwd);//用户登入密码
        // Each start picks up the current remote path, so a changed path takes effect only on the
        // next init.
        rootPath = TorrerenApp.getInstance().getRemotePath();
        // 用户root目录
        user.setHomeDirectory(rootPath + "/");
        // 写权限等等
        List<Authority> authorities = new ArrayList<Authority>();
        // WritePermission allows uploads, both transfer rates set to Integer.MAX_VALUE leave
        // transfers unthrottled, and ConcurrentLoginPermission with 0 and 0 places no limit on
        // concurrent logins.
        authorities.addAll(Arrays.asList(new WritePermission(), new TransferRatePermission(Integer.MAX_VALUE, Integer.MAX_VALUE), new ConcurrentLoginPermission(0, 0)));
        user.setAuthorities(authorities);

        // 保存用户
        serverFactory.getUserManager().save(user);
        // 监听
        ListenerFactory factory = new ListenerFactory();
        //设置端口号
        factory.setPort(port);
        //闲置超时时间
        factory.setIdleTimeout(1000);//单位：秒
        DataConnectionConfigurationFactory dataConnectionConfFactory = new DataConnectionConfigurationFactory();
        // Passive-mode data connections get a port from this range, so clients must be able to
        // reach these ports as well as the control port.
        dataConnectionConfFactory.setPassivePorts("50021-60021");
        DataConnectionConfiguration dataConnectionConfiguration = dataConnectionConfFactory.createDataConnectionConfiguration();
        factory.setDataConnectionConfiguration(dataConnectionConfiguration);
        // 替换默认监听
        serverFactory.addListener("default", factory.createListener());

        // The key only names the ftplet inside the server; CustomFile receives every command and
        // connection callback.
        Map<String, Ftplet> ftplets = new HashMap<String, Ftplet>();
        try {
            //添加监听回调
            ftplets.put("command", new CustomFile());
            serverFactory.setFtplets(ftplets);
            server = serverFactory.createServer();
            // 不阻塞启动
            server.start();
        } catch (Exception e) {
            Log.d(TAG, "---------捕获异常----------", e);
            // Wrapping keeps the checked FtpException signature, so init receives one exception
            // type whatever failed.
            throw new FtpException("ftp server start failed", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "----------开始启动FtpService服务----------");
        try {
            // Every start request reaches here, and init stops the previous server first, so each
            // startService call restarts the FTP server with the same settings.
            init(FTP_USER_NAME, FTP_PWD, FTP_PORT);
            Log.d(TAG, "ftp服务启动成功");
        } catch (FtpException e) {
            e.printStackTrace();
            // A failed start is only logged; the service keeps running in the foreground with no
            // server behind it.
            Log.d(TAG, "启动ftp服务失败");
        }
        // Returns the default start mode that Service chooses for this start request.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Public so callers can stop the server without destroying the service; onDestroy and init
     * both go through here.
     */
    public void release() {
        Log.d(TAG, "ftp服务断开--先断后启--");
        stopFtp();
    }

    private void stopFtp() {
        // The guard makes repeated calls harmless; a server that has already stopped keeps its
        // reference until the next startFtp overwrites it.
        if (server != null && !server.isStopped()) {
            server.stop();
            server = null;
        }
    }

    /**
     * Posts three events in fixed order on the default EventBus: a VideoEvent for the source, then
     * a new FtpTaskEntity built from the bean with the target ip, then the bean itself.
     */
    public static void dealOneKeySend(FtpEntity bean, String ip) {
        EventBus.getDefault().post(new VideoEvent(true, bean.getSource()));
        //创建任务
        FtpTaskEntity task = new FtpTaskEntity(
                bean.getTransferType(),
                bean.getReceiveType(),
                bean.getCreatedAt(),//任务创建时间
                bean.getSumSize(),
                bean.getPhotoName(),
                bean.getAlbumsName(),
                bean.getPlatform(),
                bean.getDevName(),
                "",
                "",
                bean.getSource(),
                true,
                ip,
                0
        );
        //创建一个上传任务
        EventBus.getDefault().post(task);
        // 正式发送
        EventBus.getDefault().post(bean);
    }

    /**
     * One instance is created per startFtp call and handles every session of that server; size is
     * its only state and persists across sessions.
     */
    private static class CustomFile extends org.apache.ftpserver.ftplet.DefaultFtplet {
        /**
         * Incremented once for every STOR seen by this ftplet, whether or not the upload is later
         * sent on.
         */
        int size = 0;

        public CustomFile() {
            super();
        }

        @Override
        public void destroy() {
            Log.d(TAG, "destroy");
        }

        @Override
        public FtpletResult beforeCommand(FtpSession session, FtpRequest request) throws org.apache.ftpserver.ftplet.FtpException, IOException {
            // Returning DEFAULT lets the server run every command normally.
            return FtpletResult.DEFAULT;
        }

        @Override
        public FtpletResult afterCommand(FtpSession session, FtpRequest request, FtpReply reply) throws org.apache.ftpserver.ftplet.FtpException, IOException {
            // afterCommand runs after the server has executed the command, so for STOR the
            // uploaded file should already be on disk when it is checked below.
            if (request.getCommand().equals("STOR")) {
                // 上传文件
                size++;
                // The argument is the path exactly as the client sent it; it is appended to the
                // remote root to find the real file.
                String receivePath = request.getArgument();
                Log.d("XTool", "afterCommand------ receivePath = " + receivePath);

                String remoteRoot = TorrerenApp.getInstance().getRemotePath();
                String realUploadPath = remoteRoot + receivePath;
                // Arguments containing parts such as .. can resolve outside the root; those are
                // logged and left alone while the reply still goes out unchanged.
                if (!isInsideRoot(remoteRoot, realUploadPath)) {
                    Log.d(TAG, "文件路径不在根目录内 " + receivePath);
                    return FtpletResult.DEFAULT;
                }
                if (FileUtils.isFileExists(realUploadPath)) {
                    String transferType = FtpUtils.getTransferType(realUploadPath);
                    if (!FtpUtils.verifyPathIsValid(receivePath, transferType)) {
                        Log.d(TAG, "文件格式不对 " + receivePath);
                        return FtpletResult.DEFAULT;
                    }
                    // For an argument such as /a/b/c_d_e, split[0] is the empty text before the
                    // leading slash, so uid is b and photoName is c_d_e; splitting that by
                    // underscore gives c, d and e.
                    String[] split = receivePath.split("/");
                    String uid = split[2];
                    String photoName = split[3];
                    String[] split1 = photoName.split("_");
                    String createAt = "";
                    String backUpRealPath = realUploadPath;
                    // For this type both uid and createAt come from the file name (d and e in the
                    // c_d_e example), and the path used for the database lookup is rewritten by
                    // NotifyUiUtils.
                    if (transferType.contains("QYSmartBackUp")) {//表示一键备份
                        uid = split1[1];
                        backUpRealPath = NotifyUiUtils.getBackUpRealPath(realUploadPath);
                        createAt = split1[2];
                    } else {
                        // Both prefixes take createAt from the second underscore part (d in the
                        // example); any other type leaves createAt empty and keeps the uid from
                        // the path.
                        if (transferType.contains("pictures_")) {
                            createAt = split1[1];
                        } else if (transferType.contains("albums_")) {
                            createAt = split1[1];
                        }
                    }

                    Log.d(TAG, "FtpServer---------afterCommand---------"
                            + "\r\n" + "realPath = " + realUploadPath
                            + "\r\n" + "receivePath = " + receivePath
                            + "\r\n" + "transferType = " + transferType + " createAt = " + createAt + " uid = " + uid
                    );
                    //先检查数据库是否存在，存在则 不处理直接退出
                    boolean isExists = FtpDb.searchIsExistsFile(transferType, createAt, backUpRealPath);
                    // A record with the same type, createAt and path means this upload was already
                    // handled, so it is not sent again.
                    if (isExists) {
                        Log.d(TAG, "校验数据库文件是否存在,存在不处理即可");
                        return null;
                    }
                    //判断是否需要一键发送给client
                    FtpDevConnEntity ftpDevInfo = FtpDb.getFtpDevInfo(uid);
                    //直接发送
                    if (NotifyUiUtils.isNotEmpty(ftpDevInfo) && FtpUtils.isNotEmpty(ftpDevInfo.getName())) {
                        FtpEntity ftpEntity = FtpUtils.parseClientAndServerToBean(true,
                                transferType, ftpDevInfo.getPlatform(), ftpDevInfo.getName(), receivePath, realUploadPath);
                        // The session is stored under the entity's createdAt as a string so other
                        // code can find it later; onDisconnect removes it again.
                        TorrerenApp.getInstance().putFtpSession(String.valueOf(ftpEntity.getCreatedAt()), session);
                        dealOneKeySend(ftpEntity, ftpDevInfo.getIp());
                    } else {
                        Log.d(TAG, "ftpDevInfo is null ");
                    }
                } else {
                    Log.d(TAG, "afterCommand 文件不存在 receivePath = " + receivePath);
                    return null;
                }
            }
            return FtpletResult.DEFAULT;
        }

        /**
         * Canonical paths resolve .. and symbolic links before comparing. The root itself counts
         * as inside; otherwise a separator is added first, so with root /data/r a path /data/r2/x
         * gives /data/r2/x, which does not start with /data/r/ and is rejected. Failing to build a
         * canonical path throws IOException out of afterCommand.
         */
        private static boolean isInsideRoot(String root, String path) throws IOException {
            String basePath = new File(root).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            if (targetPath.equals(basePath)) {
                return true;
            }
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return targetPath.startsWith(basePath);
        }

        @Override
        public FtpletResult onConnect(FtpSession session) throws org.apache.ftpserver.ftplet.FtpException, IOException {
            return FtpletResult.DEFAULT;
        }

        @Override
        public FtpletResult onDisconnect(FtpSession session) throws org.apache.ftpserver.ftplet.FtpException, IOException {
            // Keeps the sessions held by TorrerenApp matched to open connections, whatever key
            // putFtpSession stored them under.
            TorrerenApp.getInstance().removeFtpSession(session);
            return FtpletResult.DEFAULT;
        }

        @Override
        public FtpletResult onUploadStart(FtpSession session, FtpRequest request) throws org.apache.ftpserver.ftplet.FtpException, IOException {
            // Upload, append, rename, site and mkdir callbacks only log the request and return
            // DEFAULT, so they never change how the server handles the command.
            Log.d(TAG, "onUploadStart = getArgument= " + request.getArgument() + " getRequestLine = " + request.getRequestLine() +
                    " getReceivedTime = " + request.getReceivedTime() + " getCommand = " + request.getCommand());
            return FtpletResult.DEFAULT;
        }

        @Override
        public FtpletResult onUploadEnd(FtpSession session, FtpRequest request) throws org.apache.ftpserver.ftplet.FtpException, IOException {
            String fileName = request.getArgument();
            System.out.println("Client finished uploading file: " + fileName);
            Log.d(TAG, "onUploadEnd = getArgument = " + request.getArgument() + " getRequestLine = " + request.getRequestLine() +
                    " getReceivedTime = " + request.getReceivedTime() + " getCommand = " + request.getCommand());
            return FtpletResult.DEFAULT;
        }

        @Override
        public FtpletResult onAppendStart(FtpSession session, FtpRequest request) throws org.apache.ftpserver.ftplet.FtpException, IOException {
            String fileName = request.getArgument();
            System.out.println("Client started appending to file: " + fileName);
            Log.d(TAG, "onAppendStart = getArgument = " + request.getArgument() + " getRequestLine = " + request.getRequestLine() +
                    " getReceivedTime = " + request.getReceivedTime() + " getCommand = " + request.getCommand());
            return FtpletResult.DEFAULT;
        }

        @Override
        public FtpletResult onAppendEnd(FtpSession session, FtpRequest request) throws org.apache.ftpserver.ftplet.FtpException, IOException {
            String fileName = request.getArgument();
            System.out.println("Client finished appending to file: " + fileName);
            Log.d(TAG, "onAppendEnd = getArgument = " + request.getArgument() + " getRequestLine = " + request.getRequestLine() +
                    " getReceivedTime = " + request.getReceivedTime() + " getCommand = " + request.getCommand());
            return FtpletResult.DEFAULT;
        }

        @Override
        public FtpletResult onUploadUniqueStart(FtpSession session, FtpRequest request) throws org.apache.ftpserver.ftplet.FtpException, IOException {
            String fileName = request.getArgument();
            long fileSize = request.getReceivedTime();
            System.out.println("Client started uploading unique file: " + fileName);
            System.out.println("File size: " + fileSize + " bytes");
            Log.d(TAG, "onUploadUniqueStart = getArgument = " + request.getArgument() + " getRequestLine = " + request.getRequestLine() +
                    " getReceivedTime = " + request.getReceivedTime() + " getCommand = " + request.getCommand());
            return FtpletResult.DEFAULT;
        }

        @Override
        public FtpletResult onUploadUniqueEnd(FtpSession session, FtpRequest request) throws org.apache.ftpserver.ftplet.FtpException, IOException {
            String fileName = request.getArgument();
            Log.d(TAG, "onUploadUniqueEnd = getArgument = " + request.getArgument() + " getRequestLine = " + request.getRequestLine() +
                    " getReceivedTime = " + request.getReceivedTime() + " getCommand = " + request.getCommand());
            return FtpletResult.DEFAULT;
        }

        @Override
        public FtpletResult onRenameStart(FtpSession session, FtpRequest request) throws org.apache.ftpserver.ftplet.FtpException, IOException {
            Log.d(TAG, "onRenameStart = getArgument = " + request.getArgument() + " getRequestLine = " + request.getRequestLine() +
                    " getReceivedTime = " + request.getReceivedTime() + " getCommand = " + request.getCommand());
            return FtpletResult.DEFAULT;
        }

        @Override
        public FtpletResult onRenameEnd(FtpSession session, FtpRequest request) throws org.apache.ftpserver.ftplet.FtpException, IOException {
            Log.d(TAG, "onRenameEnd = getArgument = " + request.getArgument() + " getRequestLine = " + request.getRequestLine() +
                    " getReceivedTime = " + request.getReceivedTime() + " getCommand = " + request.getCommand());
            return FtpletResult.DEFAULT;
        }

        @Override
        public FtpletResult onSite(FtpSession session, FtpRequest request) throws org.apache.ftpserver.ftplet.FtpException, IOException {
            Log.d(TAG, "onSite = getArgument = " + request.getArgument() + " getRequestLine = " + request.getRequestLine() +
                    " getReceivedTime = " + request.getReceivedTime() + " getCommand = " + request.getCommand());
            return FtpletResult.DEFAULT;
        }

        @Override
        public FtpletResult onMkdirStart(FtpSession session, FtpRequest request) throws org.apache.ftpserver.ftplet.FtpException, IOException {
            String folderPath = request.getArgument();
            Log.d(TAG, "onMkdirStart = getArgument = " + request.getArgument() + " getRequestLine = " + request.getRequestLine() +
                    " getReceivedTime = " + request.getReceivedTime() + " getCommand = " + request.getCommand());
            return FtpletResult.DEFAULT;
        }

        @Override
        public void init(FtpletContext ftpletContext) throws FtpException {
        }
    }
}
