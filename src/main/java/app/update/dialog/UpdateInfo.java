/*
 * Holds one update offer: text, URL, checksum, numeric mode and version fields, plus download and
 * network flags set at runtime. The map constructor fills fields from string keys, using defaults
 * for absent keys and parsing the three numeric ones, so a present non-numeric value throws
 * NumberFormatException. Several extra accessors read the same fields under different names, so
 * setters affect them too.
 */
package app.update.dialog;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.HashMap;

public class UpdateInfo {
    public String title;
    public String description;
    public String updateType;
    public String downloadUrl;
    public String checksum;
    public int versionCode;
    /**
     * Returned by getUpdateMode, getStatus and getFileSizeState alike.
     */
    public int updateMode;
    public int latestVersion;
    /**
     * Never filled from the map; only setFileSize changes it.
     */
    public long fileSize;
    public boolean downloaded;
    public boolean networkAllowed;

    public UpdateInfo() {
    }

    public UpdateInfo(HashMap<String, String> map) {
        // A null map leaves Java defaults: null strings, zeros and false, unlike the empty strings
        // given for missing keys.
        if (map != null) {
            this.title = this.getString(map, StringDecoder2.decode(new byte[]{}, 69), "");
            this.downloadUrl = this.getString(map, StringDecoder.decode(new byte[]{}, 128), "");
            this.description = this.getString(map, StringDecoder2.decode(new byte[]{}, 248), "");
            this.updateType = this.getString(map, StringDecoder2.decode(new byte[]{}, 19), "");
            this.checksum = this.getString(map, StringDecoder.decode(new byte[]{}, 80), "");
            // A key present with a null value yields null here and parseInt(null) throws
            // NumberFormatException.
            this.updateMode = Integer.parseInt(this.getString(map, StringDecoder2.decode(new byte[]{}, 0), StringDecoder2.decode(new byte[]{}, 199)));
            this.versionCode = Integer.parseInt(this.getString(map, StringDecoder2.decode(new byte[]{}, 38), StringDecoder2.decode(new byte[]{}, 172)));
            this.latestVersion = Integer.parseInt(this.getString(map, StringDecoder.decode(new byte[]{}, 223), StringDecoder2.decode(new byte[]{}, 99)));
        }

    }

    public final String getString(HashMap<String, String> map, String key, String defaultValue) {
        // containsKey rather than a null check means a key mapped to null returns null, not the
        // default.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isDownloaded() {
        return this.downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpdateType() {
        return this.updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public int getUpdateMode() {
        return this.updateMode;
    }

    public void setUpdateMode(int updateMode) {
        this.updateMode = updateMode;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getLatestVersion() {
        return this.latestVersion;
    }

    public void setLatestVersion(int latestVersion) {
        this.latestVersion = latestVersion;
    }

    /**
     * Same field as getDownloadUrl.
     */
    public String getUrl() {
        return this.downloadUrl;
    }

    /** How the update is fetched: 0 download, 1 the app store, 2 the link. */
    public int getStatus() {
        return this.updateMode;
    }

    /**
     * Returns the mode, not fileSize.
     */
    public int getFileSizeState() {
        return this.updateMode;
    }

    /** The download's title. */
    public String downloadUrl() {
        return this.title;
    }

    /** The changelog, shown in the dialog and in the download's notification. */
    public String fileSize() {
        return this.description;
    }

    /** The downloaded package's file name: its checksum. */
    public String downloaded() {
        return this.checksum;
    }

    /** Whether the download has started (progress came in). */
    public boolean isForced() {
        // Reads the same flag as isNetworkAllowed, so setNetworkAllowed changes both.
        return this.networkAllowed;
    }

    public boolean isNetworkAllowed() {
        return this.networkAllowed;
    }

    public void setNetworkAllowed(boolean networkAllowed) {
        this.networkAllowed = networkAllowed;
    }
}
