/*
 * Unchecked exception with an optional message, plus a shared default text that class
 * initialization sets to an empty string when unset.
 */
package com.jetbrains.util.lookup;

public class ConfigException extends RuntimeException {
   private static String defaultText;

   public static void setDefaultText(String text) {
      defaultText = text;
   }

   public static String getDefaultText() {
      return defaultText;
   }

   public ConfigException(String message) {
      super(message);
   }

   public ConfigException() {
   }

   static {
      if(getDefaultText() == null) {
         setDefaultText("");
      }

   }
}
