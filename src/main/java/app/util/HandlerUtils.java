/*
 * Keeps one shared Handler, taken from MainThreadDispatcher, in a nested holder class. post3 and
 * postDelayed2 queue runnables on it, and getMainHandler hands it out for direct use.
 */
package app.util;

import android.os.Handler;

import app.core.MainThreadDispatcher;

/**
 * Handler工具类提供复用主线程的Handler及常用方法
 */
public class HandlerUtils {

    /**
     * 提供主线程handler持有和统一访问
     */
    public static class MainHandlerHolder {

        /**
         * This is set when the holder class is first loaded, so every caller gets the same
         * instance.
         */
        public static final Handler mainThreadHandler = MainThreadDispatcher.getInstance();

        public static Handler getHandler() {
            return mainThreadHandler;
        }
    }

    /**
     * 线程切换执行里面runnable，delayMs为延迟执行时间
     */
    public static void postDelayed2(Runnable runnable, long delayMs) {
        MainHandlerHolder.getHandler().postDelayed(runnable, delayMs);
    }

    /**
     * 线程切换执行里面runnable
     */
    public static void post3(Runnable runnable) {
        MainHandlerHolder.getHandler().post(runnable);
    }

    /**
     * 返回主线程的handler
     */
    public static Handler getMainHandler() {
        return MainHandlerHolder.getHandler();
    }

}
