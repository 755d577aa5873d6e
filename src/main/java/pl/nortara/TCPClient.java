/*
 * Keeps one client connection to a server, over either a plain socket (after setConnectionInfo) or
 * TLS (after init), and splits incoming text into messages that each end with character code 3,
 * passing each message to a MessageListener. run() first waits for any earlier connection to
 * close. It then calls runConnectionLoop, which repeats tryConnect, readLoop and shutdownSocket
 * while attemptsRemaining is above zero. The shared flags disconnected, shutdown and
 * attemptsRemaining steer that loop: reconnect() sets three attempts and stop() sets zero.
 * Connection outcomes reach listeners through ConnectionNotifier, and each connect logs in again
 * with saved or cloud credentials. Plain mode sends keep-alives from readLoop, while TLS mode
 * sends them from a CountDownTimer.
 */
package pl.nortara;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.net.SocketException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.json.JSONObject;

import pl.nortara.command.ErrorCode;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.cloud.CloudManager;
import pl.nortara.managers.login.LoginManager;
import pl.nortara.model.user.EnhancedUser;

import unnamed.ConnectionInfo;
import unnamed.ConnectionMethod;
import unnamed.ConnectionNotifier;
import unnamed.ConnectionState;
import unnamed.CrashReporter;
import unnamed.AppSettings;
import unnamed.AppSettingsHolder;
import com.google.gson.JsonParser;
import com.google.gson.GsonBuilder;
import unnamed.Logger2;
import unnamed.R;
import unnamed.SslHelper;

public class TCPClient implements Runnable {

    public static final Boolean debugTimer = false;
    public static boolean messageLogs = false;
    /**
     * Minimum gap in milliseconds between two heartbeats: 10 * 1000 is 10 seconds.
     */
    public final long heartbeatTimeout = 10 * 1000;
    /**
     * Starts true. tryConnect clears it after a successful connect, and disconnect, reconnect and
     * failed attempts set it again. readLoop runs only while it is false, and other threads read
     * it, so it is volatile.
     */
    public volatile boolean disconnected = true;
    public volatile boolean paused = false;
    /**
     * Connection tries left. run sets 1, reconnect sets 3, stop sets 0, each failed try takes one
     * away, and a successful connect sets 0. runConnectionLoop therefore goes round again only if
     * reconnect raised it in the meantime.
     */
    public final AtomicInteger attemptsRemaining = new AtomicInteger(1);

    /**
     * Shared instance, created on the first getInstance call.
     */
    public static TCPClient ourInstance = null;

    // Socket method
    public Socket socket;
    public ConnectionInfo connectionInfo;
    public long lastHeartbeat;
    public InputStream inputStream;
    public OutputStream outputStream;

    // TLS method
    public static BufferedWriter writer;
    public Boolean tlsMode = false;
    public static BufferedReader reader;
    public MessageListener listener;
    public Boolean shutdown = false;
    /**
     * Holds the text of a message whose end marker has not arrived yet. connectTls empties it.
     */
    public String readBuffer = "";

    public Context context = null;
    public boolean connected = false;
    public CountDownTimer timer;
    public final boolean debugLogs = ConnectionState.debug;
    public final ConnectionNotifier connectionNotifier = new ConnectionNotifier();
    /**
     * Counts reconnect calls. On the eleventh call, reconnect stops the client and sets this back
     * to 0.
     */
    public int failureCount = 0;
    /**
     * Set by init from a string resource. Used as the fallback when the saved server preference is
     * absent.
     */
    public static String serverAddress = null;
    public boolean sandboxMode = false;

    /**
     * Receives plain-socket reads, up to 20 KB per read.
     */
    public final byte[] byteBuffer = new byte[20 * 1024];

    public TCPClient() {}

    public static TCPClient getInstance(){
        if(ourInstance == null) {
            ourInstance = new TCPClient();
        }
        return ourInstance;
    }

