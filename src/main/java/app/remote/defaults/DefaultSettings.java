package app.remote.defaults;

/**
 * The splash notice's settings when the config holds none: no age-notice icon, no notice text of its own (the
 * notice then falls back to its resource text).
 */
public class DefaultSettings {

    public static final DefaultSettings instance = new DefaultSettings();

    public int noticeMode = 0;
    public String noticeText = "";

    public static DefaultSettings getInstance() {
        return instance;
    }

    public int getNoticeMode() {
        return noticeMode;
    }

    public String getNoticeText() {
        return noticeText;
    }
}
