/*
 * ConfigException subclass adding a shared string table, which class initialization fills with a
 * four-slot array of nulls when none is set.
 */
package com.jetbrains.util.lookup;

public class ConfigStateException extends ConfigException {
   private static String[] values;

   public ConfigStateException(String message) {
      super(message);
   }

   public static void setValues(String[] table) {
      values = table;
   }

   public ConfigStateException() {
   }

   public static String[] getValues() {
      return values;
   }

   static {
      if(getValues() == null) {
         setValues(new String[4]);
      }

   }
}
