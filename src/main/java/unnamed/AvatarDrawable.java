/*
 * Renders a contact avatar into an offscreen cache bitmap, then paints that cache either stretched
 * into the bounds or clipped to a circle through a BitmapShader. The constructor picks one of two
 * modes: with no pictures it prepares a colored background with an initial letter or a placeholder
 * icon; otherwise it keeps one or more source pictures, laid out as a mosaic of up to four.
 * onBoundsChange must run before anything shows, because it allocates the cache, lays out text and
 * images, and sizes the status badge. draw repaints the cache only while invalidated is set, and
 * both update and onBoundsChange set that flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;

import cx.ring.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class AvatarDrawable extends Drawable {
    /**
     * Shared by every instance, both for drawing source pictures into the cache and for drawing
     * the non-circular cache onto the canvas; filtering smooths the scaling.
     */
    public static final Paint BITMAP_PAINT;
    /**
     * Sixteen color resources; the no-picture path indexes this with a single hex digit modulo 16,
     * so each digit 0 to f selects exactly one entry.
     */
    public static final int[] AVATAR_COLORS = new int[]{
            R.color.red_600, R.color.pink_600, R.color.purple_600, R.color.deep_purple_600,
            R.color.indigo_600, R.color.blue_600, R.color.teal_900, R.color.brown_600,
            R.color.amber_900, R.color.deep_orange_main, R.color.cyan_A700, R.color.grey_600,
            R.color.blue_grey_600, R.color.teal_600, R.color.green_main, R.color.light_green_600
    };
    /** The drawable state of a checked avatar (see AvatarBuilder.checkable). */
    public static final int[] STATES = new int[]{android.R.attr.state_checked};

    static {
        LogUtils.getTag(AvatarDrawable.class);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        BITMAP_PAINT = paint;
    }

    /**
     * The badge dot is drawn only when showBadge is set and this is not OFFLINE.
     */
    public Options status = Options.OFFLINE;
    public final Paint textPaint;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint borderPaint;
    /**
     * Center and radius of the badge, recomputed from the bounds in onBoundsChange.
     */
    public final CirclePosition badgeCircle = new CirclePosition();
    public final boolean circular;
    public final int minSize;
    public final int accentColor;
    public final int errorColor;
    /**
     * Null in the background mode; draw uses its nullness to choose between painting pictures and
     * painting the color with text or placeholder.
     */
    public final ArrayList<Bitmap> bitmaps;
    /**
     * Per-picture destination and source rectangles inside the cache, filled by onBoundsChange;
     * both arrays are null when there are no pictures.
     */
    public final RectF[] bitmapRects;
    public final Rect[] srcRects;
    /**
     * The cache array holds a single slot in both constructors; a null slot makes draw return
     * without painting, which is the state until onBoundsChange allocates it.
     */
    public final Bitmap[] bitmapBuffers;
    /**
     * Null unless circular; each paint carries a BitmapShader over the matching cache slot.
     */
    public final Paint[] circlePaints;
    /**
     * -1 is the Drawable convention for having no intrinsic size, so layouts size this drawable
     * from its bounds.
     */
    public int intrinsicSize = -1;
    public VectorDrawable badgeIcon;
    public boolean showBadge;
    public int backgroundColor;
    public VectorDrawable placeholder;
    public String initials;
    /**
     * Baseline origin for the initial, in cache coordinates, computed in onBoundsChange.
     */
    public float textX;
    public float textY;
    /**
     * Starts true so that the first draw after a cache is allocated fills it.
     */
    public boolean invalidated = true;

    public AvatarDrawable(
            final @NonNull Context context,
            final @Nullable ArrayList<Bitmap> bitmaps,
            final @Nullable String displayName,
            final @Nullable String contactId,
            final boolean circular,
            final boolean isSearchResult
    ) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.SANS_SERIF);
        textPaint = paint;

        this.circular = circular;
        // Reported as both minimum dimensions: 36 dp converted to pixels for the current display
        // density.
        minSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, context.getResources().getDisplayMetrics());
        // Used only as the stroke width of the circle paint in the multi-picture mode.
        float borderSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());

        Paint[] circlePaints = null;

        // No pictures: build the colored background mode, with the color derived from the contact
        // id.
        if (bitmaps == null || bitmaps.isEmpty()) {
            bitmapBuffers = new Bitmap[]{null};
            this.bitmaps = null;
            bitmapRects = null;
            srcRects = null;
            // Null for a null or empty name, which later selects the placeholder icon instead of
            // text.
            initials = initialOf(displayName);
            int colorId;
            // The MD5 digest of the id, joined into text by ByteFormat.join, supplies its first
            // character, parsed as a hex digit; a leading 'b', for example, parses to 11 and
            // selects AVATAR_COLORS[11]. A null or blank id falls back to cyan.
            if (contactId != null && !StringHelper.isBlank(contactId)) {
                String hashTag = HashUtils.TAG;
                final byte[] hash = HashUtils.digest("MD5", contactId.getBytes(TextEncodings.CHARSET));
                final String dg = ByteFormat.join(hash, "", new DirectoryFilter((byte) 19), 30);
                String v = String.valueOf(dg.charAt(0));
                colorId = AVATAR_COLORS[Integer.parseInt(v, 16) % AVATAR_COLORS.length];
            } else {
                colorId = R.color.cyan_A700;
            }
            this.backgroundColor = context.getColor(colorId);

            if (this.circular) {
                circlePaints = new Paint[]{new Paint()};
            }
            this.circlePaints = circlePaints;
            if (this.initials == null) {
                // Search results get a different placeholder icon; mutate gives this instance its
                // own drawable state, so the color filter and alpha set later do not reach other
                // users of the same resource.
                VectorDrawable placeholder = (VectorDrawable) context.getDrawable(isSearchResult ? R.drawable.baseline_fiber_smart_record_24 : R.drawable.baseline_account_box_24);
                if (placeholder != null) {
                    placeholder = (VectorDrawable) placeholder.mutate();
                }
                this.placeholder = placeholder;
            } else {
                textPaint.setColor(Color.WHITE);
                textPaint.setTypeface(Typeface.SANS_SERIF);
            }

        } else {
            initials = null;
            this.bitmaps = bitmaps;
            // A single picture has one destination rect, filled by AvatarFactory.computeTargetRect
            // in onBoundsChange; its source rect stays null, so the whole picture is sampled.
            if (bitmaps.size() == 1) {
                bitmapRects = new RectF[]{new RectF()};
                srcRects = new Rect[]{null};
                if (this.circular) {
                    circlePaints = new Paint[]{new Paint()};
                }
                this.circlePaints = circlePaints;
                bitmapBuffers = new Bitmap[]{null};
            } else {
                // Several pictures each get their own destination and source rectangle, filled per
                // tile in onBoundsChange.
                final RectF[] rects = new RectF[bitmaps.size()];
                for (int i = 0, length = rects.length; i < length; i++) {
                    rects[i] = new RectF();
                }
                bitmapRects = rects;
                final Rect[] srcRects = new Rect[this.bitmaps.size()];
                for (int i = 0, length = srcRects.length; i < length; i++) {
                    srcRects[i] = new Rect();
                }
                this.srcRects = srcRects;
                if (this.circular) {
                    circlePaints = new Paint[]{new Paint()};
                    circlePaints[0].setStrokeWidth(borderSize);
                    circlePaints[0].setColor(0xffffffff);
                    circlePaints[0].setStyle(Paint.Style.FILL);
                }
                this.circlePaints = circlePaints;
                // Both arms produce one slot, so a circular mosaic is composed into a single cache
                // bitmap and shown through one shader paint.
                bitmapBuffers = this.circular ? new Bitmap[1] : new Bitmap[]{null};
            }
        }

        errorColor = context.getColor(R.color.red_error);
        accentColor = context.getColor(R.color.colorAccent);

        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(this.accentColor);
        this.fillPaint = fillPaint;

        // The badge ring takes the background color: black in dark mode, otherwise the theme's
        // colorBackground, and grey_400 if that attribute does not resolve.
        int background;
        if (MainScheduler.isDarkMode(context)) {
            background = context.getColor(R.color.black);
        } else {
            TypedValue typedValue = new TypedValue();
            if (context.getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true)) {
                background = typedValue.data;
            } else {
                background = context.getColor(R.color.grey_400);
            }
        }
        Paint strokePaint = new Paint();
        strokePaint.setColor(background);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        this.strokePaint = strokePaint;

        // Tinted once here; onBoundsChange keeps its bounds in step with the badge circle.
        badgeIcon = (VectorDrawable) context.getDrawable(R.drawable.round_insert_drive_file_24);
        if (badgeIcon != null) {
            badgeIcon.setTint(context.getColor(R.color.white_smoke));
        }

        Paint borderPaint = new Paint();
        borderPaint.setColor(context.getColor(R.color.grey_400));
        borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        borderPaint.setAntiAlias(true);
        this.borderPaint = borderPaint;

        // Anti-aliasing smooths the edge of the circle drawn with these paints.
        if (circlePaints != null) {
            for (final Paint p : circlePaints) {
                p.setAntiAlias(true);
            }
        }
    }

    /**
     * Copies an avatar over the same content. It shares the pictures list,
     * placeholder and badge paints, but gets its own text paint, source and destination rects, an empty
     * cache, and circle paints with the shader cleared, because a copied shader would still sample
     * the other instance's cache. badgeIcon is not copied, and the copy paints nothing until its
     * own onBoundsChange allocates a cache.
     */
    public AvatarDrawable(final @NonNull AvatarDrawable other) {
        final Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.SANS_SERIF);
        this.textPaint = textPaint;
        this.circular = other.circular;
        this.minSize = other.minSize;
        this.bitmaps = other.bitmaps;
        RectF[] rects = null;
        if (other.bitmapRects != null) {
            rects = new RectF[other.bitmapRects.length];
            for (int i = 0, l = rects.length; i < l; i++) {
                rects[i] = new RectF();
            }
        }
        this.bitmapRects = rects;
        Rect[] srcRects = null;
        if (other.srcRects != null) {
            srcRects = new Rect[other.srcRects.length];
            for (int i = 0, l = srcRects.length; i < l; i++) {
                srcRects[i] = other.srcRects[i] == null ? null : new Rect(other.srcRects[i]);
            }
        }
        this.srcRects = srcRects;
        this.backgroundColor = other.backgroundColor;
        this.placeholder = other.placeholder;
        this.initials = other.initials;
        this.bitmapBuffers = new Bitmap[other.bitmapBuffers.length];
        Paint[] circlePaints = null;
        if (other.circlePaints != null) {
            circlePaints = new Paint[other.circlePaints.length];
            for (int i = 0, l = circlePaints.length; i < l; i++) {
                final Paint p = circlePaints[i] = new Paint(other.circlePaints[i]);
                p.setShader(null);
            }
        }
        this.circlePaints = circlePaints;
        this.status = other.status;
        this.showBadge = other.showBadge;
        this.accentColor = other.accentColor;
        this.errorColor = other.errorColor;
        this.fillPaint = other.fillPaint;
        this.strokePaint = other.strokePaint;
        this.borderPaint = other.borderPaint;
    }

    /**
     * Takes the first Unicode code point rather than the first char, so a surrogate pair stays
     * whole, then upper-cases it in the default locale; for example "émile" gives "É". Null or
     * empty input gives null.
     */
    public static String initialOf(final String name) {
        if (TextUtils.isEmpty(name))
            return null;
        return new String(Character.toChars(name.codePointAt(0))).toUpperCase(Locale.getDefault());
    }

    /**
     * The initial follows the result's title, as AvatarBuilder.build takes it (the profile name,
     * else the registered name or address), a non-null picture replaces the first source picture
     * only in the picture mode, and the status drives the badge. Text position and image layout
     * are computed again for the current bounds, and the cache is marked stale.
     */
    public void update(final @NonNull FilterResult result) {
        final EmptyResults profile = result.profile;
        initials = initialOf(result.getTitle());
        if (profile.picture != null && bitmaps != null) {
            bitmaps.set(0, (Bitmap) profile.picture);
        }
        this.status = result.status;
        onBoundsChange(getBounds());
        invalidated = true;
    }

    @Override
    public void draw(final @NonNull Canvas canvas) {
        // This local named bitmaps is the cache array, not the list of source pictures held in the
        // field of the same name.
        final Bitmap[] bitmaps = bitmapBuffers;
        final Bitmap b = bitmaps[0];
        // There is no cache yet, either before the first onBoundsChange or after empty bounds, so
        // nothing is painted.
        if (b == null)
            return;

        final Paint p = BITMAP_PAINT;
        // Re-render the cache only when it is stale; otherwise the existing cache bitmap is
        // painted as it is.
        if (invalidated) {
            for (int i = 0; i < bitmaps.length; i++) {
                // Drawing goes into the cache bitmap; every slot must be allocated here, because
                // requireNonNull throws otherwise.
                final Canvas c = new Canvas(Objects.requireNonNull(bitmaps[i]));
                if (this.bitmaps != null) {
                    final RectF[] rects = this.bitmapRects;
                    // Skipped when the rect count no longer matches the list size; the cache then
                    // keeps its earlier contents.
                    if (rects.length == this.bitmaps.size()) {
                        if (this.bitmaps.size() == 1) {
                            c.drawBitmap(this.bitmaps.get(0), srcRects[0], rects[0], p);
                        } else {
                            for (int j = 0, l = this.bitmaps.size(); j < l; j++)
                                c.drawBitmap(this.bitmaps.get(j), srcRects[j], rects[j], p);
                        }
                    }
                } else {
                    // Background mode: a solid color, then either the centered initial or the
                    // placeholder forced to white through SRC_IN, which keeps the icon's shape and
                    // replaces its color.
                    c.drawColor(backgroundColor);
                    if (initials != null) {
                        c.drawText(initials, textX, textY, textPaint);
                    } else if (placeholder != null) {
                        placeholder.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        placeholder.draw(c);
                    }
                }
            }
            invalidated = false;
        }

        // The cache is s by s, centered in the bounds, and painted as a circle whose paint shader
        // samples it. For 120 by 80 bounds the cache is 80 by 80, shifted 20 px right, and the
        // circle has center 40,40 and radius 40.
        if (circular) {
            canvas.save();
            canvas.translate(getBounds().left + (getBounds().width() - b.getWidth()) / 2F,
                    getBounds().top + (getBounds().height() - b.getHeight()) / 2F);
            float r = Math.min(b.getWidth(), b.getHeight()) / 2;
            canvas.drawCircle(b.getWidth() / 2, b.getHeight() - b.getHeight() / 2, r, circlePaints[0]);
            canvas.restore();
        } else {
            // Non-circular: the whole cache is scaled into the bounds.
            canvas.drawBitmap(b, null, getBounds(), p);
        }

        // Badge: an accent-filled dot one pixel smaller than the ring, then the background-colored
        // stroke over its edge.
        if (showBadge && status != Options.OFFLINE) {
            canvas.drawCircle(badgeCircle.x, badgeCircle.y, badgeCircle.radius - 1, fillPaint);
            canvas.drawCircle(badgeCircle.x, badgeCircle.y, badgeCircle.radius, strokePaint);
        }
    }

    @Override
    public int getOpacity() {
        // Translucent in every mode; the circular mode leaves the corners outside the circle
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha reaches only the placeholder when one exists, otherwise the text paint; the
        // pictures and the badge are unaffected.
        if (placeholder != null)
            placeholder.setAlpha(alpha);
        else
            textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // Same routing as setAlpha; each time draw repaints the cache, it replaces the
        // placeholder's filter with the white SRC_IN filter.
        if (placeholder != null)
            placeholder.setColorFilter(colorFilter);
        else
            textPaint.setColorFilter(colorFilter);
    }

    @Override
    public void onBoundsChange(final @NonNull Rect bounds) {
        // The badge radius is a fixed fraction of the width: for width 100 it is (int) 14.64 = 14,
        // so the badge center sits 14 px in from the right and bottom edges.
        final int size = (int) (bounds.width() * 0.29289321881 * 0.5);
        badgeCircle.radius = size;
        badgeCircle.x = bounds.right - size;
        badgeCircle.y = bounds.bottom - size;
        // Integer division: for size 14 the stroke is 3 px, and the radius then shrinks by (int)
        // 1.5 = 1, to 13.
        float borderSize = size / 4;
        strokePaint.setStrokeWidth(borderSize);
        borderPaint.setStrokeWidth(borderSize);
        badgeCircle.radius -= (int) (0.5 * borderSize);

        // The icon square follows the shrunken radius, which makes it 26 by 26 px in the example
        // above.
        if (badgeIcon != null) {
            badgeIcon.setBounds(
                    badgeCircle.x - badgeCircle.radius, badgeCircle.y - badgeCircle.radius,
                    badgeCircle.x + badgeCircle.radius, badgeCircle.y + badgeCircle.radius
            );
        }

        // The circular mode uses an s by s cache; otherwise the cache matches the bounds.
        final int s = Math.min(bounds.width(), bounds.height());
        int width, height;
        if (circular) {
            width = height = s;
        } else {
            width = bounds.width();
            height = bounds.height();
        }

        // The placeholder is a centered s by s square in cache coordinates; for a non-circular 120
        // by 80 cache, dx = 20 and dy = 0 give the bounds 20,0,100,80.
        if (placeholder != null) {
            final int dx = (width - s) / 2;
            final int dy = (height - s) / 2;
            placeholder.setBounds(dx, dy, dx + s, dy + s);
        }

        // Recycle previous bitmaps
        for (int i = 0, length = bitmapBuffers.length; i < length; i++) {
            final Bitmap bitmap = bitmapBuffers[i];
            if (bitmap != null) {
                bitmap.recycle();
                bitmapBuffers[i] = null;
                // The shader is cleared along with the recycled bitmap, so no circle paint keeps
                // sampling it.
                if (circlePaints != null) {
                    final Paint p = circlePaints[i];
                    if (p != null)
                        p.setShader(null);
                }
            }
        }
        // Empty bounds leave every slot null, so draw paints nothing until a later non-empty
        // bounds change.
        if (width <= 0 || height <= 0)
            return;
        // Reinit bitmap contents
        if (circular) {
            for (int i = 0, length = bitmapBuffers.length; i < length; i++) {
                // Each shader wraps the new cache bitmap, so whatever draw renders into the cache
                // is what the circle shows; CLAMP extends the edge pixels beyond it.
                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmapBuffers[i] = bitmap;
                circlePaints[i].setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            }
        } else {
            // The non-circular cache takes the full bounds size, even when that is not square.
            final Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            bitmapBuffers[0] = bitmap;
        }

        // Compute Bitmap layouts
        if (bitmaps != null) {
            // One picture: AvatarFactory.computeTargetRect fits it to the cache size and writes
            // the result into its destination rect.
            if (bitmaps.size() == 1) {
                for (int i = 0, l = bitmaps.size(); i < l; i++) {
                    final Bitmap src = bitmaps.get(i);
                    AvatarFactory.computeTargetRect(width, height, src.getWidth(), src.getHeight(), true, bitmapRects[i]);
                }
            } else {
                // The tiles split the area into halves: two pictures sit side by side; with three,
                // the first takes the left half and the others stack on the right; four fill
                // quadrants clockwise from the top left. For a 100 by 100 area with three pictures
                // the tiles are 0,0,50,100, then 50,0,100,50, then 50,50,100,100.
                final Rect area = new Rect(0, 0, width, height);
                for (int i = 0, l = bitmaps.size(); i < l; i++) {
                    final Bitmap src = bitmaps.get(i);
                    Rect dst = null;
                    switch (bitmaps.size()) {
                        case 1:
                            dst = area;
                            break;
                        case 2:
                            int hw = area.width() / 2;
                            if (i == 0) {
                                dst = new Rect(area.left, area.top, area.left + hw, area.bottom);
                            } else {
                                dst = new Rect(area.left + hw, area.top, area.right, area.bottom);
                            }
                            break;
                        case 3:
                            hw = area.width() / 2;
                            if (i != 0) {
                                int hh = area.height() / 2;
                                if (i == 1) {
                                    dst = new Rect(area.left + hw, area.top, area.right, area.top + hh);
                                } else {
                                    dst = new Rect(area.left + hw, area.top + hh, area.right, area.bottom);
                                }
                                break;
                            }
                            dst = new Rect(area.left, area.top, area.left + hw, area.bottom);
                            break;
                        case 4:
                            int hsw = area.width() / 2;
                            int hsh = area.height() / 2;
                            if (i == 1 || i == 2) {
                                if (i == 1) {
                                    dst = new Rect(area.left + hsw, area.top, area.right, area.top + hsh);
                                } else {
                                    dst = new Rect(area.left + hsw, area.top + hsh, area.right, area.bottom);
                                }
                            } else if (i == 0) {
                                dst = new Rect(area.left, area.top, area.left + hsw, area.top + hsh);
                            } else {
                                dst = new Rect(area.left, area.top + hsh, area.left + hsw, area.bottom);
                            }
                            break;
                    }
                    // With five or more pictures no case matches, dst stays null, and every tile
                    // is skipped, leaving its rects empty.
                    if (dst == null)
                        continue;
                    // AvatarFactory.computeSourceRect picks the source rect from the picture size
                    // and the tile size; the picture is then drawn into exactly that tile.
                    AvatarFactory.computeSourceRect(src.getWidth(), src.getHeight(), dst.width(), dst.height(), false, srcRects[i]);
                    bitmapRects[i].set(dst);
                }
            }
        } else if (initials != null) {
            // The text size is half the cache height, so height 100 gives 50. textX centers the
            // measured width. Because ascent is negative, subtracting the mean of descent and
            // ascent centers the glyph band: with ascent -46 and descent 12 the baseline is 67,
            // which spans 21 to 79 around 50.
            textPaint.setTextSize(height * 0.5F);
            if (initials != null) {
                textX = width / 2.0F - textPaint.measureText(initials) / 2.0F;
                float tY = textPaint.ascent();
                textY = height / 2.0F - (textPaint.descent() + tY) / 2.0F;
            }
        }
        // Force redraw
        invalidated = true;
    }

    @Override
    public int getMinimumWidth() {
        return minSize;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicSize;
    }

    @Override
    public int getMinimumHeight() {
        return minSize;
    }

    @NonNull
    @Override
    public ConstantState getConstantState() {
        return new DrawableConstantState(this, (byte) 1);
    }
}
