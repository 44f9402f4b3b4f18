/*
 * Functions Repository2 maps its streams with: responseMapper turns a RegisteredName into the
 * registered name (empty when none was found), listWrapper puts a value in a one-element list, and
 * listCombiner turns the latest values of several streams into one list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import io.reactivex.functions.Function;

public final class RepositoryFunctions {
    private RepositoryFunctions() {
    }

    public static final MapperFunction responseMapper = value -> {
        RegisteredName found = (RegisteredName) value;
        return found.state == RegisteredName.FOUND && found.name != null ? found.name : "";
    };

    public static final Function<Object, Object> listWrapper = Collections::singletonList;

    public static final Function<Object[], Object> listCombiner = values -> new ArrayList<>(Arrays.asList(values));
}
