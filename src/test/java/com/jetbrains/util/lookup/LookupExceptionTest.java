/*
 * Pins the lengths of the static tables held by four exception classes, along with the default
 * text of ConfigException.
 */
package com.jetbrains.util.lookup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LookupExceptionTest {

  @Test
  void exceptionClassesKeepTheirTables() {
    assertEquals("", ConfigException.getDefaultText());
    assertEquals(4, ConfigStateException.getValues().length);
    assertEquals(2, LookupException.getStringTable().length);
    assertEquals(3, ResourceException.getEntries().length);
  }
}
