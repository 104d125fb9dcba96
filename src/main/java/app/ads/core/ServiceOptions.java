package app.ads.core;

/**
 * The options the SDK's core starts with (DefaultAdView.init): debug logging, and whether the services
 * that wait for them (the resource cache) are started too.
 */
public class ServiceOptions {

    public final boolean debug;
    public final boolean ready;

    public ServiceOptions(boolean debug, boolean ready) {
        this.debug = debug;
        this.ready = ready;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isReady() {
        return ready;
    }

    public static class ServiceOptionsBuilder {
        public boolean debug;
        public boolean ready;

        public ServiceOptionsBuilder applyDefaults() {
            debug = false;
            ready = false;
            return this;
        }

        public ServiceOptionsBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ServiceOptionsBuilder enableServices() {
            ready = true;
            return this;
        }

        public ServiceOptions build() {
            return new ServiceOptions(debug, ready);
        }
    }
}
