/*
 * Build constants: both strings are null and DEBUG is false.
 */
package app.resources5;

public final class Resources5Constants {

    public static final String BUILD_TYPE = null;
    public static final String LIBRARY_PACKAGE_NAME = null;
    public static final boolean DEBUG = false;
}
