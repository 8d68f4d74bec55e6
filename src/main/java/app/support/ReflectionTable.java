package app.support;

import java.lang.reflect.Method;

/**
 * Part of the code's string-hiding scaffolding: its callers look methods up by a hashed id.
 * It resolves nothing; every lookup fails.
 */
public final class ReflectionTable {
   private ReflectionTable() {
   }

   public static Object[] emptyArgs() {
      return new Object[0];
   }

   public static Method lookup(long id, long key) {
      throw new UnsupportedOperationException("hidden method id " + id + " is not resolved");
   }
}
