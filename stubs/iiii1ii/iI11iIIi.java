package iiii1ii;

/**
 * Stand-in for the obfuscated OkHttp that the SDK shipped (its Request): hands every call on to okhttp3.
 */
public class iI11iIIi {

    final okhttp3.Request request;

    iI11iIIi(okhttp3.Request request) {
        this.request = request;
    }

    /** tag() */
    public Object i1IiiiI1() {
        return request.tag();
    }

    /** url() */
    public String iiI11I1i() {
        return request.url().toString();
    }

    @Override
    public String toString() {
        return request.toString();
    }

    /** Request.Builder */
    public static class iIII1ii1_2 {
        final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        /** url(String) */
        public iIII1ii1_2 i1iIi1Ii(String url) {
            builder.url(url);
            return this;
        }

        /** headers(Headers) */
        public iIII1ii1_2 iI11iI11(Ii1111 headers) {
            builder.headers(headers.headers);
            return this;
        }

        /** get() */
        public iIII1ii1_2 ii11i111() {
            builder.get();
            return this;
        }

        /** post(RequestBody) */
        public iIII1ii1_2 i1IiiiI1(iiIiii1I body) {
            builder.post(body.body);
            return this;
        }

        /** tag(Object) */
        public iIII1ii1_2 ii1I11Ii(Object tag) {
            builder.tag(tag);
            return this;
        }

        /** build() */
        public iI11iIIi i11Ii1ii() {
            return new iI11iIIi(builder.build());
        }
    }
}
