/*
 * Holds one URL string and a result listener, and loads data through the TaskScheduler held in
 * ComponentRegistry. load starts a fetch and registers a LoadListener with fetchWithRetry. The
 * success or failure callback overwrites url with the returned data or error message, then reports
 * true or false through notifyResult. getInstance gives one shared instance, and callers need
 * setListener before a load finishes for its result to reach them.
 */
package app.ads.banner;

import android.content.Context;
import android.util.Log;

import app.core.di.ComponentRegistry;
import app.core.di.components.TaskScheduler;
import app.core.di.callback.LoadListener;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * URL加载工具类
 * 通过任务调度器加载URL，并以回调通知结果
 */
public class UrlLoader {

    /**
     * URL加载结果回调接口
     * 用于将URL请求的异步结果传递给调用者
     */
    public interface OnResultListener {
        /**
         * URL请求结果回调方法
         * @param success true表示请求成功，false表示请求失败
         */
        void onResult(boolean success);
    }

    // 当前加载的URL地址
    public String url = null;

    // URL请求结果监听器
    public OnResultListener listener = null;

    // 传给 fetchWithRetry 的参数
    public int retryCount = 100;

    public static UrlLoader instance;

    public UrlLoader() {
        StringDecoder.decode(new byte[]{}, 55);
    }

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static UrlLoader getInstance() {
        if (instance == null) {
            instance = new UrlLoader();
        }
        return instance;
    }

    /**
     * 设置指定实例的URL地址并返回该地址
     */
    public static String assignUrl(UrlLoader loader, String url) {
        loader.url = url;
        return url;
    }

    /**
     * 设置URL请求结果监听器
     * @param listener 结果回调监听器
     */
    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    /**
     * 获取当前URL地址
     * @return 当前URL字符串
     */
    public String getUrl() {
        return url;
    }

    /**
     * 通知URL请求结果
     * 调用监听器的回调方法，传递请求结果
     * @param success URL请求是否成功
     */
    public void notifyResult(boolean success) {
        // Without a listener the result is only logged, so a load that finishes before setListener
        // is never delivered.
        if (listener != null) {
            listener.onResult(success);
        } else {
            Log.e(StringDecoder2.decode(new byte[]{}, 187), StringDecoder2.decode(new byte[]{}, 167));
        }
    }

    /**
     * 加载URL地址
     * 通过任务调度器执行URL请求
     * @param context 上下文对象
     * @param targetUrl 目标URL地址
     */
    public void load(Context context, String targetUrl) {
        TaskScheduler taskScheduler = ComponentRegistry.taskScheduler;
        // With no scheduler registered, nothing is fetched and no result callback fires for this
        // call; only a debug line is logged.
        if (taskScheduler != null) {
            taskScheduler.fetch(context, targetUrl);
            // After fetch has been started, the result callback is registered through
            // fetchWithRetry, with retryCount (100 unless changed) as its first argument.
            ComponentRegistry.taskScheduler.fetchWithRetry(this.retryCount, new LoadListener() {
                /**
                 * 数据加载失败回调
                 * @param errorMessage 错误信息
                 */
                @Override
                public void loadFailed(String errorMessage) {
                    // On failure, url holds the error message rather than an address, so a later
                    // getUrl returns that text.
                    UrlLoader.this.url = errorMessage;
                    notifyResult(false);
                }

                /**
                 * 数据加载成功回调
                 * @param data 加载成功的数据内容
                 */
                @Override
                public void loadSuccess(String data) {
                    LogUtils.d(StringDecoder.decode(new byte[]{}, 177), StringDecoder2.decode(new byte[]{}, 26) + data);
                    UrlLoader.this.url = data;
                    notifyResult(true);
                }
            });
        } else {
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 220));
        }
    }

    /**
     * 上报URL加载状态信息
     * 将加载结果和URL信息上报给任务调度器
     * @param success 加载是否成功
     * @param url 加载的URL地址
     */
    public void reportStatus(boolean success, String url) {
        // Does nothing when no scheduler is registered.
        TaskScheduler taskScheduler = ComponentRegistry.taskScheduler;
        if (taskScheduler != null) {
            taskScheduler.report(success, url);
        }
    }

    /**
     * 设置URL地址
     * 手动设置要加载的URL地址
     * @param url 要加载的URL字符串
     */
    public void setUrl(String url) {
        this.url = url;
    }

}
