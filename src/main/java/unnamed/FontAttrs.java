/*
 * Attribute arrays the font-family XML parser reads, in the index order it reads them.
 * FAMILY_ATTRS: authority, certificates, fallback query, fetch strategy, fetch timeout, package,
 * query, system font family. The served androidx core declares no fallback-query attribute, so
 * that slot holds 0 and reads as unset. FONT_ATTRS is androidx core's FontFamilyFont array.
 * FALLBACK_ATTRS: query, system font family, variation settings of a <fallback> element.
 */
package unnamed;

import cx.ring.R;

public final class FontAttrs {
    public static final int[] FAMILY_ATTRS = {
            R.attr.fontProviderAuthority, R.attr.fontProviderCerts, 0, R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily};
    public static final int[] FONT_ATTRS = R.styleable.FontFamilyFont;
    public static final int[] FALLBACK_ATTRS = {
            R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily, R.attr.fontVariationSettings};

    private FontAttrs() {
    }
}
