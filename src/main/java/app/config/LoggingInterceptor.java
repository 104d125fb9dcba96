package app.config;

import app.strings.AltStringDecoder;
import app.strings.StringDecoder;
import app.util.LogUtils;

import iiii1ii.i1111IIi;
import iiii1ii.i11iIIIi;
import iiii1ii.iI11iIIi;
import iiii1ii.iIIi1I11;
import iiii1ii.iiIi11I1;

import java.io.IOException;

/**
 * Http logging interceptor class.
 */
public class LoggingInterceptor implements iiIi11I1 {
    public static String TAG = "LogInterceptor";

    @Override
    public i1111IIi intercept(iiIi11I1.iIIi1I1I_2 chain) throws IOException {
        iI11iIIi request = chain.request();

        LogUtils.debug(TAG, AltStringDecoder.decode(new byte[]{}, 58) + request.iiI11I1i());

        System.currentTimeMillis();
        i1111IIi response = chain.iIIi1I1I(chain.request());
        System.currentTimeMillis();
        i11iIIIi responseBody = response.iI11iI11().iiIiii1I();
        String contentType = response.iI11iI11().i111I1ii();

        LogUtils.debug(TAG, AltStringDecoder.decode(new byte[]{}, 136));
        LogUtils.debug(TAG, AltStringDecoder.decode(new byte[]{}, 120));
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{-106, -74}, 234) + request.toString());
        LogUtils.debug(TAG, AltStringDecoder.decode(new byte[]{}, 176) + contentType);

        // The body was consumed above, so the response is rebuilt with a fresh copy of it.
        i1111IIi.iIII1ii1_2 builder = response.iiIi11I1();
        builder.ii11Ii1I(iIIi1I11.iIIi1I11(responseBody, contentType));
        return builder.i1IiiiI1();
    }
}
