package layout.router.polyline;

/**
 * An entry of a {@link RouteCollector}: its bounds and what a stage stored with them.
 */
class StoredEntry {

  private final a.k.Rectangle bounds;
  private final Object data;

  StoredEntry(a.k.Rectangle bounds, Object data) {
    this.bounds = bounds;
    this.data = data;
  }

  a.k.Rectangle getBounds() {
    return bounds;
  }

  Object getData() {
    return data;
  }

}  // StoredEntry
