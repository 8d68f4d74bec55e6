package app.table;

/**
 * Part of the code's string-hiding scaffolding, like {@link KeyBlock}: it decodes nothing and
 * only returns a long computed from its arguments.
 */
public final class la {
   private final KeyBlock block;

   private la(KeyBlock block) {
      this.block = block;
   }

   public static la a(long high, long low, Object context) {
      return new la(KeyBlock.of(high, low, context));
   }

   public long a(long salt) {
      return block.derive(salt);
   }
}
