/*
 * Checks that NamePermission equality and hashing follow the name, and how implies behaves for
 * another permission class compared with another NamePermission.
 */
package com.jetbrains.util.lookup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.PropertyPermission;
import org.junit.jupiter.api.Test;

class NamePermissionTest {

  @Test
  void equalsAndHashCodeFollowTheNameSets() {
    assertEquals(new NamePermission("read"), new NamePermission("read"));
    assertEquals(new NamePermission("read").hashCode(), new NamePermission("read").hashCode());
    assertNotEquals(new NamePermission("read"), new NamePermission("write"));
    // A PropertyPermission with the same name is not equal, so equality also depends on the class.
    assertNotEquals(new NamePermission("read"), new PropertyPermission("read", "read"));
  }

  @Test
  void impliesFailsPlainlyWhereItNeedsTheHiddenAccessor() {
    // For a permission of another class implies just returns false, while the NamePermission case
    // throws UnsupportedOperationException.
    assertFalse(new NamePermission("read").implies(new PropertyPermission("read", "read")));
    assertThrows(UnsupportedOperationException.class,
        () -> new NamePermission("read").implies(new NamePermission("read")));
  }
}
