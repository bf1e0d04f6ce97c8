// Stand-in for the short-drama SDK's ad listener type (not served): the stand-in SDK shows no ad,
// so it calls none.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXAdListener {
}
