/*
 * A hidden helper view that owns a vn widget, installs it as H, and passes its type, margin and
 * gone-widget setting through to it.
 */
package unnamed;

import android.content.Context;

public class un extends cm0 {
  public int type;
  public vn barrierWidget;

  public un(Context context) {
    super(context);
    super.setVisibility(GONE);
  }

  @Override
  public final void g() {
    vn widget = new vn();
    widget.s0 = new rm0[4];
    widget.t0 = 0;
    widget.u0 = 0;
    widget.v0 = true;
    widget.w0 = 0;
    widget.x0 = false;
    barrierWidget = widget;
    H = widget;
    i();
  }

  @Override
  public final void h(rm0 widget, boolean z) {
    // z maps types 5 and 6 to 0 or 1: with z true, 5 becomes 1 and 6 becomes 0; with z false, 5
    // becomes 0 and 6 becomes 1; any other type passes through unchanged into u0.
    int i = this.type;
    int i2 = this.type;
    if (z) {
      if (i2 == 5) {
        i = 1;
      } else if (i2 == 6) {
        i = 0;
      }
    } else if (i2 != 5) {
      if (i2 == 6) {
        i = 1;
      }
    } else {
      i = 0;
    }
    if (widget instanceof vn) {
      ((vn) widget).u0 = i;
    }
  }

  public void setAllowsGoneWidget(boolean z) {
    barrierWidget.v0 = z;
  }

  public boolean getAllowsGoneWidget() {
    return barrierWidget.v0;
  }

  public void setType(int i) {
    this.type = i;
  }

  public int getType() {
    return type;
  }

  public void setMargin(int i) {
    barrierWidget.w0 = i;
  }

  public int getMargin() {
    return barrierWidget.w0;
  }

  public void setDpMargin(int i) {
    // The density-scaled value is rounded to pixels by adding 0.5 and truncating: 10 at density
    // 2.625 gives 26.25 + 0.5 = 26.75, truncated to 26.
    int round = (int) ((i * getResources().getDisplayMetrics().density) + 0.5f);
    barrierWidget.w0 = round;
  }
}
