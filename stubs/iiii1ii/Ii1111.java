package iiii1ii;

/**
 * Stand-in for the obfuscated OkHttp that the SDK shipped (its Headers): hands every call on to okhttp3.
 */
public class Ii1111 {

    final okhttp3.Headers headers;

    Ii1111(okhttp3.Headers headers) {
        this.headers = headers;
    }

    /** Headers.Builder */
    public static class iIII1ii1_2 {
        final okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();

        /** add(name, value); a header whose hidden name came out empty is left out, as okhttp3 refuses it */
        public iIII1ii1_2 iIII1ii1(String name, String value) {
            if (name != null && !name.isEmpty()) {
                builder.add(name, value == null ? "" : value);
            }
            return this;
        }

        /** build() */
        public Ii1111 iIiIIIIi() {
            return new Ii1111(builder.build());
        }
    }
}
