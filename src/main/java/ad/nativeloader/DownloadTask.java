/*
 * Plain mutable record of one download: its URL, target path, package and app name, numeric state,
 * type and progress, plus the listeners to notify about it. There is no logic here; each field is
 * read and written only through its getter and setter.
 */
package ad.nativeloader;

import java.util.ArrayList;
import java.util.List;

public class DownloadTask {

    private int downloadState = 0;
    private int type = -1;
    private String downloadUrl = "";
    private String path = "";
    private String pkgName = "";
    private String appName = "";
    private int progress = 0;
    /**
     * Only the reference is volatile, so a list swapped in by setList is seen across threads, but
     * the ArrayList itself is not synchronized.
     */
    private volatile List<NativeAdLoader.DownloadListener2> items = new ArrayList<NativeAdLoader.DownloadListener2>();

    public int getDownloadState() {
        return this.downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPkgName() {
        return this.pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * Returns the live list, not a copy, so adding or removing here changes the task's listeners
     * directly.
     */
    public List<NativeAdLoader.DownloadListener2> getList() {
        return this.items;
    }

    public void setList(List<NativeAdLoader.DownloadListener2> list) {
        this.items = list;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }


}
