/*
 * Loads a text asset, decodes it and parses its lines into two maps: top-level pairs in values,
 * and per-section item maps in sections, where a section is named by the most recent top-level
 * key. If the default asset yields nothing, the asset name is derived from the app key through a
 * keyed hash with separators inserted. The lookup methods read only these maps, except
 * isAssetAvailable, which can fall back to listing an asset folder. getInstance keeps one shared
 * instance, so parsing runs on its first call only.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;

public class AssetTextStore {

    public static final String logTag = StringDecoder.decode(new byte[]{},245);
    public String assetFileName = StringDecoder.decode(new byte[]{},156);
    public HashMap<String, String> values = new HashMap<String, String>();
    /**
     * Maps a section name to its own map of item keys to values; filled only by the constructor.
     */
    public HashMap<String, HashMap> sections = new HashMap<String, HashMap>();
    public static AssetTextStore instance;

    public AssetTextStore(Context context) {
        String rawAssetFileContent =  readAssetFile(assetFileName, context);

        // An empty result covers both a missing asset and an empty one, since readAssetFile
        // returns an empty string on IOException or a null context.
        if (TextUtils.isEmpty(rawAssetFileContent)) {
            String appKey = MetaDataUtils.getAppKey(context);
            String newAssetFileName = insertSeparators(appKey);
            // read the asset file
            rawAssetFileContent = readAssetFile(newAssetFileName, context);

        }
        // HashUtil.decode receives the whole file as one line; new String on its bytes uses the
        // platform default charset.
        byte[] rawAssetFileContentAsByteArray = HashUtil.decode(rawAssetFileContent);
        rawAssetFileContent = new String(rawAssetFileContentAsByteArray);

        if (!TextUtils.isEmpty(rawAssetFileContent)) {
            InputStream stream = new ByteArrayInputStream(
                    rawAssetFileContent.getBytes(Charset.forName(StringDecoder2.decode(new byte[]{},85)))
            );
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charset.forName(StringDecoder2.decode(new byte[]{},17))));
            String txt;
            String activeSectionName = "";
            String activeKeyName = "";
            String activeValue = "";
            try {
                while(reader.ready()) {
                    txt = reader.readLine();

                    if (!TextUtils.isEmpty(txt)) {
                        String[] pair = txt.split(StringDecoder.decode(new byte[]{},150));
                        // Only lines that split into exactly two parts are kept; because split
                        // drops trailing empty strings, a line ending in the delimiter yields one
                        // part and is skipped.
                        if (pair != null && pair.length == 2) {
                            // activeSectionName is compared by reference with the empty literal it
                            // starts as, so before the first top-level pair this test fails and a
                            // prefixed pair is stored as a top-level value instead.
                            if (pair[0].startsWith(StringDecoder2.decode(new byte[]{},245)) && activeSectionName != "") {
                                activeKeyName = pair[0];
                                activeValue = pair[1];
                                HashMap activeSectionKeys;
                                if (!sections.containsKey(activeSectionName)) {
                                    activeSectionKeys = new HashMap();
                                    sections.put(activeSectionName, activeSectionKeys);
                                } else {
                                    activeSectionKeys = sections.get(activeSectionName);
                                }
                                activeSectionKeys.put(activeKeyName, activeValue);
                            } else {
                                String sectionKey = pair[0];
                                sectionKey = sectionKey.replaceAll(StringDecoder2.decode(new byte[]{},45), "");
                                String sectionValue = pair[1];
                                sectionValue = sectionValue.replaceAll(StringDecoder.decode(new byte[]{},76), "");
                                // Each pair not taken by the branch above starts a section under
                                // its cleaned key; a repeated key overwrites its value, and later
                                // items merge into the existing section map, where repeated item
                                // keys also overwrite.
                                activeSectionName = sectionKey;
                                values.put(sectionKey, sectionValue);
                            }
                        }
                    }
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Lines are appended without their line breaks, so the text comes back on one line; an
     * IOException while opening or reading discards the partial text and returns an empty string.
     */
    public static String readAssetFile(String fileName, Context context) {
        String fileData = "";
        if (context == null) {
            return fileData;
        }
        AssetManager manager = context.getAssets();
        BufferedReader reader;
        StringBuilder fileDataBuilder = new StringBuilder();
        String txt;
        try {
            reader = new BufferedReader(new InputStreamReader(manager.open(fileName)));
            while(reader.ready()) {
                txt = reader.readLine();
                fileDataBuilder.append(txt);
            }
            fileData = fileDataBuilder.toString();
            reader.close();
        } catch (IOException e) {
        }
        return fileData;
    }

    /**
     * The instance is built with the first call's context; later calls return it and ignore their
     * context argument.
     */
    public static AssetTextStore getInstance(Context context) {
        if (instance == null) {
            instance = new AssetTextStore(context);
        }
        return instance;
    }

    /**
     * Returns the key itself when values has no entry, so a missing key cannot be told from a
     * value equal to the key.
     */
    public String lookup(String key) {
        String result = key;
        if (values.containsKey(key)) {
            result = values.get(key);
        }
        return result;
    }

    public final String insertSeparators(String appKey) {
        // The hash must be at least two characters long, or the substring calls throw; for a hash
        // "abcdef" the result joins "a", x2, "b", x4 and "cdef" in that order.
        String sectionKey = HexHashes.keyedHash(appKey);
        String x1 = sectionKey.substring(0, 1);
        String x2 = StringDecoder.decode(new byte[]{},221);
        String x3 = sectionKey.substring(1, 2);
        String x4 = StringDecoder.decode(new byte[]{},237);
        String x5 = sectionKey.substring(2);
        return x1 + x2 + x3 + x4 + x5;
    }

    public String findInSection(String sectionKey, String assetKey) {
        String result = "";
        if (TextUtils.isEmpty(sectionKey) || TextUtils.isEmpty(assetKey)) {
            return result;
        }
        if (! sections.containsKey(sectionKey)) {
           return result;
        }
        HashMap section = sections.get(sectionKey);
        Iterator<String> sectionKeysIterator = section.keySet().iterator();

        while (sectionKeysIterator.hasNext()) {
            String sectionItemKey = sectionKeysIterator.next();
            // Matches by substring, not equality; when several item keys contain assetKey, the one
            // returned depends on HashMap iteration order.
            if (sectionItemKey.contains(assetKey)) {
                result = (String) section.get(sectionItemKey);
                break;
            }
        }
        return result;
    }

    public String resolveKey(String name, boolean hasLangModifier) {
        LogUtils.d(StringDecoder2.decode(new byte[]{},174), StringDecoder2.decode(new byte[]{},75) + name + StringDecoder2.decode(new byte[]{},148) + hasLangModifier);
        String value;
        if (!hasLangModifier) { // no exact key required: take the first key whose first two tokens match the name's
            Iterator<String> keysIterator = values.keySet().iterator();
            String currentKey;
            String currentKeyTokens[];
            String nameTokens[];
            value = name;
            while (keysIterator.hasNext()) {
                currentKey = keysIterator.next();
                // The name test does not depend on the key, so a name without its marker skips
                // every key and leaves value equal to name.
                if (! currentKey.contains(StringDecoder.decode(new byte[]{},174)) || ! name.contains(StringDecoder2.decode(new byte[]{},40))) {
                    continue;
                }
                LogUtils.d(StringDecoder2.decode(new byte[]{},53), StringDecoder.decode(new byte[]{},61) + currentKey);
                nameTokens = name.split(StringDecoder2.decode(new byte[]{},160));
                currentKeyTokens = currentKey.split(StringDecoder2.decode(new byte[]{},128));
                // Only the first two tokens on each side are compared, so a name with tokens a, b,
                // c matches a key with tokens a, b, x; the first such key in HashMap iteration
                // order wins.
                if (nameTokens.length >=2 && currentKeyTokens.length >=2 ) {
                    if (nameTokens[0].equals(currentKeyTokens[0]) && nameTokens[1].equals(currentKeyTokens[1])) {
                        value = values.get(currentKey);
                        break;
                    }
                }
            }
        } else { // this means we have  been strict about requiring the exact match on the key.
            // An unknown name is returned unchanged, the same fallback the loose branch gives when
            // nothing matches.
            if (! values.containsKey(name)) {
                return name;
            }
            value = values.get(name);
        }
        return value;
    }

    public boolean isAssetAvailable(Context context, String filterKey) {
        if (filterKey.contains(StringDecoder2.decode(new byte[]{},218))) {
            String[] filenameParts = filterKey.split(StringDecoder.decode(new byte[]{},189));
            String extension = filterKey.replaceAll(StringDecoder.decode(new byte[]{},181), StringDecoder2.decode(new byte[]{},249));
            String resolvedBackground = "";
            // Two parts are rejoined and resolved loosely; any other count is rejoined from parts
            // 0, 1 and 2 and resolved strictly, so that branch reads three parts.
            if (filenameParts.length == 2) {
                resolvedBackground = resolveKey(filenameParts[0] + StringDecoder2.decode(new byte[]{},179) + filenameParts[1], false);
            } else {
                resolvedBackground = resolveKey(filenameParts[0] + StringDecoder.decode(new byte[]{},244) + filenameParts[1] + StringDecoder.decode(new byte[]{},249) + filenameParts[2], true);
            }
            LogUtils.d(logTag, extension + StringDecoder.decode(new byte[]{},203) + resolvedBackground);
            // A resolved value counts only when it is non-empty and differs from extension, the
            // filterKey after the replaceAll above.
            if (!TextUtils.isEmpty(resolvedBackground) && ! resolvedBackground.equals(extension)) {
                return true;
            } else { // otherwise look for a matching file in the asset folder
                AssetManager manager = context.getAssets();
                String ast[] = null;
                try {
                    ast = manager.list(StringDecoder2.decode(new byte[]{},12));
                    // The folder listing then decides: true if any file name contains extension,
                    // false if none does; a null or empty listing falls through to false, as does
                    // an IOException.
                    if (ast != null && ast.length > 0) {
                        boolean hasIt = false;
                        for (String backgroundImgFileName : ast) {
                            LogUtils.d(logTag, StringDecoder2.decode(new byte[]{},102) + backgroundImgFileName);
                            if (backgroundImgFileName.contains(extension)) {
                                hasIt = true;
                            }
                        }
                        return hasIt;
                    }
                } catch (IOException e) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Returns the value from the given section whose key equals the filter expression built from
     * filterWord and tailPattern, or an empty string if there is none.
     * @param sectionKey
     * @param filterWord
     * @param tailPattern
     * @return
     */
    public String findMatchingValue(String sectionKey, String filterWord, String tailPattern) {
        String style = "";
        if (TextUtils.isEmpty(sectionKey) || TextUtils.isEmpty(filterWord)) {
            return style;
        }
        if (! sections.containsKey(sectionKey)) {
            return style;
        }
        HashMap section = sections.get(sectionKey);
        Iterator<String> sectionKeysIterator = section.keySet().iterator();
        StringBuffer stringFilterExpressionBuild = new StringBuffer();
        // The filter takes one of three shapes: without tailPattern, filterWord between two fixed
        // pieces; with exactly two tokens, both tokens around filterWord; otherwise a chain over
        // all tokens.
        if (!TextUtils.isEmpty(tailPattern)) {
            String patternTokens[] = tailPattern.split(StringDecoder.decode(new byte[]{},27));
            if (patternTokens.length != 2) {
                // Token 0 is wrapped, token 1 follows filterWord, the last token and those in
                // between get different suffixes; four tokens give wrapped, filterWord-prefixed,
                // middle suffix, last suffix, while one token gets only the wrap.
                for (int s = 0; s < patternTokens.length; s++) {
                    String token = patternTokens[s];
                    if (s == 0) {
                        token = StringDecoder2.decode(new byte[]{},120) + token + StringDecoder2.decode(new byte[]{},14);
                    } else if ( s == 1 ) {
                        token = filterWord + StringDecoder.decode(new byte[]{},205) + token + StringDecoder2.decode(new byte[]{},65);
                    }
                    else if (s == patternTokens.length -1 ) {
                        token = token + StringDecoder.decode(new byte[]{},57);
                    }
                    else {
                        token = token + StringDecoder.decode(new byte[]{},252);
                    }
                    stringFilterExpressionBuild.append(token);
                }
            }
            else {
                String f1 = patternTokens[0];
                String f2 = patternTokens[1];
                String slimFilter = StringDecoder2.decode(new byte[]{},104)+ f1 + StringDecoder.decode(new byte[]{},123) + filterWord + StringDecoder2.decode(new byte[]{},96) + f2 + StringDecoder2.decode(new byte[]{},107);
                stringFilterExpressionBuild.append(slimFilter);
            }
        } else {
            String sfilter= StringDecoder2.decode(new byte[]{},75) + filterWord + StringDecoder2.decode(new byte[]{},220);
                stringFilterExpressionBuild.append(sfilter);
        }
        LogUtils.d(logTag, StringDecoder.decode(new byte[]{},231) + stringFilterExpressionBuild);
        String vkey = "";
        while (sectionKeysIterator.hasNext()) {
            vkey = sectionKeysIterator.next();
            LogUtils.d(logTag, StringDecoder2.decode(new byte[]{},254) + vkey);
            // Item keys must equal the built expression exactly; a miss leaves the empty string.
            if (vkey.equals(stringFilterExpressionBuild.toString())) {
                style = (String)section.get(vkey);
                break;
            }
        }
        return style;
    }

}
