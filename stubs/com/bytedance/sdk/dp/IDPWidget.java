// Stand-in for the content SDK's com.bytedance.sdk.dp.IDPWidget (not served).
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
