/*
 * A set of configuration options with their values.
 */
package unnamed;

import java.util.Set;

public interface OptionHolder {
    Set listOptions();

    Object retrieveOption(CaptureOption option);

    /** The value of option, or defaultValue when the option isn't set. */
    default Object retrieveOption(CaptureOption option, Object defaultValue) {
        return listOptions().contains(option) ? retrieveOption(option) : defaultValue;
    }
}
