/*
 * Single-method callback reporting a boolean outcome with an accompanying string.
 */
package ad.manager;

public interface ResultCallback {
    void onResult(boolean s, String m);
}
