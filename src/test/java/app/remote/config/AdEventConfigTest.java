/*
 * Builds an AdEvent config by hand and checks its lookups: collectItems, findItems,
 * findItemsByKind and pickItem. The config has one slot that names a distribution plan, and the
 * plan's values point at group items. The test pins down that collectItems matches the slot
 * whatever its case, that an unknown slot gives empty results or null, and that a plan value is
 * searched for across all groups.
 */
package app.remote.config;

import org.junit.Test;

import app.remote.config.ads.event.AdEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The remote ad-event config's lookups by slot and group. */
public class AdEventConfigTest {

    /**
     * Fills only link, label and groupName; every other field keeps its default.
     */
    static AdEvent.GroupItem item(String link, String label, String group) {
        AdEvent.GroupItem item = new AdEvent.GroupItem();
        item.link = link;
        item.label = label;
        item.groupName = group;
        return item;
    }

    @Test
    public void itemsAreFoundBySlotGroupAndLabel() {
        AdEvent config = new AdEvent();
        AdEvent.ConfigSlot slot = new AdEvent.ConfigSlot();
        slot.slotId = "banner";
        slot.name = "plan";
        slot.weight = 100;
        config.slots.add(slot);
        AdEvent.Distribution plan = new AdEvent.Distribution();
        plan.name = "plan";
        plan.values.add("gdt");
        plan.values.add("ks");
        config.distributions.add(plan);
        AdEvent.SlotGroup group = new AdEvent.SlotGroup();
        group.slotId = "banner";
        AdEvent.GroupItem gdt = item("gdt", "top", "banner");
        AdEvent.GroupItem ks = item("ks", "bottom", "banner");
        group.items.add(gdt);
        group.items.add(ks);
        config.groups.add(group);

        // Upper-case "BANNER" still finds both items, so collectItems matches the slot id whatever
        // its case.
        assertEquals(2, config.collectItems("BANNER").size());
        // findItems narrows by slot, group name and label, and only ks has the label bottom.
        assertEquals(1, config.findItems("banner", "banner", "bottom").size());
        assertSame(ks, config.findItems("banner", "banner", "bottom").get(0));
        assertEquals(2, config.findItemsByKind("banner", "banner").size());
        assertEquals(0, config.findItemsByKind("banner", "splash").size());
        // pickItem gives gdt, the item for the plan's first value; for an unknown slot it returns
        // null rather than throwing.
        assertSame(gdt, config.pickItem("banner"));
        assertNull(config.pickItem("splash"));
        assertEquals(0, config.collectItems("splash").size());

        // a value whose item stands in a later group is found there
        AdEvent.SlotGroup later = new AdEvent.SlotGroup();
        later.slotId = "video";
        AdEvent.GroupItem mv = item("mv", "top", "video");
        later.items.add(mv);
        config.groups.add(later);
        // Putting mv first in the plan makes mv's item the first result, even though that item
        // sits in the video group and the slot is banner.
        plan.values.add(0, "mv");
        assertSame(mv, config.collectItems("banner").get(0));
        assertSame(mv, config.pickItem("banner"));
    }
}
