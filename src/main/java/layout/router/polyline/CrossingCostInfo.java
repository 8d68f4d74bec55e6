package layout.router.polyline;

/**
 * A port with the cost of crossing its padded label box.
 */
class CrossingCostInfo {

  private final a.f.Port port;
  private final double cost;

  CrossingCostInfo(a.f.Port port, double cost, Object unused) {
    this.port = port;
    this.cost = cost;
  }

  static a.f.Port portOf(CrossingCostInfo info) {
    return info.port;
  }

  static double costOf(CrossingCostInfo info) {
    return info.cost;
  }

}  // CrossingCostInfo
