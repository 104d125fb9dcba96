package iiii1ii;

import java.io.IOException;

/**
 * Stand-in for the obfuscated OkHttp that the SDK shipped (its Interceptor).
 */
public interface iiIi11I1 {

    i1111IIi intercept(iIIi1I1I_2 chain) throws IOException;

    /** Interceptor.Chain */
    interface iIIi1I1I_2 {
        iI11iIIi request();

        /** proceed(request) */
        i1111IIi iIIi1I1I(iI11iIIi request) throws IOException;
    }
}
