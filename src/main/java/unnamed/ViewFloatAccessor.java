/*
 * Reads float values from a view and supplies their related Property.
 */
package unnamed;

import android.util.Property;
import android.view.View;

public interface ViewFloatAccessor {
    Property getProperty();

    float readAlternate(View view);

    float readValue(View view);
}
