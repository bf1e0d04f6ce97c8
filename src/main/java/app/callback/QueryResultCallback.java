/*
 * Forwards three callback kinds to methods that use the stored target. The future resolver goes to
 * Camera2CameraControl.f, the listener callback passes a snapshot's playWhenReady and
 * playbackState to Z0, and the handle call goes to Query.e.
 */
package app.callback;

import androidx.camera.camera2.interop.Camera2CameraControl;

import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.v_2;

import io.objectbox.internal.CallWithHandle;
import io.objectbox.query.Query;

import playback.PlaybackSnapshot;

import util.Listeners;

public final class QueryResultCallback implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, Listeners.NavCallback, CallWithHandle {
    /**
     * Must be a Camera2CameraControl, PlaybackSnapshot or Query to match the callback actually
     * invoked; otherwise the cast throws ClassCastException.
     */
    public final Object target;

    public QueryResultCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControl.f((Camera2CameraControl) this.target, completer);
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackSnapshot snapshot = (PlaybackSnapshot) this.target;
        v_2.b listener = (v_2.b) obj;
        int ignored = j_2.c0;
        listener.Z0(snapshot.playWhenReady, snapshot.playbackState);
    }

    @Override
    public final Object call(long handle) {
        return Query.e((Query) this.target, handle);
    }
}
