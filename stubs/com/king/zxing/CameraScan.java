// Stand-in for zxing-lite (com.king.zxing), not served here: the camera scanner behind a capture
// screen. The short names are the callers': c() tells whether the torch is on, a(on) switches it.
package com.king.zxing;

public abstract class CameraScan {
    public abstract boolean c();

    public abstract void a(boolean on);
}
