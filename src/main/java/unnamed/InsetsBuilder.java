/*
 * Builds a WindowInsetsCompat from an existing one with some insets replaced. Subclasses differ in
 * how they rebuild the platform insets on their API levels.
 */
package unnamed;

import androidx.core.graphics.Insets;

public abstract class InsetsBuilder {
    public final WindowInsetsCompat source;
    public Insets systemWindowInsets;

    public InsetsBuilder(WindowInsetsCompat source) {
        this.source = source;
    }

    public void setSystemWindowInsets(Insets insets) {
        this.systemWindowInsets = insets;
    }

    public abstract WindowInsetsCompat build();
}
