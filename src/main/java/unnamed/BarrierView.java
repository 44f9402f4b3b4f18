/*
 * A hidden helper view that owns a core Barrier widget, installs it as mHelperWidget, and passes
 * its type, margin and gone-widget setting through to it.
 */
package unnamed;

import android.content.Context;

import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class BarrierView extends ConstraintHelperView {
  public int type;
  public Barrier barrierWidget;

  public BarrierView(Context context) {
    super(context);
    super.setVisibility(GONE);
  }

  @Override
  public final void g() {
    Barrier widget = new Barrier();
    widget.mWidgets = new ConstraintWidget[4];
    widget.mWidgetsCount = 0;
    widget.setBarrierType(0);
    widget.setAllowsGoneWidget(true);
    widget.setMargin(0);
    barrierWidget = widget;
    mHelperWidget = widget;
    validateParams();
  }

  @Override
  public final void h(ConstraintWidget widget, boolean z) {
    // z maps types 5 and 6 to 0 or 1: with z true, 5 becomes 1 and 6 becomes 0; with z false, 5
    // becomes 0 and 6 becomes 1; any other type passes through unchanged as the barrier type.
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
    if (widget instanceof Barrier) {
      ((Barrier) widget).setBarrierType(i);
    }
  }

  public void setAllowsGoneWidget(boolean z) {
    barrierWidget.setAllowsGoneWidget(z);
  }

  public boolean getAllowsGoneWidget() {
    return barrierWidget.getAllowsGoneWidget();
  }

  public void setType(int i) {
    this.type = i;
  }

  public int getType() {
    return type;
  }

  public void setMargin(int i) {
    barrierWidget.setMargin(i);
  }

  public int getMargin() {
    return barrierWidget.getMargin();
  }

  public void setDpMargin(int i) {
    // The density-scaled value is rounded to pixels by adding 0.5 and truncating: 10 at density
    // 2.625 gives 26.25 + 0.5 = 26.75, truncated to 26.
    int round = (int) ((i * getResources().getDisplayMetrics().density) + 0.5f);
    barrierWidget.setMargin(round);
  }
}
