package layout.router.polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * The owner of the items of one edge, across the chains.
 */
class ChainNode {

  private final List items = new ArrayList();

  List items() {
    return items;
  }

}  // ChainNode
