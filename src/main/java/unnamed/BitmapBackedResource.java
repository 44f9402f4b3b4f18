/*
 * Presents one of two backings through the same resource methods, chosen by kind. Kind 0 keeps a
 * Bitmap in primary and a BitmapReusePool in secondary. Kind 1 keeps Resources in primary and an inner LoadedResource in
 * secondary, whose value is wrapped in a BitmapDrawable. Every method switches on kind, and kind 1
 * mostly delegates to the inner resource.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapBackedResource implements LoadedResource, Initializable {
  public final Object primary;
  public final Object secondary;
  public final byte kind;

  /**
   * Returns a new {@link BitmapBackedResource} wrapping the given {@link Bitmap} if it is not null,
   * or null otherwise.
   *
   * @param bitmapPool A non-null {@link BitmapReusePool}.
   * @param bitmap A Bitmap to wrap or null.
   */
  public static BitmapBackedResource of(BitmapReusePool bitmapPool, Bitmap bitmap) {
    if (bitmap == null) {
      return null;
    }
    return new BitmapBackedResource(bitmapPool, bitmap);
  }

  public BitmapBackedResource(Resources res, LoadedResource resource) {
    kind = 1;
    NullChecks.h(res, "Argument must not be null");
    this.primary = res;
    NullChecks.h(resource, "Argument must not be null");
    this.secondary = resource;
  }

  public BitmapBackedResource(BitmapReusePool bitmapPool, Bitmap bitmap) {
    kind = 0;
    NullChecks.h(bitmap, "Bitmap must not be null");
    this.primary = bitmap;
    NullChecks.h(bitmapPool, "BitmapPool must not be null");
    this.secondary = bitmapPool;
  }

  @Override
  public void a() {
    switch (this.kind) {
      case 0:
        ((Bitmap) this.primary).prepareToDraw();
        break;
      default:
        LoadedResource resource = (LoadedResource) this.secondary;
        // a() is forwarded only when the inner resource also implements Initializable; otherwise kind 1 does
        // nothing here.
        if (resource instanceof Initializable) {
          ((Initializable) resource).a();
        }
        break;
    }
  }

  @Override
  public void b() {
    switch (this.kind) {
      case 0:
        ((BitmapReusePool) this.secondary).f((Bitmap) this.primary);
        break;
      default:
        ((LoadedResource) this.secondary).b();
        break;
    }
  }

  @Override
  public Class e() {
    switch (this.kind) {
      case 0:
        return Bitmap.class;
      default:
        return BitmapDrawable.class;
    }
  }

  @Override
  public Object get() {
    switch (this.kind) {
      case 0:
        return (Bitmap) this.primary;
      default:
        // A new BitmapDrawable is built on every call, around whatever the inner resource's get()
        // returns, cast to Bitmap.
        return new BitmapDrawable((Resources) this.primary, (Bitmap) ((LoadedResource) this.secondary).get());
    }
  }

  @Override
  public int d() {
    switch (this.kind) {
      case 0:
        // Kind 0 derives the value from the Bitmap via BitmapSizes.k; kind 1 reports the inner resource's
        // d().
        return BitmapSizes.k((Bitmap) this.primary);
      default:
        return ((LoadedResource) this.secondary).d();
    }
  }
}
