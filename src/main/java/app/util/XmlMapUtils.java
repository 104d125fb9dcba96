/*
 * Turns a flat string map into text and reads start-tag-and-text pairs from XML back into a map.
 * mapToXml writes a fixed prefix, then each entry as key, value and key again between fixed
 * fragments, then a fixed suffix, and logs the result; parseXmlToMap pulls parser events and maps
 * each start tag name to the text right after it.
 */
package app.util;

import android.util.Log;
import android.util.Xml;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public final class XmlMapUtils {
    public static String mapToXml(Map<String, String> map) {
        StringBuilder xml = new StringBuilder();
        xml.append(StringDecoder.decode(new byte[]{}, 116));

        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with a null key or value are left out, and entry order follows the map's
            // iterator.
            if (key != null && value != null) {
                xml.append(StringDecoder.decode(new byte[]{}, 118) + key + StringDecoder.decode(new byte[]{}, 43));
                xml.append(value);
                xml.append(StringDecoder2.decode(new byte[]{}, 113) + key + StringDecoder.decode(new byte[]{}, 188));
            }
        }

        xml.append(StringDecoder.decode(new byte[]{}, 131));
        String xmlStr = xml.toString();
        Log.e(StringDecoder.decode(new byte[]{}, 100), xmlStr);
        return xml.toString();
    }

    public static Map<String, String> parseXmlToMap(String xml) {
        try {
            Map<String, String> map = new HashMap<>();
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(new StringReader(xml));
            int event = pullParser.getEventType();

            // Collects the text of each start tag except the skipped one.
            while (event != 1) {
                String name = pullParser.getName();
                // Event codes are XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 4 TEXT.
                // After a start tag only a TEXT event directly next is stored, so an empty element
                // is skipped, a nested start tag is handled on the next pass without another
                // next() call, and a later tag with the same name overwrites the earlier text.
                if (event == 2 && !StringDecoder2.decode(new byte[]{}, 96).equals(name)) {
                    event = pullParser.next();
                    if (event == 4) {
                        String text = pullParser.getText();
                        if (text != null) {
                            map.put(name, text);
                        }
                    }
                } else {
                    event = pullParser.next();
                }
            }
            return map;
        } catch (Exception e) {
            String message = e.toString();
            Log.e(StringDecoder.decode(new byte[]{}, 15), message);
            return null;
        }
    }
}
