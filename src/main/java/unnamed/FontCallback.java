/*
 * Told the outcome of a font request: AndroidX's FontRequestCallback.
 */
package unnamed;

import androidx.core.provider.FontsContractCompat;

public class FontCallback extends FontsContractCompat.FontRequestCallback {
}
