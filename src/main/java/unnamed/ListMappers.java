/*
 * Mappers of list values. DEFAULT_MAPPER takes an account's conversation list as published and
 * gives a list of its own, so later changes to the account do not show through it.
 */
package unnamed;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListMappers {
    public static final Function<Object, List> DEFAULT_MAPPER = list -> new ArrayList((Collection) list);

    private ListMappers() {
    }
}
