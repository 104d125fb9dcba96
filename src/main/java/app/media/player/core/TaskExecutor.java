package app.media.player.core;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads of the media and own-ad parts: a shared pool, and one thread per name for work that must
 * run in order.
 */
public class TaskExecutor {

    public static final TaskExecutor instance = new TaskExecutor();
    public static final HashMap<String, ExecutorService> namedExecutors = new HashMap<>();

    public final ExecutorService pool = Executors.newCachedThreadPool(new NamedThreadFactory("task"));

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }

    public static synchronized ExecutorService getExecutor(String name) {
        ExecutorService executor = namedExecutors.get(name);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(name));
            namedExecutors.put(name, executor);
        }
        return executor;
    }
}
