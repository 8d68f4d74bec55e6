/*
 * Permission identified by one name, kept in a private set. implies and equals first require the
 * other object to be a NamePermission; if LookupException's string table is null, that type test
 * alone decides. Otherwise implies compares the two names fetched through a reflectively resolved
 * accessor, and if they differ it falls back to set containment.
 */
package com.jetbrains.util.lookup;

import app.support.FlowException;
import app.support.ReflectionTable;
import app.table.KeyBlock;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Permission;
import java.util.HashSet;
import java.util.Set;

public class NamePermission extends Permission {
   private final Set<String> names = new HashSet<>();
   private static boolean initialized;
   /**
    * Computed once at class load; implies combines it with a constant to form the accessor lookup
    * key.
    */
   private static final long seed = KeyBlock.create(5676795835756753389L, -6698395960810517535L, null).derive(204489547553934L);

   public static void setInitialized(boolean value) {
      initialized = value;
   }

   public static boolean isInitialized() {
      return initialized;
   }

   public NamePermission(String name) {
      super(name);
      this.names.add(name);
   }

   @Override
   public boolean implies(Permission permission) {
      try {
         long key = seed ^ 0x159e14cd3b4bL;
         String[] table = LookupException.getStringTable();
         boolean matches = permission instanceof NamePermission;
         if(table == null) {
            return matches;
         }

         if(!matches) {
            return false;
         }

         NamePermission other = (NamePermission)permission;
         // the name accessor is resolved reflectively and called on both permissions
         Object[] args = ReflectionTable.emptyArgs();
         Method accessor = ReflectionTable.lookup(5840691816822139597L, key);
         String name;
         try {
            name = (String)accessor.invoke(this, args);
         } catch (InvocationTargetException error) {
            // An exception thrown inside the accessor reaches the caller unwrapped, not as
            // InvocationTargetException.
            throw error.getTargetException();
         }

         Object[] otherArgs = ReflectionTable.emptyArgs();
         Method otherAccessor = ReflectionTable.lookup(5840691816822139597L, key);
         String otherName;
         try {
            otherName = (String)otherAccessor.invoke(other, otherArgs);
         } catch (InvocationTargetException error) {
            throw error.getTargetException();
         }

         if(name.equals(otherName)) {
            return true;
         }

         // names holds only the constructor's name, so containment holds only when both sets hold
         // the same name.
         return this.names.containsAll(other.names);
      } catch (Throwable thrown) {
         // Rethrows any caught throwable, checked ones included, without wrapping, since implies
         // cannot declare them.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public boolean equals(Object object) {
      String[] table = LookupException.getStringTable();
      boolean matches = object instanceof NamePermission;
      if(table == null) {
         return matches;
      }

      if(!matches) {
         return false;
      }

      NamePermission other = (NamePermission)object;
      // Equal name sets mean equal permissions, which keeps hashCode, built from the same set,
      // consistent with this.
      return this.names.equals(other.names);
   }

   @Override
   public int hashCode() {
      return this.names.hashCode();
   }

   @Override
   public String getActions() {
      // Returns the set's text form, e.g. "[read]" for a permission named read.
      return this.names.toString();
   }

   public static boolean isUninitialized() {
      boolean current = isInitialized();

      try {
         return !current;
      } catch (FlowException error) {
         throw checkError(error);
      }
   }

   private static FlowException checkError(FlowException error) {
      return error;
   }

   /**
    * The unchecked cast lets the compiler infer T as RuntimeException at the call site, so a
    * checked throwable passes through undeclared.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      if(isInitialized()) {
         setInitialized(true);
      }

   }
}
