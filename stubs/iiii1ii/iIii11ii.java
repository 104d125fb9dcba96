package iiii1ii;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the obfuscated OkHttp that the SDK shipped (its OkHttpClient): hands every call on to okhttp3.
 */
public class iIii11ii {

    final okhttp3.OkHttpClient client;

    public iIii11ii() {
        this(new okhttp3.OkHttpClient());
    }

    iIii11ii(okhttp3.OkHttpClient client) {
        this.client = client;
    }

    /** newBuilder() */
    public iIII1ii1_2 iI111IiI() {
        return new iIII1ii1_2(client.newBuilder());
    }

    /** newCall(request) */
    public iIiIIIIi_2 Ii1111(iI11iIIi request) {
        return new iIiIIIIi_2(client.newCall(request.request));
    }

    /** dispatcher() */
    public iiiII1I1_2 iiiII1I1() {
        return new iiiII1I1_2(client.dispatcher());
    }

    /** OkHttpClient.Builder */
    public static class iIII1ii1_2 {
        final okhttp3.OkHttpClient.Builder builder;

        public iIII1ii1_2() {
            this(new okhttp3.OkHttpClient.Builder());
        }

        iIII1ii1_2(okhttp3.OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        /** connectTimeout */
        public iIII1ii1_2 iI111Ii1(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout */
        public iIII1ii1_2 iI11iI11(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout */
        public iIII1ii1_2 i1IiiiI1(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** proxy */
        public iIII1ii1_2 iII1iI(Proxy proxy) {
            builder.proxy(proxy);
            return this;
        }

        /** build() */
        public iIii11ii iIII1ii1() {
            return new iIii11ii(builder.build());
        }
    }

    /** Dispatcher */
    public static class iiiII1I1_2 {
        final okhttp3.Dispatcher dispatcher;

        iiiII1I1_2(okhttp3.Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        /** queuedCalls() */
        public List<iIiIIIIi_2> ii11i111() {
            return wrap(dispatcher.queuedCalls());
        }

        /** runningCalls() */
        public List<iIiIIIIi_2> i11Ii1ii() {
            return wrap(dispatcher.runningCalls());
        }

        static List<iIiIIIIi_2> wrap(List<okhttp3.Call> calls) {
            List<iIiIIIIi_2> list = new ArrayList<>();
            for (okhttp3.Call call : calls) {
                list.add(new iIiIIIIi_2(call));
            }
            return list;
        }
    }
}
