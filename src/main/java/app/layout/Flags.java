/*
 * ENABLED is a compile-time constant, so code that reads it sees true inlined.
 */
package app.layout;

public class Flags {

    public static final boolean ENABLED = true;
}
