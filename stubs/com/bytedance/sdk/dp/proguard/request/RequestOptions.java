// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.request.RequestOptions (not served);
// the tree passes it along and reads none of its members.
package com.bytedance.sdk.dp.proguard.request;

public class RequestOptions {
}