    /**
     * Puts the client in plain socket mode for the given address and resets the AppSettingsHolder
     * state. Takes effect on the next connect.
     */
    public void setConnectionInfo(ConnectionInfo connectionInfo) {
        this.tlsMode = false;
        this.connectionInfo = connectionInfo;
        AppSettingsHolder.getInstance().reset();
    }

    /**
     * Puts the client in TLS mode and clears connectionInfo, so tryConnect takes the TLS branch.
     */
    public void init(Context context, boolean sandbox){
        this.context = context;
        this.sandboxMode = sandbox;
        this.serverAddress = context.getString(R.string.server_production);

        this.tlsMode = true;
        this.connectionInfo = null;
    }

    /**
     * Sends a single space, which sendMessage frames with the end marker, at most once per
     * heartbeatTimeout. Example: with lastHeartbeat at 0 and now at 12,000 ms, 12,000 > 10,000, so
     * it sends; at 15,000 ms the gap is 3,000, so it skips. lastHeartbeat is updated even when the
     * send throws NotConnectedException, because that exception is caught here.
     */
    public final void sendHeartbeat()
    {
        if (paused)
        {
            return;
        }
        final long millis = new Date().getTime();
        if (millis - lastHeartbeat > heartbeatTimeout)
        {
            if(debugTimer) {
                Logger2.i("Connection", "Heartbeat send");
            }
            try {
                sendMessage(" ");
            } catch (NotConnectedException e) {
                e.printStackTrace();
            }
            lastHeartbeat = millis;
        }
    }

    /**
     * Replaces any running timer with one that lasts 10 minutes and ticks every 10 seconds. Each
     * tick tries a heartbeat, and onFinish starts the same timer again, so heartbeats go on for as
     * long as the client stays connected.
     */
    public final void startTimer(){
        if(timer != null)
        {
            timer.cancel();
            timer = null;
        }

        timer = new CountDownTimer(10 * 60 * 1000, 10 * 1000) {
            @Override
            public void onTick(long l) {
                if(isDebugTimer()) {
                    Logger2.i("Connection", "Timer Tick..." + l / 1000);
                }
                // Runs the heartbeat on a new thread, so socket writes stay off the thread that
                // runs the timer callbacks.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        callHeartbeat(TCPClient.this);
                    }
                }).start();

