// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.model.DJXDramaUnlockInfo (not served):
// what the app asks to unlock; the stand-in SDK unlocks lockSet episodes once the app's ad verifies.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;
    public final boolean cancelUnlock;
    public final String price;
    public final boolean showPayDialog;
    public final DJXUnlockModeType unlockType;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancelUnlock) {
        this(dramaId, lockSet, method, cancelUnlock, null, false, DJXUnlockModeType.UNLOCKTYPE_DEFAULT);
    }

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancelUnlock,
                              String price, boolean showPayDialog, DJXUnlockModeType unlockType) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.cancelUnlock = cancelUnlock;
        this.price = price;
        this.showPayDialog = showPayDialog;
        this.unlockType = unlockType;
    }
}
