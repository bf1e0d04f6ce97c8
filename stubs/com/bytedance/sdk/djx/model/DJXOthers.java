// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.model.DJXOthers (not served): paging
// details that come with a result; the app reads none of them.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
    public boolean hasMore;
}