                // Stops ticking once a disconnect is seen, so no heartbeats go out on a dead
                // connection.
                if(isDisconnected(TCPClient.this)){
                    getTimer(TCPClient.this).cancel();
                }
            }

            @Override
            public void onFinish() {
                // Lets the timer end for good when the client is disconnected. Otherwise it sends
                // a heartbeat and restarts the timer for another 10 minutes.
                if(isDisconnected(TCPClient.this) || !isConnected(TCPClient.this)) {
                    if (isDebugTimer()) {
                        Logger2.i("Connection", "Finish timer!");
                    }
                    return;
                }

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        callHeartbeat(TCPClient.this);
                    }
                }).start();
                getTimer(TCPClient.this).start();

                Logger2.i("Connection", "RESTART TIMER");
            }
        };

        timer.start();
    }

    /**
     * The static accessors below let the anonymous timer and listener classes reach this client's
     * state.
     */
    public static ConnectionNotifier getConnectionNotifier(final TCPClient client)
    {
        return client.connectionNotifier;
    }

    public static CountDownTimer getTimer(TCPClient client){
        return client.timer;
    }

    public static boolean isDisconnected(TCPClient client){
        return client.disconnected;
    }

    public static boolean isConnected(TCPClient client){
        return client.connected;
    }

    public static void callLoginCloud(TCPClient client) {
        client.loginCloud();
    }

    public static void callHeartbeat(TCPClient tcpClient) {
        tcpClient.sendHeartbeat();
    }

    public static Boolean isDebugTimer(){return debugTimer;}

    /**
     * Turns an error code into a locally injected notification message through sendNotification.
     */
    public static void notifyCode(final int code)
    {
        TCPClient.sendNotification(code);
    }

    public void setListener(MessageListener listener){
        this.listener = listener;
    }

    public void setPaused(final boolean paused)
    {
        this.paused = paused;
    }

    /**
     * Closes the socket, reader, writer and streams in that order. An IOException skips the closes
     * that remain, but every field is still set to null and the user is marked logged out.
     */
    public final void shutdownSocket()
    {
        Logger2.i("Connection", "Shutdown fired");
        try
        {
            if (socket != null) socket.close();
            if (reader != null) reader.close();
            if (writer != null) writer.close();

            if (inputStream != null) inputStream.close();
            if (outputStream != null) outputStream.close();
        } catch (final IOException e)
        {
            Logger2.i("Connection", "Socket close failed " + e.toString());
            e.printStackTrace();
        }
        socket = null;
        inputStream = null;
        outputStream = null;
        reader = null;
        writer = null;
        AppSettings.getInstance().setLoggedIn(false);
    }

    public void logSocketEndError() {
        Logger2.e("Connection", "Socket END Error!");
    }

    @Override
    public void run() {
        Logger2.i("Connection", "Starting client");

        // An earlier connection counts as active only if it is marked connected and still holds a
        // socket. This thread then waits, one second at a time, until the old thread's
        // shutdownSocket sets socket to null.
        final boolean wasActive = !disconnected && socket != null;
        while (wasActive && socket != null)
        {
            Logger2.e("Connection", "Socket is currently active, destroy it");
            disconnected = true;
            // A TLS read blocks until data comes, so closing the socket ends it and lets the old
            // thread reach its shutdownSocket.
            Socket previous = socket;
            if (previous instanceof SSLSocket) {
                try {
                    previous.close();
                } catch (IOException e) {
                }
            }
            try {
                Thread.sleep(1000);
                System.out.println("SLEEP 1sek");
            } catch (InterruptedException e) {
            }
        }
        // Clears a stop request and allows exactly one connection try for this run.
        shutdown = false;
        attemptsRemaining.set(1);

        runConnectionLoop();
    }

    /**
     * Each pass connects, reads until disconnected or shutdown, then closes everything. After a
     * connect fails for good, disconnected stays true, so readLoop returns at once and the loop
     * ends.
     */
    public final void runConnectionLoop()
    {
        while (attemptsRemaining.get() > 0)
        {
            tryConnect();
            readLoop();
            Logger2.i("Connection", "Run stopped");
            shutdownSocket();
        }
    }

    /**
     * In TLS mode readMessages blocks on the reader. In plain mode it returns at once when no
     * bytes are waiting, so this loop polls and sends heartbeats between polls.
     */
    public final void readLoop()
    {
        Logger2.i("Connection", "Start READING LOOP");
        while (!disconnected && !shutdown)
        {
            readMessages();

            if(!tlsMode) {
                sendHeartbeat();
            }

        }
        Logger2.i("Connection", "STOP READING LOOP");
    }

    /**
     * Setting disconnected first makes readLoop exit. The timer is cancelled so no heartbeat goes
     * to the closed socket.
     */
    public synchronized void disconnect(final boolean reconnect)
    {
        disconnected = true;
        if(timer != null){
            timer.cancel();
            timer = null;
        }

        shutdownSocket();
    }

    /**
     * shutdown and zero attempts are set before disconnecting, so runConnectionLoop does not start
     * another connection.
     */
    public void stop()
    {
        shutdown = true;
        attemptsRemaining.set(0);
        disconnect(false);
    }

    /**
     * Opens a plain TCP connection with a 4000 ms connect timeout. It then logs in the saved user
     * if there is one, or reports REMOTE_IP straight away. Setting lastHeartbeat here makes the
     * first heartbeat wait a full heartbeatTimeout.
     */
    public void connectSocket() throws IOException {
        connectionNotifier.reset();
        socket = new Socket();
        socket.setKeepAlive(false);
        socket.connect(connectionInfo.getAddress(), 4000);

        if (socket == null) {
            throw new IOException("Null socket error!");
        }


        outputStream = socket.getOutputStream();
        inputStream = socket.getInputStream();

        if (AppSettings.getInstance().hasSavedUser()) {
            loginSavedUser();
        } else {
            connectionNotifier.notifyMethod(ConnectionMethod.REMOTE_IP);
        }

        lastHeartbeat = new Date().getTime();
        RequestCenter.reset(false);
    }

    public void connectTls() throws IOException, KeyManagementException, NoSuchAlgorithmException {
        connectionNotifier.reset();


        // A saved "server_factory_data" preference overrides the default serverAddress. Either
        // way, port 5533 is used.
        SharedPreferences preferences = context.getSharedPreferences("serverConfig", Context.MODE_PRIVATE);

        String server = preferences.getString("server_factory_data", serverAddress);
        // For an IP address the socket factory is built with a fixed host name instead of the
        // address. For a host name the factory is built with the server name itself.
        if(isIpAddress(server)) {
            socket = SslHelper.socketFactory(context, "dev.server.example").createSocket(server, 5533);
        } else {
            socket = SslHelper.socketFactory(context, server).createSocket(server, 5533);
        }

        if (socket == null){
            throw new IOException();
        }

        AppSettingsHolder.getInstance().setSession(null);
        socket.setKeepAlive(false);
        // SSLSocket.getSession runs the handshake if it has not happened yet. When the handshake
        // fails, getPeerCertificates throws SSLPeerUnverifiedException, which tryConnect handles.
        SSLSession session = ((SSLSocket) socket).getSession();
        Certificate[] certificates = session.getPeerCertificates();

        if(debugLogs) {
            Logger2.i("Connection", "The Certificates used by peer");
            for (Certificate certificate : certificates) {
                System.out.println(((X509Certificate) certificate).getSubjectDN());
            }

            Logger2.i("Connection", "Peer host is " + session.getPeerHost());
            Logger2.i("Connection", "Cipher is " + session.getCipherSuite());
            Logger2.i("Connection", "Protocol is " + session.getProtocol());
            Logger2.i("Connection", "Session created in " + session.getCreationTime());
            Logger2.i("Connection", "Session accessed in "
                    + session.getLastAccessedTime());
        }

        readBuffer = "";
        if(socket == null) {
            throw new IOException("Socket is disconnected");
        }
        try {
            if (!socket.isConnected() || socket.isClosed()) {
                throw new IOException("Socket is disconnected");
            }

            writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
            reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        } catch (IOException e) {
            throw new IOException("Stream init error: " + e.getMessage(), e);
        }

        AppSettings.getInstance().setConnected(true);

        // With stored cloud credentials, the cloud login runs first and reports TLS only when it
        // succeeds. Otherwise TLS is reported here.
        if (AppSettingsHolder.getInstance().hasCloudCredentials()) {
            reloginCloudAfterReconnect();
        } else {
            connectionNotifier.notifyMethod(ConnectionMethod.TLS);
        }


        lastHeartbeat = System.currentTimeMillis();

        connected = true;
        // The CountDownTimer is created on the main thread through the main Looper, because it
        // schedules its ticks with a Handler and this connection thread has no Looper.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                TCPClient.this.startTimer();
            }
        };
        mainHandler.post(myRunnable);

        if(debugLogs) {
            Logger2.i("Connection", "RequestCenter INIT");
        }

        RequestCenter.reset(false);
    }


    /**
     * Code -1 is injected as a notification, the same way as any other notifyCode.
     */
    public void notifyConnectionLost(){
        sendNotification(-1);
    }

    /**
     * Retries until a connect succeeds or the attempts run out. Failed I/O waits 3 seconds before
     * the next try. Plain mode with no connectionInfo sets attemptsRemaining to 0 and leaves the
     * client disconnected, so readLoop exits at once.
     */
    public final void tryConnect() {
        while (attemptsRemaining.get() > 0)
        {
            Logger2.d("Connection", "Attempts remaining " + attemptsRemaining.get());
            try
            {
                if(tlsMode) {
                    Logger2.i("Connection", "TLS Method!");
                    connectTls();

                    disconnected = false;
                } else {
                    if(connectionInfo != null){
                        connectSocket();
                        Logger2.i("Connection", "Socket Method!");
                        disconnected = false;
                    } else {
                        Logger2.e("Connection", "No connection method set!");
                        disconnected = true;
                    }

                }

                // A completed try, successful or not, ends this loop and makes runConnectionLoop's
                // next pass depend on reconnect.
                attemptsRemaining.set(0);
            } catch (final SSLPeerUnverifiedException e){
                SharedPreferences preferences = context.getSharedPreferences("serverConfig", Context.MODE_PRIVATE);
                CrashReporter.getInstance().setKey("connection_server", preferences.getString("server_factory_data", serverAddress));
                CrashReporter.getInstance().recordException(e);

                SslHelper.reset();
                connectionNotifier.notifyError(e.toString());
                e.printStackTrace();
                attemptsRemaining.decrementAndGet();
                Logger2.e("Connection", "(CATCH IOException) Attempts remaining: " + attemptsRemaining);
                disconnected = true;
                try {
                    Thread.sleep(3000);
                    System.out.println("SLEEP 3sek");
                } catch(InterruptedException ex) {
                    Logger2.e("Connection","Reconnection waiting time interrupted: " + e.toString());
                }

            } catch (final IOException e)
            {
                connectionNotifier.notifyError(e.toString());
                e.printStackTrace();
                attemptsRemaining.decrementAndGet();
                Logger2.e("Connection", "(CATCH IOException) Attempts remaining: " + attemptsRemaining);
                disconnected = true;
                try {
                    Thread.sleep(3000);
                    System.out.println("SLEEP 3sek");
                } catch(InterruptedException ex) {
                    Logger2.e("Connection","Reconnection waiting time interrupted: " + e.toString());
                }
            } catch (final NoSuchAlgorithmException e) {
                e.printStackTrace();
                attemptsRemaining.decrementAndGet();
            } catch (final KeyManagementException e){
                e.printStackTrace();
                attemptsRemaining.decrementAndGet();
            }
        }

    }

    public final boolean isIpAddress(final String address)
    {
        return Patterns.IP_ADDRESS.matcher(address).matches();
    }

    public void addConnectionListener(final ConnectionNotifier.ConnectionListener listener)
    {
        connectionNotifier.addListener(listener);
    }

    /**
     * Logs in with the saved credentials. On success it marks the user logged in and reports
     * REMOTE_IP. A USERS_LIMIT failure keeps the credentials; any other failure clears the saved
     * user and holder settings and reports an error.
     */
    public final void loginSavedUser()
    {
        LoginManager.loginFromList(AppSettings.getInstance().getSavedLogin(), AppSettings.getInstance().getSavedPassword(), AppSettings.getInstance().getSavedName(), new LoginManager.OnLoginResponseListener()
        {
            @Override
            public void onSuccess(EnhancedUser enhancedUser)
            {
                AppSettings.getInstance().setLoggedIn(true);
                TCPClient.getConnectionNotifier(TCPClient.this).notifyMethod(ConnectionMethod.REMOTE_IP);
            }

            @Override
            public void onFailure(pl.nortara.command.Error error)
            {
                if (error.getCode().equals(ErrorCode.USERS_LIMIT)) return;
                TCPClient.getConnectionNotifier(TCPClient.this).notifyError("User is not longer valid");
                AppSettings.getInstance().clearSavedUser();
                AppSettingsHolder.getInstance().reset();
            }
        });
    }

    /**
     * Logs into the cloud server with the holder's credentials. If a cloud login is also saved, it
     * then runs loginCloud, which reports TLS itself. Failure reports an error only, so TLS is
     * never reported.
     */
    public final void reloginCloudAfterReconnect(){
        CloudManager.loginCloudServer(AppSettingsHolder.getInstance().getServerUser(), AppSettingsHolder.getInstance().getServerPassword(), new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                AppSettingsHolder.getInstance().setCloudLoggedIn(true);

                if(AppSettings.getInstance().hasCloudLogin()) {
                    callLoginCloud(TCPClient.this);
                } else {
                    getConnectionNotifier(TCPClient.this).notifyMethod(ConnectionMethod.TLS);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                Logger2.i("Connection", "reLoginCloud ERROR!!!");
                getConnectionNotifier(TCPClient.this).notifyError("Cloud login failed");
            }
        });
    };


    /**
     * Reports TLS whether the login succeeds or fails. On failure it also injects the error's code
     * as a notification.
     */
    public final void loginCloud()
    {
        CloudManager.loginCloud(AppSettings.getInstance().getCloudLogin(), AppSettings.getInstance().getConnectionId(), new LoginManager.OnLoginResponseListener()
        {
            @Override
            public void onSuccess(EnhancedUser enhancedUser)
            {
                getConnectionNotifier(TCPClient.this).notifyMethod(ConnectionMethod.TLS);
            }

            @Override
            public void onFailure(pl.nortara.command.Error error)
            {
                TCPClient.getConnectionNotifier(TCPClient.this).notifyMethod(ConnectionMethod.TLS);
                notifyCode(error.getCode().getValue());
            }
        });
    }

    /**
     * Unchecked, so callers such as sendHeartbeat are not forced to handle it.
     */
    public static class NotConnectedException extends RuntimeException {}

    /**
     * Builds {"command":1,"status":"notification","data":{"code":code}} and feeds it to
     * RequestCenter as if the server had sent it.
     */
    static public void sendNotification(int code){
        Map<String, Object> payload_map = new HashMap<>();
        payload_map.put ("command", 1);
        payload_map.put ("status", "notification");

        Map<String, Object> data_map = new HashMap<>();
        data_map.put("code", code);

        payload_map.put("data", data_map);

        JSONObject payloadJSON = new JSONObject( payload_map );
        RequestCenter requestCenter = RequestCenter.getInstance();
        requestCenter.onMessageReceived(payloadJSON.toString());
    }

    public void readMessages()
    {
        String readString = null;
        try
        {
            // A TLS read blocks for up to 20 K characters. End of stream (-1) starts a reconnect.
            // A plain read happens only when bytes are already waiting, so it never blocks.
            if(tlsMode)
            {
                if (reader != null) {
                    final char[] buffer = new char[20 * 1024];
                    final int count = reader.read(buffer, 0, buffer.length);
                    if (count != -1)
                    {
                        readString = new String(buffer, 0, count);
                    } else {
                        reconnect();
                    }
                }
            } else {
                if (inputStream != null && inputStream.available() > 0)
                {
                    final int read = inputStream.read(byteBuffer, 0, byteBuffer.length);
                    readString = new String(byteBuffer, 0, read);
                    Logger2.v("Connection", "Read something");
                }
            }

            if (readString != null)
            {
                // Split on the end-of-text marker and keep it on every complete part
                final boolean fullPacket = readString.endsWith("\03");
                // String.split drops a trailing empty part, so "{a}\03" gives ["{a}"], and
                // fullPacket adds the marker back to the last part. Example: "{a}\03{b" gives
                // "{a}\03" and "{b", so "{a}" is delivered and "{b" waits. A later "}\03"
                // completes it as "{b}".
                final String[] split = readString.split("\03");
                final int tillChanged = split.length;
                for (int i = 0; i < tillChanged; i++)
                {
                    if (i < split.length - 1) split[i] += "\03";
                    else if (fullPacket) split[i] += "\03";
                }

                for (final String string : split) {
                    // With nothing buffered, a part that does not begin with "{" ends processing
                    // of this read. Any parts after it in the same read are dropped too.
                    if(readBuffer.isEmpty() && !string.startsWith("{")) {
                        return;
                    }

                    readBuffer += string;
                    // A marker in the buffer means the message is complete. The marker is removed
                    // before delivery, and the buffer is cleared even when there is no listener.
                    if(readBuffer.contains("\03")) {
                        readBuffer = readBuffer.replace("\03", "");
                        if (listener != null)
                        {
                            if(messageLogs) {
                                Logger2.i("Message", new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(readBuffer)));
                            } else if(debugLogs) {
                                Logger2.i("Message", readBuffer);
                            }

                            listener.onMessage(readBuffer);
                            if(!tlsMode && debugLogs) {
                                Logger2.v("Connection", "Read: " + readBuffer);
                            }

                        }

                        readBuffer = "";
                    }
                }
            }
        } catch (final IOException e)
        {
            Logger2.e("Connection", "Read failed " + e.toString());
            e.printStackTrace();
            if (!disconnected && !shutdown) {
                reconnect();
            }
        }
    }

    /**
     * Below the limit, this cancels the timer, marks the client disconnected so readLoop exits,
     * and gives runConnectionLoop three fresh attempts. runConnectionLoop's shutdownSocket closes
     * the old socket. On the eleventh call, it stops the client entirely and clears the login and
     * connection state.
     */
    public final void reconnect() {
        failureCount++;

        if(failureCount > 10) {
            System.out.println("call failure");

            connectionNotifier.notifyError("failure Reconnected");
            stop();
            AppSettingsHolder.getInstance().reset();

            AppSettings.getInstance().setLoggedIn(false);
            AppSettings.getInstance().setConnected(false);
            failureCount = 0;
            return;
        }

        Logger2.getLogger().warn("Connection", "Reconnecting" + failureCount);
        if(timer != null){
            timer.cancel();
        }
        disconnected = true;
        attemptsRemaining.set(3);
        connectionNotifier.reset();
    }

    public void removeConnectionListener(final ConnectionNotifier.ConnectionListener listener)
    {
        connectionNotifier.removeListener(listener);
        Logger2.e("Connection", "REMOVE connection listener: " + listener);
    }

    /**
     * Sends a message to the server.
     * @param message  the message.
     * @throws NotConnectedException if there is no connection
     */
    public void sendMessage(final String message)
    {
        // Adds character code 3 unless the message already ends with it. TLS writes through the
        // shared writer, and plain mode wraps outputStream in a new 1460-byte buffer on each call.
        // A SocketException reports an error and reconnects, another IOException reconnects
        // silently, and null streams before any connect only raise NotConnectedException.
        try
        {
            String messageToSend = message;

            if(!messageToSend.endsWith("\03"))
            {
                messageToSend += (char) 3;
            }

            final byte[] array = messageToSend.getBytes();
            if(tlsMode)
            {
                writer.write(messageToSend);
                writer.flush();
            }
            else
            {
                final BufferedOutputStream output = new BufferedOutputStream(outputStream, 1460);
                output.write(array);
                output.flush();
            }
        } catch (final SocketException e)
        {
            Logger2.e("Connection", "Send failed " + e.toString());
            e.printStackTrace();
            connectionNotifier.notifyError("Sending error");
            reconnect();
            throw new NotConnectedException();
        } catch (NullPointerException e) {
            throw new NotConnectedException();
        } catch (final IOException e)
        {
            Logger2.e("Connection", "Send failed " + e.toString());
            e.printStackTrace();
            reconnect();
            throw new NotConnectedException();
        }
    }

    /**
     * A saved cloud login takes priority over a saved user. With neither saved, nothing happens.
     */
    public void reloginIfNeeded()
    {
        if (AppSettings.getInstance().hasCloudLogin())
        {
            loginCloud();
        } else if (AppSettings.getInstance().hasSavedUser())
        {
            loginSavedUser();
        }
    }

    /**
     * Receives each complete message without its end marker, on the thread that runs readLoop.
     */
    public interface MessageListener {
        void onMessage(String message);
    }
}
