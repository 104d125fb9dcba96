package ads.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Queued Thread executor, which works in the background.
 *
 */

public class BackgroundExecutor {
    public final ThreadPoolExecutor executor;
    public static BackgroundExecutor instance;

    public BackgroundExecutor() {
        // With an unbounded queue, extra tasks wait in the queue rather than spawning threads, so
        // at most three ever run. The zero keep-alive only affects threads above core.
        executor = new ThreadPoolExecutor(3, 4,
                0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    /**
     * Singleton access method.
     *
     * @return The created <code>BackgroundExecutor</code> instance.
     */
    public static BackgroundExecutor getInstance() {
        // The instance is created lazily on first access and then reused.
        if (instance == null) {
            instance = new BackgroundExecutor();
        }
        return instance;
    }

    /**
     * Executes the supplied runnable.
     *
     * @param runnable The runnable to execute in the background.
     */
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
