/*
 * Final subclass of AppUtils2 whose constructor only passes 0 to its parent.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

public final class ViewStyleDefaults extends AppUtils2 {
    public ViewStyleDefaults() {
        super(0);
    }

    /**
     * Where the view is when slid out through the top edge: one view height above its current
     * translation (0 is the top edge, as in SlideDistanceCalculator's direction 0).
     */
    @Override
    public float readValue(View view) {
        return view.getTranslationY() - view.getHeight();
    }

    // The typeface factory methods AppUtils2 declares are answered by the library's TypefaceCompat.
    @Override
    public Typeface createFromFile(Context context, Resources resources, int id, String path) {
        return TypefaceCompat.createFromResourcesFontFile(context, resources, id, path, Typeface.NORMAL);
    }

    @Override
    public Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fontInfos, int style) {
        return TypefaceCompat.createFromFontInfo(context, null, fontInfos, style);
    }

    @Override
    public Typeface createFromResource(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry entry, Resources resources, int style) {
        return TypefaceCompat.createFromResourcesFamilyXml(context, entry, resources, 0, style, null, null, false);
    }
}
