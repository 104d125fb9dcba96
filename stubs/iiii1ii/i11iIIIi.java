package iiii1ii;

/**
 * Stand-in for the obfuscated OkHttp that the SDK shipped (its MediaType): hands every call on to okhttp3.
 */
public class i11iIIIi {

    final okhttp3.MediaType mediaType;

    i11iIIIi(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** parse(String): null when the text is no media type */
    public static i11iIIIi iI111Ii1(String text) {
        okhttp3.MediaType type = okhttp3.MediaType.parse(text);
        return type == null ? null : new i11iIIIi(type);
    }

    static okhttp3.MediaType of(i11iIIIi type) {
        return type == null ? null : type.mediaType;
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
