// Stand-in for KDTabLayout (github.xuqk.kdtablayout), not served here: a horizontally scrolling
// strip of the tabs a ui.tabs.TabProvider gives, with its optional ui.tabs2.TabIndicator drawn
// over them. Bound to a ViewPager2, it follows the pages through ui.tabs.PageScrollTracker;
// otherwise a tapped tab (or g) selects with an animation run by ui.tabs.TabIndicatorUpdater.
// tabMode 0 packs the tabs at the start; any other mode spreads them over the width when they fit.
// The short names are the callers': e rebuilds the tabs, g selects one, d is the scroll offset
// that centres a tab, f scrolls there, i tints the strip and j moves the selection between tabs.
package github.xuqk.kdtablayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import github.xuqk.kdtablayout.widget.KDTab;
import ui.tabs.ColorEvaluator;
import ui.tabs.PageScrollTracker;
import ui.tabs.TabIndicatorUpdater;
import ui.tabs.TabProvider;
import ui.tabs2.TabIndicator;

public class KDTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private TabProvider contentAdapter;
    private TabIndicator indicator;
    private ViewPager2 viewPager;
    private int tabMode = 1;
    private int currentIndex;
    private ValueAnimator animator;

    public KDTabLayout(Context context) {
        this(context, null);
    }

    public KDTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                super.onLayout(changed, l, t, r, b);
                if (indicator != null) indicator.onLayoutChanged();
            }

            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (indicator != null) indicator.draw(canvas);
            }
        };
        strip.setWillNotDraw(false);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public TabProvider getContentAdapter() {
        return contentAdapter;
    }

    public void setContentAdapter(TabProvider adapter) {
        contentAdapter = adapter;
        e();
    }

    public int getTabMode() {
        return tabMode;
    }

    public void setTabMode(int mode) {
        tabMode = mode;
        e();
    }

    /** Builds the tabs again from the adapter, keeping the selection where it still exists. */
    public void e() {
        strip.removeAllViews();
        indicator = contentAdapter != null ? contentAdapter.getIndicator() : null;
        int count = contentAdapter != null ? contentAdapter.getTabCount() : 0;
        if (viewPager != null) currentIndex = viewPager.getCurrentItem();
        currentIndex = Math.max(0, Math.min(currentIndex, count - 1));
        for (int i = 0; i < count; i++) {
            KDTab tab = contentAdapter.getTab(i);
            if (tab == null) continue;
            tab.setProgress(i == currentIndex ? 1f : 0f);
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) strip.getChildAt(i).getLayoutParams();
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.weight = 0;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (tabMode != 0 && strip.getMeasuredWidth() < getMeasuredWidth()) {
            for (int i = 0; i < strip.getChildCount(); i++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) strip.getChildAt(i).getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setViewPager2(ViewPager2 pager) {
        viewPager = pager;
        PageScrollTracker tracker = new PageScrollTracker();
        tracker.listener = new PageScrollTracker.PageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(float fraction, int from, int to) {
                View start = strip.getChildAt(from);
                View end = strip.getChildAt(to);
                if (start == null || end == null) return;
                j(start, end, fraction);
                f(d(start) + (int) ((d(end) - d(start)) * fraction));
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        };
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tracker.updatePosition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                tracker.listener.onPageSelected(position);
            }
        });
        e();
    }

    /** A tab was tapped: with a pager the page change selects it, without one it is selected here. */
    public void onTabClicked(KDTab tab) {
        if (viewPager == null) animateTo(strip.indexOfChild(tab));
    }

    /** Selects the tab at position, moving the bound pager there as well. */
    public static void g(KDTabLayout layout, int position) {
        if (layout.viewPager != null) layout.viewPager.setCurrentItem(position, true);
        else layout.animateTo(position);
    }

    private void animateTo(int position) {
        View start = strip.getChildAt(currentIndex);
        View end = strip.getChildAt(position);
        if (end == null || position == currentIndex || start == null) {
            select(position);
            return;
        }
        if (animator != null) animator.cancel();
        int color = getBackground() instanceof ColorDrawable ? ((ColorDrawable) getBackground()).getColor() : 0;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new TabIndicatorUpdater(this, start, end, getScrollX(), color, color));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                select(position);
            }
        });
        animator.start();
    }

    private void select(int position) {
        if (position < 0 || position >= strip.getChildCount()) return;
        currentIndex = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((KDTab) strip.getChildAt(i)).setProgress(i == position ? 1f : 0f);
        }
        if (indicator != null) indicator.onPageScrolled(position, position, 0f);
        f(d(strip.getChildAt(position)));
        strip.invalidate();
    }

    /** The scroll offset that puts the tab in the middle of the strip. */
    public int d(View tab) {
        return Math.max(0, tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2);
    }

    public void f(int scrollX) {
        scrollTo(scrollX, 0);
    }

    public void i(int startColor, int endColor, float fraction) {
        if (startColor == endColor) return;
        Integer color = new ColorEvaluator().evaluate(fraction, startColor, endColor);
        if (color != null) setBackgroundColor(color);
    }

    public void j(View startTab, View endTab, float fraction) {
        ((KDTab) startTab).setProgress(1f - fraction);
        ((KDTab) endTab).setProgress(fraction);
        if (indicator != null) {
            indicator.onPageScrolled(strip.indexOfChild(startTab), strip.indexOfChild(endTab), fraction);
        }
        strip.invalidate();
    }
}
