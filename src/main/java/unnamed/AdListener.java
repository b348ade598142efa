/*
 * Merges four callback interfaces so that one object can receive every kind of ad event.
 */
package unnamed;

public interface AdListener extends AdEvents, ErrorCallback, ClickListener, ShownCallback {
}
