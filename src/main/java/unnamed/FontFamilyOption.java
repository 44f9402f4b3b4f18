/*
 * One font family the editor page offers: the family name it uses and the label shown for it.
 */
package unnamed;

public final class FontFamilyOption {
    public final String family;
    public final String label;

    public FontFamilyOption(String family, String label) {
        this.family = family;
        this.label = label;
    }
}
