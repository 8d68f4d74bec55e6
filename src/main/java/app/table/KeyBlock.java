package app.table;

/**
 * Part of the code's string-hiding scaffolding: its callers derive the keys of their hidden
 * tables from it. It decodes nothing; every call only returns a long computed from its arguments.
 */
public final class KeyBlock {
   private final long seed;

   private KeyBlock(long seed) {
      this.seed = seed;
   }

   public static KeyBlock of(long high, long low, Object context) {
      return new KeyBlock(high ^ Long.rotateLeft(low, 17));
   }

   public static KeyBlock create(long high, long low, Object context) {
      return of(high, low, context);
   }

   public static KeyBlock forSeed(long high, long low, Object context) {
      return of(high, low, context);
   }

   public long derive(long salt) {
      return seed ^ salt;
   }

   public long decode(long salt) {
      return derive(salt);
   }

   public long mix(long salt) {
      return derive(salt);
   }

   public long keyValue(long salt) {
      return derive(salt);
   }
}
