package app.ads.banner;

import java.util.Arrays;

/**
 * An event the facade posts to the game on the EventBus: its code says what happened and the values come in the
 * order the facade gives them. The codes: 3 mini-game config loaded (success); 4 native event (event, value);
 * 5 stats (sign, value, key); 6 points and orders (kind, result); 7, 8, 12 native logs and 15 pvp
 * (level or event, tag, message); 9 and 18 the game is asked for its scene and node; 10 scene and 19 node set;
 * 11 pay result (message, pay point, product, order id); 13 and 16 question and survey (kind, result);
 * 14 CD-key (session id, redirect url, access token); 17 native response; 20 ad opened (shown, ad id);
 * 21 native ad shown (ad event); 23 native detail (event, code, detail); 24 real-name result.
 */
public class AdStatusEvent {

    public final int code;
    public final Object[] values;

    public AdStatusEvent(int code, Object... values) {
        this.code = code;
        this.values = values;
    }

    @Override
    public String toString() {
        return "AdStatusEvent{code=" + code + ", values=" + Arrays.toString(values) + "}";
    }
}
