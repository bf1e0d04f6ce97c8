/*
 * Runs one of five deferred calls chosen by kind, using first and second as that call's two
 * operands. Kinds 0, 1 and 3, and any value outside 0 to 3, forward the pair to a single method.
 * Kind 2 folds a pending update into player state and acts only once the player's counter E
 * reaches zero.
 */
package app.callback;

import androidx.camera.camera2.interop.Camera2CameraControl;

import com.bytedance.sdk.commonsdk.api.detector_api.IDetectCallback;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.l_2;

import java.util.Arrays;
import java.util.List;

import playback.CombinedTimeline;
import playback.PlaybackSnapshot;

import util.Checks;
import util.SystemInfo;

public final class DispatchTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControl.b((Camera2CameraControl) this.first, (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.second);
                return;
            case 1:
                com.bytedance.sdk.djx.proguard3.h.b.b((IDetectCallback) this.first, (com.bytedance.sdk.djx.proguard3.h.b) this.second);
                return;
            case 2:
                j_2 player = (j_2) this.first;
                l_2.d_2 update = (l_2.d_2) this.second;
                boolean positionDiscontinuity = true;
                // E counts outstanding operations: each update subtracts its c, and state is
                // pushed through M only when the count lands on zero. Example: E=3 and c=2 leaves
                // E=1 and returns; a later update with c=1 brings E to 0 and runs the block below.
                player.E -= update.c;
                if (update.d) {
                    // F and H keep the last values supplied, so an update without d or f set
                    // leaves earlier values in force when M finally runs.
                    player.F = update.e;
                    player.G = true;
                }
                if (update.f) {
                    player.H = update.g;
                }
                if (player.E == 0) {
                    c0_2 timeline = update.b.timeline;
                    // When the old timeline's r() is false and the new one's is true, a0 and b0
                    // are reset to -1 and 0.
                    if (!player.Z.timeline.r() && timeline.r()) {
                        player.a0 = -1;
                        player.b0 = 0L;
                    }
                    if (!timeline.r()) {
                        List timelineList = Arrays.asList(((CombinedTimeline) timeline).timelines);
                        // The combined timeline must hold one child per entry in o, because each
                        // child is assigned to the entry with the same index; a size mismatch
                        // fails the state check.
                        Checks.checkState(timelineList.size() == player.o.size());
                        for (int i = 0; i < timelineList.size(); i++) {
                            ((j_2.d_2) player.o.get(i)).b = (c0_2) timelineList.get(i);
                        }
                    }
                    // Equals Long.MIN_VALUE + 1 and stays unchanged unless a discontinuity
                    // position is computed below.
                    long positionUs = -9223372036854775807L;
                    if (player.G) {
                        // A discontinuity is reported only when G was set and either the period
                        // differs or the requested position differs from the current start
                        // position.
                        if (update.b.periodId.equals(player.Z.periodId) && update.b.requestedContentPositionUs == player.Z.startPositionUs) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            if (timeline.r() || update.b.periodId.a()) {
                                positionUs = update.b.requestedContentPositionUs;
                            } else {
                                PlaybackSnapshot snapshot = update.b;
                                positionUs = player.C(timeline, snapshot.periodId, snapshot.requestedContentPositionUs);
                            }
                        }
                    } else {
                        positionDiscontinuity = false;
                    }
                    // G is cleared, so the next batch needs a fresh d flag before it can report a
                    // discontinuity.
                    player.G = false;
                    player.M(update.b, 1, player.H, false, positionDiscontinuity, player.F, positionUs, -1);
                    return;
                }
                return;
            case 3:
                com.google.android.exoplayer2.audio.b.a_2 audioDispatcher = (com.google.android.exoplayer2.audio.b.a_2) this.first;
                Exception error = (Exception) this.second;
                com.google.android.exoplayer2.audio.b audioListener = audioDispatcher.b;
                int sdkInt = SystemInfo.SDK_INT;
                audioListener.v(error);
                return;
            default:
                com.google.android.exoplayer2.drm.b.a_2 drmDispatcher = (com.google.android.exoplayer2.drm.b.a_2) this.first;
                ((com.google.android.exoplayer2.drm.b) this.second).C(drmDispatcher.a, drmDispatcher.b);
                return;
        }
    }

    public DispatchTask(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }
}
