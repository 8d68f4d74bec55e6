/*
 * Checked exception with an optional message and a shared string table, which class initialization
 * sets to two null slots when unset. NamePermission reads this table.
 */
package com.jetbrains.util.lookup;

public class LookupException extends Exception {
   private Throwable cause;
   private static String[] stringTable;

   public LookupException(String message) {
      super(message);
   }

   public static void setStringTable(String[] table) {
      stringTable = table;
   }

   public LookupException() {
   }

   @Override
   public Throwable getCause() {
      return super.getCause();
   }

   public static String[] getStringTable() {
      return stringTable;
   }

   static {
      if(getStringTable() == null) {
         setStringTable(new String[2]);
      }

   }
}
