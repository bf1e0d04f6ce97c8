// Stand-in for the short-drama SDK's feed listener type (not served): the stand-in SDK's feed
// reports no event to it.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXDrawListener {
}
