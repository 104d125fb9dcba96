package local;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Stand-in for the time (SNTP) server the SDK's clock (app.util.NtpClock) asks: a local UDP responder that
 * answers each request with this machine's clock, the request's transmit time echoed as the originate time.
 * A run points the clock at it with the system property ntp.server=127.0.0.1:PORT.
 */
public class TimeServer extends Thread {

    public final DatagramSocket socket;

    public TimeServer() throws Exception {
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        setDaemon(true);
    }

    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    @Override
    public void run() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                long now = System.currentTimeMillis();
                System.arraycopy(buffer, 40, buffer, 24, 8);
                buffer[0] = 0x1c; // version 3, server mode
                buffer[1] = 2;    // stratum
                app.util.NtpClock.writeTime(buffer, 32, now);
                app.util.NtpClock.writeTime(buffer, 40, now);
                socket.send(new DatagramPacket(buffer, buffer.length, request.getSocketAddress()));
            } catch (Exception e) {
                return;
            }
        }
    }
}
