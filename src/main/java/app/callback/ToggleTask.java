/*
 * Runs a deferred call that passes the stored boolean flag to one of two receivers chosen by kind.
 */
package app.callback;

import androidx.camera.camera2.interop.Camera2CameraControl;

import util.SystemInfo;

public final class ToggleTask implements Runnable {
    public final Object target;
    public final boolean flag;
    public final int kind;

    public ToggleTask(Object obj, boolean flag, int kind) {
        this.kind = kind;
        this.target = obj;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControl.g((Camera2CameraControl) this.target, this.flag);
                return;
            // Every kind other than 0 lands here, treating target as an audio dispatcher and
            // passing flag to the g method of its b field.
            default:
                com.google.android.exoplayer2.audio.b.a_2 audioDispatcher = (com.google.android.exoplayer2.audio.b.a_2) this.target;
                boolean enabled = this.flag;
                com.google.android.exoplayer2.audio.b audioListener = audioDispatcher.b;
                int sdkInt = SystemInfo.SDK_INT;
                audioListener.g(enabled);
                return;
        }
    }
}
