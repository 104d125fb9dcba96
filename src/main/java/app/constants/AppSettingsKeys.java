/*
 * Defines constants KEY and VALUE as null and ENABLED as false.
 */
package app.constants;

public final class AppSettingsKeys {

    public static final String KEY = null;

    public static final String VALUE = null;

    public static final boolean ENABLED = false;
}
