/*
 * Symmetric string encryption helpers. padKey cuts or pads a text key to 16 bytes, and those same
 * bytes serve as both the secret key and the IV for a Cipher whose names come from the string
 * decoders. encryptString runs the content through encryptToBytes and Base64-encodes the result
 * with NO_WRAP. decryptString reverses this through decryptBytes. Cipher failures are caught and
 * printed, so callers get null bytes or an empty string rather than an exception.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * 加密工具类
 */
public class AesCipher {
    /**
     * Returns "" when decryption yields null. Successful output is turned into text with String's
     * default charset.
     */
    public static String decryptString(String encryptedString, String key) {
        // Only the cipher step catches errors, so input that is not valid Base64 throws from this
        // call.
        byte[] encryptedBytes = Base64.decode(encryptedString.getBytes(), Base64.NO_WRAP);
        String decryptString = "";
        if (null != encryptedBytes) {
            byte[] temp = decryptBytes(encryptedBytes, key);
            if (null != temp)
                return new String(temp);
        }
        return decryptString;
    }

    /**
     * Returns "" when encryptToBytes fails; otherwise the result is Base64 text with no line
     * breaks.
     */
    public static String encryptString(String content, String key) {
        byte[] encryptedBytes = encryptToBytes(content, key);
        String encryptedString = "";

        if (null != encryptedBytes)
            encryptedString = new String(Base64.encode(encryptedBytes, Base64.NO_WRAP));

        return encryptedString;
    }

    /**
     * The plaintext is encoded with the shared charset field. Any Throwable from key setup or
     * doFinal leaves the result null.
     */
    public static byte[] encryptToBytes(String content, String key) {
        byte[] encryptedBytes = null;

        try {
            byte[] realKey = padKey(key);

            // The key algorithm name and the transformation name each come from a separate decoder
            // call; the decrypt side obtains its own names the same way.
            SecretKeySpec keySpec = new SecretKeySpec(realKey, StringDecoder.decode(new byte[]{}, 72));
            Cipher cipher = Cipher.getInstance(StringDecoder2.decode(new byte[]{}, 4));
            IvParameterSpec iv = new IvParameterSpec(realKey);

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
            encryptedBytes = cipher.doFinal(content.getBytes(charset));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return encryptedBytes;
    }

    /**
     * Uses the same key derivation as encryptToBytes, so a key that differs after its first 16
     * bytes still decrypts. A wrong key or a padding error returns null.
     */
    public static byte[] decryptBytes(byte[] encryptedBytes, String key) {
        byte[] decryptedBytes = null;

        try {
            byte[] realKey = padKey(key);

            SecretKeySpec keySpec = new SecretKeySpec(realKey, StringDecoder.decode(new byte[]{}, 105));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 30));
            IvParameterSpec iv = new IvParameterSpec(realKey);

            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
            decryptedBytes = cipher.doFinal(encryptedBytes);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return decryptedBytes;
    }

    /**
     * Static fields initialise at class load, before any method runs, so padKey and encryptToBytes
     * can always rely on charset.
     */
    public static Charset charset = Charset.forName(StringDecoder2.decode(new byte[]{}, 157));

    static {
        // The decoded values are discarded; these calls only run the decoder once when the class
        // loads.
        StringDecoder.decode(new byte[]{}, 96);
        StringDecoder.decode(new byte[]{}, 42);
    }

    /**
     * 将密钥截取或用'0'补齐到16字节
     */
    public static byte[] padKey(String key) {
        // Example: key "abc" gives the bytes a, b, c followed by thirteen bytes of 48 ('0'). A
        // 20-byte key keeps only its first 16 bytes, and multi-byte characters may be split at the
        // cut.
        byte[] realKey = new byte[16];
        byte[] array = key.getBytes(charset);
        byte b;
        for (int i = 0; i < 16; i++) {
            if (array.length > i)
                b = array[i];
            else
                b = 48;

            realKey[i] = b;
        }
        return realKey;
    }
}
