/*
 * A font family fetched from a font provider: its requests in order of preference, the fetch
 * strategy (0 blocking, 1 async), the fetch timeout in ms and an optional system font family name.
 */
package unnamed;

import androidx.core.content.res.FontResourcesParserCompat;

import java.util.List;

public final class ProviderFamily implements FontResourcesParserCompat.FamilyResourceEntry {
    public final List<FallbackFont> requests;
    public final int fetchStrategy;
    public final int timeout;
    public final String systemFontFamilyName;

    public ProviderFamily(List<FallbackFont> requests, int fetchStrategy, int timeout, String systemFontFamilyName) {
        this.requests = requests;
        this.fetchStrategy = fetchStrategy;
        this.timeout = timeout;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
