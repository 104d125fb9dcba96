package app.ui.dialog2;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import app.util.LogUtils;

/**
 * A pay plugin's fee table (BaseAdLoader.getAdSdk): the game's pay points, read from the plugin's XML text,
 * one element a point: {@code <item id="1" price="600" label="60 gems" text="a pack of gems"/>}, the price
 * in fen.
 */
public class ConfigParser {

    public final String rawXml;
    public final List<Item> items = new ArrayList<>();

    public ConfigParser(String rawXml) {
        this.rawXml = rawXml;
        try {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(rawXml.getBytes("UTF-8"))).getElementsByTagName("item");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element element = (Element) nodes.item(i);
                items.add(new Item(Integer.parseInt(element.getAttribute("id")),
                        Integer.parseInt(element.getAttribute("price")),
                        element.getAttribute("label"), element.getAttribute("text")));
            }
        } catch (Exception e) {
            LogUtils.w("ConfigParser", "fee table", e);
        }
    }

    public String getRawXml() {
        return rawXml;
    }

    public int getPointCount() {
        return items.size();
    }

    /** The first point with the id, or null. */
    public Item findFirstItemById(int id) {
        for (Item item : items) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    public static class Item {
        public final int id;
        public final int secondaryId;
        public final String label;
        public final String text;

        public Item(int id, int secondaryId, String label, String text) {
            this.id = id;
            this.secondaryId = secondaryId;
            this.label = label;
            this.text = text;
        }

        /** The price, in fen. */
        public int getSecondaryId() {
            return secondaryId;
        }

        public String getLabel() {
            return label;
        }

        public String getText() {
            return text;
        }
    }
}
