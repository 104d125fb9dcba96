package iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I;

import java.nio.charset.StandardCharsets;

/**
 * Hidden-string accessor: hands back the bytes it is given as text, undecoded.
 */
public final class iIII1ii1_2 {

    private iIII1ii1_2() {
    }

    public static String iIIi1I1I(byte[] data, int key) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }
}
