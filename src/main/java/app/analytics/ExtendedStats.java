/*
 * Extends BaseStats with a public count, which fillMap appends as decimal text under a key from
 * StringDecoder2 index 183, after the base entries are in.
 */
package app.analytics;

import java.util.HashMap;

import app.strings.StringDecoder2;

public class ExtendedStats extends BaseStats{

    public int count = 0;

    public int getCount() {
        return count;
    }

    @Override
    public void fillMap(HashMap<String, String> map) {
        super.fillMap(map);
        String numString = String.valueOf(count);
        map.put(
                StringDecoder2.decode(new byte[]{}, 183),
                numString
        );
    }

    public void setCount(int count) {
        this.count = count;
    }
}
