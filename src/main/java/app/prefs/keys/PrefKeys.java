/*
 * Maps a few integer slot numbers to store keys and reads or writes their values through
 * KeyValueStore. Slots 12 and 23 hold ints and go through readInt and writeInt. The byte-array
 * slots 19 to 22, 24 and 25 go through writeEncoded and readEncoded. These turn the bytes into a
 * string with HashUtil.encode before storing and back with HashUtil.decode after loading. Each
 * method picks its key with a branch or switch on the slot and does nothing with slots outside its
 * set.
 */
package app.prefs.keys;

import android.content.Context;

import app.util.HashUtil;

import app.strings.AltStringDecoder;
import app.strings.StringDecoder;
import app.util.KeyValueStore;

public final class PrefKeys {

    /**
     * Slot numbers are only compared for equality; the trailing comments give the value type each
     * slot is stored as.
     */
    public static final int KEY_SLOT_12 = 12; // int
    public static final int KEY_SLOT_15 = 15;
    public static final int KEY_SLOT_16 = 16;
    public static final int KEY_SLOT_19 = 19; // byte[]
    public static final int KEY_SLOT_20 = 20; // byte[]
    public static final int KEY_SLOT_21 = 21; // byte[]
    public static final int KEY_SLOT_22 = 22; // byte[]
    public static final int KEY_SLOT_23 = 23; // int
    public static final int KEY_SLOT_24 = 24; // byte[]
    public static final int KEY_SLOT_25 = 25; // byte[]

    public static void attachContext(Context ctx) {
    }

    /**
     * Returns the stored int for slot 12 or 23. Any other slot, or any exception, gives 0, so a
     * caller cannot tell a stored 0 from a failure or an unknown slot.
     */
    public static int readInt(int key) {
        try {
            String prefKey;
            if (key == KEY_SLOT_12) {
                prefKey = StringDecoder.decode(new byte[]{}, 149);
            } else if (key != KEY_SLOT_23) {
                // For example, readInt(19) returns 0 without touching the store.
                return 0;
            } else {
                prefKey = AltStringDecoder.decode(new byte[]{}, 147);
            }
            return KeyValueStore.getInt(prefKey, 0);
        } catch (Exception ex) {
            // An exception from decoding the key or from KeyValueStore is printed and swallowed
            // here.
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Unlike readInt there is no try/catch, so a failing store call reaches the caller, while
     * unknown slots are silently ignored.
     */
    public static void writeInt(int key, int value) {
        String prefKey;
        if (key == KEY_SLOT_12) {
            prefKey = StringDecoder.decode(new byte[]{}, 35);
        } else if (key != KEY_SLOT_23) {
            return;
        } else {
            prefKey = AltStringDecoder.decode(new byte[]{}, 118);
        }
        KeyValueStore.putInt(prefKey, value);
    }

    public static void writeEncoded(int key, byte[] value) {
        String prefKey;
        switch (key) {
            case KEY_SLOT_19:
                prefKey = StringDecoder.decode(new byte[]{}, 191);
                break;
            case KEY_SLOT_20:
                prefKey = AltStringDecoder.decode(new byte[]{}, 110);
                break;
            case KEY_SLOT_21:
                prefKey = StringDecoder.decode(new byte[]{}, 90);
                break;
            case KEY_SLOT_22:
                prefKey = AltStringDecoder.decode(new byte[]{}, 146);
                break;
            case KEY_SLOT_24:
                prefKey = StringDecoder.decode(new byte[]{}, 57);
                break;
            case KEY_SLOT_25:
                prefKey = StringDecoder.decode(new byte[]{}, 58);
                break;
            default:
                return;
        }
        // HashUtil.encode turns the bytes into the string form KeyValueStore holds; readEncoded
        // reverses this with HashUtil.decode.
        KeyValueStore.putString(prefKey, HashUtil.encode(value));
    }

    public static byte[] readEncoded(int key) {
        String prefKey;
        switch (key) {
            case KEY_SLOT_19:
                prefKey = AltStringDecoder.decode(new byte[]{}, 214);
                break;
            case KEY_SLOT_20:
                prefKey = StringDecoder.decode(new byte[]{}, 251);
                break;
            case KEY_SLOT_21:
                prefKey = AltStringDecoder.decode(new byte[]{}, 189);
                break;
            case KEY_SLOT_22:
                prefKey = AltStringDecoder.decode(new byte[]{}, 148);
                break;
            case KEY_SLOT_24:
                prefKey = StringDecoder.decode(new byte[]{}, 175);
                break;
            case KEY_SLOT_25:
                prefKey = StringDecoder.decode(new byte[]{}, 69);
                break;
            default:
                // Unknown slots return here without reading the store.
                return "".getBytes();
        }
        // For an unset slot, KeyValueStore's default is handed to HashUtil.decode, so the result
        // depends on how HashUtil.decode treats that default.
        return HashUtil.decode(KeyValueStore.getString(prefKey, ""));
    }
}
