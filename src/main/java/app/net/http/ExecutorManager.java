/*
 * Keeps one bounded thread pool in static fields. The constructor, reached through getInstance,
 * builds the pool, and execute2 hands tasks to it. Tasks beyond both the threads and the queue go
 * to a handler that only logs them.
 */
package app.net.http;

import app.util.LogUtils;
import app.strings.StringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorManager {
    public static ExecutorManager instance;
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
    public static ExecutorService executor;
    public static final int corePoolSize = processorCount;
    public static final int maxPoolSize = corePoolSize * 2;
    /**
     * The queue holds as many tasks as there are core threads. With 4 processors that gives 4 core
     * threads, 4 queued tasks and then up to 4 extra threads, so a 13th concurrent task is
     * rejected.
     */
    public static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(corePoolSize);
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, StringDecoder.decode(new byte[]{}, 89) + threadNumber.getAndIncrement());
        }
    };


    public ExecutorManager() {
        createPool();

    }

    public static ExecutorManager getInstance() {
        if (instance == null) {
            instance = new ExecutorManager();
        }
        return instance;
    }

    public final void createPool() {
        // Threads above the core size end after 60 idle seconds. Each call replaces the static
        // executor, so building another ExecutorManager swaps the pool shared by every caller.
        executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                60L, // 空闲线程存活时间
                TimeUnit.SECONDS,
                workQueue,
                threadFactory,
                new LogRejectedHandler() // 使用自定义的拒绝策略
        ) {
            @Override
            public void execute(Runnable command) {
                super.execute(command);
            }
        };
    }

    public void execute2(Runnable r) {
        // executor is null until the constructor has run, so getInstance must be called first.
        executor.execute(r);
    }


    // 自定义的拒绝策略，用于记录任务被拒绝的情况
    public static class LogRejectedHandler implements RejectedExecutionHandler {
        /**
         * The rejected task is neither run nor requeued; it is dropped after the log entry.
         */
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // 日志记录被拒绝的任务信息
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 7),StringDecoder.decode(new byte[]{}, 62));
        }
    }
}
