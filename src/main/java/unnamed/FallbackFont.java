/*
 * One downloadable-font request of a provider font family: the provider's authority and package,
 * the query, the provider's certificates, and an optional system font family name and variation
 * settings to use.
 */
package unnamed;

import java.util.List;

public final class FallbackFont {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    public final List<List<byte[]>> certificates;
    public final String systemFontFamilyName;
    public final String variationSettings;

    public FallbackFont(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates, String systemFontFamilyName, String variationSettings) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
        this.systemFontFamilyName = systemFontFamilyName;
        this.variationSettings = variationSettings;
    }
}
