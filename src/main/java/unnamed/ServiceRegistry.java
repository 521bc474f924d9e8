/*
 * Lazily created singleton registry that holds named services and one RegistrySettings. The
 * services map is static, so every instance shares it, including any made with the public
 * constructor; looking up an unknown name returns null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ServiceRegistry {

   public static ServiceRegistry instance;
   public static Map<String, RegisteredService> services = new HashMap();
   public RegistrySettings settings;

   public static synchronized void initInstance() {
      if (instance == null) {
         instance = new ServiceRegistry();
      }
   }

   public static ServiceRegistry getInstance() {
      // getInstance checks without the lock and initInstance checks again inside it, so only the
      // first caller that gets the lock creates the instance.
      if (instance == null) {
         initInstance();
      }

      return instance;
   }

   public ServiceRegistry() {
      this.settings = new RegistrySettings();
   }

   public RegistrySettings getSettings() {
      return this.settings;
   }

   public RegisteredService getService(String name) {
      return services.get(name);
   }

   public void registerService(String name, RegisteredService service) {
      services.put(name, service);
   }

   public Set<String> getServiceNames() {
      // Returns the HashMap's live key view, so later registrations show up in it and removing a
      // name from it drops that service.
      return services.keySet();
   }

}
