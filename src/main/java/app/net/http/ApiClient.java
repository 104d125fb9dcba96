package app.net.http;

import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import iiii1ii.i1111IIi;
import iiii1ii.i11iIIIi;
import iiii1ii.iI11iIIi;
import iiii1ii.iIii11ii;
import iiii1ii.iiIiii1I;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    public static ApiClient instance;
    public static final String baseUrl = null;
    public iIii11ii httpClient;

    @SuppressWarnings("all")
    public ApiClient() {
        try {
            iIii11ii.iIII1ii1_2 builder = new iIii11ii().iI111IiI();
            builder.iI111Ii1(15L, TimeUnit.SECONDS);
            builder.iI11iI11(15L, TimeUnit.SECONDS);
            builder.i1IiiiI1(15L, TimeUnit.SECONDS);
            // 禁用本地代理
            builder.iII1iI(Proxy.NO_PROXY);
            httpClient = builder.iIII1ii1();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }


    public i1111IIi postBytes(String url, byte[] dat) {
        i1111IIi res = null;
        try {
            iiIiii1I body = iiIiii1I.iIiiIii(i11iIIIi.iI111Ii1(StringDecoder2.decode(new byte[]{}, 159)), dat);
            iI11iIIi.iIII1ii1_2 builder1 = new iI11iIIi.iIII1ii1_2();
            builder1.i1iIi1Ii(url);
            builder1.i1IiiiI1(body);
            iI11iIIi build = builder1.i11Ii1ii();
            res = httpClient.Ii1111(build).execute();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 153),StringDecoder.decode(new byte[]{}, 28) + e);
        }
        return res;
    }

    // 执行get请求，返回文本数据
    public String fetchString(String url) {
        String txt = "";
        try {
            iI11iIIi.iIII1ii1_2 builder1 = new iI11iIIi.iIII1ii1_2();
            builder1.i1iIi1Ii(url);
            builder1.ii11i111();
            iI11iIIi build = builder1.i11Ii1ii();
            i1111IIi response = httpClient.Ii1111(build).execute();
            int code = response.i1IiiiI1();
            if (code < 300 && code >= 200) {
                txt = response.iI11iI11().i111I1ii();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 250),StringDecoder.decode(new byte[]{}, 58) + txt);
            }
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 57) + code + StringDecoder2.decode(new byte[]{}, 68) + response.i1IiI1iI());
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 161),StringDecoder2.decode(new byte[]{}, 46) + e);
        }
        return txt;
    }

}
