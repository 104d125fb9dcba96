package iiii1ii;

/**
 * Stand-in for the obfuscated OkHttp that the SDK shipped (its Response): hands every call on to okhttp3. It is
 * also the project's transport.HttpResult, the answer the upload queue reads.
 */
public class i1111IIi implements transport.HttpResult {

    final okhttp3.Response response;

    i1111IIi(okhttp3.Response response) {
        this.response = response;
    }

    /** code() */
    public int i1IiiiI1() {
        return response.code();
    }

    /** message() */
    public String i1IiI1iI() {
        return response.message();
    }

    /** body() */
    public iIIi1I11 iI11iI11() {
        return new iIIi1I11(response.body());
    }

    /** newBuilder() */
    public iIII1ii1_2 iiIi11I1() {
        return new iIII1ii1_2(response.newBuilder());
    }

    @Override
    public int getStatusCode() {
        return response.code();
    }

    /** The body's text, "" when it can't be read. */
    @Override
    public String getBody() {
        try {
            return response.body() == null ? "" : response.body().string();
        } catch (java.io.IOException e) {
            return "";
        }
    }

    @Override
    public String toString() {
        return response.toString();
    }

    /** Response.Builder */
    public static class iIII1ii1_2 {
        final okhttp3.Response.Builder builder;

        iIII1ii1_2(okhttp3.Response.Builder builder) {
            this.builder = builder;
        }

        /** body(ResponseBody) */
        public iIII1ii1_2 ii11Ii1I(iIIi1I11 body) {
            builder.body(body.body);
            return this;
        }

        /** build() */
        public i1111IIi i1IiiiI1() {
            return new i1111IIi(builder.build());
        }
    }
}
