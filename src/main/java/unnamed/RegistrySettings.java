package unnamed;

/**
 * The settings that {@link ServiceRegistry} holds for its services.
 */
public class RegistrySettings {
}
