package iiii1ii;

import java.io.IOException;

/**
 * Stand-in for the obfuscated OkHttp that the SDK shipped (its ResponseBody): hands every call on to okhttp3.
 */
public class iIIi1I11 {

    final okhttp3.ResponseBody body;

    iIIi1I11(okhttp3.ResponseBody body) {
        this.body = body;
    }

    /** create(MediaType, String) */
    public static iIIi1I11 iIIi1I11(i11iIIIi type, String content) {
        return new iIIi1I11(okhttp3.ResponseBody.create(i11iIIIi.of(type), content));
    }

    /** string() */
    public String i111I1ii() throws IOException {
        return body.string();
    }

    /** bytes() */
    public byte[] iIii1Ii() throws IOException {
        return body.bytes();
    }

    /** contentType() */
    public i11iIIIi iiIiii1I() {
        okhttp3.MediaType type = body.contentType();
        return type == null ? null : new i11iIIIi(type);
    }
}
