/*
 * Declares iteration over a Graph's incident or adjacent elements, chosen by an int flags value.
 * The BIT constants are distinct powers of two, so they combine with OR without overlap; NONE is
 * -1.
 */
package app.table;

import java.util.Iterator;

public interface ElementIterators {
   public static final int NONE = -1;
   public static final int BIT_0 = 1;
   public static final int BIT_1 = 2;
   public static final int BIT_2 = 4;
   public static final int BIT_3 = 8;
   public static final int BIT_4 = 16;
   public static final int BIT_5 = 32;
   public static final int BIT_6 = 64;

   Iterator iterateIncident(Graph graph, int flags);

   Iterator iterateAdjacent(Graph graph, int flags);
}
