// Stands in for CameraX's ReadableConfig (androidx.camera.core.impl), which no registry here serves.
package unnamed;

public interface SettingsHolder {
    Options getConfig();
}
