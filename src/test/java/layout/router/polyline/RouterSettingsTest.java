/*
 * Uses reflection to check RouterSettings: each public setter keeps zero and turns a negative
 * value into the value DEFAULT has, and a copy of PRESET_C is a new instance whose double getters
 * all agree with it.
 */
package layout.router.polyline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.lang.reflect.Method;
import org.junit.jupiter.api.Test;

class RouterSettingsTest {

  @Test
  void everySetterReplacesANegativeValueWithItsDefaultAndKeepsZero() throws Exception {
    // defaults is a separate copy that no setter touches, so it keeps the values to compare
    // against.
    RouterSettings defaults = RouterSettings.DEFAULT.copy();
    int setters = 0;
    for (Method setter : RouterSettings.class.getMethods()) {
      if (!setter.getName().startsWith("set")) {
        continue;
      }
      // Every set method must have a no-argument get method of the same suffix; getMethod throws
      // if one is missing.
      Method getter = RouterSettings.class.getMethod("get" + setter.getName().substring(3));
      RouterSettings settings = RouterSettings.DEFAULT.copy();

      setter.invoke(settings, 0.0);
      assertEquals(0.0, getter.invoke(settings), setter.getName());
      setter.invoke(settings, -1.0);
      // -1 is compared with the default itself, not with the 0 set just before, so the replacement
      // comes from the defaults.
      assertEquals(getter.invoke(defaults), getter.invoke(settings), setter.getName());
      setters++;
    }
    // Pins the number of public set methods at 18, so adding or removing one fails here.
    assertEquals(18, setters);
  }

  @Test
  void copyTakesEveryValueIntoAPrivateInstance() throws Exception {
    RouterSettings copy = RouterSettings.PRESET_C.copy();
    assertNotSame(RouterSettings.PRESET_C, copy);
    for (Method getter : RouterSettings.class.getMethods()) {
      if (getter.getName().startsWith("get") && getter.getParameterCount() == 0 && getter.getReturnType() == double.class) {
        assertEquals(getter.invoke(RouterSettings.PRESET_C), getter.invoke(copy), getter.getName());
      }
    }
    // PRESET_C has a minimum edge spacing of 100 and a bend spacing of 1.
    assertEquals(100, copy.getMinEdgeSpacing());
    assertEquals(1, copy.getBendSpacing());
  }
}
