/*
 * Stores a float point; the constructor takes y before x.
 */
package app.geo;

public class Point2 {
    public float x = -1;
    public float y = -1;

    public Point2(double y, double x) {

        this.y = (float) y;
        this.x = (float) x;

    }
}
