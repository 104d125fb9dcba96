package app.config;

import android.text.TextUtils;

import app.util.LogUtils;

import iiii1ii.i1111IIi;
import iiii1ii.i11iIIIi;
import iiii1ii.iI11iIIi;
import iiii1ii.iIii11ii;
import iiii1ii.iiIiii1I;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class HttpClientManager {
    public static String TAG = "HttpClientManager";
    public static String getTag() {
        return TAG;
    }

    public static ReentrantLock instanceLock = new ReentrantLock();
    public static HttpClientManager instance = null;
    public static HttpClientManager getInstance() {
        if (instance == null) {
            instanceLock.lock();
            if (instance == null) {
                instance = new HttpClientManager();
            }
            instanceLock.unlock();
        }
        return instance;
    }

    public HttpConfig config;
    public iIii11ii client;
    public HttpClientManager() {
        try{

            config = new HttpConfig();

            iIii11ii.iIII1ii1_2 clientBuilder = new iIii11ii.iIII1ii1_2()
                    .iI111Ii1(config.connectTimeout, TimeUnit.SECONDS)
                    .iI11iI11(config.readTimeout, TimeUnit.SECONDS)
                    .i1IiiiI1(config.writeTimeout, TimeUnit.SECONDS)
                    .iII1iI(Proxy.NO_PROXY);
            client = clientBuilder.iIII1ii1();

        } catch (Exception ex) {

        }
    }


    public void postAsync(String url, String queryString, HttpClient.ResponseCallback callback, String tag){
        enqueueAsync(url, iiIiii1I.iI111Ii1(i11iIIIi.iI111Ii1(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 128)), queryString), callback, tag);
    }

    public void postAsyncText(String url, String body, HttpClient.ResponseCallback callback, String tag){
        enqueueAsync(url, iiIiii1I.iI111Ii1(i11iIIIi.iI111Ii1(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 191)), body), callback, tag);
    }

    public void getAsyncWithParams(String url, Map<String, String> params, HttpClient.ResponseCallback callback, String tag){
        try {
            url = buildUrl(url, params);
            iI11iIIi.iIII1ii1_2 builder = new iI11iIIi.iIII1ii1_2()
                    .i1iIi1Ii(url)
                    .ii1I11Ii(tag).ii11i111();

            iI11iIIi request = builder.i11Ii1ii();
            HttpResponse response = new HttpResponse();
            iIii11ii http = this.client;
            iiii1ii.iIiIIIIi_2 call = http.Ii1111(request);
            call.iIIi1I1I(new iiii1ii.iiii1ii_2() {
                @Override
                public void iIII1ii1(iiii1ii.iIiIIIIi_2 requestCall, IOException e) {
                    LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 137) + e.toString());
                    if (callback != null) {
                        response.setStatusCode(windowStartTime);
                        response.setReason(e.getMessage());
                        callback.onResponse(response);
                    }
                }

                @Override
                public void iIIi1I1I(iiii1ii.iIiIIIIi_2 requestCall, i1111IIi rawResponse) throws IOException {
                    LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 27) + rawResponse.toString());
                    if (callback != null) {
                        response.setStatusCode(rawResponse.i1IiiiI1());
                        response.setReason(rawResponse.i1IiI1iI());
                        response.setContentType(rawResponse.iI11iI11().i111I1ii());
                        callback.onResponse(response);
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void getAsyncWithParamsRaw(String url, Map<String, String> params, HttpClient.ResponseCallback callback, String tag){
        try {
            url = buildUrl(url, params);
            iI11iIIi.iIII1ii1_2 builder = new iI11iIIi.iIII1ii1_2()
                    .i1iIi1Ii(url)
                    .ii1I11Ii(tag).ii11i111();

            iI11iIIi request = builder.i11Ii1ii();
            HttpResponse response = new HttpResponse();
            iIii11ii http = this.client;
            iiii1ii.iIiIIIIi_2 call = http.Ii1111(request);
            call.iIIi1I1I(new iiii1ii.iiii1ii_2() {
                @Override
                public void iIII1ii1(iiii1ii.iIiIIIIi_2 requestCall, IOException e) {
                    LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 27) + e.toString());
                    if (callback != null) {
                        response.setStatusCode(windowStartTime);
                        response.setReason(e.getMessage());
                        callback.onResponse(response);
                    }
                }

                @Override
                public void iIIi1I1I(iiii1ii.iIiIIIIi_2 requestCall, i1111IIi rawResponse) throws IOException {
                    LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 98) + rawResponse.toString());
                    if (callback != null) {
                        response.setStatusCode(rawResponse.i1IiiiI1());
                        response.setReason(rawResponse.i1IiI1iI());
                        response.setBody(rawResponse.iI11iI11().iIii1Ii());
                        callback.onResponse(response);
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public HttpResponse postJson(String url, String json){
        HttpResponse response = null;
        response = executeSync(url, iiIiii1I.iI111Ii1(i11iIIIi.iI111Ii1(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 248)), json));

        return response;
    }

    public HttpResponse get(String url){
        HttpResponse response = null;
        response = getWithParams(url,null);
        return response;
    }

    public HttpResponse postBytes(String url, byte[] bytes){
        HttpResponse response = null;
        response = executeSync(url, iiIiii1I.iIiiIii(i11iIIIi.iI111Ii1(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 21)), bytes));
        return response;
    }

    public HttpResponse postText(String url, String body){
        HttpResponse response = null;
        response = executeSync(url, iiIiii1I.iI111Ii1(i11iIIIi.iI111Ii1(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 123)), body));
        return response;
    }

    public HttpResponse postForm(String url, Map<String, String> params){
        HttpResponse response = null;

        if (params == null){
            params = new HashMap<>();
        }

        iiii1ii.i1iIi1Ii.iIII1ii1_2 builder = new iiii1ii.i1iIi1Ii.iIII1ii1_2();

        for (Map.Entry<String, String> entity : params.entrySet()) {
            String key = entity.getKey();
            String value = entity.getValue();
            if (!TextUtils.isEmpty(key)
                    && !TextUtils.isEmpty(value)) {
                builder.iIIi1I1I(key, value);
            }
        }

        response = executeSync(url, builder.iI111Ii1());
        return response;
    }

    public HttpResponse getWithParams(String url, Map<String, String> params){
        HttpResponse response = null;
        url = buildUrl(url, params);
        iI11iIIi.iIII1ii1_2 builder = new iI11iIIi.iIII1ii1_2()
                .i1iIi1Ii(url).ii11i111();
        iI11iIIi request = builder.i11Ii1ii();
        response = new HttpResponse();
        try{
            i1111IIi rawResponse = this.client.Ii1111(request).execute();
            response.setStatusCode(rawResponse.i1IiiiI1());
            response.setReason(rawResponse.i1IiI1iI());
            response.setBody(rawResponse.iI11iI11().iIii1Ii());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    public HttpResponse getSync(String url){
        HttpResponse response = null;
        response = getSyncWithParams(url, null);
        return response;
    }

    public HttpResponse getSyncWithParams(String url, Map<String, String> params){
        HttpResponse response = null;
        url = buildUrl(url, params);

        iI11iIIi.iIII1ii1_2 builder = new iI11iIIi.iIII1ii1_2()
                .i1iIi1Ii(url).ii11i111();
        iI11iIIi request = builder.i11Ii1ii();
        response = new HttpResponse();
        try {
            i1111IIi rawResponse = this.client.Ii1111(request).execute();
            response.setStatusCode(rawResponse.i1IiiiI1());
            response.setReason(rawResponse.i1IiI1iI());
            response.setContentType(rawResponse.iI11iI11().i111I1ii());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return response;
    }

    public final void enqueueAsync(final String url, iiIiii1I body, final HttpClient.ResponseCallback callback, String cancelKey){
        LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 124) + url + iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 78) + body.toString());

        try {
            iI11iIIi.iIII1ii1_2 builder = new iI11iIIi.iIII1ii1_2();
            builder.i1iIi1Ii(url);
            builder.i1IiiiI1(body);
            builder.ii1I11Ii(cancelKey);

            iI11iIIi request = builder.i11Ii1ii();
            HttpResponse response = new HttpResponse();
            iIii11ii http = this.client;
            iiii1ii.iIiIIIIi_2 call = http.Ii1111(request);
            call.iIIi1I1I(new iiii1ii.iiii1ii_2() {
                @Override
                public void iIII1ii1(iiii1ii.iIiIIIIi_2 requestCall, IOException e) {
                    LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 163) + e.toString());
                    if (callback != null) {
                        response.setStatusCode(windowStartTime);
                        response.setReason(e.getMessage());
                        callback.onResponse(response);
                    }
                }

                @Override
                public void iIIi1I1I(iiii1ii.iIiIIIIi_2 requestCall, i1111IIi rawResponse) throws IOException {

                    LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 245) + rawResponse.toString());
                    if (callback != null) {
                        response.setStatusCode(rawResponse.i1IiiiI1());
                        response.setReason(rawResponse.i1IiI1iI());
                        response.setContentType(rawResponse.iI11iI11().i111I1ii());
                        callback.onResponse(response);
                    }
                }
            });

        } catch (Exception ex) {
        }
    }

    public final HttpResponse executeSync(String url, iiIiii1I body) {
        HttpResponse response;
        LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 152) + url + iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 95) + body.toString());

        iI11iIIi.iIII1ii1_2 builder = new iI11iIIi.iIII1ii1_2();
        builder.i1iIi1Ii(url);
        builder.i1IiiiI1(body);
        iI11iIIi request = builder.i11Ii1ii();
        response = new HttpResponse();
        try {
            iIii11ii http = this.client;
            i1111IIi rawResponse = http.Ii1111(request).execute();
            response.setStatusCode(rawResponse.i1IiiiI1());
            response.setReason(rawResponse.i1IiI1iI());
            response.setContentType(rawResponse.iI11iI11().i111I1ii());
        }
        catch (Exception ex) {
            LogUtils.debug(getTag(), ex.getMessage());
        }
        return response;
    }


    // Status code reported to callbacks when a request fails.
    public static int windowStartTime = -1;
    public void cancel(String tag){
        if (TextUtils.isEmpty(tag))
            return;

        for (iiii1ii.iIiIIIIi_2 call : client.iiiII1I1().ii11i111()) {
            if (tag.equals(call.request().i1IiiiI1())) {
                call.cancel();
                LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 169) + tag);
            }
        }
        for (iiii1ii.iIiIIIIi_2 call : client.iiiII1I1().i11Ii1ii()) {
            if (tag.equals(call.request().i1IiiiI1())) {
                call.cancel();
                LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 182) + tag);
            }
        }
    }

    // Appends the parameters to the url as a query string.
    public final String buildUrl(String url, Map<String, String> params){
        if (params == null){
            return url;
        }
        StringBuilder sb;
        sb = new StringBuilder(url);
        boolean first = true;
        for(Map.Entry<String, String> entry : params.entrySet()) {
            if (first && !url.contains(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 147))) {
                sb.append(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 110));
                sb.append(entry.getKey());
                sb.append(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 107));
                sb.append(entry.getValue());
                first = false;
                continue;
            }
            sb.append(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 161));
            sb.append(entry.getKey());
            sb.append(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 35));
            sb.append(entry.getValue());
        }
        return sb.toString();
    }
}
