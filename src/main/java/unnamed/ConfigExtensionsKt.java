/*
 * Static helpers that let callers query options straight from a SettingsHolder by forwarding each
 * call to the config object returned by holder.getConfig(). Each method makes one getConfig() call
 * and returns that object's answer unchanged, keeping no state of its own. The fallback passed to
 * retrieveOptionOrDefault goes to the config's own lookup, so this class adds no default handling.
 */
package unnamed;

import java.util.Set;

public final class ConfigExtensionsKt {

    public static Object retrieveOption(SettingsHolder holder, Options.OptionKey option) {
        return holder.getConfig().retrieveOption(option);
    }

    public static Object retrieveOptionWithType(SettingsHolder holder, Options.OptionKey option, Options.OptionType optionType) {
        return holder.getConfig().retrieveOptionWithType(option, optionType);
    }

    public static Options.OptionType getOptionType(SettingsHolder holder, Options.OptionKey option) {
        return holder.getConfig().getOptionType(option);
    }

    public static Object retrieveOptionOrDefault(SettingsHolder holder, Options.OptionKey option, Object value) {
        return holder.getConfig().retrieveOptionOrDefault(option, value);
    }

    public static boolean containsOption(SettingsHolder holder, Options.OptionKey option) {
        return holder.getConfig().containsOption(option);
    }

    public static Set getOptionTypes(SettingsHolder holder, Options.OptionKey option) {
        return holder.getConfig().getOptionTypes(option);
    }

    public static Set listOptions(SettingsHolder holder) {
        return holder.getConfig().listOptions();
    }
}
