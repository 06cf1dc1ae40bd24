/*
 * Callback interface whose single method receives a Point2.
 */
package app.geo;

public interface PointListener {
    void onPoint(Point2 point2);
}
