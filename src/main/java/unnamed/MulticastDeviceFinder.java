package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import pl.pelvovik.extafreenew.ExtaFreeApp;

public class MulticastDeviceFinder implements Runnable {

    public boolean found = false;
    public String foundAddress;
    public volatile boolean querySent; // set once the query packets have been sent
    public boolean searching;

    public byte[] queryPacket;
    public byte[] fallbackQueryPacket;

    public Handler handler;
    public Context context;
    public boolean probeSent;
    /**
     * Written by SearchTimer on the main thread and read by the receive loop on the worker thread,
     * so it is volatile for the loop to see the write.
     */
    public volatile boolean stopped ;
    /**
     * Valid replies whose MAC is not the target, with one entry per distinct toString().
     */
    public List<DiscoveredDevice> devices;
    public String targetMac;
    public boolean debugLogging;
    public boolean listenMode;

    public MulticastDeviceFinder(Context activity, Handler activityHandler, String targetScymbol) {
        this.stopped = false;
        this.searching = true;
        this.devices = new ArrayList();
        this.debugLogging = ExtaFreeApp.disabledFlag;
        this.listenMode = false;
        this.targetMac = targetScymbol;
        this.context = activity;
        this.handler = activityHandler;
    }

    public final String stripSlash(String str) {
        return str.replace("/", "");
    }

    // zwraca losowy numer z zakresu 0-255
    public final float randomByte() {
        // A new Random is made on each call. Callers cast the result to int and then byte, so 128
        // to 255 become negative byte values with the same bits.
        return (float) new Random().nextInt(256);
    }

    public void onStart() {
    }

