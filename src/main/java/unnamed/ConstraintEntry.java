/*
 * One entry of a ConstraintSetData: the id of the view it describes, its layout d and the view
 * properties (alpha, elevation, rotation, scale, pivot, translation) taken from the view's ConstraintLayoutParams
 * parameters by c.
 */
package unnamed;

public class ConstraintEntry {
    public final ConstraintLayoutPart d = new ConstraintLayoutPart();
    public int viewId;
    public float alpha = 1.0f;
    public boolean applyElevation;
    public float elevation;
    public float rotation;
    public float rotationX;
    public float rotationY;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float transformPivotX;
    public float transformPivotY;
    public float translationX;
    public float translationY;
    public float translationZ;

    /** Records the view id and copies size, margins and view properties from params. */
    public final void c(int id, ConstraintLayoutParams params) {
        this.viewId = id;
        this.d.width = params.width;
        this.d.height = params.height;
        this.d.leftMargin = params.leftMargin;
        this.d.topMargin = params.topMargin;
        this.d.rightMargin = params.rightMargin;
        this.d.bottomMargin = params.bottomMargin;
        this.alpha = params.r0;
        this.applyElevation = params.s0;
        this.elevation = params.t0;
        this.rotation = params.u0;
        this.rotationX = params.v0;
        this.rotationY = params.w0;
        this.scaleX = params.x0;
        this.scaleY = params.y0;
        this.transformPivotX = params.z0;
        this.transformPivotY = params.A0;
        this.translationX = params.B0;
        this.translationY = params.C0;
        this.translationZ = params.D0;
    }
}
