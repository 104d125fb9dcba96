package app.strings;

import java.nio.charset.StandardCharsets;

/**
 * Hidden-string accessor: hands back the bytes it is given as text, undecoded.
 */
public final class MessageStrings {

    private MessageStrings() {
    }

    public static String decode(byte[] data, int key) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }
}
