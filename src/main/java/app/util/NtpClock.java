package app.util;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;
import java.util.UUID;

/**
 * The SDK's clock: the device time corrected by the offset an SNTP server gives (RFC 4330), once synced. The
 * server is the system property "ntp.server" (host or host:port), Android's time server when unset.
 */
public class NtpClock {

    public static final String TAG = "NtpClock";
    public static final long NTP_EPOCH_OFFSET = 2208988800000L; // 1900 to 1970, in ms
    public static final NtpClock instance = new NtpClock();

    public volatile boolean synced;
    public volatile long offset;
    public volatile boolean syncing;
    public final String sessionId = UUID.randomUUID().toString();

    public static NtpClock getInstance() {
        return instance;
    }

    /** Now, by the synced clock (the device clock before a sync). */
    public Date now() {
        return new Date(System.currentTimeMillis() + offset);
    }

    /** Now once synced, else the epoch (time 0): the date is not yet known. */
    public Date currentDate() {
        return synced ? now() : new Date(0);
    }

    /** This run's session id. */
    public String getSessionId() {
        return sessionId;
    }

    /** Asks the time server on a background thread; a failure leaves the clock unsynced. */
    public void sync() {
        synchronized (this) {
            if (syncing) {
                return;
            }
            syncing = true;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    offset = requestOffset(System.getProperty("ntp.server", "time.android.com"), 5000);
                    synced = true;
                    LogUtils.debug(TAG, "synced, offset " + offset + " ms");
                } catch (Exception e) {
                    LogUtils.debug(TAG, "sync failed: " + e);
                } finally {
                    syncing = false;
                }
            }
        }, TAG).start();
    }

    /** One SNTP exchange: the server's clock less the device's, in ms. */
    public static long requestOffset(String server, int timeoutMs) throws Exception {
        String host = server;
        int port = 123;
        int colon = server.lastIndexOf(':');
        if (colon > 0) {
            host = server.substring(0, colon);
            port = Integer.parseInt(server.substring(colon + 1));
        }
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1b; // version 3, client mode
            long requestTime = System.currentTimeMillis();
            writeTime(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), port));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            long receiveTime = readTime(buffer, 32);
            long transmitTime = readTime(buffer, 40);
            return ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
        }
    }

    public static long readTime(byte[] buffer, int offset) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            seconds = (seconds << 8) | (buffer[offset + i] & 0xff);
            fraction = (fraction << 8) | (buffer[offset + 4 + i] & 0xff);
        }
        return seconds * 1000L + fraction * 1000L / 0x100000000L - NTP_EPOCH_OFFSET;
    }

    public static void writeTime(byte[] buffer, int offset, long time) {
        long ntp = time + NTP_EPOCH_OFFSET;
        long seconds = ntp / 1000L;
        long fraction = (ntp % 1000L) * 0x100000000L / 1000L;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) seconds;
            buffer[offset + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
