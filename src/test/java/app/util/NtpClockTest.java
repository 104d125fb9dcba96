/*
 * Checks NtpClock against a local TimeServer. requestOffset on the server's address must come
 * within a second of the device time, and a new clock reports time 0 until it has synced. sync,
 * pointed at the server through the ntp.server property, finishes in the background; the test
 * polls synced up to 100 times at 20 ms, about two seconds, before checking the clock's time.
 */
package app.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import local.TimeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NtpClockTest {

    @Test
    public void clockSyncsWithTheTimeServer() throws Exception {
        TimeServer server = new TimeServer();
        server.start();
        long offset = NtpClock.requestOffset(server.address(), 3000);
        assertTrue(Math.abs(offset) < 1000);
        NtpClock clock = new NtpClock();
        assertEquals(0, clock.currentDate().getTime());
        System.setProperty("ntp.server", server.address());
        clock.sync();
        for (int i = 0; i < 100 && !clock.synced; i++) {
            Thread.sleep(20);
        }
        assertTrue(clock.synced);
        assertTrue(Math.abs(clock.currentDate().getTime() - System.currentTimeMillis()) < 1000);
        server.socket.close();
    }
}
