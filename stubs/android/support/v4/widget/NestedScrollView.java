// Stand-in for the support-library class of this name, which the served SmartRefreshLayout kernel
// (io.github.scwang90:refresh-layout-kernel 2.1.0) was built against; the app has AndroidX instead.
package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Never instantiated here: the app scrolls with AndroidX; the kernel only tests views against it. */
public abstract class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    public abstract void fling(int velocityY);
}
