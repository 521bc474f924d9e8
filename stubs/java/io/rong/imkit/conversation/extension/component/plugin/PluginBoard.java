// Stand-in for the RongCloud IM SDK (not served): the plugins offered under a conversation's input bar.
package io.rong.imkit.conversation.extension.component.plugin;

import java.util.ArrayList;
import java.util.List;

public class PluginBoard {
    private final List<IPluginModule> pluginModules = new ArrayList<>();

    /** Adds the plugin at the end, unless a plugin of its kind is on the board already. */
    public void addPlugin(IPluginModule plugin) {
        for (IPluginModule module : pluginModules) {
            if (module.getClass() == plugin.getClass()) {
                return;
            }
        }
        pluginModules.add(plugin);
    }

    public List<IPluginModule> getPluginModules() {
        return pluginModules;
    }
}
