/*
 * Turns a map of handler objects into selection, painting and hit-testing behaviour for elements
 * by driving one PortRealizer delegate per adapter. The constructor builds that delegate from a
 * static template, attaches the handlers to it, and records which of three optional handlers the
 * map binds. Each paint or hit test wraps the delegate in a fresh DecoratingRealizer tied to the
 * element, and throws IllegalStateException when the needed handler is absent. The color and label
 * model accessors pass straight through to the delegate, so they affect every element this adapter
 * handles.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Map;

public class PortConfigAdapter implements Selectable, Paintable, Interactive {
   private static final String temporaryKey = "y.view.PortConfigurationAdapter.TEMPORARY";
   private static final String portKey = "y.view.PortConfigurationAdapter.PORT";
   private static final PortRealizer template = createTemplate();
   private final PortRealizer delegate;
   /**
    * These three flags are fixed in the constructor from the map's contents at that moment.
    * Binding a handler later does not enable the matching method, which keeps throwing.
    */
   private final boolean hasContainsTest;
   private final boolean hasIntersectionTest;
   private final boolean hasPainter;
   /**
    * Adapter-wide selection flag, combined with per-element state in decorate and paint.
    */
   private boolean selected;
   static Class containsTestClass;
   static Class intersectionTestClass;
   static Class painterClass;
   static Class portHandlerClass;
   private static final long decodeKey = KeyBlock.of(
      -3236226390473433186L, -3919186393931887534L, null)
      .decode(16153598193380L);

   public PortConfigAdapter(Map handlers) {
      long key = decodeKey ^ 0x786979f3d834L;
      // createDelegate may put a DefaultPortHandler into handlers, so constructing an adapter
      // changes the caller's map.
      this.delegate = createDelegate(handlers);
      Class type = containsTestClass == null ? (containsTestClass = loadClass("a.j.kL")) : containsTestClass;

      try {
         this.hasContainsTest = isBound(type, handlers);
         // type is reassigned inside each step, so every isBound call checks the class loaded just
         // before it.
         type = intersectionTestClass == null ? (intersectionTestClass = loadClass("a.j.j8")) : intersectionTestClass;
      } catch (IllegalStateException e) {
         throw e;
      }

      try {
         this.hasIntersectionTest = isBound(type, handlers);
         type = painterClass == null ? (painterClass = loadClass("a.j.jn")) : painterClass;
      } catch (IllegalStateException e) {
         throw e;
      }

      this.hasPainter = isBound(type, handlers);
   }

   public boolean getSelected() {
      return this.selected;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   /**
    * Delegates to a realizer decorated for this element. With no contains-test handler bound, it
    * throws IllegalStateException instead of returning false.
    */
   public boolean containsPoint(Element element, double x, double y) {
      long key = decodeKey ^ 0x4f474513a359L;

      try {
         if (this.hasContainsTest) {
            return this.wrap(element).containsPoint(x, y);
         }
      } catch (IllegalStateException e) {
         throw e;
      }

      throw new IllegalStateException("No ContainsTest implementation");
   }

   public void paint(Element element, Graphics2D graphics) {
      long key = decodeKey ^ 0x61407b8d3dc7L;

      try {
         if (this.hasPainter) {
            PortRealizer realizer = this.wrap(element);

            try {
               // Overrides the selection that decorate derived from element.isSelected(). Here the
               // adapter must be selected and Element.isVisible must hold for this graphics.
               realizer.setSelected(this.getSelected() && Element.isVisible(element, graphics));
            } catch (IllegalStateException e) {
               throw e;
            }

            realizer.paint(graphics);
            if (!PortRealizer.checked) {
               return;
            }
         }

         throw new IllegalStateException("No Painter implementation.");
      } catch (IllegalStateException e) {
         throw e;
      }
   }

   /**
    * Follows the same pattern as containsPoint. result is handed to the decorated realizer, and
    * its boolean is returned unchanged.
    */
   public boolean intersects(
      Element element, double x1, double y1, double x2, double y2, Point2D result
   ) {
      long key = decodeKey ^ 0xe590b2d1a75L;

      try {
         if (this.hasIntersectionTest) {
            return this.wrap(element).intersects(x1, y1, x2, y2, result);
         }
      } catch (IllegalStateException e) {
         throw e;
      }

      throw new IllegalStateException("No IntersectionTest implementation.");
   }

   /**
    * Colors live on this adapter's delegate, so setting one changes how every element this adapter
    * paints looks.
    */
   public Color getFillColor() {
      return this.delegate.getFillColor();
   }

   public void setFillColor(Color color) {
      this.delegate.setFillColor(color);
   }

   public Color getLineColor() {
      return this.delegate.getLineColor();
   }

   public void setLineColor(Color color) {
      this.delegate.setLineColor(color);
   }

   public Color getTextColor() {
      return this.delegate.getTextColor();
   }

   public void setTextColor(Color color) {
      this.delegate.setTextColor(color);
   }

   public PortLabelModel getLabelModel() {
      return this.delegate.getLabelModel();
   }

   public void setLabelModel(PortLabelModel labelModel) {
      this.delegate.setLabelModel(labelModel);
   }

   /**
    * Protected hook that builds a new DecoratingRealizer around realizer on every call. It binds
    * the element under the PORT key, copies its offset, and marks it selected only when both the
    * adapter and the element are selected. Overriding it changes what containsPoint, intersects
    * and paint act on, since all three go through wrap.
    */
   protected PortRealizer decorate(PortRealizer realizer, Element element) {
      long key = decodeKey ^ 0x5a7e49c1e1dcL;
      DecoratingRealizer decorated = new DecoratingRealizer(realizer);

      try {
         decorated.bindElement("y.view.PortConfigurationAdapter.PORT", element);
         decorated.setOffset(Element.getOffset(element));
         decorated.setSelected(this.getSelected() && element.isSelected());
         return decorated;
      } catch (IllegalStateException e) {
         throw e;
      }
   }

   private PortRealizer wrap(Element element) {
      return this.decorate(this.delegate, element);
   }

   // Empty realizer without colors or children, used as the base of every delegate
   private static PortRealizer createTemplate() {
      DecoratingRealizer realizer = new DecoratingRealizer();
      realizer.setLocation(0.0, 0.0);

      try {
         realizer.setFillColor((Color)null);
         realizer.setLineColor((Color)null);
         realizer.setTextColor((Color)null);

         // Always takes the first child and rechecks the count, so the loop ends only when no
         // child is left.
         while (realizer.childCount() > 0) {
            realizer.removeChild(realizer.childAt(0));
         }

         return realizer;
      } catch (IllegalStateException e) {
         throw e;
      }
   }

   private static PortRealizer createDelegate(Map handlers) {
      long key = decodeKey ^ 0x716f18c4a1daL;

      try {
         // isBound treats a null or wrong-typed value as absent, so such an entry is overwritten
         // with a DefaultPortHandler.
         if (!isBound(portHandlerClass == null ? (portHandlerClass = loadClass("a.j.hn")) : portHandlerClass, handlers)) {
            handlers.put(
               portHandlerClass == null ? (portHandlerClass = loadClass("a.j.hn")) : portHandlerClass,
               new DefaultPortHandler()
            );
         }
      } catch (IllegalStateException e) {
         throw e;
      }

      DecoratingRealizer realizer = new DecoratingRealizer(template);
      // The handler map, possibly extended above, is attached under temporaryKey to the realizer
      // that becomes this adapter's delegate.
      RealizerHandlers.attach(realizer, temporaryKey, handlers);
      return realizer;
   }

   /**
    * Uses type both as the map key and as the required value type. isInstance is false for null,
    * so a missing key counts as unbound, and so does a key mapped to, for example, a String.
    */
   private static boolean isBound(Class type, Map handlers) {
      return type.isInstance(handlers.get(type));
   }

   /**
    * Rethrown as NoClassDefFoundError, an Error, so the IllegalStateException handlers in this
    * class do not catch it. The collaborator types written in the a.j package stand in app.table.
    */
   static Class loadClass(String name) {
      try {
         return Class.forName(name.replaceFirst("^a\\.j\\.(\\w+)$", "app.table.$1"));
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
