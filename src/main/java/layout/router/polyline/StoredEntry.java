package layout.router.polyline;

/**
 * An entry of a {@link RouteCollector}: a() are its bounds and b() what a stage stored with them.
 */
class StoredEntry {

  private final a.k.Rectangle bounds;
  private final Object data;

  StoredEntry(a.k.Rectangle bounds, Object data) {
    this.bounds = bounds;
    this.data = data;
  }

  a.k.Rectangle a() {
    return bounds;
  }

  Object b() {
    return data;
  }

}  // StoredEntry
