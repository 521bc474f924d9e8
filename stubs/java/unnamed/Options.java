// Stands in for CameraX's Config (androidx.camera.core.impl), which no registry here serves.
package unnamed;

import java.util.Set;

public interface Options {
    /**
     * Values are untyped Object here, unlike CameraX, where Config's methods are generic over
     * Option<ValueT>.
     */
    Object retrieveOption(OptionKey option);

    Object retrieveOptionWithType(OptionKey option, OptionType optionType);

    OptionType getOptionType(OptionKey option);

    Object retrieveOptionOrDefault(OptionKey option, Object valueIfMissing);

    boolean containsOption(OptionKey option);

    Set getOptionTypes(OptionKey option);

    Set listOptions();

    interface OptionKey {
    }

    enum OptionType {
        ALWAYS_OVERRIDE,
        HIGH_PRIORITY_REQUIRED,
        REQUIRED,
        OPTIONAL
    }
}
