package iiii1ii;

/**
 * Stand-in for the obfuscated OkHttp that the SDK shipped (its RequestBody): hands every call on to okhttp3.
 */
public class iiIiii1I {

    final okhttp3.RequestBody body;

    iiIiii1I(okhttp3.RequestBody body) {
        this.body = body;
    }

    /** create(MediaType, String) */
    public static iiIiii1I iI111Ii1(i11iIIIi type, String content) {
        return new iiIiii1I(okhttp3.RequestBody.create(i11iIIIi.of(type), content));
    }

    /** create(MediaType, byte[]) */
    public static iiIiii1I iIiiIii(i11iIIIi type, byte[] content) {
        return new iiIiii1I(okhttp3.RequestBody.create(i11iIIIi.of(type), content));
    }
}
