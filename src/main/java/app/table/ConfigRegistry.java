/*
 * Keeps named configurations, each a record of sixteen handler fields keyed by their handler
 * Class, and lets a ConfigHost switch to one of them by name. Callers build a handler map
 * (createHandlerMap gives a starting one with the two required handlers), pass it to register,
 * read single handlers back with lookup, and activate a config with setActive. setActive also runs
 * the config's finder on the host and refreshes it. Handler Class keys are resolved on first use
 * and cached in static fields of ConfigHost, which register, lookup and createHandlerMap share.
 * Instances come only through the package-private constructor that takes ConfigHostAccess.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {
   /**
    * Preset returned by getDefaultConfig. It is never put in configs, so lookup, setActive and
    * getConfigNames do not see it under DEFAULT unless that name is registered separately.
    */
   private final Config defaultConfig;
   private static final long decodeKey = KeyBlock.of(
      1224929968707795304L, -1965794112754123740L, null)
      .decode(73824215204136L);
   /**
    * Maps each registered name to its Config. A second register under the same name replaces the
    * earlier entry.
    */
   Map configs;
   /**
    * Read-only live view of the configs key set. Names added by register or dropped by remove show
    * up without rebuilding it, and callers cannot change it.
    */
   Set configNames;

   private ConfigRegistry() {
      long key = decodeKey ^ 0x35f398534503L;
      // Only bendHandler and pathCalculator are set here, the same two handlers that register
      // requires.
      this.defaultConfig = new Config("DEFAULT");
      this.defaultConfig.bendHandler = new DefaultBendHandler();
      this.defaultConfig.pathCalculator = new DefaultPathCalculator();
      this.configs = new HashMap();
      this.configNames = Collections.unmodifiableSet(this.configs.keySet());
   }

   /**
    * Returns a new mutable map on every call, holding only the two entries register requires.
    * Passing it to register unchanged succeeds and leaves the other fourteen fields null.
    */
   public Map createHandlerMap() {
      long key = decodeKey ^ 0x5f6cc54ee338L;
      HashMap map = new HashMap();

      try {
         // The cached ConfigHost field is filled on first use and reused afterwards, so this key
         // is the same Class object that register and lookup compare against.
         map.put(
            ConfigHost.bendHandlerClass == null
               ? ConfigHost.bendHandlerClass = ConfigHost.forName("a.j.ck")
               : ConfigHost.bendHandlerClass,
            new DefaultBendHandler()
         );
         map.put(
            ConfigHost.pathCalculatorClass == null
               ? ConfigHost.pathCalculatorClass = ConfigHost.forName("a.j.hx")
               : ConfigHost.pathCalculatorClass,
            new DefaultPathCalculator()
         );
         return map;
      } catch (IllegalArgumentException e) {
         throw e;
      }
   }

   /**
    * Copies the map's value for each of the sixteen handler Class keys into a fresh Config named
    * name, then stores it, replacing any entry with that name. A missing key leaves its field
    * null. A value of the wrong type fails its cast with ClassCastException before anything is
    * stored. A null pathCalculator or bendHandler throws IllegalArgumentException and stores
    * nothing; when both are missing, the PathCalculator message wins because that check runs
    * first.
    */
   public void register(String name, Map handlers) {
      long key = decodeKey ^ 0x78fc49cbdab1L;
      Config config = new Config(name);

      try {
         config.nodeModel = (iy)handlers.get(
            ConfigHost.nodeModelClass == null
               ? ConfigHost.nodeModelClass = ConfigHost.forName("a.j.iy")
               : ConfigHost.nodeModelClass
         );
         config.edgeModel = (kv)handlers.get(
            ConfigHost.edgeModelClass == null
               ? ConfigHost.edgeModelClass = ConfigHost.forName("a.j.kv")
               : ConfigHost.edgeModelClass
         );
         config.layouter = (dC)handlers.get(
            ConfigHost.layouterClass == null
               ? ConfigHost.layouterClass = ConfigHost.forName("a.j.dC")
               : ConfigHost.layouterClass
         );
         config.labelModel = (ix)handlers.get(
            ConfigHost.labelModelClass == null
               ? ConfigHost.labelModelClass = ConfigHost.forName("a.j.ix")
               : ConfigHost.labelModelClass
         );
         config.portModel = (er)handlers.get(
            ConfigHost.portModelClass == null
               ? ConfigHost.portModelClass = ConfigHost.forName("a.j.er")
               : ConfigHost.portModelClass
         );
         config.pathCalculator = (hx)handlers.get(
            ConfigHost.pathCalculatorClass == null
               ? ConfigHost.pathCalculatorClass = ConfigHost.forName("a.j.hx")
               : ConfigHost.pathCalculatorClass
         );
         config.router = (eq)handlers.get(
            ConfigHost.routerClass == null
               ? ConfigHost.routerClass = ConfigHost.forName("a.j.eq")
               : ConfigHost.routerClass
         );
         config.cleaner = (jM)handlers.get(
            ConfigHost.cleanerClass == null
               ? ConfigHost.cleanerClass = ConfigHost.forName("a.j.jM")
               : ConfigHost.cleanerClass
         );
         config.distributor = (dg)handlers.get(
            ConfigHost.distributorClass == null
               ? ConfigHost.distributorClass = ConfigHost.forName("a.j.dg")
               : ConfigHost.distributorClass
         );
         config.anchor = (cE)handlers.get(
            ConfigHost.anchorClass == null
               ? ConfigHost.anchorClass = ConfigHost.forName("a.j.cE")
               : ConfigHost.anchorClass
         );
         config.bendHandler = (ck)handlers.get(
            ConfigHost.bendHandlerClass == null
               ? ConfigHost.bendHandlerClass = ConfigHost.forName("a.j.ck")
               : ConfigHost.bendHandlerClass
         );
         config.mapper = (jF)handlers.get(
            ConfigHost.mapperClass == null
               ? ConfigHost.mapperClass = ConfigHost.forName("a.j.jF")
               : ConfigHost.mapperClass
         );
         config.selector = (i)handlers.get(
            ConfigHost.selectorClass == null
               ? ConfigHost.selectorClass = ConfigHost.forName("a.j.i")
               : ConfigHost.selectorClass
         );
         config.finder = (g)handlers.get(
            ConfigHost.finderClass == null ? ConfigHost.finderClass = ConfigHost.forName("a.j.g") : ConfigHost.finderClass
         );
         config.stitcher = (cs)handlers.get(
            ConfigHost.stitcherClass == null
               ? ConfigHost.stitcherClass = ConfigHost.forName("a.j.cs")
               : ConfigHost.stitcherClass
         );
         config.resolver = (g4)handlers.get(
            ConfigHost.resolverClass == null
               ? ConfigHost.resolverClass = ConfigHost.forName("a.j.g4")
               : ConfigHost.resolverClass
         );
         // Checked only after all sixteen fields are read, so a bad cast elsewhere surfaces before
         // this message.
         if (config.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }

      try {
         if (config.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }

      // Reached only after both required handlers pass, so every Config in configs has a
      // pathCalculator and a bendHandler.
      this.configs.put(name, config);
   }

   /**
    * Returns the field of the named config whose handler Class is exactly type. Classes are
    * compared by identity, so a subtype or supertype of a handler class returns null, just like an
    * unknown name or an unmatched type. An unset field also yields null, so a null result does not
    * tell these cases apart. Example: after register("a", createHandlerMap()), asking "a" for the
    * bend handler class gives the DefaultBendHandler, while asking for the node model class gives
    * null.
    */
   public Object lookup(String name, Class type) {
      long key = decodeKey ^ 0x3b35f01512efL;
      Config config = (Config)this.configs.get(name);

      try {
         if (config == null) {
            return null;
         }

         try {
            // The checks follow the same field order as register, and the first matching key
            // returns at once.
            if (type == (ConfigHost.nodeModelClass == null ? ConfigHost.nodeModelClass = ConfigHost.forName("a.j.iy") : ConfigHost.nodeModelClass)) {
               return config.nodeModel;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (type == (ConfigHost.edgeModelClass == null ? ConfigHost.edgeModelClass = ConfigHost.forName("a.j.kv") : ConfigHost.edgeModelClass)) {
               return config.edgeModel;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (type == (ConfigHost.layouterClass == null ? ConfigHost.layouterClass = ConfigHost.forName("a.j.dC") : ConfigHost.layouterClass)) {
               return config.layouter;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (type == (ConfigHost.labelModelClass == null ? ConfigHost.labelModelClass = ConfigHost.forName("a.j.ix") : ConfigHost.labelModelClass)) {
               return config.labelModel;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (type == (ConfigHost.portModelClass == null ? ConfigHost.portModelClass = ConfigHost.forName("a.j.er") : ConfigHost.portModelClass)) {
               return config.portModel;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (type == (ConfigHost.pathCalculatorClass == null ? ConfigHost.pathCalculatorClass = ConfigHost.forName("a.j.hx") : ConfigHost.pathCalculatorClass)) {
               return config.pathCalculator;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (type == (ConfigHost.routerClass == null ? ConfigHost.routerClass = ConfigHost.forName("a.j.eq") : ConfigHost.routerClass)) {
               return config.router;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (type == (ConfigHost.cleanerClass == null ? ConfigHost.cleanerClass = ConfigHost.forName("a.j.jM") : ConfigHost.cleanerClass)) {
               return config.cleaner;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (type == (ConfigHost.distributorClass == null ? ConfigHost.distributorClass = ConfigHost.forName("a.j.dg") : ConfigHost.distributorClass)) {
               return config.distributor;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (type == (ConfigHost.anchorClass == null ? ConfigHost.anchorClass = ConfigHost.forName("a.j.cE") : ConfigHost.anchorClass)) {
               return config.anchor;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (type == (ConfigHost.bendHandlerClass == null ? ConfigHost.bendHandlerClass = ConfigHost.forName("a.j.ck") : ConfigHost.bendHandlerClass)) {
               return config.bendHandler;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (type == (ConfigHost.mapperClass == null ? ConfigHost.mapperClass = ConfigHost.forName("a.j.jF") : ConfigHost.mapperClass)) {
               return config.mapper;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (type == (ConfigHost.selectorClass == null ? ConfigHost.selectorClass = ConfigHost.forName("a.j.i") : ConfigHost.selectorClass)) {
               return config.selector;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (type == (ConfigHost.finderClass == null ? ConfigHost.finderClass = ConfigHost.forName("a.j.g") : ConfigHost.finderClass)) {
               return config.finder;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (type == (ConfigHost.stitcherClass == null ? ConfigHost.stitcherClass = ConfigHost.forName("a.j.cs") : ConfigHost.stitcherClass)) {
               return config.stitcher;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (type == (ConfigHost.resolverClass == null ? ConfigHost.resolverClass = ConfigHost.forName("a.j.g4") : ConfigHost.resolverClass)) {
               return config.resolver;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         // No key matched type.
         return null;
      } catch (IllegalArgumentException e) {
         throw e;
      }
   }

   /**
    * Returns the same DEFAULT instance on each call, so changes made through it are seen by every
    * later caller.
    */
   Config getDefaultConfig() {
      return this.defaultConfig;
   }

   /**
    * Makes the named config the host's active one. An unknown name throws IllegalArgumentException
    * with no message. A config that is already active returns at once, without rerunning the
    * finder or refreshing.
    */
   public void setActive(ConfigHost host, String name) {
      Config config = (Config)this.configs.get(name);

      try {
         if (config != null) {
            try {
               // Identity check. Re-registering a name creates a new Config, so activating that
               // name again after register switches the host to the new object.
               if (ConfigHost.getConfig(host) != config) {
                  try {
                     ConfigHost.setConfig(host, config);
                     // Reads the config back from the host rather than using config, so the finder
                     // applied is the one the host now holds.
                     if (ConfigHost.getConfig(host).finder != null) {
                        ConfigHost.getConfig(host).finder.apply(host);
                     }
                  } catch (IllegalArgumentException e) {
                     throw e;
                  }

                  // Runs only after the finder has been applied to the host.
                  host.refresh();
                  if (!PortRealizer.checked) {
                     return;
                  }
               } else {
                  // already active
                  return;
               }
            } catch (IllegalArgumentException e) {
               throw e;
            }
         }

         throw new IllegalArgumentException();
      } catch (IllegalArgumentException e) {
         throw e;
      }
   }

   /**
    * Returns the one shared view, not a snapshot. Iterating it while register or remove changes
    * the map is subject to HashMap's fail-fast iterator checks.
    */
   public Set getConfigNames() {
      return this.configNames;
   }

   public void remove(String name) {
      // Only the map entry is removed, and the name leaves configNames at once. A host that has
      // this config active keeps it, because nothing here touches hosts.
      this.configs.remove(name);
   }

   // Access constructor used by ConfigHost.
   ConfigRegistry(ConfigHostAccess x0) {
      this();
   }
}
