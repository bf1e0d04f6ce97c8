// Stand-in for KDTabLayout (github.xuqk.kdtablayout), not served here: one tab of the strip. Its
// progress runs from 0 (not selected) to 1 (selected) while the strip scrolls or animates.
package github.xuqk.kdtablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import github.xuqk.kdtablayout.KDTabLayout;

public abstract class KDTab extends View {
    protected float progress;
    protected int horizontalPadding;

    public KDTab(Context context) {
        super(context);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        requestLayout();
        invalidate();
    }

    /** Padding left and right of the tab's content, in dp. */
    public void setHorizontalPadding(float dp) {
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        requestLayout();
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof KDTabLayout) {
                ((KDTabLayout) p).onTabClicked(this);
                break;
            }
        }
        return handled;
    }
}
