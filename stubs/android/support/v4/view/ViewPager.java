// Stand-in for the support-library class of this name, which the served SmartRefreshLayout kernel
// (io.github.scwang90:refresh-layout-kernel 2.1.0) was built against; the app has AndroidX instead.
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

/** Never instantiated here: the app pages with AndroidX; the kernel only tests views against it. */
public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
