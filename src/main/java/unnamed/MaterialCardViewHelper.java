/*
 * Keeps a MaterialCardView's background, foreground, ripple and checked-icon drawables in step
 * with one shape appearance, and turns that shape into insets and padding. The constructor reads
 * styled attributes and builds the background shape. It then hands the resulting model to
 * setShapeAppearance, which pushes it into every shape drawable. getCornerInset feeds
 * wrapWithInset, updateLayerInsets and updateContentPadding, so a change to shape, elevation or
 * compat padding takes effect only after those are run again. The foreground is either the bare
 * foreground shape or a lazily built stack of ripple, foreground shape and checked icon, chosen by
 * whether the card hierarchy is clickable.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import cx.ring.R;

public final class MaterialCardViewHelper {

    public final MaterialCardView card;
    /**
     * Base content padding; updateContentPadding adds the corner offset to each side of it before
     * writing the result into the card.
     */
    public final Rect rect = new Rect();
    public final MaterialShapeDrawable backgroundShape;
    public final MaterialShapeDrawable foregroundShape;

    public final int showDuration;
    public final int hideDuration;
    public final TimeInterpolator interpolator;

    /**
     * When true, updateBackground keeps the background that is already applied and only refreshes
     * the foreground.
     */
    public boolean backgroundSet = false;
    public boolean checked = false;

    public Drawable foreground;
    public int paddingStart;
    public int insetStart;
    public int insetEnd;
    public Drawable checkedIcon;
    /**
     * Stays at -1 unless the style supplies a corner radius at index 3.
     */
    public float cornerRadius = -1;
    public ColorStateList rippleColor;
    public MaterialShapeDrawable shapeDrawable;
    public RippleDrawable rippleDrawable;
    public LayerDrawable layers;

    public ValueAnimator animator;
    /**
     * Current alpha fraction of the checked icon, from 0 (hidden) to 1 (fully shown). Animations
     * start from this value, so a reversed check picks up where the last one stopped.
     */
    public float animationProgress = 0f;
    /**
     * Only the END and BOTTOM bits are read, in updateLayerInsets, to pin the checked icon to a
     * corner.
     */
    public int gravity;
    public ShapeAppearanceModel shapeAppearance;
    /**
     * A plain ColorDrawable takes the place of a removed checked icon on API 28 and lower; on
     * newer versions this is null.
     */
    public static final ColorDrawable TRANSPARENT_DRAWABLE = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
            ? new ColorDrawable() : null;
    public ColorStateList strokeColor;

    public MaterialCardViewHelper(MaterialCardView card, AttributeSet attrs) {
        this.card = card;

        // Attributes must be read before recycle at the end of the constructor, because a
        // TypedArray may not be used after it is recycled.
        TypedArray attributes =
                card.getContext()
                        .obtainStyledAttributes(attrs, androidx.cardview.R.styleable.CardView, 2130969652, R.style.CardView);
        backgroundShape = new MaterialShapeDrawable(card.getContext(), attrs, 2130969652, R.style.Widget_MaterialComponents_CardView);
        backgroundShape.initializeElevationOverlay(card.getContext());
        backgroundShape.setShadowColor(Color.DKGRAY);
        // The builder starts from the background shape's current appearance, so only the corner
        // size is overridden, and only when the style sets one.
        ShapeAppearanceModel.Builder builder = backgroundShape.getShapeAppearanceModel().toBuilder();
        // Index 3 holds the card's corner radius
        if (attributes.hasValue(3)) {
            builder.setAllCornerSizes(this.cornerRadius = attributes.getDimension(3, 0));
        }

        this.foregroundShape = new MaterialShapeDrawable();
        // Defer setting of shape appearance until background & foreground shape is initialized
        setShapeAppearance(builder.build());

        // The interpolator and both durations come from theme attributes, falling back to linear
        // and 300 ms when the theme leaves them unset.
        this.interpolator = MotionUtils.resolveThemeInterpolator(card.getContext(), 2130969736, Interpolators.LINEAR);
        this.showDuration =
                MotionUtils.resolveThemeDuration(card.getContext(), 2130969726, 300);
        this.hideDuration =
                MotionUtils.resolveThemeDuration(card.getContext(), 2130969725, 300);

        attributes.recycle();
    }

    /**
     * Maps a corner treatment to how far its edge reaches into the content. For a radius of 16, a
     * rounded corner gives about 4.69 and a cut one gives 8; any other treatment gives 0.
     */
    public static float getEdgeInset(CornerTreatment edgeTreatment, float radius) {
        if (edgeTreatment instanceof RoundedCornerTreatment) {
            // 1 - cos(45°)
            return (float) (0.2928932188134524 * radius);
        } else if (edgeTreatment instanceof CutCornerTreatment) {
            return radius / 2;
        } else {
            return 0;
        }
    }

    /**
     * Returns the largest edge inset over all four corners of every non-null entry, so padding
     * clears the deepest corner. The top-left size comes straight from the background shape; the
     * other three come from its cached size array when that array exists.
     */
    public final float getCornerInset() {
        float cornerInset = 0;
        for (ShapeAppearanceModel cornerTreatment : new ShapeAppearanceModel[]{shapeAppearance}) {
            if (cornerTreatment == null) {
                continue;
            }
            // Cached corner sizes are used when present, otherwise they are resolved from the shape
            cornerInset = Math.max(
                    cornerInset,
                    Math.max(
                            Math.max(
                                    getEdgeInset(cornerTreatment.getTopLeftCorner(), backgroundShape.getTopLeftCornerResolvedSize()),
                                    getEdgeInset(cornerTreatment.getTopRightCorner(), backgroundShape.getTopRightCornerResolvedSize())),
                            Math.max(
                                    getEdgeInset(cornerTreatment.getBottomRightCorner(), backgroundShape.getBottomRightCornerResolvedSize()),
                                    getEdgeInset(cornerTreatment.getBottomLeftCorner(), backgroundShape.getBottomLeftCornerResolvedSize()))));
        }
        return cornerInset;
    }

    /**
     * Builds the ripple-plus-icon stack once and returns the same instance afterwards. The ripple
     * uses shapeDrawable as its mask, so touches stay inside the card outline. shapeDrawable
     * exists only after this first call, which is why setShapeAppearance checks it for null.
     */
    public final LayerDrawable getLayeredDrawable() {
        if (rippleDrawable == null) {
            shapeDrawable = new MaterialShapeDrawable(shapeAppearance);
            rippleDrawable = new RippleDrawable(rippleColor, null, shapeDrawable);
        }
        if (layers == null) {
            // The checked icon must stay at index 2, because updateLayerInsets and the id set
            // below both address that slot.
            LayerDrawable drawable =
                    new LayerDrawable(new Drawable[]{rippleDrawable, foregroundShape, checkedIcon});
            drawable.setId(2, R.id.mtrl_card_checked_layer_id);
            return layers = drawable;
        }
        return layers;
    }

    /**
     * Pads a drawable by the card's shadow, but only when compat padding is on; otherwise all
     * insets are 0. With a max elevation of 4 and no corner padding, the horizontal insets are
     * ceil(6) = 6 and the vertical ones are ceil(4) = 4.
     */
    public final CardInsetDrawable wrapWithInset(Drawable foreground) {
        int horizontalInset = 0;
        int verticalInset = 0;
        if (card.getUseCompatPadding()) {
            horizontalInset =
                    (int) Math.ceil((card.getMaxCardElevation() * 1.5f)
                            + (shouldAddCornerPadding() ? getCornerInset() : 0));
            verticalInset =
                    (int) Math.ceil(card.getMaxCardElevation() + (shouldAddCornerPadding() ? getCornerInset() : 0));
        }
        return new CardInsetDrawable(foreground, verticalInset, horizontalInset, verticalInset, horizontalInset);
    }

    /**
     * Positions the checked-icon layer (index 2) inside a card of size w by h. Each adjustment is
     * twice the matching shadow inset, one for each side.
     */
    public final void updateLayerInsets(int w, int h) {
        if (layers != null) {
            int verticalAdjustment = 0;
            int horizontalAdjustment = 0;
            if (card.getUseCompatPadding()) {
                verticalAdjustment = (int) Math.ceil(((card.getMaxCardElevation() * 1.5f)
                        + (shouldAddCornerPadding() ? getCornerInset() : 0)) * 2);
                horizontalAdjustment = (int) Math.ceil((card.getMaxCardElevation()
                        + (shouldAddCornerPadding() ? getCornerInset() : 0)) * 2);
            }
            // Example: w = 200, insetStart = 16, insetEnd = 16, no compat padding and gravity END
            // give left = 168 and right = 16, which pushes the icon to the right edge.
            boolean isEnd = (gravity & Gravity.END) == Gravity.END;
            boolean isBottom = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM;
            int left = isEnd ? w - insetStart - insetEnd - horizontalAdjustment : insetStart;
            int bottom = isBottom ? insetStart : h - insetStart - insetEnd - verticalAdjustment;
            int right = isEnd ? insetStart : w - insetStart - insetEnd - horizontalAdjustment;
            int top = isBottom ? h - insetStart - insetEnd - verticalAdjustment : insetStart;

            boolean isRTL = card.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // In right-to-left layouts, left and right are swapped so END still means the trailing
            // edge.
            if (isRTL) {
                layers.setLayerInset(2, right, top, left, bottom);
            } else {
                layers.setLayerInset(2, left, top, right, bottom);
            }
        }
    }

    /**
     * Fades the checked icon toward shown or hidden. Without animation it jumps straight to alpha
     * 255 or 0 and records the matching progress. With no icon it does nothing.
     */
    public final void animateCheckedIcon(boolean checked, boolean animated) {
        if (checkedIcon == null) {
            return;
        }

        if (!animated) {
            checkedIcon.setAlpha(checked ? 255 : 0);
            animationProgress = checked ? 1f : 0f;
            return;
        }

        // The duration scales with the distance left to travel. From progress 0.25, checking
        // animates 0.25 to 1 over 0.75 × showDuration (225 ms at 300 ms), while unchecking
        // animates 0.25 to 0 over 0.25 × hideDuration (75 ms).
        float progress = animationProgress;
        final float animationEndProgress;
        if (checked) {
            animationEndProgress = 1;
            progress = 1 - progress;
        } else {
            animationEndProgress = 0;
        }

        // A running animation is cancelled first, so two animators never write the alpha at the
        // same time.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        animator = ValueAnimator.ofFloat(animationProgress, animationEndProgress);
        animator.addUpdateListener(animation -> {
            animationProgress = ((Float) animation.getAnimatedValue()).floatValue();
            checkedIcon.setAlpha((int) (255 * animationProgress));
        });
        animator.setInterpolator(interpolator);
        animator.setDuration((long) ((checked ? showDuration : hideDuration) * progress));
        animator.start();
    }

    /**
     * Mutating the new icon keeps its tint and alpha changes from reaching other users of the same
     * drawable state. Its alpha is then set at once, without animation, from the boolean read from
     * the card. checkedIconTint is read here, so a tint set after this call is not applied to this
     * icon by this method.
     */
    public final void setCheckedIcon(Drawable checkedIcon) {
        if (checkedIcon != null) {
            this.checkedIcon = checkedIcon.mutate();
            this.checkedIcon.setTintList(checkedIconTint);
            animateCheckedIcon(card.isChecked(), false);
        } else {
            this.checkedIcon = TRANSPARENT_DRAWABLE;
        }

        // If the layer stack already exists, the icon slot is replaced by its id; otherwise
        // getLayeredDrawable picks up the new icon when it first builds the stack.
        LayerDrawable layers = this.layers;
        if (layers != null) {
            layers.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
        }
    }

    public ColorStateList checkedIconTint;

    /**
     * Every shape drawable gets the same model, so the background, the foreground and the ripple
     * mask share one outline. The flag written last on backgroundShape is the negation of its s()
     * result.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;

        backgroundShape.setShapeAppearanceModel(shapeAppearance);

        foregroundShape.setShapeAppearanceModel(shapeAppearance);

        if (shapeDrawable != null) {
            shapeDrawable.setShapeAppearanceModel(shapeAppearance);
        }

        backgroundShape.setShadowBitmapDrawingEnable(!backgroundShape.isRoundRect());
    }

    /**
     * Corner padding is added only when all three conditions hold. wrapWithInset and
     * updateLayerInsets use this result to decide whether to include getCornerInset.
     */
    public final boolean shouldAddCornerPadding() {
        return card.getPreventCornerOverlap()
                && backgroundShape.isRoundRect()
                && card.getUseCompatPadding();
    }

    /**
     * The card counts as clickable if it is clickable itself, or if it duplicates its parent's
     * state and the ancestor reached through that chain is clickable. The walk stops at the first
     * view that does not duplicate parent state or whose parent is not a View.
     */
    public final boolean isClickableHierarchy() {
        View current = card;
        if (current.isClickable()) {
            return true;
        }
        while (current.isDuplicateParentStateEnabled() && current.getParent() instanceof View) {
            current = (View) current.getParent();
        }
        return current.isClickable();
    }

    /**
     * Swaps the card's foreground only when the choice changes. An existing InsetDrawable is
     * reused by replacing its inner drawable, which keeps its insets; otherwise a new inset
     * wrapper is built.
     */
    public final void updateForeground() {
        Drawable previousFg = foreground;
        foreground = isClickableHierarchy()
                ? getLayeredDrawable()
                : foregroundShape;
        if (previousFg != foreground) {
            Drawable currentFg = card.getForeground();
            if (currentFg instanceof InsetDrawable) {
                ((InsetDrawable) currentFg).setDrawable(foreground);
            } else {
                card.setForeground(wrapWithInset(foreground));
            }
        }
    }

    /**
     * The offset is the corner inset when corner overlap is prevented, minus the card radius × (1
     * − cos 45°) when compat padding is also on. The result is truncated to an int and added to
     * every side of rect.
     */
    public final void updateContentPadding() {
        // MaterialCardView.setContentPadding adds this same corner offset (the corner inset when
        // corner overlap is prevented, minus the card radius x (1 - cos 45) with compat padding)
        // to every side of rect, then lets CardView recompute its shadow padding.
        card.setContentPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Applies the background and foreground drawables to the card.
     */
    public final void updateBackground() {
        // Both layers go through wrapWithInset, so they receive the same shadow insets.
        if (!backgroundSet) {
            card.setBackground(wrapWithInset(backgroundShape));
        }
        card.setForeground(wrapWithInset(foreground));
    }
}
