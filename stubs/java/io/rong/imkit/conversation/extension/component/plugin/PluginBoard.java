// Stand-in for the RongCloud IM SDK (not served): the plugins offered under a conversation's input bar.
package io.rong.imkit.conversation.extension.component.plugin;

import java.util.ArrayList;
import java.util.List;

public class PluginBoard {
    private final List<IPluginModule> pluginModules = new ArrayList<>();

    public void addPlugin(IPluginModule plugin) {
        pluginModules.add(plugin);
    }

    public List<IPluginModule> getPluginModules() {
        return pluginModules;
    }
}
