package iiii1ii;

/**
 * Stand-in for the obfuscated OkHttp that the SDK shipped (its FormBody): hands every call on to okhttp3.
 */
public class i1iIi1Ii extends iiIiii1I {

    i1iIi1Ii(okhttp3.FormBody body) {
        super(body);
    }

    /** FormBody.Builder */
    public static class iIII1ii1_2 {
        final okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();

        /** add(name, value) */
        public iIII1ii1_2 iIIi1I1I(String name, String value) {
            builder.add(name, value);
            return this;
        }

        /** build() */
        public i1iIi1Ii iI111Ii1() {
            return new i1iIi1Ii(builder.build());
        }
    }
}
