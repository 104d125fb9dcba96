/*
 * Holds seven string constants, all fixed at null, so every reference to them reads null.
 */
package app.core.di;

public class StringKeys {
    public static final String key1 = null;
    public static final String key2 = null;
    public static final String key3 = null;
    public static final String key4 = null;
    public static final String key5 = null;
    public static final String key6 = null;
    public static final String key7 = null;
}
