/*
 * Immutable float padding for four sides. Constructor arguments go top, left, bottom, right, and
 * the no-argument form sets every side to zero.
 */
package app.layout;

public class Padding {

    public final float top;
    public final float left;
    public final float bottom;
    public final float right;

    public Padding(){
        top=0;
        left=0;
        bottom=0;
        right=0;
    }

    public Padding(float top, float left, float bottom, float right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

}
