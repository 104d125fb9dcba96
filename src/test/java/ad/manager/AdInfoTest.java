/*
 * Checks AdInfo on its own: parsing the ad JSON, the state machine its callbacks drive, and the
 * calls a bid's outcome makes. The state test shows that once an ad reaches CLOSED or FAILED,
 * later close, dismiss and error calls change neither its state nor its recorded error, and reach
 * no callback.
 */
package ad.manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdInfoTest {

    static String json(int id, String type) {
        // The JSON carries every key the parse test reads; position and sizeType are given as
        // strings that parse to ints.
        return "{\"" + AdInfo.KEY_ID + "\":\"" + id + "\",\"type\":\"" + type + "\",\"name\":\"net\","
                + "\"placement\":\"home\",\"code\":\"u1\",\"position\":\"105\",\"sizeType\":\"2\"}";
    }

    @Test
    public void parsesTheAdJson() {
        AdInfo info = new AdInfo();
        assertTrue(info.parse(json(7, "banner")));
        // getId and getAdId give the same id, and getType and getPlatform the same type.
        assertEquals(7, info.getId());
        assertEquals(7, info.getAdId());
        assertEquals("banner", info.getType());
        assertEquals("banner", info.getPlatform());
        assertEquals("net", info.getPluginName());
        assertEquals("home", info.getPlacement());
        assertEquals("u1", info.getPosId());
        assertEquals(105, info.getPositionCode());
        assertEquals(2, info.getSizeType());
        // A key the JSON lacks reads as an empty string, not as null.
        assertEquals("", info.getParam("missing"));
        // Parsing alone leaves the ad IDLE.
        assertEquals(AdInfo.STATE_IDLE, info.getState());
    }

    @Test
    public void refusesAJsonWithoutAnId() {
        // parse returns false for empty text, an empty object, text that is not JSON, and an id
        // that is not a number.
        assertFalse(new AdInfo().parse(""));
        assertFalse(new AdInfo().parse("{}"));
        assertFalse(new AdInfo().parse("not json"));
        assertFalse(new AdInfo().parse("{\"" + AdInfo.KEY_ID + "\":\"x\"}"));
    }

    @Test
    public void goesThroughItsStatesAndTellsItsCallbacks() {
        final List<String> heard = new ArrayList<>();
        AdInfo info = new AdInfo();
        info.parse(json(1, "msg"));
        info.setListener(new AdInfo.LoadCallback() {
            @Override
            public void onSuccess(AdSlot slot) {
                heard.add("loaded " + slot.getAdId());
            }

            @Override
            public void onError(String code, String message) {
                heard.add("error " + code);
            }
        });
        info.setDestroyCallback(new AdInfo.AdCallback() {
            @Override
            public void onDestroy() {
                heard.add("destroyed");
            }
        });
        // prepareLoadState moves the ad to LOADING; notifyLoaded then gives LOADED and passes the
        // slot to onSuccess.
        info.prepareLoadState();
        assertEquals(AdInfo.STATE_LOADING, info.getState());
        AdSlot slot = new AdSlot(info);
        info.notifyLoaded(slot);
        assertEquals(AdInfo.STATE_LOADED, info.getState());
        // onExposed gives SHOW; onClosed gives CLOSED and fires the destroy callback.
        info.onExposed();
        assertEquals(AdInfo.STATE_SHOW, info.getState());
        info.onClosed();
        // These calls come after the close and leave the state and callbacks alone, so the log
        // holds only the load and the destroy.
        info.markDismissed();
        info.onShowError("3", "late");
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
        assertEquals("[loaded 1, destroyed]", heard.toString());

        AdInfo failing = new AdInfo();
        failing.parse(json(2, "video"));
        // The failing ad shares the first ad's listener, so its error lands in the same log.
        failing.setListener(info.listener);
        failing.onLoadFailed("40", "no fill");
        assertEquals(AdInfo.STATE_FAILED, failing.getState());
        // A second error neither replaces the first message nor calls the listener again.
        failing.onError("41", "again");
        assertEquals("no fill", failing.errorMessage);
        assertEquals("[loaded 1, destroyed, error 40]", heard.toString());
    }

    @Test
    public void aPriceWinsTheBidAndNoneLosesIt() {
        final List<String> heard = new ArrayList<>();
        AdInfo.AdItemCallback callback = new AdInfo.AdItemCallback() {
            @Override
            public void onBidWon() {
                heard.add("won");
            }

            @Override
            public void onFail() {
                heard.add("lost");
            }
        };
        AdInfo winner = new AdInfo();
        winner.setBidWinCallback(callback);
        // A price of 650 calls onBidWon, and the ad keeps the price and a state other than FAILED.
        winner.setBidPrice(650);
        assertEquals(650, winner.getBidPrice());
        assertFalse(winner.getState() == AdInfo.STATE_FAILED);

        AdInfo loser = new AdInfo();
        loser.setItemCallback(callback);
        // setPrice(0) calls onFail and ends the ad FAILED; the log's order is the order of these
        // calls.
        loser.setPrice(0);
        assertEquals(AdInfo.STATE_FAILED, loser.getState());
        assertEquals("[won, lost]", heard.toString());
    }
}
