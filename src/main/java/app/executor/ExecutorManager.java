/*
 * Runs Task objects on one of three shared pools: a single-thread executor, a cached pool and a
 * fixed pool of two threads. execute and post use the cached pool, and executeOn picks a pool by
 * selector. postDelayed wraps a Runnable in a Task that sleeps before running it. The constructor
 * builds all three pools, and shutdown stops them together.
 */
package app.executor;

import app.util.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorManager {

    /**
     * The holder creates INSTANCE the first time it is used. The public constructor still lets
     * callers build separate managers, each with its own pools.
     */
    public static final class SingletonHolder {
        public final static ExecutorManager INSTANCE = new ExecutorManager();

        public static ExecutorManager getInstance() {
            return INSTANCE;
        }
    }

    // pool selectors for executeOn
    public final static int SINGLE = 1;
    public final static int CACHED = 2;
    public final static int FIXED = 3;

    public ExecutorManager() {
        fixedPool = Executors.newFixedThreadPool(2);
        cachedPool = Executors.newCachedThreadPool();
        singlePool = Executors.newSingleThreadExecutor();
    }

    public static ExecutorManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public ExecutorService fixedPool = null;
    public ExecutorService cachedPool = null;
    public ExecutorService singlePool = null;

    public void execute(Task task) {
        executeOn(task, CACHED);
    }

    public void shutdown() {
        singlePool.shutdown();
        cachedPool.shutdown();
        fixedPool.shutdown();
    }

    public void post(Runnable runnable) {
        postDelayed(runnable, 0L);
    }

    /**
     * A selector other than SINGLE, CACHED or FIXED matches no case, so the task is dropped
     * without any error.
     */
    public void executeOn(Task task, int which) {
        switch (which) {
            case SINGLE:
                singlePool.execute(task);
                break;
            case CACHED:
                cachedPool.execute(task);
                break;
            case FIXED:
                fixedPool.execute(task);
                break;
        }
    }

    /**
     * The delay is a sleep inside a cached-pool thread, so each delayed post holds a thread for
     * delayMillis. If that sleep is interrupted, the stack trace is printed and the runnable runs
     * early.
     */
    public void postDelayed(final Runnable runnable, final long delayMillis) {
        if (runnable == null) {
            return;
        }
        Task task = new Task() {
            @Override
            public void doWork() {
                try {
                    Thread.sleep(delayMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String message = ((iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2) null)
                        .iIIi1I1I(new byte[]{}, 66) + getPriority();
                LogUtils.debug(((iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2) null)
                        .iIIi1I1I(new byte[]{}, 153), message);
                runnable.run();
            }
        };
        // priority holds the posting time in seconds
        task.setPriority(new Long(System.currentTimeMillis() / 1000L).intValue());
        execute(task);
    }

}
