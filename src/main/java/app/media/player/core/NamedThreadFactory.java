/*
 * Creates threads named from a fixed prefix plus a running number, logging each name as it is
 * made.
 */
package app.media.player.core;

import android.util.Log;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    public final String namePrefix;
    /**
     * Starts at 1; getAndIncrement gives each new thread a distinct number even under concurrent
     * calls.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public NamedThreadFactory(String prefix) {
        namePrefix = StringDecoder.decode(new byte[]{}, 136) + prefix + StringDecoder2.decode(new byte[]{}, 99);
    }

    @Override
    public Thread newThread(final Runnable r) {
        String name = namePrefix + threadCounter.getAndIncrement();
        // A null group and a stack size of 0 mean the default group and stack size.
        Thread ret = new Thread(null, r, name, 0);
        Log.e(StringDecoder.decode(new byte[]{}, 230), StringDecoder2.decode(new byte[]{}, 220) + ret.getName());
        return ret;
    }

}
