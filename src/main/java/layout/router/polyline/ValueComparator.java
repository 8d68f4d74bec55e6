package layout.router.polyline;

import java.util.Comparator;

/**
 * Orders item indices by the value each has in the array, smallest first, then by index; the
 * array may change between comparisons.
 */
class ValueComparator implements Comparator {

  private final ChainSolver solver;
  private final double[] values;

  ValueComparator(ChainSolver solver, double[] values) {
    this.solver = solver;
    this.values = values;
  }

  public int compare(Object o1, Object o2) {
    int i1 = ((Integer) o1).intValue();
    int i2 = ((Integer) o2).intValue();
    int order = Double.compare(values[i1], values[i2]);
    return order != 0 ? order : Integer.compare(i1, i2);
  }  // compare

}  // ValueComparator
