/*
 * Fixed build constants: every string is null, DEBUG is false and VERSION_CODE is 1, so callers
 * must null-check the strings.
 */
package app.resources.ids3;

public final class Ids3Constants {

    public static final String BUILD_TYPE = null;
    public static final String LIBRARY_PACKAGE_NAME = null;
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = null;
    public static final int VERSION_CODE = 1;
}
