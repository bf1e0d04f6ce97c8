// Stand-in for the short-drama SDK's feed listener type (not served): the stand-in SDK builds no
// feed, so it calls none.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXDrawListener {
}
