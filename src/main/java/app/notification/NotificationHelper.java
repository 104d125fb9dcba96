/*
 * Download notifications are kept by URL. show builds an ongoing notification with a progress bar
 * and stores its builder and id under that URL. updateProgress reposts the stored builder with a
 * new value. showFinished drops both map entries and reposts the notification as not ongoing, with
 * the file's name. All three methods are synchronized on the one instance, so the two maps change
 * together. A URL that never went through show is ignored by the other two calls.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The notifications of downloads: one per URL, showing its progress, then the finished file.
 */
public class NotificationHelper {

    private static final String CHANNEL = "downloads";
    /**
     * Built from the application context, so any Context may be passed to getInstance.
     */
    private static NotificationHelper instance;

    private final Context context;
    private final NotificationManager manager;
    /**
     * Filled only by show and emptied only by showFinished; a second show for the same URL
     * replaces both entries.
     */
    private final Map<String, Notification.Builder> builders = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context.getApplicationContext());
        }
        return instance;
    }

    private NotificationHelper(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; low importance posts without sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
        }
    }

    public synchronized void show(String title, String text, String url, int icon, int id) {
        // From API 26 a builder needs the channel id; older versions use the constructor without
        // one.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        // The bar starts at 0 of a 100 maximum, so updateProgress expects 0 to 100; for example,
        // 45 fills the bar to 45%.
        builder.setSmallIcon(icon).setContentTitle(title).setContentText(text).setOngoing(true).setProgress(100, 0, false);
        builders.put(url, builder);
        ids.put(url, id);
        manager.notify(id, builder.build());
    }

    public synchronized void updateProgress(int progress, String url) {
        Notification.Builder builder = builders.get(url);
        if (builder != null) {
            // The id is present whenever the builder is, since show puts both.
            manager.notify(ids.get(url), builder.setProgress(100, progress, false).build());
        }
    }

    public synchronized void showFinished(File file, String url) {
        // Removing the builder makes any later updateProgress for this URL do nothing.
        Notification.Builder builder = builders.remove(url);
        if (builder != null) {
            // A 0 maximum hides the progress bar.
            manager.notify(ids.remove(url), builder.setOngoing(false).setProgress(0, 0, false)
                    .setContentText(file.getName()).build());
        }
    }
}
