/*
 * Mutable width and height pair that DeviceInfo.getScreenSize fills in pixels; its fields are
 * public, so the getters are optional.
 */
package app.util;

public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        super();
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
