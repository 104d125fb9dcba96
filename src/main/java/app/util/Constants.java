package app.util;

/**
 * Constants of the SDK's settings.
 */
public class Constants {

    /** Prefix of the manifest meta-data keys that carry the SDK's name; hidden like the keys, so empty. */
    public static final String KEY_PREFIX = "";
}
