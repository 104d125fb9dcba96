/*
 * Receives messages on the main thread through one shared Handler bound to the main looper and
 * passes each message to the registered listeners. InstanceHolder creates the single instance when
 * its class is first initialized, at the first getInstance call, and the constructor logs an
 * error-level line. Listeners are kept in a Vector without duplicates, and add, remove and count
 * hold the instance lock. When no listener is registered, the message is dropped and an
 * error-level line is logged instead.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Vector;

import app.strings.StringDecoder;
import app.strings.StringTable;

public class MainThreadDispatcher extends Handler {
    public static final String TAG = MainThreadDispatcher.class.getSimpleName();

    public Vector<Listener> listeners = new Vector<>();

    public MainThreadDispatcher() {
        super(Looper.getMainLooper());
        Log.e(TAG, StringDecoder.decode(new byte[]{}, 212));
    }

    public static MainThreadDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void handleMessage (Message msg) {
        super.handleMessage(msg);

        if (getListenerCount() > 0) {
            notifyListeners(msg);
        } else {
            Log.e(TAG, StringTable.decode(new byte[]{}, 211));
        }
    }

    public synchronized void clearListeners() {
        listeners.clear();
    }

    public synchronized void addListener(Listener l) {
        if (l == null) {
            throw new NullPointerException();
        }

        // Duplicates are judged by equals, so adding the same listener twice still notifies it
        // only once per message.
        if (!listeners.contains(l)) {
            listeners.addElement(l);
        }
    }

    // Listeners are notified from the most recently added to the oldest.
    public final void notifyListeners(Message msg) {
        // toArray takes a snapshot, so a listener removed during this loop still gets the current
        // message and one added during it does not.
        Object [] arr = listeners.toArray();
        for (int i = arr.length - 1; i >= 0; i--) {
            Listener l = (Listener)arr[i];
            l.handleMsg(msg);
        }
    }

    public synchronized void removeListener(Listener l) {
        listeners.removeElement(l);
    }

    public synchronized int getListenerCount() {
        return listeners.size();
    }

    public interface Listener {
        public void handleMsg(Message imsg);
    }

    public static class InstanceHolder {
        public static final MainThreadDispatcher INSTANCE = new MainThreadDispatcher();

        public static MainThreadDispatcher getInstance() {
            return INSTANCE;
        }
    }
}
