// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.IDJXWidget (not served).
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void destroy();
}
