package iiii1ii;

import java.io.IOException;

/**
 * Stand-in for the obfuscated OkHttp that the SDK shipped (its Callback).
 */
public interface iiii1ii_2 {

    /** onFailure */
    void iIII1ii1(iIiIIIIi_2 call, IOException e);

    /** onResponse */
    void iIIi1I1I(iIiIIIIi_2 call, i1111IIi response) throws IOException;
}
