package layout.router.polyline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The items of one chain, in the order in which their positions may not decrease; solve may
 * reorder the list. The positions found are kept per item.
 */
class ItemChain {

  private final List items = new ArrayList();
  private final Map positions = new HashMap();
  private final boolean reversible;

  ItemChain(boolean reversible) {
    this.reversible = reversible;
  }

  void add(Item item) {
    items.add(item);
  }

  int size() {
    return items.size();
  }

  Item get(int index) {
    return (Item) items.get(index);
  }

  List itemList() {
    return items;
  }

  boolean isReversible() {
    return reversible;
  }

  void setPosition(Item item, double position) {
    positions.put(item, Double.valueOf(position));
  }

  /**
   * The position set for the item, or the centre of its range while none is set.
   */
  double positionOf(Item item) {
    Double position = (Double) positions.get(item);
    return position != null ? position.doubleValue() : item.range().getCenter();
  }

}  // ItemChain
