/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package digits.login.ui;

public interface SessionEventMarker {
}
