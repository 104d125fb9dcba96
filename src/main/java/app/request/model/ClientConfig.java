/*
 * Holds seven string fields with plain getters and setters, and builds a readable text form of
 * them in toString.
 */
package app.request.model;

import app.strings.StringCipher;
import app.strings.StringDecoder;

public class ClientConfig {


    /**
     * Fields are public, so callers can read or change them directly as well as through the
     * accessors.
     */
    public String title;
    public String content;
    public String url;
    public String name;
    public String value;
    public String path;
    public String type;

    public String getTitle() {
        return title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getPath() {
        return path;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // Joins decoded label fragments with each field in the order url, name, title, content,
        // path, value, type, wraps each value in single quotes and closes with a brace; a null
        // field appears as the text null through string concatenation.
        return StringDecoder.decode(new byte[]{}, 24) + url + "'"
                + StringCipher.decode(new byte[]{}, 144) + name + "'"
                + StringDecoder.decode(new byte[]{}, 141) + title + "'"
                + StringDecoder.decode(new byte[]{}, 152) + content + "'"
                + StringDecoder.decode(new byte[]{}, 2) + path + "'"
                + StringCipher.decode(new byte[]{}, 15) + value + "'"
                + StringDecoder.decode(new byte[]{}, 88) + type + "'}";
    }

}
