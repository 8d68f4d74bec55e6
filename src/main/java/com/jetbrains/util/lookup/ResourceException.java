/*
 * LookupException subclass with a shared Entry table, which class initialization fills with three
 * null slots when none is set.
 */
package com.jetbrains.util.lookup;

import com.intellij.ide.shared.Entry;

public class ResourceException extends LookupException {
   private static Entry[] entries;

   public ResourceException(String message) {
      super(message);
   }

   public static void setEntries(Entry[] values) {
      entries = values;
   }

   public ResourceException() {
   }

   public static Entry[] getEntries() {
      return entries;
   }

   static {
      if(getEntries() == null) {
         setEntries(new Entry[3]);
      }

   }
}
