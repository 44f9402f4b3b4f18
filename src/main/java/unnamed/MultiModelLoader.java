/*
 * Loader of media given either as a File or as a Uri: it keeps one delegate for each form, both
 * giving data of dataClass, and the context to resolve Uris with.
 */
package unnamed;

import android.content.Context;

public final class MultiModelLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader fileDelegate;
    public final ModelLoader uriDelegate;
    public final Class dataClass;

    public MultiModelLoader(Context context, ModelLoader fileDelegate, ModelLoader uriDelegate, Class dataClass) {
        this.context = context.getApplicationContext();
        this.fileDelegate = fileDelegate;
        this.uriDelegate = uriDelegate;
        this.dataClass = dataClass;
    }
}
