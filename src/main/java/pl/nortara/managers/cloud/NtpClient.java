/*
 * Fetches the current time in Unix seconds over SNTP (UDP port 123) on a new background thread.
 * Servers from NTP_SERVERS are tried in order and the first answer wins; if all fail the listener
 * gets -1. The listener runs on that worker thread, not on the caller's.
 */
package pl.nortara.managers.cloud;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import unnamed.CrashReporter;

/**
 * Prosty klient SNTP do pobierania dokładnego czasu (UTC w sekundach)
 * na podstawie serwerów NTP.
 */
public class NtpClient {

    private static final String TAG = "NtpClient";
    private static final String[] NTP_SERVERS = {
            "pool.ntp.org",
            "time.windows.com",
            "time.google.com"
    };
    private static final int NTP_PORT = 123;

    public interface NtpResponseListener {
        void onNtpResponse(long ntpTimeSeconds);
    }

    /**
     * Pobiera czas asynchronicznie z serwerów NTP.
     * @param listener Nasłuchiwacz wyniku. Zwraca -1 w razie całkowitego niepowodzenia.
     */
    public static void getNtpTimeDifferenceInSeconds(final NtpResponseListener listener) {
        // Each call starts a new thread; blocking DNS and socket work stays off the caller.
        new Thread(() -> {
            long ntpTimeInSeconds = -1;

            for (String server : NTP_SERVERS) {
                ntpTimeInSeconds = tryGetTimeFromServer(server, NTP_PORT);
                if (ntpTimeInSeconds != -1) {
                    break; // Udało się pobrać czas, przerywamy pętlę
                }
            }

            if (listener != null) {
                // Called once per lookup, on the worker thread, with -1 if no server answered.
                listener.onNtpResponse(ntpTimeInSeconds);
            }
        }).start();
    }

    /**
     * Writes failures to the Android log and to the crash reporter, with the server as key.
     */
    private static void logExceptionToCrashlytics(Exception e, String msg, String server) {
        Log.e(TAG, msg, e);
        CrashReporter.getInstance().log(server, msg);
        CrashReporter.getInstance().recordException(e);
    }

    private static long tryGetTimeFromServer(String server, int port) {
        long ntpTimeInSeconds = -1;

        try (DatagramSocket socket = new DatagramSocket()) {
            InetAddress address = InetAddress.getByName(new String(server.getBytes("UTF-8"), "UTF-8"));

            byte[] packetBuffer = new byte[48];
            // 0x1B sets leap indicator 0, version 3 and mode 3 (client), which forms a minimal
            // SNTP request.
            packetBuffer[0] = 0x1B;

            DatagramPacket sendPacket = new DatagramPacket(packetBuffer, packetBuffer.length, address, port);
            socket.send(sendPacket);

            // The reply is read into the same 48-byte buffer, overwriting the request.
            DatagramPacket receivePacket = new DatagramPacket(packetBuffer, packetBuffer.length);
            // Receive blocks at most 3333 ms, so three failing servers cost about 10 seconds plus
            // DNS time.
            socket.setSoTimeout(3333);
            socket.receive(receivePacket);

            // Bytes 40–43 are the big-endian seconds of the transmit timestamp; masking with 0xFF
            // stops sign extension, e.g. E0 00 00 00 gives 3758096384.
            long seconds = ((long) (packetBuffer[40] & 0xFF) << 24) |
                    ((long) (packetBuffer[41] & 0xFF) << 16) |
                    ((long) (packetBuffer[42] & 0xFF) << 8) |
                    ((long) (packetBuffer[43] & 0xFF));

            // Converts from the 1900 NTP epoch to the 1970 Unix epoch: 3758096384 − 2208988800 =
            // 1549107584.
            ntpTimeInSeconds = seconds - 2208988800L;

        } catch (UnknownHostException e) {
            logExceptionToCrashlytics(e, "Unknown host: " + server, server);
        } catch (SocketException e) {
            // These subclasses of IOException must be caught before it; every case leaves -1.
            logExceptionToCrashlytics(e, "Socket exception", server);
        } catch (SocketTimeoutException e) {
            logExceptionToCrashlytics(e, "Socket timeout", server);
        } catch (IOException e) {
            logExceptionToCrashlytics(e, "IOException", server);
        }

        return ntpTimeInSeconds;
    }
}
