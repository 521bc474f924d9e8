/*
 * Supplies the extension panel's plugin list, ignoring the conversation type and target id.
 */
package unnamed;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：扩展面板的插件扩展配置
 */
public class PluginExtensionConfig extends DefaultExtensionConfig {
    public PluginExtensionConfig() {}

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        // Each call builds a new list, always ImagePlugin, AudioPlugin, VideoPlugin then
        // ExtraPlugin, so changing one returned list leaves later calls unaffected.
        List<IPluginModule> pluginModules = new ArrayList<>();
        pluginModules.add(new ImagePlugin());//图片
        pluginModules.add(new AudioPlugin());//语音通话
        pluginModules.add(new VideoPlugin());//视频通话
        pluginModules.add(new ExtraPlugin());
        return pluginModules;
    }

    /**
     * All three arguments are ignored, leaving this equivalent to the no-argument constructor.
     */
    public PluginExtensionConfig(double value, double otherValue, String text) {}
}
