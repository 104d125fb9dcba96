package iiii1ii;

import java.io.IOException;

/**
 * Stand-in for the obfuscated OkHttp that the SDK shipped (its Call): hands every call on to okhttp3.
 */
public class iIiIIIIi_2 {

    final okhttp3.Call call;

    iIiIIIIi_2(okhttp3.Call call) {
        this.call = call;
    }

    public i1111IIi execute() throws IOException {
        return new i1111IIi(call.execute());
    }

    public void cancel() {
        call.cancel();
    }

    public iI11iIIi request() {
        return new iI11iIIi(call.request());
    }

    /** enqueue(callback) */
    public void iIIi1I1I(final iiii1ii_2 callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.iIII1ii1(iIiIIIIi_2.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) throws IOException {
                callback.iIIi1I1I(iIiIIIIi_2.this, new i1111IIi(response));
            }
        });
    }
}
