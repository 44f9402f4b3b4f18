/*
 * One callback class whose kind fixes its role:
 * 12 - (one-argument form) turns a CacheKey into the SHA-256 hex name a disk cache stores it
 *      under; names are remembered for the last 1000 keys.
 * 23 - observer of a single value: maps the value through the Mapper in second and hands the
 *      result to the observer in first; a failing or null-returning mapper ends with onError.
 * 24 - observer for an ObservableWrapper (first): passes value and disposable on to the observer
 *      in second; an error is replaced by the wrapper's function of it, or by its fixed value.
 * 2  - told how a camera picture ended (first: the photo file, second: the camera fragment):
 *      a saved picture becomes the result of the fragment's activity, which then closes; a
 *      failure is logged.
 * Any one-argument form also serves as a saved-state registry: registerProvider keeps providers
 * by key and consumeRestoredState hands out, once, the restored bundle held under a key.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.File;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ImageSavedCallback implements SingleValueObserver, Mapper {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<Object, Object>(16, 0.75f, true);
    public Bundle restoredState;
    /** The recorder session a retry of its setup (TaskRunnable2 kind 13) is for. */
    public Object session;

    public ImageSavedCallback(byte kind) {
        this(null, null, kind, false);
    }

    public ImageSavedCallback(Object first, Object second, byte kind) {
        this(first, second, kind, false);
    }

    public ImageSavedCallback(Object first, Object second, byte kind, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    private SingleValueObserver downstream() {
        return (SingleValueObserver) (this.kind == 24 ? this.second : this.first);
    }

    @Override
    public final void c(Disposable2 disposable) {
        downstream().c(disposable);
    }

    @Override
    public final void onSuccess(Object value) {
        if (this.kind == 23) {
            Object mapped;
            try {
                mapped = Objects.requireNonNull(((Mapper) this.second).apply(value), "The mapper function returned a null value.");
            } catch (Throwable error) {
                Exceptions.rethrowFatal(error);
                onError(error);
                return;
            }
            downstream().onSuccess(mapped);
            return;
        }
        downstream().onSuccess(value);
    }

    @Override
    public final void onError(Throwable error) {
        if (this.kind != 24) {
            downstream().onError(error);
            return;
        }
        ObservableWrapper wrapper = (ObservableWrapper) this.first;
        Object value;
        if (wrapper.scheduler != null) {
            try {
                value = wrapper.scheduler.apply(error);
            } catch (Throwable inner) {
                Exceptions.rethrowFatal(inner);
                downstream().onError(new io.reactivex.exceptions.CompositeException(error, inner));
                return;
            }
        } else {
            value = wrapper.disposables;
        }
        if (value == null) {
            NullPointerException npe = new NullPointerException("Value supplied was null");
            npe.initCause(error);
            downstream().onError(npe);
            return;
        }
        downstream().onSuccess(value);
    }

    public final String safeKey(CacheKey key) {
        String name;
        synchronized (this.entries) {
            name = (String) this.entries.get(key);
        }
        if (name == null) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            }
            key.updateDiskCacheKey(digest);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            name = hex.toString();
            synchronized (this.entries) {
                this.entries.put(key, name);
                if (this.entries.size() > 1000) {
                    Object eldest = this.entries.keySet().iterator().next();
                    this.entries.remove(eldest);
                }
            }
        }
        return name;
    }

    public final void registerProvider(String key, Object provider) {
        synchronized (this.entries) {
            if (this.entries.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            this.entries.put(key, provider);
        }
    }

    public final Bundle consumeRestoredState(String key) {
        Bundle state = this.restoredState;
        if (state == null) {
            return null;
        }
        Bundle result = state.getBundle(key);
        state.remove(key);
        if (state.isEmpty()) {
            this.restoredState = null;
        }
        return result;
    }

    /** Kind 2: the picture is in the photo file. */
    public final void onImageSaved(Object outputFileResults) {
        Activity activity = ((Fragment) this.second).requireActivity();
        activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile((File) this.first)));
        activity.finish();
    }

    /** Kind 2: no picture was saved. */
    public final void onCaptureError(Exception error) {
        Log.e("ProfilePhotoFragment", "Photo capture failed", error);
    }

    /**
     * Kind 7: looks up a typed name (value) for the account whose id is second, on behalf of the
     * injected fragment in first; the stream gives the daemon's one answer for that name. The
     * account service comes from the fragment's component.
     */
    @Override
    public final Object apply(Object value) throws Exception {
        String accountId = (String) this.second;
        String name = (String) value;
        AppComponent component = ((ComponentBuilder) ((ComponentHolder) this.first).generatedComponent()).singletonComponent;
        AccountService service = (AccountService) component.accountServiceProvider.get();
        return service.registeredNames
                .filter(found -> accountId.equals(found.accountId) && name.equals(found.query))
                .take(1)
                .doOnSubscribe(disposable -> service.lookupName(accountId, name));
    }
}