    /**
     * mac needs at least four bytes in the platform default charset, or indexing getBytes()
     * throws; with null the placeholder stays. The fallback copy gets its own two random leading
     * bytes and different values at indexes 13 and 14, so the two queries differ. Both arrays are
     * later handed to DiscoveryResponse.
     */
    public final void buildQueryPacket(String mac) {
        this.queryPacket = new byte[]{(byte) ((int) randomByte()), (byte) ((int) randomByte()), (byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 10, (byte) 101, (byte) 102, (byte) 99, (byte) 48, (byte) 49, (byte) 95, (byte) 120, (byte) 120, (byte) 120, (byte) 120, (byte) 0, (byte) 0, (byte) 1, (byte) 0, (byte) 1};
        // the first four characters of the mac replace the 'xxxx' placeholder in the query
        if (mac != null) {
            this.queryPacket[19] = mac.getBytes()[0];
            this.queryPacket[20] = mac.getBytes()[1];
            this.queryPacket[21] = mac.getBytes()[2];
            this.queryPacket[22] = mac.getBytes()[3];
        }

        // The clone gives the fallback its own array, so the edits below leave queryPacket
        // unchanged.
        this.fallbackQueryPacket = this.queryPacket.clone();

        this.fallbackQueryPacket[0] = (byte) ((int) randomByte());
        this.fallbackQueryPacket[1] = (byte) ((int) randomByte());
        this.fallbackQueryPacket[13] = (byte) 116;
        this.fallbackQueryPacket[14] = (byte) 104;
    }

    public String getFoundAddress() {
        return this.foundAddress;
    }

    public List getDevices() {
        return this.devices;
    }

    public final boolean isIpv4Address(String ip) {
        Log.d("MulticastSocketClient", ip);
        return Pattern.compile("^(/)(([1-9]?\\d|1\\d\\d|25[0-5]|2[0-4]\\d)\\.){3}([1-9]?\\d|1\\d\\d|25[0-5]|2[0-4]\\d)$").matcher(ip).matches();
    }

    public final void startTimer(MulticastSocket socket) {
        // The timer runs for 4000 ms and ticks every 2000 ms, resending the queries on each tick.
        new SearchTimer(this, 4000, 2000, socket).start();
    }

    // starts the search timer on the main thread
    public final void startTimerOnMain(MulticastSocket socket) {
        // CountDownTimer schedules through a Handler bound to the creating thread's Looper, so it
        // is created from a main-looper post rather than on the worker thread.
        new Handler(Looper.getMainLooper()).post(() -> startTimer(socket));
    }

    public final void sendQueryPackets(DatagramSocket clientSocket) {
        // The flag is set before sending, so the receive loop triggers only the first send; later
        // sends come from timer ticks.
        querySent = true;
        probeSent = true;
        DatagramPacket packet2 = null;
        DatagramPacket packet1 = null;
        try {
            packet1 = new DatagramPacket(this.queryPacket, this.queryPacket.length, InetAddress.getByName("224.0.0.252"), 5355);
            packet2 = new DatagramPacket(this.fallbackQueryPacket, this.fallbackQueryPacket.length, InetAddress.getByName("224.0.0.252"), 5355);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        // wysyła dwa paczki
        try {
            clientSocket.send(packet1);
            clientSocket.send(packet2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        WifiManager wifi = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Android drops incoming multicast packets unless a MulticastLock is held; the finally
        // block releases it on any path that leaves it held.
        WifiManager.MulticastLock multicastLock = wifi.createMulticastLock("MulticastLock");
        multicastLock.setReferenceCounted(true);
        multicastLock.acquire();
        try {
            MulticastSocket multicastSocket;
            InetAddress multicastGroup;
            // Reset so that, in query mode, the first received packet sends the queries.
            querySent = false;
            if (this.listenMode) {
                multicastSocket = new MulticastSocket(20401);
                multicastGroup = InetAddress.getByName("225.0.0.1");
                DatagramPacket receivedDataPacket = new DatagramPacket(new byte[1024], 1024);
                multicastSocket.joinGroup(multicastGroup);
                // Listen mode waits at most 8 s. A timeout is an IOException, so the socket is
                // closed, the exception is rethrown to the outer catch, and finally releases the
                // lock.
                multicastSocket.setSoTimeout(8000);
                try {
                    multicastSocket.receive(receivedDataPacket);
                } catch (IOException e) {
                    multicastSocket.leaveGroup(multicastGroup);
                    multicastSocket.close();
                    throw e;
                }
                this.foundAddress = receivedDataPacket.getAddress().toString();
                if (isIpv4Address(foundAddress)) {
                    this.foundAddress = stripSlash(this.foundAddress);
                    if (this.debugLogging) {
                        Log.d("MulticastSocketClient", "Found ip address: " + this.foundAddress);
                    }
                    this.found = true;
                    this.searching = false;
                    this.stopped = true;
                    multicastSocket.leaveGroup(multicastGroup);
                    multicastSocket.close();
                    // Released before returning, so finally skips it because isHeld() is then
                    // false.
                    multicastLock.release();
                    this.handler.sendMessage(new Message());
                    return;
                }
                // A non-IPv4 sender leaves found false, sends no message, and the socket is closed
                // further down.
                this.found = false;

            } else {

                // Queries must exist before any receive, since the first packet triggers
                // sendQueryPackets and each reply is parsed against both.
                this.buildQueryPacket(this.targetMac);
                multicastSocket = new MulticastSocket(5355);
                multicastGroup = InetAddress.getByName("224.0.0.252");
                // Przypisuje sie do danej grupy
                multicastSocket.joinGroup(multicastGroup);
                try {
                    DatagramPacket datagramPacket = new DatagramPacket(new byte[100], 100);
                    // A receive that waits more than 5 s times out and the loop checks stopped
                    // again.
                    multicastSocket.setSoTimeout(5000);
                    // Timer ticks send the queries, and its finish sets stopped, which ends this
                    // loop within one receive timeout.
                    this.startTimerOnMain(multicastSocket);
                    while (!stopped) {
                        System.out.println("Socket is connected!");
                        try {
                            multicastSocket.receive(datagramPacket);
                        } catch (SocketTimeoutException e) {
                            continue;
                        }
                        // Any received packet, reply or not, triggers the first send if none has
                        // gone out yet.
                        if (querySent == false) {
                            sendQueryPackets(multicastSocket);
                        }
                        // DiscoveryResponse parses the received buffer against both queries, and
                        // only replies marked valid are used.
                        DiscoveryResponse packet2 = new DiscoveryResponse(datagramPacket.getData(), this.queryPacket, this.fallbackQueryPacket);
                        String fullHostName = datagramPacket.getAddress().toString();
                        if (packet2.valid) {
                            if (this.debugLogging) {
                                System.out.println("IP: " + fullHostName + " HOST Name:" + datagramPacket.getAddress().getHostName() + " MAC:" + packet2.mac + "\n DATA:" + packet2.data + "Buuufor" + packet2.buffer);
                            }
                            // A reply counts as the target when its MAC equals the upper-cased
                            // targetMac, or when targetMac is "xxxx", which accepts the first
                            // valid reply. With a null targetMac, every valid reply is listed
                            // instead. A target reply from a non-IPv4 address is neither returned
                            // nor listed, and the search goes on.
                            if (this.targetMac != null && (packet2.mac.equals(this.targetMac.toUpperCase()) || this.targetMac.equals("xxxx"))) {
                                if (this.debugLogging) {
                                    System.out.println("Succes find searching MAC: " + packet2.mac + " with IP: " + datagramPacket.getAddress().toString());
                                }

                                // Znaleziono ip wiec wychodzimy z odbioru
                                if (isIpv4Address(fullHostName)) {
                                    this.foundAddress = stripSlash(fullHostName);
                                    if (this.debugLogging) {
                                        Log.d("MulticastSocketClient", "Found ip address: " + fullHostName);
                                    }
                                    this.found = true;
                                    this.searching = false;
                                    this.stopped = true;
                                    // Close socket
                                    multicastSocket.leaveGroup(multicastGroup);
                                    multicastSocket.close();

                                    multicastLock.release();
                                    this.handler.sendMessage(new Message());
                                    return;
                                }
                            } else {
                                // Overwritten by every non-target reply, so after a timeout this
                                // holds the last such sender's address while found stays false.
                                this.foundAddress = stripSlash(fullHostName);
                                DiscoveredDevice device = new DiscoveredDevice(foundAddress, packet2.mac, packet2.name);
                                // Duplicates are found by comparing DiscoveredDevice.toString(),
                                // so entries with the same text count as one.
                                boolean deviceAlreadyInList = false;
                                for (DiscoveredDevice i : devices) {
                                    if (i.toString().equals(device.toString())) {
                                        deviceAlreadyInList = true;
                                        break;
                                    }
                                }
                                if (!deviceAlreadyInList) {
                                    devices.add(device);
                                }
                            }
                        }
                    }
                    // Close socket
                    multicastSocket.leaveGroup(multicastGroup);
                    multicastSocket.close();

                    // This path follows a timer stop, so the handler gets a message whether or not
                    // anything matched; receivers tell success apart by found.
                    multicastLock.release();

                    // notifies the handler that the search has ended
                    this.handler.sendMessage(new Message());
                } catch (Exception e2) {
                    // An exception in the query path is only printed; the check below still closes
                    // the socket if it is open.
                    e2.printStackTrace();
                }

            }
            // Closes the socket when a branch above left it open, such as a non-IPv4 sender in
            // listen mode or an exception in the query loop.
            if (!multicastSocket.isClosed()) {
                // Close socket
                multicastSocket.leaveGroup(multicastGroup);
                multicastSocket.close();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        } finally {
            // Frees the lock on paths that did not release it, including exceptions.
            if (multicastLock.isHeld()) {
                multicastLock.release();
            }
        }
    }

}
