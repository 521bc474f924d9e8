/*
 * Plain holder for four boolean flags and four strings; enabled, visible and active have setters,
 * while ready and the strings have only getters and are set through their public fields.
 */
package unnamed;

public class ConfigFlags {
    public boolean enabledFlag;
    public boolean visibleFlag;
    public boolean activeFlag;
    public boolean readyFlag;
    public String label;
    public String tag;
    public String path;
    public String name;

    public void setActive(boolean active) {
        this.activeFlag = active;
    }

    public boolean isReady() {
        return readyFlag;
    }

    public boolean isVisible() {
        return visibleFlag;
    }

    public String getPath() {
        return path;
    }

    public boolean isActive() {
        return activeFlag;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public void setVisible(boolean visible) {
        this.visibleFlag = visible;
    }

    public String getTag() {
        return tag;
    }

    public void setEnabled(boolean enabled) {
        this.enabledFlag = enabled;
    }

    public boolean isEnabled() {
        return enabledFlag;
    }
}
