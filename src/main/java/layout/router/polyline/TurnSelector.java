package layout.router.polyline;

import diagram.graph.DataProvider;

/**
 * The maps that the turn mappers choose from: let flags the keys that take the first map of each
 * pair.
 */
class TurnSelector {

  DataProvider let;
  DataProvider leftTurnByDefault;
  DataProvider rightTurnByDefault;
  DataProvider leftTurn;
  DataProvider rightTurn;
  DataProvider leftTurnRouteSpecOnly;
  DataProvider rightTurnRouteSpecOnly;

}  // TurnSelector
