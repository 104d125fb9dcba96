/*
 * BaseStats with a getLabel that returns an empty string; its fillMap adds nothing beyond the base
 * entries.
 */
package app.analytics;

import java.util.HashMap;

public class DefaultStats extends BaseStats {

    public String getLabel() {
        return "";
    }

    @Override
    public void fillMap(HashMap<String, String> map) {
        super.fillMap(map);
    }
}
