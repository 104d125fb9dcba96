/*
 * Defines constants NAME and CATEGORY as null and ENABLED as false.
 */
package app.resources3;

public final class AdEvent {

    public static final String NAME = null;

    public static final String CATEGORY = null;

    public static final boolean ENABLED = false;
}
