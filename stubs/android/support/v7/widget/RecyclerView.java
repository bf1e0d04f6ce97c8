// Stand-in for the support-library class of this name, which the served SmartRefreshLayout kernel
// (io.github.scwang90:refresh-layout-kernel 2.1.0) was built against; the app has AndroidX instead.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

/** Never instantiated here: the app lists with AndroidX; the kernel only tests views against it. */
public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public abstract boolean fling(int velocityX, int velocityY);
}
