/*
 * Turns digests of strings into text: bytesToHex maps each byte through the sixteen-entry
 * slotStates table, high nibble first, and digestHex feeds its digest through that path. keyedHash
 * formats its own digest with Integer.toHexString instead of the table.
 */
package app.util;

import java.security.MessageDigest;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * Utility for deterministic hashing helpers.
 */
public final class HexHashes {
    // Lookup table of sixteen entries, indexed by a nibble of a byte.
    public static final String[] slotStates = {
            StringDecoder2.decode(new byte[]{}, 34),
            StringDecoder.decode(new byte[]{}, 67),
            StringDecoder2.decode(new byte[]{}, 214),
            StringDecoder.decode(new byte[]{}, 5),
            StringDecoder.decode(new byte[]{}, 219),
            StringDecoder2.decode(new byte[]{}, 9),
            StringDecoder.decode(new byte[]{}, 61),
            StringDecoder2.decode(new byte[]{}, 159),
            StringDecoder2.decode(new byte[]{}, 199),
            StringDecoder.decode(new byte[]{}, 143),
            StringDecoder2.decode(new byte[]{}, 206),
            StringDecoder2.decode(new byte[]{}, 224),
            StringDecoder2.decode(new byte[]{}, 54),
            StringDecoder.decode(new byte[]{}, 205),
            StringDecoder.decode(new byte[]{}, 119),
            StringDecoder.decode(new byte[]{}, 168)};

    public static String byteToHex(byte b) {
        int d1 = b;
        if (d1 < 0) {
            d1 = b + 256;
        }
        // Folding negatives into 0..255 first keeps both indices in 0..15; b = -86 gives 170, so
        // d2 = 10 and d3 = 10.
        int d2 = d1 / 16;
        int d3 = d1 % 16;
        return slotStates[d2] + slotStates[d3];
    }

    public static String bytesToHex(byte[] b) {
        StringBuffer buf = new StringBuffer();
        // An empty array yields an empty string; a null array throws.
        for (int i = 0; i < b.length; i++) {
            buf.append(byteToHex(b[i]));
        }
        return buf.toString();
    }

    // On a digest failure the copied input is returned unchanged.
    public static String digestHex(String instring) {
        String outstring = null;
        try {
            // A null input throws here, is caught, and null is returned; getBytes uses the
            // platform default charset.
            outstring = new String(instring);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 65));
            byte[] digest = md.digest(outstring.getBytes());
            outstring = bytesToHex(digest);
        } catch (Exception ex) {
        }
        return outstring;
    }

    public static String keyedHash(String token) {
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder2.decode(new byte[]{51, 90, 109, 115, 10}, 144));
            byte[] raw = md.digest(token.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte br : raw) {
                // OR-ing with 0xFFFFFF00 always gives eight hex characters, so dropping six keeps
                // exactly two with a leading zero: 5 gives "ffffff05", then "05".
                sb.append(Integer.toHexString(0xFFFFFF00 | (br & 0xFF)).substring(6));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception, including a null token.
        return "";
    }
}
