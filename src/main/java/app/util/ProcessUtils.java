/*
 * Finds the current process name and compares it with the package name. getProcessName tries a
 * reflective static call first, then reads a process file, then scans ActivityManager's running
 * processes for this pid; each later step runs only when the previous one returned "". The lookups
 * catch their errors and return "" instead of null, so isMainProcess can treat "" as not the main
 * process. getProcessNameByPid runs the same scan for any pid.
 */
package app.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.List;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * 进程名称工具类
 */
public final class ProcessUtils {

    /**
     * 获取当前进程名称
     */
    public static String getCurrentProcessName(Context context) {
        String processNmae = "";
        int pid = Process.myPid();
        // A null manager or a null process list both give "".
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder2.decode(new byte[]{}, 15));
        List<ActivityManager.RunningAppProcessInfo> list = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (null == list) return processNmae;
        for (ActivityManager.RunningAppProcessInfo process : list) {
            if (process.pid == pid) {
                processNmae = process.processName;
                break;
            }
        }
        return processNmae;
    }

    /**
     * 获取当前进程名称（用反射获取）
     */
    public static String getProcessNameReflect(Context context) {
        String processName = "";
        Class<?> compatClass = null;
        try {
            // Passing false loads the class without running its static initialisers. The class is
            // resolved through the loader that loaded Application.
            compatClass = Class.forName(StringDecoder.decode(new byte[]{}, 103), false, Application.class.getClassLoader());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (null != compatClass) {
            try {
                // No parameter types are given, and invoke(null) only works when the method is
                // static. A non-String result, including null, leaves processName as "".
                Method method = compatClass.getDeclaredMethod(StringDecoder2.decode(new byte[]{}, 12));
                try {
                    // setAccessible allows invoking a method that is not public.
                    method.setAccessible(true);
                    Object object = method.invoke(null);
                    try {
                        if (object instanceof String) {
                            processName = (String) object;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    /**
     * 从文件中读取进程名称
     * 多进程情况下可用来获得当前进程名称，用来区分进程
     *
     * @return 当前进程名称
     */
    public static String readProcessNameFromFile() {
        final String processFile = StringDecoder.decode(new byte[]{}, 107);
        int temp;
        FileInputStream is = null;
        String processName = "";
        try {
            is = new FileInputStream(processFile);
            byte[] bytes = new byte[256];
            int count = 0;
            // 遇到'\0'或超出特定长度自动退出
            while (0 < (temp = is.read()) && 256 > count) {
                bytes[count++] = (byte) temp;
            }
            // Nothing is read into a String when the file is empty, so the method returns "".
            if (0 < count)
                processName = new String(bytes, 0, count, StringDecoder.decode(new byte[]{}, 84));
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // The nested finally closes the stream even when opening succeeded and reading failed.
            try {
                if (null != is)
                    is.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                is = null;
            }
        }
        return processName;
    }

    /**
     * 根据Pid获取进程名称
     */
    public static String getProcessNameByPid(Context context, int pid) {
        String processNmae = "";
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder2.decode(new byte[]{}, 50));
        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        // Returns "" when no running process has the given pid.
        if (null == list) return processNmae;
        for (ActivityManager.RunningAppProcessInfo process : list) {
            if (process.pid == pid) {
                processNmae = process.processName;
                break;
            }
        }
        return processNmae;
    }

    /**
     * 获取进程名称最优方法
     */
    public static String getProcessName(Context context) {
        String processName = getProcessNameReflect(context);
        // The file read and the ActivityManager scan run only when the step before them came back
        // empty.
        if (processName.isEmpty()) {
            processName = readProcessNameFromFile();
            if (processName.isEmpty())
                processName = getCurrentProcessName(context);
        }
        return processName;
    }

    /**
     * 判断当前所在进程是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        String pkgName = context.getPackageName();
        String name = getProcessName(context);
        // Example: package "com.x" with process "com.x:push" gives false. The length test stops an
        // empty name from ever counting as the main process.
        return pkgName.equals(name) && name.length() > 0;
    }
}
