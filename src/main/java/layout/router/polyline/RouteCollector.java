package layout.router.polyline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects what the routing stages find, each entry with its bounds, and gives back the entries
 * that meet a route group.
 */
class RouteCollector {

  private final BoundsAccessor accessor = new BoundsProjector();
  private final List entries = new ArrayList();

  public void add(a.k.Rectangle bounds, Object data) {
    entries.add(new StoredEntry(bounds, data));
  }  // add


  /**
   * The entries whose bounds meet the box of the group, touching included, in the order they were
   * added.
   */
  public List entriesMeeting(Annotatable group) {

    Interval groupX = new Interval(group.getMinX(), group.getMaxX());
    Interval groupY = new Interval(group.getMinY(), group.getMaxY());

    List result = new ArrayList();
    for (Iterator it = entries.iterator(); it.hasNext();) {
      StoredEntry entry = (StoredEntry) it.next();
      a.k.Rectangle bounds = entry.getBounds();
      if (groupX.intersects(new Interval(accessor.minX(bounds), accessor.maxX(bounds)))
          && groupY.intersects(new Interval(accessor.minY(bounds), accessor.maxY(bounds)))) {
        result.add(entry);
      }
    }
    return result;

  }  // entriesMeeting

}  // RouteCollector
