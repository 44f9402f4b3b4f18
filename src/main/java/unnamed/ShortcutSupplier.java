/*
 * Supplies one value from a HomeActivity, chosen by kind: a shortcut icon size, a shortcut count
 * limit, or the activity's ShortcutsViewModel.
 */
package unnamed;

import android.content.pm.ShortcutManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import cx.ring.client.HomeActivity;

public final class ShortcutSupplier implements ValueSupplier {
    public final HomeActivity activity;
    public final byte kind;

    public ShortcutSupplier(HomeActivity activity, byte b) {
        this.kind = b;
        this.activity = activity;
    }

    @Override
    public final Object getItem() {
        int i = 1;
        Object obj = null;
        HomeActivity homeActivity = this.activity;
        switch (this.kind) {
            case 0: {
                String tag = HomeActivity.TAG;
                // Uses the larger of the ShortcutManager's maximum icon height and width as a
                // single size.
                return Integer.valueOf(Math.max(homeActivity.getSystemService(ShortcutManager.class).getIconMaxHeight(), homeActivity.getSystemService(ShortcutManager.class).getIconMaxWidth()));
            }
            case 1: {
                String tag = HomeActivity.TAG;
                int maxShortcutCountPerActivity = homeActivity.getSystemService(ShortcutManager.class).getMaxShortcutCountPerActivity();
                // A limit of 0 or less is treated as missing: i drops to 0, obj stays null, and 4
                // is returned. A positive limit such as 15 is returned unchanged.
                if (maxShortcutCountPerActivity <= 0) {
                    i = 0;
                }
                if (i != 0) {
                    obj = Integer.valueOf(maxShortcutCountPerActivity);
                }
                if (obj != null) {
                    return ((Number) obj).intValue();
                }
                return 4;
            }
            default: {
                String tag = HomeActivity.TAG;
                ViewModelStore store = homeActivity.getViewModelStore();
                ViewModelProvider.Factory provider = homeActivity.getDefaultViewModelProviderFactory();
                CreationExtras creationExtras = homeActivity.getDefaultViewModelCreationExtras();
                ViewModelProvider viewModelProvider = new ViewModelProvider(store, provider, creationExtras);
                Class<ShortcutsViewModel> classKey = ShortcutsViewModel.class;
                String qualifiedName = classKey.getCanonicalName();
                // The ViewModel is keyed by the class's qualified name behind the DefaultKey
                // prefix. A class without such a name, such as a local or anonymous one, is
                // rejected below, and obj, still null, is returned if throwIllegalArgument
                // returns.
                if (qualifiedName != null) {
                    return viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), classKey);
                }
                InteractionRowMapper.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                return obj;
            }
        }
    }
}
