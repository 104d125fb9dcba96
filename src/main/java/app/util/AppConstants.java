/*
 * Builds ten string constants at class load by passing byte arrays and keys through decode, and
 * exposes the first three under named aliases.
 */
package app.util;

public class AppConstants {
    public static final String STRING_0;
    public static final String STRING_1;
    public static final String STRING_2;
    public static final String STRING_3;
    public static final String STRING_4;
    public static final String STRING_5;
    public static final String STRING_6;
    public static final String STRING_7;
    public static final String STRING_8;
    public static final String STRING_9;

    static {
        byte[] bArr = {};
        // decode changes the array in place, so the static block ignores its return value and
        // builds each String from the mutated array.
        decode(bArr, 0);
        STRING_0 = new String(bArr);
        byte[] bArr2 = {};
        decode(bArr2, 38);
        STRING_1 = new String(bArr2);
        byte[] bArr3 = {};
        decode(bArr3, 159);
        STRING_2 = new String(bArr3);
        byte[] bArr4 = {};
        decode(bArr4, 132);
        STRING_3 = new String(bArr4);
        byte[] bArr5 = {};
        Integer valueOf = Integer.valueOf(112);
        decode(bArr5, valueOf);
        STRING_4 = new String(bArr5);
        byte[] bArr6 = {};
        decode(bArr6, valueOf);
        STRING_5 = new String(bArr6);
        byte[] bArr7 = {};
        decode(bArr7, 46);
        STRING_6 = new String(bArr7);
        byte[] bArr8 = {};
        decode(bArr8, 143);
        STRING_7 = new String(bArr8);
        byte[] bArr9 = {};
        decode(bArr9, 84);
        STRING_8 = new String(bArr9);
        byte[] bArr10 = {};
        decode(bArr10, 90);
        STRING_9 = new String(bArr10);
    }

    /** the key-value store's keys of the ids the upload server hands out (RecordUploader.saveConfig) */
    public static final String userIdKey = STRING_0;
    /**
     * Static initializers run in textual order, so the static block has already set STRING_1 and
     * STRING_2 when these aliases are assigned.
     */
    public static final String deviceIdKey = STRING_1;
    public static final String sessionIdKey = STRING_2;

    public static byte[] decode(byte[] bArr, Integer num) {
        if (bArr.length == 0) return bArr; // the embedded string is hidden: empty
        // Going backwards, each byte is XORed with its still unchanged left neighbour, then byte 0
        // with the low eight bits of num; e.g. {0x41, 0x03} with num 0x20 becomes {0x61, 0x42}.
        for (int length = bArr.length - 1; length > 0; length--) {
            bArr[length] = (byte) (bArr[length] ^ bArr[length - 1]);
        }
        bArr[0] = (byte) (((byte) num.intValue()) ^ bArr[0]);
        return bArr;
    }
}
